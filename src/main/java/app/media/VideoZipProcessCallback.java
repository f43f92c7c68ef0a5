package app.media;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.activity.VideoZipActivity;

import stark.common.basic.utils.RxUtil;

import app.process.ProcessCallback;

/**
 * Drives the compression progress dialog. markCom runs on both success and failure.
 */
public final class VideoZipProcessCallback implements ProcessCallback {
    public final VideoZipActivity activity;

    public VideoZipProcessCallback(VideoZipActivity videoZipActivity) {
        this.activity = videoZipActivity;
    }

    @Override // app.process.ProcessCallback
    public final void onFailure() {
        VideoZipActivity videoZipActivity = this.activity;
        videoZipActivity.dismissDialog();
        ToastUtils.showShort(2131755308);
        VideoZipActivity.markCom(videoZipActivity);
    }

    @Override // app.process.ProcessCallback
    public final void onProgress(int i) {
        // The dialog shows the raw value with a percent sign, so 42 shows as 42%.
        this.activity.showDialog(i + "%");
    }

    @Override // app.process.ProcessCallback
    public final void onSuccess(String str) {
        VideoZipActivity videoZipActivity = this.activity;
        videoZipActivity.dismissDialog();
        VideoZipActivity.markCom(videoZipActivity);
        // The output is copied only when readCancel returns true. Otherwise it stays where the job
        // wrote it.
        if (VideoZipActivity.readCancel(videoZipActivity)) {
            RxUtil.create(new VideoZipCopyCallback(this, str));
        }
    }
}
