package app.media;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.activity.VideoEditActivity;

import app.task.ExportTask;

/**
 * Result task whose ExportTask targets a VideoEditFrameCallback. Type 0 adopts task.data as the
 * new video path, and other types close the dialog and show an error toast.
 */
public final class VideoEditFailureRunnable implements Runnable {
    public final int type;
    public final ExportTask task;

    public VideoEditFailureRunnable(ExportTask exportTask, int i) {
        this.type = i;
        this.task = exportTask;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                ExportTask exportTask = this.task;
                // The activity is reached through the frame callback, so target must be a
                // VideoEditFrameCallback and not the activity.
                VideoEditFrameCallback videoEditFrameCallback = (VideoEditFrameCallback) exportTask.target;
                videoEditFrameCallback.activity.dismissDialog();
                VideoEditActivity videoEditActivity = videoEditFrameCallback.activity;
                String str = (String) exportTask.data;
                VideoEditActivity.setSavePath(videoEditActivity, str);
                VideoEditActivity.videoPath = str;
                VideoEditActivity.invokeSetPlayer(videoEditFrameCallback.activity);
                return;
            default:
                ((VideoEditFrameCallback) this.task.target).activity.dismissDialog();
                ToastUtils.showShort(2131755078);
                return;
        }
    }
}
