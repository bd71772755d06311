package com.huawei.koodrive.apiandroidlib.bean.files;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.common.DownloadLink;

import java.util.List;

/**
 * Reply to file detail: the file's basic metadata and its download links (usage "content" is the
 * file itself).
 */
public class GetFileDetailResponse extends BaseResponse {
    private String id;
    private String fileName;
    private String fileType;
    private String mimeType;
    private long size;
    private String sha256;
    private List<String> parentFolder;
    private String createdTime;
    private String editedTime;
    private List<DownloadLink> downloadLinks;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getSha256() {
        return sha256;
    }

    public void setSha256(String sha256) {
        this.sha256 = sha256;
    }

    public List<String> getParentFolder() {
        return parentFolder;
    }

    public void setParentFolder(List<String> parentFolder) {
        this.parentFolder = parentFolder;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getEditedTime() {
        return editedTime;
    }

    public void setEditedTime(String editedTime) {
        this.editedTime = editedTime;
    }

    public List<DownloadLink> getDownloadLinks() {
        return downloadLinks;
    }

    public void setDownloadLinks(List<DownloadLink> downloadLinks) {
        this.downloadLinks = downloadLinks;
    }
}
