package com.blankj.utilcode.util;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/**
 * Stand-in for utilcodex's ImageUtils.save2Album, which declares the MIME type "image/*"; the
 * media provider refuses that type ("Unsupported MIME type"), so this one declares "image/png".
 */
public final class AlbumUtils {

    /**
     * Saves the bitmap as a PNG into the public album (DCIM/package name) through MediaStore.
     * The picture is written to the entry's file. Returns that file; an empty bitmap makes no
     * entry and gives null, as in save2Album.
     */
    public static File save2Album(Bitmap bitmap) {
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
}
