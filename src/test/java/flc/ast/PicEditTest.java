package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.q_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.function.BooleanSupplier;
import java.util.function.IntPredicate;

import flc.ast.activity.PicEditActivity;
import flc.ast.activity.SelAlbumActivity;
import flc.ast.databinding.ActivityPicEditBinding;
import flc.ast.fragment.PicEditFragment;

/** The picture tab and the picture editor (J5, J7), run as a user runs them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PicEditTest {
    private static final int BLUE = 0xFF3080C0;

    @Before
    public void setUp() {
        TestSupport.mountStorage();
    }

    /** Home → picture tab → picker → editor (crop mode) → filter → save → Done; the tab lists the PNG and deletes it on Sure. */
    @Test
    public void filterFromTheTabSavesAChangedPngThatTheTabListsAndDeletes() throws Exception {
        String src = TestSupport.png(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "in.png"), 80, 60, BLUE);
        ActivityController<HomeActivity> homeController = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homeController.get();
        home.mDataBinding.tvTabPicEdit.performClick();
        idle();
        PicEditFragment tab = (PicEditFragment) home.getSupportFragmentManager().findFragmentById(R.id.flContent);
        tab.mDataBinding.ivMore.performClick();
        SelAlbumActivity album = TestSupport.pick(src);
        PicEditActivity editor = Robolectric.buildActivity(PicEditActivity.class, shadowOf(album).getNextStartedActivity()).setup().get();
        ActivityPicEditBinding b = editor.mDataBinding;
        assertEquals(View.VISIBLE, b.llCrop.getVisibility());

        b.ivFilter.performClick();
        assertEquals(View.VISIBLE, b.llFilter.getVisibility());
        item(b.rvFilter, 3).performClick();
        assertTrue(await(() -> PicEditActivity.getFilterBitmap(editor) != null));
        b.ivEditSave.performClick();
        assertTrue(await(() -> PicEditActivity.getMainBitmap(editor).getPixel(0, 0) != BLUE));
        File out = done(editor);
        assertEquals(0xFFCF7F3F, TestSupport.decode(out.getPath()).getPixel(40, 30));
        assertTrue(ShadowToast.showedCustomToast("Saved", android.R.id.message));

        homeController.pause().resume();
        RecyclerView list = tab.mDataBinding.rvImg;
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()),
                ((TextView) item(list, 0).findViewById(R.id.tvImgId)).getText().toString());
        item(list, 0).findViewById(R.id.ivDel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel).performClick();
        assertTrue(out.exists());
        item(list, 0).findViewById(R.id.ivDel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
        assertFalse(out.exists());
        assertEquals(View.VISIBLE, tab.mDataBinding.tvNoImgData.getVisibility());
    }

    /** A 1:1 crop chosen in crop mode (the picker's kind 1) and saved crops the picture to a square, which Done saves. */
    @Test
    public void oneToOneCropSavesASquarePng() throws Exception {
        PicEditActivity editor = open(1, 200, 100);
        ActivityPicEditBinding b = editor.mDataBinding;
        item(b.rvCrop, 2).performClick();
        assertEquals(View.VISIBLE, b.cropView.getVisibility());
        b.ivEditSave.performClick();
        assertTrue(await(() -> b.ivEditSave.getVisibility() == View.GONE));
        Bitmap out = TestSupport.decode(done(editor).getPath());
        assertEquals(100, out.getWidth());
        assertEquals(100, out.getHeight());
    }

    /** Brightness shows its label and brightens the shown copy; Cancel restores; Save and Done keep the brighter pixels. */
    @Test
    public void brightnessChangesThePixelsAndTheLabel() throws Exception {
        PicEditActivity editor = open(3, 80, 60);
        ActivityPicEditBinding b = editor.mDataBinding;
        b.sbBrightness.setProgress(75);
        assertEquals("75%", b.tvBrightness.getText().toString());
        assertEquals(0xFF48C0FF, shown(b).getPixel(40, 30));
        b.ivEditCancel.performClick();
        assertEquals(BLUE, shown(b).getPixel(40, 30));
        assertEquals("50%", b.tvBrightness.getText().toString());

        b.ivAdjust.performClick();
        b.sbBrightness.setProgress(75);
        b.ivEditSave.performClick();
        assertTrue(await(() -> PicEditActivity.getMainBitmap(editor).getPixel(40, 30) == 0xFF48C0FF));
        assertEquals(0xFF48C0FF, TestSupport.decode(done(editor).getPath()).getPixel(40, 30));
    }

    /** A pen stroke (swatch colour), a text (colour from the picker) and a sticker are drawn into the picture where they were placed. */
    @Test
    public void penTextAndStickerChangeThePixelsWhereDrawn() throws Exception {
        PicEditActivity editor = open(6, 200, 100);
        ActivityPicEditBinding b = editor.mDataBinding;
        item(b.rvPenColor, 3).performClick();
        RectF shown = b.ivImage.getBitmapRect();
        float y = shown.top + shown.height() / 5;
        b.drawingView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, shown.left + 5, y, 0));
        b.drawingView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, shown.right - 5, y, 0));
        b.drawingView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, shown.right - 5, y, 0));
        b.ivEditSave.performClick();
        assertTrue(await(() -> PicEditActivity.getMainBitmap(editor).getPixel(100, 20) == 0xFFFF9595));
        assertEquals(BLUE, PicEditActivity.getMainBitmap(editor).getPixel(100, 80));

        b.ivText.performClick();
        b.etText.setText("WWW");
        item(b.rvTextColor, 0).performClick();
        View gradient = ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(android.R.id.content);
        gradient = ((ViewGroup) gradient).getChildAt(0);
        gradient.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, gradient.getHeight() / 2f, 0));
        b.ivEditSave.performClick();
        assertTrue(await(() -> count(PicEditActivity.getMainBitmap(editor), p -> Color.red(p) > 200 && Color.blue(p) < 100) > 0));
        assertEquals(0, count(PicEditActivity.getMainBitmap(editor), p -> p == Color.WHITE));

        b.ivSticker.performClick();
        item(b.rvSticker, 3).performClick();
        b.ivEditSave.performClick();
        int green = BitmapFactory.decodeResource(editor.getResources(), R.drawable.sticker_square).getPixel(32, 32);
        assertTrue(await(() -> PicEditActivity.getMainBitmap(editor).getPixel(100, 50) == green));
        Bitmap out = TestSupport.decode(done(editor).getPath());
        assertEquals(0xFFFF9595, out.getPixel(100, 20));
        assertEquals(BLUE, out.getPixel(100, 95));
    }

    /** Opened from the tab: Done without an edit saves nothing; back goes home; after an edit back asks (cancel leaves, confirm saves over the opened file). */
    @Test
    public void doneWithoutAnEditSavesNothingAndBackAsksAfterAnEdit() throws Exception {
        File opened = new File(TestSupport.png(new File(q_2.b() + "/PIC_EDIT", "old.png"), 80, 60, BLUE));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.mDataBinding.tvTabPicEdit.performClick();
        idle();
        PicEditFragment tab = (PicEditFragment) home.getSupportFragmentManager().findFragmentById(R.id.flContent);
        item(tab.mDataBinding.rvImg, 0).findViewById(R.id.ivImg).performClick();
        PicEditActivity editor = Robolectric.buildActivity(PicEditActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ActivityPicEditBinding b = editor.mDataBinding;
        assertEquals(View.GONE, b.ivEditSave.getVisibility());

        b.tvDone.performClick();
        assertTrue(ShadowToast.showedCustomToast("Nothing edited yet", android.R.id.message));
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, saved().length);
        b.ivEditBack.performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());

        b.ivFilter.performClick();
        item(b.rvFilter, 1).performClick();
        assertTrue(await(() -> PicEditActivity.getFilterBitmap(editor) != null));
        editor.onBackPressed();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        tip.findViewById(R.id.tvTipCancel).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        assertTrue(opened.exists());
        b.ivEditBack.performClick();
        tip.findViewById(R.id.tvTipConfirm).performClick();
        assertTrue(await(() -> shadowOf(editor).getNextStartedActivity() != null));
        assertEquals(1, saved().length);
        assertFalse(opened.exists());
    }

    private static PicEditActivity open(int kind, int width, int height) throws Exception {
        PicEditActivity.kind = kind;
        PicEditActivity.imgPath = TestSupport.png(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "in.png"), width, height, BLUE);
        return Robolectric.buildActivity(PicEditActivity.class).setup().get();
    }

    private static Bitmap shown(ActivityPicEditBinding b) {
        return ((BitmapDrawable) b.ivImage.getDrawable()).getBitmap();
    }

    private static int count(Bitmap bitmap, IntPredicate test) {
        int n = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                n += test.test(bitmap.getPixel(x, y)) ? 1 : 0;
            }
        }
        return n;
    }

    /** Taps Done and waits for the way home; returns the one PNG under PIC_EDIT. */
    private static File done(PicEditActivity editor) throws Exception {
        editor.mDataBinding.tvDone.performClick();
        assertTrue(await(() -> shadowOf(editor).getNextStartedActivity() != null));
        assertEquals(1, saved().length);
        return saved()[0];
    }

    private static File[] saved() {
        File[] files = new File(q_2.b(), "PIC_EDIT").listFiles();
        return files == null ? new File[0] : files;
    }

    private static View item(RecyclerView list, int position) {
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper's clock run on (the editor posts its results 500 ms later) until the condition holds. */
    private static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            if (condition.getAsBoolean()) {
                return true;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        return false;
    }
}
