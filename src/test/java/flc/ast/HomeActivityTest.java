/*
 * Drives HomeActivity's tab bar and two of its entries. After each tab click it calls
 * TestSupport.idle so the fragment change takes effect, then assertShown reads the fragment in
 * flContent. The collage and compress entries are checked by the Intent they start and, for the
 * collage, by the static SelAlbumActivity fields it sets.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import flc.ast.activity.SelAlbumActivity;
import flc.ast.activity.VideoZipActivity;
import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.CameraFragment;
import flc.ast.fragment.PicEditFragment;
import flc.ast.fragment.VideoEditFragment;

/** The start screen shows each tab's fragment and opens the screens behind its entries. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void setUp() {
        TestSupport.mountStorage();
    }

    @Test
    public void tabsShowTheirFragmentsAndEntriesOpenTheirScreens() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ActivityHomeBinding binding = home.mDataBinding;
        // The camera tab is the one shown at start.
        assertShown(home, CameraFragment.class);
        binding.tvTabVideoEdit.performClick();
        TestSupport.idle();
        assertShown(home, VideoEditFragment.class);
        binding.tvTabPicEdit.performClick();
        TestSupport.idle();
        assertShown(home, PicEditFragment.class);
        binding.tvTabCamera.performClick();
        TestSupport.idle();
        assertShown(home, CameraFragment.class);

        binding.tvCollage.performClick();
        assertEquals(SelAlbumActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Collage opens the album picker with kind 3 and isMore set.
        assertEquals(3, SelAlbumActivity.kind);
        assertTrue(SelAlbumActivity.isMore);
        binding.tvCompress.performClick();
        assertEquals(VideoZipActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A tab counts as shown only if its fragment class is exactly page, it is resumed and its view
     * is on screen; an attached but hidden fragment fails the last check.
     */
    private static void assertShown(HomeActivity home, Class<? extends Fragment> page) {
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.flContent);
        assertEquals(page, shown.getClass());
        assertTrue(shown.isResumed());
        assertTrue(shown.getView().isShown());
    }
}
