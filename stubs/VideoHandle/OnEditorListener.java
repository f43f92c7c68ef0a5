package VideoHandle;

/** Stand-in for the EpMedia video library's listener: what EpEditor reports about one ffmpeg run. */
public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    /** Share of the output written so far, 0..1. */
    void onProgress(float progress);
}
