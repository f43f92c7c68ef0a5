/*
 * Receives the outcome of an image effect request for ImgEffectsActivity and shows the returned
 * bitmap. Every mode runs the same steps: close the progress dialog, then either store and display
 * the bitmap or show a short error toast.
 */
package app.media;

import android.graphics.Bitmap;

import app.api.ResultCallback;

import flc.ast.activity.ImgEffectsActivity;

public final class EffectsResultCallback implements ResultCallback {
    public final int mode;
    public final ImgEffectsActivity activity;

    public EffectsResultCallback(ImgEffectsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // app.api.ResultCallback
    public final void onResult(boolean success, String message, Object data) {
        // Every branch is identical, so mode does not change behaviour here; any new mode value
        // falls into default and acts the same.
        switch (this.mode) {
            case 0: {
                // The cast comes before any check, so data that is not a Bitmap throws
                // ClassCastException, while null data reaches the check below.
                Bitmap result = (Bitmap) data;
                // The dialog is closed first so it goes away on both success and failure.
                activity.dismissDialog();
                // Both a true success flag and a non-null bitmap are required; success with null
                // data still shows the error toast.
                if (success && result != null) {
                    ImgEffectsActivity.setResultBitmap(activity, result);
                    // The view is set from the stored result, which SaveEffectsCallback later
                    // writes to disk and to the album.
                    activity.mDataBinding.ivImg.setImageBitmap(ImgEffectsActivity.getResultBitmap(activity));
                } else {
                    com.blankj.utilcode.util.ToastUtils.showShort(activity.getString(2131755077));
                }
                break;
            }
            case 1: {
                Bitmap result = (Bitmap) data;
                activity.dismissDialog();
                if (success && result != null) {
                    ImgEffectsActivity.setResultBitmap(activity, result);
                    activity.mDataBinding.ivImg.setImageBitmap(ImgEffectsActivity.getResultBitmap(activity));
                } else {
                    com.blankj.utilcode.util.ToastUtils.showShort(activity.getString(2131755077));
                }
                break;
            }
            case 2: {
                Bitmap result = (Bitmap) data;
                activity.dismissDialog();
                if (success && result != null) {
                    ImgEffectsActivity.setResultBitmap(activity, result);
                    activity.mDataBinding.ivImg.setImageBitmap(ImgEffectsActivity.getResultBitmap(activity));
                } else {
                    com.blankj.utilcode.util.ToastUtils.showShort(activity.getString(2131755077));
                }
                break;
            }
            default: {
                Bitmap result = (Bitmap) data;
                activity.dismissDialog();
                if (success && result != null) {
                    ImgEffectsActivity.setResultBitmap(activity, result);
                    activity.mDataBinding.ivImg.setImageBitmap(ImgEffectsActivity.getResultBitmap(activity));
                } else {
                    com.blankj.utilcode.util.ToastUtils.showShort(activity.getString(2131755077));
                }
                break;
            }
        }
    }
}
