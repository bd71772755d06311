// Stand-in for the cloud drive service, for tests and hand runs: an in-memory HTTP server (JDK
// com.sun.net.httpserver, fastjson) that answers the library's REST calls under both URL prefixes
// the request classes write, /<prefix>/ose/v1 and /<prefix>/cloudfileh5/v1 (the same handlers for
// both; any first segment is taken). This file holds the server (start, routing, envelope, token
// check), sign-in, users, spaces, the billing calls, operation reports and the read-only views
// tests use; DriveFiles, DriveBackup and DriveShares hold the other areas.
// Every reply is HTTP 200 with {"code":int,"msg":str,...}, code 0 = success, except a missing or
// unknown token (HTTP 401) and the raw part-upload and download URLs. State lives in plain maps,
// guarded by this object's monitor; nothing is persisted.
package stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiPredicate;
import java.util.function.BooleanSupplier;

public final class DriveServer {

    /** Error codes this server answers with (besides 0). */
    static final int BAD_REQUEST = 400, UNAUTHORIZED = 401, FORBIDDEN = 403, NOT_FOUND = 404,
            CONFLICT = 409, INTERNAL = 500, FOLDER_EXISTS = 13000405;

    private static final DateTimeFormatter ISO =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    private final HttpServer http;
    private final ExecutorService pool;
    private final List<Route> routes = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    final DriveFiles files = new DriveFiles(this);
    final DriveBackup backup = new DriveBackup(this);
    final DriveShares shares = new DriveShares(this);

    private final Map<String, User> usersByCode = new HashMap<>();
    final Map<String, User> usersById = new LinkedHashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final List<JSONObject> reports = new ArrayList<>();
    private long lastMillis;
    private long seq;
    private int userSeq;
    /** Test hook: sees each request (method, path) before it is served; may hold it; false drops it. */
    public volatile BiPredicate<String, String> gate;

    /** A signed-in user: one auth code, one container, any number of tokens. */
    static final class User {
        String id;
        String authCode;
        String containerId;
        JSONObject info;
    }

    /** One JSON call: path placeholders, query, body, caller. */
    static final class Req {
        String method;
        String path;
        final Map<String, String> params = new HashMap<>();
        Map<String, String> query;
        Headers headers;
        String rawBody;
        JSONObject body;
        User user;

        String p(String name) {
            return params.get(name);
        }

        /** A query value; absent, empty and the text "null" all give null. */
        String q(String name) {
            String v = query.get(name);
            return v == null || v.isEmpty() || "null".equals(v) ? null : v;
        }

        int qi(String name, int def) {
            String v = q(name);
            if (v == null) {
                return def;
            }
            try {
                return Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw fail(BAD_REQUEST, name + " is not a number: " + v);
            }
        }

        String header(String name) {
            return headers.getFirst(name);
        }

        /** The body as a JSON object; empty, "" and the text null give an empty object. */
        JSONObject body() {
            if (body == null) {
                String t = rawBody == null ? "" : rawBody.trim();
                if (t.isEmpty() || "null".equals(t)) {
                    body = new JSONObject();
                } else {
                    Object o;
                    try {
                        o = JSON.parse(t);
                    } catch (RuntimeException e) {
                        throw fail(BAD_REQUEST, "body is not JSON");
                    }
                    if (!(o instanceof JSONObject)) {
                        throw fail(BAD_REQUEST, "body is not a JSON object");
                    }
                    body = (JSONObject) o;
                }
            }
            return body;
        }
    }

    /** A failed call: its code and message go into the envelope. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg, null, false, false);
            this.code = code;
        }
    }

    static Fail fail(int code, String msg) {
        return new Fail(code, msg);
    }

    interface Handler {
        JSONObject handle(Req r);
    }

    private static final class Route {
        String method;
        String[] segs;
        int literals;
        Handler handler;
    }

    private DriveServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(16, task -> {
            Thread t = new Thread(task, "drive-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        on("POST", "/carrier/standard/user/auth", this::signIn);
        on("GET", "/space/{ownerId}", this::space);
        on("POST", "/space/batchGetSpace", this::batchGetSpace);
        on("GET", "/users/{userId}", this::getUser);
        on("PUT", "/users/{userId}", this::modifyUser);
        on("DELETE", "/users/{userId}", this::deleteUser);
        on("GET", "/userList", this::userList);
        on("GET", "/carrier/standard/packages", r -> with("data", new JSONArray()));
        on("GET", "/carrier/standard/packages/orders", r -> with("data", new JSONArray()));
        on("POST", "/carrier/users/notifyPackageExpire", r -> new JSONObject());
        on("POST", "/carrier/operation/reverseOrder", this::reverseOrder);
        on("POST", "/operation/report", this::report);
        files.routes();
        backup.routes();
        shares.routes();
    }

    /** Binds 127.0.0.1 (port 0 = any free port) and starts serving. */
    public static DriveServer start(int port) {
        try {
            DriveServer s = new DriveServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind port " + port, e);
        }
    }

    /** The base URL the app passes to CloudInstance.setHost. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Serves on args[0] (default 8080) until killed. */
    public static void main(String[] args) throws InterruptedException {
        DriveServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Drive server stand-in on " + s.url());
        new CountDownLatch(1).await();
    }

    // ---- read-only views for tests ----

    /** The container id of the user signed in with this auth code; null if none. */
    public synchronized String containerIdFor(String authCode) {
        User u = usersByCode.get(authCode);
        return u == null ? null : u.containerId;
    }

    /** Bytes of a completed file by container and path like "/Images/a.jpg"; null if absent. */
    public synchronized byte[] fileBytes(String containerId, String path) {
        return files.bytesAt(containerId, path);
    }

    /** The id of the folder or completed file at a path; null if absent. */
    public synchronized String fileIdAt(String containerId, String path) {
        return files.idAt(containerId, path);
    }

    /** Names of the folders and completed files in a folder ("/" = root), sorted; null if absent. */
    public synchronized List<String> childNames(String containerId, String folderPath) {
        return files.childNames(containerId, folderPath);
    }

    /** The pictureMetadata stored by updateMedia for the file at a path; null if none. */
    public synchronized JSONObject pictureMetadata(String containerId, String path) {
        return files.pictureMetadata(containerId, path);
    }

    /** How many PUTs the part-upload URLs have received, accepted or not. */
    public synchronized int partPutCount() {
        return files.partPuts;
    }

    /** All backup records: recordId, deviceId, moduleCode, status, properties, createTime. */
    public synchronized List<JSONObject> records() {
        return backup.records();
    }

    /** Ids of the files created for a record; null for an unknown record. */
    public synchronized List<String> recordFileIds(String recordId) {
        return backup.recordFileIds(recordId);
    }

    /** Ids of the backup locks currently held. */
    public synchronized Set<String> heldLockIds() {
        return backup.heldLockIds();
    }

    /**
     * Waits until the condition (over the views above) holds, checking it again after each JSON
     * call served, for calls the library makes after its callback; false after 60 s.
     */
    public synchronized boolean waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                return false;
            }
            wait(left);
        }
        return true;
    }

    /** Operation reports received, oldest first: pageId, eventId, userId, time. */
    public synchronized List<JSONObject> reports() {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : reports) {
            out.add((JSONObject) o.clone());
        }
        return out;
    }

    // ---- shared helpers ----

    void on(String method, String path, Handler handler) {
        Route r = new Route();
        r.method = method;
        r.segs = split(path);
        for (String s : r.segs) {
            if (!s.startsWith("{")) {
                r.literals++;
            }
        }
        r.handler = handler;
        routes.add(r);
    }

    /** A fixed-width ISO-8601 UTC time, strictly later than the one before. */
    String stamp() {
        long t = Math.max(System.currentTimeMillis(), lastMillis + 1);
        lastMillis = t;
        return ISO.format(Instant.ofEpochMilli(t));
    }

    String nextId(String prefix) {
        return prefix + (++seq);
    }

    String secret() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    static JSONObject with(String key, Object value) {
        JSONObject o = new JSONObject(true);
        o.put(key, value);
        return o;
    }

    static String str(JSONObject o, String key) {
        String v = o == null ? null : o.getString(key);
        return v == null || v.isEmpty() ? null : v;
    }

    static String need(JSONObject o, String key) {
        String v = str(o, key);
        if (v == null) {
            throw fail(BAD_REQUEST, key + " is required");
        }
        return v;
    }

    /** One page of a list: cursor = start offset as text, nextCursor "" at the end. */
    static <T> List<T> page(List<T> all, int size, String cursor, JSONObject out, String cursorKey) {
        int from = 0;
        if (cursor != null && !cursor.isEmpty() && !"null".equals(cursor)) {
            try {
                from = Integer.parseInt(cursor);
            } catch (NumberFormatException e) {
                throw fail(BAD_REQUEST, "bad cursor: " + cursor);
            }
        }
        if (from < 0) {
            throw fail(BAD_REQUEST, "cursor out of range: " + cursor);
        }
        from = Math.min(from, all.size());
        int to = size <= 0 ? all.size() : Math.min(all.size(), from + size);
        out.put(cursorKey, to < all.size() ? String.valueOf(to) : "");
        return new ArrayList<>(all.subList(from, to));
    }

    private static String[] split(String path) {
        List<String> l = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) {
                l.add(s);
            }
        }
        return l.toArray(new String[0]);
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] in = ex.getRequestBody().readAllBytes();
            BiPredicate<String, String> g = gate;
            if (g != null && !g.test(ex.getRequestMethod(), path)) {
                return; // closed in finally before any reply: the connection drops
            }
            if (path.startsWith("/upload/")) {
                int status = 200;
                JSONObject out;
                try {
                    synchronized (this) {
                        files.putPart(ex.getRequestMethod(), path.substring(8), in);
                    }
                    out = envelope(new JSONObject());
                } catch (Fail f) {
                    status = f.code >= 400 && f.code < 500 ? f.code : 500;
                    out = error(f.code, f.getMessage());
                }
                sendJson(ex, status, out);
            } else if (path.startsWith("/download/")) {
                byte[] bytes;
                try {
                    synchronized (this) {
                        bytes = files.download(ex.getRequestMethod(), path.substring(10));
                    }
                } catch (Fail f) {
                    sendJson(ex, f.code >= 400 && f.code < 500 ? f.code : 500, error(f.code, f.getMessage()));
                    return;
                }
                sendRange(ex, bytes);
            } else {
                serveJson(ex, path, new String(in, StandardCharsets.UTF_8));
            }
        } catch (Throwable t) {
            t.printStackTrace();
            try {
                sendJson(ex, 500, error(INTERNAL, String.valueOf(t)));
            } catch (IOException | RuntimeException ignored) {
                // headers may be out already
            }
        } finally {
            ex.close();
        }
    }

    private void serveJson(HttpExchange ex, String path, String body) throws IOException {
        // "/<prefix>/ose/v1/rest" or "/<prefix>/cloudfileh5/v1/rest" -> "/rest"
        String[] head = path.split("/", 5);
        String rest = head.length == 5 && head[1].length() > 0 && "v1".equals(head[3])
                && ("ose".equals(head[2]) || "cloudfileh5".equals(head[2])) ? "/" + head[4] : null;
        if (rest == null) {
            sendJson(ex, 200, error(NOT_FOUND, "no such endpoint: " + path));
            return;
        }
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = rest;
        r.headers = ex.getRequestHeaders();
        r.rawBody = body;
        r.query = parseQuery(ex.getRequestURI().getRawQuery());
        boolean signIn = "POST".equals(r.method) && "/carrier/standard/user/auth".equals(rest);
        JSONObject out;
        synchronized (this) {
            if (!signIn) {
                String token = r.header("Authorization");
                r.user = token == null ? null : usersByToken.get(token);
                if (r.user == null) {
                    out = error(UNAUTHORIZED, "unauthorized");
                    sendJson(ex, 401, out);
                    return;
                }
            }
            out = dispatch(r);
            notifyAll();
        }
        sendJson(ex, 200, out);
    }

    private JSONObject dispatch(Req r) {
        String[] segs = split(r.path);
        Route best = null;
        for (Route route : routes) {
            if (!route.method.equals(r.method) || route.segs.length != segs.length) {
                continue;
            }
            boolean match = true;
            for (int i = 0; i < segs.length && match; i++) {
                match = route.segs[i].startsWith("{") || route.segs[i].equals(segs[i]);
            }
            if (match && (best == null || route.literals > best.literals)) {
                best = route;
            }
        }
        if (best == null) {
            return error(NOT_FOUND, "no such endpoint: " + r.method + " " + r.path);
        }
        for (int i = 0; i < segs.length; i++) {
            if (best.segs[i].startsWith("{")) {
                r.params.put(best.segs[i].substring(1, best.segs[i].length() - 1), segs[i]);
            }
        }
        try {
            return envelope(best.handler.handle(r));
        } catch (Fail f) {
            return error(f.code, f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            return error(INTERNAL, String.valueOf(e));
        }
    }

    private static JSONObject envelope(JSONObject payload) {
        JSONObject o = new JSONObject(true);
        o.put("code", 0);
        o.put("msg", "success");
        o.putAll(payload);
        return o;
    }

    private static JSONObject error(int code, String msg) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("msg", msg);
        return o;
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return q;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(decode(k), decode(v));
        }
        return q;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private static void sendJson(HttpExchange ex, int status, JSONObject obj) throws IOException {
        byte[] out = JSON.toJSONString(obj, SerializerFeature.DisableCircularReferenceDetect)
                .getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Serves bytes, honouring "Range: bytes=N-" / "bytes=N-M" / "bytes=-N"; always with Content-Length. */
    private static void sendRange(HttpExchange ex, byte[] bytes) throws IOException {
        long len = bytes.length;
        long start = 0;
        long end = len - 1;
        int status = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        Headers h = ex.getResponseHeaders();
        h.set("Content-Type", "application/octet-stream");
        h.set("Accept-Ranges", "bytes");
        if (range != null && range.startsWith("bytes=") && len > 0) {
            String spec = range.substring(6).trim();
            int dash = spec.indexOf('-');
            boolean ok = dash >= 0 && !spec.contains(",");
            try {
                if (ok && dash == 0) {
                    start = Math.max(0, len - Long.parseLong(spec.substring(1)));
                } else if (ok) {
                    start = Long.parseLong(spec.substring(0, dash));
                    if (dash < spec.length() - 1) {
                        end = Math.min(end, Long.parseLong(spec.substring(dash + 1)));
                    }
                }
            } catch (NumberFormatException e) {
                ok = false;
            }
            if (!ok || start >= len || start > end) {
                h.set("Content-Range", "bytes */" + len);
                ex.sendResponseHeaders(416, -1);
                return;
            }
            status = 206;
            h.set("Content-Range", "bytes " + start + "-" + end + "/" + len);
        }
        long count = len == 0 ? 0 : end - start + 1;
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, count == 0 || head ? -1 : count);
        if (count > 0 && !head) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes, (int) start, (int) count);
            }
        }
    }

    // ---- sign-in, users, spaces ----

    private JSONObject signIn(Req r) {
        String code = need(r.body(), "authCode");
        User u = usersByCode.get(code);
        if (u == null) {
            u = new User();
            u.id = String.valueOf(100000 + (++userSeq));
            u.authCode = code;
            u.containerId = "C" + u.id;
            u.info = new JSONObject(true);
            u.info.put("carrierUserId", u.id);
            u.info.put("carrierUserName", "user" + u.id);
            u.info.put("carrierUserGrade", "0");
            u.info.put("carrierUserStatus", "1");
            u.info.put("carrierMobile", "");
            u.info.put("carrierPayType", "0");
            usersByCode.put(code, u);
            usersById.put(u.id, u);
            files.newContainer(u);
        }
        String token = "tk" + secret();
        usersByToken.put(token, u);
        JSONObject out = new JSONObject(true);
        out.put("accessToken", token);
        out.put("innerUserId", u.id);
        out.put("data", u.info.clone());
        return out;
    }

    private User user(String id) {
        User u = id == null ? null : usersById.get(id);
        if (u == null) {
            throw fail(NOT_FOUND, "user not found: " + id);
        }
        return u;
    }

    private static JSONObject spaceInfo(User u, String type) {
        JSONObject o = new JSONObject(true);
        o.put("ownerId", u.id);
        o.put("type", type);
        o.put("containerId", u.containerId);
        return o;
    }

    private JSONObject space(Req r) {
        User u = user(r.p("ownerId"));
        String type = r.q("type");
        if (type == null) {
            throw fail(BAD_REQUEST, "type is required");
        }
        String containerId = r.q("containerId");
        if (containerId != null && !containerId.equals(u.containerId)) {
            throw fail(NOT_FOUND, "container not found: " + containerId);
        }
        return with("data", spaceInfo(u, type));
    }

    private JSONObject batchGetSpace(Req r) {
        JSONArray list = r.body().getJSONArray("batchGetSpaceReq");
        if (list == null || list.isEmpty()) {
            throw fail(BAD_REQUEST, "batchGetSpaceReq is required");
        }
        JSONArray out = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            JSONObject q = list.getJSONObject(i);
            User u = usersById.get(str(q, "ownerId"));
            JSONObject one = new JSONObject(true);
            if (u == null) {
                one.put("code", NOT_FOUND);
                one.put("msg", "user not found: " + str(q, "ownerId"));
            } else {
                one.put("code", 0);
                one.put("msg", "success");
                one.put("data", spaceInfo(u, str(q, "type") == null ? "1" : str(q, "type")));
            }
            out.add(one);
        }
        return with("batchGetSpaceResponse", out);
    }

    private JSONObject getUser(Req r) {
        return with("data", user(r.p("userId")).info.clone());
    }

    private JSONObject userList(Req r) {
        if (r.q("offset") == null && r.q("limit") == null) {
            throw fail(BAD_REQUEST, "offset and limit are required");
        }
        String key = r.q("keyWord");
        List<JSONObject> all = new ArrayList<>();
        for (User u : usersById.values()) {
            String name = u.info.getString("carrierUserName");
            if (key == null || u.id.contains(key) || (name != null && name.contains(key))) {
                all.add((JSONObject) u.info.clone());
            }
        }
        JSONObject out = new JSONObject(true);
        out.put("total", all.size());
        out.put("data", page(all, r.qi("limit", 0), r.q("offset"), new JSONObject(), "next"));
        return out;
    }

    private JSONObject modifyUser(Req r) {
        User u = user(r.p("userId"));
        JSONObject b = r.body();
        if (b.isEmpty()) {
            throw fail(BAD_REQUEST, "userBaseInfo is required");
        }
        for (Map.Entry<String, Object> e : b.entrySet()) {
            if (!"carrierUserId".equals(e.getKey()) && e.getValue() != null) {
                u.info.put(e.getKey(), e.getValue());
            }
        }
        return new JSONObject();
    }

    private JSONObject deleteUser(Req r) {
        User u = user(r.p("userId"));
        usersById.remove(u.id);
        usersByCode.remove(u.authCode);
        for (Iterator<User> it = usersByToken.values().iterator(); it.hasNext(); ) {
            if (it.next() == u) {
                it.remove();
            }
        }
        files.dropContainer(u.containerId);
        return new JSONObject();
    }

    // ---- billing and reports ----

    /** An account without a paid package: no operation can be carried out. */
    private JSONObject reverseOrder(Req r) {
        JSONObject b = r.body();
        JSONArray ops = b.getJSONArray("operationList");
        if (ops == null || ops.isEmpty()) {
            throw fail(BAD_REQUEST, "operationList is required");
        }
        JSONArray results = new JSONArray();
        for (int i = 0; i < ops.size(); i++) {
            JSONObject op = ops.getJSONObject(i);
            JSONObject res = new JSONObject(true);
            res.put("operationSN", str(op, "operationSN"));
            res.put("carrierUserId", str(op, "carrierUserId"));
            res.put("resultCode", NOT_FOUND);
            res.put("resultDesc", "not done: the account has no paid package");
            results.add(res);
        }
        JSONObject batch = new JSONObject(true);
        batch.put("batchSN", str(b, "batchSN"));
        batch.put("operationList", results);
        JSONArray data = new JSONArray();
        data.add(batch);
        return with("data", data);
    }

    private JSONObject report(Req r) {
        JSONObject b = r.body();
        if (str(b, "pageId") == null && str(b, "eventId") == null) {
            throw fail(BAD_REQUEST, "pageId or eventId is required");
        }
        JSONObject e = new JSONObject(true);
        e.put("pageId", str(b, "pageId"));
        e.put("eventId", str(b, "eventId"));
        e.put("userId", r.user.id);
        e.put("time", stamp());
        reports.add(e);
        return new JSONObject();
    }
}
