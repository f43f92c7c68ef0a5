/*
 * Burns the edit screen's overlay into the video in two steps. doBackground hides the text help
 * box and sticker tools, renders coverContainer to a bitmap, saves it as a PNG at tempPath and
 * emits whether the save succeeded. accept then builds an EpDraw from that PNG, sized to the
 * stored video width and height. It adds the EpDraw to an EpVideo of the static
 * VideoEditActivity.videoPath and runs EpEditor into a new temp file, with an ExportTask of type 7
 * as the listener.
 */
package app.media;

import VideoHandle.EpDraw;
import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;

import flc.ast.activity.VideoEditActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

import app.task.ExportTask;

public final class VideoEditFrameCallback implements RxUtil.Callback {
    /**
     * Written in doBackground and read in accept, so accept relies on doBackground having run
     * first on this same instance.
     */
    public String tempPath;
    public final VideoEditActivity activity;

    public VideoEditFrameCallback(VideoEditActivity activity) {
        this.activity = activity;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object result) {
        // When the PNG save reports false, no export is started and nothing further happens here.
        if (((Boolean) result).booleanValue()) {
            // Burn the saved overlay image into the video
            EpDraw epDraw = new EpDraw(this.tempPath, 0, 0, VideoEditActivity.getVideoWidth(this.activity), VideoEditActivity.getVideoHeight(this.activity), false);
            epDraw.setRotate(0.0d);
            // Keeps the source extension; for example, a videoPath ending in .mp4 gives an output
            // suffix of .mp4.
            String outPath = FileUtil.generateFilePath("/MY_TEMP", "." + FileUtils.getFileExtension(VideoEditActivity.videoPath));
            EpVideo epVideo = new EpVideo(VideoEditActivity.videoPath);
            epVideo.addDraw(epDraw);
            // The ExportTask is given this callback and outPath, so its handler can reach the
            // activity and the exported file.
            EpEditor.exec(epVideo, new EpEditor.OutputOption(outPath), new ExportTask(7, this, outPath));
        }
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter emitter) {
        VideoEditActivity activity = this.activity;
        activity.mDataBinding.tvText.setShowHelpBox(false);
        activity.mDataBinding.stickerView.setShowHelpToolFlag(false);
        Bitmap bitmap = ImageUtils.view2Bitmap(activity.mDataBinding.coverContainer);
        this.tempPath = FileUtil.generateFilePath("/MY_TEMP", ".png");
        emitter.onNext(ImageUtils.save(bitmap, this.tempPath, Bitmap.CompressFormat.PNG));
    }
}
