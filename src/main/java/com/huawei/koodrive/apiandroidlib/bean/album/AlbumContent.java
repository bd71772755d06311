package com.huawei.koodrive.apiandroidlib.bean.album;

import com.huawei.koodrive.apiandroidlib.bean.common.FileIdInfo;

/**
 * One file in an album's content list: the file id and its container id.
 */
public class AlbumContent extends FileIdInfo {
}
