/*
 * Applies the PhotoProcessing filter selected by mode to a copy of PicEditActivity's main bitmap
 * and shows the result as a preview stored in the filter bitmap. The main bitmap is left untouched
 * until PicEditPostRunnable promotes the preview.
 */
package app.media;

import android.graphics.Bitmap;

import com.stark.imgedit.fliter.PhotoProcessing;

import flc.ast.activity.PicEditActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class PicFilterCallback implements RxUtil.Callback {
    public final PicEditActivity activity;
    public final int mode;

    public PicFilterCallback(PicEditActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object result) {
        Bitmap bitmap = (Bitmap) result;
        // The dialog is closed before the null check so it also goes away when no bitmap arrives.
        activity.dismissDialog();
        if (bitmap == null) {
            return;
        }
        PicEditActivity.setFilterBitmap(activity, bitmap);
        activity.mDataBinding.ivImage.setImageBitmap(bitmap);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter emitter) {
        Bitmap bitmap = Bitmap.createBitmap(PicEditActivity.getMainBitmap(activity).copy(Bitmap.Config.ARGB_8888, true));
        PhotoProcessing.applyFilter(bitmap, this.mode);
        emitter.onNext(bitmap);
    }
}
