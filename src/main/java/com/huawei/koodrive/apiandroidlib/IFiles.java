package com.huawei.koodrive.apiandroidlib;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.files.CreateDirectoryBean;
import com.huawei.koodrive.apiandroidlib.bean.files.CreateDirectoryResponse;
import com.huawei.koodrive.apiandroidlib.bean.files.FilePreviewLinkBean;
import com.huawei.koodrive.apiandroidlib.bean.files.FilePreviewLinkResponse;
import com.huawei.koodrive.apiandroidlib.bean.files.FilesCompleteBean;
import com.huawei.koodrive.apiandroidlib.bean.files.FilesCreateBean;
import com.huawei.koodrive.apiandroidlib.bean.files.FilesCreateResponse;
import com.huawei.koodrive.apiandroidlib.bean.files.FilesListBean;
import com.huawei.koodrive.apiandroidlib.bean.files.FilesListResponse;
import com.huawei.koodrive.apiandroidlib.bean.files.FilesPathBean;
import com.huawei.koodrive.apiandroidlib.bean.files.FilesPathResponse;
import com.huawei.koodrive.apiandroidlib.bean.files.FilesRenameBean;
import com.huawei.koodrive.apiandroidlib.bean.files.FilesSearchBean;
import com.huawei.koodrive.apiandroidlib.bean.files.FilesStatsDirBean;
import com.huawei.koodrive.apiandroidlib.bean.files.FilesStatsDirResponse;
import com.huawei.koodrive.apiandroidlib.bean.files.GetDownloadUrlBean;
import com.huawei.koodrive.apiandroidlib.bean.files.GetDownloadUrlResponse;
import com.huawei.koodrive.apiandroidlib.bean.files.GetFileDetailBean;
import com.huawei.koodrive.apiandroidlib.bean.files.GetFileDetailResponse;
import com.huawei.koodrive.apiandroidlib.bean.files.GetUploadUrlBean;
import com.huawei.koodrive.apiandroidlib.bean.files.GetUploadUrlResponse;
import com.huawei.koodrive.apiandroidlib.bean.files.UpdateMediaBean;
import com.huawei.koodrive.apiandroidlib.bean.user.GetAccessBean;
import com.huawei.koodrive.apiandroidlib.bean.user.GetAccessResponse;

/**
 * File operations.
 */
public interface IFiles {
    /**
     * Obtain the list of files and folders.
     *
     * @param bean data
     * @param callback callback
     */
    public void filesList(FilesListBean bean, OnCallback<FilesListResponse> callback);

    /**
     * Obtain the details of a folder or file.
     *
     * @param bean data
     * @param callback callback
     */
    public void getFileDetail(GetFileDetailBean bean, OnCallback<GetFileDetailResponse> callback);

    /**
     * Create files.
     *
     * @param bean data
     * @param callback callback
     */
    public void filesCreate(FilesCreateBean bean, OnCallback<FilesCreateResponse> callback);

    /**
     * Complete a file.
     *
     * @param bean data
     * @param callback callback
     */
    public void fileComplete(FilesCompleteBean bean, OnCallback<BaseResponse> callback);

    /**
     * Create a directory.
     *
     * @param bean data
     * @param callback callback
     */
    public void createDirectory(CreateDirectoryBean bean, OnCallback<CreateDirectoryResponse> callback);

    /**
     * Search for files.
     *
     * @param bean data
     * @param callback callback
     */
    public void fileSearch(FilesSearchBean bean, OnCallback<FilesListResponse> callback);

    /**
     * Rename a file or folder.
     *
     * @param bean data
     * @param callback callback
     */
    public void fileRename(FilesRenameBean bean, OnCallback<BaseResponse> callback);

    /**
     * Obtain the file upload link.
     *
     * @param bean data
     * @param callback callback
     */
    public void getUploadUrl(GetUploadUrlBean bean, OnCallback<GetUploadUrlResponse> callback);

    /**
     * Update media.
     *
     * @param bean data
     * @param callback callback
     */
    public void updateMedia(UpdateMediaBean bean, OnCallback<BaseResponse> callback);

    /**
     * Obtain the built-in directory paths.
     *
     * @param bean data
     * @param callback callback
     */
    public void filesPath(FilesPathBean bean, OnCallback<FilesPathResponse> callback);

    /**
     * Obtain directory statistics.
     *
     * @param bean data
     * @param callback callback
     */
    public void filesStatsDir(FilesStatsDirBean bean, OnCallback<FilesStatsDirResponse> callback);

    /**
     * Obtain the download URL.
     *
     * @param bean data
     * @param callback callback
     */
    public void getDownloadUrl(GetDownloadUrlBean bean, OnCallback<GetDownloadUrlResponse> callback);

    /**
     * Obtain access information for files.
     *
     * @param bean data
     * @param callback callback
     */
    public void getAccessFiles(GetAccessBean bean, OnCallback<GetAccessResponse> callback);

    /**
     * Obtain the preview link of a file.
     *
     * @param bean data
     * @param callback callback
     */
    public void filePreview(FilePreviewLinkBean bean, OnCallback<FilePreviewLinkResponse> callback);
}
