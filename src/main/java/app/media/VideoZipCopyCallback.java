/*
 * Final step of a compression. doBackground copies the output to /MY_TEMP, using the suffix from
 * readSelFormat, and emits the copy's path. accept publishes that copy to public video storage,
 * opens HomeActivity and shows a toast, but only when readConvComp returns true. Otherwise the
 * copy stays in /MY_TEMP and nothing is shown.
 */
package app.media;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.HomeActivity;
import flc.ast.activity.VideoZipActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public final class VideoZipCopyCallback implements RxUtil.Callback {
    public final VideoZipProcessCallback owner;
    public final String path;

    public VideoZipCopyCallback(VideoZipProcessCallback owner, String path) {
        this.owner = owner;
        this.path = path;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object result) {
        String copyPath = (String) result;
        VideoZipProcessCallback owner = this.owner;
        if (VideoZipActivity.readConvComp(owner.activity)) {
            VideoZipActivity activity = owner.activity;
            FileP2pUtil.copyPrivateVideoToPublic(activity.mContext, copyPath);
            activity.startActivity(HomeActivity.class);
            ToastUtils.showShort(2131755101);
        }
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter emitter) {
        // readSelFormat's value is used as the whole suffix; no dot is added here, unlike the
        // other copy jobs.
        String copyPath = FileUtil.generateFilePath("/MY_TEMP", VideoZipActivity.readSelFormat(this.owner.activity));
        FileUtils.copy(this.path, copyPath);
        emitter.onNext(copyPath);
    }
}
