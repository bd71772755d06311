// Stand-in for the cloud drive service, for tests and hand runs: the backup side of DriveServer.
// Per user: bound devices (long ids), backup locks (one per module; header x-backup-lock-id),
// backup records with their files (created like files/create, then PUT parts and files/complete),
// and per device the backup scopes and config values. Creating, completing and deleting a record
// and creating a record file need a lock the caller holds. Called only under DriveServer's monitor.
package stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stub.DriveServer.BAD_REQUEST;
import static stub.DriveServer.CONFLICT;
import static stub.DriveServer.FORBIDDEN;
import static stub.DriveServer.NOT_FOUND;
import static stub.DriveServer.fail;
import static stub.DriveServer.need;
import static stub.DriveServer.page;
import static stub.DriveServer.str;
import static stub.DriveServer.with;

final class DriveBackup {

    /** Record states: open after create, 1 when completed with errorCode 0, 2 when completed otherwise. */
    static final int OPEN = 0, DONE = 1, FAILED = 2;

    private final DriveServer srv;
    /** lockId -> {lockId, moduleCode, userId, createTime, refreshTime} */
    private final Map<String, JSONObject> locks = new LinkedHashMap<>();
    private final Map<String, Record> records = new LinkedHashMap<>();
    private final Map<Long, Device> devices = new LinkedHashMap<>();
    private long deviceSeq = 8800000000L;

    static final class Record {
        String userId;
        String containerId;
        JSONObject info;
        final List<String> fileIds = new ArrayList<>();
    }

    static final class Device {
        String userId;
        JSONObject info;
        /** moduleCode -> localPath -> {localPath, targetFolderPath} */
        final Map<String, Map<String, JSONObject>> scopes = new LinkedHashMap<>();
        /** moduleCode + "\n" + configName -> {moduleCode, configName, configValue}, last set last */
        final Map<String, JSONObject> configs = new LinkedHashMap<>();
    }

    DriveBackup(DriveServer srv) {
        this.srv = srv;
    }

    void routes() {
        srv.on("POST", "/backup/lock", this::createLock);
        srv.on("PATCH", "/backup/lock", this::keepLock);
        srv.on("DELETE", "/backup/lock", this::deleteLock);
        srv.on("POST", "/backup/record", this::createRecord);
        srv.on("GET", "/backup/record", this::listRecords);
        srv.on("GET", "/backup/record/{recordId}", r -> with("data", record(r).info.clone()));
        srv.on("PATCH", "/backup/record/{recordId}", this::completeRecord);
        srv.on("DELETE", "/backup/record/{recordId}", this::deleteRecord);
        srv.on("POST", "/backup/record/{recordId}/file", this::createRecordFile);
        srv.on("GET", "/backup/record/{recordId}/files", this::listRecordFiles);
        srv.on("POST", "/backup/device", this::bindDevice);
        srv.on("GET", "/backup/device", this::listDevices);
        srv.on("DELETE", "/backup/device/{deviceId}", this::unbindDevice);
        srv.on("POST", "/backup/device/{deviceId}/scope", this::addScope);
        srv.on("GET", "/backup/device/{deviceId}/scope", this::getScope);
        srv.on("DELETE", "/backup/device/{deviceId}/scope", this::deleteScope);
        srv.on("GET", "/backup/device/{deviceId}/configs", this::listConfigs);
        srv.on("GET", "/backup/device/{deviceId}/config", this::getConfig);
        srv.on("POST", "/backup/device/{deviceId}/config", this::addConfig);
        srv.on("PATCH", "/backup/device/{deviceId}/switch", this::switchConfig);
    }

    // ---- locks ----

    /** A new lock for the module; it replaces a lock the caller held on that module. */
    private JSONObject createLock(DriveServer.Req r) {
        String module = need(r.body(), "moduleCode");
        locks.values().removeIf(l -> l.getString("userId").equals(r.user.id) && l.getString("moduleCode").equals(module));
        JSONObject l = new JSONObject(true);
        l.put("lockId", "L" + srv.secret());
        l.put("moduleCode", module);
        l.put("userId", r.user.id);
        l.put("createTime", srv.stamp());
        l.put("refreshTime", l.getString("createTime"));
        locks.put(l.getString("lockId"), l);
        return with("data", with("lockId", l.getString("lockId")));
    }

    private JSONObject lock(DriveServer.Req r) {
        String id = r.header("x-backup-lock-id");
        JSONObject l = id == null ? null : locks.get(id);
        if (l == null || !l.getString("userId").equals(r.user.id)) {
            throw fail(FORBIDDEN, "backup lock not held: " + id);
        }
        return l;
    }

    private JSONObject keepLock(DriveServer.Req r) {
        JSONObject l = lock(r);
        l.put("refreshTime", srv.stamp());
        return with("data", with("lockId", l.getString("lockId")));
    }

    private JSONObject deleteLock(DriveServer.Req r) {
        locks.remove(lock(r).getString("lockId"));
        return new JSONObject();
    }

    // ---- records ----

    private Record record(DriveServer.Req r) {
        Record rec = records.get(r.p("recordId"));
        if (rec == null || !rec.userId.equals(r.user.id)) {
            throw fail(NOT_FOUND, "record not found: " + r.p("recordId"));
        }
        return rec;
    }

    private Device device(DriveServer.Req r, String id) {
        if (id == null) {
            throw fail(BAD_REQUEST, "deviceId is required");
        }
        Device d = null;
        try {
            d = devices.get(Long.parseLong(id));
        } catch (NumberFormatException e) {
            // an id that is no number names no device
        }
        if (d == null || !d.userId.equals(r.user.id)) {
            throw fail(NOT_FOUND, "device not found: " + id);
        }
        return d;
    }

    private JSONObject createRecord(DriveServer.Req r) {
        lock(r);
        JSONObject b = r.body();
        Device d = device(r, str(b, "deviceId"));
        Record rec = new Record();
        rec.userId = r.user.id;
        rec.containerId = r.user.containerId;
        rec.info = new JSONObject(true);
        rec.info.put("recordId", srv.nextId("R"));
        rec.info.put("deviceId", d.info.getLongValue("deviceId"));
        rec.info.put("moduleCode", need(b, "moduleCode"));
        rec.info.put("status", OPEN);
        rec.info.put("properties", str(b, "properties") == null ? "{}" : str(b, "properties"));
        rec.info.put("createTime", srv.stamp());
        records.put(rec.info.getString("recordId"), rec);
        return with("data", rec.info.clone());
    }

    /** The records of one device and module, oldest first, one page (cursor = offset). */
    private JSONObject listRecords(DriveServer.Req r) {
        String device = r.q("deviceId");
        String module = r.q("moduleCode");
        if (device == null || module == null) {
            throw fail(BAD_REQUEST, "deviceId and moduleCode are required");
        }
        List<JSONObject> l = new ArrayList<>();
        for (Record rec : records.values()) {
            if (rec.userId.equals(r.user.id) && device.equals(rec.info.getString("deviceId"))
                    && module.equals(rec.info.getString("moduleCode"))) {
                l.add((JSONObject) rec.info.clone());
            }
        }
        JSONObject out = new JSONObject(true);
        out.put("data", page(l, r.qi("pageSize", 0), r.q("cursor"), out, "nextCursor"));
        return out;
    }

    /** Stores properties (JSON text); status 1 when its errorCode is 0 (or absent), else 2. */
    private JSONObject completeRecord(DriveServer.Req r) {
        lock(r);
        Record rec = record(r);
        String props = need(r.body(), "properties");
        JSONObject parsed;
        try {
            parsed = JSON.parseObject(props);
        } catch (RuntimeException e) {
            throw fail(BAD_REQUEST, "properties is not a JSON object");
        }
        rec.info.put("properties", props);
        rec.info.put("status", parsed == null || parsed.getIntValue("errorCode") == 0 ? DONE : FAILED);
        return with("data", rec.info.clone());
    }

    /** Removes the record and the files only it refers to. */
    private JSONObject deleteRecord(DriveServer.Req r) {
        lock(r);
        Record rec = record(r);
        records.remove(rec.info.getString("recordId"));
        for (String fileId : rec.fileIds) {
            boolean shared = false;
            for (Record other : records.values()) {
                shared |= other.fileIds.contains(fileId);
            }
            if (!shared) {
                srv.files.deleteFile(rec.containerId, fileId);
            }
        }
        return new JSONObject();
    }

    private JSONObject createRecordFile(DriveServer.Req r) {
        lock(r);
        Record rec = record(r);
        JSONObject b = r.body();
        if (str(b, "recordId") != null && !str(b, "recordId").equals(r.p("recordId"))) {
            throw fail(BAD_REQUEST, "recordId in the body differs from the path");
        }
        if (rec.info.getIntValue("status") != OPEN) {
            throw fail(CONFLICT, "record already completed: " + r.p("recordId"));
        }
        JSONObject out = srv.files.createFile(srv.files.container(r, str(b, "containerId")), b);
        if (!rec.fileIds.contains(out.getString("fileId"))) {
            rec.fileIds.add(out.getString("fileId"));
        }
        return out;
    }

    /** The record's completed files: fileId, fileName, length, sha256. */
    private JSONObject listRecordFiles(DriveServer.Req r) {
        Record rec = record(r);
        List<JSONObject> l = new ArrayList<>();
        for (String id : rec.fileIds) {
            JSONObject f = srv.files.fileSummary(rec.containerId, id);
            if (f != null) {
                l.add(f);
            }
        }
        JSONObject out = new JSONObject(true);
        out.put("data", page(l, r.qi("pageSize", 0), r.q("cursor"), out, "nextCursor"));
        return out;
    }

    // ---- devices ----

    private JSONObject bindDevice(DriveServer.Req r) {
        JSONObject b = r.body();
        Device d = new Device();
        d.userId = r.user.id;
        d.info = new JSONObject(true);
        d.info.put("deviceId", ++deviceSeq);
        if (b.getJSONObject("req") != null) {
            for (Map.Entry<String, Object> e : b.getJSONObject("req").entrySet()) {
                if (!"deviceId".equals(e.getKey())) {
                    d.info.put(e.getKey(), e.getValue());
                }
            }
        }
        for (String k : new String[]{"thirdID", "schema", "tenantID"}) {
            if (str(b, k) != null) {
                d.info.put(k, str(b, k));
            }
        }
        d.info.put("bindTime", srv.stamp());
        devices.put(deviceSeq, d);
        return with("data", d.info.clone());
    }

    private JSONObject unbindDevice(DriveServer.Req r) {
        Device d = device(r, r.p("deviceId"));
        devices.remove(d.info.getLongValue("deviceId"));
        return with("data", with("deviceId", d.info.getLongValue("deviceId")));
    }

    private JSONObject listDevices(DriveServer.Req r) {
        JSONArray l = new JSONArray();
        for (Device d : devices.values()) {
            if (d.userId.equals(r.user.id)) {
                l.add(d.info.clone());
            }
        }
        return with("data", l);
    }

    // ---- scopes ----

    private static JSONArray scopeList(Map<String, JSONObject> m) {
        JSONArray l = new JSONArray();
        if (m != null) {
            for (JSONObject o : m.values()) {
                l.add(o.clone());
            }
        }
        return l;
    }

    /** Reads the nested req {moduleCode, scopeList}; an entry without localPath is refused. */
    private JSONObject addScope(DriveServer.Req r) {
        Device d = device(r, r.p("deviceId"));
        JSONObject b = r.body();
        JSONObject req = b.getJSONObject("req");
        String module = str(req, "moduleCode") == null ? str(b, "moduleCode") : str(req, "moduleCode");
        if (module == null) {
            throw fail(BAD_REQUEST, "req.moduleCode is required");
        }
        JSONArray list = req == null ? null : req.getJSONArray("scopeList");
        if (list == null || list.isEmpty()) {
            throw fail(BAD_REQUEST, "req.scopeList is required");
        }
        Map<String, JSONObject> m = d.scopes.computeIfAbsent(module, k -> new LinkedHashMap<>());
        JSONArray added = new JSONArray();
        JSONArray failed = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            JSONObject one = list.getJSONObject(i);
            String local = str(one, "localPath");
            if (local == null) {
                JSONObject err = new JSONObject(true);
                err.put("localPath", local);
                err.put("errorCode", BAD_REQUEST);
                err.put("errorMsg", "localPath is required");
                failed.add(err);
                continue;
            }
            JSONObject s = new JSONObject(true);
            s.put("localPath", local);
            s.put("targetFolderPath", str(one, "targetFolderPath") == null ? "/" : str(one, "targetFolderPath"));
            m.put(local, s);
            added.add(s.clone());
        }
        JSONObject out = new JSONObject(true);
        out.put("scopeList", added);
        out.put("failedScopeList", failed);
        return out;
    }

    private JSONObject getScope(DriveServer.Req r) {
        Device d = device(r, r.p("deviceId"));
        String module = r.q("moduleCode");
        if (module == null) {
            throw fail(BAD_REQUEST, "moduleCode is required");
        }
        return with("scopeList", scopeList(d.scopes.get(module)));
    }

    /** The body is just {moduleCode, scopeList}: the listed local paths are removed. */
    private JSONObject deleteScope(DriveServer.Req r) {
        Device d = device(r, r.p("deviceId"));
        JSONObject b = r.body();
        String module = need(b, "moduleCode");
        JSONArray list = b.getJSONArray("scopeList");
        if (list == null || list.isEmpty()) {
            throw fail(BAD_REQUEST, "scopeList is required");
        }
        Map<String, JSONObject> m = d.scopes.get(module);
        for (int i = 0; m != null && i < list.size(); i++) {
            m.remove(str(list.getJSONObject(i), "localPath"));
        }
        return new JSONObject();
    }

    // ---- configs ----

    private static JSONObject setConfig(Device d, String module, String name, String value) {
        JSONObject c = new JSONObject(true);
        c.put("moduleCode", module);
        c.put("configName", name);
        c.put("configValue", value);
        d.configs.remove(module + "\n" + name);
        d.configs.put(module + "\n" + name, c);
        return with("data", c.clone());
    }

    private JSONObject listConfigs(DriveServer.Req r) {
        Device d = device(r, r.p("deviceId"));
        String module = r.q("moduleCode");
        if (module == null) {
            throw fail(BAD_REQUEST, "moduleCode is required");
        }
        JSONArray l = new JSONArray();
        for (JSONObject c : d.configs.values()) {
            if (module.equals(c.getString("moduleCode"))) {
                l.add(c.clone());
            }
        }
        return with("data", l);
    }

    /** The client names no config: the one set last, narrowed by moduleCode/configName if given. */
    private JSONObject getConfig(DriveServer.Req r) {
        Device d = device(r, r.p("deviceId"));
        JSONObject found = null;
        for (JSONObject c : d.configs.values()) {
            if ((r.q("moduleCode") == null || r.q("moduleCode").equals(c.getString("moduleCode")))
                    && (r.q("configName") == null || r.q("configName").equals(c.getString("configName")))) {
                found = c;
            }
        }
        if (found == null) {
            throw fail(NOT_FOUND, "no config set for device " + r.p("deviceId"));
        }
        return with("data", found.clone());
    }

    /** The body is just {moduleCode, configName, newConfigValue}. */
    private JSONObject addConfig(DriveServer.Req r) {
        Device d = device(r, r.p("deviceId"));
        JSONObject b = r.body();
        return setConfig(d, need(b, "moduleCode"), need(b, "configName"), b.getString("newConfigValue"));
    }

    /** Compare and set: a currentConfigValue that differs from the stored value is refused (409). */
    private JSONObject switchConfig(DriveServer.Req r) {
        Device d = device(r, r.p("deviceId"));
        JSONObject req = r.body().getJSONObject("req");
        String module = need(req, "moduleCode");
        String name = need(req, "configName");
        JSONObject now = d.configs.get(module + "\n" + name);
        String current = req.getString("currentConfigValue");
        if (now != null && current != null && !current.equals(now.getString("configValue"))) {
            throw fail(CONFLICT, "config value is " + now.getString("configValue") + ", not " + current);
        }
        return setConfig(d, module, name, req.getString("newConfigValue"));
    }

    // ---- read-only views ----

    List<JSONObject> records() {
        List<JSONObject> l = new ArrayList<>();
        for (Record rec : records.values()) {
            l.add((JSONObject) rec.info.clone());
        }
        return l;
    }

    List<String> recordFileIds(String recordId) {
        Record rec = records.get(recordId);
        return rec == null ? null : new ArrayList<>(rec.fileIds);
    }

    Set<String> heldLockIds() {
        return new LinkedHashSet<>(locks.keySet());
    }
}
