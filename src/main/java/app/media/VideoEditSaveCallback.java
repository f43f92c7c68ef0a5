package app.media;

import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;

import flc.ast.activity.VideoEditActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

import app.delay.TaskRunnable;

/**
 * Copies the edited video at the save path into a new file under /Video_Edit, with the suffix
 * built from the extension of that path.
 */
public final class VideoEditSaveCallback implements RxUtil.Callback {
    public final VideoEditActivity activity;

    public VideoEditSaveCallback(VideoEditActivity activity) {
        this.activity = activity;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object result) {
        // The emitted path is ignored here. The follow-up task runs 500 ms later on a Handler
        // created on the thread that runs accept.
        new Handler().postDelayed(new TaskRunnable(this, 10), 500L);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter emitter) {
        VideoEditActivity activity = this.activity;
        String path = FileUtil.generateFilePath("/Video_Edit", "." + FileUtils.getFileExtension(VideoEditActivity.getSavePath(activity)));
        FileUtils.copy(VideoEditActivity.getSavePath(activity), path);
        emitter.onNext(path);
    }
}
