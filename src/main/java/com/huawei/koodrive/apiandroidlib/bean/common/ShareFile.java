/*
 * Adds one field, an edited time held as a string, to what BaseShareFile provides.
 */
package com.huawei.koodrive.apiandroidlib.bean.common;

public class ShareFile extends BaseShareFile{

    private String editedTime;

    public String getEditedTime() {
        return editedTime;
    }

    public void setEditedTime(String editedTime) {
        this.editedTime = editedTime;
    }
}
