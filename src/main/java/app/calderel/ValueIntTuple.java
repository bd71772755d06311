package app.calderel;

/**
 * Immutable pair; value and offset are set once in the constructor.
 */
public final class ValueIntTuple {
    public final int offset;
    public final String value;

    public ValueIntTuple(String value, int offset) {
        this.value = value;
        this.offset = offset;
    }
}
