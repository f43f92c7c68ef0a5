/*
 * Runs once the permissions needed to start a capture are granted. It prepares the camera
 * activity, switches the shutter icon and shows the recording label.
 */
package app.media;

import android.view.View;

import flc.ast.activity.CameraActivity;

import stark.common.basic.utils.StkPermissionHelper;

public final class CameraStartPermissionCallback extends StkPermissionHelper.ACallback {
    public final CameraActivity activity;

    public CameraStartPermissionCallback(CameraActivity activity) {
        this.activity = activity;
    }

    @Override // stark.common.basic.utils.StkPermissionHelper.ACallback
    public final void onGranted() {
        CameraActivity activity = this.activity;
        CameraActivity.prepareStart(activity);
        activity.mDataBinding.ivShutter.setImageResource(2131231829);
        activity.mDataBinding.tvRecording.setVisibility(View.VISIBLE);
        // onStarted is called last, after the shutter icon and the recording label have already
        // been updated.
        CameraActivity.onStarted(activity);
    }
}
