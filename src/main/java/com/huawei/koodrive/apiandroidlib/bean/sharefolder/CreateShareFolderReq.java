package com.huawei.koodrive.apiandroidlib.bean.sharefolder;

/**
 * Body of the create-share-folder call: the folder's name.
 */
public class CreateShareFolderReq {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
