/*
 * Tests compressing one video on VideoZipActivity: the video comes from SelAlbumActivity as an
 * activity result, a scale and a format are chosen, and the job writes a file into the public
 * Movies folder. The chosen path lives in the static VideoZipActivity.videoPath, which setUp
 * clears and which outlasts the activity, while the scale and format choices do not. Each missing
 * choice is refused with its own toast. click() clears recorded toasts first, so each toast check
 * sees only what that tap raised.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import flc.ast.activity.SelAlbumActivity;
import flc.ast.activity.VideoZipActivity;

/** Compressing a video, from HomeActivity's compress entry through the picker to the public folder. */
@RunWith(RobolectricTestRunner.class)
public class VideoZipActivityTest {
    private final File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);

    @Before
    public void setUp() {
        // Storage and media access are set up before each test, as both tests use the Movies
        // folder.
        TestSupport.mountStorage();
        TestSupport.grantMedia();
        // No video chosen yet, as when the app starts.
        VideoZipActivity.videoPath = "";
    }

    private static void click(Activity activity, int id) {
        // Clearing toasts before the tap keeps an earlier toast from satisfying a later check.
        ShadowToast.reset();
        activity.findViewById(id).performClick();
    }

    @Test
    public void compressesPickedMp4AtHalfSizeToMkvInPublicFolder() throws Exception {
        String source = TestSupport.video(new File(movies, "source.mp4"), 1, "64x48");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home, R.id.tvCompress);
        VideoZipActivity zip = Robolectric.buildActivity(VideoZipActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        click(zip, R.id.llSelVideo);
        ShadowActivity.IntentForResult request = shadowOf(zip).getNextStartedActivityForResult();
        SelAlbumActivity album = Robolectric.buildActivity(SelAlbumActivity.class, request.intent).setup().get();
        RecyclerView grid = album.findViewById(R.id.rvSelAlbumList);
        TestSupport.row(grid, 0).performClick();
        // Tapping a picker row ends the picker with its result.
        assertTrue(album.isFinishing());
        // The result is delivered by hand, as Robolectric does not pass it between separately
        // built activities.
        shadowOf(zip).receiveResult(request.intent, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        assertEquals(source, shadowOf(zip.mDataBinding.videoView).getVideoPath());
        assertEquals(View.GONE, zip.findViewById(R.id.llNoVideo).getVisibility());
        // The video must be prepared before the job, as a device player would be.
        TestSupport.prepared(zip.mDataBinding.videoView, 64, 48);

        // llCpb5 picks the scale and llFormatMkv the container; the checks below expect half of
        // 64x48, so 32x24, in a Matroska file.
        click(zip, R.id.llCpb5);
        click(zip, R.id.llFormatMkv);
        click(zip, R.id.tvZipNow);
        assertTrue(TestSupport.waitFor(() -> TestSupport.toasted(R.string.tips_save_tips), 60000));
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        // The progress dialog shows a whole percent such as "37%".
        assertTrue(shadowOf(dialog).getMessage().toString().matches("\\d+%"));
        // Every file except the source was made by the job, and there must be exactly one.
        File[] made = movies.listFiles((dir, name) -> !name.equals("source.mp4"));
        assertEquals(1, made.length);
        assertTrue(made[0].getName().endsWith(".mkv"));
        assertTrue(TestSupport.format(made[0].getPath(), "format_name").startsWith("matroska"));
        assertEquals("32x24", TestSupport.size(made[0].getPath()));
        assertEquals(HomeActivity.class.getName(), shadowOf(zip).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachMissingChoiceOnlyToastsAndAFailedJobAllowsAnother() throws Exception {
        VideoZipActivity zip = Robolectric.buildActivity(VideoZipActivity.class).setup().get();
        // With no video chosen, the placeholder is visible.
        assertEquals(View.VISIBLE, zip.findViewById(R.id.llNoVideo).getVisibility());
        for (int id : new int[]{R.id.llCpb5, R.id.llFormatMp4, R.id.tvZipNow}) {
            click(zip, id);
            // Scale, format and start are each refused with the same prompt to choose a video.
            assertTrue(TestSupport.toasted(R.string.sel_zip_video_tip));
        }
        // The picker answers with a file that is no video, so the job will fail.
        File broken = new File(movies, "broken.mp4");
        broken.getParentFile().mkdirs();
        // Eight bytes of text behind an .mp4 name, so the job will fail.
        Files.write(broken.toPath(), "no video".getBytes());
        click(zip, R.id.llSelVideo);
        // The picker's answer is built by hand: RESULT_OK with the path under the VIDEO_PATH
        // extra.
        shadowOf(zip).receiveResult(shadowOf(zip).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("VIDEO_PATH", broken.getPath()));
        // The refused early taps were not kept.
        click(zip, R.id.tvZipNow);
        // The start is refused for the missing scale, showing the taps made before a video was
        // chosen were dropped.
        assertTrue(TestSupport.toasted(R.string.video_zip_tip));

        // Home and back to the compress screen: the video stays, no scale or format is chosen.
        click(zip, R.id.ivBack);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(zip).getNextStartedActivity()).setup().get();
        click(home, R.id.tvCompress);
        // A new compress screen still has the video from the static path, but none of the choices.
        zip = Robolectric.buildActivity(VideoZipActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        click(zip, R.id.tvZipNow);
        assertTrue(TestSupport.toasted(R.string.video_zip_tip));
        click(zip, R.id.llCpb5);
        click(zip, R.id.tvZipNow);
        assertTrue(TestSupport.toasted(R.string.sel_format_tip));
        // No progress dialog was shown by any refused start.
        assertNull(ShadowDialog.getLatestDialog());

        click(zip, R.id.llFormatMp4);
        // Two runs: each shows the dialog, fails with a toast and closes the dialog, so a failed
        // job does not block the next.
        for (int job = 0; job < 2; job++) {
            click(zip, R.id.tvZipNow);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            assertTrue(TestSupport.waitFor(() -> TestSupport.toasted(R.string.compress_failed), 30000));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }
}
