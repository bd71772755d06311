package app.obvodex;

import java.io.File;

/**
 * One local file queued for backup. The comparators order items by remotePath.
 */
public final class FileItem {
    public File file;
    public String sortKey;
    public String remotePath;
    public String parentId;
    public String name;
}
