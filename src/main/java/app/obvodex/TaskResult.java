package app.obvodex;

import java.util.List;

public final class TaskResult {
    /**
     0: 成功
     100009: 用户取消
     其他: 无法继续的错误码
     */
    public int code;

    /**
     * After generateFiles, each processed item's folderId holds its cloud folder id, or null.
     */
    public List<FileItem> files;
}
