/*
 * Lets the user pick images or videos from a three-column grid and sends the picks to a follow-up
 * screen chosen by the static kind. The launching screen sets kind, isVideo and isMore before
 * starting this one. initData asks for the media permission, and the permission callback object
 * receives this activity. Taps on the grid or on the horizontal strip update listShow, which
 * drives both the strip and the count label. GotoStartEdit then hands listShow to the next screen
 * or returns its first path as a result.
 */
package flc.ast.activity;

import app.media.AlbumLoadCallback;
import app.media.AlbumPermissionCallback;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.adapter.SelAlbumAdapter;
import flc.ast.databinding.ActivitySelAlbumBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class SelAlbumActivity extends BaseAc<ActivitySelAlbumBinding> {
    private AlbumAdapter albumAdapter;
    private SelAlbumAdapter selAdapter;
    /**
     * Set by the caller before launch and never reset here, so a value stays until the next caller
     * overwrites it; -1 matches no case in GotoStartEdit and takes the default limit of 1 in
     * getSelNumMost.
     */
    public static int kind = -1;
    public static boolean isVideo;
    /**
     * When true, grid taps toggle picks up to mostNum and the llSelAlbumMore bar is shown; when
     * false, one tap picks a single item and moves on at once.
     */
    public static boolean isMore;
    private int mostNum = 1;
    /**
     * Paths picked so far; the same list object is given to the strip adapter and, for kinds 3 and
     * 32, to the next screen.
     */
    private List<String> listShow = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_sel_album;
    }

    @Override
    public void initView() {
        mDataBinding.rvSelAlbumList.setLayoutManager(new GridLayoutManager(mContext, 3));
        albumAdapter = new AlbumAdapter();
        // isVideo is copied into the adapter once here, so changing the static afterwards does not
        // affect an open screen.
        albumAdapter.isVideo = isVideo;
        mDataBinding.rvSelAlbumList.setAdapter(albumAdapter);
        albumAdapter.setOnItemClickListener(this);

        mDataBinding.rvSelAlbumSelected.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        selAdapter = new SelAlbumAdapter();
        mDataBinding.rvSelAlbumSelected.setAdapter(selAdapter);
        selAdapter.setOnItemClickListener(this);

        getSelNumMost();
        mDataBinding.tvSelAlbumTitle.setText(getString(isVideo ? R.string.video : R.string.pic_6));
        mDataBinding.ivSelAlbumBack.setOnClickListener(this);
        mDataBinding.ivSelAlbumCheck.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getPermission();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivSelAlbumBack:
                finish();
                break;
            case R.id.ivSelAlbumCheck:
                GotoStartEdit();
                break;
        }
    }

    /**
     * Runs when an item in the strip is tapped: it clears the checked flag of every grid entry
     * with that path, drops the path from listShow, and hides the strip once nothing is left.
     */
    private void deleteBottomList(String path) {
        for (SelectMediaEntity entity : albumAdapter.getValidData()) {
            if (path.equals(entity.getPath())) {
                entity.setChecked(false);
            }
        }
        albumAdapter.notifyDataSetChanged();

        listShow.remove(path);
        getSelNumMost();
        if (listShow.size() > 0) {
            selAdapter.setList(listShow);
            mDataBinding.rvSelAlbumSelected.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.rvSelAlbumSelected.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds listShow from the checked flags of the grid's valid data, so its order follows the
     * grid rather than the order of taps.
     */
    private void showBottomList() {
        listShow.clear();
        for (SelectMediaEntity entity : albumAdapter.getValidData()) {
            if (entity.isChecked()) {
                listShow.add(entity.getPath());
            }
        }
        getSelNumMost();
        if (listShow.size() > 0) {
            selAdapter.setList(listShow);
            mDataBinding.rvSelAlbumSelected.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.rvSelAlbumSelected.setVisibility(View.GONE);
        }
    }

    /**
     * Starts an RxUtil job with an AlbumLoadCallback built on this activity; the static reloadData
     * is the route back into this method.
     */
    private void getData() {
        RxUtil.create(new AlbumLoadCallback(this));
        if (isMore) {
            mDataBinding.llSelAlbumMore.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.llSelAlbumMore.setVisibility(View.GONE);
        }
    }

    /**
     * The callback object is given this activity, so what follows the request is handled there.
     */
    private void getPermission() {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
            .reqPermissionDesc(getString(R.string.not_pic_video_per))
            .callback(new AlbumPermissionCallback(this))
            .request();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // One handler serves both lists, so the adapter identity picks the branch.
        if (adapter == albumAdapter) {
            if (isMore) {
                // At the limit the toast is shown instead of toggling; with kind 3 and nine picks,
                // a further tap formats the message with 9.
                if (listShow.size() < mostNum) {
                    if (albumAdapter.getItem(position).isChecked()) {
                        albumAdapter.getItem(position).setChecked(false);
                        listShow.remove(albumAdapter.getItem(position).getPath());
                    } else {
                        albumAdapter.getItem(position).setChecked(true);
                        listShow.add(albumAdapter.getItem(position).getPath());
                    }
                    albumAdapter.notifyItemChanged(position);
                } else {
                    ToastUtils.showShort(String.format(getString(R.string.image_max_count_msg), mostNum));
                }
            } else {
                // Single mode: the tapped path alone is handed on at once, before showBottomList
                // rebuilds listShow from checked flags, which this branch never sets.
                listShow.clear();
                listShow.add(albumAdapter.getItem(position).getPath());
                GotoStartEdit();
            }
            showBottomList();
            return;
        }

        if (adapter == selAdapter) {
            deleteBottomList(selAdapter.getItem(position));
        }
    }

    /**
     * Only kind 3 (limit 9) and kind 32 (limit 6) allow more than one pick; each kind uses its own
     * label format, filled with the current pick count.
     */
    private void getSelNumMost() {
        switch (kind) {
            case 3:
                mostNum = 9;
                mDataBinding.tvSelAlbumNum.setText(String.format(getString(R.string.puzzle), listShow.size()));
                break;
            case 32:
                mostNum = 6;
                mDataBinding.tvSelAlbumNum.setText(String.format(getString(R.string.video_file), listShow.size()));
                break;
            default:
                mostNum = 1;
                mDataBinding.tvSelAlbumNum.setText(String.format(getString(R.string.sel_album_img_num), listShow.size()));
                break;
        }
    }

    /**
     * These static accessors let code outside this class reach the private getData and
     * albumAdapter.
     */
    public static void reloadData(SelAlbumActivity activity) {
        activity.getData();
    }

    public static AlbumAdapter getAlbumAdapter(SelAlbumActivity activity) {
        return activity.albumAdapter;
    }

    /**
     * Dispatches on kind. Six image kinds go to PicEditActivity and six video kinds to
     * VideoEditActivity, each with its own type number. Kinds 3 and 32 need at least two picks,
     * and kinds 322 and 33 return the first path as a result and close. Any other kind does
     * nothing. Every path read uses listShow.get(0), so at least one pick must exist.
     */
    private void GotoStartEdit() {
        switch (kind) {
            case 7:
                GoToPicEdit(5);
                break;
            case 8:
                GoToPicEdit(2);
                break;
            case 6:
                GoToPicEdit(6);
                break;
            case 4:
                GoToPicEdit(3);
                break;
            case 1:
                GoToPicEdit(1);
                break;
            case 5:
                GoToPicEdit(4);
                break;
            case 3:
                if (listShow.size() >= 2) {
                    // The list object itself is assigned, not a copy.
                    ImgPuzzleActivity.listRel = listShow;
                    startActivity(ImgPuzzleActivity.class);
                } else {
                    ToastUtils.showShort(R.string.puzzle_least);
                }
                break;
            case 2:
                ImgEffectsActivity.imgPath = listShow.get(0);
                startActivity(ImgEffectsActivity.class);
                break;
            case 35:
                GotoViewEdit(3);
                break;
            case 36:
                GotoViewEdit(2);
                break;
            case 37:
                GotoViewEdit(6);
                break;
            case 31:
                GotoViewEdit(1);
                break;
            case 34:
                GotoViewEdit(4);
                break;
            case 38:
                GotoViewEdit(5);
                break;
            case 32:
                if (listShow.size() >= 2) {
                    VideoSplitActivity.listPath = listShow;
                    startActivity(VideoSplitActivity.class);
                } else {
                    ToastUtils.showShort(R.string.puzzle_video);
                }
                break;
            case 9:
                ImgRepairActivity.imgPath = listShow.get(0);
                startActivity(ImgRepairActivity.class);
                break;
            case 322:
                // Hand the chosen video back to the joint screen
                Intent jointResult = new Intent();
                // This key must match the one VideoSplitActivity.onActivityResult reads.
                jointResult.putExtra("MyJointVPath", listShow.get(0));
                setResult(RESULT_OK, jointResult);
                finish();
                break;
            case 33:
                Intent compressResult = new Intent();
                compressResult.putExtra("VIDEO_PATH", listShow.get(0));
                setResult(RESULT_OK, compressResult);
                finish();
                break;
        }
    }

    /**
     * Both helpers pass the first pick and a type number through static fields of the target
     * before starting it; for example, kind 35 calls GotoViewEdit(3).
     */
    private void GotoViewEdit(int type) {
        VideoEditActivity.kind = type;
        VideoEditActivity.videoPath = listShow.get(0);
        startActivity(VideoEditActivity.class);
    }

    private void GoToPicEdit(int type) {
        PicEditActivity.kind = type;
        PicEditActivity.imgPath = listShow.get(0);
        startActivity(PicEditActivity.class);
    }
}
