package app.obvodex;

import java.util.Comparator;

/**
 * Orders by parentPath, case-sensitive. A null parentPath throws NullPointerException.
 */
public final class FileKeyComparator implements Comparator{
    @Override
    public final int compare(final Object o1, final Object o2) {
        final FileItem first = (FileItem) o1;
        final FileItem second = (FileItem) o2;
        return first.parentPath.compareTo(second.parentPath);
    }
}
