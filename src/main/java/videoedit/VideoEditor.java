package videoedit;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

import java.util.ArrayList;
import java.util.List;

import app.process.ProcessCallback;

import callback.CompressResultCallback;

import stark.common.basic.utils.WorkPathUtil;

/**
 * Cut, speed change and merge on EpEditor. Each job writes a new file beside the work files and
 * reports it through the ProcessCallback.
 */
public final class VideoEditor {

    /**
     * startTime and endTime are milliseconds into the video.
     */
    public final void cutVideo(String path, long startTime, long endTime, ProcessCallback processCallback) {
        EpVideo epVideo = new EpVideo(path);
        epVideo.clip(startTime / 1000f, (endTime - startTime) / 1000f);
        String outPath = WorkPathUtil.generateVideoFilePath(path);
        EpEditor.exec(epVideo, new EpEditor.OutputOption(outPath), new CompressResultCallback(17, outPath, this, processCallback));
    }

    public final void changeSpeed(String path, float speed, ProcessCallback processCallback) {
        String outPath = WorkPathUtil.generateVideoFilePath(path);
        EpEditor.changeSpeed(path, outPath, speed, new CompressResultCallback(17, outPath, this, processCallback));
    }

    /**
     * Joins the videos in list order.
     */
    public final void mergeVideos(List<String> list, ProcessCallback processCallback) {
        List<EpVideo> epVideos = new ArrayList<>();
        for (String path : list) {
            epVideos.add(new EpVideo(path));
        }
        String outPath = WorkPathUtil.generateVideoFilePath(list.get(0));
        EpEditor.merge(epVideos, new EpEditor.OutputOption(outPath), new CompressResultCallback(17, outPath, this, processCallback));
    }
}
