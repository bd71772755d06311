package sdktest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.backup.ContactCallback;
import com.huawei.koodrive.apiandroidlib.backup.IBackupManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import stub.ContactsProvider;

/**
 * Contact backup (module 102), restore, cancel, through IPhoneBackup.
 */
public class ContactBackupTest extends DriveTestBase {
    private ContentResolver cr;
    private long deviceId;

    @Before
    public void phone() {
        signIn();
        wifi(true);
        grant(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        Robolectric.setupContentProvider(ContactsProvider.class, "com.android.contacts");
        cr = app.getContentResolver();
        deviceId = bindDevice();
    }

    @After
    public void endRun() {
        // A run that fails before startBackup stores its task leaves it set (notes: seen, left as it is).
        cloud.getPhoneBackup().getBackupManager("102").cancel();
    }

    @Test
    public void backupStoresVCardAndCompletesRecord() {
        addContact("Carol", "333", "carol@example.com");
        addContact("Alice", "111", "alice@example.com");
        addContact("Bob", "222", "bob@example.com");
        Outcome out = backup("t1");
        assertEquals("t1 ok 0 success", out.await());
        assertEquals(100, (int) out.progress.get(out.progress.size() - 1));

        JSONObject record = onlyRecord();
        assertEquals(deviceId, record.getLongValue("deviceId"));
        assertEquals("102", record.getString("moduleCode"));
        assertEquals(1, record.getIntValue("status"));
        JSONObject props = JSON.parseObject(record.getString("properties"));
        assertEquals(3, props.getIntValue("backupCount"));
        assertEquals(0, props.getIntValue("errorCode"));
        // The server completes a file only with the sha256 it was created with.
        String container = cloud.getContentId();
        String folder = backupFolder();
        List<String> names = server.childNames(container, folder);
        assertEquals(1, names.size());
        assertTrue(names.get(0), names.get(0).matches("contact_bak_\\d+\\.vcf"));
        String path = folder + "/" + names.get(0);
        assertEquals(Collections.singletonList(server.fileIdAt(container, path)),
                server.recordFileIds(record.getString("recordId")));
        assertEquals(card("Alice", "111", "alice@example.com") + card("Bob", "222", "bob@example.com")
                        + card("Carol", "333", "carol@example.com"),
                new String(server.fileBytes(container, path), StandardCharsets.UTF_8));
        awaitLocksReleased();
    }

    @Test
    public void restoreReplacesSameNameAndPhoneKeepsOthers() {
        addContact("Alice", "111", "alice@example.com");
        addContact("Bob", "222", "bob@example.com");
        addContact("Carol", "333", "carol@example.com");
        assertEquals("t1 ok 0 success", backup("t1").await());
        awaitLocksReleased();
        // The phone changes: Alice's e-mail, Bob gone, Carol with another number, Dave new.
        cr.delete(RawContacts.CONTENT_URI, null, null);
        addContact("Alice", "111", "alice@new.example.com");
        addContact("Carol", "999", "carol@example.com");
        addContact("Dave", "444", "dave@example.com");

        Outcome out = new Outcome();
        assertTrue(cloud.getPhoneBackup().restoreContact(app, "t2", onlyRecord().getString("recordId"), 2, out));
        assertEquals("t2 ok 0 success", out.await());
        assertEquals(Arrays.asList("Alice 111/2 alice@example.com/1", "Bob 222/2 bob@example.com/1",
                "Carol 333/2 carol@example.com/1", "Carol 999/2 carol@example.com/1",
                "Dave 444/2 dave@example.com/1"), phoneBook());
    }

    @Test
    public void cancelDuringUploadGives100009() {
        addContact("Alice", "111", "alice@example.com");
        IBackupManager manager = cloud.getPhoneBackup().getBackupManager("102");
        AtomicBoolean running = new AtomicBoolean();
        Outcome out = new Outcome();
        // The first progress comes while the part is being sent.
        out.onProgress = () -> {
            running.compareAndSet(false, manager.isRunning());
            manager.cancel();
        };
        assertTrue(cloud.getPhoneBackup().backupContact(app, "t3", deviceId, 2, out));
        assertEquals("t3 failed 100009 User cancel", out.await());
        assertTrue(running.get());
        assertFalse(manager.isRunning());
        JSONObject record = onlyRecord();
        assertEquals(2, record.getIntValue("status"));
        assertEquals(0, JSON.parseObject(record.getString("properties")).getIntValue("backupCount"));
        assertEquals(Collections.emptyList(), server.childNames(cloud.getContentId(), backupFolder()));
        awaitLocksReleased();
    }

    @Test
    public void missingContactsPermissionGives100003() {
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_CONTACTS);
        assertEquals("t4 failed 100003 No contact permission", backup("t4").await());
        Outcome restore = new Outcome();
        assertTrue(cloud.getPhoneBackup().restoreContact(app, "t5", "R1", 2, restore));
        assertEquals("t5 failed 100003 No contact permission", restore.await());
        assertTrue(server.heldLockIds().isEmpty());
        assertTrue(server.records().isEmpty());
    }

    @Test
    public void restoreOfRecordWithoutFilesGives100020() {
        // No contacts: the record completes with count 0 and no file.
        assertEquals("t6 ok 0 success", backup("t6").await());
        JSONObject record = onlyRecord();
        assertEquals(0, JSON.parseObject(record.getString("properties")).getIntValue("backupCount"));
        assertEquals(Collections.emptyList(), server.recordFileIds(record.getString("recordId")));
        Outcome out = new Outcome();
        assertTrue(cloud.getPhoneBackup().restoreContact(app, "t7", record.getString("recordId"), 2, out));
        assertEquals("t7 failed 100020 File record empty", out.await());
        awaitLocksReleased();
    }

    private Outcome backup(String tag) {
        Outcome out = new Outcome();
        assertTrue(cloud.getPhoneBackup().backupContact(app, tag, deviceId, 2, out));
        return out;
    }

    private JSONObject onlyRecord() {
        List<JSONObject> records = server.records();
        assertEquals(1, records.size());
        return records.get(0);
    }

    /** The hidden folder the backup names under the root, then its "102". */
    private String backupFolder() {
        List<String> top = server.childNames(cloud.getContentId(), "/");
        assertEquals(1, top.size());
        assertTrue(top.get(0), top.get(0).endsWith("_backup"));
        return "/" + top.get(0) + "/102";
    }

    private static String card(String name, String phone, String email) {
        return "BEGIN:VCARD\r\nVERSION:3.0\r\nFN:" + name + "\r\nTEL;TYPE=CELL:" + phone
                + "\r\nEMAIL;TYPE=HOME:" + email + "\r\nEND:VCARD\r\n";
    }

    /** A contact with a mobile number (type 2) and a home e-mail (type 1). */
    private void addContact(String name, String phone, String email) {
        long id = ContentUris.parseId(cr.insert(RawContacts.CONTENT_URI, new ContentValues()));
        addData(id, "name", name, null);
        addData(id, "phone_v2", phone, 2);
        addData(id, "email_v2", email, 1);
    }

    private void addData(long rawContactId, String kind, String value, Integer type) {
        ContentValues v = new ContentValues();
        v.put("raw_contact_id", rawContactId);
        v.put("mimetype", "vnd.android.cursor.item/" + kind);
        v.put("data1", value);
        if (type != null) {
            v.put("data2", type);
        }
        cr.insert(Data.CONTENT_URI, v);
    }

    /** "name phone/type email/type" per contact, sorted. */
    private List<String> phoneBook() {
        List<String> out = new ArrayList<>();
        try (Cursor c = cr.query(Contacts.CONTENT_URI, new String[]{"_id", "display_name"}, null, null, null)) {
            while (c.moveToNext()) {
                String id = c.getString(0);
                out.add(c.getString(1) + " " + rows(Phone.CONTENT_URI, id) + " " + rows(Email.CONTENT_URI, id));
            }
        }
        Collections.sort(out);
        return out;
    }

    private String rows(Uri uri, String contactId) {
        StringBuilder sb = new StringBuilder();
        try (Cursor c = cr.query(uri, new String[]{"data1", "data2"}, "contact_id = ?", new String[]{contactId}, null)) {
            while (c.moveToNext()) {
                sb.append(sb.length() == 0 ? "" : ",").append(c.getString(0)).append('/').append(c.getInt(1));
            }
        }
        return sb.toString();
    }

    /** The lock DELETE goes out after the caller hears the result; nothing answers it to the app. */
    private void awaitLocksReleased() {
        try {
            assertTrue("lock still held", server.waitUntil(() -> server.heldLockIds().isEmpty()));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** What the app hears: one result line, the progress values. */
    private static final class Outcome implements ContactCallback {
        final CountDownLatch done = new CountDownLatch(1);
        final List<Integer> progress = Collections.synchronizedList(new ArrayList<>());
        volatile Runnable onProgress;
        volatile String result;

        @Override
        public void onSuccess(String tag, int code, String msg) {
            result = tag + " ok " + code + " " + msg;
            done.countDown();
        }

        @Override
        public void onFailure(String tag, int code, String msg) {
            result = tag + " failed " + code + " " + msg;
            done.countDown();
        }

        @Override
        public void onProgress(String tag, int percent) {
            progress.add(percent);
            if (onProgress != null) {
                onProgress.run();
            }
        }

        String await() {
            DriveTestBase.await(done);
            return result;
        }
    }
}
