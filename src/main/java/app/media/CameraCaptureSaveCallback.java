/*
 * Saves a captured photo as a PNG and then opens the viewer screen on it. doBackground runs first.
 * When the overlay is shown or changed, it renders the overlay layout to a bitmap and draws it
 * onto a copy of the photo, then saves the result and emits the file path. accept receives that
 * path, closes the dialog, and hands the path to ShowActivity through its static fields before
 * starting that screen.
 */
package app.media;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.blankj.utilcode.util.ImageUtils;

import flc.ast.activity.CameraActivity;
import flc.ast.activity.ShowActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

import app.camera.CameraHolder;

public final class CameraCaptureSaveCallback implements RxUtil.Callback {
    public final CameraBitmapCallback owner;
    public final Bitmap bitmap;

    public CameraCaptureSaveCallback(CameraBitmapCallback owner, Bitmap bitmap) {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object result) {
        String path = (String) result;
        CameraBitmapCallback owner = this.owner;
        owner.owner.activity.dismissDialog();
        // The path and the isLook flag travel through ShowActivity's static fields, so they are
        // set before the screen is started.
        ShowActivity.pathCamera = path;
        ShowActivity.isLook = false;
        owner.owner.activity.startActivity(ShowActivity.class);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter emitter) {
        CameraHolder holder = this.owner.owner;
        Bitmap bitmap = this.bitmap;
        if (CameraActivity.isOverlayShown(holder.activity) || CameraActivity.isOverlayChanged(holder.activity)) {
            // Hides the sticker helper tools so they do not appear in the rendered overlay bitmap.
            holder.activity.mDataBinding.stickerView.setShowHelpToolFlag(false);
            Bitmap overlay = ImageUtils.view2Bitmap(holder.activity.mDataBinding.rlOverlay);
            // A Canvas can only draw on a mutable bitmap, so the photo is copied as a mutable
            // ARGB_8888 bitmap first.
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            // Scale the overlay position from preview coordinates to photo coordinates
            new Canvas(bitmap).drawBitmap(overlay, (holder.activity.mDataBinding.rlOverlay.getLeft() * bitmap.getWidth()) * 1.0f / holder.activity.mDataBinding.cameraView.getWidth(), (holder.activity.mDataBinding.rlOverlay.getTop() * bitmap.getHeight()) * 1.0f / holder.activity.mDataBinding.cameraView.getHeight(), null);
        }
        // The second argument is used as the file suffix and is read from a string resource.
        String path = FileUtil.generateFilePath("/MyShootImg", holder.activity.getString(2131755083));
        ImageUtils.save(bitmap, path, Bitmap.CompressFormat.PNG);
        // The emitted path is what accept later receives as its result.
        emitter.onNext(path);
    }
}
