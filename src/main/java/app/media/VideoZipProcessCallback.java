/*
 * Process listener for the compress screen. Progress is shown as a percentage in the dialog; for
 * example, 42 is shown as "42%". Failure and success both close the dialog and call markCom.
 * Success starts VideoZipCopyCallback only when readCancel returns true; otherwise the output is
 * left where the process wrote it.
 */
package app.media;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.activity.VideoZipActivity;

import stark.common.basic.utils.RxUtil;

import app.process.ProcessCallback;

public final class VideoZipProcessCallback implements ProcessCallback {
    public final VideoZipActivity activity;

    public VideoZipProcessCallback(VideoZipActivity activity) {
        this.activity = activity;
    }

    @Override // app.process.ProcessCallback
    public final void onFailure() {
        VideoZipActivity activity = this.activity;
        activity.dismissDialog();
        ToastUtils.showShort(2131755308);
        VideoZipActivity.markCom(activity);
    }

    @Override // app.process.ProcessCallback
    public final void onProgress(int percent) {
        this.activity.showDialog(percent + "%");
    }

    @Override // app.process.ProcessCallback
    public final void onSuccess(String outPath) {
        VideoZipActivity activity = this.activity;
        activity.dismissDialog();
        // markCom runs before the readCancel check, so it is called even when no copy follows.
        VideoZipActivity.markCom(activity);
        if (VideoZipActivity.readCancel(activity)) {
            RxUtil.create(new VideoZipCopyCallback(this, outPath));
        }
    }
}
