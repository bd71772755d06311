/*
 * Receives the outcome of a folder path creation as a code, a folder id and a message.
 */
package app.calderel;

public interface PathCallback {
    void onPathResult(int code, String id, String msg);
}
