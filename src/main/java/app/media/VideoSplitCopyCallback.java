package app.media;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.activity.VideoSplitActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

/**
 * Runs after a split succeeds. It duplicates the output into /MY_TEMP and records the original
 * output path as the save path.
 */
public final class VideoSplitCopyCallback implements RxUtil.Callback {
    public final VideoSplitProcessCallback owner;
    public final String path;

    public VideoSplitCopyCallback(VideoSplitProcessCallback videoSplitProcessCallback, String str) {
        this.owner = videoSplitProcessCallback;
        this.path = str;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object obj) {
        this.owner.activity.dismissDialog();
        ToastUtils.showShort(2131755091);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter observableEmitter) {
        String str = this.path;
        FileUtils.copy(str, FileUtil.generateFilePath("/MY_TEMP", "." + FileUtils.getFileExtension(str)));
        // The save path is the processed output, not the /MY_TEMP copy made just above.
        VideoSplitActivity.setSavePath(this.owner.activity, str);
        observableEmitter.onNext("");
    }
}
