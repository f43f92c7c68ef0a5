package app.media;

import android.content.Context;

import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;

import flc.ast.activity.ImgEffectsActivity;
import flc.ast.databinding.ActivityImgEffectsBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.apis.visionai.base.ImgStyleType;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

/**
 * Copies the source image to a /MY_TEMP file in the background, then applies the effect chosen by
 * styleIndex to that copy.
 */
public final class ImgEffectsCallback implements RxUtil.Callback {
    public final ImgEffectsActivity activity;
    public final int styleIndex;

    public ImgEffectsCallback(ImgEffectsActivity imgEffectsActivity, int i) {
        this.activity = imgEffectsActivity;
        this.styleIndex = i;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object obj) {
        String str = (String) obj;
        ImgEffectsActivity imgEffectsActivity = this.activity;
        // 0 reloads the original image and ignores the copy. 1 and 2 call runAgeChange with 5 and
        // 70, 3 is runBePretty, 4 is runEyeChange, and 5 and 6 are style types 1 and 0. Any other
        // index does nothing.
        switch (this.styleIndex) {
            case 0:
                imgEffectsActivity.dismissDialog();
                Glide.with((Context) imgEffectsActivity.mContext).load(ImgEffectsActivity.imgPath).into(((ActivityImgEffectsBinding) imgEffectsActivity.mDataBinding).ivImg);
                return;
            case 1:
                ImgEffectsActivity.runAgeChange(imgEffectsActivity, 5, str);
                return;
            case 2:
                ImgEffectsActivity.runAgeChange(imgEffectsActivity, 70, str);
                return;
            case 3:
                ImgEffectsActivity.runBePretty(imgEffectsActivity, str);
                return;
            case 4:
                ImgEffectsActivity.runEyeChange(imgEffectsActivity, str);
                return;
            case 5:
                ImgEffectsActivity.runStyleChange(imgEffectsActivity, ImgStyleType.get(1), str);
                return;
            case 6:
                ImgEffectsActivity.runStyleChange(imgEffectsActivity, ImgStyleType.get(0), str);
                return;
            default:
                return;
        }
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter observableEmitter) {
        // The copy is named with .png whatever suffix the source file has.
        String generateFilePath = FileUtil.generateFilePath("/MY_TEMP", ".png");
        FileUtils.copy(ImgEffectsActivity.imgPath, generateFilePath);
        observableEmitter.onNext(generateFilePath);
    }
}
