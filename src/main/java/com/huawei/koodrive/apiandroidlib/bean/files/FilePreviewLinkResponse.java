package com.huawei.koodrive.apiandroidlib.bean.files;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;

/**
 * Reply to the preview-link call: the link that shows a preview of the file.
 */
public class FilePreviewLinkResponse extends BaseResponse {
    private String previewLink;

    public String getPreviewLink() {
        return previewLink;
    }

    public void setPreviewLink(String previewLink) {
        this.previewLink = previewLink;
    }
}
