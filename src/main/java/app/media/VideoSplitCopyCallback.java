/*
 * Runs after a split process succeeds. doBackground copies the output to a new file under /MY_TEMP
 * with the same extension, then records the original output path, not the copy, as the split
 * screen's save path. It emits an empty string; accept ignores that value, closes the dialog and
 * shows a short toast.
 */
package app.media;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.activity.VideoSplitActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public final class VideoSplitCopyCallback implements RxUtil.Callback {
    public final VideoSplitProcessCallback owner;
    public final String path;

    public VideoSplitCopyCallback(VideoSplitProcessCallback owner, String path) {
        this.owner = owner;
        this.path = path;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object result) {
        this.owner.activity.dismissDialog();
        ToastUtils.showShort(2131755091);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter emitter) {
        String path = this.path;
        FileUtils.copy(path, FileUtil.generateFilePath("/MY_TEMP", "." + FileUtils.getFileExtension(path)));
        // The save path is set in doBackground, so it is already in place by the time accept runs.
        VideoSplitActivity.setSavePath(this.owner.activity, path);
        emitter.onNext("");
    }
}
