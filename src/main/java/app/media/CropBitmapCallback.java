package app.media;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;

import flc.ast.activity.PicEditActivity;

import support.MatrixWrapper;

import app.support.DelayedRunnable;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * Cuts the part of the main bitmap under the crop frame and passes it to DelayedRunnable after 500
 * ms.
 */
public final class CropBitmapCallback implements RxUtil.Callback {
    public final PicEditActivity activity;

    public CropBitmapCallback(PicEditActivity activity) {
        this.activity = activity;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object result) {
        Bitmap bitmap = (Bitmap) result;
        // The cropped bitmap is passed on unchanged. The Handler belongs to the thread calling
        // accept.
        new Handler().postDelayed(new DelayedRunnable(2, this, bitmap), 500L);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter emitter) {
        RectF cropRect = activity.mDataBinding.cropView.getCropRect();
        Matrix imageViewMatrix = activity.mDataBinding.ivImage.getImageViewMatrix();
        float[] values = new float[9];
        imageViewMatrix.getValues(values);
        // map the crop rect from view coordinates back to bitmap coordinates
        MatrixWrapper inverse = new MatrixWrapper(values).invert();
        Matrix matrix = new Matrix();
        matrix.setValues(inverse.getValues());
        // mapRect rewrites cropRect in place. For example, with the image drawn at scale 2 and
        // offset (100, 50), a view left of 300 becomes bitmap x 100.
        matrix.mapRect(cropRect);
        // Edges are rounded to whole pixels, so float error loses none of the frame. createBitmap
        // throws IllegalArgumentException for a rect outside the bitmap or with zero width or height.
        Rect rect = new Rect();
        cropRect.round(rect);
        emitter.onNext(Bitmap.createBitmap(PicEditActivity.getMainBitmap(activity), rect.left, rect.top,
                rect.width(), rect.height()));
    }
}
