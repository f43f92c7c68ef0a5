package stark.common.basic.utils;

import java.util.Locale;

/**
 * Stand-in for the stark basic library's time helper.
 */
public class TimeUtil {

    /**
     * @return the time in milliseconds as "mm:ss", e.g. 65000 → "01:05"
     */
    public static String getMmss(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
