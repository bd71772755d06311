/*
 * Orders backup records by creation time, newest first, for the sort in DeleteRecordsCallback.
 */
package app.calderel;

import com.huawei.koodrive.apiandroidlib.bean.backuprecord.RecordDetailBean;

import java.util.Comparator;

public final class RecordTimeComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        RecordDetailBean a = (RecordDetailBean) o1;
        RecordDetailBean b = (RecordDetailBean) o2;
        // A null record or missing time ranks first; two such records rank equal.
        if (a == null || a.getCreateTime() == null) {
            return b == null || b.getCreateTime() == null ? 0 : -1;
        }
        if (b == null || b.getCreateTime() == null) {
            return 1;
        }
        // Comparing b to a reverses the natural order, so a later time sorts before an earlier
        // one.
        return b.getCreateTime().compareTo(a.getCreateTime());
    }
}
