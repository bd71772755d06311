/*
 * Response to a download URL request. It adds to BaseResponse an int batch code and a list of
 * per-download info entries.
 */
package com.huawei.koodrive.apiandroidlib.bean.files;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.common.DownloadInfoResponse;

import java.util.List;

/**
 * 获取下载地址返回类
 *
 */
public class GetDownloadUrlResponse extends BaseResponse {
    /**
     * A plain int, so it reads 0 when absent.
     */
    private int batchCode;
    private List<DownloadInfoResponse> downloads;

    public int getBatchCode() {
        return batchCode;
    }

    public void setBatchCode(int batchCode) {
        this.batchCode = batchCode;
    }

    public List<DownloadInfoResponse> getDownloads() {
        return downloads;
    }

    public void setDownloads(List<DownloadInfoResponse> downloads) {
        this.downloads = downloads;
    }
}
