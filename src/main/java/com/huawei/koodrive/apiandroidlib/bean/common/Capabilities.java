/*
 * Eleven independent boolean permission flags, covering adding, listing and removing child nodes
 * as well as copy, delete, download, edit, rename, share, upload and view. Each flag has an
 * is-getter and a setter, and because they are primitive booleans, any flag that was never set
 * reads as false.
 */
package com.huawei.koodrive.apiandroidlib.bean.common;

public class Capabilities {

    private boolean addChildNodePermission;

    private boolean copyPermission;

    private boolean deletePermission;

    private boolean downloadPermission;

    private boolean editPermission;

    private boolean listChildNodePermission;

    private boolean removeChildNodePermission;

    private boolean renameFilePermission;

    private boolean shareFilePermission;

    private boolean uploadPermission;

    private boolean viewPermission;

    /**
     * Each is-getter returns its stored flag directly, and nothing combines or derives flags. For
     * example, editPermission true with viewPermission false is a representable state that callers
     * must handle themselves.
     */
    public boolean isAddChildNodePermission() {
        return addChildNodePermission;
    }

    public void setAddChildNodePermission(boolean addChildNodePermission) {
        this.addChildNodePermission = addChildNodePermission;
    }

    public boolean isCopyPermission() {
        return copyPermission;
    }

    public void setCopyPermission(boolean copyPermission) {
        this.copyPermission = copyPermission;
    }

    public boolean isDeletePermission() {
        return deletePermission;
    }

    public void setDeletePermission(boolean deletePermission) {
        this.deletePermission = deletePermission;
    }

    public boolean isDownloadPermission() {
        return downloadPermission;
    }

    public void setDownloadPermission(boolean downloadPermission) {
        this.downloadPermission = downloadPermission;
    }

    public boolean isEditPermission() {
        return editPermission;
    }

    public void setEditPermission(boolean editPermission) {
        this.editPermission = editPermission;
    }

    /**
     * Listing, adding and removing child nodes are three separate flags. Having any one of them
     * says nothing about the other two.
     */
    public boolean isListChildNodePermission() {
        return listChildNodePermission;
    }

    public void setListChildNodePermission(boolean listChildNodePermission) {
        this.listChildNodePermission = listChildNodePermission;
    }

    public boolean isRemoveChildNodePermission() {
        return removeChildNodePermission;
    }

    public void setRemoveChildNodePermission(boolean removeChildNodePermission) {
        this.removeChildNodePermission = removeChildNodePermission;
    }

    public boolean isRenameFilePermission() {
        return renameFilePermission;
    }

    public void setRenameFilePermission(boolean renameFilePermission) {
        this.renameFilePermission = renameFilePermission;
    }

    public boolean isShareFilePermission() {
        return shareFilePermission;
    }

    public void setShareFilePermission(boolean shareFilePermission) {
        this.shareFilePermission = shareFilePermission;
    }

    /**
     * Upload and download are kept apart, so download true with upload false is a valid
     * combination. Setting one flag never changes another.
     */
    public boolean isUploadPermission() {
        return uploadPermission;
    }

    public void setUploadPermission(boolean uploadPermission) {
        this.uploadPermission = uploadPermission;
    }

    public boolean isViewPermission() {
        return viewPermission;
    }

    public void setViewPermission(boolean viewPermission) {
        this.viewPermission = viewPermission;
    }
}
