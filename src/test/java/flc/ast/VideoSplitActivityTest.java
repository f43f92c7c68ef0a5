/*
 * Tests merging on VideoSplitActivity, whose list puts an add slot at position 0 and one row after
 * it for each path in the static VideoSplitActivity.listPath. The picker fills that field, so the
 * second test sets it directly and builds the activity with no intent. The first test picks two
 * videos of different sizes, swaps their order, merges, and reads the merged file's frame size to
 * learn which part came first, then saves a copy to Movies. The second test checks the refusals
 * for too few videos and appending through the add slot.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import flc.ast.activity.SelAlbumActivity;
import flc.ast.activity.VideoSplitActivity;

/** Merging videos, from the video tab's merge entry through the picker to the saved file. */
@RunWith(RobolectricTestRunner.class)
public class VideoSplitActivityTest {

    @Before
    public void setUp() {
        // Storage and media access are set up before each test, since both read the public Movies
        // folder.
        TestSupport.mountStorage();
        TestSupport.grantMedia();
    }

    @Test
    public void mergesPickedVideosInListOrderAfterSwapAndSavesToPublicFolder() throws Exception {
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        // The picker lists the newest first: the 64x48 video, then the 32x24 one.
        String big = TestSupport.video(new File(movies, "big.mp4"), 1, "64x48");
        String small = TestSupport.video(new File(movies, "small.mp4"), 1, "32x24");
        // The first timestamp is twice the second, so big.mp4 is newer and sorts first in the
        // picker's newest-first order.
        new File(big).setLastModified(2_000_000_000_000L);
        new File(small).setLastModified(1_000_000_000_000L);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvTabVideoEdit).performClick();
        // The tab's views appear only after its fragment is attached, so the merge entry is looked
        // up after the wait.
        TestSupport.waitFor(() -> home.findViewById(R.id.ivEditRz6) != null, 2000);
        home.findViewById(R.id.ivEditRz6).performClick();
        Intent split = shadowOf(TestSupport.pick(big, small)).getNextStartedActivity();
        VideoSplitActivity activity = Robolectric.buildActivity(VideoSplitActivity.class, split).setup().get();
        RecyclerView list = activity.mDataBinding.rvVideoSplitList;
        ShadowVideoView player = shadowOf(activity.mDataBinding.videoView);
        // The add slot comes first; the preview plays the list one video after another.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(big, player.getVideoPath());
        // Reporting completion moves the preview on to the next path in the list.
        player.getOnCompletionListener().onCompletion(null);
        assertEquals(small, player.getVideoPath());

        // Swap the first video with the next one: the small one now merges first.
        TestSupport.row(list, 1).findViewById(R.id.ivVideoJointItemAdd).performClick();
        assertEquals(Arrays.asList(small, big), VideoSplitActivity.listPath);
        activity.mDataBinding.tvVideoSplitStart.performClick();
        // Merging runs in the background; its done toast can take up to 60 s.
        assertTrue(TestSupport.waitFor(() -> TestSupport.toasted(R.string.merge_done), 60000));
        String merged = VideoSplitActivity.getSavePath(activity);
        // Two 1-s parts make about 2 s, within 0.3.
        assertEquals(2.0, TestSupport.duration(merged), 0.3);
        // Every part is scaled to the first one's size, so the size tells which came first.
        assertEquals("32x24", TestSupport.size(merged));

        // With a result, back asks first.
        activity.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Dismissing the question keeps the screen open, so saving can follow.
        ShadowDialog.getLatestDialog().dismiss();
        activity.mDataBinding.tvVideoSplitSave.performClick();
        // The save copies the merged file into Movies under the same name, so equal lengths show
        // the copy is whole.
        File saved = new File(movies, new File(merged).getName());
        assertTrue(TestSupport.waitFor(() -> TestSupport.toasted(R.string.tips_save_tips), 30000));
        assertEquals(saved.length(), new File(merged).length());
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusesToDeleteTheLastVideoOrToMergeOrSaveTooLittleAndAddsThroughPicker() throws Exception {
        // This folder is never created, so a.mp4 and b.mp4 do not exist; the list does not need
        // them to be real files.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "none");
        // The picker hands its list over this way (kind 32).
        VideoSplitActivity.listPath = new ArrayList<>(Arrays.asList(new File(dir, "a.mp4").getPath(), new File(dir, "b.mp4").getPath()));
        VideoSplitActivity activity = Robolectric.buildActivity(VideoSplitActivity.class).setup().get();
        RecyclerView list = activity.mDataBinding.rvVideoSplitList;

        // Delete shows on the chosen video; the first delete goes through.
        TestSupport.row(list, 2).findViewById(R.id.ivVideoJointItemChoose).performClick();
        // Row 2 is b.mp4; choosing it first shows its delete button.
        TestSupport.row(list, 2).findViewById(R.id.ivVideoJointItemDel).performClick();
        assertEquals(1, VideoSplitActivity.listPath.size());
        // Deleting one path also removes its row, leaving the add slot and a.mp4.
        assertEquals(2, list.getAdapter().getItemCount());
        TestSupport.row(list, 1).findViewById(R.id.ivVideoJointItemChoose).performClick();
        TestSupport.row(list, 1).findViewById(R.id.ivVideoJointItemDel).performClick();
        assertTrue(TestSupport.toasted(R.string.at_least_two));
        // Deleting the last video is refused, so the list keeps one path.
        assertEquals(1, VideoSplitActivity.listPath.size());

        activity.mDataBinding.tvVideoSplitStart.performClick();
        // One path is too few to merge, and with no merged file Save only toasts.
        assertTrue(TestSupport.toasted(R.string.puzzle_video_least));
        activity.mDataBinding.tvVideoSplitSave.performClick();
        assertTrue(TestSupport.toasted(R.string.no_save_dic));

        // The add slot picks one more video (kind 322), appended to the list.
        File added = new File(dir.getParentFile(), "c.mp4");
        added.getParentFile().mkdirs();
        // An empty c.mp4 in Movies is the only file the picker lists, so it becomes row 0 there.
        added.createNewFile();
        TestSupport.row(list, 0).findViewById(R.id.ivVideoJointItemChoose).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        SelAlbumActivity album = Robolectric.buildActivity(SelAlbumActivity.class, request.intent).setup().get();
        TestSupport.row(album.findViewById(R.id.rvSelAlbumList), 0).performClick();
        // The picker's result is delivered by hand, since Robolectric does not return it across
        // built activities.
        shadowOf(activity).receiveResult(request.intent, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        assertEquals(Arrays.asList(new File(dir, "a.mp4").getPath(), added.getPath()), VideoSplitActivity.listPath);
        // The picked path is appended after a.mp4, and the list grows back to three rows.
        assertEquals(3, list.getAdapter().getItemCount());

        // With nothing merged, back goes home without asking.
        activity.mDataBinding.ivVideoSplitBack.performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
