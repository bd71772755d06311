/*
 * Extends BaseShareFile with a MIME type string and a recycled flag.
 */
package com.huawei.koodrive.apiandroidlib.bean.common;

public class ShareFileInfo extends BaseShareFile{

    /**
     * 文件类型
     */
    private String mimeType;

    /**
     * 文件是否已经删除
     */
    private boolean recycled;

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    /**
     * Reads false until setRecycled is called, since the field is a primitive boolean with no
     * unset state.
     */
    public boolean isRecycled() {
        return recycled;
    }

    public void setRecycled(boolean recycled) {
        this.recycled = recycled;
    }
}
