package app.media;

import android.view.View;

import flc.ast.activity.CameraActivity;
import flc.ast.databinding.ActivityCameraBinding;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * Once permission is granted, prepares the start, swaps the button image and shows a view, in that
 * order, before onStarted runs.
 */
public final class CameraStartPermissionCallback extends StkPermissionHelper.ACallback {
    public final CameraActivity activity;

    public CameraStartPermissionCallback(CameraActivity cameraActivity) {
        this.activity = cameraActivity;
    }

    @Override // stark.common.basic.utils.StkPermissionHelper.ACallback
    public final void onGranted() {
        CameraActivity cameraActivity = this.activity;
        CameraActivity.prepareStart(cameraActivity);
        ((ActivityCameraBinding) cameraActivity.mDataBinding).ivShutter.setImageResource(2131231829);
        ((ActivityCameraBinding) cameraActivity.mDataBinding).tvRecording.setVisibility(View.VISIBLE);
        CameraActivity.onStarted(cameraActivity);
    }
}
