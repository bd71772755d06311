/*
 * Data holder for a switch-add request: a single int new switch value added to what BaseSwitchBean
 * carries.
 */
package com.huawei.koodrive.apiandroidlib.bean.backupswitch;

public class AddSwitchBean extends BaseSwitchBean {
    private int newSwitchValue;

    public int getNewSwitchValue() {
        return newSwitchValue;
    }

    public void setNewSwitchValue(int newSwitchValue) {
        this.newSwitchValue = newSwitchValue;
    }
}
