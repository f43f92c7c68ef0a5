/*
 * Receives the photo bitmap that CameraView delivers after a capture and starts an RxUtil job to
 * save it. It keeps the CameraHolder so the job can reach the camera activity through owner.owner.
 */
package app.media;

import android.graphics.Bitmap;

import com.otaliastudios.cameraview.BitmapCallback;

import stark.common.basic.utils.RxUtil;

import app.camera.CameraHolder;

public final class CameraBitmapCallback implements BitmapCallback {
    public final CameraHolder owner;

    public CameraBitmapCallback(CameraHolder owner) {
        this.owner = owner;
    }

    @Override // com.otaliastudios.cameraview.BitmapCallback
    public final void onBitmapReady(Bitmap bitmap) {
        RxUtil.create(new CameraCaptureSaveCallback(this, bitmap));
    }
}
