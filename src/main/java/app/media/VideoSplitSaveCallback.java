/*
 * Publishes the split result. doBackground copies the file at the split screen's save path to
 * public video storage through FileP2pUtil and emits an empty string. accept then closes the
 * dialog, shows a short toast and opens HomeActivity. The save path needs to be set before this
 * runs, as VideoSplitCopyCallback does.
 */
package app.media;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.HomeActivity;
import flc.ast.activity.VideoSplitActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

public final class VideoSplitSaveCallback implements RxUtil.Callback {
    public final VideoSplitActivity activity;

    public VideoSplitSaveCallback(VideoSplitActivity activity) {
        this.activity = activity;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object result) {
        VideoSplitActivity activity = this.activity;
        activity.dismissDialog();
        ToastUtils.showShort(2131755101);
        activity.startActivity(HomeActivity.class);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter emitter) {
        VideoSplitActivity activity = this.activity;
        FileP2pUtil.copyPrivateVideoToPublic(activity.mContext, VideoSplitActivity.getSavePath(activity));
        emitter.onNext("");
    }
}
