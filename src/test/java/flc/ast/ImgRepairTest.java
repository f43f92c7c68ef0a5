/*
 * Drives the picture-repair flow under Robolectric with native graphics, using a solid green PNG
 * as input. The first test reaches ImgRepairActivity through HomeActivity's repair entry and the
 * picker. The second test sets ImgRepairActivity's static imgPath directly. Both tests run repair,
 * poll the main looper until a result bitmap exists, then check what saving leaves in MY_TEMP, in
 * the MediaStore album and in toasts.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;

import com.blankj.utilcode.util.PathUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;

import flc.ast.activity.ImgRepairActivity;

/** One-tap repair from HomeActivity's repair entry. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImgRepairTest {

    @Before
    public void setUp() {
        // Every test relies on mounted storage, so that the app files path and its MY_TEMP folder
        // resolve as they do on a device.
        TestSupport.mountStorage();
    }

    @Test
    public void repairThenSaveWritesFile() throws Exception {
        // The source goes in the public Pictures folder because the picker's grid lists media from
        // there, and TestSupport.pick then taps it by path.
        String green = TestSupport.png(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "green.png"), 40, 30, Color.GREEN);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvRepair).performClick();
        Intent next = shadowOf(TestSupport.pick(green)).getNextStartedActivity();
        ImgRepairActivity activity = Robolectric.buildActivity(ImgRepairActivity.class, next).setup().get();
        activity.mDataBinding.btnRepair.performClick();
        // A non-null result bitmap is the only sign that repair has finished; waitFor advances the
        // looper clock in 10 ms steps for up to 30 s.
        assertTrue(TestSupport.waitFor(() -> ImgRepairActivity.getResultBitmap(activity) != null, 30000));

        activity.mDataBinding.btnSave.performClick();
        // Saving completes after the click returns, so the test waits until an activity start has
        // been recorded before reading it.
        assertTrue(TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null, 30000));
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(TestSupport.toasted(R.string.tips_save_tips));
        // the copy sent to the repair and the saved result
        assertEquals(2, new File(PathUtils.getExternalAppFilesPath(), "MY_TEMP").list().length);
        List<File> album = TestSupport.album();
        assertEquals(1, album.size());
        // Pixel (20, 15) is the centre of the 40x30 source, and the album copy must still hold the
        // green fill there.
        assertEquals(Color.GREEN, TestSupport.decode(album.get(0).getPath()).getPixel(20, 15));
    }

    @Test
    public void restoreThenSaveOnlyToasts() throws Exception {
        // set as SelAlbumActivity sets it for kind 9
        ImgRepairActivity.imgPath = TestSupport.png(new File(PathUtils.getExternalAppFilesPath(), "in/green.png"), 40, 30, Color.GREEN);
        ImgRepairActivity activity = Robolectric.buildActivity(ImgRepairActivity.class).setup().get();
        activity.mDataBinding.btnRepair.performClick();
        assertTrue(TestSupport.waitFor(() -> ImgRepairActivity.getResultBitmap(activity) != null, 30000));
        // After ivResume, the test expects save to find nothing to write: it shows handler_no,
        // starts no activity, and leaves one file in MY_TEMP where the first test leaves two.
        activity.mDataBinding.ivResume.performClick();
        activity.mDataBinding.btnSave.performClick();
        assertTrue(TestSupport.toasted(R.string.handler_no));
        assertNull(shadowOf(activity).peekNextStartedActivity());
        assertEquals(1, new File(PathUtils.getExternalAppFilesPath(), "MY_TEMP").list().length);
        assertTrue(TestSupport.album().isEmpty());
    }
}
