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

    public VideoPreparedListener(BaseNoModelActivity baseNoModelActivity, int i) {
        this.type = i;
        this.activity = baseNoModelActivity;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (this.type) {
            case 0:
                // Records the decoded frame size. The edit export later uses it to size the
                // overlay drawn across the video.
                int videoWidth = mediaPlayer.getVideoWidth();
                VideoEditActivity videoEditActivity = (VideoEditActivity) this.activity;
                VideoEditActivity.setVideoWidth(videoEditActivity, videoWidth);
                VideoEditActivity.setVideoHeight(videoEditActivity, mediaPlayer.getVideoHeight());
                return;
            case 1:
                int videoWidth2 = mediaPlayer.getVideoWidth();
                VideoZipActivity videoZipActivity = (VideoZipActivity) this.activity;
                VideoZipActivity.setVideoWidth(videoZipActivity, videoWidth2);
                VideoZipActivity.setVideoHeight(videoZipActivity, mediaPlayer.getVideoHeight());
                return;
        }
    }
}
