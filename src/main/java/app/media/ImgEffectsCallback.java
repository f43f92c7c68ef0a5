/*
 * Copies the image at the static ImgEffectsActivity.imgPath to a new temporary PNG, then uses
 * styleIndex to choose which effect to run on that copy. doBackground makes the copy and emits its
 * path, and accept passes that path to the matching ImgEffectsActivity method. Indexes 1 and 2
 * both run the age change and differ only in the value passed, 5 or 70. Indexes 5 and 6 both run
 * the style change, with ImgStyleType entries 1 and 0.
 */
package app.media;

import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;

import flc.ast.activity.ImgEffectsActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.apis.visionai.base.ImgStyleType;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public final class ImgEffectsCallback implements RxUtil.Callback {
    public final ImgEffectsActivity activity;
    public final int styleIndex;

    public ImgEffectsCallback(ImgEffectsActivity activity, int styleIndex) {
        this.activity = activity;
        this.styleIndex = styleIndex;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object result) {
        String path = (String) result;
        ImgEffectsActivity activity = this.activity;
        // Any index outside 0 to 6 does nothing, even though the copy has already been written.
        switch (this.styleIndex) {
            case 0:
                // Index 0 never uses the copy; it only closes the dialog and reloads the original
                // image with Glide. The other branches do not close the dialog here.
                activity.dismissDialog();
                Glide.with(activity.mContext).load(ImgEffectsActivity.imgPath).into(activity.mDataBinding.ivImg);
                return;
            case 1:
                ImgEffectsActivity.runAgeChange(activity, 5, path);
                return;
            case 2:
                ImgEffectsActivity.runAgeChange(activity, 70, path);
                return;
            case 3:
                ImgEffectsActivity.runBePretty(activity, path);
                return;
            case 4:
                ImgEffectsActivity.runEyeChange(activity, path);
                return;
            case 5:
                ImgEffectsActivity.runStyleChange(activity, ImgStyleType.get(1), path);
                return;
            case 6:
                ImgEffectsActivity.runStyleChange(activity, ImgStyleType.get(0), path);
                return;
            default:
                return;
        }
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter emitter) {
        // Each run copies to a fresh path under /MY_TEMP, so the effect methods receive the copy's
        // path rather than imgPath.
        String path = FileUtil.generateFilePath("/MY_TEMP", ".png");
        FileUtils.copy(ImgEffectsActivity.imgPath, path);
        emitter.onNext(path);
    }
}
