/*
 * Records the pixel size of the prepared video on the owning screen. Type 0 stores the width and
 * height on a VideoEditActivity, type 1 on a VideoZipActivity, and any other type stores nothing.
 * The size is read from the MediaPlayer in onPrepared, once preparation has finished.
 */
package app.media;

import android.media.MediaPlayer;

import flc.ast.activity.VideoEditActivity;
import flc.ast.activity.VideoZipActivity;

import stark.common.basic.base.BaseNoModelActivity;

/**
 * Prepared listener shared by the edit and zip screens. type picks the cast, so it must
 * match the activity passed in.
 */
public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int type;
    public final BaseNoModelActivity activity;

    public VideoPreparedListener(BaseNoModelActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mp) {
        switch (this.type) {
            case 0:
                int videoWidth = mp.getVideoWidth();
                VideoEditActivity videoEditActivity = (VideoEditActivity) this.activity;
                // VideoEditFrameCallback sizes its overlay draw from these stored values, so they
                // need to be set before an overlay export runs.
                VideoEditActivity.setVideoWidth(videoEditActivity, videoWidth);
                VideoEditActivity.setVideoHeight(videoEditActivity, mp.getVideoHeight());
                return;
            case 1:
                int zipVideoWidth = mp.getVideoWidth();
                VideoZipActivity videoZipActivity = (VideoZipActivity) this.activity;
                VideoZipActivity.setVideoWidth(videoZipActivity, zipVideoWidth);
                VideoZipActivity.setVideoHeight(videoZipActivity, mp.getVideoHeight());
                return;
        }
    }
}
