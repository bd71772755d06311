package com.huawei.koodrive.apiandroidlib.bean.other.sharein;

import com.huawei.koodrive.apiandroidlib.bean.share.GetShareBean;

/**
 * Query of the list of received shares, with the fields of the shares-by-me query; pageSize must
 * be at least 1.
 */
public class GetShareReceivedBean extends GetShareBean {
}
