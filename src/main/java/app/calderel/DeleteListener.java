/*
 * Receives the single outcome of a record cleanup: success, or an error code and message.
 */
package app.calderel;

public interface DeleteListener {
    void onSuccess();

    void onFailure(int errCode, String errMsg);
}
