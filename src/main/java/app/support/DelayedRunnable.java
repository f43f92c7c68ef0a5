package app.support;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.delay.TaskRunnable;
import app.media.CropBitmapCallback;
import app.media.PicEditSaveCallback;

import flc.ast.activity.PicEditActivity;

/**
 * Finishes a picture-editor mode once its result is ready. Code 2: payload is the
 * CropBitmapCallback and data the cropped Bitmap. Code 3: payload is the PicEditSaveCallback and
 * data the path of the saved drawing. The result becomes the main bitmap and the edited copy, is
 * shown, the dialog closes and the editor returns to the overview.
 */
public final class DelayedRunnable implements Runnable {
    public final int code;
    public final Object payload;
    public final Object data;

    public DelayedRunnable(int code, Object payload, Object data) {
        this.code = code;
        this.payload = payload;
        this.data = data;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.code) {
            case 2: {
                PicEditActivity activity = ((CropBitmapCallback) this.payload).activity;
                show(activity, (Bitmap) this.data);
                // The crop frame is fitted to the new image once the view has laid it out.
                activity.mDataBinding.ivImage.post(new TaskRunnable(this, 8));
                return;
            }
            case 3: {
                PicEditActivity activity = ((PicEditSaveCallback) this.payload).activity;
                show(activity, BitmapFactory.decodeFile((String) this.data));
                return;
            }
        }
    }

    private static void show(PicEditActivity activity, Bitmap bitmap) {
        PicEditActivity.setMainBitmap(activity, bitmap);
        PicEditActivity.setFilterBitmap(activity, bitmap);
        activity.mDataBinding.ivImage.setImageBitmap(bitmap);
        activity.dismissDialog();
        PicEditActivity.runKindShow(activity, 0);
    }
}
