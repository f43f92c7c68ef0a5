/*
 * Captures the puzzle layout as an image, saves it as a PNG under /MY_TEMP and to the album, then
 * closes the dialog, shows a short toast and returns to HomeActivity.
 */
package app.media;

import android.graphics.Bitmap;

import flc.ast.HomeActivity;
import flc.ast.activity.ImgPuzzleActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public final class SavePuzzleCallback implements RxUtil.Callback {
    public final ImgPuzzleActivity activity;

    public SavePuzzleCallback(ImgPuzzleActivity activity) {
        this.activity = activity;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object result) {
        activity.dismissDialog();
        com.blankj.utilcode.util.ToastUtils.showShort(2131755101);
        activity.startActivity(HomeActivity.class);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter emitter) {
        // view2Bitmap renders puzzleContainer at its current on-screen size, so the saved image
        // matches the layout rather than the tiles' source resolution.
        Bitmap bitmap = com.blankj.utilcode.util.ImageUtils.view2Bitmap(activity.mDataBinding.puzzleContainer);
        String path = FileUtil.generateFilePath("/MY_TEMP", ".png");
        Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
        com.blankj.utilcode.util.ImageUtils.save(bitmap, path, format);
        com.blankj.utilcode.util.AlbumUtils.save2Album(bitmap);
        emitter.onNext(path);
    }
}
