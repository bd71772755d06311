/*
 * Request bean for a start cursor, giving a container value and the fileId of a folder under the
 * sync directory; both Strings stay null until set.
 */
package com.huawei.koodrive.apiandroidlib.bean.foldersync;

public class GetStartCursorReq {
    private String container; //穿越符值
    private String fileId; //同步目录下对应的fileId，用于获取拟同步的文件夹下文件的游标。
    public String getContainer() {
        return container;
    }

    public void setContainer(String container) {
        this.container = container;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }
}
