package com.huawei.koodrive.apiandroidlib.bean.backupswitch;

/**
 * Common parent of the switch beans; it holds no fields of its own.
 */
public class BaseSwitchBean {
}
