package stark.common.basic.event.usersys;

import android.app.Activity;

import com.stark.usersysui.lib.base.UsuTemplateType;

/**
 * Stand-in for the stark user-system (billing) proxy: there is no store here, so every pay event
 * answers unpaid. Only a test (in this package) may put in an instance that answers paid.
 */
public class UserSysEventProxy {
    static UserSysEventProxy sInstance = new UserSysEventProxy();

    public static UserSysEventProxy getInstance() {
        return sInstance;
    }

    public void payEventWithFreeNumOfTimes(Activity activity, String event, int freeNum, IPayEventCallback callback) {
        callback.onPayResult(false);
    }

    public int getUsuTemplateType() {
        return UsuTemplateType.TYPE_1.ordinal();
    }
}
