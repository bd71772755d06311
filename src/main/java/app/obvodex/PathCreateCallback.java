/*
 * Records the outcome of creating one cloud path in the generator's cloudPaths map, then completes
 * the waiting future with the raw code and id. An empty id is stored as "pathError", so the map
 * holds an entry for each path that answered, while the future still receives the empty id.
 */
package app.obvodex;

import android.util.Log;

import app.calderel.PathCallback;

import com.huawei.koodrive.utillib.StringUtil;

import java.util.concurrent.CompletableFuture;

public final class PathCreateCallback implements PathCallback {
    public final GenerateFilesTask generator;
    public final String path;
    public final CompletableFuture<CreateResult> future;

    public PathCreateCallback(GenerateFilesTask generator, String path, CompletableFuture<CreateResult> future) {
        this.generator = generator;
        this.path = path;
        this.future = future;
    }

    @Override
    public final void onPathResult(int code, String pathId, String msg) {
        Log.d("GenerateFilesTask", "createCloudPath onResult cloudPath " + this.path + ", pathId = " + pathId);
        if (StringUtil.isEmpty(pathId)) {
            this.generator.cloudPaths.put(this.path, "pathError");
        } else {
            this.generator.cloudPaths.put(this.path, pathId);
        }

        this.future.complete(new CreateResult(code, pathId));
    }
}
