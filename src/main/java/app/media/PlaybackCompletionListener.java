/*
 * One completion listener shared by the edit, split and zip screens; type chooses which screen is
 * reset when playback ends. Each branch casts activity to its own screen class, so type must match
 * the activity passed in. The edit branch resets the time labels and play icon, rewinds and stops
 * the time updates. The split branch plays the paths in VideoSplitActivity.listPath one after
 * another and returns to the first once the last has finished. The zip branch only shows the play
 * button and rewinds.
 */
package app.media;

import android.media.MediaPlayer;
import android.view.View;

import flc.ast.activity.VideoEditActivity;
import flc.ast.activity.VideoSplitActivity;
import flc.ast.activity.VideoZipActivity;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.TimeUtil;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int type;
    public final BaseNoModelActivity activity;

    public PlaybackCompletionListener(BaseNoModelActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mp) {
        // 0 is video edit, 1 is video split, 2 is video zip; any other value does nothing.
        switch (this.type) {
            case 0:
                VideoEditActivity videoEditActivity = (VideoEditActivity) this.activity;
                videoEditActivity.mDataBinding.tvCurrentTime.setText(videoEditActivity.getString(2131755133));
                videoEditActivity.mDataBinding.tvTotalTime.setText("/" + TimeUtil.getMmss(VideoEditActivity.getVideoLength(videoEditActivity)));
                videoEditActivity.mDataBinding.flPlay.setImageResource(2131231833);
                // Rewinds to 1 ms so the next play starts from the beginning of the video.
                mp.seekTo(1);
                VideoEditActivity.invokeStopTime(videoEditActivity);
                return;
            case 1:
                VideoSplitActivity videoSplitActivity = (VideoSplitActivity) this.activity;
                // Move on to the next segment unless the last one has finished
                if (VideoSplitActivity.getPlayIndex(videoSplitActivity) != VideoSplitActivity.listPath.size() - 1) {
                    VideoSplitActivity.stopUpdatingTime(videoSplitActivity);
                    // For example, with three segments, indexes 0 and 1 move on to 1 and 2. Index
                    // 2 equals size - 1 and goes to the wrap-around below instead.
                    VideoSplitActivity.setPlayIndex(videoSplitActivity, VideoSplitActivity.getPlayIndex(videoSplitActivity) + 1);
                    VideoSplitActivity.resetPlayer(videoSplitActivity);
                    return;
                }
                // After the last segment, the index wraps to 0 and the first segment's path is
                // loaded into the video view before the player is reset.
                VideoSplitActivity.setPlayIndex(videoSplitActivity, 0);
                videoSplitActivity.mDataBinding.tvVideoSplitTime.setText(videoSplitActivity.getString(2131755898));
                // The total length is shown after a slash in mm:ss form, next to the current-time
                // label.
                videoSplitActivity.mDataBinding.tvVideoSplitTotalTime.setText("/" + TimeUtil.getMmss(VideoSplitActivity.getVideoLength(videoSplitActivity)));
                videoSplitActivity.mDataBinding.ivVideoSplitPlay.setImageResource(2131231833);
                videoSplitActivity.mDataBinding.videoView.setVideoPath(VideoSplitActivity.listPath.get(VideoSplitActivity.getPlayIndex(videoSplitActivity)));
                VideoSplitActivity.stopUpdatingTime(videoSplitActivity);
                VideoSplitActivity.resetPlayer(videoSplitActivity);
                return;
            case 2:
                ((VideoZipActivity) this.activity).mDataBinding.ivPlayStart.setVisibility(View.VISIBLE);
                mp.seekTo(1);
                return;
        }
    }
}
