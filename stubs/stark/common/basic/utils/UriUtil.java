package stark.common.basic.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * Stand-in for the stark basic library's uri helper.
 */
public class UriUtil {

    /**
     * @return a file uri for the path
     */
    public static Uri path2Uri(Context context, String path) {
        return Uri.fromFile(new File(path));
    }
}
