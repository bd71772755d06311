/*
 * Request bean holding one imageProcess string. It is null until set, and the getter returns it
 * unchanged.
 */
package com.huawei.koodrive.apiandroidlib.bean.user;

public class GetAccessBean {
    private String imageProcess;

    public String getImageProcess() {
        return imageProcess;
    }

    public void setImageProcess(String imageProcess) {
        this.imageProcess = imageProcess;
    }
}
