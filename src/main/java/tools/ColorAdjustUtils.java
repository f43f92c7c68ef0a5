package tools;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

/**
 * Colour tuning of a picture with one ColorMatrix, in the ranges of ColorTuneRange: brightness
 * multiplies the channels (1 unchanged), saturation is ColorMatrix.setSaturation (1 unchanged),
 * contrast c scales the channels around mid grey by (c + 180) / 180 (0 unchanged).
 */
public final class ColorAdjustUtils {

    /**
     * Returns a new ARGB_8888 bitmap; the source is only read.
     */
    public static Bitmap adjustBitmap(Bitmap bitmap, float brightness, float saturation, float contrast) {
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(saturation);
        ColorMatrix brightnessMatrix = new ColorMatrix();
        brightnessMatrix.setScale(brightness, brightness, brightness, 1f);
        colorMatrix.postConcat(brightnessMatrix);
        float scale = (contrast + 180f) / 180f;
        float offset = 128f * (1f - scale);
        colorMatrix.postConcat(new ColorMatrix(new float[]{
                scale, 0, 0, 0, offset,
                0, scale, 0, 0, offset,
                0, 0, scale, 0, offset,
                0, 0, 0, 1, 0}));
        float[] m = colorMatrix.getArray();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int a = pixels[i] >>> 24;
            int r = (pixels[i] >> 16) & 0xFF;
            int g = (pixels[i] >> 8) & 0xFF;
            int b = pixels[i] & 0xFF;
            pixels[i] = clamp(m[15] * r + m[16] * g + m[17] * b + m[18] * a + m[19]) << 24
                    | clamp(m[0] * r + m[1] * g + m[2] * b + m[3] * a + m[4]) << 16
                    | clamp(m[5] * r + m[6] * g + m[7] * b + m[8] * a + m[9]) << 8
                    | clamp(m[10] * r + m[11] * g + m[12] * b + m[13] * a + m[14]);
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    private static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }
}
