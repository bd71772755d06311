/*
 * Task contract: execute starts work and does nothing by default; cancel stops it.
 */
package com.huawei.koodrive.apiandroidlib;

public interface Cancelable {
    default void execute() {
    }

    void cancel();
}
