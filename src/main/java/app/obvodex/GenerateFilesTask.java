/*
 * Flattens each usable scope's local file or folder into lists of directories and files, creates
 * the matching cloud folders, and stores in each file's folderId the id of the cloud folder it
 * belongs in. generateFiles walks each scope's tree breadth-first, then calls createCloudPath for
 * every directory and after that for every file. createCloudPath blocks on a CompletableFuture
 * until the cloud call answers. The cloudPaths map is shared by both loops and kept across calls;
 * it caches each path's folder id or a pathError marker, so repeated lookups skip the network.
 * cancel raises a flag that the walk and both loops poll, and the create loops report code 100009
 * when they see it.
 */
package app.obvodex;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.Cancelable;
import com.huawei.koodrive.apiandroidlib.CloudInstance;
import com.huawei.koodrive.apiandroidlib.IFiles;
import com.huawei.koodrive.apiandroidlib.bean.files.CreateDirectoryBean;
import com.huawei.koodrive.utillib.StringUtil;

import app.calderel.PathSubmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class GenerateFilesTask implements Cancelable {
    /**
     * DaldaNorInfo entries. Null entries, and entries with an empty local path or target folder
     * path, are skipped by generateFiles.
     */
    public final ArrayList scopes = new ArrayList();
    /**
     * Set only by cancel. It is read before each scope, at each step of the tree walk, and before
     * each directory and file in the create loops. A createCloudPath call already waiting on its
     * future is not interrupted, so the flag takes effect at the next check.
     */
    public final AtomicBoolean cancelled = new AtomicBoolean(false);

    /**
     * Maps a cloud path such as "/Backup/DCIM" to its folder id, or to the marker "pathError" once
     * creating it failed. Nothing here clears it, so a later generateFiles on the same task reuses
     * earlier ids and errors.
     */
    public final HashMap cloudPaths = new HashMap();

    // 将文件和文件夹打平，创建对应的云端目录，返回文件列表及结果码
    public final TaskResult generateFiles() {
        Log.d("GenerateFilesTask", "start");
        ArrayList files = new ArrayList();
        ArrayList dirs = new ArrayList();
        Iterator scopes = this.scopes.iterator();

        while (true) {
            while (true) {
                DaldaNorInfo scope;
                do {
                    do {
                        // While scopes remain and cancel is not set, the next scope is taken. The
                        // do-while conditions skip it if it is null or has an empty local path;
                        // otherwise it is walked below. When scopes run out or cancel is set,
                        // control drops into the create phase, which ends in a return.
                        if (scopes.hasNext()) {
                            if (!cancelled.get()) {
                                scope = (DaldaNorInfo) scopes.next();
                                continue;
                            }
                        }

                        int code = 0;
                        String msg = "success";
                        // createCloudPath sends one createDirectory only when the parent's id is
                        // already cached, and otherwise creates the whole path, so the order set
                        // here decides which route each directory takes.
                        files.sort(new FileKeyComparator());
                        dirs.sort(new FileKeyComparatorAlt());
                        Iterator dirIterator = dirs.iterator();

                        FileItem fileItem;
                        CreateResult result;
                        while (true) {
                            if (dirIterator.hasNext()) {
                                if (!cancelled.get()) {
                                    fileItem = (FileItem) dirIterator.next();
                                    if (fileItem == null) {
                                        continue;
                                    }

                                    // For a directory, folderName holds its own name, cloudPath its
                                    // full cloud path and parentPath its parent's cloud path. A
                                    // non-fatal failure only leaves a pathError entry, and the
                                    // loop goes on.
                                    result = this.createCloudPath(fileItem.folderName, fileItem.cloudPath, fileItem.parentPath);
                                    // Only codes in UNCONTINUE_ERRCODE stop the directory loop. A
                                    // null result or any other failure moves on to the next
                                    // directory, which may then fail fast through the cached
                                    // marker.
                                    if (result == null || !CloudInstance.UNCONTINUE_ERRCODE.contains(result.code)) {
                                        continue;
                                    }

                                    code = result.code;
                                    msg = "Fatal can not continue";
                                    break;
                                }

                                // Reached when cancel is seen while directories remain. The break
                                // below is reached when the list is used up, which leaves code 0.
                                code = 100009;
                                msg = "User cancel";
                                break;
                            }
                            break;
                        }

                        // A fatal directory code skips every file. The cancel code 100009 skips
                        // them only if it is in that set; otherwise the file loop's own cancel
                        // check stops it on its first step.
                        if (!CloudInstance.UNCONTINUE_ERRCODE.contains(code)) {
                            Iterator fileIterator = files.iterator();

                            while (fileIterator.hasNext()) {
                                if (cancelled.get()) {
                                    code = 100009;
                                    msg = "User cancel";
                                    break;
                                }

                                fileItem = (FileItem) fileIterator.next();
                                if (fileItem == null) {
                                    continue;
                                }

                                // For a file, cloudPath is the cloud path of its directory, so this
                                // normally returns the id cached by the directory loop.
                                result = this.createCloudPath(fileItem.folderName, fileItem.cloudPath, fileItem.parentPath);
                                Log.i("GenerateFilesTask", "startSubmit result = " + JSONObject.toJSONString(result));
                                // A null result comes from an interrupted or failed wait; the item
                                // keeps its current folderId.
                                if (result == null) {
                                    continue;
                                }

                                if (CloudInstance.UNCONTINUE_ERRCODE.contains(result.code)) {
                                    code = result.code;
                                    msg = "Fatal can not continue";
                                    break;
                                }

                                // folderId receives the cloud id of the file's folder. A non-fatal
                                // failure, such as code 100012, leaves null here.
                                fileItem.folderId = result.id;
                            }
                        }

                        // The full files list is returned even when a loop stopped early. Items
                        // not reached keep their old folderId.
                        TaskResult fileResult = new TaskResult();
                        fileResult.files = files;
                        fileResult.code = code;
                        Log.i("GenerateFilesTask", "submit end code = " + code + ", msg = " + msg + ", size = " + files.size());
                        return fileResult;
                    } while (scope == null);
                } while (StringUtil.isEmpty(scope.getLocalPath()));

                // A scope with an empty target folder path, or a local path that no longer exists,
                // adds nothing, and the next scope is taken.
                if (!StringUtil.isEmpty(scope.getTargetFolderPath())) {
                    File fileOrDir = new File(scope.getLocalPath());
                    if (fileOrDir.exists()) {
                        Queue queue = new LinkedList();
                        FileItem rootItem = new FileItem();
                        rootItem.file = fileOrDir;
                        // A target of "/" becomes "" so keys do not start with "//". Example:
                        // target "/Backup" with local "/sdcard/DCIM" gives cloudPath "/Backup/DCIM"
                        // and parentPath "/Backup". Target "/" gives "/DCIM" and "".
                        String targetRemotePath = "/".equals(scope.getTargetFolderPath()) ? "" : scope.getTargetFolderPath();
                        // A local path that is a single file is keyed under the target folder
                        // itself, whose whole path is created, and no folder of its own is made.
                        boolean single = fileOrDir.isFile();
                        rootItem.cloudPath = single ? scope.getTargetFolderPath() : targetRemotePath + "/" + fileOrDir.getName();
                        rootItem.parentPath = single ? "" : targetRemotePath;
                        rootItem.folderName = single ? "" : fileOrDir.getName();
                        queue.offer(rootItem);
                        if (!single) {
                            dirs.add(rootItem);
                        }

                        // Breadth-first walk: each directory is polled once and its subdirectories
                        // are queued, so dirs gets each parent before its children, though the
                        // later sort may reorder them.
                        while (!queue.isEmpty() && !cancelled.get()) {
                            FileItem currentItem = (FileItem) queue.poll();
                            if (currentItem != null && currentItem.file != null) {
                                // Only a single-file scope's root item reaches this branch,
                                // because child files are added to files directly and never
                                // queued.
                                if (currentItem.file.isFile()) {
                                    files.add(currentItem);
                                } else if (currentItem.file.isDirectory()) {
                                    Log.d("GenerateFilesTask", "createDirSync start, dirName = " + currentItem.file.getName());
                                    // listFiles gives null when the directory cannot be listed;
                                    // such a directory adds no children but stays in dirs.
                                    File[] listFiles = currentItem.file.listFiles();
                                    if (listFiles != null) {
                                        String currentPath = currentItem.cloudPath;
                                        int count = listFiles.length;

                                        for (int index = 0; index < count; ++index) {
                                            File child = listFiles[index];
                                            FileItem childItem = new FileItem();
                                            childItem.file = child;
                                            if (child.isDirectory()) {
                                                // Example: under "/Backup/DCIM", child "Camera" gets
                                                // cloudPath "/Backup/DCIM/Camera" and parentPath
                                                // "/Backup/DCIM".
                                                childItem.parentPath = currentPath;
                                                childItem.cloudPath = currentPath + "/" + childItem.file.getName();
                                                childItem.folderName = childItem.file.getName();
                                                queue.offer(childItem);
                                                dirs.add(childItem);
                                            } else if (child.isFile()) {
                                                // A file takes its directory's cloudPath, folderName
                                                // and parentPath. Example: "a.jpg" in "/Backup/DCIM"
                                                // gets "/Backup/DCIM", "DCIM" and "/Backup", so on a
                                                // cache miss createCloudPath would create that
                                                // folder the same way the directory loop did.
                                                childItem.cloudPath = currentPath;
                                                childItem.folderName = currentItem.folderName;
                                                childItem.parentPath = currentItem.parentPath;
                                                files.add(childItem);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void cancel() {
       Log.d("GenerateFilesTask", "cancel");
        cancelled.set(true);
    }

    /**
     * Looks for the folder id of cloudPath in three stages: the cache, then one createDirectory
     * under a cached parent, then creation of the whole path. Each network stage blocks the
     * calling thread. Code 100012 with a null id means the path cannot be created. A null return
     * means the wait for full-path creation threw.
     */
    public final CreateResult createCloudPath(String folderName, String cloudPath, String cloudParentPath) {
        Log.d("GenerateFilesTask", "createCloudPath start cloudPath " + cloudPath + ", folderName = " + folderName + ", cloudParentPath = " + cloudParentPath);
        // The first lookup is for cloudPath itself. A hit answers with no network call, either as
        // the cached id with code 0 or as 100012 for a recorded failure.
        String parentId = (String) this.cloudPaths.get(cloudPath);
        if (StringUtil.isEquals(parentId, "pathError")) {
            Log.i("GenerateFilesTask", "synCreateCloudPath hit director error");
            return new CreateResult(100012, null);
        } else if (!StringUtil.isEmpty(parentId)) {
            Log.i("GenerateFilesTask", "synCreateCloudPath hit director success");
            return new CreateResult(0, parentId);
        } else if (!StringUtil.isEmpty(folderName) && !StringUtil.isEmpty(cloudParentPath)) {
            String cloudParentId = (String) this.cloudPaths.get(cloudParentPath);
            // A failed parent returns 100012 without recording cloudPath itself as failed.
            if (StringUtil.isEquals(cloudParentId, "pathError")) {
                Log.i("GenerateFilesTask", "synCreateCloudPath hit parent error");
                return new CreateResult(100012, null);
            } else if (!StringUtil.isEmpty(cloudParentId)) {
                Log.i("GenerateFilesTask", "synCreateCloudPath hit parent success");
                CompletableFuture<CreateResult> cf = new CompletableFuture<CreateResult>();
                CloudInstance instance = CloudInstance.getInstance();
                IFiles iFile = instance.getFilesImpl();
                CreateDirectoryBean directoryBean = new CreateDirectoryBean();
                directoryBean.setContainerId(instance.getContentId());
                // The file type, rename mode and container id are fixed request values; the new
                // folder's only parent is the cached parent id.
                directoryBean.setFileType("10");
                directoryBean.setFileName(folderName);
                directoryBean.setRenameMode(3);
                directoryBean.setParentFolder(Collections.singletonList(cloudParentId));
                iFile.createDirectory(directoryBean, new CreateDirectoryCallback(cf));
                CreateResult result = null;

                try {
                    // Blocks until the callback completes the future. An interrupt or exceptional
                    // completion leaves result null.
                    result = cf.get();
                } catch (ExecutionException | InterruptedException e) {
                }

                // Every outcome of this branch is written to cloudPaths, so a child or file
                // looking up this path later skips the network.
                if (result == null) {
                    this.cloudPaths.put(cloudPath, "pathError");
                    return new CreateResult(100012, null);
                } else {
                    // A reply without an id is cached as pathError but returned with its own code,
                    // so the caller still tests that code for fatal errors.
                    if (StringUtil.isEmpty(result.id)) {
                        this.cloudPaths.put(cloudPath, "pathError");
                    } else {
                        this.cloudPaths.put(cloudPath, result.id);
                    }

                    return result;
                }
            } else {
                CompletableFuture<CreateResult> cf = new CompletableFuture<CreateResult>();
                Log.i("GenerateFilesTask", "synCreateCloudPath create full path");
                (new PathSubmitter(false, cloudPath, "", new PathCreateCallback(this, cloudPath, cf))).submit();

                try {
                    CreateResult result = cf.get();
                    // A null completion becomes 100012, while a wait that throws returns null,
                    // which both callers skip.
                    if (result != null) {
                        return result;
                    } else {
                        return new CreateResult(100012, null);
                    }
                } catch (ExecutionException | InterruptedException e) {
                    return null;
                }
            }
        } else {
            // Reached when folderName or cloudParentPath is empty. Example: target "/" with local
            // "/sdcard/DCIM" gives cloudPath "/DCIM" and parentPath "", so the whole path "/DCIM"
            // is requested.
            CompletableFuture<CreateResult> cf = new CompletableFuture<CreateResult>();
            Log.i("GenerateFilesTask", "synCreateCloudPath create full path");
            (new PathSubmitter(false, cloudPath, "", new PathCreateCallback(this, cloudPath, cf))).submit();

            try {
                CreateResult result = cf.get();
                if (result != null) {
                    return result;
                } else {
                    return new CreateResult(100012, null);
                }
            } catch (ExecutionException | InterruptedException e) {
                return null;
            }
        }
    }

}
