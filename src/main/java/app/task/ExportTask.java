package app.task;

import android.os.Handler;
import android.os.Looper;

import VideoHandle.OnEditorListener;

import app.media.VideoEditFailureRunnable;
import app.media.VideoEditResultRunnable;

/**
 * Listener of one EpEditor.exec export. Kind 6 targets a VideoEditActivity and kind 7 a
 * VideoEditFrameCallback; data is the output path. The result runnable of that kind gets 0 on
 * success and 1 on failure, and runs on the main thread.
 */
public final class ExportTask implements OnEditorListener {
    public final int kind;
    public final Object target;
    public final Object data;

    public ExportTask(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override // VideoHandle.OnEditorListener
    public final void onSuccess() {
        post(0);
    }

    @Override // VideoHandle.OnEditorListener
    public final void onFailure() {
        post(1);
    }

    /**
     * Progress is ignored.
     */
    @Override // VideoHandle.OnEditorListener
    public final void onProgress(float progress) {
    }

    private void post(int type) {
        switch (this.kind) {
            case 6:
                new Handler(Looper.getMainLooper()).post(new VideoEditResultRunnable(this, type));
                return;
            default:
                new Handler(Looper.getMainLooper()).post(new VideoEditFailureRunnable(this, type));
                return;
        }
    }
}
