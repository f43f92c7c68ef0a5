package com.stark.imgedit.model;

/**
 * Stand-in for the imgedit library's colour tune ranges: the value range of each seek bar of the
 * picture editor, which maps progress 0..max onto min..min+range.
 * - BRIGHTNESS 0..2, 1 neutral: a multiplier of the colour channels.
 * - SATURATION 0..2, 1 neutral: 0 is grey, 2 twice as saturated (ColorMatrix.setSaturation).
 * - CONTRAST -180..180, 0 neutral: the editor's label shows value * 10 / 36, so -50..50. A
 *   contrast c scales the channels around mid grey by (c + 180) / 180, that is 0..2.
 */
public enum ColorTuneRange {
    BRIGHTNESS(0f, 2f),
    SATURATION(0f, 2f),
    CONTRAST(-180f, 360f);

    private final float min;
    private final float range;

    ColorTuneRange(float min, float range) {
        this.min = min;
        this.range = range;
    }

    public float getMin() {
        return min;
    }

    public float getRange() {
        return range;
    }
}
