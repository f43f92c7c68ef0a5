/*
 * Robolectric tests of the camera tab: they start HomeActivity, click the tab's entries, then
 * build each started activity from the captured Intent, because Robolectric only records the
 * start. The first test hands a solid blue bitmap to the camera's bitmap callback and follows the
 * watermarked file through ShowActivity and back into the tab's list and delete dialog. The second
 * checks the video and frame kinds, and the third replaces the geocoder and supplies a weather
 * file. CameraActivity.Kind is static and set by the click, so each click must come before its
 * build.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;
import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.Mode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.camera.CameraHolder;
import app.media.CameraBitmapCallback;
import flc.ast.activity.CameraActivity;
import flc.ast.activity.ShowActivity;
import flc.ast.databinding.ActivityCameraBinding;
import flc.ast.databinding.ActivityShowBinding;
import flc.ast.databinding.FragmentCameraBinding;
import flc.ast.fragment.CameraFragment;

/** The camera tab, a watermark shot, the shot viewer, and the tab's delete. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraJobTest {

    /**
     * Runs before every test so each one starts from the storage state TestSupport.mountStorage
     * sets up.
     */
    @Before
    public void setUp() {
        TestSupport.mountStorage();
    }

    @Test
    public void watermarkShotIsSavedShownCopiedListedAndDeleted() throws Exception {
        // Camera and fine location are granted up front so no permission request interrupts the
        // flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        CameraFragment tab = (CameraFragment) home.get().getSupportFragmentManager().findFragmentById(R.id.flContent);
        FragmentCameraBinding tabBinding = tab.mDataBinding;
        // ivQuit opens the watermark camera, which the next assertions identify by the static Kind
        // 2.
        tabBinding.ivQuit.performClick();
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, CameraActivity.Kind);

        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
        ActivityCameraBinding cameraBinding = camera.mDataBinding;
        // Waits up to 2000 ms for tvTime to get text before the overlay and lottery label are
        // checked.
        TestSupport.waitFor(() -> cameraBinding.tvTime.getText().length() > 0, 2000);
        assertEquals(View.VISIBLE, cameraBinding.rlOverlay.getVisibility());
        assertEquals(camera.getString(R.string.lottery), cameraBinding.tvLottery.getText().toString());

        // The picture the device would deliver (here twice the preview's size), one colour.
        Bitmap shot = Bitmap.createBitmap(cameraBinding.cameraView.getWidth() * 2, cameraBinding.cameraView.getHeight() * 2, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.BLUE);
        // Calls the callback directly with the fake shot instead of taking a picture, so the save
        // path runs without a camera.
        new CameraBitmapCallback(new CameraHolder(camera)).onBitmapReady(shot);
        // The ShowActivity start marks the end of the save and is allowed up to 10000 ms; peek
        // leaves the Intent for the next line to take.
        TestSupport.waitFor(() -> shadowOf(camera).peekNextStartedActivity() != null, 10000);
        Intent show = shadowOf(camera).getNextStartedActivity();
        assertEquals(ShowActivity.class.getName(), show.getComponent().getClassName());
        File saved = new File(ShowActivity.pathCamera);
        // ShowActivity.pathCamera is a static field, so it names the file just saved, which must
        // sit in MyShootImg under the app's external files folder.
        assertEquals(new File(PathUtils.getExternalAppFilesPath(), "MyShootImg"), saved.getParentFile());
        Bitmap out = TestSupport.decode(saved.getPath());
        // The saved picture keeps the shot's size, twice the preview's width and height, so it is
        // not scaled to the preview.
        assertEquals(shot.getWidth(), out.getWidth());
        assertEquals(shot.getHeight(), out.getHeight());
        // The photo stays where the overlay is clear; the white watermark text is drawn in.
        assertEquals(Color.BLUE, out.getPixel(0, 0));
        // Any pure white pixel counts as watermark text; the solid blue shot has none of its own.
        int[] pixels = new int[out.getWidth() * out.getHeight()];
        out.getPixels(pixels, 0, out.getWidth(), 0, 0, out.getWidth(), out.getHeight());
        assertTrue(Arrays.stream(pixels).anyMatch(pixel -> pixel == Color.WHITE));

        // The viewer offers retake (camera Kind 0, whose preview needs no microphone), and save
        // copies to the public Pictures folder.
        ShowActivity viewer = Robolectric.buildActivity(ShowActivity.class, show).setup().get();
        ActivityShowBinding viewerBinding = viewer.mDataBinding;
        assertEquals(View.VISIBLE, viewerBinding.secondText.getVisibility());
        viewerBinding.secondText.performClick();
        Intent retake = shadowOf(viewer).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), retake.getComponent().getClassName());
        // Retake switches the static Kind to 0 before the camera starts.
        assertEquals(0, CameraActivity.Kind);
        // No permission is requested on setup even though RECORD_AUDIO was never granted in this
        // test.
        assertNull(shadowOf(Robolectric.buildActivity(CameraActivity.class, retake).setup().get()).getLastRequestedPermission());
        viewerBinding.secondImage.performClick();
        // Save finishes the viewer, so isFinishing marks its end, allowed up to 10000 ms; the copy
        // keeps the saved file's name.
        assertTrue(TestSupport.waitFor(viewer::isFinishing, 10000));
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), saved.getName()).isFile());
        assertTrue(TestSupport.toasted(R.string.weixin_init_success));

        // Back on the tab: the shot is listed; delete asks, Cancel keeps it, Sure removes it.
        home.pause().resume();
        RecyclerView list = tabBinding.rvImgRecord;
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
        TestSupport.row(list, 0).findViewById(R.id.ivImg).performClick();
        assertEquals(ShowActivity.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());
        // Opening from the list sets pathCamera to the listed file and sets the static isLook
        // flag.
        assertEquals(saved.getPath(), ShowActivity.pathCamera);
        assertTrue(ShowActivity.isLook);
        TestSupport.row(list, 0).findViewById(R.id.ivDel).performClick();
        // Cancel must leave the file on disk; only Sure deletes it, after which the empty-list
        // text shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel).performClick();
        assertTrue(saved.isFile());
        TestSupport.row(list, 0).findViewById(R.id.ivDel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
        assertFalse(saved.exists());
        assertEquals(View.VISIBLE, tabBinding.tvNoImgData.getVisibility());
    }

    @Test
    public void videoAndFrameKindsFromTheTab() throws Exception {
        // RECORD_AUDIO is granted here because the video kind turns audio on, as asserted below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FragmentCameraBinding tabBinding = ((CameraFragment) home.getSupportFragmentManager().findFragmentById(R.id.flContent)).mDataBinding;
        tabBinding.ivVideo.performClick();
        assertEquals(1, CameraActivity.Kind);
        ActivityCameraBinding cameraBinding = Robolectric.buildActivity(CameraActivity.class, shadowOf(home).getNextStartedActivity()).setup().get().mDataBinding;
        // The first shutter click starts recording: mode VIDEO, audio ON and the recording label
        // shown; the second click stops it and hides the label.
        cameraBinding.ivShutter.performClick();
        assertEquals(Mode.VIDEO, cameraBinding.cameraView.getMode());
        assertEquals(Audio.ON, cameraBinding.cameraView.getAudio());
        assertEquals(View.VISIBLE, cameraBinding.tvRecording.getVisibility());
        cameraBinding.ivShutter.performClick();
        assertEquals(View.GONE, cameraBinding.tvRecording.getVisibility());

        // tvBeauty2 opens Kind 3: overlay shown, watermark block hidden and one sticker already on
        // the sticker view.
        tabBinding.tvBeauty2.performClick();
        assertEquals(3, CameraActivity.Kind);
        cameraBinding = Robolectric.buildActivity(CameraActivity.class, shadowOf(home).getNextStartedActivity()).setup().get().mDataBinding;
        assertEquals(View.VISIBLE, cameraBinding.rlOverlay.getVisibility());
        assertEquals(View.GONE, cameraBinding.llWatermark.getVisibility());
        assertEquals(1, cameraBinding.stickerView.stickers.size());
    }

    /**
     * Runs with HangzhouGeocoder in place of the platform Geocoder, so the address is known
     * without a network.
     */
    @Test
    @Config(shadows = HangzhouGeocoder.class)
    public void locationAndWeatherFillTheWatermarkWhenTheyAnswer() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // Kind is set directly because the activity is built without an Intent from the tab.
        CameraActivity.Kind = 2;
        ActivityCameraBinding noWeather = Robolectric.buildActivity(CameraActivity.class).setup().get().mDataBinding;
        assertTrue(TestSupport.waitFor(() -> noWeather.tvAddress.getText().length() > 0, 2000));
        // The address joins admin area, locality and sub-locality with no separator; without the
        // weather property the weather text stays empty.
        assertEquals("ZhejiangHangzhouXihu", noWeather.tvAddress.getText().toString());
        assertEquals("", noWeather.tvWeather.getText().toString());

        File weather = new File(PathUtils.getExternalAppFilesPath(), "weather.json");
        Files.write(weather.toPath(), "{\"info\":\"Sunny\",\"temperature\":\"21\",\"direct\":\"North\"}".getBytes());
        // The system property points the camera screen at the JSON file; it is cleared in finally
        // so later tests run without weather.
        System.setProperty("flc.weather.file", weather.getPath());
        try {
            ActivityCameraBinding cameraBinding = Robolectric.buildActivity(CameraActivity.class).setup().get().mDataBinding;
            assertTrue(TestSupport.waitFor(() -> cameraBinding.tvWeather.getText().length() > 0, 2000));
            // Shown as info, temperature with °C, then direction, separated by spaces: Sunny, 21
            // and North give Sunny 21°C North.
            assertEquals("Sunny 21°C North", cameraBinding.tvWeather.getText().toString());
        } finally {
            System.clearProperty("flc.weather.file");
        }
    }

    /** The platform's geocoder, answering one address for any place. */
    @Implements(Geocoder.class)
    public static class HangzhouGeocoder {
        /**
         * Ignores latitude, longitude and maxResults; Locale.CHINA only sets the Address locale,
         * while the parts are set in English.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setAdminArea("Zhejiang");
            address.setLocality("Hangzhou");
            address.setSubLocality("Xihu");
            return Collections.singletonList(address);
        }
    }
}
