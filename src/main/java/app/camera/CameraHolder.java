package app.camera;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;

import app.media.CameraBitmapCallback;

import flc.ast.R;
import flc.ast.activity.CameraActivity;

/**
 * Listener of CameraActivity's preview. A taken picture is decoded and handed to
 * CameraBitmapCallback, which saves it. A video is written by the preview to the file that
 * CameraActivity hands to takeVideo.
 */
public final class CameraHolder extends CameraListener {
    public final CameraActivity activity;

    public CameraHolder(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPictureTaken(@NonNull PictureResult result) {
        // CameraCaptureSaveCallback dismisses this dialog once the picture is saved.
        activity.showDialog(activity.getString(R.string.saving));
        result.toBitmap(new CameraBitmapCallback(this));
    }
}
