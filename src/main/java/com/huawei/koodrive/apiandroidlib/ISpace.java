package com.huawei.koodrive.apiandroidlib;

/**
 * Space operations.
 */
public interface ISpace {
    /**
     * Create a space.
     */
    void createSpace();

    /**
     * Modify a space.
     */
    void modifySpace();

    /**
     * Delete a space.
     */
    void deleteSpace();
}
