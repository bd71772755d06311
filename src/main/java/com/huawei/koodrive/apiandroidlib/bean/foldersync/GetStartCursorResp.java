/*
 * Response bean adding one startCursor String to BaseResponse; it reads null until setStartCursor
 * is called.
 */
package com.huawei.koodrive.apiandroidlib.bean.foldersync;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;

public class GetStartCursorResp extends BaseResponse {
    private String startCursor; //起始游标

    public String getStartCursor() {
        return startCursor;
    }

    public void setStartCursor(String startCursor) {
        this.startCursor = startCursor;
    }
}
