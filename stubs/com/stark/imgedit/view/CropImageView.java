package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the imgedit library's crop view: keeps a crop rectangle in view coordinates, which
 * setCropRatio fits into the shown bitmap's rectangle, and draws it as a frame over a dimmed
 * surround.
 */
public class CropImageView extends View {
    private final RectF cropRect = new RectF();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dimPaint = new Paint();

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4f);
        framePaint.setColor(Color.WHITE);
        dimPaint.setColor(0x88000000);
    }

    /** A copy, so that callers may map it without moving the frame. */
    public RectF getCropRect() {
        return new RectF(cropRect);
    }

    public void setCropRect(RectF rect) {
        cropRect.set(rect);
        invalidate();
    }

    /**
     * Sets the crop rectangle to the largest rectangle with width / height = ratio centred in
     * bitmapRect. A negative ratio (-1) means a free crop: the whole of bitmapRect.
     */
    public void setCropRatio(RectF bitmapRect, float ratio) {
        if (ratio < 0) {
            setCropRect(bitmapRect);
            return;
        }
        float width = bitmapRect.width();
        float height = width / ratio;
        if (height > bitmapRect.height()) {
            height = bitmapRect.height();
            width = height * ratio;
        }
        float left = bitmapRect.centerX() - width / 2f;
        float top = bitmapRect.centerY() - height / 2f;
        setCropRect(new RectF(left, top, left + width, top + height));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), cropRect.top, dimPaint);
        canvas.drawRect(0, cropRect.bottom, getWidth(), getHeight(), dimPaint);
        canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, dimPaint);
        canvas.drawRect(cropRect.right, cropRect.top, getWidth(), cropRect.bottom, dimPaint);
        canvas.drawRect(cropRect, framePaint);
    }
}
