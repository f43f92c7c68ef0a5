package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;

/**
 * Stand-in for the stark basic library's work-path helper: output paths for video work, in the
 * "/VIDEO_WORK" folder under the app folder.
 */
public class WorkPathUtil {

    /**
     * @return a new path for a video made from the source, with the source's extension
     */
    public static String generateVideoFilePath(String srcPath) {
        return FileUtil.generateFilePath("/VIDEO_WORK", "." + FileUtils.getFileExtension(srcPath));
    }
}
