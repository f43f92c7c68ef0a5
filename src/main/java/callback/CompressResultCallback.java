package callback;

import android.os.Handler;
import android.os.Looper;

import VideoHandle.OnEditorListener;

import app.process.ProcessCallback;

/**
 * Listener of one EpEditor job started by the VideoEditor, the VideoCompressHelper or a screen
 * with one of them as owner. It hands success (with outPath), failure and progress in percent
 * to the ProcessCallback on the main thread. The kind and the owner that callers pass are not kept.
 */
public final class CompressResultCallback implements OnEditorListener {
    public final String outPath;
    public final ProcessCallback callback;

    public CompressResultCallback(int kind, String outPath, Object owner, ProcessCallback callback) {
        this.outPath = outPath;
        this.callback = callback;
    }

    @Override // VideoHandle.OnEditorListener
    public final void onSuccess() {
        new Handler(Looper.getMainLooper()).post(() -> this.callback.onSuccess(this.outPath));
    }

    @Override // VideoHandle.OnEditorListener
    public final void onFailure() {
        new Handler(Looper.getMainLooper()).post(() -> this.callback.onFailure());
    }

    /**
     * The listener reports a fraction from 0 to 1; the callback gets whole percent.
     */
    @Override // VideoHandle.OnEditorListener
    public final void onProgress(float progress) {
        new Handler(Looper.getMainLooper()).post(() -> this.callback.onProgress((int) (progress * 100)));
    }
}
