/*
 * Tests the media picker as each app entry opens it: the picture tab, collage, video merge and
 * repair. A shared helper builds the picker from the intent its entry started and waits for the
 * grid to fill. Pictures are given staggered modification times so that grid positions match array
 * indices. The tests check what each entry enables: single tap-to-open, multi-pick with a selected
 * strip and a limit, video duration labels, permission requests, and the empty state.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.UtilsTransActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import flc.ast.activity.ImgPuzzleActivity;
import flc.ast.activity.PicEditActivity;
import flc.ast.activity.SelAlbumActivity;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.databinding.ActivitySelAlbumBinding;

/** The media picker, opened from the app's entries. */
@RunWith(RobolectricTestRunner.class)
public class SelAlbumActivityTest {
    /**
     * The application is used to format the expected strings for labels and toasts.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.mountStorage();
    }

    /** Pictures in the public Pictures folder, newest first (index 0 newest). */
    private String[] pictures(int count) throws Exception {
        // The pictures are 8x8 red PNGs in public Pictures, where the picker looks.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        String[] paths = new String[count];
        for (int i = 0; i < count; i++) {
            paths[i] = TestSupport.png(new File(dir, "p" + i + ".png"), 8, 8, Color.RED);
            // Each file's time is a fixed base minus i minutes: p0 is newest and each later index
            // is one minute older. Because the grid lists newest first, grid position i is
            // paths[i].
            new File(paths[i]).setLastModified(1_000_000_000_000L - i * 60_000L);
        }
        return paths;
    }

    /** Starts the picker from the intent its entry started, and waits for the grid to load. */
    private SelAlbumActivity picker(Activity entry, int expected) throws Exception {
        Intent intent = shadowOf(entry).getNextStartedActivity();
        assertEquals(SelAlbumActivity.class.getName(), intent.getComponent().getClassName());
        SelAlbumActivity picker = Robolectric.buildActivity(SelAlbumActivity.class, intent).setup().get();
        // The result of waitFor is ignored on purpose: the assertEquals after it reports the
        // actual count if loading falls short.
        TestSupport.waitFor(() -> SelAlbumActivity.getAlbumAdapter(picker).getItemCount() == expected, 30000);
        assertEquals(expected, SelAlbumActivity.getAlbumAdapter(picker).getItemCount());
        return picker;
    }

    @Test
    public void kindOneFromThePictureTabOpensPicEditOnTheTappedPicture() throws Exception {
        // The permissions are granted up front, so the grid loads without the permission screen.
        TestSupport.grantMedia();
        String[] paths = pictures(2);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvTabPicEdit).performClick();
        // The tab is attached after the click is handled, so the test waits for ivMore to exist.
        TestSupport.waitFor(() -> home.findViewById(R.id.ivMore) != null, 2000);
        home.findViewById(R.id.ivMore).performClick();
        SelAlbumActivity picker = picker(home, 2);
        // For this entry llSelAlbumMore is hidden: one tap picks and opens the editor directly.
        assertEquals(View.GONE, picker.mDataBinding.llSelAlbumMore.getVisibility());

        TestSupport.row(picker.mDataBinding.rvSelAlbumList, 1).performClick();
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(PicEditActivity.class.getName(), next.getComponent().getClassName());
        // The picker hands the choice over through PicEditActivity's static fields rather than
        // through intent extras.
        assertEquals(1, PicEditActivity.kind);
        assertEquals(paths[1], PicEditActivity.imgPath);
    }

    @Test
    public void collagePicksFollowTheCountAndTheStripAndNeedTwo() throws Exception {
        TestSupport.grantMedia();
        String[] paths = pictures(3);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvCollage).performClick();
        SelAlbumActivity picker = picker(home, 3);
        ActivitySelAlbumBinding binding = picker.mDataBinding;
        AlbumAdapter gridAdapter = SelAlbumActivity.getAlbumAdapter(picker);
        // The collage entry shows the multi-pick bar, with a count label and a check button.
        assertEquals(View.VISIBLE, binding.llSelAlbumMore.getVisibility());

        TestSupport.row(binding.rvSelAlbumList, 0).performClick();
        assertEquals(app.getString(R.string.puzzle, 1), binding.tvSelAlbumNum.getText().toString());
        assertEquals(View.VISIBLE, binding.rvSelAlbumSelected.getVisibility());
        // With only one pick, the check button shows puzzle_least and starts nothing, so a collage
        // needs at least two.
        binding.ivSelAlbumCheck.performClick();
        assertTrue(TestSupport.toasted(R.string.puzzle_least));
        assertNull(shadowOf(picker).getNextStartedActivity());

        TestSupport.row(binding.rvSelAlbumList, 2).performClick();
        assertEquals(app.getString(R.string.puzzle, 2), binding.tvSelAlbumNum.getText().toString());
        // The strip holds the picks in grid order, positions 0 and 2.
        assertEquals(2, binding.rvSelAlbumSelected.getAdapter().getItemCount());
        // A tap in the strip removes that pick (the strip follows the grid order: 0, 2).
        TestSupport.row(binding.rvSelAlbumSelected, 1).performClick();
        assertEquals(app.getString(R.string.puzzle, 1), binding.tvSelAlbumNum.getText().toString());
        assertEquals(1, binding.rvSelAlbumSelected.getAdapter().getItemCount());
        // Removing a pick from the strip also unchecks it in the grid.
        assertFalse(gridAdapter.getItem(2).isChecked());
        // Tapping a checked picture unchecks it; the strip hides when empty.
        TestSupport.row(binding.rvSelAlbumList, 0).performClick();
        // Unchecking the last pick leaves the strip empty, and the strip is hidden.
        assertEquals(View.GONE, binding.rvSelAlbumSelected.getVisibility());

        TestSupport.row(binding.rvSelAlbumList, 1).performClick();
        TestSupport.row(binding.rvSelAlbumList, 2).performClick();
        binding.ivSelAlbumCheck.performClick();
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(ImgPuzzleActivity.class.getName(), next.getComponent().getClassName());
        // listRel is set in the order the pictures were picked: paths[1], then paths[2].
        assertEquals(Arrays.asList(paths[1], paths[2]), ImgPuzzleActivity.listRel);
    }

    @Test
    public void mergeShowsDurationsAndTheSeventhPickShowsTheLimitToast() throws Exception {
        TestSupport.grantMedia();
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        // Seven copies of one 0.3 s clip are made with ffmpeg. Each gets a reported duration of
        // 65000 ms, so the duration label comes from the metadata and not from the clip.
        String first = TestSupport.video(new File(dir, "v0.mp4"), 0.3, "32x24");
        for (int i = 1; i < 7; i++) {
            Files.copy(new File(first).toPath(), new File(dir, "v" + i + ".mp4").toPath());
        }
        for (int i = 0; i < 7; i++) {
            ShadowMediaMetadataRetriever.addMetadata(new File(dir, "v" + i + ".mp4").getPath(),
                    MediaMetadataRetriever.METADATA_KEY_DURATION, "65000");
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvTabVideoEdit).performClick();
        // The video-edit tab is attached after the click, so the test waits for ivEditRz6 to
        // exist.
        TestSupport.waitFor(() -> home.findViewById(R.id.ivEditRz6) != null, 2000);
        home.findViewById(R.id.ivEditRz6).performClick();
        SelAlbumActivity picker = picker(home, 7);
        ActivitySelAlbumBinding binding = picker.mDataBinding;
        TestSupport.row(binding.rvSelAlbumList, 0).performClick();
        TextView duration = binding.rvSelAlbumList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvVideoDuration);
        // 65000 ms is 1 minute 5 seconds, which is shown as "01:05".
        assertEquals("01:05", duration.getText().toString());

        for (int i = 1; i < 6; i++) {
            TestSupport.row(binding.rvSelAlbumList, i).performClick();
        }
        // Six videos can be picked, as the count label shows.
        assertEquals(app.getString(R.string.video_file, 6), binding.tvSelAlbumNum.getText().toString());
        TestSupport.row(binding.rvSelAlbumList, 6).performClick();
        // The seventh tap shows the limit toast formatted with 6, does not check the item, and
        // leaves the strip at 6 entries.
        assertTrue(ShadowToast.showedCustomToast(app.getString(R.string.image_max_count_msg, 6), android.R.id.message));
        assertFalse(SelAlbumActivity.getAlbumAdapter(picker).getItem(6).isChecked());
        assertEquals(6, binding.rvSelAlbumSelected.getAdapter().getItemCount());
    }

    @Test
    public void asksForTheMediaPermissionsThenListsAndShowsNothingWithoutMedia() throws Exception {
        // Unlike the other tests, no permission is granted here, so the picker starts without
        // media access.
        pictures(1);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvRepair).performClick();
        SelAlbumActivity asking = picker(home, 0);
        // Without permission, the grid stays empty for the whole second.
        assertFalse(TestSupport.waitFor(() -> SelAlbumActivity.getAlbumAdapter(asking).getItemCount() > 0, 1000));
        // The permission screen asks; the system's dialog answers that both are granted.
        Activity request = Robolectric.buildActivity(UtilsTransActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        String[] asked = shadowOf(request).getLastRequestedPermission().requestedPermissions;
        // Both media permissions are requested together, images first and then video.
        assertEquals(Arrays.asList(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO), Arrays.asList(asked));
        TestSupport.grantMedia();
        // Permissions are granted before the result is delivered, so any later permission check by
        // the app sees them as granted. The grid then loads the one picture.
        request.onRequestPermissionsResult(shadowOf(request).getLastRequestedPermission().requestCode, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue(TestSupport.waitFor(() -> SelAlbumActivity.getAlbumAdapter(asking).getItemCount() == 1, 30000));

        // With the only picture deleted, a second picker has nothing to list.
        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "p0.png").delete();
        home.findViewById(R.id.tvRepair).performClick();
        SelAlbumActivity empty = picker(home, 0);
        // The test expects an empty result to hide the grid itself, not just to show it with no
        // rows.
        TestSupport.waitFor(() -> empty.mDataBinding.rvSelAlbumList.getVisibility() == View.GONE, 30000);
        assertEquals(View.GONE, empty.mDataBinding.rvSelAlbumList.getVisibility());
    }
}
