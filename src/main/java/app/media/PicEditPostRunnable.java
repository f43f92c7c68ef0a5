/*
 * Runs a deferred step on PicEditActivity chosen by mode. Modes 0 and 1 make the filtered bitmap
 * the new main bitmap and show it; any other mode resets the crop frame to the bounds of the
 * displayed image.
 */
package app.media;

import android.graphics.RectF;

import flc.ast.activity.PicEditActivity;

public final class PicEditPostRunnable implements Runnable {
    public final int mode;
    public final PicEditActivity activity;

    public PicEditPostRunnable(PicEditActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                activity.dismissDialog();
                // Promotes the preview produced by PicFilterCallback to the main bitmap, so later
                // filters, crops and saves start from it.
                PicEditActivity.setMainBitmap(activity, PicEditActivity.getFilterBitmap(activity));
                activity.mDataBinding.ivImage.setImageBitmap(PicEditActivity.getMainBitmap(activity));
                return;
            case 1:
                activity.dismissDialog();
                PicEditActivity.setMainBitmap(activity, PicEditActivity.getFilterBitmap(activity));
                activity.mDataBinding.ivImage.setImageBitmap(PicEditActivity.getMainBitmap(activity));
                return;
            default: {
                RectF bitmapRect = activity.mDataBinding.ivImage.getBitmapRect();
                activity.mDataBinding.cropView.setCropRect(bitmapRect);
                return;
            }
        }
    }
}
