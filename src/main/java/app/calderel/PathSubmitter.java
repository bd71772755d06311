/*
 * Makes sure a cloud folder path exists by creating its levels in order. submit splits the path
 * into names and sends the first createDirectory request. CreateDirectoryCallback then chains the
 * remaining levels, passing each new id as the next parent. The hidden and scene settings apply to
 * every level, and the result reaches callback.
 */
package app.calderel;

import android.util.Log;

import com.huawei.koodrive.apiandroidlib.CloudInstance;
import com.huawei.koodrive.apiandroidlib.IFiles;
import com.huawei.koodrive.apiandroidlib.bean.files.CreateDirectoryBean;
import com.huawei.koodrive.utillib.StringUtil;

import java.util.ArrayList;
import java.util.Collections;

public final class PathSubmitter {

    public final PathCallback callback;
    public final String path;

    public final boolean hidden;

    public final String scene;

    public PathSubmitter(boolean hidden, String path, String scene, PathCallback callback) {
        this.path = path;
        this.hidden = hidden;
        this.callback = callback;
        this.scene = scene;
    }

    public void submit() {
        String p = path;
        Log.i("CloudPathHelper", "submit path = " + p);
        // Empty parts are dropped, so "/a//b/" yields the names [a, b].
        String[] list = p.split("/");
        ArrayList<String> names = new ArrayList<>();
        for (String s : list) {
            if (StringUtil.isEmpty(s)) {
                continue;
            }
            names.add(s);
        }
        // A path that is empty or made only of slashes reports id "root" without sending any
        // request.
        if (names.isEmpty()) {
            callback.onPathResult(0, "root", "success");
        } else {
            // 从第一级目录开始逐级创建
            CloudInstance instance = CloudInstance.getInstance();
            IFiles iFiles = instance.getFilesImpl();
            CreateDirectoryBean dir = new CreateDirectoryBean();
            dir.setContainerId(instance.getContentId());
            dir.setFileType("10");
            dir.setFileName(names.get(0));
            dir.setHidden(hidden);
            dir.setScene(scene);
            dir.setRenameMode(3);
            // The first level gets an empty parent id; later levels use the id from the previous
            // reply.
            dir.setParentFolder(Collections.singletonList(""));
            iFiles.createDirectory(dir, new CreateDirectoryCallback(this, names, 0));
        }
    }
}
