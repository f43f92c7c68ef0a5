/*
 * Bakes the sticker layer into the photo in the background, then schedules a follow-up with the
 * saved file path. doBackground draws the main bitmap at full size, maps stickerView from screen
 * coordinates onto it and writes the PNG; accept hands the path to DelayedSaveRunnable mode 1
 * after a 500 ms delay.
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

/**
 * Flattens stickerView onto a full-size copy of the main bitmap and saves the result as a PNG under
 * /MY_TEMP.
 */
public final class RenderCanvasCallback implements RxUtil.Callback {
    public final PicEditActivity activity;

    public RenderCanvasCallback(PicEditActivity activity) {
        this.activity = activity;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object result) {
        String path = (String) result;
        // new Handler() binds to the looper of the thread running accept, so that thread must have
        // one.
        new Handler().postDelayed(new DelayedSaveRunnable(1, this, path), 500L);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter emitter) {
        Bitmap bitmap = Bitmap.createBitmap(PicEditActivity.getMainBitmap(activity).getWidth(), PicEditActivity.getMainBitmap(activity).getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(PicEditActivity.getMainBitmap(activity), 0.0F, 0.0F, null);
        RectF bitmapRect = activity.mDataBinding.ivImage.getBitmapRect();
        // Each factor is bitmap size over the on-screen image size; a bitmapRect of zero width or
        // height makes it infinite.
        float scaleX = PicEditActivity.getMainBitmap(activity).getWidth() / bitmapRect.width();
        float scaleY = PicEditActivity.getMainBitmap(activity).getHeight() / bitmapRect.height();
        canvas.save();
        // draw the overlay view in bitmap coordinates
        Matrix matrix = new Matrix();
        // Translate then scale maps a view point onto the bitmap: with left 40 and scaleX 2, a
        // sticker at view x 290 lands at (290-40)*2 = 500.
        matrix.postTranslate(-bitmapRect.left, -bitmapRect.top);
        matrix.postScale(scaleX, scaleY);
        canvas.concat(matrix);
        activity.mDataBinding.stickerView.draw(canvas);
        canvas.restore();
        String path = FileUtil.generateFilePath("/MY_TEMP", ".png");
        Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
        ImageUtils.save(bitmap, FileUtils.getFileByPath(path), format);
        emitter.onNext(path);
    }
}
