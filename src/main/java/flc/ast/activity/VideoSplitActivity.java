/*
 * Plays a list of video paths, lets the user reorder, add or remove them, merges them and saves
 * the result. The static listPath, filled by the caller, backs both the player and the horizontal
 * strip. The strip's first entry is an empty placeholder, so adapter position p maps to listPath
 * index p - 1. Every change to listPath rebuilds the strip with getDataMos and restarts playback
 * with setPlayer. SavePath, set through the static setSavePath, decides whether leaving goes
 * straight home or first asks through the tip dialog.
 */
package flc.ast.activity;

import app.delay.TaskRunnable;

import app.media.PlaybackCompletionListener;
import app.media.VideoSplitProcessCallback;
import app.media.VideoSplitSaveCallback;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.R;
import flc.ast.adapter.VideoJointAdapter;
import flc.ast.bean.MyJointBean;
import flc.ast.databinding.ActivityVideoSplitBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import compress.CompressorHolder;

import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

public class VideoSplitActivity extends BaseAc<ActivityVideoSplitBinding> {
    private VideoJointAdapter jointAdapter;
    /**
     * SelAlbumActivity assigns its own pick list here, so both refer to one list object and
     * changes made here act on that list.
     */
    public static List<String> listPath = new ArrayList<>();
    /**
     * oldPos is the selected adapter position. playIndex is the listPath index being played.
     */
    private int oldPos = 0;
    /**
     * Example: with listPath [a, b, c] the strip holds [placeholder, a, b, c], and oldPos 2 pairs
     * with playIndex 1, which plays b.
     */
    private int playIndex = 0;
    private Handler mHandler;
    private long videoLength;
    private Dialog myTipDialog;
    /**
     * Empty until set through setSavePath; saving and the leave prompt both depend on it being
     * non-empty.
     */
    private String SavePath = "";

    @Override
    public int onCreate() {
        return R.layout.activity_video_split;
    }

    @Override
    public void initView() {
        mDataBinding.ivVideoSplitBack.setOnClickListener(this);
        mDataBinding.tvVideoSplitSave.setOnClickListener(this);
        mDataBinding.ivVideoSplitPlay.setOnClickListener(this);
        mDataBinding.tvVideoSplitStart.setOnClickListener(this);

        mDataBinding.rvVideoSplitList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        jointAdapter = new VideoJointAdapter();
        mDataBinding.rvVideoSplitList.setAdapter(jointAdapter);
        jointAdapter.addChildClickViewIds(R.id.ivVideoJointItemChoose, R.id.ivVideoJointItemDel, R.id.ivVideoJointItemAdd);
        jointAdapter.setOnItemClickListener(this);
        jointAdapter.setOnItemChildClickListener(this);
        TipDialog();
    }

    @Override
    public void initData() {
        // mHandler is created only here, so startTime and stopTime rely on listPath having held at
        // least one entry when the screen opened.
        if (listPath != null && listPath.size() >= 1) {
            getDataMos();
            mHandler = new Handler();
            mDataBinding.videoView.setOnCompletionListener(new PlaybackCompletionListener(this, 1));
            setPlayer();
        }
    }


    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivVideoSplitBack:
                // Going back starts HomeActivity instead of finishing, unless a save path exists;
                // in that case the tip dialog asks first.
                if (SavePath.isEmpty()) {
                    startActivity(HomeActivity.class);
                } else {
                    myTipDialog.show();
                }
                break;
            case R.id.tvVideoSplitSave:
                if (SavePath.isEmpty()) {
                    ToastUtils.showShort(R.string.no_save_dic);
                } else {
                    SaveImg();
                }
                break;
            case R.id.ivVideoSplitPlay:
                // The icon, playback and the time updater are switched together so they stay in
                // step.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivVideoSplitPlay.setImageResource(R.drawable.ic_video_split_play);
                    mDataBinding.videoView.pause();
                    stopTime();
                } else {
                    mDataBinding.ivVideoSplitPlay.setImageResource(R.drawable.ic_video_split_pause);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
            case R.id.tvVideoSplitStart:
                // Merging needs at least two videos; with fewer, only a toast is shown.
                if (listPath.size() >= 2) {
                    SplitVideo();
                } else {
                    ToastUtils.showShort(R.string.puzzle_video_least);
                }
                break;
            // These two ids are the tip dialog's buttons, whose listeners are set to this activity
            // in TipDialog.
            case R.id.confirm_one:
                myTipDialog.dismiss();
                SaveImg();
                break;
            case R.id.cancel:
                myTipDialog.dismiss();
                startActivity(HomeActivity.class);
                break;
        }
    }

    /**
     * Builds the leave prompt once; its width is 80% of the screen width, for example 864 px on a
     * display 1080 px wide.
     */
    private void TipDialog() {
        myTipDialog = new Dialog(mContext, R.style.CustomDialog);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_app_tip, null);
        myTipDialog.setContentView(dialogView);
        myTipDialog.setCancelable(true);
        Window window = myTipDialog.getWindow();


        window.setGravity(Gravity.CENTER);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (dm.widthPixels * 0.8);
        window.setAttributes(attributes);

        TextView tvDialogCancel = dialogView.findViewById(R.id.cancel);
        TextView tvDialogConfirm = dialogView.findViewById(R.id.confirm_one);

        TextView tvDialogTips = dialogView.findViewById(R.id.cancel_store);
        tvDialogTips.setText(R.string.edit_saves);
        tvDialogCancel.setOnClickListener(this);
        tvDialogConfirm.setOnClickListener(this);
    }

    /**
     * Hardware back follows the same rule as the back icon.
     */
    @Override
    public void onBackPressed() {
        if (SavePath.isEmpty()) {
            startActivity(HomeActivity.class);
        } else {
            myTipDialog.show();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Handles the three child ids registered in initView, telling them apart by view id.
        switch (view.getId()) {
            case R.id.ivVideoJointItemAdd:
                // Skipped for the placeholder. For a real item at position p, listPath entries p -
                // 1 and p change places, so position 1 in [a, b, c] gives [b, a, c]. Playback then
                // restarts at the first video.
                if (!jointAdapter.getItem(position).getPath().isEmpty()) {
                    // Swap the video with the next one in the list
                    Collections.swap(listPath, position - 1, position);
                    getDataMos();
                    oldPos = 0;
                    playIndex = 0;
                    setPlayer();
                }
                break;
            case R.id.ivVideoJointItemChoose:
                if (!jointAdapter.getItem(position).getPath().isEmpty()) {
                    // The previously selected item is cleared before the tapped one is marked, and
                    // playIndex is set to position - 1 to match.
                    jointAdapter.getItem(oldPos).selected = false;
                    jointAdapter.notifyItemChanged(oldPos);
                    oldPos = position;
                    playIndex = position - 1;
                    jointAdapter.getItem(position).selected = true;
                    jointAdapter.notifyItemChanged(position);
                    setPlayer();
                } else {
                    // The placeholder opens the picker for a single video under kind 322; its pick
                    // comes back in onActivityResult under request 1001.
                    SelAlbumActivity.isMore = false;
                    SelAlbumActivity.kind = 322;
                    SelAlbumActivity.isVideo = true;
                    Intent intent = new Intent(this, SelAlbumActivity.class);
                    startActivityForResult(intent, 1001);
                }
                break;
            case R.id.ivVideoJointItemDel:
                delVideo(position);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1001) {
            // The key matches the extra SelAlbumActivity sets for kind 322, and the new path is
            // appended at the end.
            String path = data.getStringExtra("MyJointVPath");
            listPath.add(path);
            getDataMos();
            // playIndex is left unchanged, so the current video restarts.
            setPlayer();
        }
    }

    private void delVideo(int position) {
        // The size check runs before removal, so this removal never leaves the list empty.
        if (listPath.size() >= 2) {
            listPath.remove(position - 1);
            oldPos = 0;
            playIndex = 0;
            getDataMos();
            setPlayer();
        } else {
            ToastUtils.showShort(R.string.at_least_two);
        }
    }

    /**
     * Rebuilds the strip from listPath each time, so selected flags are not carried over;
     * selectedIndex is set to the item count, for example 4 for three videos.
     */
    private void getDataMos() {
        List<MyJointBean> data = new ArrayList<>();
        // The first item has no path and serves as the "add video" entry
        data.add(0, new MyJointBean(""));
        for (int i = 0; i < listPath.size(); i++) {
            data.add(new MyJointBean(listPath.get(i)));
        }
        jointAdapter.selectedIndex = data.size();
        jointAdapter.setList(data);
    }

    private void setPlayer() {
        // listPath must be non-empty and playIndex in range. Each call restarts playback and the
        // time updater.
        videoLength = MediaUtil.getDuration(listPath.get(playIndex));
        mDataBinding.tvVideoSplitTime.setText(getString(R.string.start_time));
        mDataBinding.tvVideoSplitTotalTime.setText("/" + TimeUtil.getMmss(videoLength));
        mDataBinding.videoView.setVideoPath(listPath.get(playIndex));
        mDataBinding.videoView.seekTo(1);
        mDataBinding.ivVideoSplitPlay.setImageResource(R.drawable.ic_video_split_pause);
        mDataBinding.videoView.start();
        startTime();
    }

    /**
     * Shows a progress dialog and hands the whole listPath, in its current order, to the shared
     * compressor's mergeVideos, with a callback built on this activity.
     */
    private void SplitVideo() {
        String msg = getString(R.string.save_image);
        showDialog(msg);
        CompressorHolder.instance.mergeVideos(listPath, new VideoSplitProcessCallback(this));
    }

    /**
     * Saving runs as an RxUtil job whose callback receives this activity.
     */
    private void SaveImg() {
        showDialog(R.string.saving);
        RxUtil.create(new VideoSplitSaveCallback(this));
    }

    /**
     * Posts the runnable with no delay; stopTime removes any pending post of that same runnable
     * from the handler.
     */
    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    /**
     * A single runnable instance is kept so that stopTime removes exactly what startTime posted.
     */
    private final Runnable mTaskUpdateTime = new TaskRunnable(this, 11);

    /**
     * Leaving the screen pauses playback and the updater and resets the icon, so the play button
     * is correct on return.
     */
    @Override
    public void onStop() {
        super.onStop();
        mDataBinding.ivVideoSplitPlay.setImageResource(R.drawable.ic_video_split_play);
        mDataBinding.videoView.pause();
        stopTime();
    }

    /**
     * These static accessors give code outside this class the private playback and save state;
     * setPlayIndex followed by resetPlayer moves playback to another video.
     */
    public static int getPlayIndex(VideoSplitActivity activity) {
        return activity.playIndex;
    }

    public static long getVideoLength(VideoSplitActivity activity) {
        return activity.videoLength;
    }

    public static void stopUpdatingTime(VideoSplitActivity activity) {
        activity.stopTime();
    }

    public static void setSavePath(VideoSplitActivity activity, String savePath) {
        activity.SavePath = savePath;
    }

    public static void setPlayIndex(VideoSplitActivity activity, int playIndex) {
        activity.playIndex = playIndex;
    }

    public static void resetPlayer(VideoSplitActivity activity) {
        activity.setPlayer();
    }

    public static Handler getHandler(VideoSplitActivity activity) {
        return activity.mHandler;
    }

    public static String getSavePath(VideoSplitActivity activity) {
        return activity.SavePath;
    }
}
