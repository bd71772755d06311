/*
 * Extends BaseResponse with a list of StarFileInfo entries, an int autoDeleted value and a
 * nextCursor string.
 */
package com.huawei.koodrive.apiandroidlib.bean.favor;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.common.StarFileInfo;

import java.util.List;

public class GetStarFilesResponse extends BaseResponse {

    private List<StarFileInfo> starFileList;

    /**
     * A primitive int, so it reads 0 when never set.
     */
    private int autoDeleted;

    /**
     * Has the same String type as the pageCursor field of GetStarFilesBean, and stays null until
     * set.
     */
    private String nextCursor;

    public List<StarFileInfo> getStarFileList() {
        return starFileList;
    }

    public void setStarFileList(List<StarFileInfo> starFileList) {
        this.starFileList = starFileList;
    }

    public int getAutoDeleted() {
        return autoDeleted;
    }

    public void setAutoDeleted(int autoDeleted) {
        this.autoDeleted = autoDeleted;
    }

    public String getNextCursor() {
        return nextCursor;
    }

    public void setNextCursor(String nextCursor) {
        this.nextCursor = nextCursor;
    }
}
