package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

/**
 * Stand-in for the stark basic library's file helper: new file paths in a folder under the app
 * folder ({@code PathUtils.getExternalAppFilesPath()}), named by the current time. The folder is made
 * if missing; the file is not.
 */
public class FileUtil {

    /**
     * @param dir    folder under the app folder, e.g. "/MY_TEMP"
     * @param suffix file suffix with its dot, e.g. ".png"
     */
    public static String generateFilePath(String dir, String suffix) {
        return folder(dir) + "/" + System.currentTimeMillis() + suffix;
    }

    /**
     * As {@link #generateFilePath(String, String)}, with the name of the source file the new file is
     * made from before the time.
     */
    public static String generateFilePath(String dir, String suffix, String srcPath) {
        return folder(dir) + "/" + FileUtils.getFileNameNoExtension(srcPath) + "_" + System.currentTimeMillis() + suffix;
    }

    private static String folder(String dir) {
        String folder = PathUtils.getExternalAppFilesPath() + dir;
        FileUtils.createOrExistsDir(folder);
        return folder;
    }
}
