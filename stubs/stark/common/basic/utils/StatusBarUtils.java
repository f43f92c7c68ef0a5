package stark.common.basic.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Stand-in for the stark basic library's status bar helper.
 */
public class StatusBarUtils {

    /**
     * Makes the status bar transparent with the content drawn under it.
     *
     * @param flag further system UI flags, e.g. View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR for dark icons
     */
    public static void setStatusBarTranslate(Activity activity, int flag) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | flag);
    }
}
