/*
 * Copies a private image into public storage in the background, then closes the progress dialog,
 * shows a short toast and finishes the activity. doBackground emits an empty string only to signal
 * completion; accept ignores the value it receives.
 */
package app.media;

import flc.ast.R;
import flc.ast.activity.ShowActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

public final class ImageCopyCallback implements RxUtil.Callback {

    public final ShowActivity activity;
    public final String imagePath;

    public ImageCopyCallback(ShowActivity activity, String imagePath) {
        this.activity = activity;
        this.imagePath = imagePath;
    }

    @Override
    public final void accept(Object result) {
        ShowActivity activity = this.activity;
        activity.dismissDialog();
        com.blankj.utilcode.util.ToastUtils.showShort(activity.getString(R.string.weixin_init_success));
        activity.finish();
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        FileP2pUtil.copyPrivateImgToPublic(this.activity.mContext, this.imagePath);
        emitter.onNext("");
    }
}
