/*
 * Saves ImgRepairActivity's repaired result bitmap to a file under /MY_TEMP and to the album, then
 * closes the dialog, shows a short toast and starts HomeActivity.
 */
package app.media;

import android.graphics.Bitmap;

import flc.ast.HomeActivity;
import flc.ast.activity.ImgRepairActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public final class SaveRepairCallback implements RxUtil.Callback {
    public final ImgRepairActivity activity;

    public SaveRepairCallback(ImgRepairActivity activity) {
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
        // The file suffix comes from a string resource while the data is PNG-encoded, so the
        // file's name and its content format are set separately.
        String path = FileUtil.generateFilePath("/MY_TEMP", activity.getString(2131755083));
        Bitmap bitmap = ImgRepairActivity.getResultBitmap(activity);
        Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
        com.blankj.utilcode.util.ImageUtils.save(bitmap, path, format);
        // The album copy is made from the bitmap, not from the file saved above.
        com.blankj.utilcode.util.AlbumUtils.save2Album(ImgRepairActivity.getResultBitmap(activity));
        emitter.onNext(path);
    }
}
