/*
 * Holds a video record's id, video path and thumbnail path; thumbPath has no getter and is read as
 * a public field.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

public class VideoRecordBean {
    @Keep
    private String VideoId;

    public final String thumbPath;
    public final String videoPath;

    /**
     * Arguments go id, videoPath, thumbPath; all three are Strings, so a swapped call compiles and
     * stores paths in the wrong fields.
     */
    public VideoRecordBean(String videoId, String videoPath, String thumbPath) {
        this.VideoId = videoId;
        this.videoPath = videoPath;
        this.thumbPath = thumbPath;
    }

    public final String getVideoId() {
        return VideoId;
    }

    public final String getVideoPath() {
        return videoPath;
    }
}
