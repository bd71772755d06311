/*
 * One page of album search results, carrying a next-page cursor, total count and album list on top
 * of BaseResponse; same shape as ListAlbumContentResp but with AlbumItem entries.
 */
package com.huawei.koodrive.apiandroidlib.bean.album;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;

import java.util.List;

/**
 * 搜索相册响应体
 * (list albums response Object)
 */
public class ListAlbumsResp extends BaseResponse {


    /**
     * 下一页页码
     */
    private String nextPageCursor;

    /**
     * 总共个数
     */
    private int total;
    /**
     * 相册列表
     */
    private List<AlbumItem> albumList;

    public String getNextPageCursor() {
        return nextPageCursor;
    }

    public void setNextPageCursor(String nextPageCursor) {
        this.nextPageCursor = nextPageCursor;
    }

    /**
     * Primitive int, so it reads 0 until set.
     */
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Null until set; check before iterating.
     */
    public List<AlbumItem> getAlbumList() {
        return albumList;
    }

    public void setAlbumList(List<AlbumItem> albumList) {
        this.albumList = albumList;
    }
}
