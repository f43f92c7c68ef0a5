/*
 * Picture-edit tab: shows the images stored directly in the PIC_EDIT folder of the app's external
 * files directory in a three-column grid, with open and delete actions. Each edit tool opens
 * SelAlbumActivity for still images with a tool-specific kind number. Launch parameters for
 * SelAlbumActivity and PicEditActivity go through static fields that are written just before
 * startActivity. The list is reloaded from disk on every resume and after each confirmed delete,
 * and one non-cancelable dialog, paired with delPath, guards deletion.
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
import flc.ast.activity.PicEditActivity;
import flc.ast.activity.SelAlbumActivity;
import flc.ast.adapter.ImgEditAdapter;
import flc.ast.bean.ImgRecordBean;
import flc.ast.databinding.FragmentPicEditBinding;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

public class PicEditFragment extends BaseNoModelFragment<FragmentPicEditBinding> {

    private Dialog myDelDialog;
    /**
     * Holds the file chosen for deletion only while the dialog is open; both dialog buttons reset
     * it to the empty string.
     */
    private String delPath = "";

    private ImgEditAdapter imgAdapter;

    /**
     * Builds the confirmation dialog once from dialog_del_show. Its buttons report back to this
     * fragment and are matched by id in onClickCallback.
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
        // Truncated 80% of the screen width: a 720 px wide screen gives a 576 px dialog.
        attributes.width = (int) (dm.widthPixels * 0.8);
        window.setAttributes(attributes);
        TextView tvCancel = dialogView.findViewById(R.id.tvCancel);
        TextView tvSure = dialogView.findViewById(R.id.tvSure);
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity,mDataBinding.btnStart);
        EventStatProxy.getInstance().statEvent5(mActivity,mDataBinding.frameLayout);
        mDataBinding.ivMoreFx.setOnClickListener(this);
        mDataBinding.ivEditTie.setOnClickListener(this);
        mDataBinding.ivEditFx.setOnClickListener(this);
        mDataBinding.ivEditWz.setOnClickListener(this);
        mDataBinding.chuangyi.setOnClickListener(this);

        mDataBinding.ivMore.setOnClickListener(this);

        // Three columns here, unlike the two used for the camera and video grids.
        mDataBinding.rvImg.setLayoutManager(new GridLayoutManager(mContext, 3));
        imgAdapter = new ImgEditAdapter();
        imgAdapter.editMode = true;
        mDataBinding.rvImg.setAdapter(imgAdapter);
        imgAdapter.addChildClickViewIds(R.id.ivImg, R.id.ivDel);
        imgAdapter.setOnItemClickListener(this);
        imgAdapter.setOnItemChildClickListener(this);
        DelDialog();
    }

    @Override
    public void initData() {

    }

    @Override
    public int onCreate() {
        return R.layout.fragment_pic_edit;
    }

    /**
     * Each file directly in PIC_EDIT becomes one entry whose label is its last-modified day
     * (yyyy-MM-dd, default zone). The no-data text is shown first and is hidden only when the list
     * is non-empty, so the adapter is refreshed only when files exist.
     */
    private void getDataImg() {
        mDataBinding.tvNoImgData.setVisibility(View.VISIBLE);
        mDataBinding.rvImg.setVisibility(View.GONE);
        // files directly inside the folder, not recursive
        List<File> files = FileUtils.listFilesInDir(FileUtils.getFileByPath(PathUtils.getExternalAppFilesPath() + "/PIC_EDIT"), false);
        File file = null;
        long modified = 0;
        String time = null;
        List<ImgRecordBean> imgRecordBeanList = new ArrayList<>();
        if (files.size() > 0) {
            for (File f : files) {
                file = FileUtils.getFileByPath(f.getPath());
                // A missing File object maps to -1 ms so that formatting still yields a date
                // string.
                modified = file == null ? -1L : file.lastModified();
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                time = format.format(new Date(modified));
                imgRecordBeanList.add(new ImgRecordBean(time, f.getPath()));
            }
        }

        if (imgRecordBeanList.size() > 0) {
            imgAdapter.setList(imgRecordBeanList);
            mDataBinding.rvImg.setVisibility(View.VISIBLE);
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
        return 3;
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivEditFx:
                // Every tool passes isMore false; the tools differ only by the kind number that
                // SelAlbumActivity receives.
                GotoSelAlbum(false, 6);
                break;
            case R.id.ivEditWz:
                GotoSelAlbum(false, 5);
                break;
            case R.id.ivEditTie:
                GotoSelAlbum(false, 4);
                break;
            case R.id.chuangyi:
                GotoSelAlbum(false, 2);
                break;
            case R.id.ivMore:
            case R.id.ivMoreFx:
                GotoSelAlbum(false, 1);
                break;
            // The grid is rebuilt after the file is deleted, so the removed entry drops out before
            // delPath is cleared.
            case R.id.tvSure:
                myDelDialog.dismiss();
                FileUtils.delete(delPath);
                getDataImg();
                delPath="";
                break;
            case R.id.tvCancel:
                myDelDialog.dismiss();
                delPath="";
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        switch (view.getId()) {
            case R.id.ivImg:
                // Static handoff to PicEditActivity: kind 0 plus the tapped image path, set before
                // the activity starts.
                PicEditActivity.kind = 0;
                PicEditActivity.imgPath = (imgAdapter.getItem(position)).getImgPath();
                startActivity(PicEditActivity.class);
                break;
            case R.id.ivDel:
                delPath = (imgAdapter.getItem(position)).getImgPath();
                myDelDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Writes the three SelAlbumActivity fields before starting it. isVideo is always false here,
     * so the picker works on images.
     */
    private void GotoSelAlbum(boolean isMore, int kind) {
        SelAlbumActivity.isMore = isMore;
        SelAlbumActivity.isVideo = false;
        SelAlbumActivity.kind = kind;
        startActivity(SelAlbumActivity.class);
    }
}
