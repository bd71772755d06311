package com.huawei.koodrive.utillib.slice;

import com.huawei.koodrive.apiandroidlib.bean.filedelegate.IFileDelegate;

/**
 * @see SliceFileInfo 文件切片接口
 */
public interface ISliceFile {

    /**
     * 文件切片
     * @param fileDelegate IFileDelegate
     * @param averageBlockSize int
     * @return SliceFileInfo
     */
    SliceFileInfo sliceFile(IFileDelegate fileDelegate, int averageBlockSize);

}
