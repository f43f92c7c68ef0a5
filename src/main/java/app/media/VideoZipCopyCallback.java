package app.media;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.HomeActivity;
import flc.ast.activity.VideoZipActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

/**
 * Copies the compressed output to a /MY_TEMP file with the selected format suffix, then publishes
 * it only if readConvComp allows.
 */
public final class VideoZipCopyCallback implements RxUtil.Callback {
    public final VideoZipProcessCallback owner;
    public final String path;

    public VideoZipCopyCallback(VideoZipProcessCallback videoZipProcessCallback, String str) {
        this.owner = videoZipProcessCallback;
        this.path = str;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object obj) {
        String str = (String) obj;
        VideoZipProcessCallback videoZipProcessCallback = this.owner;
        // When readConvComp is false, the copy stays in /MY_TEMP and the screen does not change.
        if (VideoZipActivity.readConvComp(videoZipProcessCallback.activity)) {
            VideoZipActivity videoZipActivity = videoZipProcessCallback.activity;
            FileP2pUtil.copyPrivateVideoToPublic(videoZipActivity.mContext, str);
            videoZipActivity.startActivity(HomeActivity.class);
            ToastUtils.showShort(2131755101);
        }
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter observableEmitter) {
        // readSelFormat fills the suffix argument, where other callers pass a dotted suffix such
        // as .mp4.
        String generateFilePath = FileUtil.generateFilePath("/MY_TEMP", VideoZipActivity.readSelFormat(this.owner.activity));
        FileUtils.copy(this.path, generateFilePath);
        observableEmitter.onNext(generateFilePath);
    }
}
