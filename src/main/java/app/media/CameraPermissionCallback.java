/*
 * Permission callback for the camera screen. Once the requested permissions are granted, it calls
 * CameraActivity.onPermissionGranted; this class adds nothing for a denial.
 */
package app.media;

import flc.ast.activity.CameraActivity;

import stark.common.basic.utils.StkPermissionHelper;

public final class CameraPermissionCallback extends StkPermissionHelper.ACallback {
    public final CameraActivity activity;

    public CameraPermissionCallback(CameraActivity activity) {
        this.activity = activity;
    }

    @Override // stark.common.basic.utils.StkPermissionHelper.ACallback
    public final void onGranted() {
        CameraActivity.onPermissionGranted(this.activity);
    }
}
