/*
 * Flattens an edited picture and its drawn overlay into one PNG in the background, then hands the
 * file path on. doBackground copies the activity's main bitmap onto a new bitmap of the same size,
 * draws the drawing view on top mapped from screen to bitmap coordinates, saves the result under
 * /MY_TEMP and emits the path. accept posts a DelayedRunnable carrying this callback and the path
 * to run 500 ms later.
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

import app.support.DelayedRunnable;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public final class PicEditSaveCallback implements RxUtil.Callback {

    public final PicEditActivity activity;

    public PicEditSaveCallback(PicEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object result) {
        String path = (String) result;
        new Handler().postDelayed(new DelayedRunnable(3, this, path), 500L);
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        PicEditActivity activity = this.activity;
        // The output matches the source bitmap's full pixel size, not the smaller size shown on
        // screen.
        Bitmap bitmap = Bitmap.createBitmap(PicEditActivity.getMainBitmap(activity).getWidth(), PicEditActivity.getMainBitmap(activity).getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(PicEditActivity.getMainBitmap(activity), 0.0f, 0.0f, null);
        RectF bitmapRect = activity.mDataBinding.ivImage.getBitmapRect();
        // Bitmap pixels per displayed pixel; a 2000-pixel-wide bitmap shown 500 wide gives 4.
        float scaleX = PicEditActivity.getMainBitmap(activity).getWidth() / bitmapRect.width();
        float scaleY = PicEditActivity.getMainBitmap(activity).getHeight() / bitmapRect.height();
        // save and restore wrap the transform, so only the overlay drawing is mapped.
        canvas.save();
        // Map the overlay from view coordinates onto the full-size bitmap
        Matrix matrix = new Matrix();
        // Translation comes before scaling, so offsets are removed in view units first. With the
        // same scale of 4, a point 10 view pixels right of the image's left edge lands at bitmap x
        // 40; scaling first would shift the result by the offset times 4.
        matrix.postTranslate(-bitmapRect.left, -bitmapRect.top);
        matrix.postScale(scaleX, scaleY);
        canvas.concat(matrix);
        activity.mDataBinding.drawingView.draw(canvas);
        canvas.restore();
        String path = FileUtil.generateFilePath("/MY_TEMP", ".png");
        Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
        ImageUtils.save(bitmap, FileUtils.getFileByPath(path), format);
        emitter.onNext(path);
    }
}
