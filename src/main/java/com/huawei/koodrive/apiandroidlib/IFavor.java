package com.huawei.koodrive.apiandroidlib;

import com.huawei.koodrive.apiandroidlib.bean.favor.GetStarBatchBean;
import com.huawei.koodrive.apiandroidlib.bean.favor.GetStarBatchResponse;
import com.huawei.koodrive.apiandroidlib.bean.favor.GetStarFilesBean;
import com.huawei.koodrive.apiandroidlib.bean.favor.GetStarFilesResponse;

/**
 * 我的收藏.
 *
 */
public interface IFavor {
    /**
     * 获取收藏夹文件列表.
     * @param reqBean params
     * @param callback callback
     */
    void getStarFiles(final GetStarFilesBean reqBean, final OnCallback<GetStarFilesResponse> callback);
    
    /**
     * 批量获取文件是否收藏.
     * @param reqBean params
     * @param callback callback
     */
    void getStarBatch(final GetStarBatchBean reqBean, final OnCallback<GetStarBatchResponse> callback);
}
