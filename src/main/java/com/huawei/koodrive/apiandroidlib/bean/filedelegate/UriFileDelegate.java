package com.huawei.koodrive.apiandroidlib.bean.filedelegate;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.util.Pair;

import app.upload.FileNameSizeUtil;

import com.huawei.koodrive.utillib.StringUtil;

import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * 使用Uri进行文件上传的代理，内部使用
 */
public class UriFileDelegate implements IFileDelegate {

    private static final String TAG = "UriFileDelegate";

    private final Uri uri;
    private final Context context;
    private String fileName;
    private long fileSize;

    /**
     * A non-empty name with a positive size is kept as given, and the uri is not queried.
     */
    public UriFileDelegate(Context context, Uri uri, String fileName, long fileSize) {
        this.context = context;
        this.uri = uri;
        // 主要是uri上传方式，将获取的名称保存下来
        if (!StringUtil.isEmpty(fileName) && fileSize > 0) {
            this.fileName = fileName;
            this.fileSize = fileSize;
            return;
        }
        // Otherwise a given name or size is kept, and what is missing comes from this lookup on the
        // uri. A null name becomes "" and a null size becomes 0, so neither field is left unset.
        this.fileName = fileName;
        this.fileSize = fileSize;
        Pair<String, Long> fileNameAndSize = FileNameSizeUtil.getFileNameAndSize(context, uri);
        if (StringUtil.isEmpty(this.fileName)) {
            this.fileName = fileNameAndSize.first != null ? fileNameAndSize.first : "";
        }
        if (this.fileSize <= 0) {
            this.fileSize = fileNameAndSize.second != null ? fileNameAndSize.second : 0;
        }
    }

    /**
     * 获取上传文件的名称
     *
     * @return 文件的名称
     */
    @Override
    public String getName() {
        return fileName;
    }

    /**
     * 获取上传文件的长度
     *
     * @return 文件的长度
     */
    @Override
    public long getSize() {
        return fileSize;
    }

    /**
     * 获取输入流对象
     *
     * @return 输入流对象
     */
    @Override
    public InputStream getInputStream() {
        // Each call opens a new stream, which the caller must close. Returns null without a
        // context, or when the resolver cannot open the uri.
        if (context == null) {
            return null;
        }
        try {
            return context.getContentResolver().openInputStream(uri);
        } catch (FileNotFoundException e) {
            Log.i(TAG, "getInputStream FileNotFoundException " + e.getMessage());
            return null;
        }
    }

    /**
     * 此文件代理是否有效
     *
     * @return 如果是有效的上传文件对象返回true，否则返回false
     */
    @Override
    public boolean isValid() {
        return true;
    }

    /**
     * 上传文件的路径
     *
     * @return 上传文件的路径
     */
    @Override
    public String getPath() {
        return "";
    }

}
