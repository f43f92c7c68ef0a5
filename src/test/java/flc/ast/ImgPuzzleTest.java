/*
 * Tests the collage screen: solid-colour PNGs in the public Pictures folder are picked from
 * HomeActivity's collage entry, and ImgPuzzleActivity is built from the started Intent. render
 * draws the PuzzleView into a bitmap, and holdsColors checks that each colour in COLORS appears in
 * it at least once, which is how the tests tell that every picture is in the collage. The first
 * test cycles through six templates and saves; the second shows an undecodable file dropped while
 * later pictures still load in order.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.stark.jigsaw.puzzle.PuzzleView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import flc.ast.activity.ImgPuzzleActivity;

/** The collage from HomeActivity's collage entry. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImgPuzzleTest {
    /**
     * One exact ARGB colour per picture, so holdsColors can match pixels with ==.
     */
    private static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE};

    @Before
    public void setUp() {
        TestSupport.mountStorage();
    }

    /** One picture only is covered by SelAlbumActivityTest (the puzzle_least toast). */
    @Test
    public void threePicturesInEveryTemplateAndSaved() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        String[] paths = new String[3];
        for (int i = 0; i < 3; i++) {
            // Each picture is 60 by 40, named by its index, and filled with COLORS[i].
            paths[i] = TestSupport.png(new File(pictures, i + ".png"), 60, 40, COLORS[i]);
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvCollage).performClick();
        Intent next = shadowOf(TestSupport.pick(paths)).getNextStartedActivity();
        ImgPuzzleActivity activity = Robolectric.buildActivity(ImgPuzzleActivity.class, next).setup().get();
        PuzzleView puzzle = activity.mDataBinding.puzzleView;
        // Tiles load after setup, so the test waits up to 30000 ms until a render shows all three
        // colours.
        assertTrue(TestSupport.waitFor(() -> holdsColors(render(puzzle)), 30000));
        RecyclerView templates = activity.mDataBinding.rvPuzzle;
        // Six templates are expected for three pictures, and each template click must redraw with
        // all three colours.
        assertEquals(6, templates.getAdapter().getItemCount());
        for (int i = 0; i < 6; i++) {
            TestSupport.row(templates, i).performClick();
            assertTrue("template " + i, holdsColors(render(puzzle)));
        }

        // Save ends with HomeActivity started and the tips_save_tips toast; the album then holds
        // exactly one collage.
        activity.mDataBinding.btnSave.performClick();
        assertTrue(TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null, 30000));
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(TestSupport.toasted(R.string.tips_save_tips));
        List<File> album = TestSupport.album();
        assertEquals(1, album.size());
        assertTrue(holdsColors(TestSupport.decode(album.get(0).getPath())));
    }

    /** A picked file that no decoder reads is left out; the pictures after it still load. */
    @Test
    public void unreadablePictureIsSkipped() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        String red = TestSupport.png(new File(pictures, "red.png"), 60, 40, Color.RED);
        File broken = new File(pictures, "broken.png");
        // Bytes that are not an image, under a .png name, so only decoding can reject the file.
        Files.write(broken.toPath(), "not a picture".getBytes());
        String blue = TestSupport.png(new File(pictures, "blue.png"), 60, 40, Color.BLUE);
        // the picker lists the newest first: blue, broken, red
        new File(red).setLastModified(1000000);
        broken.setLastModified(2000000);
        // Distinct times fix the listed order, whatever the files' actual write times.
        new File(blue).setLastModified(3000000);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvCollage).performClick();
        // The paths are passed as red, broken, blue, yet the tiles come out blue then red, the
        // listing order.
        Intent next = shadowOf(TestSupport.pick(red, broken.getPath(), blue)).getNextStartedActivity();
        ImgPuzzleActivity activity = Robolectric.buildActivity(ImgPuzzleActivity.class, next).setup().get();
        List<?> tiles = ImgPuzzleActivity.getBitmapList(activity);
        // Two tiles, not three: the broken file is left out rather than stopping the load.
        assertTrue(TestSupport.waitFor(() -> tiles.size() == 2, 30000));
        assertEquals(Color.BLUE, ((Bitmap) tiles.get(0)).getPixel(0, 0));
        assertEquals(Color.RED, ((Bitmap) tiles.get(1)).getPixel(0, 0));
    }

    /**
     * Draws the view at its laid-out size; a zero width or height would make createBitmap throw.
     */
    private static Bitmap render(PuzzleView view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static boolean holdsColors(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // True only if every colour in COLORS occurs in at least one pixel; extra colours such as
        // borders do not matter.
        return Arrays.stream(COLORS).allMatch(color -> Arrays.stream(pixels).anyMatch(pixel -> pixel == color));
    }
}
