/*
 * Writes contacts as vCard 3.0 text with CRLF line endings, one BEGIN/END block per call, and
 * escapes free-text values so they stay within their line. Lines always come in a fixed order:
 * name, note, phones, emails, then organization, title and department.
 */
package app.calderel;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

/* 
*   vcard writer
 */
public final class VCardWriter {
    /**
     * The FN line is always written, left empty when the name is null; a note appears only when it
     * is non-empty, and each organization line appears only for a non-null field. The flush at the
     * end pushes each contact out of the writer's buffer.
     */
    public static void writeVCard(OutputStreamWriter outputStreamWriter, CaldeRelData contact) throws IOException {
        outputStreamWriter.write("BEGIN:VCARD\r\n");
        outputStreamWriter.write("VERSION:3.0\r\n");
        outputStreamWriter.write("FN:" + escape(contact.name) + "\r\n");
        if (contact.note != null && !contact.note.isEmpty())
            outputStreamWriter.write("NOTE:" + escape(contact.note) + "\r\n");
        for (ValueIntTuple phone : (ArrayList<ValueIntTuple>) contact.phones) {
            String type;
            // Type codes 1 to 6 map to vCard TEL types, and any other code becomes OTHER; for
            // example, type 4 gives "TEL;TYPE=WORK,FAX:".
            switch (phone.type) {
                case 1:
                    type = "HOME";
                    break;
                case 2:
                    type = "CELL";
                    break;
                case 3:
                    type = "WORK";
                    break;
                case 4:
                    type = "WORK,FAX";
                    break;
                case 5:
                    type = "HOME,FAX";
                    break;
                case 6:
                    type = "PAGER";
                    break;
                default:
                    type = "OTHER";
                    break;
            }
            outputStreamWriter.write("TEL;TYPE=" + type + ":" + escape(phone.value) + "\r\n");
        }
        for (ValueIntPair email : (ArrayList<ValueIntPair>) contact.emails)
            outputStreamWriter.write("EMAIL;TYPE=" + (!(email.type == 1) ? (!(email.type == 2) ? (!(email.type == 4) ? "OTHER" : "MOBILE") : "WORK") : "HOME") + ":" + escape(email.value) + "\r\n");
        // The organization's key, type and value fields become the ORG, TITLE and X-DEPARTMENT
        // lines.
        if (contact.organization != null) {
            if (contact.organization.key != null)
                outputStreamWriter.write("ORG:" + escape(contact.organization.key) + "\r\n");
            if (contact.organization.type != null)
                outputStreamWriter.write("TITLE:" + escape(contact.organization.type) + "\r\n");
            if (contact.organization.value != null)
                outputStreamWriter.write("X-DEPARTMENT:" + escape(contact.organization.value) + "\r\n");
        }
        outputStreamWriter.write("END:VCARD\r\n");
        outputStreamWriter.flush();
    }

    /**
     * Null becomes an empty string. Backslashes are doubled first so the ones added by later
     * replacements are not escaped again; for example, a;b\c becomes a\;b\\c. Only "\n" is
     * escaped, and a carriage return is left as it is.
     */
    public static String escape(String value) {
        if (value == null)
            return "";
        return value
                .replace("\\", "\\\\")
                .replace("\n", "\\n")
                .replace(",", "\\,")
                .replace(";", "\\;");
    }
}
