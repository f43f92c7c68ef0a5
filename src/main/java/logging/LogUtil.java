package logging;

import android.util.Log;

/**
 * Debug log of a caught exception.
 */
public final class LogUtil {
    private static final String TAG = "LogUtil";

    public static void d(Throwable e) {
        Log.d(TAG, String.valueOf(e.getMessage()), e);
    }
}
