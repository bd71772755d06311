/*
 * Classifies files by extension, turns the class into a numeric string code and moves files. A
 * static table, filled once by addExtensions when the class loads, maps lowercase extensions to
 * FileType. getFileType looks up the text after the last dot, and convertFileTypeToString maps its
 * result to the code. getFileType never produces FOLDER, so that value reaches
 * convertFileTypeToString only from callers that set it themselves.
 */
package com.huawei.koodrive.utillib;

import app.http.ErrorPrinter;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class FileUtils {

    public enum FileType {
        FOLDER, // 文件夹
        PICTURE, // 图片
        VIDEO, // 视频
        WORD, // doc, docx
        EXCEL, // xls, xlsx
        PPT, // ppt, pptx
        AUDIO, // 音频
        ARCHIVE, // 压缩包
        APPLICATION, // 应用程序
        PDF, // pdf
        OTHER // 其他类型
    }

    // 扩展名到文件类型的映射
    private static final Map<String, FileType> EXTENSION_TO_TYPE = new HashMap<>();

    static {
        // 文档类型分类
        addExtensions(FileType.PPT, "ppt", "pptx");
        addExtensions(FileType.WORD, "doc", "docx");

        // 视频格式
        addExtensions(FileType.VIDEO, "mov", "mp4", "mpg4", "wmv", "m4u",
                "3gp", "m4v", "ts", "asf", "mkv", "avi", "rmvb", "asx", "h.264",
                "hevc", "prores");

        // 图片格式
        addExtensions(FileType.PICTURE, "jpeg", "jpg", "png", "jpe", "webp",
                "gif", "heic", "bmp", "tif", "apng", "tga", "arw",
                "ico", "avif");

        // 音频格式
        addExtensions(FileType.AUDIO, "mp3", "m3u", "m4a",
                "m4b", "m4p", "mp2", "mpga", "ogg", "wav", "wma","flac",
                "aac", "ape");

        // 表格格式
        addExtensions(FileType.EXCEL, "xls", "xlsx");

        // pdf格式
        addExtensions(FileType.PDF, "pdf");

        // 应用程序格式
        addExtensions(FileType.APPLICATION, "apk", "ipa", "mpkg");

        // 压缩包格式
        addExtensions(FileType.ARCHIVE, "zip", "rar");
    }

    // 构建扩展名映射的辅助方法
    private static void addExtensions(FileType type, String... extensions) {
        // A later call for the same extension overwrites the earlier entry, so an extension listed
        // twice takes the type of the last list.
        for (String ext : extensions) {
            EXTENSION_TO_TYPE.put(ext, type);
        }
    }

    /**
     * 获取文件类型
     *
     * @param fileName 文件名
     * @return 文件类型枚举
     */
    public static FileType getFileType(String fileName) {
        // Null or empty names, names without a dot and names ending in a dot all give OTHER.
        if (fileName == null || fileName.isEmpty()) {
            return FileType.OTHER;
        }

        // 提取扩展名（最后一个点之后的部分）
        int dotIndex = fileName.lastIndexOf('.');
        if (dotIndex == -1 || dotIndex == fileName.length() - 1) {
            return FileType.OTHER;
        }

        // Lowercasing with Locale.ROOT makes the match case-insensitive and independent of the
        // device locale: Photo.JPG gives jpg and PICTURE, backup.tar.gz gives gz and OTHER, and
        // .nomedia gives nomedia and OTHER.
        String extension = fileName.substring(dotIndex + 1)
                .toLowerCase(Locale.ROOT);

        return EXTENSION_TO_TYPE.getOrDefault(extension, FileType.OTHER);
    }

    // 将文件类型枚举转换为对应的字符串
    public static String convertFileTypeToString(FileType fileType) {
        // PDF, OTHER and null all share 45, so the returned code cannot tell a PDF from an unknown
        // file.
        if (fileType == null) {
            return "45"; // 未知类型返回45
        }
        switch (fileType) {
            case FOLDER:
                return "10"; // 文件夹
            case PICTURE:
                return "15"; // 图片
            case VIDEO:
                return "20"; // 视频
            case WORD:
                return "26"; // Word文档
            case EXCEL:
                return "27"; // Excel表格
            case PPT:
                return "28"; // PPT
            case AUDIO:
                return "30"; // 音频
            case ARCHIVE:
                return "35"; // 压缩包
            case APPLICATION:
                return "40"; // 应用程序
            case PDF:
            case OTHER:
            default:
                return "45"; // 未知
        }
    }

    /**
     * 移动文件到目标路径
     * */
    public static boolean moveFileWithNio(String sourcePath, String targetPath) {
        // Any IOException, such as a missing source or a failed directory creation, is logged and
        // turns into false; an unparseable path string throws InvalidPathException from Paths.get,
        // which is not caught here.
        try {
            // 1. 转换Path对象
            Path source = Paths.get(sourcePath);
            Path target = Paths.get(targetPath);

            // 2. 创建目标目录（如果不存在）
            Path targetParent = target.getParent();
            // A target with no parent, such as a bare file name, resolves against the working
            // directory, so no directory is created.
            if (targetParent != null && !Files.exists(targetParent)) {
                Files.createDirectories(targetParent);
            }

            // 3. 执行移动操作
            Files.move(
                    source,
                    target,
                    StandardCopyOption.REPLACE_EXISTING // 覆盖现有文件
            );

            // Reached only after the move succeeded; with REPLACE_EXISTING an existing target file
            // was overwritten, while a non-empty target directory would have thrown instead.
            return true;
        } catch (IOException e) {
            ErrorPrinter.printError(e, new StringBuilder("moveFileWithNio ioException "), System.out);
        }
        return false;
    }
}
