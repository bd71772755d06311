/*
 * Walks a list of folder names and creates one level per request. Each successful reply gives the
 * id of the folder just created, or of the existing folder on code 13000405, and that id becomes
 * the parent of the next name. When the last name is done, the PathSubmitter's callback gets code
 * 0 and the final id. A null reply, a missing id or a failure ends the chain through the same
 * callback with an empty id.
 */
package app.calderel;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.CloudInstance;
import com.huawei.koodrive.apiandroidlib.IFiles;
import com.huawei.koodrive.apiandroidlib.OnCallback;
import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.files.CreateDirectoryBean;
import com.huawei.koodrive.apiandroidlib.bean.files.CreateDirectoryResponse;
import com.huawei.koodrive.utillib.StringUtil;

import java.util.Collections;
import java.util.List;

public final class CreateDirectoryCallback implements OnCallback {
    public final PathSubmitter helper;
    public final List names;
    /**
     * Position in names of the folder this reply is for.
     */
    public final int index;

    public CreateDirectoryCallback(PathSubmitter helper, List names, int index) {
        this.helper = helper;
        this.names = names;
        this.index = index;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        CreateDirectoryResponse res = (CreateDirectoryResponse) response;
        Log.i("CloudPathHelper", "createDirectory onSuccess " + JSONObject.toJSONString(res));
        if (res == null) {
            PathCallback c = helper.callback;
            if (c != null) {
                // Code 100012 marks a null reply, and the id is empty, so the caller gets no
                // folder.
                c.onPathResult(100012, "", "create folder resp null");
            }
            Log.i("CloudPathHelper", "createDirectory response is null");
            return;
        }
        String id = "";
        if (!StringUtil.isEmpty(res.getId())) {
            id = res.getId();
        } else if (res.getCode() == 13000405 && !StringUtil.isEmpty(res.getExistFileId())) {
            // 目录已存在时使用已存在目录的id
            id = res.getExistFileId();
        }
        if (StringUtil.isEmpty(id)) {
            Log.i("CloudPathHelper", "createDirectory but id is empty");
            PathCallback c = helper.callback;
            if (c != null) {
                // The server's own code and message are passed on, including 13000405 when no
                // existing id came with it.
                c.onPathResult(res.getCode(), "", res.getMsg());
            }
            return;
        }
        // Example: with names [a, b, c], index 2 is the last level, so the id of c is the result;
        // index 0 or 1 sends the request for the next level.
        if (names.size() - 1 == index) {
            PathCallback c = helper.callback;
            if (c != null) {
                c.onPathResult(0, id, "success");
            }
        } else {
            // 继续创建下一级目录
            int nextIndex = index + 1;
            CloudInstance instance = CloudInstance.getInstance();
            IFiles iFiles = instance.getFilesImpl();
            CreateDirectoryBean dir = new CreateDirectoryBean();
            dir.setContainerId(instance.getContentId());
            dir.setFileType("10");
            dir.setFileName((String) names.get(nextIndex));
            dir.setHidden(helper.hidden);
            dir.setScene(helper.scene);
            dir.setRenameMode(3);
            // The request matches the one in PathSubmitter.submit, except that the parent is the
            // id just obtained instead of an empty string.
            dir.setParentFolder(Collections.singletonList(id));
            iFiles.createDirectory(dir, new CreateDirectoryCallback(helper, names, nextIndex));
        }
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        PathCallback c = helper.callback;
        if (c != null) {
            c.onPathResult(errCode, "", errMsg);
        }
    }
}
