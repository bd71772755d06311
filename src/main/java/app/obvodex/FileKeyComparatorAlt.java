package app.obvodex;

import java.util.Comparator;

/**
 * Same order as FileKeyComparator: parentPath compared with String.compareTo.
 */
public final class FileKeyComparatorAlt implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        return ((FileItem)o1).parentPath.compareTo(((FileItem)o2).parentPath);
    }
}
