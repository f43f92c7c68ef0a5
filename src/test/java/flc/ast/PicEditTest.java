/*
 * Runs the picture tab and the picture editor end to end under Robolectric with native graphics,
 * judging each edit by pixels read back from bitmaps and PNG files. Each editor is opened in one
 * of two ways: through the tab and picker, or directly by open(), which sets the editor's static
 * kind and imgPath. Edits are polled until they land in the main bitmap, because they finish on
 * later looper turns. Done writes the result under PIC_EDIT, and the tab lists those files and can
 * delete them.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.function.IntPredicate;

import flc.ast.activity.PicEditActivity;
import flc.ast.activity.SelAlbumActivity;
import flc.ast.databinding.ActivityPicEditBinding;
import flc.ast.fragment.PicEditFragment;

/** The picture tab and the picture editor, run as a user runs them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PicEditTest {
    /**
     * Every source picture is filled with this colour, so any pixel that differs from it shows
     * that an edit reached the bitmap.
     */
    private static final int BLUE = 0xFF3080C0;

    @Before
    public void setUp() {
        TestSupport.mountStorage();
    }

    /** Home → picture tab → picker → editor (crop mode) → filter → save → Done; the tab lists the PNG and deletes it on Sure. */
    @Test
    public void filterFromTheTabSavesAChangedPngThatTheTabListsAndDeletes() throws Exception {
        // The file is placed in public Pictures so that the picker opened by ivMore lists it.
        String src = TestSupport.png(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "in.png"), 80, 60, BLUE);
        ActivityController<HomeActivity> homeController = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homeController.get();
        home.mDataBinding.tvTabPicEdit.performClick();
        TestSupport.idle();
        // idle() runs the fragment transaction posted by the tab click, so the tab fragment can be
        // found in flContent.
        PicEditFragment tab = (PicEditFragment) home.getSupportFragmentManager().findFragmentById(R.id.flContent);
        tab.mDataBinding.ivMore.performClick();
        SelAlbumActivity album = TestSupport.pick(src);
        // The picker starts the editor with kind 1, so the editor opens in crop mode, as the next
        // assertion checks.
        PicEditActivity editor = Robolectric.buildActivity(PicEditActivity.class, shadowOf(album).getNextStartedActivity()).setup().get();
        ActivityPicEditBinding binding = editor.mDataBinding;
        assertEquals(View.VISIBLE, binding.llCrop.getVisibility());

        binding.ivFilter.performClick();
        assertEquals(View.VISIBLE, binding.llFilter.getVisibility());
        // Filter row 3 is used. getFilterBitmap stays null until the filtered preview has been
        // produced, so the test polls it.
        TestSupport.row(binding.rvFilter, 3).performClick();
        assertTrue(TestSupport.waitFor(() -> PicEditActivity.getFilterBitmap(editor) != null, 30000));
        binding.ivEditSave.performClick();
        // Saving a filter rewrites the main bitmap; the test treats pixel (0, 0) no longer being
        // BLUE as the sign that this happened.
        assertTrue(TestSupport.waitFor(() -> PicEditActivity.getMainBitmap(editor).getPixel(0, 0) != BLUE, 30000));
        File out = done(editor);
        // At the centre of the 80x60 output the test expects this fixed colour, which shows that
        // the PNG written by Done carries the filter and not the source fill.
        assertEquals(0xFFCF7F3F, TestSupport.decode(out.getPath()).getPixel(40, 30));
        assertTrue(TestSupport.toasted(R.string.tips_save_tips));

        // Pausing and resuming the home activity gives the tab a chance to reload its list from
        // PIC_EDIT; the assertions that follow expect the new file to be listed.
        homeController.pause().resume();
        RecyclerView list = tab.mDataBinding.rvImg;
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
        // The row label is the save date in yyyy-MM-dd form, compared against today's date.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()),
                ((TextView) TestSupport.row(list, 0).findViewById(R.id.tvImgId)).getText().toString());
        TestSupport.row(list, 0).findViewById(R.id.ivDel).performClick();
        // Cancel in the delete dialog must leave the file in place. Sure deletes it, and with no
        // files left the tab shows tvNoImgData.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel).performClick();
        assertTrue(out.exists());
        TestSupport.row(list, 0).findViewById(R.id.ivDel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
        assertFalse(out.exists());
        assertEquals(View.VISIBLE, tab.mDataBinding.tvNoImgData.getVisibility());
    }

    /** A 1:1 crop chosen in crop mode (the picker's kind 1) and saved crops the picture to a square, which Done saves. */
    @Test
    public void oneToOneCropSavesASquarePng() throws Exception {
        // Kind 1 opens in crop mode. The 300x200 source is wider than it is tall, so a square crop
        // has to cut its width.
        PicEditActivity editor = open(1, 300, 200);
        ActivityPicEditBinding binding = editor.mDataBinding;
        // Choosing a crop ratio reveals cropView, which was hidden before.
        TestSupport.row(binding.rvCrop, 2).performClick();
        assertEquals(View.VISIBLE, binding.cropView.getVisibility());
        binding.ivEditSave.performClick();
        // The crop save exposes no result bitmap to poll, so ivEditSave hiding is used as the sign
        // that it has finished.
        assertTrue(TestSupport.waitFor(() -> binding.ivEditSave.getVisibility() == View.GONE, 30000));
        Bitmap out = TestSupport.decode(done(editor).getPath());
        // The square's side is the source's shorter side: 200 of the 300x200 picture.
        assertEquals(200, out.getWidth());
        assertEquals(200, out.getHeight());
    }

    /** Brightness shows its label and brightens the shown copy; Cancel restores; Save keeps the brighter pixels. */
    @Test
    public void brightnessChangesThePixelsAndTheLabel() throws Exception {
        // The test uses kind 3 for the adjust mode, because it goes straight to the brightness
        // bar.
        PicEditActivity editor = open(3, 80, 60);
        ActivityPicEditBinding binding = editor.mDataBinding;
        // Setting progress updates the label at once; Cancel puts it back to "50%", the starting
        // value.
        binding.sbBrightness.setProgress(75);
        assertEquals("75%", binding.tvBrightness.getText().toString());
        // shown() reads the displayed preview copy; the main bitmap only changes on save.
        assertEquals(0xFF48C0FF, shown(binding).getPixel(40, 30));
        binding.ivEditCancel.performClick();
        assertEquals(BLUE, shown(binding).getPixel(40, 30));
        assertEquals("50%", binding.tvBrightness.getText().toString());

        // Cancel closes adjust mode, so ivAdjust has to reopen it before the second brightness
        // change.
        binding.ivAdjust.performClick();
        binding.sbBrightness.setProgress(75);
        binding.ivEditSave.performClick();
        // After saving, the main bitmap must hold exactly the same pixel value the preview showed.
        assertTrue(TestSupport.waitFor(() -> PicEditActivity.getMainBitmap(editor).getPixel(40, 30) == 0xFF48C0FF, 30000));
    }

    /** A pen stroke (swatch colour), a text (colour from the picker) and a sticker are drawn into the picture where they were placed. */
    @Test
    public void penTextAndStickerChangeThePixelsWhereDrawn() throws Exception {
        // The test uses kind 6 for pen drawing, because it picks a pen colour and draws straight
        // away.
        PicEditActivity editor = open(6, 200, 100);
        ActivityPicEditBinding binding = editor.mDataBinding;
        TestSupport.row(binding.rvPenColor, 3).performClick();
        // getBitmapRect is the picture's area on screen inside ivImage, so the touches land on the
        // picture. One fifth down its height maps to row 20 of the 100-pixel-high bitmap.
        RectF shown = binding.ivImage.getBitmapRect();
        float y = shown.top + shown.height() / 5;
        // One horizontal stroke runs from 5 px inside the left edge to 5 px inside the right edge.
        binding.drawingView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, shown.left + 5, y, 0));
        binding.drawingView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, shown.right - 5, y, 0));
        binding.drawingView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, shown.right - 5, y, 0));
        binding.ivEditSave.performClick();
        // Pixel (100, 20) lies on the stroke and must take swatch 3's colour. Row 80, far below
        // the stroke, must stay BLUE, which shows the stroke changed only the pixels it crossed.
        assertTrue(TestSupport.waitFor(() -> PicEditActivity.getMainBitmap(editor).getPixel(100, 20) == 0xFFFF9595, 30000));
        assertEquals(BLUE, PicEditActivity.getMainBitmap(editor).getPixel(100, 80));

        binding.ivText.performClick();
        binding.etText.setText("WWW");
        TestSupport.row(binding.rvTextColor, 0).performClick();
        // Tapping the colour swatch opens a dialog. The first child of its content view is the
        // gradient, which is touched at its left edge, halfway down.
        View gradient = ((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        gradient.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, gradient.getHeight() / 2f, 0));
        binding.ivEditSave.performClick();
        // count scans every pixel, so one strongly red, low-blue pixel anywhere is enough to show
        // that the text was drawn.
        assertTrue(TestSupport.waitFor(() -> count(PicEditActivity.getMainBitmap(editor), pixel -> Color.red(pixel) > 200 && Color.blue(pixel) < 100) > 0, 30000));
        assertEquals(0, count(PicEditActivity.getMainBitmap(editor), pixel -> pixel == Color.WHITE));

        binding.ivSticker.performClick();
        TestSupport.row(binding.rvSticker, 3).performClick();
        binding.ivEditSave.performClick();
        // The expected colour is the sticker resource's own centre pixel, so the check follows the
        // drawable rather than a fixed value.
        int green = BitmapFactory.decodeResource(editor.getResources(), R.drawable.sticker_square).getPixel(32, 32);
        assertTrue(TestSupport.waitFor(() -> PicEditActivity.getMainBitmap(editor).getPixel(100, 50) == green, 30000));
        // The pen pixel is still there after the sticker save, so each save builds on the previous
        // main bitmap.
        assertEquals(0xFFFF9595, PicEditActivity.getMainBitmap(editor).getPixel(100, 20));
    }

    /** Opened from the tab: Done without an edit saves nothing; back goes home; after an edit back asks (cancel leaves, confirm saves over the opened file). */
    @Test
    public void doneWithoutAnEditSavesNothingAndBackAsksAfterAnEdit() throws Exception {
        // Seeding a file in PIC_EDIT gives the tab one row, and tapping that row opens the editor
        // without going through the picker.
        File opened = new File(TestSupport.png(new File(PathUtils.getExternalAppFilesPath() + "/PIC_EDIT", "old.png"), 80, 60, BLUE));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.mDataBinding.tvTabPicEdit.performClick();
        TestSupport.idle();
        PicEditFragment tab = (PicEditFragment) home.getSupportFragmentManager().findFragmentById(R.id.flContent);
        TestSupport.row(tab.mDataBinding.rvImg, 0).findViewById(R.id.ivImg).performClick();
        PicEditActivity editor = Robolectric.buildActivity(PicEditActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ActivityPicEditBinding binding = editor.mDataBinding;
        // Before any tool has been used, ivEditSave is hidden.
        assertEquals(View.GONE, binding.ivEditSave.getVisibility());

        binding.tvDone.performClick();
        // The folder still holds only old.png, so Done without an edit wrote nothing.
        assertTrue(TestSupport.toasted(R.string.pic_nothing_to_save));
        assertEquals(1, saved().length);
        binding.ivEditBack.performClick();
        // With no pending edit, back goes straight to HomeActivity without a dialog.
        assertEquals(HomeActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());

        binding.ivFilter.performClick();
        TestSupport.row(binding.rvFilter, 1).performClick();
        assertTrue(TestSupport.waitFor(() -> PicEditActivity.getFilterBitmap(editor) != null, 30000));
        // Once a filter preview exists, back shows a confirmation tip instead of leaving.
        editor.onBackPressed();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        // Cancel leaves for home without saving, and the opened file is kept.
        tip.findViewById(R.id.tvTipCancel).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        assertTrue(opened.exists());
        binding.ivEditBack.performClick();
        // The same tip dialog is shown again. Confirm writes a new file and removes the opened
        // one, so the count stays at 1.
        tip.findViewById(R.id.tvTipConfirm).performClick();
        assertTrue(TestSupport.waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null, 30000));
        assertEquals(1, saved().length);
        assertFalse(opened.exists());
    }

    /**
     * The static kind and imgPath are set before the activity is built, which the picker does in
     * the app. Each call rewrites in.png with the requested size.
     */
    private static PicEditActivity open(int kind, int width, int height) throws Exception {
        PicEditActivity.kind = kind;
        PicEditActivity.imgPath = TestSupport.png(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "in.png"), width, height, BLUE);
        return Robolectric.buildActivity(PicEditActivity.class).setup().get();
    }

    /**
     * The cast assumes ivImage holds a BitmapDrawable, which is the displayed preview.
     */
    private static Bitmap shown(ActivityPicEditBinding binding) {
        return ((BitmapDrawable) binding.ivImage.getDrawable()).getBitmap();
    }

    /**
     * Counts the pixels that pass the test, checking every column and every row.
     */
    private static int count(Bitmap bitmap, IntPredicate test) {
        int matches = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                matches += test.test(bitmap.getPixel(x, y)) ? 1 : 0;
            }
        }
        return matches;
    }

    /** Taps Done and waits for the way home; returns the one PNG under PIC_EDIT. */
    private static File done(PicEditActivity editor) throws Exception {
        // Done ends by starting home, so a recorded start marks that the save has finished.
        editor.mDataBinding.tvDone.performClick();
        assertTrue(TestSupport.waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null, 30000));
        assertEquals(1, saved().length);
        return saved()[0];
    }

    private static File[] saved() {
        // listFiles returns null while PIC_EDIT does not exist; returning an empty array instead
        // keeps the length checks valid.
        File[] files = new File(PathUtils.getExternalAppFilesPath(), "PIC_EDIT").listFiles();
        return files == null ? new File[0] : files;
    }
}
