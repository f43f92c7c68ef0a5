package stark.common.basic.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

/**
 * Stand-in for the stark basic library's private-to-public copier: copies an app-private picture or
 * video, under its own name, into the public Pictures or Movies folder and lets the media scanner
 * know.
 */
public class FileP2pUtil {

    public static void copyPrivateImgToPublic(Context context, String path) {
        copyToPublic(context, path, Environment.DIRECTORY_PICTURES);
    }

    public static void copyPrivateVideoToPublic(Context context, String path) {
        copyToPublic(context, path, Environment.DIRECTORY_MOVIES);
    }

    private static void copyToPublic(Context context, String path, String type) {
        File dest = new File(Environment.getExternalStoragePublicDirectory(type), new File(path).getName());
        FileUtils.copy(path, dest.getPath());
        MediaScannerConnection.scanFile(context, new String[]{dest.getPath()}, null, null);
    }
}
