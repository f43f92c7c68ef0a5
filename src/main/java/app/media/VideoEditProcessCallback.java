/*
 * Process listener for the edit screen. On failure it closes the dialog and shows a short toast.
 * On success it starts a VideoEditCopyCallback job that copies the output before it is loaded.
 * Progress updates are ignored.
 */
package app.media;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.activity.VideoEditActivity;

import stark.common.basic.utils.RxUtil;

import app.process.ProcessCallback;

public final class VideoEditProcessCallback implements ProcessCallback {
    public final VideoEditActivity activity;

    public VideoEditProcessCallback(VideoEditActivity activity) {
        this.activity = activity;
    }

    @Override // app.process.ProcessCallback
    public final void onFailure() {
        this.activity.dismissDialog();
        ToastUtils.showShort(2131755078);
    }

    @Override // app.process.ProcessCallback
    public final void onProgress(int percent) {
    }

    @Override // app.process.ProcessCallback
    public final void onSuccess(String outPath) {
        // The dialog stays open here; VideoEditCopyCallback.accept closes it after the copy is
        // made.
        RxUtil.create(new VideoEditCopyCallback(this, outPath));
    }
}
