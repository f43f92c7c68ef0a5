package app.media;

import com.blankj.utilcode.util.FileUtils;

import flc.ast.activity.VideoEditActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

/**
 * Second stage after processing copies the output to a new /MY_TEMP .mp4 file, then makes that
 * copy the activity's current video.
 */
public final class VideoEditCopyCallback implements RxUtil.Callback {
    public final VideoEditProcessCallback owner;
    public final String path;

    public VideoEditCopyCallback(VideoEditProcessCallback videoEditProcessCallback, String str) {
        this.owner = videoEditProcessCallback;
        this.path = str;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object obj) {
        String str = (String) obj;
        VideoEditProcessCallback videoEditProcessCallback = this.owner;
        videoEditProcessCallback.activity.dismissDialog();
        VideoEditActivity videoEditActivity = videoEditProcessCallback.activity;
        VideoEditActivity.setSavePath(videoEditActivity, str);
        // The per-activity save path and the static videoPath both point at the copy before the
        // player is rebuilt.
        VideoEditActivity.videoPath = str;
        VideoEditActivity.invokeSetPlayer(videoEditActivity);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter observableEmitter) {
        String generateFilePath = FileUtil.generateFilePath("/MY_TEMP", ".mp4");
        FileUtils.copy(this.path, generateFilePath);
        observableEmitter.onNext(generateFilePath);
    }
}
