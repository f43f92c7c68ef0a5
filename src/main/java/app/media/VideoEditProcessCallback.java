package app.media;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.activity.VideoEditActivity;

import stark.common.basic.utils.RxUtil;

import app.process.ProcessCallback;

/**
 * Handles a video-processing job. Success copies the output in the background before the activity
 * uses it, and failure closes the dialog with an error toast.
 */
public final class VideoEditProcessCallback implements ProcessCallback {
    public final VideoEditActivity activity;

    public VideoEditProcessCallback(VideoEditActivity videoEditActivity) {
        this.activity = videoEditActivity;
    }

    @Override // app.process.ProcessCallback
    public final void onFailure() {
        this.activity.dismissDialog();
        ToastUtils.showShort(2131755078);
    }

    /**
     * Progress is ignored.
     */
    @Override // app.process.ProcessCallback
    public final void onProgress(int i) {
    }

    @Override // app.process.ProcessCallback
    public final void onSuccess(String str) {
        RxUtil.create(new VideoEditCopyCallback(this, str));
    }
}
