/*
 * Implements IFiles by turning each file operation into a one-shot request object. Each method
 * builds a new request of the matching type, stores the caller's bean and OnCallback on it, and
 * calls execute(). Requests come from app.files, except the access lookup, which uses app.request.
 * The class holds no fields, so one instance can serve any number of calls and no request is
 * shared between them. Every method returns void, so the callback placed on the request is the
 * only route this class gives for a reply.
 */
package com.huawei.koodrive.implandroidlib.cloudimpl;

import com.huawei.koodrive.apiandroidlib.IFiles;
import com.huawei.koodrive.apiandroidlib.OnCallback;
import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.files.CreateDirectoryBean;
import com.huawei.koodrive.apiandroidlib.bean.files.CreateDirectoryResponse;
import com.huawei.koodrive.apiandroidlib.bean.files.FilePreviewLinkBean;
import com.huawei.koodrive.apiandroidlib.bean.files.FilePreviewLinkResponse;
import com.huawei.koodrive.apiandroidlib.bean.files.FilesListResponse;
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

import app.files.CreateDirectoryRequest;
import app.files.FilesCompleteRequest;
import app.files.FilesRenameRequest;
import app.files.FilesCreateRequest;
import app.files.FilesSearchRequest;
import app.files.FilesListRequest;
import app.files.FilesPathRequest;
import app.files.FilesStatsDirRequest;
import app.files.GetDownloadUrlRequest;
import app.files.GetFileDetailRequest;
import app.files.GetUploadUrlRequest;
import app.files.FilePreviewLinkRequest;
import app.files.UpdateMediaRequest;
import app.request.GetAccessRequest;

/**
 * @description 文件相关的活动，主要是创建文件夹，重命名文件等
 */
public class FilesImpl implements IFiles {

    /**
     * The callback's type parameter fixes the reply type; here a directory creation answers with a
     * CreateDirectoryResponse.
     */
    @Override
    public void createDirectory(CreateDirectoryBean body, OnCallback<CreateDirectoryResponse> callback) {
        // A fresh request per call, so two overlapping createDirectory calls never share a body or
        // callback.
        CreateDirectoryRequest req = new CreateDirectoryRequest();
        req.body = body;
        req.callback = callback;
        // Both fields are filled before execute(), the step that hands the request on; this method
        // does nothing after it.
        req.execute();
    }

    /**
     * Completion, rename and media update are typed to the plain BaseResponse, so their callbacks
     * get no operation-specific payload.
     */
    @Override
    public void fileComplete(FilesCompleteBean body, OnCallback<BaseResponse> callback) {
        FilesCompleteRequest req = new FilesCompleteRequest();
        req.body = body;
        req.callback = callback;
        req.execute();
    }

    @Override
    public void fileRename(FilesRenameBean body, OnCallback<BaseResponse> callback) {
        FilesRenameRequest req = new FilesRenameRequest();
        req.body = body;
        req.callback = callback;
        req.execute();
    }

    /**
     * Creating a file answers with FilesCreateResponse, while directory creation has its own
     * response type.
     */
    @Override
    public void filesCreate(FilesCreateBean body, OnCallback<FilesCreateResponse> callback) {
        FilesCreateRequest req = new FilesCreateRequest();
        req.body = body;
        req.callback = callback;
        req.execute();
    }

    /**
     * Search is typed to FilesListResponse, the same as filesList, so a single
     * OnCallback<FilesListResponse> can serve both.
     */
    @Override
    public void fileSearch(FilesSearchBean body, OnCallback<FilesListResponse> callback) {
        FilesSearchRequest req = new FilesSearchRequest();
        req.body = body;
        req.callback = callback;
        req.execute();
    }

    @Override
    public void filesList(FilesListBean body, OnCallback<FilesListResponse> callback) {
        FilesListRequest req = new FilesListRequest();
        req.body = body;
        req.callback = callback;
        req.execute();
    }

    @Override
    public void filesPath(FilesPathBean body, OnCallback<FilesPathResponse> callback) {
        FilesPathRequest req = new FilesPathRequest();
        req.body = body;
        req.callback = callback;
        req.execute();
    }

    /**
     * Directory statistics use their own FilesStatsDirBean and FilesStatsDirResponse pair and
     * follow the same fill-then-execute steps.
     */
    @Override
    public void filesStatsDir(FilesStatsDirBean body, OnCallback<FilesStatsDirResponse> callback) {
        FilesStatsDirRequest req = new FilesStatsDirRequest();
        req.body = body;
        req.callback = callback;
        req.execute();
    }

    /**
     * No file content moves here; the method only runs the URL lookup request, and the URL arrives
     * in GetDownloadUrlResponse.
     */
    @Override
    public void getDownloadUrl(GetDownloadUrlBean body, OnCallback<GetDownloadUrlResponse> callback) {
        GetDownloadUrlRequest req = new GetDownloadUrlRequest();
        req.body = body;
        req.callback = callback;
        req.execute();
    }

    @Override
    public void getFileDetail(GetFileDetailBean body, OnCallback<GetFileDetailResponse> callback) {
        GetFileDetailRequest req = new GetFileDetailRequest();
        req.body = body;
        req.callback = callback;
        req.execute();
    }

    @Override
    public void getUploadUrl(GetUploadUrlBean body, OnCallback<GetUploadUrlResponse> callback) {
        GetUploadUrlRequest req = new GetUploadUrlRequest();
        req.body = body;
        req.callback = callback;
        req.execute();
    }

    /**
     * Unlike the other methods, the input goes into a field named accessBean rather than body, so
     * edits here must follow GetAccessRequest's own field names.
     */
    @Override
    public void getAccessFiles(GetAccessBean accessBean, OnCallback<GetAccessResponse> callback) {
        GetAccessRequest getAccessRequest = new GetAccessRequest();
        getAccessRequest.accessBean = accessBean;
        getAccessRequest.callback = callback;
        getAccessRequest.execute();
    }

    /**
     * Shares the BaseResponse callback type with fileComplete and fileRename.
     */
    @Override
    public void updateMedia(UpdateMediaBean body, OnCallback<BaseResponse> callback) {
        UpdateMediaRequest req = new UpdateMediaRequest();
        req.body = body;
        req.callback = callback;
        req.execute();
    }

    /**
     * The preview call builds a FilePreviewLinkRequest, so the callback is typed to
     * FilePreviewLinkResponse.
     */
    @Override
    public void filePreview(FilePreviewLinkBean body, OnCallback<FilePreviewLinkResponse> callback) {
        FilePreviewLinkRequest req = new FilePreviewLinkRequest();
        req.body = body;
        req.callback = callback;
        req.execute();
    }
}
