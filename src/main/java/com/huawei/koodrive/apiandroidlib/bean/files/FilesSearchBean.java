/*
 * Search request parameters: a search type, paging, a filter, sort order, flags for recycled items
 * and for recursion, and an image processing option. All are plain fields with getters and
 * setters, and the object fields are kept by reference.
 */
package com.huawei.koodrive.apiandroidlib.bean.files;

import com.huawei.koodrive.apiandroidlib.bean.common.Filter;
import com.huawei.koodrive.apiandroidlib.bean.common.PageInfo;
import com.huawei.koodrive.apiandroidlib.bean.common.FileSortInfo;

/**
 * 文件列表查询请求类
 *
 */
public class FilesSearchBean {
    private String searchType;
    private PageInfo pageInfo;
    private Filter filter;
    private FileSortInfo sortInfo;
    /**
     * Both flags start false, so a default search leaves recycled and recursive off unless they
     * are set.
     */
    private boolean recycled;
    private boolean recursived;
    /**
     * Kept as free text, and no format is checked here.
     */
    private String imageProcess;

    public String getSearchType() {
        return searchType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public Filter getFilter() {
        return filter;
    }

    public void setFilter(Filter filter) {
        this.filter = filter;
    }

    public FileSortInfo getSortInfo() {
        return sortInfo;
    }

    public void setSortInfo(FileSortInfo sortInfo) {
        this.sortInfo = sortInfo;
    }

    public boolean isRecycled() {
        return recycled;
    }

    public void setRecycled(boolean recycled) {
        this.recycled = recycled;
    }

    public boolean isRecursived() {
        return recursived;
    }

    public void setRecursived(boolean recursived) {
        this.recursived = recursived;
    }

    public String getImageProcess() {
        return imageProcess;
    }

    public void setImageProcess(String imageProcess) {
        this.imageProcess = imageProcess;
    }
}
