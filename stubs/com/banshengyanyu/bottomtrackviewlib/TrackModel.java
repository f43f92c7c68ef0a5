package com.banshengyanyu.bottomtrackviewlib;

/**
 * Stand-in for the bottom track library's model: the modes of the clip track view.
 */
public class TrackModel {

    /** PREVIEW only shows the range; OPERATION lets the user drag its two handles. */
    public enum ClipVideoMode {
        PREVIEW, OPERATION
    }

    /** CLIP selects one range of the video. */
    public enum ClipMode {
        CLIP
    }
}
