/*
 * Imports a vCard file into the device contacts by deleting matching contacts and then inserting
 * every parsed card. importVcf reads both the file cards and the existing contacts through
 * ContactHelper. It treats an existing contact as a duplicate when its name equals a card's name
 * and the two share a phone number. It then builds delete operations, followed by insert
 * operations from addContactToDatabase, and cuts them into lists near 300. executeBatch applies
 * the lists one by one through ContentResolver.applyBatch on the contacts authority.
 */
package app.calderel;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.Context;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;
import android.util.Log;

import com.huawei.koodrive.utillib.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class ContactImporter
{
	private static final String TAG = "ContactImporter";
	
	public static boolean importVcf(Context context, String filePath) {
        ArrayList<CaldeRelData> deleteContacts = new ArrayList();
        ArrayList<CaldeRelData> vcards = ContactHelper.readVcf(new File(filePath));
        ArrayList<CaldeRelData> contacts = ContactHelper.readContacts(context);
        // Each device contact is checked against every card. The inner break stops at the first
        // card that matches, so a contact is queued for deletion at most once.
        for (CaldeRelData contact : contacts) {
            if (contact != null) {
                String name = contact.name;
                for (CaldeRelData vcard : vcards) {
                    if (vcard != null && StringUtil.isEquals(name, vcard.name)) {
                        ArrayList<ValueIntTuple> cphones = contact.phones;
                        ArrayList<ValueIntTuple> vphones = vcard.phones;
                        boolean hasSamePhone = false;
                        // hasSamePhone stays false when either side has no phones, so a contact
                        // without numbers is never deleted, even when its name matches.
                        if (!(cphones == null || vphones == null || cphones.isEmpty() || vphones.isEmpty())) {
                            // Numbers are compared as exact strings, so "555 0100" and "5550100"
                            // count as different. Empty values are kept out of the set and skipped
                            // on the card side, so two empty numbers never match.
                            HashSet<String> cPhonesValue = new HashSet();
                            for (ValueIntTuple value : cphones) {
                                if (!(value == null || StringUtil.isEmpty(value.value))) {
                                    cPhonesValue.add(value.value);
                                }
                            }
                            for (ValueIntTuple value : vphones) {
                                if (!(value == null || StringUtil.isEmpty(value.value) || !cPhonesValue.contains(value.value))) {
                                    hasSamePhone = true;
                                    break;
                                }
                            }
                        }
                        if (hasSamePhone) {
                            deleteContacts.add(contact);
                            break;
                        }
                    }
                }
            }
        }
        List<ArrayList> operationListList = new ArrayList();
        ArrayList operations = new ArrayList();
        for (CaldeRelData contact : deleteContacts) {
            List delete;
            // A contact without a contactId adds no operation.
            if (contact == null || StringUtil.isEmpty(contact.contactId)) {
                delete = new ArrayList();
            } else {
                delete = new ArrayList();
                delete.add(ContentProviderOperation.newDelete(RawContacts.CONTENT_URI).withSelection("contact_id = ?", new String[]{String.valueOf(contact.contactId)}).build());
            }
            // Each delete list holds zero or one operation, so a list closes once it holds 300
            // deletes and the 301st starts the next list. The selection removes every raw contact
            // whose contact_id is that contact's id.
            if (operations.size() + delete.size() > 300) {
                operationListList.add(operations);
                operations = new ArrayList(delete);
            } else {
                operations.addAll(delete);
            }
        }
        if (!operations.isEmpty()) {
            operationListList.add(operations);
        }
        operations = new ArrayList();
        for (CaldeRelData addContact : vcards) {
            // Size is checked only between cards, so all rows of one card land in the same list,
            // which their back references need. A list can therefore pass 300: at 300 operations a
            // card with 6 rows makes 306, and only the next card starts a new list.
            if (operations.size() > 300) {
                operationListList.add(operations);
                operations = new ArrayList();
                addContactToDatabase(operations, addContact);
            } else {
                addContactToDatabase(operations, addContact);
            }
        }
        if (!operations.isEmpty()) {
            operationListList.add(operations);
        }
        Log.i(TAG, "importContactsFromVCF applyBatch");
        return executeBatch(context, operationListList);
    }

    private static boolean executeBatch(Context context, List<ArrayList> operationListList) {
        int totalLength = 0;
        int retLength = 0;
        // An empty list of lists, for example from a file with no cards, is reported as failure.
        if (operationListList.isEmpty()) {
            Log.e(TAG, "executeBatch params invalid");
            return false;
        }
        try {
            ContentProviderResult[] ret;
            ContentResolver contentResolver = context.getContentResolver();
            // Lists are applied in order, so deletes are committed before inserts. If one call
            // throws, the lists already applied stay committed and the rest are not applied.
            for (ArrayList operations : operationListList) {
                totalLength += operations.size();
                ret = contentResolver.applyBatch("com.android.contacts", operations);
                retLength += ret.length;
                Log.d(TAG, "executeBatch ContentProviderResult " + ret.length);
            }
            Log.d(TAG, "executeBatch end, totalLength = " + totalLength + ", retLength = " + retLength);
            return true;
        } catch (Exception e) {
            Log.e(TAG, "executeBatch exception " + e.getMessage());
            return false;
        }
    }

    public static void addContactToDatabase(ArrayList operations, CaldeRelData contact) {
        // The raw contact insert takes the current list size as its index, and each data row
        // refers back to it. This method must therefore append to the end of a batch applied as a
        // whole.
        int rawContactInsertIndex = operations.size();
        operations.add(ContentProviderOperation.newInsert(RawContacts.CONTENT_URI).withValue("account_type", null).withValue("account_name", null).build());
        Log.i(TAG, "addContactToDatabase getDisplayName = " + contact.name);
        operations.add(ContentProviderOperation.newInsert(Data.CONTENT_URI).withValueBackReference("raw_contact_id", rawContactInsertIndex).withValue("mimetype", "vnd.android.cursor.item/name").withValue("data1", contact.name).build());
        ArrayList<ValueIntTuple> phones = contact.phones;
        for (ValueIntTuple phone : phones) {
            // phone.type and email.type go into data2 unchanged, as chosen by readVcf or read from
            // the provider.
            operations.add(ContentProviderOperation.newInsert(Data.CONTENT_URI).withValueBackReference("raw_contact_id", rawContactInsertIndex).withValue("mimetype", "vnd.android.cursor.item/phone_v2").withValue("data1", phone.value).withValue("data2", Integer.valueOf(phone.type)).build());
        }
        ArrayList<ValueIntPair> emails = contact.emails;
        for (ValueIntPair email : emails) {
            operations.add(ContentProviderOperation.newInsert(Data.CONTENT_URI).withValueBackReference("raw_contact_id", rawContactInsertIndex).withValue("mimetype", "vnd.android.cursor.item/email_v2").withValue("data1", email.value).withValue("data2", Integer.valueOf(email.type)).build());
        }
        if (contact.organization != null) {
            operations.add(ContentProviderOperation.newInsert(Data.CONTENT_URI).withValueBackReference("raw_contact_id", rawContactInsertIndex).withValue("mimetype", "vnd.android.cursor.item/organization").withValue("data1", contact.organization.key).withValue("data4", contact.organization.type).withValue("data5", contact.organization.value).build());
        }
        // A null or empty note adds no row. Phones, emails and organization are written as they
        // are.
        if (!(contact.note == null || contact.note.isEmpty())) {
            operations.add(ContentProviderOperation.newInsert(Data.CONTENT_URI).withValueBackReference("raw_contact_id", rawContactInsertIndex).withValue("mimetype", "vnd.android.cursor.item/note").withValue("data1", contact.note).build());
        }
    }
}
