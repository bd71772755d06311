/*
 * Immutable holder of three strings, key, type and value, each set once by the constructor.
 */
package app.calderel;

public final class StringTriple {
    public final String key;
    public final String type;
    public final String value;

    public StringTriple(String key, String type, String value) {
        this.key = key;
        this.type = type;
        this.value = value;
    }
}
