package VideoHandle;

/** Stand-in for the EpMedia video library's input video: a path with the filter, overlay and clip range EpEditor applies. */
public class EpVideo {
    final String path;
    String filter;
    EpDraw draw;
    float clipStart;
    float clipDuration;

    public EpVideo(String path) {
        this.path = path;
    }

    /** An ffmpeg video filter expression, e.g. "hue=s=0". */
    public void addFilter(String filter) {
        this.filter = filter;
    }

    public void addDraw(EpDraw draw) {
        this.draw = draw;
    }

    /** Keeps durationSec seconds from startSec on. */
    public void clip(float startSec, float durationSec) {
        this.clipStart = startSec;
        this.clipDuration = durationSec;
    }
}
