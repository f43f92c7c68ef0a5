package app.media;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.HomeActivity;
import flc.ast.activity.VideoSplitActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

/**
 * Copies the saved split video into public storage in the background, then confirms with a toast
 * and opens the home screen.
 */
public final class VideoSplitSaveCallback implements RxUtil.Callback {
    public final VideoSplitActivity activity;

    public VideoSplitSaveCallback(VideoSplitActivity videoSplitActivity) {
        this.activity = videoSplitActivity;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object obj) {
        VideoSplitActivity videoSplitActivity = this.activity;
        videoSplitActivity.dismissDialog();
        ToastUtils.showShort(2131755101);
        videoSplitActivity.startActivity(HomeActivity.class);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter observableEmitter) {
        VideoSplitActivity videoSplitActivity = this.activity;
        FileP2pUtil.copyPrivateVideoToPublic(videoSplitActivity.mContext, VideoSplitActivity.getSavePath(videoSplitActivity));
        // The empty string only triggers accept, and its value is never read.
        observableEmitter.onNext("");
    }
}
