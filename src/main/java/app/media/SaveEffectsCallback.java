/*
 * Saves ImgEffectsActivity's result bitmap as a PNG under /MY_TEMP and also to the device album,
 * then closes the dialog, shows a short toast and starts HomeActivity.
 */
package app.media;

import android.graphics.Bitmap;

import flc.ast.HomeActivity;
import flc.ast.activity.ImgEffectsActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public final class SaveEffectsCallback implements RxUtil.Callback {
    public final ImgEffectsActivity activity;

    public SaveEffectsCallback(ImgEffectsActivity activity) {
        this.activity = activity;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object result) {
        // accept does not read the emitted path; the emission only signals that both writes have
        // run.
        activity.dismissDialog();
        com.blankj.utilcode.util.ToastUtils.showShort(2131755101);
        activity.startActivity(HomeActivity.class);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter emitter) {
        String path = FileUtil.generateFilePath("/MY_TEMP", ".png");
        Bitmap bitmap = ImgEffectsActivity.getResultBitmap(activity);
        Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
        com.blankj.utilcode.util.ImageUtils.save(bitmap, path, format);
        // The album copy is written from the bitmap, not from the PNG file just saved.
        com.blankj.utilcode.util.AlbumUtils.save2Album(ImgEffectsActivity.getResultBitmap(activity));
        emitter.onNext(path);
    }
}
