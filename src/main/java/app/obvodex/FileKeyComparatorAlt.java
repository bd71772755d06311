package app.obvodex;

import java.util.Comparator;

/**
 * Same order as FileKeyComparator: remotePath compared with String.compareTo.
 */
public final class FileKeyComparatorAlt implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        return ((FileItem)o1).remotePath.compareTo(((FileItem)o2).remotePath);
    }
}
