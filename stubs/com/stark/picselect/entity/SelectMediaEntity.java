package com.stark.picselect.entity;

/**
 * Stand-in for the picture selector library's media item: a picture or video file on the device,
 * its duration in ms (0 for pictures), and whether the user has checked it.
 */
public class SelectMediaEntity {
    private String path;
    private long duration;
    private boolean checked;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
