package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import flc.ast.activity.SelAlbumActivity;

/**
 * Shared test input and steps: the app folder mounted, pictures and videos made here, the picker
 * run, list rows and toasts found, waiting for background work.
 */
public final class TestSupport {

    /**
     * Marks external storage as mounted, so the app folder (PathUtils.getExternalAppFilesPath())
     * exists as on a device.
     */
    public static void mountStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** Writes a solid-colour PNG of the given size and returns its path. */
    public static String png(File file, int width, int height, int color) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    public static Bitmap decode(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /** Makes a test-pattern video with ffmpeg (size like "64x48") and returns its path. */
    public static String video(File file, double seconds, String size) throws Exception {
        file.getParentFile().mkdirs();
        Process process = new ProcessBuilder("ffmpeg", "-y", "-hide_banner", "-loglevel", "error", "-f", "lavfi",
                "-i", "testsrc=size=" + size + ":rate=10", "-t", String.valueOf(seconds), "-pix_fmt", "yuv420p",
                file.getPath()).redirectErrorStream(true).start();
        process.getInputStream().readAllBytes();
        if (process.waitFor() != 0) throw new IllegalStateException("ffmpeg failed");
        return file.getPath();
    }

    /** An entry of a media file's format (e.g. "duration", "format_name"), read with ffprobe. */
    public static String format(String path, String entry) throws Exception {
        Process process = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=" + entry,
                "-of", "default=nw=1:nk=1", path).start();
        String out = new String(process.getInputStream().readAllBytes()).trim();
        process.waitFor();
        return out;
    }

    /** Duration in seconds of a media file. */
    public static double duration(String path) throws Exception {
        return Double.parseDouble(format(path, "duration"));
    }

    /** Width x height of a video's first picture stream (e.g. "64x48"), read with ffprobe. */
    public static String size(String path) throws Exception {
        Process process = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries",
                "stream=width,height", "-of", "csv=s=x:p=0", path).start();
        String out = new String(process.getInputStream().readAllBytes()).trim();
        process.waitFor();
        return out;
    }

    /** Runs what the main looper has due now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper, its clock going on with the time waited (the app posts some results
     * later), until the condition holds or the time is up; returns the condition.
     */
    public static boolean waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        idle();
        return condition.getAsBoolean();
    }

    /** Grants the media permissions that the picker asks for. */
    public static void grantMedia() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
    }

    /** The row at the adapter position, scrolled into view. */
    public static View row(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null, 30000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Whether the app's toast showed the string with this id. */
    public static boolean toasted(int id) {
        return ShadowToast.showedCustomToast(RuntimeEnvironment.getApplication().getString(id), android.R.id.message);
    }

    /** The player has opened its video: the prepared listener gets a player of that size. */
    public static void prepared(VideoView player, int width, int height) {
        shadowOf(player).getOnPreparedListener().onPrepared(new MediaPlayer() {
            @Override
            public int getVideoWidth() {
                return width;
            }

            @Override
            public int getVideoHeight() {
                return height;
            }
        });
    }

    /**
     * Runs the picker that the app has just started: grants the media permissions, taps the grid
     * item of each path and, when several may be picked, the check button. Returns the picker.
     */
    public static SelAlbumActivity pick(String... paths) throws InterruptedException {
        grantMedia();
        SelAlbumActivity picker = Robolectric.buildActivity(SelAlbumActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        RecyclerView grid = picker.mDataBinding.rvSelAlbumList;
        waitFor(() -> grid.getChildCount() > 0, 30000);
        for (String path : paths) {
            for (int i = 0; i < grid.getChildCount(); i++) {
                if (SelAlbumActivity.getAlbumAdapter(picker).getItem(i).getPath().equals(path)) {
                    grid.getChildAt(i).performClick();
                }
            }
        }
        if (SelAlbumActivity.isMore) {
            picker.mDataBinding.ivSelAlbumCheck.performClick();
        }
        return picker;
    }

    /** Files of the pictures in the public album (MediaStore). */
    public static List<File> album() {
        List<File> files = new ArrayList<>();
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            while (cursor.moveToNext()) {
                files.add(new File(cursor.getString(0)));
            }
        }
        return files;
    }

    private TestSupport() {
    }
}
