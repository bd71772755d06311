/*
 * Turns contacts into CaldeRelData records from two sources. readVcf parses a vCard text file line
 * by line, and readContacts queries the device contacts provider with one query for the aggregated
 * contacts and four more per contact. Both fill the same fields: a name, a note, phone and email
 * lists of value and type code, and an organization triple of company, title and department.
 * Records from either source can therefore be compared and written back the same way. unescapeVcf
 * is the helper readVcf uses to turn the vCard escapes in each value back into plain text.
 */
package app.calderel;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.Data;
import android.util.Log;

import com.huawei.koodrive.utillib.StringUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds only static methods and keeps no state, so its methods can be called in any order.
 */
public final class ContactHelper
{
	private static final String TAG = "ContactHelper";
	
	/**
	 * Parses the file line by line into one CaldeRelData per BEGIN:VCARD to END:VCARD block.
	 * A card is kept only when its END:VCARD line is read, so a final block with no END line is
	 * dropped. A second BEGIN before END discards the first card. Any read error is logged, and
	 * the cards collected so far are returned; a missing file gives an empty list.
	 */
	public static ArrayList readVcf(File targetFile) {
        // Holds only CaldeRelData elements, which lets importVcf take the result as
        // ArrayList<CaldeRelData>.
        ArrayList contacts = new ArrayList();
        // Try-with-resources closes both the reader and the stream before the catch below runs,
        // even when parsing throws.
        try (FileInputStream inputStream = new FileInputStream(targetFile);
             BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream))) {
            String line = null;
            // card is the record being filled. It is null outside a BEGIN:VCARD to END:VCARD
            // block, and that null keeps lines between cards from being applied.
            CaldeRelData card = null;
            while (true) {
                line = bufferedReader.readLine();
                if (line == null) {
                    break;
                } else if (line.startsWith("BEGIN:VCARD")) {
                    card = new CaldeRelData();
                } else if (card == null) {
                } else {
                    // Only lines inside an open card reach here, because the empty branch above
                    // skips everything outside one. Prefix tests are exact and case-sensitive, so
                    // a property with parameters such as "FN;CHARSET=UTF-8:" is ignored. A
                    // repeated FN or NOTE line overwrites the earlier value.
                    String value;
                    if (line.startsWith("FN:")) {
                        value = line.substring("FN:".length());
                        card.name = unescapeVcf(value);
                    } else if (line.startsWith("NOTE:")) {
                        value = line.substring("NOTE:".length());
                        card.note = unescapeVcf(value);
                    } else if (line.startsWith("TEL")) {
                        String type = null;
                        // 7 is the fallback when TYPE is missing or is none of the six listed
                        // spellings. The codes are stored unchanged in data2 by
                        // addContactToDatabase.
                        int phoneType = 7;
                        // Group 1 is the TYPE text and group 2 the number. "TEL;TYPE=cell:555
                        // 0100" gives "cell", which upper-cases to CELL and code 2.
                        // "TEL;TYPE=CELL;PREF:555" gives "CELL;PREF", which matches no case and
                        // keeps 7, as does "FAX,HOME". A line such as "TEL;VALUE=uri:..." does not
                        // match at all and adds no phone.
                        Matcher m = Pattern.compile("TEL(?:;TYPE=([^:]*))?:(.*)").matcher(line);
                        if (m.find()) {
                            type = m.group(1);
                            value = unescapeVcf(m.group(2));
                            if (type != null) {
                                if (type.toUpperCase().equals("CELL")) {
                                    phoneType = 2;
                                } else if (type.toUpperCase().equals("HOME")) {
                                    phoneType = 1;
                                } else if (type.toUpperCase().equals("WORK")) {
                                    phoneType = 3;
                                } else if (type.toUpperCase().equals("PAGER")) {
                                    phoneType = 6;
                                } else if (type.toUpperCase().equals("HOME,FAX")) {
                                    phoneType = 5;
                                } else if (type.toUpperCase().equals("WORK,FAX")) {
                                    phoneType = 4;
                                }
                            }
                            card.phones.add(new ValueIntTuple(value, phoneType));
                        }
                    } else if (line.startsWith("EMAIL")) {
                        String type = null;
                        Matcher e = Pattern.compile("EMAIL(?:;TYPE=([^:]*))?:(.*)").matcher(line);
                        if (e.find()) {
                            type = e.group(1);
                            value = unescapeVcf(e.group(2));
                            int emailType = 3;
                            if (type != null) {
                                if (type.toUpperCase().equals("HOME")) {
                                    emailType = 1;
                                } else if (type.toUpperCase().equals("WORK")) {
                                    emailType = 2;
                                } else if (type.toUpperCase().equals("MOBILE")) {
                                    emailType = 4;
                                }
                            }
                            card.emails.add(new ValueIntPair(value, emailType));
                        }
                    } else if (line.startsWith("END:VCARD")) {
                        contacts.add(card);
                        // lines up to the next BEGIN:VCARD belong to no card
                        card = null;
                    } else if (line.startsWith("ORG:")) {
                        // ORG, TITLE and X-DEPARTMENT each set one slot of the (key, type, value)
                        // triple and carry the other two over, so these lines may come in any
                        // order. For example, "TITLE:Lead" followed by "ORG:Acme" gives (Acme,
                        // Lead, null). The slots match the data1, data4 and data5 columns that
                        // readContacts reads and addContactToDatabase writes.
                        value = unescapeVcf(line.substring("ORG:".length()));
                        if (card.organization == null) {
                            card.organization = new StringTriple(value, null, null);
                        } else {
                            card.organization = new StringTriple(value, card.organization.type, card.organization.value);
                        }
                    } else if (line.startsWith("TITLE:")) {
                        value = unescapeVcf(line.substring("TITLE:".length()));
                        if (card.organization == null) {
                            card.organization = new StringTriple(null, value, null);
                        } else {
                            card.organization = new StringTriple(card.organization.key, value, card.organization.value);
                        }
                    } else if (line.startsWith("X-DEPARTMENT:")) {
                        value = unescapeVcf(line.substring("X-DEPARTMENT:".length()));
                        if (card.organization == null) {
                            card.organization = new StringTriple(null, null, value);
                        } else {
                            card.organization = new StringTriple(card.organization.key, card.organization.type, value);
                        }
                    }
                }
            }
        } catch (Exception e2) {
            Log.e(TAG, "Error get contacts", e2);
        }
        return contacts;
    }

    /**
     * Null becomes "", so parsed fields are never null. An escaped backslash is set aside first,
     * so "A\, B" gives "A, B" and "C:\\new" gives "C:\new".
     */
    public static String unescapeVcf(String str) {
        if (str == null) {
            return "";
        }
        // The placeholder becomes a backslash again only at the very end. Restoring it earlier
        // would let that backslash pair with a following n, comma or semicolon and be unescaped a
        // second time.
        return str.replace("\\\\", "\0").replace("\\n", "\n").replace("\\,", ",").replace("\\;", ";").replace("\0", "\\");
    }

    /**
     * Builds one CaldeRelData per aggregated contact, sorted by display name. Each contact
     * costs four more queries: note, phones, emails and organization. Returns an empty list when
     * the query yields a null cursor or no rows.
     */
    public static ArrayList readContacts(Context context) {
        ArrayList contacts = new ArrayList();
        ContentResolver cr = context.getContentResolver();
        // A null projection returns all columns, and the result list keeps the display_name order
        // of the rows.
        Cursor cur = cr.query(Contacts.CONTENT_URI, null, null, null, "display_name ASC");
        if (cur != null) {
            while (cur.moveToNext()) {
                Cursor cursorEmails;
                CaldeRelData contact = new CaldeRelData();
                // _id is the aggregated contact id, and every follow-up query below filters its
                // rows by contact_id equal to it.
                contact.contactId = CursorUtil.getColumnString(cur, "_id");
                contact.name = CursorUtil.getColumnString(cur, "display_name");
                String note = null;
                // Only the first note row is kept; note stays null when there is none.
                Cursor cursorNote = cr.query(Data.CONTENT_URI, new String[]{"data1"}, "contact_id = ? AND mimetype = ?", new String[]{contact.contactId, "vnd.android.cursor.item/note"}, null);
                if (cursorNote != null) {
                    if (cursorNote.moveToFirst()) {
                        note = CursorUtil.getColumnString(cursorNote, "data1");
                    }
                    cursorNote.close();
                }
                contact.note = note;
                // Each phone row adds one tuple, so a contact with several numbers gets several
                // entries, in the cursor's order.
                Cursor cursorPhones = cr.query(Phone.CONTENT_URI, null, "contact_id = ?", new String[]{contact.contactId}, null);
                if (cursorPhones != null) {
                    while (cursorPhones.moveToNext()) {
                        String phoneNumber = CursorUtil.getColumnString(cursorPhones, "data1");
                        int phoneType = 0;
                        int columnIndex;
                        // data2 holds the type code. When the column is absent, getColumnIndex
                        // returns -1 and phoneType stays 0.
                        if (!StringUtil.isEmpty("data2") && (columnIndex = cursorPhones.getColumnIndex("data2")) >= 0) {
                            phoneType = cursorPhones.getInt(columnIndex);
                        }
                        contact.phones.add(new ValueIntTuple(phoneNumber, phoneType));
                    }
                    cursorPhones.close();
                }
                cursorEmails = cr.query(Email.CONTENT_URI, null, "contact_id = ?", new String[]{contact.contactId}, null);
                if (cursorEmails != null) {
                    while (cursorEmails.moveToNext()) {
                        String address = CursorUtil.getColumnString(cursorEmails, "data1");
                        int emailType = 0;
                        int columnIndex;
                        // As with phones, emailType stays 0 when no data2 column is found.
                        if (!StringUtil.isEmpty("data2") && (columnIndex = cursorEmails.getColumnIndex("data2")) >= 0) {
                            emailType = cursorEmails.getInt(columnIndex);
                        }
                        contact.emails.add(new ValueIntPair(address, emailType));
                    }
                    cursorEmails.close();
                }
                // Only the first organization row is read. organization stays null when all three
                // columns are null, so import writes no empty organization row.
                Cursor cOther = cr.query(Data.CONTENT_URI, new String[]{"data1", "data4", "data5"}, "contact_id = ? AND mimetype = ?", new String[]{contact.contactId, "vnd.android.cursor.item/organization"}, null);
                if (cOther != null) {
                    if (cOther.moveToFirst()) {
                        String key = CursorUtil.getColumnString(cOther, "data1");
                        String type = CursorUtil.getColumnString(cOther, "data4");
                        String value = CursorUtil.getColumnString(cOther, "data5");
                        if (!(key == null && type == null && value == null)) {
                            contact.organization = new StringTriple(key, type, value);
                        }
                    }
                    cOther.close();
                }
                // A contact with no phone, email, note or organization rows is still added, with
                // just its id and name.
                contacts.add(contact);
            }
            cur.close();
        }
        return contacts;
    }
}
