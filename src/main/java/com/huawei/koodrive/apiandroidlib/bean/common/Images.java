/*
 * Pairs a process string with an EndpointURLMetadata download URL; both are null until set.
 */
package com.huawei.koodrive.apiandroidlib.bean.common;

public class Images {
    private String process;
    private EndpointURLMetadata downloadUrl;

    public String getProcess() {
        return process;
    }

    public void setProcess(String process) {
        this.process = process;
    }

    public EndpointURLMetadata getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(EndpointURLMetadata downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
