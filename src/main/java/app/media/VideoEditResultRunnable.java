package app.media;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.activity.VideoEditActivity;

import app.task.ExportTask;

/**
 * Result task for an ExportTask whose target is a VideoEditActivity. Type 0 adopts the path in
 * task.data, and any other type closes the dialog and shows an error toast.
 */
public final class VideoEditResultRunnable implements Runnable {
    public final int type;
    public final ExportTask task;

    public VideoEditResultRunnable(ExportTask exportTask, int i) {
        this.type = i;
        this.task = exportTask;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                ExportTask exportTask = this.task;
                VideoEditActivity videoEditActivity = (VideoEditActivity) exportTask.target;
                videoEditActivity.dismissDialog();
                String str = (String) exportTask.data;
                // The save path and static videoPath are set before invokeSetPlayer, so the player
                // is rebuilt from the new output.
                VideoEditActivity.setSavePath(videoEditActivity, str);
                VideoEditActivity.videoPath = str;
                VideoEditActivity.invokeSetPlayer(videoEditActivity);
                return;
            default:
                ((VideoEditActivity) this.task.target).dismissDialog();
                ToastUtils.showShort(2131755078);
                return;
        }
    }
}
