/*
 * Lets the user pick a video, preview it, choose a scale factor and an output container, then
 * compress it with EpEditor.videoCompress. A picked path goes into the static videoPath, and
 * setPlayer loads it into the VideoView. The factor and format buttons record a choice only once a
 * path exists. tvZipNow checks the path, factor, format and the isCom gate, in that order, before
 * startConv runs. The static read, mark and set methods let callback objects that hold this
 * activity read or change its private state, including the source width and height that startConv
 * scales.
 */
package flc.ast.activity;

import callback.CompressResultCallback;

import app.media.PlaybackCompletionListener;
import app.media.VideoPreparedListener;
import app.media.VideoZipProcessCallback;

import VideoHandle.EpEditor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.R;
import flc.ast.databinding.ActivityVideoZipBinding;

import compress.CompressorHolder;

import stark.common.basic.media.video.VideoFormat;
import stark.common.basic.utils.FileUtil;

import compress.VideoCompressHelper;

public class VideoZipActivity extends BaseAc<ActivityVideoZipBinding> {

    /**
     * Static, so a path set before this activity opens, or left by an earlier instance, is what
     * initData shows. An empty string means no video is chosen.
     */
    public static String videoPath = "";
    /**
     * Written only through setVideoWidth and setVideoHeight. Both stay 0 until then, and startConv
     * would then request a 0 by 0 output.
     */
    private int videoWidth, videoHeight;
    /**
     * 0.0f means no factor is chosen, which tvZipNow rejects. The buttons set 0.8, 0.6, 0.5 or
     * 0.4.
     */
    private float fblNum = 0.0f;
    /**
     * Output file suffix handed to FileUtil.generateFilePath. Empty means no format is chosen.
     */
    private String selFormat = "";
    /**
     * Set true at the start of each compression and exposed to callbacks through readConvComp.
     * Nothing in this class sets it back to false.
     */
    private boolean isConvComp = false;
    /**
     * Gate against starting a second compression. startConv clears it, and only markCom sets it
     * back.
     */
    private boolean isCom = true;
    /**
     * Set to true just before every startConv call and read by callbacks through readCancel.
     */
    private boolean isCancel = true;

    @Override
    public int onCreate() {
        return R.layout.activity_video_zip;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvZipNow.setOnClickListener(this);
        mDataBinding.llCpb8.setOnClickListener(this);
        mDataBinding.llCpb6.setOnClickListener(this);
        mDataBinding.llCpb5.setOnClickListener(this);
        mDataBinding.llCpb4.setOnClickListener(this);
        mDataBinding.llFormatAg.setOnClickListener(this);
        mDataBinding.llFormatMp4.setOnClickListener(this);
        mDataBinding.llFormatMov.setOnClickListener(this);
        mDataBinding.llFormatMkv.setOnClickListener(this);
        mDataBinding.llFormatAvi.setOnClickListener(this);
        mDataBinding.llSelVideo.setOnClickListener(this);
        mDataBinding.ivPlayStart.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // With no path, the placeholder replaces the player and the play button. setPlayer below
        // also returns early on an empty path.
        if (TextUtils.isEmpty(videoPath)) {
            mDataBinding.llNoVideo.setVisibility(View.VISIBLE);
            mDataBinding.videoView.setVisibility(View.GONE);
            mDataBinding.ivPlayStart.setVisibility(View.GONE);
        } else {
            mDataBinding.llNoVideo.setVisibility(View.GONE);
            mDataBinding.videoView.setVisibility(View.VISIBLE);
            mDataBinding.ivPlayStart.setVisibility(View.VISIBLE);
        }
        setPlayer();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The view videoView is paused here, so ivPlayStart is shown again to match the paused state, just as the
        // ivPlayStart branch does.
        mDataBinding.ivPlayStart.setVisibility(View.VISIBLE);
        mDataBinding.videoView.pause();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                // Opens HomeActivity rather than finishing this screen.
                startActivity(HomeActivity.class);
                break;
            case R.id.llSelVideo:
                // The picker is set up through its static fields before launch. Request code 1003
                // is what onActivityResult matches.
                SelAlbumActivity.isMore = false;
                SelAlbumActivity.isVideo = true;
                SelAlbumActivity.kind = 0x21;
                startActivityForResult(new Intent(mContext, SelAlbumActivity.class), 1003);
                break;
            case R.id.llCpb8:
                SelFBL(mDataBinding.llCpb8, mDataBinding.tvCpb8, mDataBinding.tvCpb8Des);
                // The guard matches SelFBL's own early return, so the highlighted option and
                // fblNum stay in step. With no video, SelFBL only shows a toast and fblNum stays
                // 0.
                if (!videoPath.isEmpty()) fblNum = 0.8f;
                break;
            case R.id.llCpb6:
                SelFBL(mDataBinding.llCpb6, mDataBinding.tvCpb6, mDataBinding.tvCpb6Des);
                if (!videoPath.isEmpty()) fblNum = 0.6f;
                break;
            case R.id.llCpb5:
                SelFBL(mDataBinding.llCpb5, mDataBinding.tvCpb5, mDataBinding.tvCpb5Des);
                if (!videoPath.isEmpty()) fblNum = 0.5f;
                break;
            case R.id.llCpb4:
                SelFBL(mDataBinding.llCpb4, mDataBinding.tvCpb4, mDataBinding.tvCpb4Des);
                if (!videoPath.isEmpty()) fblNum = 0.4f;
                break;
            case R.id.llFormatAg:
                SelFormat(mDataBinding.llFormatAg, mDataBinding.tvFormatAg);
                // keep the source file's own extension
                if (!videoPath.isEmpty()) selFormat = "." + FileUtils.getFileExtension(videoPath);
                break;
            case R.id.llFormatMp4:
                SelFormat(mDataBinding.llFormatMp4, mDataBinding.tvFormatMp4);
                // Only the source-extension option builds its suffix by hand. The others take it
                // from VideoFormat.
                if (!videoPath.isEmpty()) selFormat = VideoFormat.MP4.getSuffix();
                break;
            case R.id.llFormatMov:
                SelFormat(mDataBinding.llFormatMov, mDataBinding.tvFormatMov);
                if (!videoPath.isEmpty()) selFormat = VideoFormat.MOV.getSuffix();
                break;
            case R.id.llFormatMkv:
                SelFormat(mDataBinding.llFormatMkv, mDataBinding.tvFormatMkv);
                if (!videoPath.isEmpty()) selFormat = VideoFormat.MKV.getSuffix();
                break;
            case R.id.llFormatAvi:
                SelFormat(mDataBinding.llFormatAvi, mDataBinding.tvFormatAvi);
                if (!videoPath.isEmpty()) selFormat = VideoFormat.AVI.getSuffix();
                break;
            case R.id.ivPlayStart:
                // The play icon is visible only while paused and hidden while playing, in this
                // branch and in setPlayer.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivPlayStart.setVisibility(View.VISIBLE);
                    mDataBinding.videoView.pause();
                } else {
                    mDataBinding.ivPlayStart.setVisibility(View.GONE);
                    mDataBinding.videoView.start();
                }
                break;
            case R.id.tvZipNow:
                // No factor or format is kept before a video is chosen, so the video is asked for
                // first.
                if (videoPath.isEmpty()) {
                    ToastUtils.showShort(R.string.sel_zip_video_tip);
                    return;
                }

                // Checked after the path. Example: with a video picked but no factor, the factor
                // toast shows even if no format is chosen either.
                if (fblNum == 0.0f) {
                    ToastUtils.showShort(R.string.video_zip_tip);
                    return;
                }

                if (selFormat.isEmpty()) {
                    ToastUtils.showShort(R.string.sel_format_tip);
                    return;
                }

                // While a compression runs, isCom is false, so further taps do nothing and show no
                // message.
                if (isCom) {
                    isCancel = true;
                    startConv(fblNum);
                }
                break;
        }
    }

    /**
     * Resets all four factor options to the plain background and dark text, then highlights the
     * tapped one. With no video, it shows a toast and changes nothing.
     */
    private void SelFBL(LinearLayout option, TextView label, TextView description) {
        if (videoPath.isEmpty()) {
            ToastUtils.showShort(R.string.sel_zip_video_tip);
            return;
        }
        mDataBinding.llCpb8.setBackgroundResource(R.drawable.bg_zip_format);
        mDataBinding.llCpb6.setBackgroundResource(R.drawable.bg_zip_format);
        mDataBinding.llCpb5.setBackgroundResource(R.drawable.bg_zip_format);
        mDataBinding.llCpb4.setBackgroundResource(R.drawable.bg_zip_format);
        mDataBinding.tvCpb8.setTextColor(Color.parseColor("#181818"));
        mDataBinding.tvCpb8Des.setTextColor(Color.parseColor("#4D181818"));
        mDataBinding.tvCpb6.setTextColor(Color.parseColor("#181818"));
        mDataBinding.tvCpb6Des.setTextColor(Color.parseColor("#4D181818"));
        mDataBinding.tvCpb5.setTextColor(Color.parseColor("#181818"));
        mDataBinding.tvCpb5Des.setTextColor(Color.parseColor("#4D181818"));
        mDataBinding.tvCpb4.setTextColor(Color.parseColor("#181818"));
        mDataBinding.tvCpb4Des.setTextColor(Color.parseColor("#4D181818"));

        option.setBackgroundResource(R.drawable.bg_zip_format_sel);
        label.setTextColor(Color.parseColor("#FFFFFF"));
        description.setTextColor(Color.parseColor("#CCFFFFFF"));
    }

    /**
     * Same pattern as SelFBL for the five format options, which have one label each and no
     * description.
     */
    private void SelFormat(LinearLayout option, TextView label) {
        if (videoPath.isEmpty()) {
            ToastUtils.showShort(R.string.sel_zip_video_tip);
            return;
        }
        mDataBinding.llFormatAg.setBackgroundResource(R.drawable.bg_zip_format);
        mDataBinding.llFormatMp4.setBackgroundResource(R.drawable.bg_zip_format);
        mDataBinding.llFormatMov.setBackgroundResource(R.drawable.bg_zip_format);
        mDataBinding.llFormatMkv.setBackgroundResource(R.drawable.bg_zip_format);
        mDataBinding.llFormatAvi.setBackgroundResource(R.drawable.bg_zip_format);
        mDataBinding.tvFormatAg.setTextColor(Color.parseColor("#181818"));
        mDataBinding.tvFormatMp4.setTextColor(Color.parseColor("#181818"));
        mDataBinding.tvFormatMov.setTextColor(Color.parseColor("#181818"));
        mDataBinding.tvFormatMkv.setTextColor(Color.parseColor("#181818"));
        mDataBinding.tvFormatAvi.setTextColor(Color.parseColor("#181818"));

        option.setBackgroundResource(R.drawable.bg_zip_format_sel);
        label.setTextColor(Color.parseColor("#FFFFFF"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker launched with 1003 is handled. A null or empty path keeps the current
        // video and player.
        if (resultCode == Activity.RESULT_OK && requestCode == 1003) {
            String path = data.getStringExtra("VIDEO_PATH");
            if (path != null && !TextUtils.isEmpty(path)) {
                // fblNum and selFormat are left as they were. A suffix picked with the
                // source-extension option still holds the extension of the video loaded when it
                // was tapped.
                videoPath = path;
                if (TextUtils.isEmpty(videoPath)) {
                    mDataBinding.llNoVideo.setVisibility(View.VISIBLE);
                    mDataBinding.videoView.setVisibility(View.GONE);
                    mDataBinding.ivPlayStart.setVisibility(View.GONE);
                } else {
                    mDataBinding.llNoVideo.setVisibility(View.GONE);
                    mDataBinding.videoView.setVisibility(View.VISIBLE);
                    mDataBinding.ivPlayStart.setVisibility(View.VISIBLE);
                }
                setPlayer();
            }
        }
    }

    /**
     * Listeners are attached around setVideoPath, and seekTo(1) moves to the first millisecond.
     * Playback then starts automatically, so the play icon is hidden.
     */
    private void setPlayer() {
        if (TextUtils.isEmpty(videoPath)) return;
        mDataBinding.videoView.setOnPreparedListener(new VideoPreparedListener(this, 1));
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new PlaybackCompletionListener(this, 2));
        mDataBinding.ivPlayStart.setVisibility(View.GONE);
        mDataBinding.videoView.start();
    }

    /**
     * Target size is the source size times the factor, truncated by the int cast. Example:
     * 1920x1080 at 0.5 gives 960x540, and a width of 1366 at 0.6 gives 819.
     */
    private void startConv(float scale) {
        // The gate is closed before any work starts, so a second tap during the dialog is ignored
        // until markCom reopens it.
        isCom = false;
        isConvComp = true;
        int width = (int) (videoWidth * scale);
        int height = (int) (videoHeight * scale);
        // The progress dialog is shown before compression begins and is left to the callbacks.
        showDialog(getString(R.string.conv_dialog_tip));
        // The shared helper from CompressorHolder and a progress callback bound to this activity
        // both go into CompressResultCallback along with the output path.
        VideoCompressHelper helper = CompressorHolder.helper;
        VideoZipProcessCallback callback = new VideoZipProcessCallback(this);
        // The output is written in the chosen format's container, taken from its extension.
        String outPath = FileUtil.generateFilePath("/VIDEO_WORK", selFormat);
        EpEditor.videoCompress(videoPath, outPath, width, height, 1500000, new CompressResultCallback(17, outPath, helper, callback));
    }

    // Accessors used by the player and compression callbacks
    public static boolean readCancel(VideoZipActivity activity) {
        return activity.isCancel;
    }

    public static boolean readConvComp(VideoZipActivity activity) {
        return activity.isConvComp;
    }

    public static String readSelFormat(VideoZipActivity activity) {
        return activity.selFormat;
    }

    /**
     * The only way isCom becomes true again. Until a callback calls it after a start, tvZipNow
     * cannot start another compression.
     */
    public static void markCom(VideoZipActivity activity) {
        activity.isCom = true;
    }

    /**
     * Supplies the height startConv scales. It must run before tvZipNow is tapped, or the target
     * height is 0.
     */
    public static void setVideoHeight(VideoZipActivity activity, int videoHeight) {
        activity.videoHeight = videoHeight;
    }

    /**
     * Supplies the width startConv scales. Like the height, it stays 0 until set.
     */
    public static void setVideoWidth(VideoZipActivity activity, int videoWidth) {
        activity.videoWidth = videoWidth;
    }
}
