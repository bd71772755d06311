package app.calderel;

import java.util.ArrayList;

/**
 * Mutable holder. The two list references are final, but their contents and the other fields can
 * change.
 */
public final class CaldeRelData {
    public StringTriple entry;
    public String lockId;
    public String moduleCode;
    public String recordId;
    public final ArrayList pendingFiles = new ArrayList<>();
    public final ArrayList pendingParts = new ArrayList<>();
}
