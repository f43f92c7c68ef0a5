/*
 * Covers the picture tab's effects screen. A red picture placed in the public Pictures folder is
 * picked through TestSupport.pick, the started ImgEffectsActivity is built from its Intent, an
 * effect is applied and saved, and the single album file is decoded to check its colour. The
 * second test builds the screen with an empty imgPath to show that OK starts no dialog.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

import flc.ast.activity.ImgEffectsActivity;

/** Effects from the picture tab; the pay check is tested in stark.common.basic.event.usersys. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImgEffectsTest {

    @Before
    public void setUp() {
        TestSupport.mountStorage();
    }

    @Test
    public void agingShowsResultAndSaveWritesAlbum() throws Exception {
        // A 40 by 30 solid red PNG; the final check reads its middle pixel, (20, 15).
        String red = TestSupport.png(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "red.png"), 40, 30, Color.RED);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvTabPicEdit).performClick();
        // The picture tab's content is attached after the tab click, so the chuangyi entry is
        // clicked only once it exists.
        TestSupport.waitFor(() -> home.findViewById(R.id.chuangyi) != null, 2000);
        home.findViewById(R.id.chuangyi).performClick();
        Intent next = shadowOf(TestSupport.pick(red)).getNextStartedActivity();
        ImgEffectsActivity activity = Robolectric.buildActivity(ImgEffectsActivity.class, next).setup().get();
        RecyclerView effects = activity.mDataBinding.rvEffects;
        TestSupport.waitFor(() -> effects.getChildCount() == 4, 2000);
        effects.getChildAt(2).performClick(); // aging, effect type 5: no pay check
        activity.mDataBinding.btnOk.performClick();
        // The result bitmap is read through a static accessor, and the same object must be the one
        // shown in ivImg.
        assertTrue(TestSupport.waitFor(() -> ImgEffectsActivity.getResultBitmap(activity) != null, 30000));
        assertSame(ImgEffectsActivity.getResultBitmap(activity), ((BitmapDrawable) activity.mDataBinding.ivImg.getDrawable()).getBitmap());

        activity.mDataBinding.btnSave.performClick();
        // Saving ends by starting HomeActivity, so that Intent marks the file as written.
        assertTrue(TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null, 30000));
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(TestSupport.toasted(R.string.tips_save_tips));
        List<File> album = TestSupport.album();
        assertEquals(1, album.size());
        assertEquals(Color.RED, TestSupport.decode(album.get(0).getPath()).getPixel(20, 15));
    }

    /** Opened without a picture, the screen lists no effect and OK runs nothing. */
    @Test
    public void okWithoutPictureDoesNothing() {
        // imgPath is static, so it is cleared before the screen is built without an Intent.
        ImgEffectsActivity.imgPath = "";
        ImgEffectsActivity activity = Robolectric.buildActivity(ImgEffectsActivity.class).setup().get();
        activity.mDataBinding.btnOk.performClick();
        // No dialog shown means no processing started.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }
}
