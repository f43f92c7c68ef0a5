/*
 * Process listener for the edit screen that loads the output path directly, without copying it. On
 * success it closes the dialog, stores the path as the activity's save path and as the static
 * VideoEditActivity.videoPath, then calls invokeSetPlayer. On failure it closes the dialog and
 * shows a short toast. type is stored, but in every method type 0 and all other values take
 * identical steps, and progress does nothing either way.
 */
package app.media;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.activity.VideoEditActivity;

import app.process.ProcessCallback;

public final class VideoEditProcessHandler implements ProcessCallback {
    public final int type;
    public final VideoEditActivity activity;

    public VideoEditProcessHandler(VideoEditActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    private final void updateCount(int count) {
    }

    private final void updateIndex(int index) {
    }

    @Override // app.process.ProcessCallback
    public final void onFailure() {
        switch (this.type) {
            case 0:
                this.activity.dismissDialog();
                ToastUtils.showShort(2131755078);
                return;
            default:
                this.activity.dismissDialog();
                ToastUtils.showShort(2131755078);
                return;
        }
    }

    @Override // app.process.ProcessCallback
    public final void onProgress(int percent) {
        switch (this.type) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override // app.process.ProcessCallback
    public final void onSuccess(String outPath) {
        switch (this.type) {
            case 0:
                activity.dismissDialog();
                VideoEditActivity.setSavePath(activity, outPath);
                // Because videoPath is static, VideoEditFrameCallback uses this output as the
                // source for its next overlay export.
                VideoEditActivity.videoPath = outPath;
                VideoEditActivity.invokeSetPlayer(activity);
                return;
            default:
                activity.dismissDialog();
                VideoEditActivity.setSavePath(activity, outPath);
                VideoEditActivity.videoPath = outPath;
                VideoEditActivity.invokeSetPlayer(activity);
                return;
        }
    }
}
