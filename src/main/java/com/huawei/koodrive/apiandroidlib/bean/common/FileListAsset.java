/*
 * Holds a MIME type string and a FileListResource, forming the middle link of the chain from
 * FileListAttachment to asset to resource to slice object.
 */
package com.huawei.koodrive.apiandroidlib.bean.common;

public class FileListAsset {

    /**
     * 附件类型   附件的具体类型如参照FileTypeEnum文件类型
     */
    private String mimeType;

    /**
     * 附件URL
     */
    private com.huawei.koodrive.apiandroidlib.bean.common.FileListResource resource;

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    /**
     * The fully qualified name points to a class in this same package, so the short name
     * FileListResource would resolve to the same type.
     */
    public com.huawei.koodrive.apiandroidlib.bean.common.FileListResource getResource() {
        return resource;
    }

    public void setResource(com.huawei.koodrive.apiandroidlib.bean.common.FileListResource resource) {
        this.resource = resource;
    }
}
