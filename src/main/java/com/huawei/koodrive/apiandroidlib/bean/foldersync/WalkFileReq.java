/*
 * Request bean for listing files under one parent folder in a container, with paging and sort
 * settings held in PageInfo and FileSortInfo objects. Fields are stored as given, without checks,
 * so unset references read null and includeHidden reads false.
 */
package com.huawei.koodrive.apiandroidlib.bean.foldersync;

import com.huawei.koodrive.apiandroidlib.bean.common.FileSortInfo;
import com.huawei.koodrive.apiandroidlib.bean.common.PageInfo;

public class WalkFileReq {
    private String containerId; //隶属空间
    private String parentFileId; //父目录ID
    private String type; //查询的文件类型
    /**
     * includeHidden reads false unless setIncludeHidden(true) is called.
     */
    private boolean includeHidden; //是否包含隐藏文件
    private PageInfo pageInfo; //分页查询信息
    private FileSortInfo sortInfo; //查询排序信息

    /**
     * pageInfo and sortInfo are held by reference, so changes made to the passed objects after
     * setting show up in this request.
     */
    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public FileSortInfo getSortInfo() {
        return sortInfo;
    }

    public void setSortInfo(FileSortInfo sortInfo) {
        this.sortInfo = sortInfo;
    }

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    public String getParentFileId() {
        return parentFileId;
    }

    public void setParentFileId(String parentFileId) {
        this.parentFileId = parentFileId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isIncludeHidden() {
        return includeHidden;
    }

    public void setIncludeHidden(boolean includeHidden) {
        this.includeHidden = includeHidden;
    }
}
