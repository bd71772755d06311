package com.huawei.koodrive.apiandroidlib.bean.daldanor;

/**
 * One stored scope: a local path and the cloud folder path it backs up to.
 */
public class ScopeDetail extends ScopeBaseInfo {
}
