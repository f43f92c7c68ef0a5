/*
 * Video-edit tab: lists the videos stored directly in the Video_Edit folder of the app's external
 * files directory in a two-column grid, each labeled with its modified day and its play length.
 * The edit tools open SelAlbumActivity in video mode with a tool-specific kind, and tapping a
 * thumbnail opens VideoEditActivity. Parameters for both activities go through static fields that
 * are set right before startActivity. The list is rebuilt on every resume and after each confirmed
 * delete, and delPath carries the chosen file from the delete icon to the dialog's confirm button.
 */
package flc.ast.fragment;

import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.R;
import flc.ast.activity.SelAlbumActivity;
import flc.ast.activity.VideoEditActivity;
import flc.ast.adapter.VideoReAdapter;
import flc.ast.bean.VideoRecordBean;
import flc.ast.databinding.FragmentVideoEditBinding;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;

public class VideoEditFragment extends BaseNoModelFragment<FragmentVideoEditBinding> {

    private Dialog myDelDialog;
    /**
     * Chosen video path between the delete icon tap and the dialog answer; emptied by both tvSure
     * and tvCancel.
     */
    private String delPath = "";
    private VideoReAdapter videoAdapter;

    /**
     * Creates the single delete dialog reused for every video. Because setCancelable(false) blocks
     * back and outside taps, the only ways out are the two buttons, which keeps delPath from being
     * left set.
     */
    private void DelDialog() {
        myDelDialog = new Dialog(mContext, R.style.Dialog);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_del_show, null);
        myDelDialog.setContentView(dialogView);
        myDelDialog.setCancelable(false);
        Window window = myDelDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The dialog takes 80% of the screen width, truncated: 1080 px becomes 864 px.
        attributes.width = (int) (dm.widthPixels * 0.8);
        window.setAttributes(attributes);
        TextView tvCancel = dialogView.findViewById(R.id.tvCancel);
        TextView tvSure = dialogView.findViewById(R.id.tvSure);
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity,mDataBinding.btnVideoEdit);
        EventStatProxy.getInstance().statEvent5(mActivity,mDataBinding.frameLayout);
        mDataBinding.ivEditDong.setOnClickListener(this);
        mDataBinding.ivEditYy.setOnClickListener(this);
        mDataBinding.ivEditRz6.setOnClickListener(this);
        mDataBinding.ivEditRz.setOnClickListener(this);
        mDataBinding.ivMoreVideo.setOnClickListener(this);
        mDataBinding.ivMoreVideoEdit.setOnClickListener(this);

        mDataBinding.rvVideoEdit.setLayoutManager(new GridLayoutManager(mContext, 2));
        videoAdapter = new VideoReAdapter();
        videoAdapter.editMode = true;
        mDataBinding.rvVideoEdit.setAdapter(videoAdapter);
        // Thumbnail and delete icon are the child views whose taps reach onItemClickCallback.
        videoAdapter.addChildClickViewIds(R.id.ivVideoImg, R.id.ivVideoDel);
        videoAdapter.setOnItemClickListener(this);
        videoAdapter.setOnItemChildClickListener(this);
        DelDialog();
    }

    @Override
    public void initData() {

    }

    @Override
    public int onCreate() {
        return R.layout.fragment_video_edit;
    }

    /**
     * Despite the name, this loads videos: each file directly in Video_Edit gives one entry with
     * its last-modified day and a duration string. As in the picture tabs, the grid stays hidden
     * and the adapter untouched unless at least one entry was built.
     */
    private void getDataImg() {
        mDataBinding.tvNoImgData.setVisibility(View.VISIBLE);
        mDataBinding.rvVideoEdit.setVisibility(View.GONE);
        // files directly inside the folder, not recursive
        List<File> files = FileUtils.listFilesInDir(FileUtils.getFileByPath(PathUtils.getExternalAppFilesPath() + "/Video_Edit"), false);
        File file = null;
        long modified = 0;
        String time = null;
        List<VideoRecordBean> videoRecordBeanList = new ArrayList<>();
        if (files.size() > 0) {
            for (File f : files) {
                // The length read from the file is narrowed to int before formatting, and time is
                // reused here to hold that duration text.
                long duration = MediaUtil.getDuration(f.getPath());
                time = TimeUtil.getMmss((int) duration);
                file = FileUtils.getFileByPath(f.getPath());
                // A null lookup falls back to -1 ms, which formats to a day at the epoch.
                modified = file == null ? -1L : file.lastModified();
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String date = format.format(new Date(modified));
                // Argument order is date, path, then duration text: date holds the date and time
                // holds the duration.
                videoRecordBeanList.add(new VideoRecordBean(date, f.getPath(), time));
            }
        }

        if (videoRecordBeanList.size() > 0) {
            videoAdapter.setList(videoRecordBeanList);
            mDataBinding.rvVideoEdit.setVisibility(View.VISIBLE);
            mDataBinding.tvNoImgData.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getDataImg();
    }

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivEditDong:
                // Each tool sends its own kind number, 31 through 36, to the picker.
                GotoSelAlbum(false, 36);
                break;
            case R.id.ivEditRz6:
                // This is the only entry that passes isMore true; all other tools pass false.
                GotoSelAlbum(true, 32);
                break;
            case R.id.ivEditYy:
                GotoSelAlbum(false, 35);
                break;
            case R.id.ivEditRz:
                GotoSelAlbum(false, 34);
                break;
            case R.id.ivMoreVideo:
            case R.id.ivMoreVideoEdit:
                GotoSelAlbum(false, 31);
                break;
            // Delete, reload the grid so the video no longer shows, then clear the pending path.
            case R.id.tvSure:
                myDelDialog.dismiss();
                FileUtils.delete(delPath);
                getDataImg();
                delPath = "";
                break;
            case R.id.tvCancel:
                myDelDialog.dismiss();
                delPath = "";
                break;
            default:
                break;
        }
    }

    private void GotoSelAlbum(boolean isMore, int kind) {
        SelAlbumActivity.isMore = isMore;
        // isVideo is always true here, which distinguishes these launches from the picture tab's
        // picker launches.
        SelAlbumActivity.isVideo = true;
        SelAlbumActivity.kind = kind;
        startActivity(SelAlbumActivity.class);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        switch (view.getId()) {
            case R.id.ivVideoImg:
                // kind 0 and the tapped video's path are written to VideoEditActivity's static
                // fields before it starts.
                VideoEditActivity.kind = 0;
                VideoEditActivity.videoPath = (videoAdapter.getItem(position)).getVideoPath();
                startActivity(VideoEditActivity.class);
                break;
            case R.id.ivVideoDel:
                delPath = (videoAdapter.getItem(position)).getVideoPath();
                myDelDialog.show();
                break;
            default:
                break;
        }
    }
}
