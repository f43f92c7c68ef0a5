/*
 * Centres the text vertically from getTextBounds, so the middle of its drawn bounds lies on the
 * middle of the view. An empty text draws nothing, not even the help box.
 */
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the imgedit library's text sticker view: draws one line of text centred in the
 * view, in the chosen colour, with a help box around it while the help box is shown.
 */
public class TextStickerView extends View {
    private String text = "";
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint helpPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showHelpBox = true;

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(24f * getResources().getDisplayMetrics().density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        helpPaint.setStyle(Paint.Style.STROKE);
        helpPaint.setStrokeWidth(3f);
        helpPaint.setColor(Color.WHITE);
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setShowHelpBox(boolean showHelpBox) {
        this.showHelpBox = showHelpBox;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (text.isEmpty()) {
            return;
        }
        Rect bounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        float x = getWidth() / 2f;
        float y = getHeight() / 2f - bounds.exactCenterY();
        canvas.drawText(text, x, y, textPaint);
        if (showHelpBox) {
            float padding = 10f;
            canvas.drawRect(x - bounds.width() / 2f - padding, y + bounds.top - padding,
                    x + bounds.width() / 2f + padding, y + bounds.bottom + padding, helpPaint);
        }
    }
}
