package sdktest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.huawei.koodrive.apiandroidlib.IShareFolder;
import com.huawei.koodrive.apiandroidlib.IShareIn;
import com.huawei.koodrive.apiandroidlib.IShareOut;
import com.huawei.koodrive.apiandroidlib.bean.common.*;
import com.huawei.koodrive.apiandroidlib.bean.other.sharein.*;
import com.huawei.koodrive.apiandroidlib.bean.share.*;
import com.huawei.koodrive.apiandroidlib.bean.sharefolder.*;
import com.huawei.koodrive.apiandroidlib.bean.user.UserAuthBean;

import org.junit.Test;

import java.util.Collections;

/**
 * Link shares made and received, and share folders.
 */
public class ShareApiTest extends DriveTestBase {

    @Test
    public void shareLinkIsCreatedReadChangedAndCancelled() {
        signIn();
        String fileId = upload("", "f.txt", "mine");
        IShareOut out = cloud.getShareOutImpl();
        ShareLink link = share(fileId);
        assertNotNull(link.getShortUrl());
        assertNotNull(link.getExtractCode());
        String shareId = link.getShareId();

        ModifyShareDetailBean modify = new ModifyShareDetailBean();
        modify.setShareId(shareId);
        modify.setComment("changed");
        ModifyShareDetailResponse modified = ok(a -> out.modifyShareDetail(modify, a));
        assertEquals("changed", modified.getShareLink().getComment());
        GetShareDetailBean detail = new GetShareDetailBean();
        detail.setShareId(shareId);
        GetShareDetailResponse read = ok(a -> out.getShareDetail(detail, a));
        assertEquals("changed", read.getShareLink().getComment());
        assertEquals(fileId, read.getShareLink().getFiles().get(0).getFileId());
        GetShareFilesBean files = new GetShareFilesBean();
        files.setShareId(shareId);
        files.setPageInfo(new PageInfo());
        files.getPageInfo().setPageSize(10);
        GetShareFilesResponse listed = ok(a -> out.getShareFiles(files, a));
        assertEquals("f.txt", listed.getFiles().get(0).getFileName());
        assertEquals(shareId, myShares().getShareLinks().get(0).getShareId());

        CancelShareBean cancel = new CancelShareBean();
        cancel.setShareIds(Collections.singletonList(shareId));
        CancelShareResponse cancelled = ok(a -> out.cancelShare(cancel, a));
        assertEquals(0, cancelled.getSubResponseList().get(0).getCode());
        assertTrue(myShares().getShareLinks().isEmpty());
    }

    @Test
    public void receivedShareIsListedReadAndLeft() {
        signIn();
        String ownerToken = cloud.getToken();
        String shareId = share(upload("", "e.txt", "for you")).getShareId();
        // A second user signs in directly, as an app without the backup start does.
        UserAuthBean auth = new UserAuthBean();
        auth.setAuthCode("auth-code-2");
        UserAuthResponse other = ok(a -> cloud.getUserImpl().getToken(auth, a));
        cloud.setToken(other.getAccessToken());

        IShareIn in = cloud.getShareInImpl();
        GetShareReceivedBean query = new GetShareReceivedBean();
        query.setPageSize(10);
        GetShareReceivedResponse received = ok(a -> in.getShareReceived(query, a));
        ShareWithMeLink link = received.getShareLinks().get(0);
        assertEquals(shareId, link.getShareId());
        assertEquals(cloud.getInnerUserId(), link.getSharer().getUserId());
        GetShareReceivedDetailBean detail = new GetShareReceivedDetailBean();
        detail.setShareId(shareId);
        GetShareReceivedDetailResponse read = ok(a -> in.getShareReceivedDetail(detail, a));
        assertEquals("e.txt", read.getShareLink().getFiles().get(0).getFileName());

        ExitShareBean exit = new ExitShareBean();
        exit.setShareIds(Collections.singletonList(shareId));
        ExitShareResponse left = ok(a -> in.exitShare(exit, a));
        assertEquals(0, left.getSubResponseList().get(0).getCode());
        GetShareReceivedResponse after = ok(a -> in.getShareReceived(query, a));
        assertTrue(after.getShareLinks().isEmpty());
        // Leaving is not cancelling: the owner still has the share.
        cloud.setToken(ownerToken);
        assertEquals(shareId, myShares().getShareLinks().get(0).getShareId());
    }

    @Test
    public void shareFolderIsCreatedRenamedReadAndDeleted() {
        signIn();
        IShareFolder folders = cloud.getShareFolderImpl();
        CreateShareFolderReq create = new CreateShareFolderReq();
        create.setName("Team");
        CreateShareFolderResp created = ok(a -> folders.shareFolderCreate(create, a));
        long id = created.getShareFolderId();
        RenameShareFolderReq rename = new RenameShareFolderReq();
        rename.setShareFolderId(id);
        rename.setName("Team B");
        RenameShareFolderResp renamed = ok(a -> folders.shareFolderRename(rename, a));
        assertEquals("Team B", renamed.getName());

        GetShareFolderDetailReq detail = new GetShareFolderDetailReq();
        detail.setShareFolderId(id);
        ShareFolderMetadataResp read = ok(a -> folders.shareFolderDetail(detail, a));
        assertEquals("Team B", read.getShareFolder().getName());
        ListShareFolderReq list = new ListShareFolderReq();
        list.setLimit(10);
        ShareFolderPageResp page = ok(a -> folders.shareFolderList(list, a));
        assertEquals(1, page.getTotal());
        assertEquals(id, page.getFolders().get(0).getShareFolderId());

        DeleteShareFolderReq delete = new DeleteShareFolderReq();
        delete.setShareFolderId(id);
        ok(a -> folders.shareFolderDelete(delete, a));
        ShareFolderPageResp none = ok(a -> folders.shareFolderList(list, a));
        assertEquals(0, none.getTotal());
    }

    @Test
    public void shareReadsWithoutIdOrPageSizeAreRefused() {
        Answer<GetShareDetailResponse> noId = new Answer<>();
        cloud.getShareOutImpl().getShareDetail(new GetShareDetailBean(), noId);
        assertRefused(noId);
        Answer<GetShareReceivedDetailResponse> noReceivedId = new Answer<>();
        cloud.getShareInImpl().getShareReceivedDetail(new GetShareReceivedDetailBean(), noReceivedId);
        assertRefused(noReceivedId);
        Answer<GetShareReceivedResponse> noPageSize = new Answer<>();
        cloud.getShareInImpl().getShareReceived(new GetShareReceivedBean(), noPageSize);
        assertRefused(noPageSize);
    }

    private ShareLink share(String fileId) {
        CreateShareBean create = new CreateShareBean();
        FileIdInfo file = new FileIdInfo();
        file.setFileId(fileId);
        file.setContainerId(cloud.getContentId());
        create.setFiles(Collections.singletonList(file));
        create.setComment("hello");
        CreateShareResponse created = ok(a -> cloud.getShareOutImpl().createShare(create, a));
        return created.getShareLink();
    }

    private GetShareResponse myShares() {
        GetShareBean query = new GetShareBean();
        query.setPageSize(10);
        return ok(a -> cloud.getShareOutImpl().getShares(query, a));
    }
}
