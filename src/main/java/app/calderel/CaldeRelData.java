/*
 * Mutable record of public fields: an organization triple, name, note, contact id and two untyped
 * lists.
 */
package app.calderel;

import java.util.ArrayList;

public final class CaldeRelData {
    public StringTriple organization;
    public String name;
    public String note;
    public String contactId;
    public final ArrayList phones = new ArrayList<>();
    public final ArrayList emails = new ArrayList<>();
}
