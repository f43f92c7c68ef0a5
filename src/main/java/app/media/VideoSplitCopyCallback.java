package app.media;

import com.blankj.utilcode.util.T;
import com.blankj.utilcode.util.j_2;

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
        T.a(2131755091);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter observableEmitter) {
        String str = this.path;
        j_2.a(str, FileUtil.generateFilePath("/MY_TEMP", "." + j_2.j(str)));
        // The save path is the processed output, not the /MY_TEMP copy made just above.
        VideoSplitActivity.setSavePath(this.owner.activity, str);
        observableEmitter.onNext("");
    }
}
