package com.vilyever.drawingview.brush.drawing;

import android.graphics.Color;

/**
 * Stand-in for the drawing view library's pen brush: the colour and stroke size that DrawingView
 * uses for each new stroke.
 */
public class PenBrush {
    private float size;
    private int color;

    private PenBrush(float size, int color) {
        this.size = size;
        this.color = color;
    }

    /** A black pen, 5 px wide. */
    public static PenBrush defaultBrush() {
        return new PenBrush(5f, Color.BLACK);
    }

    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
