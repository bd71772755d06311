package sdktest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.ICarrier;
import com.huawei.koodrive.apiandroidlib.IUser;
import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.carrier.*;
import com.huawei.koodrive.apiandroidlib.bean.common.UserAuthResponse;
import com.huawei.koodrive.apiandroidlib.bean.report.OperationReportBean;
import com.huawei.koodrive.apiandroidlib.bean.space.GetSpaceBean;
import com.huawei.koodrive.apiandroidlib.bean.space.GetSpaceResponse;
import com.huawei.koodrive.apiandroidlib.bean.user.*;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Users and their spaces, the billing calls, operation reports.
 */
public class AccountApiTest extends DriveTestBase {

    @Test
    public void usersAndSpacesAreReadChangedAndDeleted() {
        signIn();
        String me = cloud.getInnerUserId();
        IUser users = cloud.getUserImpl();
        UserAuthBean auth = new UserAuthBean();
        auth.setAuthCode("auth-code-2");
        UserAuthResponse token = ok(a -> users.getToken(auth, a));
        assertTrue(token.getAccessToken().length() > 0);
        String other = token.getInnerUserId();
        assertNotEquals(me, other);

        GetSpaceBean space = new GetSpaceBean();
        space.setOwnerId(me);
        space.setType("1");
        GetSpaceResponse mine = ok(a -> users.getSpace(space, a));
        assertEquals(server.containerIdFor(AUTH_CODE), mine.getData().getContainerId());
        BatchGetSpaceReq batch = new BatchGetSpaceReq();
        batch.setBatchGetSpaceReq(Arrays.asList(spaceOf(me), spaceOf(other)));
        BatchGetSpaceInfoResponse both = ok(a -> users.batchGetSpace(batch, a));
        assertEquals(server.containerIdFor("auth-code-2"),
                both.getBatchGetSpaceResponse().get(1).getData().getContainerId());

        ModifyUserReq modify = new ModifyUserReq();
        modify.setUserId(me);
        modify.setUserBaseInfo(new ModifiedUserInfo());
        modify.getUserBaseInfo().setCarrierUserName("Alice&Bob");
        ok(a -> users.modifyUserByUserId(modify, a));
        GetUserIdBean byId = new GetUserIdBean();
        byId.setUserId(me);
        GetUsersByIdResponse read = ok(a -> users.getUserById(byId, a));
        assertEquals("Alice&Bob", read.getData().getCarrierUserName());
        modify.setUserId(other);
        modify.getUserBaseInfo().setCarrierUserName("Alice");
        ok(a -> users.modifyUserByUserId(modify, a));
        GetUserListBean search = new GetUserListBean();
        search.setOffset("0");
        search.setLimit("10");
        search.setKeyWord("Alice&Bob");
        GetUserListResponse found = ok(a -> users.getUserList(search, a));
        assertEquals(1, found.getData().size());
        assertEquals(me, found.getData().get(0).getCarrierUserId());
        DeleteUserByUserIdReq delete = new DeleteUserByUserIdReq();
        delete.setUserId(other);
        ok(a -> users.deleteUserByUserId(delete, a));
        GetUserListBean list = new GetUserListBean();
        list.setOffset("0");
        list.setLimit("10");
        GetUserListResponse left = ok(a -> users.getUserList(list, a));
        assertEquals(1, left.getData().size());
        assertEquals(me, left.getData().get(0).getCarrierUserId());
    }

    @Test
    public void carrierCallsAnswerAsForAnAccountWithoutPaidPackage() {
        signIn();
        ICarrier carrier = cloud.getCarrierImpl();
        GetStandPackagesResponse packages = ok(a -> carrier.standardPackages(a));
        assertTrue(packages.getData().isEmpty());
        GetStandPackagesOrdersResponse orders = ok(a -> carrier.standardPackagesOrders(a));
        assertTrue(orders.getData().isEmpty());
        NotifyPackageExpireReq notify = new NotifyPackageExpireReq();
        notify.setCarrierUserId(cloud.getInnerUserId());
        notify.setPackageId("P1");
        ok(a -> carrier.notifyPackageExpire(notify, a));

        ReverseOperationAllPropertiesInfo operation = new ReverseOperationAllPropertiesInfo();
        operation.setOperationSN("OP1");
        operation.setCarrierUserId(cloud.getInnerUserId());
        PackageChangeReq change = new PackageChangeReq();
        change.setCurrentPackageId("P0");
        change.setNewPackageId("P1");
        operation.setPackageChangeList(Collections.singletonList(change));
        ReverseBatchOperationReq batch = new ReverseBatchOperationReq();
        batch.setBatchSN("B1");
        batch.setOperationList(Collections.singletonList(operation));
        BatchOperationResultResp result = ok(a -> carrier.operationBatch(batch, a));
        assertEquals("B1", result.getData().get(0).getBatchSN());
        OperationResultInfo done = result.getData().get(0).getOperationList().get(0);
        assertEquals("OP1", done.getOperationSN());
        assertNotEquals(0, done.getResultCode());
    }

    @Test
    public void operationReportIsRecorded() {
        signIn();
        OperationReportBean report = new OperationReportBean();
        report.setPageId("home");
        report.setEventId("open_album");
        ok(a -> cloud.getOperationReportImpl().operationReport(report, a));
        List<JSONObject> reports = server.reports();
        assertEquals(1, reports.size());
        assertEquals("home", reports.get(0).getString("pageId"));
        assertEquals("open_album", reports.get(0).getString("eventId"));
        assertEquals(cloud.getInnerUserId(), reports.get(0).getString("userId"));
    }

    @Test
    public void userCallsWithoutUserIdOrPageAreRefused() {
        IUser users = cloud.getUserImpl();
        Answer<GetUserListResponse> noPage = new Answer<>();
        users.getUserList(new GetUserListBean(), noPage);
        assertRefused(noPage);
        ModifyUserReq modify = new ModifyUserReq();
        modify.setUserBaseInfo(new ModifiedUserInfo());
        Answer<BaseResponse> noModifyId = new Answer<>();
        users.modifyUserByUserId(modify, noModifyId);
        assertRefused(noModifyId);
        Answer<BaseResponse> noDeleteId = new Answer<>();
        users.deleteUserByUserId(new DeleteUserByUserIdReq(), noDeleteId);
        assertRefused(noDeleteId);
    }

    private static GetSpaceReq spaceOf(String ownerId) {
        GetSpaceReq one = new GetSpaceReq();
        one.setOwnerId(ownerId);
        one.setType("1");
        return one;
    }
}
