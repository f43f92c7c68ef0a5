package com.stark.imgedit.view.imagezoom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import zoom.DisplayMode;

/**
 * Stand-in for the imgedit library's zoomable image view: shows the bitmap fitted to the view
 * (FIT_CENTER) and tells where it is drawn. Zoom gestures are not offered; the app turns scaling
 * off.
 */
public class ImageViewTouch extends ImageView {
    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    /** FIT_TO_SCREEN (the only mode) fits the whole bitmap into the view, centred. */
    public void setDisplayType(DisplayMode displayMode) {
        setScaleType(ScaleType.FIT_CENTER);
    }

    /** There are no zoom gestures here, so there is nothing to switch off. */
    public void setScaleEnabled(boolean scaleEnabled) {
    }

    /** The matrix that maps bitmap coordinates to view coordinates. */
    public Matrix getImageViewMatrix() {
        Matrix matrix = new Matrix(getImageMatrix());
        matrix.postTranslate(getPaddingLeft(), getPaddingTop());
        return matrix;
    }

    /** The drawable's bounds as drawn, in view coordinates. */
    public RectF getBitmapRect() {
        Drawable drawable = getDrawable();
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getImageViewMatrix().mapRect(rect);
        return rect;
    }
}
