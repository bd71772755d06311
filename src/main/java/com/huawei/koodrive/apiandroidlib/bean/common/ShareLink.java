/*
 * Extends BaseShareLink with a single string field for the extraction code, null until set.
 */
package com.huawei.koodrive.apiandroidlib.bean.common;

public class ShareLink extends BaseShareLink{

    /**
     * 提取码
     */
    private String extractCode;

    public String getExtractCode() {
        return extractCode;
    }

    public void setExtractCode(String extractCode) {
        this.extractCode = extractCode;
    }
}
