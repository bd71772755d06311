// Stand-in for the cloud drive service, for tests and hand runs: the sharing side of DriveServer.
// Shares by me (link shares of files in my container: create, cancel, detail, modify, list, their
// files), shares received (every other user's live share counts as received until that user
// exits it) and share folders (long ids, per user). Called only under DriveServer's monitor.
package stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stub.DriveServer.BAD_REQUEST;
import static stub.DriveServer.NOT_FOUND;
import static stub.DriveServer.fail;
import static stub.DriveServer.need;
import static stub.DriveServer.page;
import static stub.DriveServer.str;
import static stub.DriveServer.with;

final class DriveShares {

    private final DriveServer srv;
    private final Map<String, Share> shares = new LinkedHashMap<>();
    private final Map<Long, JSONObject> folders = new LinkedHashMap<>();
    private long folderSeq = 5500000000L;

    static final class Share {
        String ownerId;
        String containerId;
        JSONObject link;
        final List<String> fileIds = new ArrayList<>();
        final Set<String> exited = new HashSet<>();
    }

    DriveShares(DriveServer srv) {
        this.srv = srv;
    }

    void routes() {
        srv.on("POST", "/share", this::createShare);
        srv.on("POST", "/share/cancel", this::cancelShares);
        srv.on("POST", "/share/files", this::shareFiles);
        srv.on("POST", "/share/exit", this::exitShares);
        srv.on("GET", "/share", r -> listShares(r, false));
        srv.on("GET", "/share/received", r -> listShares(r, true));
        srv.on("GET", "/share/received/{shareId}", r -> with("shareLink", detail(received(r, r.p("shareId")))));
        srv.on("GET", "/share/{shareId}", r -> with("shareLink", detail(own(r, r.p("shareId")))));
        srv.on("PUT", "/share/{shareId}", this::modifyShare);
        srv.on("POST", "/sharefolder/create", this::createFolder);
        srv.on("POST", "/sharefolder/rename", this::renameFolder);
        srv.on("POST", "/sharefolder/delete", this::deleteFolder);
        srv.on("GET", "/sharefolder/metadata/{shareFolderId}", this::folderDetail);
        srv.on("GET", "/sharefolder/list", this::listFolders);
    }

    // ---- shares ----

    private Share own(DriveServer.Req r, String id) {
        Share s = id == null ? null : shares.get(id);
        if (s == null || !s.ownerId.equals(r.user.id)) {
            throw fail(NOT_FOUND, "share not found: " + id);
        }
        return s;
    }

    private Share received(DriveServer.Req r, String id) {
        Share s = id == null ? null : shares.get(id);
        if (s == null || !isReceived(r, s)) {
            throw fail(NOT_FOUND, "received share not found: " + id);
        }
        return s;
    }

    private boolean isReceived(DriveServer.Req r, Share s) {
        return !s.ownerId.equals(r.user.id) && !s.exited.contains(r.user.id) && srv.usersById.containsKey(s.ownerId);
    }

    /** The shared files that still exist. */
    private List<JSONObject> files(Share s) {
        List<JSONObject> l = new ArrayList<>();
        for (String id : s.fileIds) {
            JSONObject f = srv.files.fileSummary(s.containerId, id);
            if (f != null) {
                l.add(f);
            }
        }
        return l;
    }

    private JSONObject detail(Share s) {
        JSONObject d = (JSONObject) s.link.clone();
        d.put("sharer", sharer(s));
        d.put("files", files(s));
        return d;
    }

    private JSONObject sharer(Share s) {
        JSONObject u = new JSONObject(true);
        u.put("userId", s.ownerId);
        DriveServer.User owner = srv.usersById.get(s.ownerId);
        u.put("displayName", owner == null ? null : owner.info.getString("carrierUserName"));
        return u;
    }

    /** A link share of files in the caller's container. */
    private JSONObject createShare(DriveServer.Req r) {
        JSONObject b = r.body();
        JSONArray list = b.getJSONArray("files");
        if (list == null || list.isEmpty()) {
            throw fail(BAD_REQUEST, "files is required");
        }
        DriveFiles.Container c = srv.files.container(r, null);
        Share s = new Share();
        s.ownerId = r.user.id;
        s.containerId = c.id;
        for (int i = 0; i < list.size(); i++) {
            JSONObject one = list.getJSONObject(i);
            String ctr = str(one, "containerId");
            if ((ctr != null && !ctr.equals(c.id)) || srv.files.fileSummary(c.id, str(one, "fileId")) == null) {
                throw fail(NOT_FOUND, "file not found: " + str(one, "fileId"));
            }
            s.fileIds.add(str(one, "fileId"));
        }
        String id = srv.nextId("SH");
        s.link = new JSONObject(true);
        s.link.put("shareId", id);
        s.link.put("shortUrl", srv.url() + "/s/" + id);
        s.link.put("linkUrl", srv.url() + "/share/" + srv.secret());
        s.link.put("comment", str(b, "comment"));
        s.link.put("expireTime", str(b, "expireTime"));
        s.link.put("extractCode", srv.secret().substring(0, 4));
        s.link.put("createdTime", srv.stamp());
        shares.put(id, s);
        return with("shareLink", s.link.clone());
    }

    private static JSONObject sub(String shareId, int code, String msg) {
        JSONObject o = new JSONObject(true);
        o.put("shareId", shareId);
        o.put("code", code);
        o.put("msg", msg);
        return o;
    }

    private static JSONArray ids(JSONObject b) {
        JSONArray l = b.getJSONArray("shareIds");
        if (l == null || l.isEmpty()) {
            throw fail(BAD_REQUEST, "shareIds is required");
        }
        return l;
    }

    /** One result per id: 0 cancelled, 404 not one of the caller's shares. */
    private JSONObject cancelShares(DriveServer.Req r) {
        JSONArray out = new JSONArray();
        for (Object o : ids(r.body())) {
            String id = String.valueOf(o);
            Share s = shares.get(id);
            if (s != null && s.ownerId.equals(r.user.id)) {
                shares.remove(id);
                out.add(sub(id, 0, "success"));
            } else {
                out.add(sub(id, NOT_FOUND, "share not found"));
            }
        }
        return with("subResponseList", out);
    }

    /** One result per id: 0 left, 404 not a share the caller has received. */
    private JSONObject exitShares(DriveServer.Req r) {
        JSONArray out = new JSONArray();
        for (Object o : ids(r.body())) {
            String id = String.valueOf(o);
            Share s = shares.get(id);
            if (s != null && isReceived(r, s)) {
                s.exited.add(r.user.id);
                out.add(sub(id, 0, "success"));
            } else {
                out.add(sub(id, NOT_FOUND, "received share not found"));
            }
        }
        return with("subResponseList", out);
    }

    private JSONObject modifyShare(DriveServer.Req r) {
        Share s = own(r, r.p("shareId"));
        JSONObject b = r.body();
        for (String k : new String[]{"comment", "expireTime", "extractCode"}) {
            if (b.get(k) != null) {
                s.link.put(k, b.getString(k));
            }
        }
        return with("shareLink", s.link.clone());
    }

    /** The files of a share the caller owns or has received. */
    private JSONObject shareFiles(DriveServer.Req r) {
        JSONObject b = r.body();
        String id = need(b, "shareId");
        Share s = shares.get(id);
        if (s == null || !(s.ownerId.equals(r.user.id) || isReceived(r, s))) {
            throw fail(NOT_FOUND, "share not found: " + id);
        }
        List<JSONObject> l = files(s);
        for (JSONObject f : l) {
            f.put("recycled", false);
        }
        JSONObject pageInfo = b.getJSONObject("pageInfo");
        JSONObject out = new JSONObject(true);
        out.put("files", page(l, pageInfo == null ? 0 : pageInfo.getIntValue("pageSize"),
                str(pageInfo, "pageCursor"), out, "nextCursor"));
        return out;
    }

    /**
     * Shares by me or received, oldest first (sortDirection 1 = newest first); displayName keeps
     * the shares with a file whose name contains it.
     */
    private JSONObject listShares(DriveServer.Req r, boolean received) {
        int size = r.qi("pageSize", 0);
        if (received && size < 1) {
            throw fail(BAD_REQUEST, "pageSize must be at least 1");
        }
        String name = r.q("displayName");
        List<JSONObject> l = new ArrayList<>();
        for (Share s : shares.values()) {
            if (received ? !isReceived(r, s) : !s.ownerId.equals(r.user.id)) {
                continue;
            }
            boolean named = name == null;
            for (JSONObject f : files(s)) {
                named |= f.getString("fileName").contains(name == null ? "" : name);
            }
            if (named) {
                JSONObject link = (JSONObject) s.link.clone();
                if (received) {
                    link.put("sharer", sharer(s));
                }
                l.add(link);
            }
        }
        if (r.qi("sortDirection", 0) == 1) {
            Collections.reverse(l);
        }
        JSONObject out = new JSONObject(true);
        out.put("shareLinks", page(l, size, r.q("pageCursor"), out, "nextCursor"));
        return out;
    }

    // ---- share folders ----

    private JSONObject folder(DriveServer.Req r, Object id) {
        JSONObject f = null;
        try {
            f = folders.get(Long.parseLong(String.valueOf(id)));
        } catch (NumberFormatException e) {
            throw fail(BAD_REQUEST, "bad shareFolderId: " + id);
        }
        if (f == null || !r.user.id.equals(f.getString("ownerId"))) {
            throw fail(NOT_FOUND, "share folder not found: " + id);
        }
        return f;
    }

    private static JSONObject view(JSONObject f) {
        JSONObject o = (JSONObject) f.clone();
        o.remove("ownerId");
        return o;
    }

    private JSONObject createFolder(DriveServer.Req r) {
        JSONObject f = new JSONObject(true);
        f.put("shareFolderId", ++folderSeq);
        f.put("name", need(r.body(), "name"));
        f.put("status", "normal");
        f.put("ownerId", r.user.id);
        f.put("createdTime", srv.stamp());
        folders.put(folderSeq, f);
        JSONObject out = view(f);
        out.put("shareFolder", view(f));
        return out;
    }

    private JSONObject renameFolder(DriveServer.Req r) {
        JSONObject b = r.body();
        JSONObject f = folder(r, b.get("shareFolderId"));
        f.put("name", need(b, "name"));
        return view(f);
    }

    private JSONObject deleteFolder(DriveServer.Req r) {
        JSONObject f = folder(r, r.body().get("shareFolderId"));
        folders.remove(f.getLongValue("shareFolderId"));
        return new JSONObject();
    }

    private JSONObject folderDetail(DriveServer.Req r) {
        JSONObject out = new JSONObject(true);
        out.put("total", 1);
        out.put("shareFolder", view(folder(r, r.p("shareFolderId"))));
        return out;
    }

    /** The caller's share folders; keyWord in the name, status equal; offset and limit (0 = all). */
    private JSONObject listFolders(DriveServer.Req r) {
        String key = r.q("keyWord");
        String status = r.q("status");
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject f : folders.values()) {
            if (r.user.id.equals(f.getString("ownerId")) && (key == null || f.getString("name").contains(key))
                    && (status == null || status.equals(f.getString("status")))) {
                l.add(view(f));
            }
        }
        JSONObject out = new JSONObject(true);
        out.put("total", l.size());
        out.put("folders", page(l, r.qi("limit", 0), r.q("offset"), new JSONObject(), "next"));
        return out;
    }
}
