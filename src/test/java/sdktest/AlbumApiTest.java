package sdktest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.huawei.koodrive.apiandroidlib.IAlbum;
import com.huawei.koodrive.apiandroidlib.IFolderSync;
import com.huawei.koodrive.apiandroidlib.IJobs;
import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.album.*;
import com.huawei.koodrive.apiandroidlib.bean.common.*;
import com.huawei.koodrive.apiandroidlib.bean.favor.*;
import com.huawei.koodrive.apiandroidlib.bean.files.CreateDirectoryBean;
import com.huawei.koodrive.apiandroidlib.bean.files.CreateDirectoryResponse;
import com.huawei.koodrive.apiandroidlib.bean.foldersync.*;
import com.huawei.koodrive.apiandroidlib.bean.jobs.*;

import org.junit.Test;

import java.util.Collections;

/**
 * What an app does with its own files: albums, favorites, server jobs, folder sync.
 */
public class AlbumApiTest extends DriveTestBase {

    @Test
    public void albumIsCreatedFilledRenamedEmptiedAndDeleted() {
        signIn();
        String fileId = upload("", "a.jpg", "picture");
        IAlbum album = cloud.getAlbumImpl();
        CreateAlbumReq create = new CreateAlbumReq();
        create.setName("Trip");
        create.setType("1");
        create.setContainerId(cloud.getContentId());
        CreateAlbumResp created = ok(a -> album.albumCreate(create, a));
        String albumId = created.getAlbumId();
        assertNotNull(albumId);

        BatchAddContent2AlbumReqEx add = new BatchAddContent2AlbumReqEx();
        add.setAlbumId(albumId);
        add.setReq(new BatchAddContent2AlbumReq());
        add.getReq().setFileIds(Collections.singletonList(fileMap(fileId)));
        ok(a -> album.albumContentAdd(add, a));
        UpdateAlbumReqEx update = new UpdateAlbumReqEx();
        update.setAlbumId(albumId);
        update.setReq(new UpdateAlbumReq());
        update.getReq().setName("Trip 2024");
        ok(a -> album.albumUpdate(update, a));

        ListAlbumsResp albums = ok(a -> album.albumList(albumList(), a));
        assertEquals(1, albums.getTotal());
        assertEquals(albumId, albums.getAlbumList().get(0).getAlbumId());
        assertEquals("Trip 2024", albums.getAlbumList().get(0).getName());
        GetAlbumFileListReq content = new GetAlbumFileListReq();
        content.setAlbumId(albumId);
        content.setPageSize(10);
        ListAlbumContentResp listed = ok(a -> album.albumContentList(content, a));
        assertEquals(fileId, listed.getContentList().get(0).getFileId());
        assertEquals(cloud.getContentId(), listed.getContentList().get(0).getContainerId());

        DeleteAlbumContentReq remove = new DeleteAlbumContentReq();
        remove.setAlbumId(albumId);
        remove.setReq(new DeleteAlbumContent());
        remove.getReq().setFileIds(Collections.singletonList(fileMap(fileId)));
        ok(a -> album.albumContentDelete(remove, a));
        ListAlbumContentResp emptied = ok(a -> album.albumContentList(content, a));
        assertEquals(0, emptied.getTotal());
        DeleteAlbumReq delete = new DeleteAlbumReq();
        delete.setAlbumId(albumId);
        ok(a -> album.albumDelete(delete, a));
        ListAlbumsResp none = ok(a -> album.albumList(albumList(), a));
        assertEquals(0, none.getTotal());
    }

    @Test
    public void starredFileIsListedUntilUnstarred() {
        signIn();
        String fileId = upload("", "b.txt", "bee");
        GetStarBatchResponse starred = ok(a -> cloud.getFavorImpl().getStarBatch(star(true, fileId), a));
        assertTrue(starred.getSubResponseList().get(0).isStarred());
        GetStarFilesBean query = new GetStarFilesBean();
        query.setPageSize(10);
        GetStarFilesResponse stars = ok(a -> cloud.getFavorImpl().getStarFiles(query, a));
        assertEquals(1, stars.getStarFileList().size());
        assertEquals(fileId, stars.getStarFileList().get(0).getFileId());

        GetStarBatchResponse unstarred = ok(a -> cloud.getFavorImpl().getStarBatch(star(false, fileId), a));
        assertEquals(fileId, unstarred.getSubResponseList().get(0).getFileId());
        GetStarFilesResponse after = ok(a -> cloud.getFavorImpl().getStarFiles(query, a));
        assertTrue(after.getStarFileList().isEmpty());
    }

    @Test
    public void cancelledJobListsAsCancelled() {
        signIn();
        String fileId = upload("", "c.zip", "zip");
        IJobs jobs = cloud.getJobsImpl();
        CreateJobBean job = new CreateJobBean();
        job.setType(2);
        job.setTaskInfo(new CreateTaskInfoReq());
        FileInfo file = new FileInfo();
        file.setFileId(fileId);
        file.setFileName("c.zip");
        job.getTaskInfo().setFileInfo(Collections.singletonList(file));
        job.getTaskInfo().setSrcContainerId(cloud.getContentId());
        job.getTaskInfo().setNewFilePath("/unpacked");
        CreateJobsResponse created = ok(a -> jobs.createJobs(job, a));
        String jobId = created.getJobId();

        // type and status stay -1: left out of the query, so a type-2 job is listed.
        GetJobsBean all = new GetJobsBean();
        all.setLimit(10);
        GetJobsResponse running = ok(a -> jobs.getJobs(all, a));
        assertEquals(jobId, running.getJobs().get(0).getJobId());
        assertEquals(0, running.getJobs().get(0).getStatus());

        CancelJobBean cancel = new CancelJobBean();
        cancel.setJobId(jobId);
        CancelJobsResponse cancelled = ok(a -> jobs.cancelJobs(cancel, a));
        assertEquals(3, cancelled.getStatus());
        GetJobsBean byStatus = new GetJobsBean();
        byStatus.setLimit(10);
        byStatus.setStatus(3);
        GetJobsResponse listed = ok(a -> jobs.getJobs(byStatus, a));
        assertEquals(1, listed.getTotal());
        assertEquals(jobId, listed.getJobs().get(0).getJobId());
        GetJobDetailBean detail = new GetJobDetailBean();
        detail.setJobId(jobId);
        GetJobDetailByIdResponse read = ok(a -> jobs.getJobDetailById(detail, a));
        assertEquals(jobId, read.getData().getJobInfo().getJobId());
        assertEquals(3, read.getData().getJobInfo().getStatus());
    }

    @Test
    public void changeAfterStartCursorIsListedAndWalked() {
        signIn();
        IFolderSync sync = cloud.getFolderSyncImpl();
        String folderId = mkdir("Synced");
        CreateSyncDirReq create = new CreateSyncDirReq();
        create.setContainer(cloud.getContentId());
        create.setFileId(folderId);
        CreateSyncDirResp syncDir = ok(a -> sync.createSyncFolder(create, a));
        assertNotNull(syncDir.getSyncDirId());
        GetStartCursorReq start = new GetStartCursorReq();
        start.setContainer(cloud.getContentId());
        start.setFileId(folderId);
        GetStartCursorResp cursor = ok(a -> sync.getSyncFolderStartCursor(start, a));

        String fileId = upload(folderId, "d.txt", "changed later");
        ListChangeReq changes = new ListChangeReq();
        changes.setContainer(cloud.getContentId());
        changes.setCursor(cursor.getStartCursor());
        ListChangeResp listed = ok(a -> sync.listChangeSyncFolder(changes, a));
        assertEquals(1, listed.getChanges().size());
        assertEquals("create", listed.getChanges().get(0).getChangeType());
        assertEquals(fileId, listed.getChanges().get(0).getFileInfo().getId());
        changes.setCursor(listed.getNextCursor());
        ListChangeResp rest = ok(a -> sync.listChangeSyncFolder(changes, a));
        assertTrue(rest.getChanges().isEmpty());

        WalkFileReq walk = new WalkFileReq();
        walk.setContainerId(cloud.getContentId());
        walk.setParentFileId(folderId);
        walk.setPageInfo(new PageInfo());
        walk.getPageInfo().setPageSize(10);
        WalkFileResp walked = ok(a -> sync.walkFileSyncFolder(walk, a));
        assertEquals(1, walked.getFiles().size());
        assertEquals("d.txt", walked.getFiles().get(0).getFileName());
        CloseSyncDirReq close = new CloseSyncDirReq();
        close.setContainer(cloud.getContentId());
        close.setSyncDirId(syncDir.getSyncDirId());
        CloseSyncDirResp closed = ok(a -> sync.closeSyncFolder(close, a));
        assertEquals(syncDir.getSyncDirId(), closed.getSyncDirId());
    }

    @Test
    public void requestsWithoutTheirIdOrBodyAreRefused() {
        BatchAddContent2AlbumReqEx add = new BatchAddContent2AlbumReqEx();
        add.setAlbumId("A1");
        Answer<BaseResponse> noAddBody = new Answer<>();
        cloud.getAlbumImpl().albumContentAdd(add, noAddBody);
        assertRefused(noAddBody);
        DeleteAlbumContentReq remove = new DeleteAlbumContentReq();
        remove.setAlbumId("A1");
        Answer<BaseResponse> noDeleteBody = new Answer<>();
        cloud.getAlbumImpl().albumContentDelete(remove, noDeleteBody);
        assertRefused(noDeleteBody);
        Answer<GetJobDetailByIdResponse> noJobId = new Answer<>();
        cloud.getJobsImpl().getJobDetailById(new GetJobDetailBean(), noJobId);
        assertRefused(noJobId);
    }

    private static FileMap fileMap(String fileId) {
        FileMap map = new FileMap();
        map.setFileId(fileId);
        return map;
    }

    private static GetAlbumListReq albumList() {
        GetAlbumListReq list = new GetAlbumListReq();
        list.setPageSize(10);
        list.setPageNum(1);
        return list;
    }

    private static GetStarBatchBean star(boolean starred, String fileId) {
        GetStarBatchBean batch = new GetStarBatchBean();
        batch.setStarred(starred);
        StarFileRequest file = new StarFileRequest();
        file.setFileId(fileId);
        batch.setSubRequestList(Collections.singletonList(file));
        return batch;
    }

    private String mkdir(String name) {
        CreateDirectoryBean dir = new CreateDirectoryBean();
        dir.setContainerId(cloud.getContentId());
        dir.setFileType("10");
        dir.setFileName(name);
        dir.setRenameMode(3);
        dir.setParentFolder(Collections.singletonList(""));
        CreateDirectoryResponse made = ok(a -> cloud.getFilesImpl().createDirectory(dir, a));
        return made.getId();
    }
}
