package stark.common.basic.utils;

import android.Manifest;
import android.os.Build;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the stark basic library's permission helper: asks the system, through utilcodex's
 * PermissionUtils, for the permissions that the app does not hold yet (the library's pseudo
 * permission "stark.permission.ACCESS_IMAGE_VIDEO" stands for reading pictures and videos) and
 * reports onGranted once it holds all of them, at once when it holds them already.
 */
public class StkPermissionHelper {
    public static final String ACCESS_IMAGE_VIDEO = "stark.permission.ACCESS_IMAGE_VIDEO";

    public static Builder permission(String... permissions) {
        return new Builder(permissions);
    }

    public static class Builder {
        private final String[] permissions;
        private ACallback callback;

        Builder(String[] permissions) {
            this.permissions = permissions;
        }

        /**
         * The library shows this text before asking; here the system's request stands alone.
         */
        public Builder reqPermissionDesc(String desc) {
            return this;
        }

        public Builder callback(ACallback callback) {
            this.callback = callback;
            return this;
        }

        public void request() {
            PermissionUtils.permission(realPermissions().toArray(new String[0])).callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    callback.onGranted();
                }

                @Override
                public void onDenied() {
                }
            }).request();
        }

        private List<String> realPermissions() {
            List<String> list = new ArrayList<>();
            for (String permission : permissions) {
                if (!ACCESS_IMAGE_VIDEO.equals(permission)) {
                    list.add(permission);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Collections.addAll(list, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
                } else {
                    list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
            }
            return list;
        }
    }

    public abstract static class ACallback {
        public abstract void onGranted();
    }
}
