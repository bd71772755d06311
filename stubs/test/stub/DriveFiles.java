// Stand-in for the cloud drive service, for tests and hand runs: the file side of DriveServer.
// One container per user holds a tree of folders and files (root parent ""), with real bytes:
// folders, multipart upload (create, PUT of each part to its own URL, complete; rapid upload of a
// sha256 already stored), download links that honour Range, list, search, path, statsDir, rename,
// picture metadata, recently accessed files, stars, the folder-sync change log and walk, albums
// and the jobs table. Called only under DriveServer's monitor.
package stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static stub.DriveServer.BAD_REQUEST;
import static stub.DriveServer.CONFLICT;
import static stub.DriveServer.FOLDER_EXISTS;
import static stub.DriveServer.NOT_FOUND;
import static stub.DriveServer.fail;
import static stub.DriveServer.need;
import static stub.DriveServer.page;
import static stub.DriveServer.str;
import static stub.DriveServer.with;

final class DriveFiles {

    /** Job states: jobs stay running on this server until cancelled. */
    static final int JOB_RUNNING = 0, JOB_CANCELLED = 3;

    private final DriveServer srv;
    private final Map<String, Container> containers = new HashMap<>();
    /** upload key -> {containerId, fileId, partNumber} */
    private final Map<String, String[]> uploadKeys = new HashMap<>();
    /** download key -> {containerId, fileId} */
    private final Map<String, String[]> downloadKeys = new HashMap<>();
    private final Map<String, JSONObject> syncDirs = new LinkedHashMap<>();
    private final Map<String, Album> albums = new LinkedHashMap<>();
    private final Map<String, JSONObject> jobs = new LinkedHashMap<>();
    int partPuts;

    static final class Node {
        String id;
        String name;
        String parent;
        boolean dir;
        boolean hidden;
        boolean complete;
        boolean starred;
        String fileType;
        String mimeType;
        String sha256;
        String createdTime;
        String editedTime;
        String accessTime;
        String downloadKey;
        long size;
        byte[] bytes;
        JSONObject picture;
        JSONObject video;
        final TreeMap<Integer, Part> parts = new TreeMap<>();
    }

    static final class Part {
        long offset;
        long size;
        byte[] bytes;
    }

    static final class Container {
        String id;
        String ownerId;
        final Map<String, Node> nodes = new LinkedHashMap<>();
        final List<JSONObject> changes = new ArrayList<>();
    }

    static final class Album {
        String ownerId;
        JSONObject info;
        final List<JSONObject> content = new ArrayList<>();
    }

    DriveFiles(DriveServer srv) {
        this.srv = srv;
    }

    void routes() {
        srv.on("POST", "/directory", this::createDirectory);
        srv.on("POST", "/files/create", r -> createFile(container(r, str(r.body(), "containerId")), r.body()));
        srv.on("POST", "/files/complete", this::complete);
        srv.on("POST", "/files/multipart/uploadUrl", this::uploadUrl);
        srv.on("POST", "/files/search", this::search);
        srv.on("POST", "/files/download", this::downloadUrls);
        srv.on("POST", "/files/batch/updateMedia", this::updateMedia);
        srv.on("POST", "/files/rename/{fileId}", this::rename);
        srv.on("POST", "/files/{fileId}/detail", this::detail);
        srv.on("POST", "/files/{type}", this::list);
        srv.on("GET", "/files/path", this::path);
        srv.on("GET", "/files/statsDir", this::statsDir);
        srv.on("GET", "/files/preview/{fileId}/link", this::previewLink);
        srv.on("GET", "/access", this::access);
        srv.on("GET", "/star/files", this::starFiles);
        srv.on("POST", "/star/batch", this::starBatch);
        srv.on("POST", "/syncDir/create", this::createSyncDir);
        srv.on("POST", "/syncDir/close", this::closeSyncDir);
        srv.on("POST", "/syncDir/getStartCursor", this::startCursor);
        srv.on("POST", "/syncDir/listChange", this::listChange);
        srv.on("POST", "/file/walkFile", this::walkFile);
        srv.on("POST", "/album/create", this::createAlbum);
        srv.on("POST", "/{albumId}/update", this::updateAlbum);
        srv.on("DELETE", "/album/{albumId}", this::deleteAlbum);
        srv.on("GET", "/album/list", this::listAlbums);
        srv.on("GET", "/album/{albumId}/list", this::listAlbumContent);
        srv.on("POST", "/album/{albumId}/add", this::addAlbumContent);
        srv.on("DELETE", "/{albumId}/batchDelete", this::deleteAlbumContent);
        srv.on("POST", "/jobs", this::createJob);
        srv.on("GET", "/jobs", this::listJobs);
        srv.on("POST", "/cancel", this::cancelJob);
        srv.on("GET", "/{jobId}", this::jobDetail);
    }

    // ---- containers and the tree ----

    void newContainer(DriveServer.User u) {
        Container c = new Container();
        c.id = u.containerId;
        c.ownerId = u.id;
        containers.put(c.id, c);
    }

    void dropContainer(String id) {
        containers.remove(id);
    }

    /** The caller's container; a containerId that is not the caller's is refused. */
    Container container(DriveServer.Req r, String requested) {
        Container c = containers.get(r.user.containerId);
        if (c == null || (requested != null && !requested.isEmpty() && !requested.equals(c.id))) {
            throw fail(NOT_FOUND, "container not found: " + requested);
        }
        return c;
    }

    /** Folders and completed files; an unfinished upload is not visible. */
    private static boolean visible(Node n) {
        return n != null && (n.dir || n.complete);
    }

    private static Node node(Container c, String id) {
        Node n = id == null ? null : c.nodes.get(id);
        if (!visible(n)) {
            throw fail(NOT_FOUND, "file not found: " + id);
        }
        return n;
    }

    /** A file, finished or not: the upload calls reach unfinished ones too. */
    private static Node upload(Container c, String id) {
        Node n = c.nodes.get(id);
        if (n == null || n.dir) {
            throw fail(NOT_FOUND, "file not found: " + id);
        }
        return n;
    }

    /** Checks a folder id ("" or null = root) and returns it as stored ("" for root). */
    private static String folder(Container c, String id) {
        if (id == null || id.isEmpty()) {
            return "";
        }
        Node n = c.nodes.get(id);
        if (!visible(n)) {
            throw fail(NOT_FOUND, "folder not found: " + id);
        }
        if (!n.dir) {
            throw fail(BAD_REQUEST, "not a folder: " + id);
        }
        return id;
    }

    private static String firstParent(JSONObject b) {
        JSONArray p = b.getJSONArray("parentFolder");
        return p == null || p.isEmpty() || p.getString(0) == null ? "" : p.getString(0);
    }

    private static List<Node> children(Container c, String parent) {
        List<Node> l = new ArrayList<>();
        for (Node n : c.nodes.values()) {
            if (visible(n) && n.parent.equals(parent)) {
                l.add(n);
            }
        }
        return l;
    }

    private static Node child(Container c, String parent, String name) {
        for (Node n : children(c, parent)) {
            if (n.name.equals(name)) {
                return n;
            }
        }
        return null;
    }

    /** All visible nodes below a folder, breadth first. */
    private static List<Node> subtree(Container c, String parent) {
        List<Node> out = new ArrayList<>();
        List<String> queue = new ArrayList<>();
        queue.add(parent);
        for (int i = 0; i < queue.size(); i++) {
            for (Node n : children(c, queue.get(i))) {
                out.add(n);
                if (n.dir) {
                    queue.add(n.id);
                }
            }
        }
        return out;
    }

    private static String validName(String name) {
        if (name == null || name.trim().isEmpty() || name.contains("/") || ".".equals(name) || "..".equals(name)) {
            throw fail(BAD_REQUEST, "invalid fileName: " + name);
        }
        return name;
    }

    /** "a.jpg" -> "a (1).jpg", the first name free in the folder. */
    private static String freeName(Container c, String parent, String name) {
        int dot = name.lastIndexOf('.');
        String stem = dot > 0 ? name.substring(0, dot) : name;
        String ext = dot > 0 ? name.substring(dot) : "";
        for (int i = 1; ; i++) {
            String candidate = stem + " (" + i + ")" + ext;
            if (child(c, parent, candidate) == null) {
                return candidate;
            }
        }
    }

    private static String sha256(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(data)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String lower(String s) {
        return s == null || s.isEmpty() ? null : s.toLowerCase();
    }

    private Node newNode(Container c, String parent, String name) {
        Node n = new Node();
        n.id = srv.nextId("F");
        n.parent = parent;
        n.name = name;
        n.createdTime = srv.stamp();
        n.editedTime = n.createdTime;
        c.nodes.put(n.id, n);
        return n;
    }

    private static List<String> one(String s) {
        List<String> l = new ArrayList<>();
        l.add(s);
        return l;
    }

    /** File metadata as the file beans spell it (BaseFileBean, FileListMetadata, foldersync.File). */
    private JSONObject meta(Container c, Node n) {
        JSONObject m = new JSONObject(true);
        m.put("id", n.id);
        m.put("fileName", n.name);
        m.put("fileType", n.fileType);
        m.put("mimeType", n.mimeType);
        m.put("size", n.size);
        if (n.sha256 != null) {
            m.put("sha256", n.sha256);
        }
        m.put("parentFolder", one(n.parent));
        m.put("containers", one(c.id));
        m.put("category", n.dir ? "folder" : "file");
        m.put("createdTime", n.createdTime);
        m.put("editedTime", n.editedTime);
        m.put("hidden", n.hidden);
        m.put("favorite", n.starred);
        if (n.picture != null) {
            m.put("pictureMetadata", n.picture.clone());
        }
        if (n.video != null) {
            m.put("videoMetadata", n.video.clone());
        }
        return m;
    }

    private JSONObject downloadLink(Container c, Node n) {
        if (n.downloadKey == null) {
            n.downloadKey = srv.secret();
            downloadKeys.put(n.downloadKey, new String[]{c.id, n.id});
        }
        JSONObject l = new JSONObject(true);
        l.put("usage", "content");
        l.put("downloadLink", srv.url() + "/download/" + n.downloadKey);
        l.put("version", 0);
        return l;
    }

    private void change(Container c, String type, Node n) {
        JSONObject e = new JSONObject(true);
        e.put("changeType", type);
        e.put("fileInfo", meta(c, n));
        e.put("extInfo", with("idPath", idPath(c, n)));
        c.changes.add(e);
    }

    private static String idPath(Container c, Node n) {
        StringBuilder sb = new StringBuilder();
        for (Node x = n; x != null; x = x.parent.isEmpty() ? null : c.nodes.get(x.parent)) {
            sb.insert(0, "/" + x.id);
        }
        return sb.toString();
    }

    private static String namePath(Container c, Node n) {
        StringBuilder sb = new StringBuilder();
        for (Node x = n; x != null; x = x.parent.isEmpty() ? null : c.nodes.get(x.parent)) {
            sb.insert(0, "/" + x.name);
        }
        return sb.toString();
    }

    private static void sort(List<Node> l, JSONObject sortInfo) {
        int type = sortInfo == null ? 0 : sortInfo.getIntValue("sortType");
        int dir = sortInfo == null ? 0 : sortInfo.getIntValue("sortDirection");
        sort(l, type, dir);
    }

    /** sortType 1 = edited time, 2 = size, else name; sortDirection 1 = descending. */
    private static void sort(List<Node> l, int type, int dir) {
        Comparator<Node> cmp = type == 1 ? Comparator.comparing((Node n) -> n.editedTime)
                : type == 2 ? Comparator.comparingLong((Node n) -> n.size)
                : Comparator.comparing((Node n) -> n.name);
        l.sort(dir == 1 ? cmp.reversed() : cmp);
    }

    // ---- folders and uploads ----

    private JSONObject createDirectory(DriveServer.Req r) {
        JSONObject b = r.body();
        Container c = container(r, str(b, "containerId"));
        String name = validName(str(b, "fileName"));
        String parent = folder(c, firstParent(b));
        Node same = child(c, parent, name);
        if (same != null && same.dir) {
            JSONObject out = new JSONObject(true);
            out.put("code", FOLDER_EXISTS);
            out.put("msg", "folder already exists");
            out.put("existFileId", same.id);
            return out;
        }
        if (same != null) {
            throw fail(CONFLICT, "a file of that name exists: " + name);
        }
        Node n = newNode(c, parent, name);
        n.dir = true;
        n.complete = true;
        n.hidden = b.getBooleanValue("hidden");
        n.fileType = str(b, "fileType") == null ? "10" : str(b, "fileType");
        n.accessTime = n.createdTime;
        change(c, "create", n);
        return meta(c, n);
    }

    /** files/create and the backup record file: a new pending file with one upload URL per part. */
    JSONObject createFile(Container c, JSONObject b) {
        String name = validName(str(b, "fileName"));
        String parent = folder(c, firstParent(b));
        long length = b.getLongValue("length");
        if (length < 0) {
            throw fail(BAD_REQUEST, "invalid length: " + length);
        }
        String sha = lower(str(b, "sha256"));
        JSONObject out = new JSONObject(true);
        Node same = child(c, parent, name);
        if (same != null && same.dir) {
            throw fail(CONFLICT, "a folder of that name exists: " + name);
        }
        if (same != null && sha != null && sha.equals(same.sha256)) {
            same.accessTime = srv.stamp();
            out.put("fileId", same.id);
            out.put("existFileId", same.id);
            out.put("rapidUpload", false);
            out.put("exist", true);
            out.put("multiParts", new JSONArray());
            return out;
        }
        Node stored = null;
        for (Node n : c.nodes.values()) {
            if (sha != null && n.complete && !n.dir && sha.equals(n.sha256)) {
                stored = n;
                break;
            }
        }
        // A new upload of a name supersedes an unfinished one in the same folder.
        c.nodes.values().removeIf(x -> !x.dir && !x.complete && x.parent.equals(parent) && x.name.equals(name));
        Node n = newNode(c, parent, same == null ? name : freeName(c, parent, name));
        n.hidden = b.getBooleanValue("hidden");
        n.fileType = str(b, "fileType");
        n.mimeType = str(b, "mimeType") == null ? "application/octet-stream" : str(b, "mimeType");
        n.size = length;
        n.sha256 = sha;
        n.accessTime = n.createdTime;
        if (stored != null) {
            n.bytes = stored.bytes;
            n.size = stored.bytes.length;
            n.complete = true;
            change(c, "create", n);
            out.put("fileId", n.id);
            out.put("rapidUpload", true);
            out.put("exist", false);
            out.put("multiParts", new JSONArray());
            return out;
        }
        JSONArray mp = b.getJSONArray("multiParts");
        List<long[]> ranges = new ArrayList<>();
        for (int i = 0; mp != null && i < mp.size(); i++) {
            JSONObject p = mp.getJSONObject(i);
            int num = p.getIntValue("partNumber");
            Part part = new Part();
            part.offset = p.getLongValue("partOffset");
            part.size = p.getLongValue("partSize");
            if (part.size < 0 || n.parts.put(num, part) != null) {
                c.nodes.remove(n.id);
                throw fail(BAD_REQUEST, "invalid or repeated part " + num);
            }
            ranges.add(new long[]{part.offset, part.size});
        }
        ranges.sort(Comparator.comparingLong(x -> x[0]));
        long expected = 0;
        for (long[] x : ranges) {
            if (x[0] != expected) {
                break;
            }
            expected += x[1];
        }
        if (expected != length || ranges.size() != n.parts.size()) {
            c.nodes.remove(n.id);
            throw fail(BAD_REQUEST, "multiParts do not cover the file's " + length + " bytes");
        }
        out.put("fileId", n.id);
        out.put("rapidUpload", false);
        out.put("exist", false);
        out.put("multiParts", partUrls(c, n, new ArrayList<>(n.parts.keySet())));
        return out;
    }

    private JSONArray partUrls(Container c, Node n, List<Integer> numbers) {
        JSONArray out = new JSONArray();
        for (int num : numbers) {
            Part p = n.parts.get(num);
            String key = srv.secret();
            uploadKeys.put(key, new String[]{c.id, n.id, String.valueOf(num)});
            JSONObject o = new JSONObject(true);
            o.put("partNumber", num);
            o.put("partOffset", p.offset);
            o.put("partSize", p.size);
            o.put("uploadUrl", srv.url() + "/upload/" + key);
            out.add(o);
        }
        return out;
    }

    /** PUT of one part to its upload URL; the URL alone authorises it. */
    void putPart(String method, String key, byte[] data) {
        if (!"PUT".equals(method)) {
            throw fail(DriveServer.BAD_REQUEST, "upload URLs take PUT");
        }
        partPuts++;
        String[] k = uploadKeys.get(key);
        Container c = k == null ? null : containers.get(k[0]);
        Node n = c == null ? null : c.nodes.get(k[1]);
        if (n == null) {
            throw fail(NOT_FOUND, "unknown upload URL");
        }
        if (n.complete) {
            throw fail(CONFLICT, "file already complete");
        }
        Part p = n.parts.get(Integer.parseInt(k[2]));
        if (data.length != p.size) {
            throw fail(BAD_REQUEST, "part " + k[2] + " needs " + p.size + " bytes, got " + data.length);
        }
        p.bytes = data;
    }

    private JSONObject complete(DriveServer.Req r) {
        JSONObject b = r.body();
        Container c = container(r, str(b, "containerId"));
        Node n = upload(c, need(b, "fileId"));
        if (!n.complete) {
            List<Integer> missing = new ArrayList<>();
            for (Map.Entry<Integer, Part> e : n.parts.entrySet()) {
                if (e.getValue().bytes == null) {
                    missing.add(e.getKey());
                }
            }
            if (!missing.isEmpty()) {
                throw fail(CONFLICT, "parts not uploaded: " + missing);
            }
            byte[] all = new byte[(int) n.size];
            for (Part p : n.parts.values()) {
                System.arraycopy(p.bytes, 0, all, (int) p.offset, p.bytes.length);
            }
            String actual = sha256(all);
            if (n.sha256 != null && !n.sha256.equals(actual)) {
                throw fail(CONFLICT, "content does not match the sha256 given at create");
            }
            String given = lower(str(b, "sha256"));
            if (given == null && n.sha256 != null) {
                throw fail(BAD_REQUEST, "sha256 is required: the file was created with one");
            }
            if (given != null && !given.equals(actual)) {
                throw fail(BAD_REQUEST, "sha256 does not match the content");
            }
            if (child(c, n.parent, n.name) != null) {
                n.name = freeName(c, n.parent, n.name);
            }
            n.bytes = all;
            n.sha256 = actual;
            n.complete = true;
            n.parts.clear();
            n.editedTime = srv.stamp();
            n.accessTime = n.editedTime;
            uploadKeys.values().removeIf(k -> k[1].equals(n.id));
            change(c, "create", n);
        }
        return meta(c, n);
    }

    private JSONObject uploadUrl(DriveServer.Req r) {
        JSONObject b = r.body();
        Container c = container(r, str(b, "containerId"));
        Node n = upload(c, need(b, "fileId"));
        if (n.complete) {
            throw fail(CONFLICT, "file already complete: " + n.id);
        }
        JSONArray mp = b.getJSONArray("multiParts");
        List<Integer> numbers = new ArrayList<>();
        for (int i = 0; mp != null && i < mp.size(); i++) {
            JSONObject p = mp.getJSONObject(i);
            int num = p.getIntValue("partNumber");
            Part part = n.parts.get(num);
            if (part == null || (p.containsKey("partOffset") && p.getLongValue("partOffset") != part.offset)
                    || (p.containsKey("partSize") && p.getLongValue("partSize") != part.size)) {
                throw fail(BAD_REQUEST, "no such part: " + num);
            }
            numbers.add(num);
        }
        JSONObject out = new JSONObject(true);
        out.put("fileId", n.id);
        out.put("multiParts", partUrls(c, n, numbers));
        return out;
    }

    /** GET of a download link: the bytes of a completed file. */
    byte[] download(String method, String key) {
        if (!"GET".equals(method) && !"HEAD".equals(method)) {
            throw fail(BAD_REQUEST, "download links take GET");
        }
        String[] k = downloadKeys.get(key);
        Container c = k == null ? null : containers.get(k[0]);
        Node n = c == null ? null : c.nodes.get(k[1]);
        if (n == null || !n.complete) {
            throw fail(NOT_FOUND, "unknown download link");
        }
        n.accessTime = srv.stamp();
        return n.bytes;
    }

    // ---- reading the tree ----

    private JSONObject detail(DriveServer.Req r) {
        JSONObject b = r.body();
        Container c = container(r, str(b, "containerId"));
        Node n = node(c, r.p("fileId"));
        n.accessTime = srv.stamp();
        JSONObject out = meta(c, n);
        JSONArray links = new JSONArray();
        if (!n.dir) {
            links.add(downloadLink(c, n));
        }
        out.put("downloadLinks", links);
        return out;
    }

    private JSONObject list(DriveServer.Req r) {
        JSONObject b = r.body();
        Container c = container(r, str(b, "containerId"));
        String parent = folder(c, str(b, "parentFileId"));
        List<Node> l = new ArrayList<>();
        String fileType = str(b, "fileType");
        for (Node n : children(c, parent)) {
            if ((b.getBooleanValue("hidden") || !n.hidden) && (fileType == null || fileType.equals(n.fileType))) {
                l.add(n);
            }
        }
        sort(l, b.getJSONObject("sortInfo"));
        return listReply(c, l, b.getJSONObject("pageInfo"), r.p("type"));
    }

    private JSONObject listReply(Container c, List<Node> l, JSONObject pageInfo, String category) {
        JSONObject out = new JSONObject(true);
        JSONArray files = new JSONArray();
        for (Node n : page(l, pageInfo == null ? 0 : pageInfo.getIntValue("pageSize"),
                str(pageInfo, "pageCursor"), out, "nextCursor")) {
            files.add(meta(c, n));
        }
        out.put("files", files);
        out.put("category", category);
        out.put("searchCompleted", true);
        return out;
    }

    /** Name contains keyWord (any case); under filter.parentFolder (all depths if recursived), else anywhere. */
    private JSONObject search(DriveServer.Req r) {
        JSONObject b = r.body();
        JSONObject f = b.getJSONObject("filter") == null ? new JSONObject() : b.getJSONObject("filter");
        Container c = container(r, str(f, "containerId"));
        String parent = folder(c, str(f, "parentFolder"));
        List<Node> scope = parent.isEmpty() || b.getBooleanValue("recursived") ? subtree(c, parent) : children(c, parent);
        String key = str(f, "keyWord") == null ? null : str(f, "keyWord").toLowerCase();
        String fileType = str(f, "fileType");
        List<Node> l = new ArrayList<>();
        for (Node n : scope) {
            if (!b.getBooleanValue("recycled") && (key == null || n.name.toLowerCase().contains(key))
                    && (fileType == null || fileType.equals(n.fileType))) {
                l.add(n);
            }
        }
        sort(l, b.getJSONObject("sortInfo"));
        return listReply(c, l, b.getJSONObject("pageInfo"), "search");
    }

    private JSONObject path(DriveServer.Req r) {
        Container c = container(r, r.q("containerId"));
        String id = r.q("fileId");
        if (id == null) {
            throw fail(BAD_REQUEST, "fileId is required");
        }
        Node n = node(c, id);
        JSONObject out = new JSONObject(true);
        out.put("fileIdPath", idPath(c, n));
        out.put("namePath", namePath(c, n));
        return out;
    }

    private JSONObject statsDir(DriveServer.Req r) {
        Container c = container(r, r.q("containerId"));
        String id = folder(c, r.q("fileId"));
        boolean recursive = !"false".equals(r.q("recursive"));
        long total = 0;
        int dirs = 0;
        int files = 0;
        for (Node n : recursive ? subtree(c, id) : children(c, id)) {
            if (n.dir) {
                dirs++;
            } else {
                files++;
                total += n.size;
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("totalSize", String.valueOf(total));
        data.put("subDirCount", String.valueOf(dirs));
        data.put("subFileCount", String.valueOf(files));
        return with("data", data);
    }

    private JSONObject rename(DriveServer.Req r) {
        JSONObject b = r.body();
        Container c = container(r, str(b, "containerId"));
        Node n = node(c, r.p("fileId"));
        String name = validName(str(b, "fileName"));
        Node same = child(c, n.parent, name);
        if (same != null && same != n) {
            throw fail(CONFLICT, "name already used in that folder: " + name);
        }
        n.name = name;
        n.editedTime = srv.stamp();
        n.accessTime = n.editedTime;
        change(c, "rename", n);
        return meta(c, n);
    }

    private JSONObject updateMedia(DriveServer.Req r) {
        JSONObject b = r.body();
        Container c = container(r, str(b, "containerId"));
        JSONArray list = b.getJSONArray("batchReq");
        if (list == null || list.isEmpty()) {
            throw fail(BAD_REQUEST, "batchReq is required");
        }
        List<String> missing = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            JSONObject one = list.getJSONObject(i);
            Node n = c.nodes.get(str(one, "id"));
            if (!visible(n) || n.dir) {
                missing.add(str(one, "id"));
                continue;
            }
            if (one.getJSONObject("pictureMetadata") != null) {
                n.picture = (JSONObject) one.getJSONObject("pictureMetadata").clone();
            }
            if (one.getJSONObject("videoMetadata") != null) {
                n.video = (JSONObject) one.getJSONObject("videoMetadata").clone();
            }
        }
        if (!missing.isEmpty()) {
            throw fail(NOT_FOUND, "files not found (the others were updated): " + missing);
        }
        return new JSONObject();
    }

    /** Download links for the listed files; batchCode 0 when all were found, else 1 (found ones listed). */
    private JSONObject downloadUrls(DriveServer.Req r) {
        JSONArray list = r.body().getJSONArray("files");
        if (list == null || list.isEmpty()) {
            throw fail(BAD_REQUEST, "files is required");
        }
        Container c = container(r, null);
        JSONArray downloads = new JSONArray();
        int batchCode = 0;
        for (int i = 0; i < list.size(); i++) {
            JSONObject one = list.getJSONObject(i);
            Node n = c.nodes.get(str(one, "fileId"));
            String ctr = str(one, "containerId");
            if (!visible(n) || n.dir || (ctr != null && !ctr.equals(c.id))) {
                batchCode = 1;
                continue;
            }
            n.accessTime = srv.stamp();
            JSONObject d = new JSONObject(true);
            d.put("fileId", n.id);
            JSONArray links = new JSONArray();
            links.add(downloadLink(c, n));
            d.put("downloadLinks", links);
            downloads.add(d);
        }
        JSONObject out = new JSONObject(true);
        out.put("batchCode", batchCode);
        out.put("downloads", downloads);
        return out;
    }

    private JSONObject previewLink(DriveServer.Req r) {
        Container c = container(r, null);
        Node n = node(c, r.p("fileId"));
        if (n.dir) {
            throw fail(BAD_REQUEST, "a folder has no preview: " + n.id);
        }
        n.accessTime = srv.stamp();
        return with("previewLink", downloadLink(c, n).getString("downloadLink"));
    }

    /** The caller's files by last access (create, complete, detail, download, rename), newest first, at most 100. */
    private JSONObject access(DriveServer.Req r) {
        Container c = container(r, null);
        List<Node> l = new ArrayList<>();
        for (Node n : c.nodes.values()) {
            if (visible(n) && !n.dir && n.accessTime != null) {
                l.add(n);
            }
        }
        l.sort(Comparator.comparing((Node n) -> n.accessTime).reversed());
        JSONArray out = new JSONArray();
        for (Node n : l.subList(0, Math.min(100, l.size()))) {
            JSONObject o = new JSONObject(true);
            o.put("fileId", n.id);
            o.put("fileName", n.name);
            o.put("accessTime", n.accessTime);
            out.add(o);
        }
        return with("list", out);
    }

    // ---- stars ----

    private static JSONObject starInfo(Container c, Node n) {
        JSONObject o = new JSONObject(true);
        o.put("fileId", n.id);
        o.put("containerId", c.id);
        o.put("fileName", n.name);
        o.put("starred", n.starred);
        return o;
    }

    private JSONObject starFiles(DriveServer.Req r) {
        Container c = container(r, null);
        List<Node> l = new ArrayList<>();
        for (Node n : c.nodes.values()) {
            if (visible(n) && n.starred) {
                l.add(n);
            }
        }
        sort(l, r.qi("sortType", 0), r.qi("sortDirection", 0));
        JSONObject out = new JSONObject(true);
        JSONArray list = new JSONArray();
        for (Node n : page(l, r.qi("pageSize", 0), r.q("pageCursor"), out, "nextCursor")) {
            list.add(starInfo(c, n));
        }
        out.put("starFileList", list);
        out.put("autoDeleted", 0);
        return out;
    }

    /** Stars or unstars the listed files; unknown ones are named in a 404 after the others are done. */
    private JSONObject starBatch(DriveServer.Req r) {
        JSONObject b = r.body();
        JSONArray list = b.getJSONArray("subRequestList");
        if (list == null || list.isEmpty()) {
            throw fail(BAD_REQUEST, "subRequestList is required");
        }
        Container c = container(r, null);
        JSONArray done = new JSONArray();
        List<String> missing = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            JSONObject one = list.getJSONObject(i);
            Node n = c.nodes.get(str(one, "fileId"));
            String ctr = str(one, "containerId");
            if (!visible(n) || (ctr != null && !ctr.equals(c.id))) {
                missing.add(str(one, "fileId"));
                continue;
            }
            n.starred = b.getBooleanValue("starred");
            done.add(starInfo(c, n));
        }
        if (!missing.isEmpty()) {
            throw fail(NOT_FOUND, "files not found (the others were changed): " + missing);
        }
        return with("subResponseList", done);
    }

    // ---- folder sync ----

    private JSONObject createSyncDir(DriveServer.Req r) {
        JSONObject b = r.body();
        Container c = container(r, str(b, "container"));
        String fileId = folder(c, str(b, "fileId"));
        JSONObject d = new JSONObject(true);
        d.put("syncDirId", srv.nextId("SD"));
        d.put("container", c.id);
        d.put("fileId", fileId);
        d.put("open", true);
        syncDirs.put(d.getString("syncDirId"), d);
        return with("syncDirId", d.getString("syncDirId"));
    }

    private JSONObject closeSyncDir(DriveServer.Req r) {
        JSONObject b = r.body();
        Container c = container(r, str(b, "container"));
        JSONObject d = syncDirs.get(need(b, "syncDirId"));
        if (d == null || !c.id.equals(d.getString("container"))) {
            throw fail(NOT_FOUND, "sync folder not found: " + str(b, "syncDirId"));
        }
        d.put("open", false);
        return with("syncDirId", d.getString("syncDirId"));
    }

    /** The current position of the container's change log. */
    private JSONObject startCursor(DriveServer.Req r) {
        JSONObject b = r.body();
        Container c = container(r, str(b, "container"));
        folder(c, str(b, "fileId"));
        return with("startCursor", String.valueOf(c.changes.size()));
    }

    private JSONObject listChange(DriveServer.Req r) {
        JSONObject b = r.body();
        Container c = container(r, str(b, "container"));
        String cursor = need(b, "cursor");
        int from;
        try {
            from = Integer.parseInt(cursor);
        } catch (NumberFormatException e) {
            throw fail(BAD_REQUEST, "bad cursor: " + cursor);
        }
        if (from < 0 || from > c.changes.size()) {
            throw fail(BAD_REQUEST, "cursor out of range: " + cursor);
        }
        JSONObject out = new JSONObject(true);
        out.put("changes", new JSONArray(new ArrayList<Object>(c.changes.subList(from, c.changes.size()))));
        out.put("nextCursor", String.valueOf(c.changes.size()));
        return out;
    }

    /** Everything below parentFileId, breadth first (or sorted by sortInfo), paged. */
    private JSONObject walkFile(DriveServer.Req r) {
        JSONObject b = r.body();
        Container c = container(r, str(b, "containerId"));
        String parent = folder(c, str(b, "parentFileId"));
        String type = str(b, "type");
        List<Node> l = new ArrayList<>();
        for (Node n : subtree(c, parent)) {
            if ((b.getBooleanValue("includeHidden") || !n.hidden) && (type == null || type.equals(n.fileType))) {
                l.add(n);
            }
        }
        if (b.getJSONObject("sortInfo") != null) {
            sort(l, b.getJSONObject("sortInfo"));
        }
        JSONObject pageInfo = b.getJSONObject("pageInfo");
        JSONObject out = new JSONObject(true);
        JSONArray files = new JSONArray();
        for (Node n : page(l, pageInfo == null ? 0 : pageInfo.getIntValue("pageSize"),
                str(pageInfo, "pageCursor"), out, "nextCursor")) {
            files.add(meta(c, n));
        }
        out.put("files", files);
        return out;
    }

    // ---- albums ----

    private Album album(DriveServer.Req r) {
        Album a = albums.get(r.p("albumId"));
        if (a == null || !a.ownerId.equals(r.user.id)) {
            throw fail(NOT_FOUND, "album not found: " + r.p("albumId"));
        }
        return a;
    }

    private JSONObject createAlbum(DriveServer.Req r) {
        JSONObject b = r.body();
        Container c = container(r, str(b, "containerId"));
        Album a = new Album();
        a.ownerId = r.user.id;
        a.info = new JSONObject(true);
        a.info.put("albumId", srv.nextId("A"));
        a.info.put("name", need(b, "name"));
        for (String k : new String[]{"type", "albumKind", "groupId", "scopeKind", "scopeParentFolderId"}) {
            a.info.put(k, str(b, k));
        }
        a.info.put("scopeDir", b.getJSONArray("scopeDir"));
        a.info.put("shareFolderId", b.getLongValue("shareFolderId"));
        a.info.put("containerId", c.id);
        a.info.put("createdTime", srv.stamp());
        albums.put(a.info.getString("albumId"), a);
        return with("albumId", a.info.getString("albumId"));
    }

    private JSONObject updateAlbum(DriveServer.Req r) {
        Album a = album(r);
        JSONObject b = r.body();
        if (b.isEmpty()) {
            throw fail(BAD_REQUEST, "nothing to update");
        }
        if (str(b, "name") != null) {
            a.info.put("name", str(b, "name"));
        }
        if (str(b, "scopeParentFolderId") != null) {
            a.info.put("scopeParentFolderId", str(b, "scopeParentFolderId"));
        }
        if (b.getJSONArray("scopeDirList") != null) {
            a.info.put("scopeDir", b.getJSONArray("scopeDirList"));
        }
        if (b.get("scopeKind") != null) {
            a.info.put("scopeKind", String.valueOf(b.get("scopeKind")));
        }
        if (str(b, "cover_image_url") != null) {
            a.info.put("coverImageUrl", str(b, "cover_image_url"));
        }
        return new JSONObject();
    }

    private JSONObject deleteAlbum(DriveServer.Req r) {
        albums.remove(album(r).info.getString("albumId"));
        return new JSONObject();
    }

    /** The caller's albums (a userId other than the caller's gives none), filtered, by page number from 1. */
    private JSONObject listAlbums(DriveServer.Req r) {
        String userId = r.q("userId");
        List<JSONObject> l = new ArrayList<>();
        for (Album a : albums.values()) {
            if (a.ownerId.equals(r.user.id) && (userId == null || userId.equals(r.user.id))
                    && matches(r.q("albumKind"), a.info.getString("albumKind"))
                    && matches(r.q("albumType"), a.info.getString("type"))
                    && matches(r.q("groupId"), a.info.getString("groupId"))) {
                JSONObject item = (JSONObject) a.info.clone();
                item.put("fileCount", a.content.size());
                l.add(item);
            }
        }
        int size = r.qi("pageSize", 0);
        int num = Math.max(1, r.qi("pageNum", 1));
        int from = size <= 0 ? 0 : Math.min(l.size(), (num - 1) * size);
        int to = size <= 0 ? l.size() : Math.min(l.size(), from + size);
        JSONObject out = new JSONObject(true);
        out.put("total", l.size());
        out.put("nextPageCursor", to < l.size() ? String.valueOf(num + 1) : "");
        out.put("albumList", new JSONArray(new ArrayList<Object>(l.subList(from, to))));
        return out;
    }

    private static boolean matches(String wanted, String value) {
        return wanted == null || wanted.equals(value);
    }

    /** The album's files in the order added (sortDirection 1 = newest first), by cursor. */
    private JSONObject listAlbumContent(DriveServer.Req r) {
        Album a = album(r);
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject o : a.content) {
            l.add((JSONObject) o.clone());
        }
        if ("1".equals(r.q("sortDirection"))) {
            Collections.reverse(l);
        }
        JSONObject out = new JSONObject(true);
        out.put("total", l.size());
        out.put("contentList", page(l, r.qi("pageSize", 0), r.q("pageCursor"), out, "nextPageCursor"));
        return out;
    }

    /** Adds files of the caller's container; all must exist, else nothing is added. */
    private JSONObject addAlbumContent(DriveServer.Req r) {
        Album a = album(r);
        JSONArray ids = r.body().getJSONArray("fileIds");
        if (ids == null || ids.isEmpty()) {
            throw fail(BAD_REQUEST, "fileIds is required");
        }
        Container c = container(r, null);
        List<JSONObject> add = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            JSONObject one = ids.getJSONObject(i);
            Node n = c.nodes.get(str(one, "fileId"));
            String ctr = str(one, "containerId");
            if (!visible(n) || n.dir || (ctr != null && !ctr.equals(c.id))) {
                throw fail(NOT_FOUND, "file not found: " + str(one, "fileId"));
            }
            JSONObject item = new JSONObject(true);
            item.put("fileId", n.id);
            item.put("containerId", c.id);
            item.put("fileName", n.name);
            add.add(item);
        }
        for (JSONObject item : add) {
            a.content.removeIf(x -> x.getString("fileId").equals(item.getString("fileId")));
            a.content.add(item);
        }
        return new JSONObject();
    }

    private JSONObject deleteAlbumContent(DriveServer.Req r) {
        Album a = album(r);
        JSONArray ids = r.body().getJSONArray("fileIds");
        if (ids == null || ids.isEmpty()) {
            throw fail(BAD_REQUEST, "fileIds is required");
        }
        for (int i = 0; i < ids.size(); i++) {
            String id = str(ids.getJSONObject(i), "fileId");
            a.content.removeIf(x -> x.getString("fileId").equals(id));
        }
        return new JSONObject();
    }

    // ---- jobs ----

    private JSONObject job(DriveServer.Req r, String id) {
        JSONObject j = id == null ? null : jobs.get(id);
        if (j == null || !r.user.id.equals(j.getString("ownerId"))) {
            throw fail(NOT_FOUND, "job not found: " + id);
        }
        return j;
    }

    private static JSONObject jobInfo(JSONObject j) {
        JSONObject o = new JSONObject(true);
        o.put("jobId", j.getString("jobId"));
        o.put("type", j.getIntValue("type"));
        o.put("status", j.getIntValue("status"));
        o.put("progress", j.getIntValue("progress"));
        return o;
    }

    /** Records the job (type and taskInfo); the files it names must exist. It stays running. */
    private JSONObject createJob(DriveServer.Req r) {
        JSONObject b = r.body();
        JSONObject task = b.getJSONObject("taskInfo");
        if (task == null) {
            throw fail(BAD_REQUEST, "taskInfo is required");
        }
        Container c = container(r, str(task, "srcContainerId"));
        JSONArray fileInfo = task.getJSONArray("fileInfo");
        for (int i = 0; fileInfo != null && i < fileInfo.size(); i++) {
            node(c, str(fileInfo.getJSONObject(i), "fileId"));
        }
        JSONObject j = new JSONObject(true);
        j.put("jobId", srv.nextId("J"));
        j.put("type", b.getIntValue("type"));
        j.put("status", JOB_RUNNING);
        j.put("progress", 0);
        j.put("ownerId", r.user.id);
        j.put("taskInfo", task.clone());
        jobs.put(j.getString("jobId"), j);
        return with("jobId", j.getString("jobId"));
    }

    private JSONObject listJobs(DriveServer.Req r) {
        int type = r.qi("type", -1);
        int status = r.qi("status", -1);
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject j : jobs.values()) {
            if (r.user.id.equals(j.getString("ownerId")) && (type == -1 || type == j.getIntValue("type"))
                    && (status == -1 || status == j.getIntValue("status"))) {
                l.add(jobInfo(j));
            }
        }
        JSONObject out = new JSONObject(true);
        out.put("total", l.size());
        out.put("jobs", page(l, r.qi("limit", 0), r.q("offset"), new JSONObject(), "next"));
        return out;
    }

    private JSONObject jobDetail(DriveServer.Req r) {
        JSONObject j = job(r, r.p("jobId"));
        JSONObject task = new JSONObject(true);
        task.put("taskId", j.getString("jobId") + "-1");
        task.put("status", j.getIntValue("status"));
        task.put("progress", j.getIntValue("progress"));
        JSONArray tasks = new JSONArray();
        tasks.add(task);
        JSONObject data = new JSONObject(true);
        data.put("jobInfo", jobInfo(j));
        data.put("taskInfos", tasks);
        data.put("uncompressedFileList", new JSONArray());
        return with("data", data);
    }

    private JSONObject cancelJob(DriveServer.Req r) {
        JSONObject j = job(r, need(r.body(), "jobId"));
        j.put("status", JOB_CANCELLED);
        JSONObject out = new JSONObject(true);
        out.put("jobId", j.getString("jobId"));
        out.put("status", JOB_CANCELLED);
        return out;
    }

    // ---- used by the backup area ----

    /** Removes a file (a deleted backup record's file) and logs it. */
    void deleteFile(String containerId, String fileId) {
        Container c = containers.get(containerId);
        Node n = c == null ? null : c.nodes.remove(fileId);
        if (n != null && n.complete) {
            change(c, "delete", n);
        }
    }

    /** fileId, fileName, fileType, mimeType, length and size, sha256, editedTime of a completed file; null if absent. */
    JSONObject fileSummary(String containerId, String fileId) {
        Container c = containers.get(containerId);
        Node n = c == null ? null : c.nodes.get(fileId);
        if (!visible(n) || n.dir) {
            return null;
        }
        JSONObject o = new JSONObject(true);
        o.put("fileId", n.id);
        o.put("fileName", n.name);
        o.put("fileType", n.fileType);
        o.put("mimeType", n.mimeType);
        o.put("length", n.size);
        o.put("size", n.size);
        o.put("sha256", n.sha256);
        o.put("editedTime", n.editedTime);
        return o;
    }

    // ---- read-only views (DriveServer's public methods) ----

    private Node at(String containerId, String path) {
        Container c = containers.get(containerId);
        if (c == null || path == null) {
            return null;
        }
        String parent = "";
        Node n = null;
        for (String seg : path.split("/")) {
            if (seg.isEmpty()) {
                continue;
            }
            if (n != null && !n.dir) {
                return null;
            }
            n = child(c, parent, seg);
            if (n == null) {
                return null;
            }
            parent = n.id;
        }
        return n;
    }

    byte[] bytesAt(String containerId, String path) {
        Node n = at(containerId, path);
        return n == null || n.dir ? null : n.bytes.clone();
    }

    String idAt(String containerId, String path) {
        Node n = at(containerId, path);
        return n == null ? null : n.id;
    }

    List<String> childNames(String containerId, String folderPath) {
        Container c = containers.get(containerId);
        Node n = at(containerId, folderPath);
        boolean root = folderPath != null && folderPath.replace("/", "").isEmpty();
        if (c == null || (!root && (n == null || !n.dir))) {
            return null;
        }
        List<String> names = new ArrayList<>();
        for (Node x : children(c, root ? "" : n.id)) {
            names.add(x.name);
        }
        Collections.sort(names);
        return names;
    }

    JSONObject pictureMetadata(String containerId, String path) {
        Node n = at(containerId, path);
        return n == null || n.picture == null ? null : (JSONObject) n.picture.clone();
    }
}
