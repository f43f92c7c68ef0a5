package support;

import android.graphics.Bitmap;

import app.api.ResultCallback;
import app.media.RepairPhotoCallback;

import flc.ast.activity.ImgRepairActivity;

/**
 * Two uses share this class. Built from nine values, it is a 3x3 matrix in row order (the layout of
 * android.graphics.Matrix.getValues) that can be inverted. Built from a target and a kind, it is a
 * result callback: kind 8 takes the repaired photo for the RepairPhotoCallback's screen.
 */
public final class MatrixWrapper implements ResultCallback {
    public final float[] values;
    public final Object target;
    public final int kind;

    public MatrixWrapper(float[] values) {
        this.values = values;
        this.target = null;
        this.kind = 0;
    }

    public MatrixWrapper(Object target, int kind) {
        this.values = null;
        this.target = target;
        this.kind = kind;
    }

    public float[] getValues() {
        return values;
    }

    /**
     * The inverse through the adjugate over the determinant, worked in double so that a plain scale
     * inverts exactly (1.6 gives 0.625). A singular matrix (determinant 0) gives infinite or NaN
     * values.
     */
    public MatrixWrapper invert() {
        double a = values[0], b = values[1], c = values[2];
        double d = values[3], e = values[4], f = values[5];
        double g = values[6], h = values[7], i = values[8];
        double det = a * (e * i - f * h) - b * (d * i - f * g) + c * (d * h - e * g);
        return new MatrixWrapper(new float[]{
                (float) ((e * i - f * h) / det), (float) ((c * h - b * i) / det), (float) ((b * f - c * e) / det),
                (float) ((f * g - d * i) / det), (float) ((a * i - c * g) / det), (float) ((c * d - a * f) / det),
                (float) ((d * h - e * g) / det), (float) ((b * g - a * h) / det), (float) ((a * e - b * d) / det)});
    }

    @Override // app.api.ResultCallback
    public void onResult(boolean success, String message, Object data) {
        switch (this.kind) {
            case 8: {
                ImgRepairActivity activity = ((RepairPhotoCallback) this.target).activity;
                Bitmap result = (Bitmap) data;
                activity.dismissDialog();
                if (success && result != null) {
                    activity.mDataBinding.ivImg.setImageBitmap(result);
                    ImgRepairActivity.setMyBitmap(activity, result);
                    ImgRepairActivity.markSpecialEffectOpened(activity);
                } else {
                    com.blankj.utilcode.util.ToastUtils.showShort(activity.getString(2131755077));
                }
                break;
            }
        }
    }
}
