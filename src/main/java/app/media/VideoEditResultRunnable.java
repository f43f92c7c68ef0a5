/*
 * Runnable that reports an export result on the edit screen, with task.target taken to be the
 * VideoEditActivity itself. Type 0 reads task.data as the output path and loads it into the
 * player. Any other type closes the dialog and shows a short toast.
 */
package app.media;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.activity.VideoEditActivity;

import app.task.ExportTask;

public final class VideoEditResultRunnable implements Runnable {
    public final int type;
    public final ExportTask task;

    public VideoEditResultRunnable(ExportTask task, int type) {
        this.type = type;
        this.task = task;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                ExportTask task = this.task;
                // Unlike VideoEditFailureRunnable, this cast expects the activity itself as
                // target, so the ExportTask must have been built with the activity.
                VideoEditActivity videoEditActivity = (VideoEditActivity) task.target;
                videoEditActivity.dismissDialog();
                String path = (String) task.data;
                VideoEditActivity.setSavePath(videoEditActivity, path);
                VideoEditActivity.videoPath = path;
                VideoEditActivity.invokeSetPlayer(videoEditActivity);
                return;
            default:
                ((VideoEditActivity) this.task.target).dismissDialog();
                ToastUtils.showShort(2131755078);
                return;
        }
    }
}
