package app.calderel;

/**
 * Immutable pair; value and type are set once in the constructor.
 */
public final class ValueIntTuple {
    public final int type;
    public final String value;

    public ValueIntTuple(String value, int type) {
        this.value = value;
        this.type = type;
    }
}
