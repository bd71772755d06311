package com.huawei.koodrive.apiandroidlib.bean.filedelegate;

import java.io.InputStream;

/**
 * 文件代理，将File对象和Uri对象的访问方法统一
 */
public interface IFileDelegate {

    /**
     * 获取上传文件的名称
     *
     * @return 文件的名称
     */
    String getName();

    /**
     * 获取上传文件的长度
     *
     * @return 文件的长度
     */
    long getSize();

    /**
     * 获取输入流对象
     *
     * @return 输入流对象
     */
    InputStream getInputStream();

    /**
     * 此代理是否有效
     *
     * @return 文件存在，或访问的uri可以访问，返回true，否则返回false
     */
    boolean isValid();

    /**
     * 上传文件的路径
     *
     * @return 上传文件的路径
     */
    String getPath();

}
