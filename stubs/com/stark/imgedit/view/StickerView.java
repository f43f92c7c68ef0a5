package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashMap;

/**
 * Stand-in for the imgedit library's sticker view: holds bitmap stickers in the order they were
 * added and draws each one centred in the view, scaled down to fit half of the view's smaller side,
 * with a help frame around it while the help tool flag is on.
 */
public class StickerView extends View {
    public LinkedHashMap<Integer, Bitmap> stickers = new LinkedHashMap<>();
    private boolean showHelpToolFlag = true;
    private final Paint helpPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        helpPaint.setStyle(Paint.Style.STROKE);
        helpPaint.setStrokeWidth(3f);
        helpPaint.setColor(Color.WHITE);
    }

    public void addSticker(Bitmap bitmap) {
        stickers.put(stickers.size(), bitmap);
        invalidate();
    }

    public void setShowHelpToolFlag(boolean showHelpToolFlag) {
        this.showHelpToolFlag = showHelpToolFlag;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Bitmap bitmap : stickers.values()) {
            float scale = Math.min(1f, Math.min(getWidth(), getHeight()) / 2f / Math.max(bitmap.getWidth(), bitmap.getHeight()));
            float halfWidth = bitmap.getWidth() * scale / 2f;
            float halfHeight = bitmap.getHeight() * scale / 2f;
            RectF dst = new RectF(getWidth() / 2f - halfWidth, getHeight() / 2f - halfHeight,
                    getWidth() / 2f + halfWidth, getHeight() / 2f + halfHeight);
            canvas.drawBitmap(bitmap, null, dst, null);
            if (showHelpToolFlag) {
                canvas.drawRect(dst, helpPaint);
            }
        }
    }
}
