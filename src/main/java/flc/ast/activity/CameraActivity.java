package flc.ast.activity;

import android.Manifest;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.View;

import com.amap.api.location.AMapLocationClient;
import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.Mode;

import app.camera.CameraHolder;
import app.delay.TaskRunnable;
import app.media.CameraLocationListener;
import app.media.CameraPermissionCallback;
import app.media.CameraStartPermissionCallback;
import app.media.WeatherResultCallback;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityCameraBinding;

import java.io.File;

import stark.common.apis.ApiManager;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * The camera. Callers set the statics Kind and FilterPic before starting it: Kind 0 takes a photo,
 * 1 records a video, 2 takes a photo with the watermark overlay (time, date, lottery, lucky number,
 * address, weather) drawn in, 3 takes a photo with the FilterPic frame put on the overlay. Photos
 * and videos go to the MyShootImg folder that the camera tab lists.
 */
public class CameraActivity extends BaseAc<ActivityCameraBinding> {
    public static int Kind = 0;
    /** Drawable id of the frame shown on the overlay in Kind 3, else -1. */
    public static int FilterPic = -1;

    private final Handler mHandler = new Handler();
    private AMapLocationClient mLocationClient;
    private boolean isShowOverlay;
    private boolean isChangeOverlay;
    private boolean isRecording;
    private String videoPath;
    private String lottery = "";
    private String luckyNumber = "";

    @Override
    public int onCreate() {
        return R.layout.activity_camera;
    }

    @Override
    public void initView() {
        mDataBinding.cameraView.addCameraListener(new CameraHolder(this));
        mDataBinding.ivShutter.setOnClickListener(this);
        mDataBinding.tvBack.setOnClickListener(this);
        switch (Kind) {
            case 2:
                isShowOverlay = true;
                mDataBinding.rlOverlay.setVisibility(View.VISIBLE);
                break;
            case 3:
                // The frame is a sticker on the overlay; the watermark texts stay hidden.
                isChangeOverlay = true;
                mDataBinding.llWatermark.setVisibility(View.GONE);
                mDataBinding.rlOverlay.setVisibility(View.VISIBLE);
                mDataBinding.stickerView.addSticker(BitmapFactory.decodeResource(getResources(), FilterPic));
                break;
        }
        mLocationClient = new AMapLocationClient(mContext);
        mLocationClient.setLocationListener(new CameraLocationListener(this));
        // Refreshes the watermark texts every 200 ms until onDestroy.
        mHandler.post(new TaskRunnable(this, 5));
    }

    @Override
    public void initData() {
        StkPermissionHelper.permission(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION)
                .reqPermissionDesc(getString(R.string.camera_per_desc))
                .callback(new CameraPermissionCallback(this))
                .request();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvBack:
                finish();
                break;
            case R.id.ivShutter:
                if (Kind != 1) {
                    // The snapshot has the preview's size, so the overlay lands where it is seen.
                    mDataBinding.cameraView.takePictureSnapshot();
                } else if (isRecording) {
                    mDataBinding.cameraView.stopVideo();
                    isRecording = false;
                    mDataBinding.ivShutter.setImageResource(android.R.drawable.ic_menu_camera);
                    mDataBinding.tvRecording.setVisibility(View.GONE);
                } else {
                    StkPermissionHelper.permission(Manifest.permission.RECORD_AUDIO)
                            .reqPermissionDesc(getString(R.string.camera_audio_per_desc))
                            .callback(new CameraStartPermissionCallback(this))
                            .request();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        mLocationClient.onDestroy();
    }

    /**
     * Opens the preview, which then follows this activity's lifecycle, and starts locating.
     */
    public static void onPermissionGranted(CameraActivity activity) {
        activity.mDataBinding.cameraView.setLifecycleOwner(activity);
        activity.mLocationClient.startLocation();
    }

    /**
     * Switches the preview to video with sound (the photo modes open it without the microphone)
     * and chooses the file the recording goes to.
     */
    public static void prepareStart(CameraActivity activity) {
        activity.mDataBinding.cameraView.setMode(Mode.VIDEO);
        activity.mDataBinding.cameraView.setAudio(Audio.ON);
        activity.videoPath = FileUtil.generateFilePath("/MyShootImg", ".mp4");
    }

    public static void onStarted(CameraActivity activity) {
        activity.isRecording = true;
        activity.mDataBinding.cameraView.takeVideo(new File(activity.videoPath));
    }

    public static boolean isOverlayShown(CameraActivity activity) {
        return activity.isShowOverlay;
    }

    public static boolean isOverlayChanged(CameraActivity activity) {
        return activity.isChangeOverlay;
    }

    public static void setAddress(CameraActivity activity, String address) {
        activity.mDataBinding.tvAddress.setText(address);
    }

    /**
     * Asks for the weather of the located city.
     */
    public static void setCity(CameraActivity activity, String city) {
        ApiManager.weatherApi().getWeather(city, new WeatherResultCallback(activity));
    }

    public static void setWeatherText(CameraActivity activity, String weather) {
        activity.mDataBinding.tvWeather.setText(weather);
    }

    public static String getLottery(CameraActivity activity) {
        return activity.lottery;
    }

    public static String getLuckyNumber(CameraActivity activity) {
        return activity.luckyNumber;
    }

    public static Handler getHandler(CameraActivity activity) {
        return activity.mHandler;
    }
}
