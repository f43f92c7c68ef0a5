/*
 * Gathers picture or video files from the public Pictures or Movies folder plus DCIM into one
 * list, newest first, and wraps each as a SelectMediaEntity. loadMedia picks the suffix set from
 * kind, calls the recursive collect once per folder into one shared list, sorts that list by
 * modification time, and reads a duration only for videos. Any kind other than 2 is treated as
 * pictures.
 */
package loader;

import android.content.Context;
import android.os.Environment;

import com.stark.picselect.entity.SelectMediaEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import stark.common.basic.utils.MediaUtil;

/**
 * Lists the pictures (kind 1) or videos (kind 2) found in the device's public folders (Pictures
 * and DCIM for pictures, Movies and DCIM for videos), sub-folders included, newest first.
 */
public final class MediaLoader {
    /**
     * Suffixes are matched against the lower-cased file name, so they must be written in lower
     * case; a file is taken on the first suffix that matches.
     */
    private static final String[] IMAGE_SUFFIXES = {".png", ".jpg", ".jpeg", ".webp"};
    private static final String[] VIDEO_SUFFIXES = {".mp4", ".mov", ".mkv", ".avi", ".3gp"};

    public static ArrayList<SelectMediaEntity> loadMedia(Context context, int kind) {
        boolean video = kind == 2;
        List<File> files = new ArrayList<>();
        collect(Environment.getExternalStoragePublicDirectory(video ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES),
                video ? VIDEO_SUFFIXES : IMAGE_SUFFIXES, files);
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), video ? VIDEO_SUFFIXES : IMAGE_SUFFIXES, files);
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // The arguments are swapped so that larger timestamps come first: a file modified
                // at 3000000 sorts before one modified at 1000000.
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        ArrayList<SelectMediaEntity> list = new ArrayList<>();
        for (File file : files) {
            SelectMediaEntity entity = new SelectMediaEntity();
            entity.setPath(file.getPath());
            if (video) {
                entity.setDuration(MediaUtil.getDuration(file.getPath()));
            }
            list.add(entity);
        }
        return list;
    }

    private static void collect(File dir, String[] suffixes, List<File> out) {
        // listFiles gives null when dir is missing, is not a directory or cannot be read, and that
        // folder is then skipped without error.
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, suffixes, out);
                continue;
            }
            String name = child.getName().toLowerCase();
            for (String suffix : suffixes) {
                if (name.endsWith(suffix)) {
                    out.add(child);
                    break;
                }
            }
        }
    }
}
