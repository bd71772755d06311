/*
 * Holds the sort type and the sort direction as boxed Integers, so either can be left null, unlike
 * an int field, which would read 0. Unboxing a null value into an int throws NullPointerException.
 */
package com.huawei.koodrive.apiandroidlib.bean.common;

public class FileSortInfo {
    private Integer sortType;
    private Integer sortDirection;

    public Integer getSortType() {
        return sortType;
    }

    public void setSortType(Integer sortType) {
        this.sortType = sortType;
    }

    public Integer getSortDirection() {
        return sortDirection;
    }

    public void setSortDirection(Integer sortDirection) {
        this.sortDirection = sortDirection;
    }
}
