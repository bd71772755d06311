package com.huawei.koodrive.apiandroidlib.bean.backupconfig;

/**
 * Request of one device's config; the device id fills the path.
 */
public class GetConfigInfoBean extends BaseConfigReqBean {
}
