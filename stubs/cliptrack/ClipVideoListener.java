package cliptrack;

/**
 * Stand-in for the track view library's listener: receives the slider moves of a
 * ScrollClipVideoTrackView. Every call carries the video duration, the selected range (startTime,
 * endTime) and the time cut off at the left and at the right, all in milliseconds.
 */
public interface ClipVideoListener {
    void cropFirstLeftSliderChange(long duration, long startTime, long endTime, long leftTimeMs, long rightTimeMs);

    void cropFirstRightSliderChange(long duration, long startTime, long endTime, long leftTimeMs, long rightTimeMs);

    void cropSecondLeftSliderChange(long duration, long startTime, long endTime, long leftTimeMs, long rightTimeMs);

    void cropSecondRightSliderChange(long duration, long startTime, long endTime, long leftTimeMs, long rightTimeMs);

    void splitFirstSliderChange(long duration, long startTime, long endTime, long leftTimeMs, long rightTimeMs);

    void splitSecondSliderChange(long duration, long startTime, long endTime, long leftTimeMs, long rightTimeMs);

    void clipLeftSliderChange(long duration, long startTime, long endTime, long leftTimeMs, long rightTimeMs);

    void clipRightSliderChange(long duration, long startTime, long endTime, long leftTimeMs, long rightTimeMs);
}
