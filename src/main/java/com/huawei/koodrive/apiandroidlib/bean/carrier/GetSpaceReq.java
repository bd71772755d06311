package com.huawei.koodrive.apiandroidlib.bean.carrier;

import com.huawei.koodrive.apiandroidlib.bean.space.GetSpaceBean;

/**
 * One user's entry in a batch space query, with the fields of a single space query.
 */
public class GetSpaceReq extends GetSpaceBean {
}
