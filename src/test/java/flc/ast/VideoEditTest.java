/*
 * Robolectric tests drive the home screen's video tab and the video editor by clicking views, then
 * check the files the editor writes by their duration and decoded pixels. Clicks and assertions
 * meet in static fields: VideoEditActivity.videoPath and kind, and SelAlbumActivity.kind, isVideo
 * and isMore. Each test makes its own source video with video(), opens the editor through the
 * picker or from the tab's list, and calls apply() to wait for each background edit to replace
 * videoPath. next() turns the latest started intent into a running activity, and drag() moves a
 * clip handle by a fraction of the track's width.
 */
package flc.ast;

import static android.media.MediaMetadataRetriever.METADATA_KEY_DURATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.PathUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import flc.ast.activity.SelAlbumActivity;
import flc.ast.activity.VideoEditActivity;
import flc.ast.adapter.VideoReAdapter;
import flc.ast.databinding.ActivityVideoEditBinding;
import flc.ast.fragment.VideoEditFragment;

/** The video tab and the video editor, from HomeActivity's video tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoEditTest {

    @Before
    public void setUp() {
        // Runs before every test, since each test writes its source video under external storage.
        TestSupport.mountStorage();
    }

    /** A 2-s 64x48 test pattern whose duration the platform reports, as a device would. */
    private static String video(File file) throws Exception {
        String path = TestSupport.video(file, 2, "64x48");
        // Robolectric's retriever returns only metadata registered for a path, so the tab would
        // not know the duration without this line; 2000 ms is what the list later shows as
        // "00:02".
        ShadowMediaMetadataRetriever.addMetadata(path, METADATA_KEY_DURATION, "2000");
        return path;
    }

    private static VideoEditFragment videoTab(HomeActivity home) throws Exception {
        // Idling after the click lets the fragment transaction commit, so flContent holds the
        // video fragment when the lookup and cast run.
        home.findViewById(R.id.tvTabVideoEdit).performClick();
        TestSupport.idle();
        return (VideoEditFragment) home.getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Reading the next started intent also removes it from the shadow, so a later call sees
        // the following start; if nothing was started this is null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // The activity is built from the captured intent so its extras arrive, and setup() takes
        // it through create, start and resume before it is returned.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Taps the apply button and waits until the result is the editor's video. */
    private static String apply(VideoEditActivity editor) throws Exception {
        // The old path is kept so the wait can notice when the off-thread edit publishes a new
        // file, allowing up to 60 s.
        String before = VideoEditActivity.videoPath;
        editor.mDataBinding.dhSave.performClick();
        assertTrue(TestSupport.waitFor(() -> !VideoEditActivity.videoPath.equals(before), 60000));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(new File(VideoEditActivity.videoPath).exists());
        // The new file must also be loaded into the player, not only written.
        assertEquals(VideoEditActivity.videoPath, shadowOf(editor.mDataBinding.videoView).getVideoPath());
        return VideoEditActivity.videoPath;
    }

    private static void drag(View track, float from, float to) {
        // Down, move and up share one timestamp, and x is a fraction of the track's width: on a
        // 400-px track, drag(track, 0f, 0.25f) moves the touch from x 0 to x 100 at y 5.
        long now = SystemClock.uptimeMillis();
        track.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from * track.getWidth(), 5, 0));
        track.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, to * track.getWidth(), 5, 0));
        track.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, to * track.getWidth(), 5, 0));
    }

    /** The tab lists Video_Edit videos (date, duration), opens one, routes its entries, deletes after asking. */
    @Test
    public void videoTabListsOpensRoutesAndDeletes() throws Exception {
        // Files in the app's Video_Edit folder are what the tab lists.
        String path = video(new File(PathUtils.getExternalAppFilesPath() + "/Video_Edit/a.mp4"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        VideoEditFragment tab = videoTab(home);
        View row = TestSupport.row(tab.mDataBinding.rvVideoEdit, 0);
        // The date column shows the file's last-modified day in the default time zone, not its
        // name.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(new File(path).lastModified())),
                ((TextView) row.findViewById(R.id.tvVideoId)).getText().toString());
        // The name column holds the duration: the registered 2000 ms shows as "00:02".
        assertEquals("00:02", ((TextView) row.findViewById(R.id.tvVideoName)).getText().toString());

        row.findViewById(R.id.ivVideoImg).performClick();
        next(home, VideoEditActivity.class);
        // Opening from the list passes kind 0 and the listed file's path through the editor's
        // static fields.
        assertEquals(0, VideoEditActivity.kind);
        assertEquals(path, VideoEditActivity.videoPath);

        // Each pair is an entry button's id and the kind the picker must receive; only kind 32
        // also sets isMore.
        int[][] entries = {{R.id.ivMoreVideo, 31}, {R.id.ivEditDong, 36}, {R.id.ivEditYy, 35}, {R.id.ivEditRz, 34}, {R.id.ivEditRz6, 32}};
        for (int[] entry : entries) {
            tab.getView().findViewById(entry[0]).performClick();
            // Each click starts the picker once, and reading the intent here consumes it, so every
            // pass checks its own start.
            assertEquals(SelAlbumActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            assertEquals(entry[1], SelAlbumActivity.kind);
            assertTrue(SelAlbumActivity.isVideo);
            assertEquals(entry[1] == 32, SelAlbumActivity.isMore);
        }

        row.findViewById(R.id.ivVideoDel).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // The file survives until the dialog is confirmed.
        assertTrue(new File(path).exists());
        ask.findViewById(R.id.tvSure).performClick();
        assertFalse(new File(path).exists());
        // With its only video deleted, the tab shows its empty placeholder.
        assertEquals(View.VISIBLE, tab.mDataBinding.tvNoImgData.getVisibility());
    }

    /** The editor from the picker: clip by the handles, speed, reverse and a filter each make and play a new file. */
    @Test
    public void toolsMakeNewVideos() throws Exception {
        // This source sits in the public Movies folder, where the picker finds it, rather than in
        // Video_Edit.
        String src = video(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "src.mp4"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        videoTab(home).getView().findViewById(R.id.ivMoreVideo).performClick();
        // TestSupport.pick returns the activity that starts the editor once the file is chosen.
        VideoEditActivity editor = next(TestSupport.pick(src), VideoEditActivity.class);
        ActivityVideoEditBinding binding = editor.mDataBinding;
        // Simulating a prepared 64x48 player is what fills in the total time and shows the clip
        // panel.
        TestSupport.prepared(binding.videoView, 64, 48);
        assertEquals(src, VideoEditActivity.videoPath);
        assertEquals("/00:02", binding.tvTotalTime.getText().toString());
        assertEquals(View.VISIBLE, binding.llClip.getVisibility());

        // The left handle moves from the start to a quarter and the right from the end to three
        // quarters, keeping 0.5 s to 1.5 s of the 2-s video, hence about 1.0 s within 0.15.
        drag(binding.clipTrackView, 0f, 0.25f);
        drag(binding.clipTrackView, 1f, 0.75f);
        String clipped = apply(editor);
        assertEquals(1.0, TestSupport.duration(clipped), 0.15);
        // The clipped video starts with no range, so Apply again only says there is nothing to cut.
        binding.dhSave.performClick();
        assertTrue(TestSupport.toasted(2131755080));
        // No new file was made, so the path stays on the clipped video.
        assertEquals(clipped, VideoEditActivity.videoPath);

        TestSupport.row(binding.rvKind, 2).performClick();
        assertEquals(View.VISIBLE, binding.llSpeed.getVisibility());
        assertEquals(View.GONE, binding.llClip.getVisibility());
        // The assertion below expects speed row 4 to halve the length: the 1.0-s clip comes out
        // near 0.5 s.
        TestSupport.row(binding.rvSpeed, 4).performClick();
        assertEquals(0.5, TestSupport.duration(apply(editor)), 0.15);

        TestSupport.row(binding.rvKind, 3).performClick();
        // The path on entering this section is kept to check that later choices lead back to it.
        String opened = VideoEditActivity.videoPath;
        binding.fDd.performClick();
        assertNotEquals(opened, apply(editor));
        binding.fZx.performClick();
        binding.dhSave.performClick();
        // After fZx, Apply leaves the path on the video that was open when the section was
        // entered, so apply() would wait in vain and is not used.
        assertEquals(opened, VideoEditActivity.videoPath);

        TestSupport.row(binding.rvKind, 1).performClick();
        TestSupport.row(binding.rvFilter, 1).performClick();
        assertNotEquals(opened, apply(editor));
        // Filter row 0 likewise brings back the video from before the filter.
        TestSupport.row(binding.rvFilter, 0).performClick();
        binding.dhSave.performClick();
        assertEquals(opened, VideoEditActivity.videoPath);
    }

    private static VideoEditActivity openFromTab(HomeActivity home) throws Exception {
        // Taps the thumbnail of the list's first row, which opens the editor with that file.
        TestSupport.row(videoTab(home).mDataBinding.rvVideoEdit, 0).findViewById(R.id.ivVideoImg).performClick();
        return next(home, VideoEditActivity.class);
    }

    /** The frame at 1 s of a video as RGB bytes, decoded by ffmpeg. */
    private static byte[] frame(String video) throws Exception {
        // ffmpeg seeks to 1 s and writes one frame as raw rgb24 to stdout, 3 bytes per pixel, so a
        // 64x48 frame is 9216 bytes; ffmpeg must be on the test machine's path.
        Process process = new ProcessBuilder("ffmpeg", "-loglevel", "error", "-ss", "1", "-i", video, "-frames:v", "1",
                "-f", "rawvideo", "-pix_fmt", "rgb24", "-").start();
        // Stdout is read to its end before waitFor, so ffmpeg never blocks on a full pipe; a
        // non-zero exit fails the test.
        byte[] rgb = process.getInputStream().readAllBytes();
        assertEquals(0, process.waitFor());
        return rgb;
    }

    /** The editor from the tab's list: play/pause with time, text in a picked colour drawn into the frames, back asks, save lists it. */
    @Test
    public void textIsDrawnIntoFramesThenSavedAndListed() throws Exception {
        String path = video(new File(PathUtils.getExternalAppFilesPath() + "/Video_Edit/a.mp4"));
        VideoEditActivity editor = openFromTab(Robolectric.buildActivity(HomeActivity.class).setup().get());
        ActivityVideoEditBinding binding = editor.mDataBinding;
        TestSupport.prepared(binding.videoView, 64, 48);
        // Preparing the player starts playback.
        assertTrue(binding.videoView.isPlaying());
        binding.flPlay.performClick();
        assertFalse(binding.videoView.isPlaying());
        binding.videoView.seekTo(1500);
        binding.flPlay.performClick();
        assertTrue(binding.videoView.isPlaying());
        // Advancing the main looper by 500 ms lets any timed refresh on it run before the
        // current-time label is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("00:01", binding.tvCurrentTime.getText().toString());

        TestSupport.row(binding.rvKind, 4).performClick();
        binding.etText.setText("WWWWWW");
        // Colour row 0 opens a picker dialog instead of setting a colour directly.
        TestSupport.row(binding.rvTextColor, 0).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The dialog's first content child is the gradient view; the touch needs a laid-out width,
        // and its x of 1 at mid-height picks the colour at the left edge.
        View gradient = ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        TestSupport.waitFor(() -> gradient.getWidth() > 0, 1000);
        long now = SystemClock.uptimeMillis();
        gradient.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, gradient.getHeight() / 2f, 0));
        picker.dismiss();
        String result = apply(editor);
        byte[] before = frame(path), after = frame(result);
        int redder = 0;
        for (int i = 0; i < after.length; i += 3) {
            // The shift is the red gain minus the mean of the green and blue gains: before
            // (100,100,100) and after (220,110,90) give 120 - (10 - 10) / 2 = 120, which counts
            // because it is above 60.
            int shift = (after[i] & 0xFF) - (before[i] & 0xFF)
                    - ((after[i + 1] & 0xFF) - (before[i + 1] & 0xFF) + (after[i + 2] & 0xFF) - (before[i + 2] & 0xFF)) / 2;
            redder += shift > 60 ? 1 : 0;
        }
        // More than 20 such pixels must turn red, and the loop assumes both frames are the same
        // size.
        assertTrue(redder > 20);

        binding.ivBack.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // Confirming saves off the main thread; the wait ends when the editor starts its next
        // activity, within 30 s.
        ask.findViewById(R.id.tvTipConfirm).performClick();
        assertTrue(TestSupport.waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null, 30000));
        assertTrue(TestSupport.toasted(R.string.tips_save_tips));
        VideoEditFragment tab = videoTab(next(editor, HomeActivity.class));
        // The check expects the original a.mp4 to be gone and a single entry in the list.
        assertFalse(new File(path).exists());
        assertEquals(1, tab.mDataBinding.rvVideoEdit.getAdapter().getItemCount());
        String saved = ((VideoReAdapter) tab.mDataBinding.rvVideoEdit.getAdapter()).getItem(0).videoPath;
        assertEquals(new File(PathUtils.getExternalAppFilesPath() + "/Video_Edit"), new File(saved).getParentFile());
        // The saved file lies in Video_Edit and has the same byte length as the edited result.
        assertEquals(new File(result).length(), new File(saved).length());
    }

    /** Empty choices only toast: save or clip with nothing made, no text, no sticker; back with nothing goes home. */
    @Test
    public void emptyChoicesOnlyToast() throws Exception {
        video(new File(PathUtils.getExternalAppFilesPath() + "/Video_Edit/a.mp4"));
        VideoEditActivity editor = openFromTab(Robolectric.buildActivity(HomeActivity.class).setup().get());
        ActivityVideoEditBinding binding = editor.mDataBinding;
        // Saving before any edit only toasts.
        binding.eSave.performClick();
        assertTrue(TestSupport.toasted(2131755080));
        TestSupport.row(binding.rvKind, 0).performClick();
        binding.dhSave.performClick();
        // Two toasts by now: the save above and the clip section's Apply with no range set.
        assertEquals(2, ShadowToast.shownToastCount());
        TestSupport.row(binding.rvKind, 4).performClick();
        binding.dhSave.performClick();
        // The text section refuses empty text, and the sticker section below refuses a missing
        // sticker.
        assertTrue(TestSupport.toasted(R.string.text_empty_tip));
        TestSupport.row(binding.rvKind, 5).performClick();
        binding.dhSave.performClick();
        assertTrue(TestSupport.toasted(R.string.sticker_empty_tip));
        binding.ivBack.performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        // With nothing made, back goes straight home and no dialog is shown.
        assertEquals(0, ShadowDialog.getShownDialogs().size());
    }
}
