/*
 * Holds a single module code string with a getter and setter; the field stays null until it is
 * set.
 */
package com.huawei.koodrive.apiandroidlib.bean.backuprecord;

public class CreateLockBean {
    private String moduleCode;

    public String getModuleCode() {
        return moduleCode;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }
}
