package com.blankj.utilcode.util;

import android.app.Application;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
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

    /**
     * Saves the bitmap as a PNG into the public album (DCIM/package name) through MediaStore, as
     * ImageUtils.save2Album does; save2Album declares the MIME type "image/*", which the media
     * provider refuses ("Unsupported MIME type"), so the entry here is declared "image/png".
     * The picture is written to the entry's file. Returns that file; an empty bitmap makes no
     * entry and gives null, as in save2Album.
     */
    public static File U(Bitmap bitmap) {
        if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            return null;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + Utils.getApp().getPackageName());
        Uri uri = Utils.getApp().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        File file = UriUtils.uri2File(uri);
        ImageUtils.save(bitmap, file, Bitmap.CompressFormat.PNG);
        return file;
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
