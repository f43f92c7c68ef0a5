package com.blankj.utilcode.util;

import android.app.Application;
import android.graphics.Bitmap;
import android.view.View;

import java.io.File;

/** Stand-in for utilcodex's obfuscated image, colour, string and app helper: hands each call on to utilcodex. */
public final class h_2 {

    /** Saves the bitmap as a PNG file at path. */
    public static boolean T(Bitmap bitmap, String path) {
        return ImageUtils.save(bitmap, path, Bitmap.CompressFormat.PNG);
    }

    public static boolean S(Bitmap bitmap, File file) {
        return ImageUtils.save(bitmap, file, Bitmap.CompressFormat.PNG);
    }

    /** Saves the bitmap as a PNG into the public album. */
    public static File U(Bitmap bitmap) {
        return ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);
    }

    public static Bitmap b0(View view) {
        return ImageUtils.view2Bitmap(view);
    }

    /** The colour as "#AARRGGBB". */
    public static String G(int color) {
        return ColorUtils.int2ArgbString(color);
    }

    public static String A(int stringId) {
        return StringUtils.getString(stringId);
    }

    public static Application o() {
        return Utils.getApp();
    }
}
