/*
 * Shows the picture from imgPath and offers a one-tap repair through RepairPhotoCallback, a
 * restore button and a save through SaveRepairCallback, both started with RxUtil.
 * hasOpenSpecialEffect decides whether btn_save saves: markSpecialEffectOpened sets it and
 * closeSpecialEffect clears it. myBitmap, set through setMyBitmap, decides whether leaving the
 * screen opens the save prompt.
 */
package flc.ast.activity;

import app.media.RepairPhotoCallback;
import app.media.SaveRepairCallback;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.R;
import flc.ast.databinding.ActivityImgRepairBinding;

import stark.common.basic.utils.RxUtil;

public class ImgRepairActivity extends BaseAc<ActivityImgRepairBinding> {
    /**
     * Static, so the caller sets it before launch. initData skips loading while it is empty.
     */
    public static String imgPath = "";
    private Dialog myTipDialog;
    /**
     * Stays false until markSpecialEffectOpened is called, and goes back to false on restore.
     * While it is false, btn_save only shows a toast.
     */
    private boolean hasOpenSpecialEffect = false;
    /**
     * Repaired result, set from outside through setMyBitmap. A non-null value sends back presses
     * to the save prompt.
     */
    private Bitmap myBitmap = null;

    /**
     * The progress dialog opens before RepairPhotoCallback starts in the background.
     */
    private void OneRepair() {
        showDialog(getString(R.string.handler_txt));
        RxUtil.create(new RepairPhotoCallback(this));
    }

    private void SavaImg() {
        showDialog(getString(R.string.save_ing));
        RxUtil.create(new SaveRepairCallback(this));
    }

    /**
     * Same prompt as the other editing screens: 80% of the screen width, with both buttons sent to
     * onClickCallback.
     */
    private void TipDialog() {
        myTipDialog = new Dialog(mContext, R.style.CustomDialog);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_tip_hint, null);
        myTipDialog.setContentView(dialogView);
        myTipDialog.setCancelable(true);
        Window window = myTipDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (dm.widthPixels * 0.8);
        window.setAttributes(attributes);
        TextView tv_cancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tv_ok = dialogView.findViewById(R.id.tv_ok);
        TextView tv_hint = dialogView.findViewById(R.id.tv_hint);
        tv_hint.setText(R.string.tip_save_des);
        tv_cancel.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
    }

    /**
     * Shows the original picture again and clears the flag, so btn_save goes back to showing its
     * toast until markSpecialEffectOpened runs again. myBitmap is left untouched.
     */
    private void closeSpecialEffect() {
        // Only null is checked here, so an empty path is still passed to Glide.
        if (imgPath != null) {
            Glide.with(mContext).load(imgPath).into(mDataBinding.ivImg);
        }
        hasOpenSpecialEffect = false;
    }

    public static Bitmap getResultBitmap(ImgRepairActivity activity) {
        return activity.myBitmap;
    }

    public static void markSpecialEffectOpened(ImgRepairActivity activity) {
        activity.hasOpenSpecialEffect = true;
    }

    public static void setMyBitmap(ImgRepairActivity activity, Bitmap bitmap) {
        activity.myBitmap = bitmap;
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(imgPath)) {
            return;
        }
        Glide.with(mContext).load(imgPath).into(mDataBinding.ivImg);
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivResume.setOnClickListener(this);
        mDataBinding.btnSave.setOnClickListener(this);
        mDataBinding.btnRepair.setOnClickListener(this);
        TipDialog();
    }

    /**
     * Same rule as iv_back in onClickCallback.
     */
    @Override
    public void onBackPressed() {
        if (myBitmap != null) {
            myTipDialog.show();
        } else {
            startActivity(HomeActivity.class);
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                if (myBitmap != null) {
                    myTipDialog.show();
                } else {
                    startActivity(HomeActivity.class);
                }
                break;
            case R.id.iv_resume:
                closeSpecialEffect();
                break;
            case R.id.btn_repair:
                OneRepair();
                break;
            case R.id.btn_save:
                // Without a repair result, saving stops at the handler_no toast.
                if (hasOpenSpecialEffect) {
                    SavaImg();
                } else {
                    ToastUtils.showShort(R.string.handler_no);
                }
                break;
            // Cancel leaves without saving. Ok saves with SavaImg.
            case R.id.tv_cancel:
                myTipDialog.dismiss();
                startActivity(HomeActivity.class);
                break;
            case R.id.tv_ok:
                myTipDialog.dismiss();
                SavaImg();
                break;
            default:
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_img_repair;
    }
}
