/*
 * Checks that an image effect runs only when UserSysEventProxy.sInstance reports the pay event as
 * paid. With the instance the test starts with, tapping OK for the chosen effect shows no dialog
 * and leaves no result bitmap. The test then puts in a proxy whose payEventWithFreeNumOfTimes
 * answers true at once; OK then shows a dialog and a result bitmap appears. The original instance
 * is restored in finally, whether the checks pass or fail.
 */
package stark.common.basic.event.usersys;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import flc.ast.TestSupport;
import flc.ast.activity.ImgEffectsActivity;

/** The effects' pay check; in this package so that the test alone can make the billing stand-in answer paid. */
@RunWith(RobolectricTestRunner.class)
public class ImgEffectsPayTest {

    @Test
    public void eyesRunOnlyWhenPaid() throws Exception {
        TestSupport.mountStorage();
        // set as SelAlbumActivity sets it for kind 2
        ImgEffectsActivity.imgPath = TestSupport.png(new File(PathUtils.getExternalAppFilesPath(), "in/blue.png"), 40, 30, Color.BLUE);
        ImgEffectsActivity activity = Robolectric.buildActivity(ImgEffectsActivity.class).setup().get();
        RecyclerView effects = activity.mDataBinding.rvEffects;
        // The effect list fills in after creation, so the wait is for its four rows.
        TestSupport.waitFor(() -> effects.getChildCount() == 4, 2000);
        effects.getChildAt(1).performClick(); // eyes, effect type 3
        activity.mDataBinding.btnOk.performClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(ImgEffectsActivity.getResultBitmap(activity));

        UserSysEventProxy unpaid = UserSysEventProxy.sInstance;
        UserSysEventProxy.sInstance = new UserSysEventProxy() {
            @Override
            public void payEventWithFreeNumOfTimes(Activity a, String event, int freeNum, IPayEventCallback callback) {
                // The callback runs at once with true, before the click handler returns.
                callback.onPayResult(true);
            }
        };
        try {
            activity.mDataBinding.btnOk.performClick();
            assertNotNull(ShadowDialog.getLatestDialog());
            // The effect runs off the main thread; its bitmap may take up to 30 s.
            assertTrue(TestSupport.waitFor(() -> ImgEffectsActivity.getResultBitmap(activity) != null, 30000));
        } finally {
            // Putting back the saved instance keeps this override out of later tests.
            UserSysEventProxy.sInstance = unpaid;
        }
    }
}
