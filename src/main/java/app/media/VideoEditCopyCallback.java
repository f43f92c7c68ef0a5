/*
 * Second step after the edit screen's video process succeeds. doBackground copies the output file
 * to a new .mp4 under /MY_TEMP and emits the copy's path. accept then closes the dialog and sets
 * that path both as the activity's save path and as the static VideoEditActivity.videoPath, before
 * invokeSetPlayer reloads playback.
 */
package app.media;

import com.blankj.utilcode.util.FileUtils;

import flc.ast.activity.VideoEditActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public final class VideoEditCopyCallback implements RxUtil.Callback {
    public final VideoEditProcessCallback owner;
    public final String path;

    public VideoEditCopyCallback(VideoEditProcessCallback owner, String path) {
        this.owner = owner;
        this.path = path;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object result) {
        String copyPath = (String) result;
        VideoEditProcessCallback owner = this.owner;
        owner.activity.dismissDialog();
        VideoEditActivity activity = owner.activity;
        VideoEditActivity.setSavePath(activity, copyPath);
        VideoEditActivity.videoPath = copyPath;
        VideoEditActivity.invokeSetPlayer(activity);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter emitter) {
        // The suffix is always .mp4, whatever the extension of the output being copied.
        String copyPath = FileUtil.generateFilePath("/MY_TEMP", ".mp4");
        FileUtils.copy(this.path, copyPath);
        emitter.onNext(copyPath);
    }
}
