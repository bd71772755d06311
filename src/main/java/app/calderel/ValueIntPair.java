package app.calderel;

/**
 * Immutable pair; both fields are set once in the constructor.
 */
public final class ValueIntPair {
    public final int count;
    public final String value;

    public ValueIntPair(String value, int count) {
        this.value = value;
        this.count = count;
    }
}
