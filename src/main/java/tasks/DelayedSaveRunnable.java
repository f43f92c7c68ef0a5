package tasks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.media.RenderCanvasCallback;
import app.media.RenderOverlayCallback;

import flc.ast.activity.PicEditActivity;

/**
 * Finishes the sticker mode (code 1, payload the RenderCanvasCallback) or the text mode (code 2,
 * payload the RenderOverlayCallback) once the rendered picture is saved; data is its path. The
 * saved picture becomes the main bitmap and the edited copy, is shown, the dialog closes and the
 * editor returns to the overview.
 */
public final class DelayedSaveRunnable implements Runnable {
    public final int code;
    public final Object payload;
    public final Object data;

    public DelayedSaveRunnable(int code, Object payload, Object data) {
        this.code = code;
        this.payload = payload;
        this.data = data;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PicEditActivity activity;
        switch (this.code) {
            case 1:
                activity = ((RenderCanvasCallback) this.payload).activity;
                break;
            case 2:
                activity = ((RenderOverlayCallback) this.payload).activity;
                break;
            default:
                return;
        }
        Bitmap bitmap = BitmapFactory.decodeFile((String) this.data);
        PicEditActivity.setMainBitmap(activity, bitmap);
        PicEditActivity.setFilterBitmap(activity, bitmap);
        activity.mDataBinding.ivImage.setImageBitmap(bitmap);
        activity.dismissDialog();
        PicEditActivity.runKindShow(activity, 0);
    }
}
