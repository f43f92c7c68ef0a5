/*
 * Bakes the text sticker into the photo. doBackground copies the main bitmap onto a full-size
 * ARGB_8888 canvas, draws textStickerView mapped from view to bitmap coordinates and saves a PNG
 * under /MY_TEMP; accept passes that path to DelayedSaveRunnable mode 2 after 500 ms. Apart from
 * the view drawn and the mode, the flow matches RenderCanvasCallback.
 */
package app.media;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;

import flc.ast.activity.PicEditActivity;

import tasks.DelayedSaveRunnable;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public final class RenderOverlayCallback implements RxUtil.Callback {
    public final PicEditActivity activity;

    public RenderOverlayCallback(PicEditActivity activity) {
        this.activity = activity;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object result) {
        String path = (String) result;
        new Handler().postDelayed(new DelayedSaveRunnable(2, this, path), 500L);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter emitter) {
        Bitmap bitmap = Bitmap.createBitmap(PicEditActivity.getMainBitmap(activity).getWidth(), PicEditActivity.getMainBitmap(activity).getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(PicEditActivity.getMainBitmap(activity), 0.0F, 0.0F, null);
        RectF bitmapRect = activity.mDataBinding.ivImage.getBitmapRect();
        // Each axis gets its own factor: a 1200x900 bitmap shown in a 600x450 rect gives 2 on both
        // axes, and a stretched display gives different values.
        float scaleX = PicEditActivity.getMainBitmap(activity).getWidth() / bitmapRect.width();
        float scaleY = PicEditActivity.getMainBitmap(activity).getHeight() / bitmapRect.height();
        canvas.save();
        // draw the text view in bitmap coordinates
        Matrix matrix = new Matrix();
        // Translating first removes the image's offset inside the view in view pixels; the later
        // postScale then scales only the remaining distance.
        matrix.postTranslate(-bitmapRect.left, -bitmapRect.top);
        matrix.postScale(scaleX, scaleY);
        canvas.concat(matrix);
        activity.mDataBinding.textStickerView.draw(canvas);
        canvas.restore();
        String path = FileUtil.generateFilePath("/MY_TEMP", ".png");
        Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
        ImageUtils.save(bitmap, FileUtils.getFileByPath(path), format);
        emitter.onNext(path);
    }
}
