/*
 * Data holder for a switch status: one int switch value, which stays 0 until set.
 */
package com.huawei.koodrive.apiandroidlib.bean.backupswitch;

public class StatusSwitchBean extends BaseSwitchBean {
    private int switchValue;

    public int getSwitchValue() {
        return switchValue;
    }

    public void setSwitchValue(int switchValue) {
        this.switchValue = switchValue;
    }
}
