/*
 * Wraps a local File so it can serve as an upload delegate. The name and length are read once in
 * the constructor, so getName and getSize keep returning that snapshot even if the file later
 * changes. A null File is accepted: the name and path become empty, the size is zero,
 * getInputStream returns null and isValid returns false.
 */
package com.huawei.koodrive.apiandroidlib.bean.filedelegate;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * 文件原始的访问方法文件代理，内部使用
 */
public class FileDelegate implements IFileDelegate {

    private static final String TAG = "UriFileDelegate";

    private final File file;
    private final String fileName;
    private final long fileSize;

    public FileDelegate(File file) {
        this.file = file;
        if (file == null) {
            fileName = "";
            fileSize = 0;
        } else {
            fileName = file.getName();
            // File.length returns 0 for a file that does not exist, so a missing file gives size 0
            // here rather than failing.
            fileSize = file.length();
        }
    }

    /**
     * 获取上传文件的名称
     *
     * @return 文件的名称
     */
    @Override
    public String getName() {
        return fileName;
    }

    /**
     * 获取上传文件的长度
     *
     * @return 文件的长度
     */
    @Override
    public long getSize() {
        return fileSize;
    }

    /**
     * 获取输入流对象
     *
     * @return 输入流对象
     */
    @Override
    public InputStream getInputStream() {
        if (file == null) {
            return null;
        }
        try {
            return new FileInputStream(file);
        } catch (FileNotFoundException e) {
            // The failure is only logged, so callers get null and must treat that as an unreadable
            // file.
            Log.i(TAG, "getInputStream FileNotFoundException " + e.getMessage());
            return null;
        }
    }

    /**
     * 此文件代理是否有效
     *
     * @return 如果是有效的上传文件对象返回true，否则返回false
     */
    @Override
    public boolean isValid() {
        // Existence is checked again on every call, unlike the name and size cached at
        // construction.
        return file != null && file.exists();
    }

    /**
     * 上传文件的路径
     *
     * @return 上传文件的路径
     */
    @Override
    public String getPath() {
        return file == null ? "" : file.getPath();
    }

}
