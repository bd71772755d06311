/*
 * Groups paging, sorting and filter values as plain settable fields: page size, page cursor, sort
 * type, sort direction, file type and image process. Int fields start at 0 and strings at null, so
 * an unset sort type and sort direction both read 0.
 */
package com.huawei.koodrive.apiandroidlib.bean.favor;

/**
 * Description: 查询标星文件列表时的查询参数
 */
public class GetStarFilesBean {

    private int pageSize;

    private String pageCursor;

    /**
     * Sort type and direction are bare ints taken as given, with no range check, so any int value
     * passes through the setters unchanged.
     */
    private int sortType;

    private int sortDirection;

    private String fileType;

    private String imageProcess;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getPageCursor() {
        return pageCursor;
    }

    public void setPageCursor(String pageCursor) {
        this.pageCursor = pageCursor;
    }

    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public int getSortDirection() {
        return sortDirection;
    }

    public void setSortDirection(int sortDirection) {
        this.sortDirection = sortDirection;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getImageProcess() {
        return imageProcess;
    }

    public void setImageProcess(String imageProcess) {
        this.imageProcess = imageProcess;
    }

}
