/*
 * Binds one row of a multi-type RecyclerView list. The type given at construction picks the item
 * class, the owning adapter class and the layout. convert casts the item and the adapter to the
 * pair for that type, loads any image with Glide and reads the adapter's edit or selection state
 * to show or hide overlay views. getLayoutId maps the same type to a layout resource. The adapter
 * passed in must be the class the type expects, or the cast in convert throws ClassCastException.
 */
package app.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.jigsaw.puzzle.PuzzleLayout;
import com.stark.jigsaw.puzzle.SquarePuzzleView;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.R;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.adapter.ImgEditAdapter;
import flc.ast.adapter.ImgRecordAdapter;
import flc.ast.adapter.PuzzleAdapter;
import flc.ast.adapter.VideoJointAdapter;
import flc.ast.adapter.VideoReAdapter;
import flc.ast.bean.ImgRecordBean;
import flc.ast.bean.MyJointBean;
import flc.ast.bean.VideoRecordBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.utils.TimeUtil;

public final class MultiTypeItemProvider extends BaseItemProvider {

    /**
     * Picks the branch in both convert and getLayoutId; convert handles 0 to 5 and does nothing
     * for other values, while getLayoutId gives them the type-5 layout.
     */
    public final int type;
    /**
     * Kept as the common base type and cast per branch to read that adapter's public state, such
     * as isVideo, editMode or selectedIndex.
     */
    public final StkProviderMultiAdapter adapter;

    public MultiTypeItemProvider(StkProviderMultiAdapter adapter, int type) {
        this.type = type;
        this.adapter = adapter;
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        // Only the puzzle branch (type 3) sets and uses this.
        int lineColor;
        switch (this.type) {
            case 0:
                SelectMediaEntity selectMediaEntity = (SelectMediaEntity) item;
                Glide.with(getContext()).load(selectMediaEntity.getPath()).into((ImageView) helper.getView(R.id.ivContentAlbum));
                // The owning album adapter's isVideo flag decides whether the duration label is
                // shown; the duration goes through TimeUtil.getMmss before display.
                if (((AlbumAdapter) this.adapter).isVideo) {
                    helper.setText(R.id.tvVideoDuration, TimeUtil.getMmss(selectMediaEntity.getDuration()));
                    helper.setVisible(R.id.tvVideoDuration, true);
                } else {
                    helper.setGone(R.id.tvVideoDuration, true);
                }
                // Views are recycled, so both selection overlays are hidden first and then shown
                // only for a checked item; otherwise a row reused from a checked item would keep
                // them.
                helper.setGone(R.id.ivCoverSelect, true);
                helper.setGone(R.id.ivCoverSelectedBg, true);
                if (selectMediaEntity.isChecked()) {
                    helper.setVisible(R.id.ivCoverSelect, true);
                    helper.setVisible(R.id.ivCoverSelectedBg, true);
                    return;
                }
                return;
            case 1:
                ImgRecordBean imgRecordBean = (ImgRecordBean) item;
                Glide.with(getContext()).load(imgRecordBean.imgPath).into((ImageView) helper.getView(R.id.ivItemContent));
                helper.setText(R.id.tvImgId, imgRecordBean.getImgId());
                // Reset before the editMode check so a recycled row leaves edit mode correctly.
                helper.setGone(R.id.ivSelectImg, true);
                if (((ImgEditAdapter) this.adapter).editMode) {
                    helper.setVisible(R.id.ivSelectImg, true);
                }
                return;
            case 2:
                ImgRecordBean recordBean = (ImgRecordBean) item;
                Glide.with(getContext()).load(recordBean.imgPath).into((ImageView) helper.getView(R.id.ivItemContent));
                helper.setText(R.id.tvImgId, recordBean.getImgId());
                // Same binding as type 1, but the edit flag is read from ImgRecordAdapter instead
                // of ImgEditAdapter.
                helper.setGone(R.id.ivSelectImg, true);
                if (((ImgRecordAdapter) this.adapter).editMode) {
                    helper.setVisible(R.id.ivSelectImg, true);
                }
                return;
            case 3:
                PuzzleLayout puzzleLayout = (PuzzleLayout) item;
                SquarePuzzleView squarePuzzleView = (SquarePuzzleView) helper.getView(R.id.puzzleView);
                squarePuzzleView.setNeedDrawLine(true);
                squarePuzzleView.setNeedDrawOuterLine(true);
                // The preview is for picking a layout only, so touch is turned off and the lines
                // are drawn to show the cell shape.
                squarePuzzleView.setTouchEnable(false);
                squarePuzzleView.setPuzzleLayout(puzzleLayout);
                squarePuzzleView.setLineSize(5);
                // The row whose position equals the adapter's selectedIndex gets the "#03D277"
                // line color and every other row gets "#0C0E12"; with selectedIndex 2, only
                // position 2 is highlighted.
                if (((PuzzleAdapter) this.adapter).selectedIndex == helper.getAdapterPosition()) {
                    lineColor = Color.parseColor("#03D277");
                } else {
                    lineColor = Color.parseColor("#0C0E12");
                }
                squarePuzzleView.setLineColor(lineColor);
                return;
            case 4:
                MyJointBean myJointBean = (MyJointBean) item;
                // Default state for a recycled row: delete icon hidden, add icon shown; the checks
                // below then adjust it.
                helper.setGone(R.id.ivJointVideoDel, true);
                helper.setVisible(R.id.ivJointVideoAdd, true);
                // An empty path marks the placeholder slot, which shows the add background
                // drawable instead of a loaded cover. getPath must not return null here, or
                // isEmpty throws.
                if (myJointBean.getPath().isEmpty()) {
                    helper.setImageResource(R.id.ivJointVideoCover, R.drawable.ic_add_joint_video_bg);
                } else {
                    Glide.with(getContext()).load(myJointBean.getPath()).into((ImageView) helper.getView(R.id.ivJointVideoCover));
                }
                // The delete icon appears only on a real video that is also selected, never on the
                // placeholder.
                if (!myJointBean.getPath().isEmpty() && myJointBean.selected) {
                    helper.setVisible(R.id.ivJointVideoDel, true);
                }
                // The row just before selectedIndex hides its add icon; with selectedIndex 3,
                // position 2 hides it.
                if (helper.getAdapterPosition() == ((VideoJointAdapter) this.adapter).selectedIndex - 1) {
                    helper.setVisible(R.id.ivJointVideoAdd, false);
                }
                return;
            case 5:
                VideoRecordBean videoRecordBean = (VideoRecordBean) item;
                Glide.with(getContext()).load(videoRecordBean.videoPath).into((ImageView) helper.getView(R.id.ivItemContentRe));
                helper.setText(R.id.tvVideoId, videoRecordBean.getVideoId());
                helper.setText(R.id.tvVideoName, videoRecordBean.thumbPath);
                helper.setGone(R.id.ivSelectVideo, true);
                // The selection icon follows the video adapter's editMode, after the reset on the
                // line above.
                if (((VideoReAdapter) this.adapter).editMode) {
                    helper.setVisible(R.id.ivSelectVideo, true);
                }
                return;
        }
    }

    @Override
    public final int getItemViewType() {
        switch (this.type) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                return 1;
            default:
                return 1;
        }
    }

    @Override
    public final int getLayoutId() {
        // Types 5 and any unknown value share the video record layout.
        switch (this.type) {
            case 0:
                return R.layout.item_elv_album;
            case 1:
                return R.layout.item_cre_detail;
            case 2:
                return 2131493449;
            case 3:
                return R.layout.item_select_puzzle_style_in_choose;
            case 4:
                return R.layout.item_elv_child_joint_video;
            case 5:
            default:
                return R.layout.item_video_record_detail;
        }
    }
}
