package app.process;

/**
 * Result of one video job (cut, speed, reverse, merge, compress), delivered on the main thread.
 */
public interface ProcessCallback {
    void onSuccess(String outPath);

    void onFailure();

    /**
     * Percent done, 0 to 100.
     */
    void onProgress(int percent);
}
