package com.huawei.koodrive.apiandroidlib.bean.album;

import com.huawei.koodrive.apiandroidlib.bean.common.FileIdInfo;

/**
 * One file reference in an album request: the file id and its container id.
 */
public class FileMap extends FileIdInfo {
}
