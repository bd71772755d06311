/*
 * One page of album contents, adding a page cursor, a total count and the item list to the shared
 * BaseResponse fields.
 */
package com.huawei.koodrive.apiandroidlib.bean.album;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;

import java.util.List;

/**
 * 相册内容列表响应体
 * (list album content response Object)
 */
public class ListAlbumContentResp extends BaseResponse {
    /**
     *下一页页码
     */
    private String nextPageCursor;
    /**
     * 总个数
     */
    private int total;
    /**
     * 相册内容列表
     */
    private List<AlbumContent> contentList;

    /**
     * Cursor for the page after this one; it is null when it was never set.
     */
    public String getNextPageCursor() {
        return nextPageCursor;
    }

    public void setNextPageCursor(String nextPageCursor) {
        this.nextPageCursor = nextPageCursor;
    }

    /**
     * Primitive int, so it reads 0 until set, which looks the same as an empty album.
     */
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Null until set, so check before iterating.
     */
    public List<AlbumContent> getContentList() {
        return contentList;
    }

    public void setContentList(List<AlbumContent> contentList) {
        this.contentList = contentList;
    }
}
