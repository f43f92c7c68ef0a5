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
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import flc.ast.activity.ImgPuzzleActivity;
import flc.ast.activity.PicEditActivity;
import flc.ast.activity.SelAlbumActivity;
import flc.ast.activity.VideoZipActivity;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.databinding.ActivitySelAlbumBinding;

/** J6: the media picker, opened from the app's entries. */
@RunWith(RobolectricTestRunner.class)
public class SelAlbumActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.mountStorage();
    }

    private void grant() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
    }

    /** Pictures in the public Pictures folder, newest first (index 0 newest). */
    private String[] pictures(int count) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        String[] paths = new String[count];
        for (int i = 0; i < count; i++) {
            paths[i] = TestSupport.png(new File(dir, "p" + i + ".png"), 8, 8, Color.RED);
            new File(paths[i]).setLastModified(1_000_000_000_000L - i * 60_000L);
        }
        return paths;
    }

    /** Starts the picker from the intent its entry started, and waits for the grid to load. */
    private SelAlbumActivity picker(Activity entry, int expected) throws Exception {
        Intent intent = shadowOf(entry).getNextStartedActivity();
        assertEquals(SelAlbumActivity.class.getName(), intent.getComponent().getClassName());
        SelAlbumActivity picker = Robolectric.buildActivity(SelAlbumActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> SelAlbumActivity.getAlbumAdapter(picker).getItemCount() == expected, 5000);
        assertEquals(expected, SelAlbumActivity.getAlbumAdapter(picker).getItemCount());
        return picker;
    }

    private static void tap(RecyclerView list, int position) throws Exception {
        TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        TestSupport.waitFor(() -> true, 0);
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    private static ActivitySelAlbumBinding binding(SelAlbumActivity picker) {
        return (ActivitySelAlbumBinding) picker.mDataBinding;
    }

    @Test
    public void kindOneFromThePictureTabOpensPicEditOnTheTappedPicture() throws Exception {
        grant();
        String[] paths = pictures(2);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvTabPicEdit).performClick();
        TestSupport.waitFor(() -> home.findViewById(R.id.ivMore) != null, 2000);
        home.findViewById(R.id.ivMore).performClick();
        SelAlbumActivity picker = picker(home, 2);
        assertEquals(View.GONE, binding(picker).llSelAlbumMore.getVisibility());

        tap(binding(picker).rvSelAlbumList, 1);
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(PicEditActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, PicEditActivity.kind);
        assertEquals(paths[1], PicEditActivity.imgPath);
    }

    @Test
    public void collagePicksFollowTheCountAndTheStripAndNeedTwo() throws Exception {
        grant();
        String[] paths = pictures(3);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvCollage).performClick();
        SelAlbumActivity picker = picker(home, 3);
        ActivitySelAlbumBinding b = binding(picker);
        AlbumAdapter grid = SelAlbumActivity.getAlbumAdapter(picker);
        assertEquals(View.VISIBLE, b.llSelAlbumMore.getVisibility());

        tap(b.rvSelAlbumList, 0);
        assertEquals(app.getString(R.string.puzzle, 1), b.tvSelAlbumNum.getText().toString());
        assertEquals(View.VISIBLE, b.rvSelAlbumSelected.getVisibility());
        b.ivSelAlbumCheck.performClick();
        assertEquals(app.getString(R.string.puzzle_least), toast());
        assertNull(shadowOf(picker).getNextStartedActivity());

        tap(b.rvSelAlbumList, 2);
        assertEquals(app.getString(R.string.puzzle, 2), b.tvSelAlbumNum.getText().toString());
        assertEquals(2, b.rvSelAlbumSelected.getAdapter().getItemCount());
        // A tap in the strip removes that pick (the strip follows the grid order: 0, 2).
        tap(b.rvSelAlbumSelected, 1);
        assertEquals(app.getString(R.string.puzzle, 1), b.tvSelAlbumNum.getText().toString());
        assertEquals(1, b.rvSelAlbumSelected.getAdapter().getItemCount());
        assertFalse(grid.getItem(2).isChecked());
        // Tapping a checked picture unchecks it; the strip hides when empty.
        tap(b.rvSelAlbumList, 0);
        assertEquals(View.GONE, b.rvSelAlbumSelected.getVisibility());

        tap(b.rvSelAlbumList, 1);
        tap(b.rvSelAlbumList, 2);
        b.ivSelAlbumCheck.performClick();
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(ImgPuzzleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Arrays.asList(paths[1], paths[2]), ImgPuzzleActivity.listRel);
    }

    @Test
    public void mergeShowsDurationsAndTheSeventhPickShowsTheLimitToast() throws Exception {
        grant();
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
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
        TestSupport.waitFor(() -> home.findViewById(R.id.ivEditRz6) != null, 2000);
        home.findViewById(R.id.ivEditRz6).performClick();
        SelAlbumActivity picker = picker(home, 7);
        ActivitySelAlbumBinding b = binding(picker);
        tap(b.rvSelAlbumList, 0);
        TextView duration = b.rvSelAlbumList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvVideoDuration);
        assertEquals("01:05", duration.getText().toString());

        for (int i = 1; i < 6; i++) {
            tap(b.rvSelAlbumList, i);
        }
        assertEquals(app.getString(R.string.video_file, 6), b.tvSelAlbumNum.getText().toString());
        tap(b.rvSelAlbumList, 6);
        assertEquals(app.getString(R.string.image_max_count_msg, 6), toast());
        assertFalse(SelAlbumActivity.getAlbumAdapter(picker).getItem(6).isChecked());
        assertEquals(6, b.rvSelAlbumSelected.getAdapter().getItemCount());
    }

    @Test
    public void compressPickReturnsTheVideoPath() throws Exception {
        grant();
        String path = TestSupport.video(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "c.mp4"), 0.3, "32x24");
        VideoZipActivity zip = Robolectric.buildActivity(VideoZipActivity.class).setup().get();
        zip.findViewById(R.id.llSelVideo).performClick();
        SelAlbumActivity picker = picker(zip, 1);
        tap(binding(picker).rvSelAlbumList, 0);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(path, shadowOf(picker).getResultIntent().getStringExtra("VIDEO_PATH"));
    }

    @Test
    public void nothingLoadsWithoutThePermissionOrWithoutMedia() throws Exception {
        pictures(1);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvRepair).performClick();
        SelAlbumActivity denied = picker(home, 0);
        TestSupport.waitFor(() -> false, 300);
        assertEquals(0, SelAlbumActivity.getAlbumAdapter(denied).getItemCount());

        grant();
        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "p0.png").delete();
        home.findViewById(R.id.tvRepair).performClick();
        SelAlbumActivity empty = picker(home, 0);
        TestSupport.waitFor(() -> binding(empty).rvSelAlbumList.getVisibility() == View.GONE, 2000);
        assertEquals(View.GONE, binding(empty).rvSelAlbumList.getVisibility());
    }
}
