/*
 * Camera tab screen: lists the pictures stored directly in the MyShootImg folder of the app's
 * external files directory as a two-column grid, and launches the capture screen in several modes.
 * Launch parameters are passed by writing static fields on CameraActivity or ShowActivity just
 * before startActivity, so each assignment must come before the start call. The grid is rebuilt
 * from disk on every onResume and after each confirmed delete. A single delete dialog, built in
 * initView, is reused, and delPath holds the chosen file between the trash tap and the dialog
 * answer.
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
import flc.ast.activity.CameraActivity;
import flc.ast.activity.ShowActivity;
import flc.ast.adapter.ImgRecordAdapter;
import flc.ast.bean.ImgRecordBean;
import flc.ast.databinding.FragmentCameraBinding;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StatusBarUtils;

public class CameraFragment extends BaseNoModelFragment<FragmentCameraBinding> {


    private Dialog myDelDialog;
    private ImgRecordAdapter imgReAdapter;

    /**
     * Path of the picture waiting for confirmation; set by the delete icon tap and reset to the
     * empty string by either dialog button.
     */
    private String delPath = "";

    /**
     * Builds the reusable delete confirmation dialog. Because it is not cancelable, the back key
     * or an outside touch cannot close it, so the only exits are tvSure and tvCancel, and both
     * clear delPath.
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
        // Width is 80% of the screen width, truncated to int: on a 1080 px wide screen it is 864
        // px.
        attributes.width = (int) (dm.widthPixels * 0.8);
        window.setAttributes(attributes);
        TextView tvCancel = dialogView.findViewById(R.id.tvCancel);
        TextView tvSure = dialogView.findViewById(R.id.tvSure);
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBarTranslate(mActivity, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        EventStatProxy.getInstance().statEvent1(mActivity,mDataBinding.btnStart);
        EventStatProxy.getInstance().statEvent5(mActivity,mDataBinding.frameLayout);
        mDataBinding.ivCamera.setOnClickListener(this);
        mDataBinding.ivVideo.setOnClickListener(this);

        mDataBinding.ivMore.setOnClickListener(this);
        mDataBinding.ivQuit.setOnClickListener(this);

        mDataBinding.tvBeauty2.setOnClickListener(this);
        mDataBinding.tvBeauty3.setOnClickListener(this);

        // Two-column grid; taps on the child views ivImg and ivDel are told apart by id in
        // onItemClickCallback.
        mDataBinding.rvImgRecord.setLayoutManager(new GridLayoutManager(mContext, 2));
        imgReAdapter = new ImgRecordAdapter();
        imgReAdapter.editMode = true;
        mDataBinding.rvImgRecord.setAdapter(imgReAdapter);
        imgReAdapter.addChildClickViewIds(R.id.ivImg, R.id.ivDel);
        imgReAdapter.setOnItemClickListener(this);
        imgReAdapter.setOnItemChildClickListener(this);
        // Built here so myDelDialog is non-null before any delete icon or dialog button can be
        // handled.
        DelDialog();
    }

    @Override
    public void initData() {

    }

    /**
     * Shows the no-data text and hides the grid first, then reverses that only when at least one
     * entry was built. An empty folder therefore leaves the no-data text showing and does not
     * touch the adapter's list.
     */
    private void getDataImg() {
        mDataBinding.tvNoImgData.setVisibility(View.VISIBLE);
        mDataBinding.rvImgRecord.setVisibility(View.GONE);
        // files directly inside the folder, not recursive
        List<File> files = FileUtils.listFilesInDir(FileUtils.getFileByPath(PathUtils.getExternalAppFilesPath() + "/MyShootImg"), false);
        File file = null;
        long modified = 0;
        String time = null;
        List<ImgRecordBean> imgRecordBeanList = new ArrayList<>();
        if (files.size() > 0) {
            for (File f : files) {
                file = FileUtils.getFileByPath(f.getPath());
                // A null lookup gives -1 ms, which still formats to a day at the epoch instead of
                // failing.
                modified = file == null ? -1L : file.lastModified();
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                time = format.format(new Date(modified));
                imgRecordBeanList.add(new ImgRecordBean(time, f.getPath()));
            }
        }

        if (imgRecordBeanList.size() > 0) {
            imgReAdapter.setList(imgRecordBeanList);
            mDataBinding.rvImgRecord.setVisibility(View.VISIBLE);
            mDataBinding.tvNoImgData.setVisibility(View.GONE);
        }

    }

    @Override
    public int onCreate() {
        return R.layout.fragment_camera;
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivCamera:
            case R.id.ivMore:
                // Kind and FilterPic are static fields read by CameraActivity, so both are set on
                // every launch; without resetting FilterPic to -1, a drawable chosen by an earlier
                // beauty tap would carry over.
                CameraActivity.Kind = 0;
                CameraActivity.FilterPic = -1;
                startActivity(CameraActivity.class);
                break;
            case R.id.ivVideo:
                CameraActivity.Kind = 1;
                CameraActivity.FilterPic = -1;
                startActivity(CameraActivity.class);
                break;
            // Beauty entries pass a drawable id in FilterPic together with Kind 3; the other
            // entries pass -1 instead.
            case R.id.tvBeauty2:
                CameraActivity.FilterPic = R.drawable.jz002;
                CameraActivity.Kind = 3;
                startActivity(CameraActivity.class);
                break;
            case R.id.tvBeauty3:
                CameraActivity.FilterPic = R.drawable.jz003;
                CameraActivity.Kind = 3;
                startActivity(CameraActivity.class);
                break;
            case R.id.ivQuit:
                CameraActivity.Kind = 2;
                CameraActivity.FilterPic = -1;
                startActivity(CameraActivity.class);
                break;
            case R.id.tvSure:
                // Close the dialog, delete the file, rebuild the grid so the removed picture
                // disappears, then clear the pending path.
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

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume keeps the grid in step with files that were added or removed
        // while another screen was in front.
        getDataImg();
    }

    @Override
    public int getPageType() {
        return 1;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        switch (view.getId()) {
            case R.id.ivImg:
                ShowActivity.pathCamera = (imgReAdapter.getItem(position)).getImgPath();
                ShowActivity.isLook = true;
                startActivity(ShowActivity.class);
                break;
            case R.id.ivDel:
                delPath = (imgReAdapter.getItem(position)).getImgPath();
                myDelDialog.show();
                break;
            default:
                break;
        }
    }
}
