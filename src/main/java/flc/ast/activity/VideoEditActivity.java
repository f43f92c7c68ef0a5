/*
 * Drives a single-video editing screen with six operations: clip, filter, speed, reverse, text and
 * sticker. The static kind and videoPath are read by initData, which loads the player, builds
 * every option list, and then shows the panel for kind. Choosing a kind saves the current
 * videoPath in oldPath, which is the base that the filter-off and reverse-off choices return to.
 * The edit button dispatches on kindPos to an editing call, and the call's callback object gets
 * this activity. A non-empty savePath marks an unsaved result, so leaving the screen then asks
 * through the tip dialog.
 */
package flc.ast.activity;

import app.delay.TaskRunnable;

import tools.PicEditDataSource;

import app.media.PlaybackCompletionListener;
import app.media.VideoEditSaveCallback;
import app.media.VideoEditProcessCallback;
import app.media.VideoEditProcessHandler;
import app.media.VideoEditFrameCallback;
import app.media.VideoPreparedListener;
import app.media.EditTextSyncWatcher;
import app.media.LayoutChangeHandler;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.colorpicker.lib.ColorPicker;

import cliptrack.ClipVideoListener;

import callback.CompressResultCallback;
import app.task.ExportTask;
import filterdata.FilterProvider;
import filtermodel.FilterItem;
import listener.ColorPickListener;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.R;
import flc.ast.adapter.KindAdapter;
import flc.ast.adapter.MyColorAdapter;
import flc.ast.adapter.SpeedAdapter;
import flc.ast.adapter.VFilterAdapter;
import flc.ast.adapter.XjStickAdapter;
import flc.ast.bean.ColorBean;
import flc.ast.bean.KindBean;
import flc.ast.bean.MyStickBean;
import flc.ast.bean.SpeedBean;
import flc.ast.bean.VideoFilterBean;
import flc.ast.databinding.ActivityVideoEditBinding;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;

import compress.CompressorHolder;
import videoedit.VideoEditor;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.WorkPathUtil;

/**
 * The clip slider callbacks store the chosen range in tailorStartTime and tailorEndTime, view
 * clicks are handled in onClickCallback, and list item clicks in onItemClickCallback.
 */
public class VideoEditActivity extends BaseAc<ActivityVideoEditBinding> implements ClipVideoListener {
    /**
     * Panel number to open with: 0 is the preview panel, and 1 to 6 are the kind list's entries in
     * order, so 3 opens the speed panel.
     */
    public static int kind;
    /**
     * Current working video. setPlayer loads whatever path is here, and choosing no filter or
     * forward play resets it to oldPath.
     */
    public static String videoPath = "";
    /**
     * Index 0 is the empty colour entry, which opens the picker instead of being parsed.
     */
    private int colorPos = 0;
    /**
     * Starts at 2 because InitSpeedData marks its third entry, 1x, as selected. Changing one
     * without the other leaves two items highlighted.
     */
    private int speedPos = 2;
    /**
     * Reverse toggle state. It is read only when the reverse edit is saved, and ShowView resets it
     * to false.
     */
    private boolean isUpend = false;
    private ColorPicker mColorPicker;
    private VFilterAdapter filterAdapter;
    /**
     * Index 0 is the no-filter entry that InitFilterData marks selected.
     */
    private int filterPos = 0;
    private SpeedAdapter speedAdapter;
    private KindAdapter kindAdapter;
    /**
     * Index into the kind list. The panel number is always kindPos + 1, both in ShowView calls and
     * in SaveKind.
     */
    private int kindPos = 0;
    private MyColorAdapter textColorAdapter;
    private XjStickAdapter stickerAdapter;
    private Dialog myTipDialog;
    /**
     * Set from the media duration in setPlayer. It feeds the total-time label and both track
     * views.
     */
    private long videoLength;
    private Handler mHandler;
    /**
     * Empty until a result exists. The back button, onBackPressed and the save button all branch
     * on this value.
     */
    private String savePath = "";
    /**
     * Copy of videoPath taken when the activity starts and each time a kind is picked.
     */
    private String oldPath = "";
    /**
     * Path first received by the activity. SavePath deletes it when the screen was opened with
     * kind 0.
     */
    private String InitialPath = "";
    /**
     * Together with tailorEndTime, this is set by the clip slider callbacks and reset to 0 by
     * setPlayer. Both being 0 means no range was chosen.
     */
    private long tailorStartTime;
    private long tailorEndTime;
    /**
     * Width and height are read and written only through the static accessors at the end.
     */
    private int videoWidth;
    private int videoHeight;

    @Override
    public int onCreate() {
        return R.layout.activity_video_edit;
    }

    @Override
    public void initData() {
        // 获取传递过来的视频路径
        oldPath = InitialPath = videoPath;
        // Must be created before setPlayer. setPlayer calls startTime, which posts to this
        // handler, so a null handler would throw.
        mHandler = new Handler();
        // Runs before the preview track is set up because it fills videoLength, which the track
        // call below passes twice.
        setPlayer();
        ((ActivityVideoEditBinding) mDataBinding).previewTrackView.setClipVideoMode(TrackModel.ClipVideoMode.PREVIEW);
        ((ActivityVideoEditBinding) mDataBinding).previewTrackView.setMode(TrackModel.ClipMode.CLIP);
        ((ActivityVideoEditBinding) mDataBinding).previewTrackView.a(videoPath, videoLength, videoLength);
        ((ActivityVideoEditBinding) mDataBinding).previewTrackView.setClipVideoListener(this);
        ((ActivityVideoEditBinding) mDataBinding).previewTrackView.getClipVideoTrackView().setBorderColor(Color.TRANSPARENT);
        ((ActivityVideoEditBinding) mDataBinding).previewTrackView.getClipVideoTrackView().r = null;
        ((ActivityVideoEditBinding) mDataBinding).previewTrackView.getClipVideoTrackView().s = null;
        // Reads the static kind to preselect a kind entry, so kind must already be set.
        InitKindData();
        InitFilterData();
        InitSpeedData();
        InitColorData();
        InitStickerData();
        InitSticker();
        // The adapters must exist before ShowView runs, because it dereferences filterAdapter.
        // kind 0 shows panel llPreview, and kinds 1 to 6 follow the order of the kind list.
        ShowView(kind);

        ((ActivityVideoEditBinding) mDataBinding).etText.addTextChangedListener(new EditTextSyncWatcher(this, 1));

    }

    /**
     * Both listeners are built with this activity and a code of 0, and are attached to the video
     * view.
     */
    private void InitSticker() {
        ((ActivityVideoEditBinding) mDataBinding).videoView.setOnPreparedListener(new VideoPreparedListener(this, 0));
        ((ActivityVideoEditBinding) mDataBinding).videoView.addOnLayoutChangeListener(new LayoutChangeHandler(this, 0));
    }

    /**
     * Horizontal sticker strip. A click decodes that item's stickId resource and adds the bitmap
     * to stickerView in onItemClickCallback.
     */
    private void InitStickerData() {
        ArrayList<MyStickBean> list = PicEditDataSource.getStickerList();
        ((ActivityVideoEditBinding) mDataBinding).rvSticker.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        stickerAdapter = new XjStickAdapter();
        ((ActivityVideoEditBinding) mDataBinding).rvSticker.setAdapter(stickerAdapter);
        stickerAdapter.setOnItemClickListener(this);
        stickerAdapter.setList(list);
    }

    /**
     * Builds the filter strip with a preselected first entry whose filter string is "0", followed
     * by provider filters 0 to 9. The provider must return at least ten filters or get(9) throws
     * IndexOutOfBoundsException.
     */
    private void InitFilterData() {
        List<FilterItem> filtersList = FilterProvider.getFilterList();
        List<VideoFilterBean> list = new ArrayList<>();
        list.add(new VideoFilterBean(2131232011, "0", StringUtils.getString(2131755031), true));
        list.add(new VideoFilterBean(2131231060, filtersList.get(0).filter.toString(), filtersList.get(0).name, false));
        list.add(new VideoFilterBean(2131231065, filtersList.get(1).filter.toString(), filtersList.get(1).name, false));
        list.add(new VideoFilterBean(2131231066, filtersList.get(2).filter.toString(), filtersList.get(2).name, false));
        list.add(new VideoFilterBean(2131231067, filtersList.get(3).filter.toString(), filtersList.get(3).name, false));
        list.add(new VideoFilterBean(2131231068, filtersList.get(4).filter.toString(), filtersList.get(4).name, false));
        list.add(new VideoFilterBean(2131231069, filtersList.get(5).filter.toString(), filtersList.get(5).name, false));
        list.add(new VideoFilterBean(2131231070, filtersList.get(6).filter.toString(), filtersList.get(6).name, false));
        list.add(new VideoFilterBean(2131231071, filtersList.get(7).filter.toString(), filtersList.get(7).name, false));
        list.add(new VideoFilterBean(2131231072, filtersList.get(8).filter.toString(), filtersList.get(8).name, false));
        list.add(new VideoFilterBean(2131231061, filtersList.get(9).filter.toString(), filtersList.get(9).name, false));

        ((ActivityVideoEditBinding) mDataBinding).rvFilter.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        filterAdapter = new VFilterAdapter();
        ((ActivityVideoEditBinding) mDataBinding).rvFilter.setAdapter(filterAdapter);
        filterAdapter.setOnItemClickListener(this);
        filterAdapter.setList(list);
    }

    /**
     * Six speeds in a three-column grid, which gives two rows. The 1x entry at index 2 starts
     * selected to match speedPos.
     */
    private void InitSpeedData() {
        List<SpeedBean> list = new ArrayList<>();
        list.add(new SpeedBean(getString(2131755112), 0.5f, false));
        list.add(new SpeedBean(getString(2131755113), 0.75f, false));
        list.add(new SpeedBean(getString(2131755114), 1f, true));
        list.add(new SpeedBean(getString(2131755115), 1.5f, false));
        // The int literals 2 and 3 widen to float speeds 2.0 and 3.0.
        list.add(new SpeedBean(getString(2131755116), 2, false));
        list.add(new SpeedBean(getString(2131755117), 3, false));
        ((ActivityVideoEditBinding) mDataBinding).rvSpeed.setLayoutManager(new GridLayoutManager(mContext, 3));
        speedAdapter = new SpeedAdapter();
        ((ActivityVideoEditBinding) mDataBinding).rvSpeed.setAdapter(speedAdapter);
        speedAdapter.setOnItemClickListener(this);
        speedAdapter.setList(list);
    }

    private void InitColorData() {
        // The empty first string is never parsed. Position 0 opens the colour picker, and every
        // other entry is passed to Color.parseColor when clicked.
        String[] colors = {"", "#FFFFFF", "#000000", "#FF9595", "#FF95DD", "#FD95FF", "#D495FF", "#95A4FF", "#95ECFF", "#95FF9D", "#FFDF95"};
        List<ColorBean> colorBeans = new ArrayList<>();
        for (String color : colors) {
            colorBeans.add(new ColorBean(color));
        }
        ((ActivityVideoEditBinding) mDataBinding).rvTextColor.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        textColorAdapter = new MyColorAdapter();
        ((ActivityVideoEditBinding) mDataBinding).rvTextColor.setAdapter(textColorAdapter);
        textColorAdapter.setOnItemClickListener(this);
        textColorAdapter.setList(colorBeans);
    }

    /**
     * Six kind entries, matching panels 1 to 6 of ShowView. The grid has six columns, so they sit
     * in one row.
     */
    private void InitKindData() {
        List<KindBean> list = new ArrayList<>();
        list.add(new KindBean(getString(2131755060), 2131231839, 2131231838));
        list.add(new KindBean(getString(2131755061), 2131231841, 2131231840));
        list.add(new KindBean(getString(2131755062), 2131231834, 2131231835));
        list.add(new KindBean(getString(2131755063), 2131231837, 2131231836));
        list.add(new KindBean(getString(2131755064), 2131231847, 2131231846));
        list.add(new KindBean(getString(2131755065), 2131231845, 2131231844));

        // For example, kind 3 gives kindPos 2, which selects the third entry. With kind 0 nothing
        // is highlighted and kindPos stays 0. A kind above 6 would make get throw.
        if (kind != 0) {
            kindPos = kind - 1;
            list.get(kindPos).selected = true;
        }
        ((ActivityVideoEditBinding) mDataBinding).rvKind.setLayoutManager(new GridLayoutManager(mContext, 6));
        kindAdapter = new KindAdapter();
        ((ActivityVideoEditBinding) mDataBinding).rvKind.setAdapter(kindAdapter);
        kindAdapter.setOnItemClickListener(this);
        kindAdapter.setList(list);
    }

    /**
     * Resets every panel's unsaved choice before showing one panel. The filter goes back to entry
     * 0, reverse to forward, the text is cleared and all stickers are removed. All panels and
     * overlays are then hidden, so a panel value outside 0 to 6 leaves everything hidden.
     */
    private void ShowView(int panel) {
        // The old item is unselected before filterPos is overwritten. Otherwise its highlight
        // would stay on screen next to entry 0.
        filterAdapter.getItem(filterPos).selected = false;
        filterAdapter.notifyItemChanged(filterPos);
        filterPos = 0;
        filterAdapter.getItem(0).selected = true;
        filterAdapter.notifyItemChanged(filterPos);

        // Applies the same state and styling as tapping the forward button, so a reopened reverse
        // panel starts on forward.
        isUpend = false;
        ((ActivityVideoEditBinding) mDataBinding).fZx.setTextColor(Color.parseColor("#FFFFFF"));
        ((ActivityVideoEditBinding) mDataBinding).fZx.setBackgroundResource(2131231817);
        ((ActivityVideoEditBinding) mDataBinding).fDd.setTextColor(Color.parseColor("#181818"));
        ((ActivityVideoEditBinding) mDataBinding).fDd.setBackgroundResource(2131231818);

        ((ActivityVideoEditBinding) mDataBinding).etText.setText("");

        ((ActivityVideoEditBinding) mDataBinding).stickerView.stickers.clear();
        ((ActivityVideoEditBinding) mDataBinding).stickerView.invalidate();
        ((ActivityVideoEditBinding) mDataBinding).llPreview.setVisibility(View.GONE);
        ((ActivityVideoEditBinding) mDataBinding).llClip.setVisibility(View.GONE);
        ((ActivityVideoEditBinding) mDataBinding).llFilter.setVisibility(View.GONE);
        ((ActivityVideoEditBinding) mDataBinding).llSpeed.setVisibility(View.GONE);
        ((ActivityVideoEditBinding) mDataBinding).llReverse.setVisibility(View.GONE);
        ((ActivityVideoEditBinding) mDataBinding).llText.setVisibility(View.GONE);
        ((ActivityVideoEditBinding) mDataBinding).llSticker.setVisibility(View.GONE);
        ((ActivityVideoEditBinding) mDataBinding).stickerView.setVisibility(View.GONE);
        ((ActivityVideoEditBinding) mDataBinding).tvText.setVisibility(View.GONE);
        // Cases 5 and 6 also show their preview overlay, tvText or stickerView, which the hide
        // pass above turned off.
        switch (panel) {
            case 0:
                ((ActivityVideoEditBinding) mDataBinding).llPreview.setVisibility(View.VISIBLE);
                break;
            case 1:
                ((ActivityVideoEditBinding) mDataBinding).llClip.setVisibility(View.VISIBLE);
                break;
            case 2:
                ((ActivityVideoEditBinding) mDataBinding).llFilter.setVisibility(View.VISIBLE);
                break;
            case 3:
                ((ActivityVideoEditBinding) mDataBinding).llSpeed.setVisibility(View.VISIBLE);
                break;
            case 4:
                ((ActivityVideoEditBinding) mDataBinding).llReverse.setVisibility(View.VISIBLE);
                break;
            case 5:
                ((ActivityVideoEditBinding) mDataBinding).tvText.setVisibility(View.VISIBLE);
                ((ActivityVideoEditBinding) mDataBinding).llText.setVisibility(View.VISIBLE);
                break;
            case 6:
                ((ActivityVideoEditBinding) mDataBinding).stickerView.setVisibility(View.VISIBLE);
                ((ActivityVideoEditBinding) mDataBinding).llSticker.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The colour picker and the tip dialog are built once here and reused on every later show.
     */
    @Override
    public void initView() {
        ((ActivityVideoEditBinding) mDataBinding).dhSave.setOnClickListener(this);
        ((ActivityVideoEditBinding) mDataBinding).eSave.setOnClickListener(this);
        ((ActivityVideoEditBinding) mDataBinding).flPlay.setOnClickListener(this);
        ((ActivityVideoEditBinding) mDataBinding).ivBack.setOnClickListener(this);
        ((ActivityVideoEditBinding) mDataBinding).fZx.setOnClickListener(this);
        ((ActivityVideoEditBinding) mDataBinding).fDd.setOnClickListener(this);

        showColorPicker();
        TipDialog();
    }

    /**
     * Builds the leave-with-unsaved-result dialog once, centred on screen.
     */
    private void TipDialog() {
        myTipDialog = new Dialog(mContext, 2131820797);
        View dialogView = LayoutInflater.from(mContext).inflate(2131492989, null);
        myTipDialog.setContentView(dialogView);
        myTipDialog.setCancelable(true);
        Window window = myTipDialog.getWindow();
        window.setGravity(Gravity.CENTER);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Dialog width is 80% of the screen width, so a 1080 px wide screen gives an 864 px
        // dialog.
        lp.width = (int) (dm.widthPixels * 0.8);
        window.setAttributes(lp);
        TextView tvCancel = dialogView.findViewById(R.id.tvTipCancel);
        TextView tvSave = dialogView.findViewById(R.id.tvTipConfirm);
        TextView content = dialogView.findViewById(R.id.tvTipTitle);
        content.setText(2131755138);
        // Both buttons route back to onClickCallback through tvTipCancel and tvTipConfirm.
        tvCancel.setOnClickListener(this);
        tvSave.setOnClickListener(this);
    }

    /**
     * Only the clip slider changes are recorded. The crop and split callbacks from the listener
     * interface do nothing on this screen.
     */
    @Override
    public void cropFirstLeftSliderChange(long duration, long startTime, long endTime, long leftTimeMs, long rightTimeMs) {

    }

    @Override
    public void cropFirstRightSliderChange(long duration, long startTime, long endTime, long leftTimeMs, long rightTimeMs) {

    }

    @Override
    public void cropSecondLeftSliderChange(long duration, long startTime, long endTime, long leftTimeMs, long rightTimeMs) {

    }

    @Override
    public void cropSecondRightSliderChange(long duration, long startTime, long endTime, long leftTimeMs, long rightTimeMs) {

    }

    @Override
    public void splitFirstSliderChange(long duration, long startTime, long endTime, long leftTimeMs, long rightTimeMs) {

    }

    @Override
    public void splitSecondSliderChange(long duration, long startTime, long endTime, long leftTimeMs, long rightTimeMs) {

    }

    @Override
    public void clipLeftSliderChange(long duration, long startTime, long endTime, long leftTimeMs, long rightTimeMs) {
        // Both clip handles report the full start and end pair, so after any move the two fields
        // describe the current range that saveCutVideo passes on.
        tailorStartTime = startTime;
        tailorEndTime = endTime;
    }

    @Override
    public void clipRightSliderChange(long duration, long startTime, long endTime, long leftTimeMs, long rightTimeMs) {
        tailorStartTime = startTime;
        tailorEndTime = endTime;
    }

    /**
     * Dispatches on the clicked view's id. Ids not listed here are ignored.
     */
    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.fl_play:
                //播放
                if (((ActivityVideoEditBinding) mDataBinding).videoView.isPlaying()) {
                    ((ActivityVideoEditBinding) mDataBinding).flPlay.setImageResource(2131231833);
                    ((ActivityVideoEditBinding) mDataBinding).videoView.pause();
                    // Pausing stops the time-label updates, and starting resumes them through the
                    // same runnable.
                    stopTime();
                } else {
                    ((ActivityVideoEditBinding) mDataBinding).flPlay.setImageResource(2131231848);
                    ((ActivityVideoEditBinding) mDataBinding).videoView.start();
                    startTime();
                }
                break;
            case R.id.dh_save:
                // 保存编辑
                SaveKind();
                break;
            case R.id.iv_back:
                // Same rule as onBackPressed: with nothing saved it goes home directly, otherwise
                // it asks first.
                if (savePath.isEmpty()) {
                    startActivity(HomeActivity.class);
                } else {
                    myTipDialog.show();
                }
                break;
            case R.id.e_save:
                //保存
                if (savePath.isEmpty()) {
                    ToastUtils.showShort(getString(2131755080));
                } else {
                    SavePath();
                }
                break;
            // Cancel discards the unsaved result and goes home without running SavePath.
            case R.id.tvTipCancel://取消退出
                myTipDialog.dismiss();
                startActivity(HomeActivity.class);
                break;
            case R.id.tvTipConfirm://保存
                myTipDialog.dismiss();
                SavePath();
                break;
            case R.id.f_zx:
                // The forward and reverse buttons only set isUpend and swap the two buttons'
                // styles. The reversal itself waits for the edit button in SaveKind.
                isUpend = false;
                ((ActivityVideoEditBinding) mDataBinding).fZx.setTextColor(Color.parseColor("#FFFFFF"));
                ((ActivityVideoEditBinding) mDataBinding).fZx.setBackgroundResource(2131231817);
                ((ActivityVideoEditBinding) mDataBinding).fDd.setTextColor(Color.parseColor("#181818"));
                ((ActivityVideoEditBinding) mDataBinding).fDd.setBackgroundResource(2131231818);
                break;
            case R.id.f_dd:
                isUpend = true;
                ((ActivityVideoEditBinding) mDataBinding).fDd.setTextColor(Color.parseColor("#FFFFFF"));
                ((ActivityVideoEditBinding) mDataBinding).fDd.setBackgroundResource(2131231817);
                ((ActivityVideoEditBinding) mDataBinding).fZx.setTextColor(Color.parseColor("#181818"));
                ((ActivityVideoEditBinding) mDataBinding).fZx.setBackgroundResource(2131231818);
                break;
        }
    }

    /**
     * Shows a loading dialog and then runs the save work through RxUtil with a callback built on
     * this activity.
     */
    private void SavePath() {
        if (kind == 0) {
            FileUtils.delete(InitialPath);
        }
        showDialog(getString(2131755100));
        RxUtil.create(new VideoEditSaveCallback(this));
    }

    private void SaveKind() {
        // kindPos + 1 follows the panel numbering of ShowView, so kindPos 3 runs case 4, the
        // reverse edit.
        switch (kindPos + 1) {
            case 1://裁剪
                // Both values being 0 is the state setPlayer leaves, meaning no clip slider has
                // moved since the video was loaded.
                if (tailorEndTime == 0 && tailorStartTime == 0) {
                    ToastUtils.showShort(2131755080);
                } else {
                    saveCutVideo();
                }
                break;
            case 2: //滤镜
                // The no-filter entry does no export. It reloads the player from oldPath, the
                // video as it was when this kind was chosen.
                if (filterPos == 0) {
                    //无滤镜
                    videoPath = oldPath;
                    setPlayer();
                } else {
                    //选择某个滤镜
                    SetFilter(filterAdapter.getItem(filterPos).getFilter());
                }
                break;
            case 3: //变速
                // Uses the currently highlighted speed, for example 0.5 for the first entry.
                SetSpeed(speedAdapter.getItem(speedPos).speed);
                break;
            case 4: //倒放
                if (isUpend) {
                    //倒序播放
                    SetUpend();
                } else {
                    // Forward play also reloads oldPath instead of re-exporting, which undoes an
                    // earlier reverse made in this panel.
                    videoPath = oldPath;
                    setPlayer();
                }
                break;
            case 5://文本
                // Text needs non-empty input. The return skips SetStickerText and leaves the panel
                // as it is.
                if (TextUtils.isEmpty(((ActivityVideoEditBinding) mDataBinding).etText.getText().toString())) {
                    ToastUtils.showShort(2131755756);
                    return;
                }
                SetStickerText();
                break;
            case 6://贴纸
                AbstractMap<?, ?> stickers = ((ActivityVideoEditBinding) mDataBinding).stickerView.stickers;
                // A sticker edit needs at least one sticker on stickerView.
                if (stickers == null || stickers.size() <= 0) {
                    ToastUtils.showShort(2131755755);
                    return;
                }
                SetStickerText();
                break;

        }
    }

    /**
     * Reverses videoPath into a new file generated from its path. The loading dialog is shown
     * before the asynchronous call starts.
     */
    private void SetUpend() {
        showDialog(getString(2131755059));
        VideoEditor editor = CompressorHolder.editor;
        VideoEditProcessHandler handler = new VideoEditProcessHandler(this, 1);
        String outPath = WorkPathUtil.generateVideoFilePath(videoPath);
        EpEditor.reverse(videoPath, outPath, true, true, new CompressResultCallback(17, outPath, editor, handler));
    }

    /**
     * Shows the loading dialog and hands the speed change of videoPath to the shared editor, with
     * a handler built on this activity.
     */
    private void SetSpeed(float speed) {
        showDialog(getString(2131755059));
        CompressorHolder.editor.changeSpeed(videoPath, speed, new VideoEditProcessHandler(this, 0));
    }


    /**
     * Built once. Its picks are delivered to a ColorPickListener created with this activity.
     */
    private void showColorPicker() {
        mColorPicker = new ColorPicker(this);
        mColorPicker.setListener(new ColorPickListener(this, 3));
    }

    /**
     * name is the filter string of the selected item. The output goes under /MY_TEMP and keeps the
     * source extension, so a source ending in .mp4 gives an output ending in .mp4.
     */
    private void SetFilter(String name) {
        showDialog(getString(2131755059));
        EpVideo epVideo = new EpVideo(videoPath);
        epVideo.addFilter(name);
        String filePath = FileUtil.generateFilePath("/MY_TEMP", "." + FileUtils.getFileExtension(videoPath), videoPath);
        EpEditor.exec(epVideo, new EpEditor.OutputOption(filePath), new ExportTask(6, this, filePath));
    }

    /**
     * Converts the colour int to an ARGB hex string and parses it back, so the text gets the
     * picked colour.
     */
    private void applyPickedColor(int color) {
        String argb = ColorUtils.int2ArgbString(color);
        ((ActivityVideoEditBinding) mDataBinding).tvText.setTextColor(Color.parseColor(argb));
    }

    //文字和贴纸的编辑
    private void SetStickerText() {
        // Text and sticker edits share this path, which runs through RxUtil with a callback on
        // this activity. Unlike the other edits, no loading dialog is shown here.
        RxUtil.create(new VideoEditFrameCallback(this));
    }

    /**
     * Cuts videoPath to the range recorded by the clip slider callbacks.
     */
    private void saveCutVideo() {
        showDialog(getString(2131755059));
        CompressorHolder.editor.cutVideo(videoPath, tailorStartTime, tailorEndTime, new VideoEditProcessCallback(this));
    }

    /**
     * Reloads the player and the clip track from the current videoPath. Each finished edit that
     * calls it therefore also resets the clip range and the time labels.
     */
    private void setPlayer() {
        // The duration taken here drives the total-time label and both track views.
        videoLength = MediaUtil.getDuration(videoPath);
        ((ActivityVideoEditBinding) mDataBinding).tvCurrentTime.setText(getString(2131755133));
        ((ActivityVideoEditBinding) mDataBinding).tvTotalTime.setText("/" + TimeUtil.getMmss(videoLength));
        ((ActivityVideoEditBinding) mDataBinding).videoView.setVideoPath(videoPath);
        ((ActivityVideoEditBinding) mDataBinding).videoView.seekTo(1);
        ((ActivityVideoEditBinding) mDataBinding).videoView.setOnCompletionListener(new PlaybackCompletionListener(this, 0));
        ((ActivityVideoEditBinding) mDataBinding).flPlay.setImageResource(2131231848);
        ((ActivityVideoEditBinding) mDataBinding).videoView.start();
        // Posts the time-update runnable, which relies on mHandler already existing.
        startTime();
        ((ActivityVideoEditBinding) mDataBinding).clipTrackView.setClipVideoMode(TrackModel.ClipVideoMode.OPERATION);
        ((ActivityVideoEditBinding) mDataBinding).clipTrackView.setMode(TrackModel.ClipMode.CLIP);
        ((ActivityVideoEditBinding) mDataBinding).clipTrackView.a(videoPath, videoLength, videoLength);
        // The new video starts with no clip range, as its track's handles do.
        tailorStartTime = tailorEndTime = 0;
        ((ActivityVideoEditBinding) mDataBinding).clipTrackView.setClipVideoListener(this);
        ((ActivityVideoEditBinding) mDataBinding).clipTrackView.getClipVideoTrackView().setBorderColor(Color.parseColor("#03D277"));
        // Rasterises the slider drawable at its intrinsic size into an ARGB_8888 bitmap. If the
        // drawable cannot be loaded, the bitmap stays null and null is stored below.
        Drawable sliderDrawable = ContextCompat.getDrawable(Utils.getApp(), 2131231364);
        Bitmap bitmap = null;
        if (sliderDrawable != null) {
            Canvas canvas = new Canvas();
            bitmap = Bitmap.createBitmap(sliderDrawable.getIntrinsicWidth(), sliderDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            canvas.setBitmap(bitmap);
            sliderDrawable.setBounds(0, 0, sliderDrawable.getIntrinsicWidth(), sliderDrawable.getIntrinsicHeight());
            sliderDrawable.draw(canvas);
        }
        ((ActivityVideoEditBinding) mDataBinding).clipTrackView.getClipVideoTrackView().r = bitmap;
        ((ActivityVideoEditBinding) mDataBinding).clipTrackView.getClipVideoTrackView().s = bitmap;
    }

    /**
     * Posts the update task to run immediately on the handler's thread.
     */
    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    /**
     * A single final instance, so the removeCallbacks calls in stopTime and onDestroy match the
     * one that was posted.
     */
    private final Runnable mTaskUpdateTime = new TaskRunnable(this, 9);

    /**
     * Removes any pending run of the update task. Removing when nothing is pending has no effect.
     */
    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    /**
     * Each list keeps its own selected position. A click unselects and refreshes the old item,
     * then selects and refreshes the new one, so exactly one item per list stays highlighted.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (kindAdapter == adapter) {
            kindAdapter.getItem(kindPos).selected = false;
            kindAdapter.notifyItemChanged(kindPos);
            kindPos = position;
            kindAdapter.getItem(kindPos).selected = true;
            kindAdapter.notifyItemChanged(kindPos);
            // Takes the current video as the new base before ShowView clears the panel state.
            // Filter-off and forward play in the new panel then return to this video.
            oldPath = VideoEditActivity.videoPath;
            ShowView(kindPos + 1);
        } else if (adapter == filterAdapter) {
            filterAdapter.getItem(filterPos).selected = false;
            filterAdapter.notifyItemChanged(filterPos);
            filterPos = position;
            filterAdapter.getItem(filterPos).selected = true;
            filterAdapter.notifyItemChanged(filterPos);
        } else if (adapter == speedAdapter) {
            speedAdapter.getItem(speedPos).selected = false;
            speedAdapter.notifyItemChanged(speedPos);
            speedPos = position;
            speedAdapter.getItem(speedPos).selected = true;
            speedAdapter.notifyItemChanged(speedPos);
        } else if (textColorAdapter == adapter) {
            textColorAdapter.getItem(colorPos).selected = false;
            textColorAdapter.notifyItemChanged(colorPos);
            colorPos = position;
            textColorAdapter.getItem(colorPos).selected = true;
            textColorAdapter.notifyItemChanged(colorPos);
            // The empty entry opens the picker. Any other entry applies its parsed colour to the
            // text preview straight away.
            if (colorPos == 0) {
                //弹窗选择
                mColorPicker.show();
            } else {
                //在这里再做应用
                ((ActivityVideoEditBinding) mDataBinding).tvText.setTextColor(Color.parseColor(textColorAdapter.getItem(colorPos).colorBJ));
            }
        } else if (stickerAdapter == adapter) {
            // Each click decodes the resource again and adds one more sticker, so the same sticker
            // can be added several times.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), stickerAdapter.getItem(position).stickId);
            ((ActivityVideoEditBinding) mDataBinding).stickerView.addSticker(bitmap);
        }
    }

    /**
     * super is not called. Back always either goes home or shows the tip dialog when a result is
     * unsaved.
     */
    @Override
    public void onBackPressed() {
        if (savePath.isEmpty()) {
            startActivity(HomeActivity.class);
        } else {
            myTipDialog.show();
        }
    }

    /**
     * Pauses playback, shows the play icon and stops the time updates, so nothing updates while
     * the activity is not visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        ((ActivityVideoEditBinding) mDataBinding).flPlay.setImageResource(2131231833);
        ((ActivityVideoEditBinding) mDataBinding).videoView.pause();
        stopTime();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any pending update so the runnable does not run after the activity is destroyed.
        mHandler.removeCallbacks(mTaskUpdateTime);
        ((ActivityVideoEditBinding) mDataBinding).videoView.stopPlayback();
    }

    /**
     * The static accessors from here on give code outside the class access to private fields and
     * methods of a given instance.
     */
    public static Handler getHandler(VideoEditActivity activity) {
        return activity.mHandler;
    }

    public static String getSavePath(VideoEditActivity activity) {
        return activity.savePath;
    }

    public static void setSavePath(VideoEditActivity activity, String savePath) {
        activity.savePath = savePath;
    }

    public static int getVideoWidth(VideoEditActivity activity) {
        return activity.videoWidth;
    }

    public static void setVideoWidth(VideoEditActivity activity, int videoWidth) {
        activity.videoWidth = videoWidth;
    }

    public static int getVideoHeight(VideoEditActivity activity) {
        return activity.videoHeight;
    }

    public static void setVideoHeight(VideoEditActivity activity, int videoHeight) {
        activity.videoHeight = videoHeight;
    }

    public static long getVideoLength(VideoEditActivity activity) {
        return activity.videoLength;
    }

    /**
     * Reloads the player from the current videoPath, which also resets the clip range to 0.
     */
    public static void invokeSetPlayer(VideoEditActivity activity) {
        activity.setPlayer();
    }

    /**
     * Stops the time-label updates of the given activity by removing its pending update task.
     */
    public static void invokeStopTime(VideoEditActivity activity) {
        activity.stopTime();
    }

    /**
     * Applies a picked colour to the given activity's text preview.
     */
    public static void applyPickedColor(VideoEditActivity activity, int color) {
        activity.applyPickedColor(color);
    }
}
