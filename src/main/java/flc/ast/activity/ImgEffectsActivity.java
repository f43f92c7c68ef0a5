/*
 * Shows the picture whose path is put in imgPath before launch, lists four effects in a horizontal
 * strip, and runs the selected one when btn_ok is tapped. Effect types 1 to 4 first go through the
 * free-use or pay check, whose listener can call handlePayCallback. Other types go straight to
 * GotoEdit, which starts an ImgEffectsCallback through RxUtil. The static run*, getResultBitmap
 * and setResultBitmap helpers let those outside callbacks start the private vision AI calls and
 * store the result. Once myBitmap holds a result, leaving the screen goes through the save prompt.
 */
package flc.ast.activity;

import listener.ColorPickListener;

import app.media.EffectsResultCallback;
import app.media.ImgEffectsCallback;
import app.media.SaveEffectsCallback;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.R;
import flc.ast.adapter.EffectsAdapter;
import flc.ast.bean.MyEffectBean;
import flc.ast.databinding.ActivityImgEffectsBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.apis.ApiManager;
import stark.common.apis.visionai.base.ImgStyleType;
import stark.common.basic.event.usersys.UserSysEventProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.UriUtil;

public class ImgEffectsActivity extends BaseAc<ActivityImgEffectsBinding> {
    /**
     * Static, so the caller sets the path before starting the activity; while it is empty initData
     * loads nothing and leaves the effect list empty.
     */
    public static String imgPath = "";
    private EffectsAdapter effectsAdapter;
    /**
     * Adapter index of the selected effect. It starts at 0, which matches the first entry that
     * initData creates already selected.
     */
    private int posOld = 0;
    private Dialog myTipDialog;
    /**
     * Result bitmap, written only through setResultBitmap. While it is null, back and the back
     * icon go straight to HomeActivity without the save prompt.
     */
    private Bitmap myBitmap = null;

    /**
     * Turns the file path into a Uri and asks the vision AI API for an age change. The four API
     * helpers each give EffectsResultCallback a different number from 0 to 3, which it gets along
     * with this activity.
     */
    private void AgeChange(int age, String imagePath) {
        ApiManager.visionAiApi().ageGeneration(this, UriUtil.path2Uri(mContext, imagePath), age, new EffectsResultCallback(this, 2));
    }

    private void BePretty(String imagePath) {
        ApiManager.visionAiApi().facePretty(this, UriUtil.path2Uri(mContext, imagePath), new EffectsResultCallback(this, 3));
    }

    private void EyeChange(String imagePath) {
        ApiManager.visionAiApi().eyeClose2Open(this, UriUtil.path2Uri(mContext, imagePath), new EffectsResultCallback(this, 1));
    }

    /**
     * The progress dialog is shown before the background work starts, so it is already up when
     * ImgEffectsCallback takes over with the chosen effect type.
     */
    private void GotoEdit(int effectType) {
        showDialog(getString(R.string.handler_txt));
        RxUtil.create(new ImgEffectsCallback(this, effectType));
    }

    private void SavaImg() {
        showDialog(getString(R.string.save_ing));
        RxUtil.create(new SaveEffectsCallback(this));
    }

    private void StyleChange(ImgStyleType type, String imagePath) {
        ApiManager.visionAiApi().imgStyleConversion(this, UriUtil.path2Uri(mContext, imagePath), type, new EffectsResultCallback(this, 0));
    }

    /**
     * Built once from initView and only shown later. The width is 80% of the screen, so on a
     * 1080-pixel-wide display it is 864 pixels. Both buttons feed back into onClickCallback.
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
     * Static entry point for the pay listener, which reaches the private gotoEditAfterPay through
     * it.
     */
    public static void handlePayCallback(ImgEffectsActivity activity, boolean success) {
        activity.gotoEditAfterPay(success);
    }

    public static Bitmap getResultBitmap(ImgEffectsActivity activity) {
        return activity.myBitmap;
    }

    public static void setResultBitmap(ImgEffectsActivity activity, Bitmap bitmap) {
        activity.myBitmap = bitmap;
    }

    public static void runAgeChange(ImgEffectsActivity activity, int age, String imagePath) {
        activity.AgeChange(age, imagePath);
    }

    public static void runBePretty(ImgEffectsActivity activity, String imagePath) {
        activity.BePretty(imagePath);
    }

    public static void runEyeChange(ImgEffectsActivity activity, String imagePath) {
        activity.EyeChange(imagePath);
    }

    /**
     * The effect type is read again at posOld when the pay result arrives, so it follows whatever
     * entry is selected at that moment. A failed check does nothing.
     */
    private void gotoEditAfterPay(boolean success) {
        // 如果支付成功。。。
        if (success) {
            GotoEdit(((MyEffectBean) effectsAdapter.getItem(posOld)).effectType);
        }

    }

    public static void runStyleChange(ImgEffectsActivity activity, ImgStyleType type, String imagePath) {
        activity.StyleChange(type, imagePath);
    }

    @Override
    public void initData() {
        // Without a path nothing is loaded and the adapter stays empty, which the btn_ok case
        // checks before reading posOld.
        if (TextUtils.isEmpty(imgPath)) {
            return;
        }
        Glide.with(mContext).load(imgPath).into(mDataBinding.ivImg);
        List<MyEffectBean> effects = new ArrayList<>();
        // The types are 0, 3, 5 and 6. Only the one of type 3 falls inside the 1 to 4 range that
        // btn_ok sends to the pay check; the others run at once.
        effects.add(new MyEffectBean(R.drawable.effect_icon_style_conversion, 0, true));
        effects.add(new MyEffectBean(R.drawable.effect_icon_eyes, 3, false));
        effects.add(new MyEffectBean(R.drawable.effect_icon_aging, 5, false));
        effects.add(new MyEffectBean(R.drawable.effect_icon_beautifix, 6, false));

        // effectsAdapter is created in initView, so initData needs initView to have run first.
        effectsAdapter.setList(effects);
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.btnSave.setOnClickListener(this);
        mDataBinding.btnOk.setOnClickListener(this);
        mDataBinding.rvEffects.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        effectsAdapter = new EffectsAdapter();
        mDataBinding.rvEffects.setAdapter(effectsAdapter);
        effectsAdapter.setOnItemClickListener(this);
        TipDialog();
    }

    @Override
    public void onBackPressed() {
        // Same rule as the back icon in onClickCallback: the prompt is shown only once a result
        // exists.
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
            case R.id.btn_ok:
                // with no picture initData left the list empty, and there is no effect to run
                if (effectsAdapter.getData().isEmpty()) break;
                // 类型1~4的特效先走免费次数/付费校验
                if (((MyEffectBean) effectsAdapter.getItem(posOld)).effectType >= 1 && ((MyEffectBean) effectsAdapter.getItem(posOld)).effectType <= 4) {
                    // Asks for one use under the "PIC_Free" key. The listener, built with this
                    // activity and 1, receives the outcome and can reach gotoEditAfterPay through
                    // handlePayCallback.
                    UserSysEventProxy.getInstance().payEventWithFreeNumOfTimes(ImgEffectsActivity.this, "PIC_Free", 1, new ColorPickListener(this, 1));
                } else {
                    GotoEdit(((MyEffectBean) effectsAdapter.getItem(posOld)).effectType);
                }
                break;
            case R.id.btn_save:
                SavaImg();
                break;
            // Cancel in the prompt leaves without saving. Ok in the prompt saves instead.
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
        return R.layout.activity_img_effects;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Clears the old entry before moving posOld, so only one item stays selected. Each changed
        // row is refreshed on its own instead of redrawing the whole list.
        effectsAdapter.getItem(posOld).selected = false;
        effectsAdapter.notifyItemChanged(posOld);
        posOld = position;
        effectsAdapter.getItem(posOld).selected = true;
        effectsAdapter.notifyItemChanged(posOld);
    }

}
