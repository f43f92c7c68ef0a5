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

/**
 * Compresses the chosen video by a fixed scale factor into a chosen container. It starts at most
 * one job at a time and hands the result to CompressResultCallback.
 */
public class VideoZipActivity extends BaseAc<ActivityVideoZipBinding> {

    /**
     * Static, so the path outlives this activity and later instances open with it. An empty path
     * means no video is chosen, and every action checks for that first.
     */
    public static String videoPath = "";
    /**
     * Both are set only through setVideoWidth and setVideoHeight, and they stay 0 until then. With
     * 0, startConv asks for a 0x0 output.
     */
    private int videoWidth, videoHeight;
    /**
     * Scale factor for width and height, where 0.0f means none chosen. The exact float comparison
     * in tvZipNow holds because only literal values are ever assigned.
     */
    private float fblNum = 0.0f;
    /**
     * Empty means no format chosen. Otherwise it holds the output extension, including the dot.
     */
    private String selFormat = "";
    private boolean isConvComp = false;
    /**
     * Gate against starting a second compression. startConv clears it, and only markCom sets it
     * back.
     */
    private boolean isCom = true;
    /**
     * Set to true again before every start, so each new job begins uncancelled.
     */
    private boolean isCancel = true;

    @Override
    public int onCreate() {
        return R.layout.activity_video_zip;
    }

    @Override
    public void initView() {
        mDataBinding.a.setOnClickListener(this);
        mDataBinding.n.setOnClickListener(this);
        mDataBinding.c.setOnClickListener(this);
        mDataBinding.d.setOnClickListener(this);
        mDataBinding.e.setOnClickListener(this);
        mDataBinding.f.setOnClickListener(this);
        mDataBinding.g.setOnClickListener(this);
        mDataBinding.h.setOnClickListener(this);
        mDataBinding.i.setOnClickListener(this);
        mDataBinding.j.setOnClickListener(this);
        mDataBinding.k.setOnClickListener(this);
        mDataBinding.m.setOnClickListener(this);
        mDataBinding.b.setOnClickListener(this);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath)) {
            mDataBinding.l.setVisibility(View.VISIBLE);
            mDataBinding.B.setVisibility(View.GONE);
            mDataBinding.b.setVisibility(View.GONE);
        } else {
            mDataBinding.l.setVisibility(View.GONE);
            mDataBinding.B.setVisibility(View.VISIBLE);
            mDataBinding.b.setVisibility(View.VISIBLE);
        }
        setPlayer();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The view B is paused here, so b is shown again to match the paused state, just as the
        // ivPlayStart branch does.
        mDataBinding.b.setVisibility(View.VISIBLE);
        mDataBinding.B.pause();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                startActivity(HomeActivity.class);
                break;
            case R.id.llSelVideo:
                SelAlbumActivity.isMore = false;
                SelAlbumActivity.isVideo = true;
                SelAlbumActivity.kind = 0x21;
                startActivityForResult(new Intent(mContext, SelAlbumActivity.class), 1003);
                break;
            case R.id.llCpb8:
                SelFBL(mDataBinding.c, mDataBinding.o, mDataBinding.p);
                if (!videoPath.isEmpty()) fblNum = 0.8f;
                break;
            case R.id.llCpb6:
                SelFBL(mDataBinding.d, mDataBinding.q, mDataBinding.r);
                if (!videoPath.isEmpty()) fblNum = 0.6f;
                break;
            case R.id.llCpb5:
                SelFBL(mDataBinding.e, mDataBinding.s, mDataBinding.t);
                if (!videoPath.isEmpty()) fblNum = 0.5f;
                break;
            case R.id.llCpb4:
                SelFBL(mDataBinding.f, mDataBinding.u, mDataBinding.v);
                if (!videoPath.isEmpty()) fblNum = 0.4f;
                break;
            case R.id.llFormatAg:
                SelFormat(mDataBinding.g, mDataBinding.w);
                // keep the source file's own extension
                if (!videoPath.isEmpty()) selFormat = "." + FileUtils.getFileExtension(videoPath);
                break;
            case R.id.llFormatMp4:
                SelFormat(mDataBinding.h, mDataBinding.x);
                if (!videoPath.isEmpty()) selFormat = VideoFormat.MP4.getSuffix();
                break;
            case R.id.llFormatMov:
                SelFormat(mDataBinding.i, mDataBinding.y);
                if (!videoPath.isEmpty()) selFormat = VideoFormat.MOV.getSuffix();
                break;
            case R.id.llFormatMkv:
                SelFormat(mDataBinding.j, mDataBinding.z);
                if (!videoPath.isEmpty()) selFormat = VideoFormat.MKV.getSuffix();
                break;
            case R.id.llFormatAvi:
                SelFormat(mDataBinding.k, mDataBinding.A);
                if (!videoPath.isEmpty()) selFormat = VideoFormat.AVI.getSuffix();
                break;
            case R.id.ivPlayStart:
                if (mDataBinding.B.isPlaying()) {
                    mDataBinding.b.setVisibility(View.VISIBLE);
                    mDataBinding.B.pause();
                } else {
                    mDataBinding.b.setVisibility(View.GONE);
                    mDataBinding.B.start();
                }
                break;
            case R.id.tvZipNow:
                // No factor or format is kept before a video is chosen, so the video is asked for
                // first.
                if (videoPath.isEmpty()) {
                    ToastUtils.showShort(R.string.sel_zip_video_tip);
                    return;
                }

                if (fblNum == 0.0f) {
                    ToastUtils.showShort(R.string.video_zip_tip);
                    return;
                }

                if (selFormat.isEmpty()) {
                    ToastUtils.showShort(R.string.sel_format_tip);
                    return;
                }

                // A tap while a job is still running does nothing.
                if (isCom) {
                    isCancel = true;
                    startConv(fblNum);
                }
                break;
        }
    }

    /**
     * Clears all four factor options, then highlights the chosen one, so exactly one looks
     * selected.
     */
    private void SelFBL(LinearLayout linearLayout, TextView textView, TextView textView2) {
        if (videoPath.isEmpty()) {
            ToastUtils.showShort(R.string.sel_zip_video_tip);
            return;
        }
        mDataBinding.c.setBackgroundResource(R.drawable.bg_zip_format);
        mDataBinding.d.setBackgroundResource(R.drawable.bg_zip_format);
        mDataBinding.e.setBackgroundResource(R.drawable.bg_zip_format);
        mDataBinding.f.setBackgroundResource(R.drawable.bg_zip_format);
        mDataBinding.o.setTextColor(Color.parseColor("#181818"));
        mDataBinding.p.setTextColor(Color.parseColor("#4D181818"));
        mDataBinding.q.setTextColor(Color.parseColor("#181818"));
        mDataBinding.r.setTextColor(Color.parseColor("#4D181818"));
        mDataBinding.s.setTextColor(Color.parseColor("#181818"));
        mDataBinding.t.setTextColor(Color.parseColor("#4D181818"));
        mDataBinding.u.setTextColor(Color.parseColor("#181818"));
        mDataBinding.v.setTextColor(Color.parseColor("#4D181818"));

        linearLayout.setBackgroundResource(R.drawable.bg_zip_format_sel);
        textView.setTextColor(Color.parseColor("#FFFFFF"));
        textView2.setTextColor(Color.parseColor("#CCFFFFFF"));
    }

    /**
     * Same single-selection rule as SelFBL, applied across the five format options.
     */
    private void SelFormat(LinearLayout linearLayout, TextView textView) {
        if (videoPath.isEmpty()) {
            ToastUtils.showShort(R.string.sel_zip_video_tip);
            return;
        }
        mDataBinding.g.setBackgroundResource(R.drawable.bg_zip_format);
        mDataBinding.h.setBackgroundResource(R.drawable.bg_zip_format);
        mDataBinding.i.setBackgroundResource(R.drawable.bg_zip_format);
        mDataBinding.j.setBackgroundResource(R.drawable.bg_zip_format);
        mDataBinding.k.setBackgroundResource(R.drawable.bg_zip_format);
        mDataBinding.w.setTextColor(Color.parseColor("#181818"));
        mDataBinding.x.setTextColor(Color.parseColor("#181818"));
        mDataBinding.y.setTextColor(Color.parseColor("#181818"));
        mDataBinding.z.setTextColor(Color.parseColor("#181818"));
        mDataBinding.A.setTextColor(Color.parseColor("#181818"));

        linearLayout.setBackgroundResource(R.drawable.bg_zip_format_sel);
        textView.setTextColor(Color.parseColor("#FFFFFF"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1003 must match the request code used for SelAlbumActivity.
        if (resultCode == Activity.RESULT_OK && requestCode == 1003) {
            String path = data.getStringExtra("VIDEO_PATH");
            // An empty or missing result keeps the previous video.
            if (path != null && !TextUtils.isEmpty(path)) {
                videoPath = path;
                if (TextUtils.isEmpty(videoPath)) {
                    mDataBinding.l.setVisibility(View.VISIBLE);
                    mDataBinding.B.setVisibility(View.GONE);
                    mDataBinding.b.setVisibility(View.GONE);
                } else {
                    mDataBinding.l.setVisibility(View.GONE);
                    mDataBinding.B.setVisibility(View.VISIBLE);
                    mDataBinding.b.setVisibility(View.VISIBLE);
                }
                setPlayer();
            }
        }
    }

    /**
     * Does nothing until a path is set. Seeking to 1 ms before start puts the opening frame on
     * screen straight away.
     */
    private void setPlayer() {
        if (TextUtils.isEmpty(videoPath)) return;
        mDataBinding.B.setOnPreparedListener(new VideoPreparedListener(this, 1));
        mDataBinding.B.setVideoPath(videoPath);
        mDataBinding.B.seekTo(1);
        mDataBinding.B.setOnCompletionListener(new PlaybackCompletionListener(this, 2));
        mDataBinding.b.setVisibility(View.GONE);
        mDataBinding.B.start();
    }

    private void startConv(float fbl) {
        isCom = false;
        isConvComp = true;
        // The (int) cast truncates. For example, 1920x1080 at 0.6 gives 1152x648, and an odd
        // result such as 1081*0.5 drops to 540.
        int mWidth = (int) (videoWidth * fbl);
        int mHeight = (int) (videoHeight * fbl);
        showDialog(getString(R.string.conv_dialog_tip));
        VideoCompressHelper helper = CompressorHolder.helper;
        VideoZipProcessCallback callback = new VideoZipProcessCallback(this);
        // The output is written in the chosen format's container, taken from its extension.
        String outPath = FileUtil.generateFilePath("/VIDEO_WORK", selFormat);
        EpEditor.videoCompress(videoPath, outPath, mWidth, mHeight, 1500000, new CompressResultCallback(17, outPath, helper, callback));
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

    public static void markCom(VideoZipActivity activity) {
        activity.isCom = true;
    }

    public static void setVideoHeight(VideoZipActivity activity, int videoHeight) {
        activity.videoHeight = videoHeight;
    }

    public static void setVideoWidth(VideoZipActivity activity, int videoWidth) {
        activity.videoWidth = videoWidth;
    }
}
