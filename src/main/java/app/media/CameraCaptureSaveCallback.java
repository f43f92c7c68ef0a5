package app.media;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.blankj.utilcode.util.ImageUtils;

import flc.ast.activity.CameraActivity;
import flc.ast.activity.ShowActivity;
import flc.ast.databinding.ActivityCameraBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

import app.camera.CameraHolder;

/**
 * Saves a captured photo under /MyShootImg, then opens ShowActivity with the saved path.
 */
public final class CameraCaptureSaveCallback implements RxUtil.Callback {
    public final CameraBitmapCallback owner;
    public final Bitmap bitmap;

    public CameraCaptureSaveCallback(CameraBitmapCallback cameraBitmapCallback, Bitmap bitmap) {
        this.owner = cameraBitmapCallback;
        this.bitmap = bitmap;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object obj) {
        String str = (String) obj;
        CameraBitmapCallback cameraBitmapCallback = this.owner;
        ((CameraActivity) cameraBitmapCallback.owner.activity).dismissDialog();
        // The static fields pass the photo to ShowActivity, so they are set before startActivity.
        ShowActivity.pathCamera = str;
        ShowActivity.isLook = false;
        ((CameraActivity) cameraBitmapCallback.owner.activity).startActivity(ShowActivity.class);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter observableEmitter) {
        CameraHolder cameraHolder = this.owner.owner;
        Bitmap bitmap = this.bitmap;
        // When the overlay is neither shown nor changed, the camera bitmap is saved unchanged.
        if (CameraActivity.isOverlayShown((CameraActivity) cameraHolder.activity) || CameraActivity.isOverlayChanged((CameraActivity) cameraHolder.activity)) {
            ((ActivityCameraBinding) ((CameraActivity) cameraHolder.activity).mDataBinding).stickerView.setShowHelpToolFlag(false);
            Bitmap overlay = ImageUtils.view2Bitmap(((ActivityCameraBinding) ((CameraActivity) cameraHolder.activity).mDataBinding).rlOverlay);
            // Canvas needs a mutable bitmap, so a mutable ARGB_8888 copy is drawn on. Only the
            // overlay position is scaled, not its size. For example, left 100 in a 1080-wide
            // preview over a 3000-wide photo draws at about 277.8.
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            // Scale the overlay position from preview coordinates to photo coordinates
            new Canvas(bitmap).drawBitmap(overlay, (((ActivityCameraBinding) ((CameraActivity) cameraHolder.activity).mDataBinding).rlOverlay.getLeft() * bitmap.getWidth()) * 1.0f / ((ActivityCameraBinding) ((CameraActivity) cameraHolder.activity).mDataBinding).cameraView.getWidth(), (((ActivityCameraBinding) ((CameraActivity) cameraHolder.activity).mDataBinding).rlOverlay.getTop() * bitmap.getHeight()) * 1.0f / ((ActivityCameraBinding) ((CameraActivity) cameraHolder.activity).mDataBinding).cameraView.getHeight(), null);
        }
        String generateFilePath = FileUtil.generateFilePath("/MyShootImg", ((CameraActivity) cameraHolder.activity).getString(2131755083));
        ImageUtils.save(bitmap, generateFilePath, Bitmap.CompressFormat.PNG);
        observableEmitter.onNext(generateFilePath);
    }
}
