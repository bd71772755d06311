package com.huawei.koodrive.apiandroidlib.bean.common;

/**
 * One file of a star batch, by id and container.
 */
public class StarFileRequest extends FileIdInfo {
}
