/*
 * Sends ImgRepairActivity's chosen image to the vision AI old-photo repair service. doBackground
 * copies imgPath to a new PNG path under /MY_TEMP and emits it; accept turns that path into a Uri
 * and starts repairOldPhoto, passing a MatrixWrapper built from this callback and 8 as the third
 * argument.
 */
package app.media;

import flc.ast.activity.ImgRepairActivity;

import support.MatrixWrapper;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.apis.ApiManager;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.UriUtil;

public final class RepairPhotoCallback implements RxUtil.Callback {
    public final ImgRepairActivity activity;

    public RepairPhotoCallback(ImgRepairActivity activity) {
        this.activity = activity;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object result) {
        String path = (String) result;
        ApiManager.visionAiApi().repairOldPhoto(null, UriUtil.path2Uri(activity.mContext, path), new MatrixWrapper(this, 8));
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter emitter) {
        String path = FileUtil.generateFilePath("/MY_TEMP", ".png");
        com.blankj.utilcode.util.FileUtils.copy(ImgRepairActivity.imgPath, path);
        emitter.onNext(path);
    }
}
