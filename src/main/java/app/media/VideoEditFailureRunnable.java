/*
 * Runnable built with an ExportTask whose target is a VideoEditFrameCallback; type picks the
 * outcome. Type 0 treats task.data as the exported video path and loads it into the edit screen.
 * Any other type closes the dialog and shows a short toast from a string resource.
 */
package app.media;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.activity.VideoEditActivity;

import app.task.ExportTask;

public final class VideoEditFailureRunnable implements Runnable {
    public final int type;
    public final ExportTask task;

    public VideoEditFailureRunnable(ExportTask task, int type) {
        this.type = type;
        this.task = task;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                ExportTask task = this.task;
                // task.target must be a VideoEditFrameCallback, or this cast throws
                // ClassCastException; the activity is reached through that callback.
                VideoEditFrameCallback videoEditFrameCallback = (VideoEditFrameCallback) task.target;
                videoEditFrameCallback.activity.dismissDialog();
                VideoEditActivity videoEditActivity = videoEditFrameCallback.activity;
                String path = (String) task.data;
                VideoEditActivity.setSavePath(videoEditActivity, path);
                // VideoEditFrameCallback reads this static videoPath as its input, so a later
                // overlay export starts from this result.
                VideoEditActivity.videoPath = path;
                VideoEditActivity.invokeSetPlayer(videoEditFrameCallback.activity);
                return;
            default:
                ((VideoEditFrameCallback) this.task.target).activity.dismissDialog();
                ToastUtils.showShort(2131755078);
                return;
        }
    }
}
