/*
 * Immutable pair of a result code and an id, returned by creation callbacks.
 */
package app.obvodex;

public final class CreateResult {
    public final String id;
    public final int code;

    public CreateResult(final int code, final String id) {
        this.id = id;
        this.code = code;
    }
}
