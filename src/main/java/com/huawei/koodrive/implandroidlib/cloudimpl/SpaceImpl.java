/*
 * Implements ISpace with three empty methods that take no arguments, so calls have no effect; the
 * class is marked @Deprecated.
 */
package com.huawei.koodrive.implandroidlib.cloudimpl;

import com.huawei.koodrive.apiandroidlib.ISpace;

/***
 * @description 个人空间相关的活动
 */
@Deprecated
public class SpaceImpl implements ISpace {
    @Override
    public void createSpace() {

    }

    @Override
    public void modifySpace() {

    }

    @Override
    public void deleteSpace() {

    }
}
