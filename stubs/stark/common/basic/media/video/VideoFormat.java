package stark.common.basic.media.video;

/**
 * Stand-in for the stark basic library's video container formats.
 */
public enum VideoFormat {
    MP4(".mp4"),
    MOV(".mov"),
    MKV(".mkv"),
    AVI(".avi");

    private final String suffix;

    VideoFormat(String suffix) {
        this.suffix = suffix;
    }

    /**
     * @return the file suffix with its dot, e.g. ".mp4"
     */
    public String getSuffix() {
        return suffix;
    }
}
