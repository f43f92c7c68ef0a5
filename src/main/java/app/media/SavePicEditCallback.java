/*
 * Writes PicEditActivity's current main bitmap as a PNG under /PIC_EDIT and, once that is done,
 * runs TaskRunnable mode 7 after a 500 ms delay.
 */
package app.media;

import android.graphics.Bitmap;
import android.os.Handler;

import com.blankj.utilcode.util.ImageUtils;

import flc.ast.activity.PicEditActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import app.delay.TaskRunnable;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public final class SavePicEditCallback implements RxUtil.Callback {
    public final PicEditActivity activity;

    public SavePicEditCallback(PicEditActivity activity) {
        this.activity = activity;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object result) {
        // The emitted path is not passed on; TaskRunnable receives only this callback. The Handler
        // uses the looper of the thread running accept.
        new Handler().postDelayed(new TaskRunnable(this, 7), 500L);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter emitter) {
        String path = FileUtil.generateFilePath("/PIC_EDIT", ".png");
        Bitmap bitmap = PicEditActivity.getMainBitmap(activity);
        Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
        ImageUtils.save(bitmap, path, format);
        emitter.onNext(path);
    }
}
