package flc.ast;

import android.view.View;

import flc.ast.activity.SelAlbumActivity;
import flc.ast.activity.VideoZipActivity;
import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.CameraFragment;
import flc.ast.fragment.PicEditFragment;
import flc.ast.fragment.VideoEditFragment;

import stark.common.basic.base.BaseNoModelFragment;

/**
 * The start screen. A bottom bar of three tabs switches between the camera (page 1), video edit
 * (page 2) and picture edit (page 3) fragments. Three entries open the collage picker, the repair
 * picker and the video compressor, which no tab opens.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {
    private final BaseNoModelFragment<?>[] fragments = {new CameraFragment(), new VideoEditFragment(), new PicEditFragment()};

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        mDataBinding.tvTabCamera.setOnClickListener(this);
        mDataBinding.tvTabVideoEdit.setOnClickListener(this);
        mDataBinding.tvTabPicEdit.setOnClickListener(this);
        mDataBinding.tvCollage.setOnClickListener(this);
        mDataBinding.tvRepair.setOnClickListener(this);
        mDataBinding.tvCompress.setOnClickListener(this);
        showPage(1);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvTabCamera:
                showPage(1);
                break;
            case R.id.tvTabVideoEdit:
                showPage(2);
                break;
            case R.id.tvTabPicEdit:
                showPage(3);
                break;
            case R.id.tvCollage:
                // Collage takes several pictures (up to 9 for kind 3).
                GotoSelAlbum(true, 3);
                break;
            case R.id.tvRepair:
                GotoSelAlbum(false, 9);
                break;
            case R.id.tvCompress:
                startActivity(VideoZipActivity.class);
                break;
        }
    }

    /**
     * Shows the fragment whose page type is page and marks its tab.
     */
    private void showPage(int page) {
        for (BaseNoModelFragment<?> fragment : fragments) {
            if (fragment.getPageType() == page) {
                getSupportFragmentManager().beginTransaction().replace(R.id.flContent, fragment).commit();
            }
        }
        mDataBinding.tvTabCamera.setAlpha(page == 1 ? 1f : 0.5f);
        mDataBinding.tvTabVideoEdit.setAlpha(page == 2 ? 1f : 0.5f);
        mDataBinding.tvTabPicEdit.setAlpha(page == 3 ? 1f : 0.5f);
    }

    /**
     * Sets the three SelAlbumActivity statics (pictures only) before starting it.
     */
    private void GotoSelAlbum(boolean isMore, int kind) {
        SelAlbumActivity.isMore = isMore;
        SelAlbumActivity.isVideo = false;
        SelAlbumActivity.kind = kind;
        startActivity(SelAlbumActivity.class);
    }
}
