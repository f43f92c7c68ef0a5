/*
 * Copies all pixels into one array, maps each through filterPixel and writes them back. Alpha is
 * kept and each channel is clamped to 0..255. Any filter number other than 1 to 9, not just 10,
 * takes the saturate formula.
 */
package com.stark.imgedit.fliter;

import android.graphics.Bitmap;

/**
 * Stand-in for the imgedit library's native photo filters, in plain Java. applyFilter changes the
 * pixels of a mutable bitmap in place. Filters: 1 grey, 2 sepia, 3 invert, 4 warm, 5 cool,
 * 6 high contrast, 7 brighten, 8 vintage, 9 black and white, 10 saturate.
 */
public class PhotoProcessing {

    public static void applyFilter(Bitmap bitmap, int filterNumber) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = filterPixel(pixels[i], filterNumber);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    private static int filterPixel(int color, int filterNumber) {
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = color & 0xFF;
        int grey = (r * 299 + g * 587 + b * 114) / 1000;
        int nr = r, ng = g, nb = b;
        switch (filterNumber) {
            case 1:
                nr = ng = nb = grey;
                break;
            case 2:
                nr = (int) (r * 0.393 + g * 0.769 + b * 0.189);
                ng = (int) (r * 0.349 + g * 0.686 + b * 0.168);
                nb = (int) (r * 0.272 + g * 0.534 + b * 0.131);
                break;
            case 3:
                nr = 255 - r;
                ng = 255 - g;
                nb = 255 - b;
                break;
            case 4:
                nr = r + 30;
                nb = b - 30;
                break;
            case 5:
                nr = r - 30;
                nb = b + 30;
                break;
            case 6:
                nr = (r - 128) * 3 / 2 + 128;
                ng = (g - 128) * 3 / 2 + 128;
                nb = (b - 128) * 3 / 2 + 128;
                break;
            case 7:
                nr = r + 40;
                ng = g + 40;
                nb = b + 40;
                break;
            case 8:
                // faded sepia: a warm tint of the grey level, lifted blacks
                nr = 50 + grey * 3 / 4;
                ng = 40 + grey * 2 / 3;
                nb = 30 + grey / 2;
                break;
            case 9:
                nr = ng = nb = grey >= 128 ? 255 : 0;
                break;
            default:
                nr = grey + (r - grey) * 8 / 5;
                ng = grey + (g - grey) * 8 / 5;
                nb = grey + (b - grey) * 8 / 5;
                break;
        }
        return (color & 0xFF000000) | (clamp(nr) << 16) | (clamp(ng) << 8) | clamp(nb);
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }
}
