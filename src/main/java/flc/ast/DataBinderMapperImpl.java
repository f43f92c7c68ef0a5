/*
 * Turns a layout resource id into the binding object for that layout. getDataBinder switches on
 * the id and looks up each child of the already inflated root view by its id. It passes those
 * views, with the DataBindingComponent, to that layout's binding class. The activities and
 * fragments then reach their views through the fields of mDataBinding, for example ivImage in the
 * picture editor or cameraView in the camera. Nothing is kept between calls, so each matched call
 * builds a new binding over the views of the root it is given.
 */
package flc.ast;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.databinding.ActivityCameraBinding;
import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.databinding.ActivityImgEffectsBindingImpl;
import flc.ast.databinding.ActivityImgPuzzleBindingImpl;
import flc.ast.databinding.ActivityImgRepairBindingImpl;
import flc.ast.databinding.ActivityPicEditBindingImpl;
import flc.ast.databinding.ActivitySelAlbumBindingImpl;
import flc.ast.databinding.ActivityShowBindingImpl;
import flc.ast.databinding.ActivityVideoEditBindingImpl;
import flc.ast.databinding.ActivityVideoSplitBindingImpl;
import flc.ast.databinding.ActivityVideoZipBindingImpl;
import flc.ast.databinding.FragmentCameraBindingImpl;
import flc.ast.databinding.FragmentPicEditBindingImpl;
import flc.ast.databinding.FragmentVideoEditBindingImpl;

/**
 * The mapper that data binding would have generated: for each layout of the app it creates the
 * binding with the views of the inflated layout, found by their ids in constructor order.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The view is the root of the layout already inflated for layoutId. Every lookup is scoped to
     * that root, so the same id can appear in several layouts, as iv_back, etText, stickerView and
     * videoView do here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Switching on R.layout values works only while they are compile-time constants, as they
        // are in an application module. An unmatched id falls through to the null at the end.
        switch (layoutId) {
            // findViewById returns null when the layout lacks an id, and the binding then holds a
            // null field. Because findViewById is generic, a view whose class differs from the
            // constructor parameter fails with ClassCastException while the binding is built.
            case R.layout.activity_img_effects:
                return new ActivityImgEffectsBindingImpl(component, view,
                        view.findViewById(R.id.iv_back),
                        view.findViewById(R.id.btn_ok),
                        view.findViewById(R.id.ivImg),
                        view.findViewById(R.id.btn_save),
                        view.findViewById(R.id.rvEffects));
            // Here puzzleContainer comes before iv_back: the argument order follows the
            // constructor, not the layout or the alphabet.
            case R.layout.activity_img_puzzle:
                return new ActivityImgPuzzleBindingImpl(component, view,
                        view.findViewById(R.id.puzzleContainer),
                        view.findViewById(R.id.iv_back),
                        view.findViewById(R.id.btn_save),
                        view.findViewById(R.id.puzzleView),
                        view.findViewById(R.id.rvPuzzle));
            // Swapping two arguments of the same view type would still compile, but it would wire
            // each field to the other view.
            case R.layout.activity_img_repair:
                return new ActivityImgRepairBindingImpl(component, view,
                        view.findViewById(R.id.iv_back),
                        view.findViewById(R.id.btn_save),
                        view.findViewById(R.id.ivImg),
                        view.findViewById(R.id.iv_resume),
                        view.findViewById(R.id.btn_repair));
            // This is the largest binding and holds the views of every editor mode (crop, draw,
            // filter, sticker, text, adjust) together. ivImage is the view the editor's results
            // are shown in. The list is not sorted (ivImage comes before ivDraw), so a new view
            // must be inserted exactly where its constructor parameter sits.
            case R.layout.activity_pic_edit:
                return new ActivityPicEditBindingImpl(component, view,
                        view.findViewById(R.id.cropView),
                        view.findViewById(R.id.etText),
                        view.findViewById(R.id.ivAdjust),
                        view.findViewById(R.id.ivCrop),
                        view.findViewById(R.id.ivImage),
                        view.findViewById(R.id.ivDraw),
                        view.findViewById(R.id.ivEditBack),
                        view.findViewById(R.id.ivEditCancel),
                        view.findViewById(R.id.ivEditSave),
                        view.findViewById(R.id.ivFilter),
                        view.findViewById(R.id.ivSticker),
                        view.findViewById(R.id.ivText),
                        view.findViewById(R.id.tvDone),
                        view.findViewById(R.id.stickerView),
                        view.findViewById(R.id.llAdjust),
                        view.findViewById(R.id.llCrop),
                        view.findViewById(R.id.llDraw),
                        view.findViewById(R.id.llFilter),
                        view.findViewById(R.id.llSticker),
                        view.findViewById(R.id.llText),
                        view.findViewById(R.id.drawingView),
                        view.findViewById(R.id.rvCrop),
                        view.findViewById(R.id.rvFilter),
                        view.findViewById(R.id.sbBrightness),
                        view.findViewById(R.id.sbContrast),
                        view.findViewById(R.id.sbPenSize),
                        view.findViewById(R.id.sbSaturation),
                        view.findViewById(R.id.rvPenColor),
                        view.findViewById(R.id.rvSticker),
                        view.findViewById(R.id.rvTextColor),
                        view.findViewById(R.id.tvBrightness),
                        view.findViewById(R.id.tvContrast),
                        view.findViewById(R.id.tvPenSize),
                        view.findViewById(R.id.tvSaturation),
                        view.findViewById(R.id.tvTitle),
                        view.findViewById(R.id.textStickerView));
            // These are the views of the album picker that HomeActivity starts after setting its
            // statics.
            case R.layout.activity_sel_album:
                return new ActivitySelAlbumBindingImpl(component, view,
                        view.findViewById(R.id.ivSelAlbumBack),
                        view.findViewById(R.id.ivSelAlbumCheck),
                        view.findViewById(R.id.llSelAlbumMore),
                        view.findViewById(R.id.rvSelAlbumList),
                        view.findViewById(R.id.rvSelAlbumSelected),
                        view.findViewById(R.id.tvSelAlbumNum),
                        view.findViewById(R.id.tvSelAlbumTitle));
            // This binding has two image and text pairs, passed as both images first and then both
            // texts.
            case R.layout.activity_show:
                return new ActivityShowBindingImpl(component, view,
                        view.findViewById(R.id.firstImage),
                        view.findViewById(R.id.secondImage),
                        view.findViewById(R.id.firstText),
                        view.findViewById(R.id.secondText));
            // The ids f_zx, f_dd, dh_save and e_save are used as the layout names them. The rows
            // run from the two track views through the option rows and lists to the time labels,
            // with videoView last as its constructor expects.
            case R.layout.activity_video_edit:
                return new ActivityVideoEditBindingImpl(component, view,
                        view.findViewById(R.id.clipTrackView),
                        view.findViewById(R.id.previewTrackView),
                        view.findViewById(R.id.etText),
                        view.findViewById(R.id.iv_back),
                        view.findViewById(R.id.fl_play),
                        view.findViewById(R.id.stickerView),
                        view.findViewById(R.id.dh_save),
                        view.findViewById(R.id.e_save),
                        view.findViewById(R.id.llClip),
                        view.findViewById(R.id.llPreview),
                        view.findViewById(R.id.llFilter),
                        view.findViewById(R.id.llSpeed),
                        view.findViewById(R.id.llSticker),
                        view.findViewById(R.id.llText),
                        view.findViewById(R.id.llReverse),
                        view.findViewById(R.id.coverContainer),
                        view.findViewById(R.id.rvTextColor),
                        view.findViewById(R.id.rvFilter),
                        view.findViewById(R.id.rvKind),
                        view.findViewById(R.id.rvSpeed),
                        view.findViewById(R.id.rvSticker),
                        view.findViewById(R.id.f_zx),
                        view.findViewById(R.id.f_dd),
                        view.findViewById(R.id.tvCurrentTime),
                        view.findViewById(R.id.tvTotalTime),
                        view.findViewById(R.id.tvText),
                        view.findViewById(R.id.videoView));
            // videoView is first here but last in the edit and zip layouts, because each binding
            // class has its own parameter order.
            case R.layout.activity_video_split:
                return new ActivityVideoSplitBindingImpl(component, view,
                        view.findViewById(R.id.videoView),
                        view.findViewById(R.id.ivVideoSplitPlay),
                        view.findViewById(R.id.ivVideoSplitBack),
                        view.findViewById(R.id.tvVideoSplitSave),
                        view.findViewById(R.id.rvVideoSplitList),
                        view.findViewById(R.id.tvVideoSplitStart),
                        view.findViewById(R.id.tvVideoSplitTime),
                        view.findViewById(R.id.tvVideoSplitTotalTime));
            // The option rows and their texts come in groups: four llCpb rows with tvCpb label and
            // tvCpbDes description pairs, then five format rows with matching tvFormat labels.
            // llNoVideo and llSelVideo sit between the rows and their texts.
            case R.layout.activity_video_zip:
                return new ActivityVideoZipBindingImpl(component, view,
                        view.findViewById(R.id.ivBack),
                        view.findViewById(R.id.ivPlayStart),
                        view.findViewById(R.id.llCpb8),
                        view.findViewById(R.id.llCpb6),
                        view.findViewById(R.id.llCpb5),
                        view.findViewById(R.id.llCpb4),
                        view.findViewById(R.id.llFormatAg),
                        view.findViewById(R.id.llFormatMp4),
                        view.findViewById(R.id.llFormatMov),
                        view.findViewById(R.id.llFormatMkv),
                        view.findViewById(R.id.llFormatAvi),
                        view.findViewById(R.id.llNoVideo),
                        view.findViewById(R.id.llSelVideo),
                        view.findViewById(R.id.tvZipNow),
                        view.findViewById(R.id.tvCpb8),
                        view.findViewById(R.id.tvCpb8Des),
                        view.findViewById(R.id.tvCpb6),
                        view.findViewById(R.id.tvCpb6Des),
                        view.findViewById(R.id.tvCpb5),
                        view.findViewById(R.id.tvCpb5Des),
                        view.findViewById(R.id.tvCpb4),
                        view.findViewById(R.id.tvCpb4Des),
                        view.findViewById(R.id.tvFormatAg),
                        view.findViewById(R.id.tvFormatMp4),
                        view.findViewById(R.id.tvFormatMov),
                        view.findViewById(R.id.tvFormatMkv),
                        view.findViewById(R.id.tvFormatAvi),
                        view.findViewById(R.id.videoView));
            // The camera tab fragment's binding; rvImgRecord and tvNoImgData are its list and
            // empty-state views.
            case R.layout.fragment_camera:
                return new FragmentCameraBindingImpl(component, view,
                        view.findViewById(R.id.btnStart),
                        view.findViewById(R.id.frameLayout),
                        view.findViewById(R.id.ivCamera),
                        view.findViewById(R.id.ivMore),
                        view.findViewById(R.id.ivQuit),
                        view.findViewById(R.id.ivVideo),
                        view.findViewById(R.id.tvBeauty2),
                        view.findViewById(R.id.tvBeauty3),
                        view.findViewById(R.id.tvNoImgData),
                        view.findViewById(R.id.rvImgRecord));
            // btnStart, frameLayout, ivMore and tvNoImgData share their ids with the camera
            // fragment, and the scoped lookup keeps them apart.
            case R.layout.fragment_pic_edit:
                return new FragmentPicEditBindingImpl(component, view,
                        view.findViewById(R.id.btnStart),
                        view.findViewById(R.id.frameLayout),
                        view.findViewById(R.id.chuangyi),
                        view.findViewById(R.id.ivEditFx),
                        view.findViewById(R.id.ivEditTie),
                        view.findViewById(R.id.ivEditWz),
                        view.findViewById(R.id.ivMore),
                        view.findViewById(R.id.ivMoreFx),
                        view.findViewById(R.id.tvNoImgData),
                        view.findViewById(R.id.rvImg));
            // The video edit tab follows the same pattern as the other two tab fragments: a start
            // button, a frame, entry icons, an empty-state text and a list.
            case R.layout.fragment_video_edit:
                return new FragmentVideoEditBindingImpl(component, view,
                        view.findViewById(R.id.btnVideoEdit),
                        view.findViewById(R.id.frameLayout),
                        view.findViewById(R.id.ivEditDong),
                        view.findViewById(R.id.ivEditRz),
                        view.findViewById(R.id.ivEditRz6),
                        view.findViewById(R.id.ivEditYy),
                        view.findViewById(R.id.ivMoreVideo),
                        view.findViewById(R.id.ivMoreVideoEdit),
                        view.findViewById(R.id.tvNoImgData),
                        view.findViewById(R.id.rvVideoEdit));

            // activity_home and activity_camera have no Impl: their bindings are built directly.
            case R.layout.activity_home:
                // flContent is the container that HomeActivity replaces with the selected tab
                // fragment, and the three tvTab views are the tabs it dims to half alpha.
                return new ActivityHomeBinding(component, view,
                        view.findViewById(R.id.flContent),
                        view.findViewById(R.id.tvCollage),
                        view.findViewById(R.id.tvCompress),
                        view.findViewById(R.id.tvRepair),
                        view.findViewById(R.id.tvTabCamera),
                        view.findViewById(R.id.tvTabPicEdit),
                        view.findViewById(R.id.tvTabVideoEdit));
            // cameraView receives the CameraHolder listener. rlOverlay, llWatermark and
            // stickerView carry the watermark and frame overlay, and the tv texts are what the
            // location and weather callbacks fill in.
            case R.layout.activity_camera:
                return new ActivityCameraBinding(component, view,
                        view.findViewById(R.id.ivShutter),
                        view.findViewById(R.id.stickerView),
                        view.findViewById(R.id.tvRecording),
                        view.findViewById(R.id.rlOverlay),
                        view.findViewById(R.id.cameraView),
                        view.findViewById(R.id.llWatermark),
                        view.findViewById(R.id.tvAddress),
                        view.findViewById(R.id.tvBack),
                        view.findViewById(R.id.tvDate),
                        view.findViewById(R.id.tvLottery),
                        view.findViewById(R.id.tvLuckyNumber),
                        view.findViewById(R.id.tvTime),
                        view.findViewById(R.id.tvWeather));
        }
        // Any other layout id gets null, so every layout that is bound needs a case above.
        return null;
    }
}
