package app.api;

/**
 * Receives the outcome of an asynchronous request: a success flag, a message and the result
 * object (a Bitmap for the vision-AI requests, a Weather for the weather request).
 */
public interface ResultCallback {
    void onResult(boolean success, String message, Object data);
}
