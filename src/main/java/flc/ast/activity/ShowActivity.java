/*
 * Shows the image at the static pathCamera and lets the user copy it, close the screen, or reopen
 * the camera. The caller sets pathCamera and isLook before launch, and isLook hides the retake
 * button.
 */
package flc.ast.activity;

import app.media.ImageCopyCallback;

import android.view.View;

import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityShowBinding;

import stark.common.basic.utils.RxUtil;

public class ShowActivity extends BaseAc<ActivityShowBinding> {
    public static String pathCamera = "";
    public static boolean  isLook = false;

    @Override
    public int onCreate() {
        return R.layout.activity_show;
    }

    @Override
    public void initView() {
        mDataBinding.secondImage.setOnClickListener(this);
        mDataBinding.firstText.setOnClickListener(this);
        mDataBinding.secondText.setOnClickListener(this);
        mDataBinding.secondText.setVisibility(View.VISIBLE);
        if(isLook){
            mDataBinding.secondText.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        // An empty path skips loading, leaving firstImage as the layout defines it.
        if (pathCamera.isEmpty()) {
            return;
        }
        Glide.with(mContext).load(pathCamera).into(mDataBinding.firstImage);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.secondImage:
                saveAlbum(pathCamera);
                break;
            case R.id.firstText:
                finish();
                break;
            case R.id.secondText:
                // Resets the camera screen's static options before opening it.
                CameraActivity.Kind = 0;
                CameraActivity.FilterPic = -1;
                startActivity(CameraActivity.class);
                break;
        }
    }

    /**
     * Shows the saving dialog first, then starts an RxUtil job with an ImageCopyCallback built
     * from this activity and the path.
     */
    private void saveAlbum(String path) {
        showDialog(getString(R.string.saving));
        RxUtil.create(new ImageCopyCallback(this, path));
    }
}
