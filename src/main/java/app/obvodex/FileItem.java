package app.obvodex;

import java.io.File;

/**
 * One local file queued for backup. The comparators order items by parentPath.
 */
public final class FileItem {
    public File file;
    public String cloudPath;
    public String parentPath;
    public String folderName;
    public String folderId;
}
