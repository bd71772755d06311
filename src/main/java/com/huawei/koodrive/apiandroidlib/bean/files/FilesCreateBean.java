/*
 * Request body for creating a file. It gathers the name, file type, MIME type, parent folder ids,
 * SHA-256 digest, length, upload mode and type, rename flag, multipart list and container id, plus
 * preHash, scene, proofCode and a hidden flag. Every member is a plain field with a getter and
 * setter, and nothing is validated, derived or copied.
 */
package com.huawei.koodrive.apiandroidlib.bean.files;

import com.huawei.koodrive.apiandroidlib.bean.common.MultiPartInfo;

import java.util.List;

/**
 * 文件创建请求类
 *
 */
public class FilesCreateBean {
    private String createdTime;
    private String description;
    private String mimeType;
    private String fileName;
    private String fileType;
    /**
     * Held as a list rather than a single value, and null unless it is set.
     */
    private List<String> parentFolder;
    private String sha256;
    /**
     * A long, so lengths beyond the int range fit. It is not compared with any file or digest
     * here.
     */
    private long length;
    private String uploadMode;
    /**
     * Both int fields hold 0 until set, so a request that never calls setUploadType or
     * setAutoRename carries 0 for them.
     */
    private int uploadType;
    private int autoRename;
    /**
     * The setter stores the caller's list itself rather than a copy, so later changes to that list
     * are visible in this request.
     */
    private List<MultiPartInfo> multiParts;
    private String containerId;

    private String preHash;
    private String scene;
    private String proofCode;
    /**
     * false unless set.
     */
    private boolean hidden;

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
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

    public List<String> getParentFolder() {
        return parentFolder;
    }

    public void setParentFolder(List<String> parentFolder) {
        this.parentFolder = parentFolder;
    }

    public String getSha256() {
        return sha256;
    }

    public void setSha256(String sha256) {
        this.sha256 = sha256;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public String getUploadMode() {
        return uploadMode;
    }

    public void setUploadMode(String uploadMode) {
        this.uploadMode = uploadMode;
    }

    public int getUploadType() {
        return uploadType;
    }

    public void setUploadType(int uploadType) {
        this.uploadType = uploadType;
    }

    public int getAutoRename() {
        return autoRename;
    }

    public void setAutoRename(int autoRename) {
        this.autoRename = autoRename;
    }

    public List<MultiPartInfo> getMultiParts() {
        return multiParts;
    }

    public void setMultiParts(List<MultiPartInfo> multiParts) {
        this.multiParts = multiParts;
    }

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    public String getPreHash() {
        return preHash;
    }

    public void setPreHash(String preHash) {
        this.preHash = preHash;
    }

    public String getProofCode() {
        return proofCode;
    }

    public void setProofCode(String proofCode) {
        this.proofCode = proofCode;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }
}
