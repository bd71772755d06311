/*
 * Request parameters for listing files: a type, paging, sort order, container id, parent file id,
 * file type, a hidden flag and an image processing option. Each is a plain field with a getter and
 * setter and no checks.
 */
package com.huawei.koodrive.apiandroidlib.bean.files;

import com.huawei.koodrive.apiandroidlib.bean.common.FileSortInfo;
import com.huawei.koodrive.apiandroidlib.bean.common.PageInfo;

/**
 * 文件列表请求类
 *
 */
public class FilesListBean {
    private String type;
    /**
     * The paging and sort objects are stored by reference, not copied, and stay null when not set.
     */
    private PageInfo pageInfo;
    private FileSortInfo sortInfo;
    private String containerId;
    private String parentFileId;
    private String fileType;
    /**
     * false unless set, so a default request carries hidden as false.
     */
    private boolean hidden;
    private String imageProcess;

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

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public String getImageProcess() {
        return imageProcess;
    }

    public void setImageProcess(String imageProcess) {
        this.imageProcess = imageProcess;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }
}
