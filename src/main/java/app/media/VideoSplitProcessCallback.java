/*
 * Process listener for the split screen. Failure closes the dialog and shows a short toast.
 * Success passes the output path to a VideoSplitCopyCallback job. Progress is ignored.
 */
package app.media;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.activity.VideoSplitActivity;

import stark.common.basic.utils.RxUtil;

import app.process.ProcessCallback;

public final class VideoSplitProcessCallback implements ProcessCallback {
    public final VideoSplitActivity activity;

    public VideoSplitProcessCallback(VideoSplitActivity activity) {
        this.activity = activity;
    }

    @Override // app.process.ProcessCallback
    public final void onFailure() {
        this.activity.dismissDialog();
        ToastUtils.showShort(2131755029);
    }

    @Override // app.process.ProcessCallback
    public final void onProgress(int percent) {
    }

    @Override // app.process.ProcessCallback
    public final void onSuccess(String outPath) {
        // The dialog stays open until VideoSplitCopyCallback.accept closes it.
        RxUtil.create(new VideoSplitCopyCallback(this, outPath));
    }
}
