/*
 * Turns the result of a cloud directory-creation request into a CreateResult and completes the
 * future that a waiting caller holds. A usable id yields code 0 with that id. Every other outcome
 * yields an empty id with the failure code or the server's code.
 */
package app.obvodex;

import android.util.Log;

import com.huawei.koodrive.apiandroidlib.OnCallback;
import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.files.CreateDirectoryResponse;
import com.huawei.koodrive.utillib.StringUtil;

import java.util.concurrent.CompletableFuture;

public final class CreateDirectoryCallback implements OnCallback {
    public final CompletableFuture<CreateResult> future;

    public CreateDirectoryCallback(CompletableFuture<CreateResult> future) {
        this.future = future;
    }

    @Override
    public final void onFailure(int errCode, String errMsg) {
        this.future.complete(new CreateResult(errCode, ""));
    }

    @Override
    public final void onSuccess(BaseResponse response) {
        CreateDirectoryResponse createDirectoryResponse =
                (CreateDirectoryResponse) response;
        // A null response completes the future with 100024 and no id, so the waiter still gets a
        // result.
        if (createDirectoryResponse == null) {
            this.future.complete(new CreateResult(100024, ""));
            Log.i("GenerateFilesTask", "createDirectory response is null");
            return;
        }
        String fileId = "";
        // A new id is used first. Otherwise, code 13000405 together with a non-empty existing file
        // id reuses that id. When getId() is non-empty, the result is code 0 whatever getCode()
        // says.
        if (!StringUtil.isEmpty(createDirectoryResponse.getId())) {
            fileId = createDirectoryResponse.getId();
        } else if (createDirectoryResponse.getCode() == 13000405 && !StringUtil.isEmpty(createDirectoryResponse.getExistFileId())) {
            // the directory already exists, reuse its id
            fileId = createDirectoryResponse.getExistFileId();
        }

        // When neither source gave an id, the server's code is passed on with an empty id.
        if (StringUtil.isEmpty(fileId)) {
            int createDirCode = createDirectoryResponse.getCode();
            createDirectoryResponse.getMsg();
            this.future.complete(new CreateResult(createDirCode, ""));
            return;
        }

        this.future.complete(new CreateResult(0, fileId));
    }
}
