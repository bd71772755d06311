package app.upload;

/**
 * Outcome of one blocking step of an upload: a negative status is a failure with code and message,
 * data holds the reply.
 */
public final class CallResult {
    public final int status;
    public final int code;
    public final String message;
    public final Object data;

    public CallResult(int status, int code, String message, Object data) {
        this.status = status;
        this.code = code;
        this.message = message;
        this.data = data;
    }
}
