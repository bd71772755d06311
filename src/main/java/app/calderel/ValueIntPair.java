/*
 * Immutable pairing of a string value with an int type.
 */
package app.calderel;

public final class ValueIntPair {
    public final int type;
    public final String value;

    public ValueIntPair(String value, int type) {
        this.value = value;
        this.type = type;
    }
}
