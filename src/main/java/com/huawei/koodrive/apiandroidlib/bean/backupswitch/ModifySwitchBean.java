/*
 * Data holder for a switch change that carries both the current and the new int switch value. Both
 * fields default to 0 until their setters run.
 */
package com.huawei.koodrive.apiandroidlib.bean.backupswitch;

public class ModifySwitchBean extends BaseSwitchBean {
    private int currentSwitchValue;
    private int newSwitchValue;

    public int getCurrentSwitchValue() {
        return currentSwitchValue;
    }

    public void setCurrentSwitchValue(int currentSwitchValue) {
        this.currentSwitchValue = currentSwitchValue;
    }

    public int getNewSwitchValue() {
        return newSwitchValue;
    }

    public void setNewSwitchValue(int newSwitchValue) {
        this.newSwitchValue = newSwitchValue;
    }
}
