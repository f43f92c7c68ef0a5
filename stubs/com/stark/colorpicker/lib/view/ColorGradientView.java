package com.stark.colorpicker.lib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import app.listener.ColorChangeListener;

/**
 * Stand-in for the colour picker library's gradient view: hues run from left to right, and from
 * top to bottom the colour goes from white through the full hue to black. A touch picks the colour
 * under the finger and reports it to the colour change listener.
 */
public class ColorGradientView extends View {
    private ColorChangeListener colorChangeListener;
    private final Paint huePaint = new Paint();
    private final Paint shadePaint = new Paint();

    public ColorGradientView(Context context) {
        super(context);
    }

    public void setColorChangeListener(ColorChangeListener colorChangeListener) {
        this.colorChangeListener = colorChangeListener;
    }

    /** The colour at (x, y): hue from x, whiteness above the middle, darkness below it. */
    private int colorAt(float x, float y) {
        float hue = 360f * Math.max(0f, Math.min(1f, x / getWidth()));
        float depth = Math.max(0f, Math.min(1f, y / getHeight()));
        if (depth < 0.5f) {
            return Color.HSVToColor(new float[]{hue, depth * 2f, 1f});
        }
        return Color.HSVToColor(new float[]{hue, 1f, (1f - depth) * 2f});
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        int[] hues = new int[7];
        for (int i = 0; i < hues.length; i++) {
            hues[i] = Color.HSVToColor(new float[]{i * 60f, 1f, 1f});
        }
        huePaint.setShader(new LinearGradient(0, 0, w, 0, hues, null, Shader.TileMode.CLAMP));
        shadePaint.setShader(new LinearGradient(0, 0, 0, h,
                new int[]{Color.WHITE, Color.TRANSPARENT, Color.BLACK}, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), huePaint);
        canvas.drawRect(0, 0, getWidth(), getHeight(), shadePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        colorChangeListener.onColorChanged(this, colorAt(event.getX(), event.getY()));
        return true;
    }
}
