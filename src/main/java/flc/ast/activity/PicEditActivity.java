/*
 * Edits one image loaded from the static imgPath by switching between tool modes (crop, filter,
 * adjust, sticker, text, draw) through KindShow. Each mode shows its own panel and works on the
 * shared mBitmap. Saving a mode hands the work to app.media callbacks and delayed runnables, which
 * reach private state through the static bridge methods. Three bitmaps are shared: mBitmap is the
 * committed image, oldBitmap is a snapshot taken on entering a mode so that cancel can restore it,
 * and editBitmap is the latest adjusted or filtered copy, which also decides whether leaving asks
 * to save. The adapters and penBrush must exist before KindShow or InitImgColor run, so initData
 * builds them first.
 */
package flc.ast.activity;

import tools.ColorAdjustUtils;
import tools.PicEditDataSource;

import listener.ColorPickListener;

import app.media.CropBitmapCallback;
import app.media.EditTextSyncWatcher;
import app.media.PicEditPostRunnable;
import app.media.PicEditSaveCallback;
import app.media.PicEditSeekBarListener;
import app.media.PicFilterCallback;
import app.media.RenderCanvasCallback;
import app.media.RenderOverlayCallback;
import app.media.SavePicEditCallback;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.otaliastudios.cameraview.filter.Filters;
import com.stark.colorpicker.lib.ColorPicker;
import com.stark.imgedit.model.ColorTuneRange;
import com.stark.imgedit.view.StickerView;
import com.vilyever.drawingview.brush.drawing.PenBrush;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.R;
import flc.ast.adapter.CropAdapter;
import flc.ast.adapter.MyColorAdapter;
import flc.ast.adapter.XjFilterAdapter;
import flc.ast.adapter.XjStickAdapter;
import flc.ast.bean.ColorBean;
import flc.ast.bean.MyCropBean;
import flc.ast.bean.MyFilterBean;
import flc.ast.databinding.ActivityPicEditBinding;

import java.util.ArrayList;

import stark.common.basic.utils.RxUtil;

public class PicEditActivity extends BaseAc<ActivityPicEditBinding> {

    /**
     * Source image path, static so the caller can set it before this activity starts; initData
     * reads it and leaves the screen unset when it is empty.
     */
    public static String imgPath;
    /**
     * Current tool mode, static and shared with the callbacks; the values follow the mode list
     * above KindShow, and 0 also marks an entry whose file may be deleted on the final save.
     */
    public static int kind;
    /**
     * Path recorded only when the screen opens in mode 0; SaveImg deletes this file before writing
     * the result, and an empty value skips the delete.
     */
    public String InitialPath;
    /**
     * Committed image that every tool works from and that KindShow snapshots into oldBitmap.
     */
    private Bitmap mBitmap;
    /**
     * Latest colour-adjusted or filtered copy; null means no such edit yet, which lets back and
     * done skip the save prompt.
     */
    private Bitmap editBitmap;
    /**
     * Snapshot of mBitmap taken on each KindShow, restored by cancel, by crop option 0 and by
     * filter option 0.
     */
    private Bitmap oldBitmap;
    /**
     * Tune values in ColorTuneRange units; the constructor and InitAdjust both reset them to 1, 1
     * and 0.
     */
    private float myBrightness;
    private float mySaturation;
    private float myContrast;
    private XjFilterAdapter filterAdapter;
    /**
     * Index of the highlighted filter row, kept so the next click can clear its highlight.
     */
    private int filterPos;
    private CropAdapter cropAdapter;
    /**
     * Index of the highlighted crop row; 0 means no crop, which hides cropView and makes saving
     * restore oldBitmap.
     */
    private int cropPos;
    private XjStickAdapter stickerAdapter;
    private ColorPicker mColorPicker;
    private MyColorAdapter textColorAdapter;
    private MyColorAdapter penColorAdapter;
    /**
     * Highlighted rows in the two colour lists; both start at 2 and stay unchanged when row 0
     * opens the picker.
     */
    private int textPos;
    private int penPos;
    private PenBrush penBrush;
    /**
     * Seek bar progress for the pen size; the shown label doubles it, so 12 reads as 24.
     */
    private int paintWidth = 12;
    /**
     * Prompt shown when leaving with unsaved edits; it is built in initView, so onBackPressed
     * relies on initView having run.
     */
    private Dialog myTipDialog;


    static {
        // Static fields outlive any one instance, so these defaults apply only until a caller
        // writes new values.
        PicEditActivity.imgPath = "";
        PicEditActivity.kind = 0;
    }

    /**
     * Tune defaults match those in InitAdjust, so a freshly built instance and a reset mode start
     * from the same values.
     */
    public PicEditActivity() {
        this.InitialPath = "";
        this.mBitmap = null;
        this.editBitmap = null;
        this.oldBitmap = null;
        this.myBrightness = 1f;
        this.mySaturation = 1f;
        this.myContrast = 0f;
    }

    /**
     * Resets the three tune values, moves each seek bar to the matching progress and rewrites the
     * labels. With brightness 1 the label is 1 * 100 / 2 = 50, saturation also gives 50, and
     * contrast 0 gives 0 * 10 / 36 = 0.
     */
    private void InitAdjust() {
        this.myBrightness = 1f;
        this.mySaturation = 1f;
        this.myContrast = 0f;
        ((ActivityPicEditBinding) this.mDataBinding).sbBrightness.setProgress(this.calSeekBarProgress(((ActivityPicEditBinding) this.mDataBinding).sbBrightness, this.myBrightness, ColorTuneRange.BRIGHTNESS));
        ((ActivityPicEditBinding) this.mDataBinding).sbSaturation.setProgress(this.calSeekBarProgress(((ActivityPicEditBinding) this.mDataBinding).sbSaturation, this.mySaturation, ColorTuneRange.SATURATION));
        ((ActivityPicEditBinding) this.mDataBinding).sbContrast.setProgress(this.calSeekBarProgress(((ActivityPicEditBinding) this.mDataBinding).sbContrast, this.myContrast, ColorTuneRange.CONTRAST));
        // Casting to int truncates, so a value of 1.99 gives 99 rather than 100.
        final int brightnessLabel = (int) (this.myBrightness * 100f / 2f);
        ((ActivityPicEditBinding) this.mDataBinding).tvBrightness.setText(brightnessLabel + this.getString(2131755011));
        final int saturationLabel = (int) (this.mySaturation * 100f / 2f);
        ((ActivityPicEditBinding) this.mDataBinding).tvSaturation.setText(saturationLabel + this.getString(2131755011));
        final int contrastLabel = (int) (this.myContrast * 10f / 36f);
        ((ActivityPicEditBinding) this.mDataBinding).tvContrast.setText(contrastLabel + this.getString(2131755011));
    }

    /**
     * Builds the five crop choices with their aspect ratios and shows them in a 5-column grid. Row
     * 0 starts selected, and the click handler treats it as no crop, so its 2.0 ratio never
     * reaches setCropRatio.
     */
    private void InitCorp() {
        final ArrayList list = new ArrayList();
        list.add(new MyCropBean(this.getString(2131755017), 2131232044, 2131232043, 2.0f, true));
        list.add(new MyCropBean(this.getString(2131755018), 2131232050, 2131232049, -1.0f, false));
        list.add(new MyCropBean(this.getString(2131755019), 2131232048, 2131232047, 1.0f, false));
        // The ratio values work out to 4 / 3 here and 9 / 16 on the next entry.
        list.add(new MyCropBean(this.getString(2131755020), 2131231831, 2131231830, 1.3333334f, false));
        list.add(new MyCropBean(this.getString(2131755021), 2131231387, 2131231386, 0.5625f, false));
        ((ActivityPicEditBinding) this.mDataBinding).rvCrop.setLayoutManager(new GridLayoutManager(this.mContext, 5));
        ((ActivityPicEditBinding) this.mDataBinding).rvCrop.setAdapter(this.cropAdapter = new CropAdapter());
        // The activity itself receives item clicks; onItemClickCallback tells the lists apart by
        // comparing adapter identity.
        this.cropAdapter.setOnItemClickListener(this);
        // The index must agree with the row built with selected true, or the first click would
        // clear the wrong highlight.
        this.cropPos = 0;
        this.cropAdapter.setList(list);
    }

    /**
     * Builds two separate ColorBean lists from the same 11 entries, so text and pen selections are
     * tracked apart. Both start on row 2, which is #000000, and that colour is applied at once.
     * Row 0 is never parsed as a colour; clicking it opens the picker instead.
     */
    private void InitImgColor() {
        final String[] colors = {"", "#FFFFFF", "#000000", "#FF9595", "#FF95DD", "#FD95FF", "#D495FF", "#95A4FF", "#95ECFF", "#95FF9D", "#FFDF95"};
        final ArrayList textColors = new ArrayList();
        // The bound 11 matches the colors array length; a change to the array needs the loop bound
        // changed too.
        for (int i = 0; i < 11; ++i) {
            textColors.add(new ColorBean(colors[i]));
        }
        final ArrayList penColors = new ArrayList();
        for (int i = 0; i < 11; ++i) {
            penColors.add(new ColorBean(colors[i]));
        }
        this.textPos = 2;
        this.penPos = 2;
        ((ColorBean) textColors.get(2)).selected = true;
        ((ColorBean) penColors.get(this.penPos)).selected = true;
        ((ActivityPicEditBinding) this.mDataBinding).rvTextColor.setLayoutManager(new LinearLayoutManager(this.mContext, LinearLayoutManager.HORIZONTAL, false));
        ((ActivityPicEditBinding) this.mDataBinding).rvTextColor.setAdapter(this.textColorAdapter = new MyColorAdapter());
        this.textColorAdapter.setOnItemClickListener(this);
        this.textColorAdapter.setList(textColors);
        ((ActivityPicEditBinding) this.mDataBinding).rvPenColor.setLayoutManager(new LinearLayoutManager(this.mContext, LinearLayoutManager.HORIZONTAL, false));
        ((ActivityPicEditBinding) this.mDataBinding).rvPenColor.setAdapter(this.penColorAdapter = new MyColorAdapter());
        this.penColorAdapter.setOnItemClickListener(this);
        this.penColorAdapter.setList(penColors);
        ((ActivityPicEditBinding) this.mDataBinding).textStickerView.setTextColor(Color.parseColor(((ColorBean) textColors.get(this.textPos)).colorBJ));
        // Runs after setPenData, so it overrides the white colour that setPenData gave the brush.
        this.penBrush.setColor(Color.parseColor(((ColorBean) penColors.get(this.penPos)).colorBJ));
    }

    /**
     * Puts a head entry built from the first Filters value in front of the source list and marks
     * it selected; clicking that row at position 0 restores oldBitmap instead of running a filter.
     */
    private void InitImgFilter() {
        final ArrayList filterList = PicEditDataSource.getFilterList();
        filterList.add(0, new MyFilterBean(this.getString(2131755076), 2131232011, Filters.values()[0].newInstance(), true));
        ((ActivityPicEditBinding) this.mDataBinding).rvFilter.setLayoutManager(new LinearLayoutManager(this.mContext, LinearLayoutManager.HORIZONTAL, false));
        ((ActivityPicEditBinding) this.mDataBinding).rvFilter.setAdapter(this.filterAdapter = new XjFilterAdapter());
        this.filterAdapter.setOnItemClickListener(this);
        // Matches the head entry marked selected just above.
        this.filterPos = 0;
        this.filterAdapter.setList(filterList);
    }

    /**
     * Sticker rows only hold a drawable id; the bitmap is decoded on each click in
     * onItemClickCallback.
     */
    private void InitStickerData() {
        final ArrayList stickerList = PicEditDataSource.getStickerList();
        ((ActivityPicEditBinding) this.mDataBinding).rvSticker.setLayoutManager(new LinearLayoutManager(this.mContext, LinearLayoutManager.HORIZONTAL, false));
        ((ActivityPicEditBinding) this.mDataBinding).rvSticker.setAdapter(this.stickerAdapter = new XjStickAdapter());
        this.stickerAdapter.setOnItemClickListener(this);
        this.stickerAdapter.setList(stickerList);
    }

    // kind: 0 overview, 1 crop, 2 filter, 3 adjust, 4 sticker, 5 text, 6 draw
    private void KindShow(final int kind) {
        // Taken before anything else so that cancel can return to the image as it was when this
        // mode opened.
        this.oldBitmap = this.mBitmap;
        PicEditActivity.kind = kind;
        ((ActivityPicEditBinding) this.mDataBinding).drawingView.clear();
        ((ActivityPicEditBinding) this.mDataBinding).etText.setText("");
        final StickerView stickerView = ((ActivityPicEditBinding) this.mDataBinding).stickerView;
        // The list is cleared directly, so invalidate is needed to redraw the emptied view.
        stickerView.stickers.clear();
        stickerView.invalidate();
        this.InitAdjust();
        // The old row is deselected before the field changes so that it stops showing as selected.
        this.filterAdapter.getItem(this.filterPos).selected = false;
        this.filterAdapter.notifyItemChanged(this.filterPos);
        this.filterPos = 0;
        this.filterAdapter.getItem(0).selected = true;
        this.filterAdapter.notifyItemChanged(this.filterPos);
        this.cropAdapter.getItem(this.cropPos).selected = false;
        this.cropAdapter.notifyItemChanged(this.cropPos);
        this.cropPos = 0;
        this.cropAdapter.getItem(0).selected = true;
        this.cropAdapter.notifyItemChanged(this.cropPos);
        ((ActivityPicEditBinding) this.mDataBinding).drawingView.setVisibility(View.GONE);
        ((ActivityPicEditBinding) this.mDataBinding).cropView.setVisibility(View.GONE);
        ((ActivityPicEditBinding) this.mDataBinding).llCrop.setVisibility(View.GONE);
        ((ActivityPicEditBinding) this.mDataBinding).llFilter.setVisibility(View.GONE);
        ((ActivityPicEditBinding) this.mDataBinding).llAdjust.setVisibility(View.GONE);
        ((ActivityPicEditBinding) this.mDataBinding).llSticker.setVisibility(View.GONE);
        ((ActivityPicEditBinding) this.mDataBinding).llText.setVisibility(View.GONE);
        ((ActivityPicEditBinding) this.mDataBinding).llDraw.setVisibility(View.GONE);
        ((ActivityPicEditBinding) this.mDataBinding).ivCrop.setImageResource(2131230987);
        ((ActivityPicEditBinding) this.mDataBinding).ivFilter.setImageResource(2131230991);
        ((ActivityPicEditBinding) this.mDataBinding).ivAdjust.setImageResource(2131230989);
        ((ActivityPicEditBinding) this.mDataBinding).ivSticker.setImageResource(2131230993);
        ((ActivityPicEditBinding) this.mDataBinding).ivText.setImageResource(2131230995);
        ((ActivityPicEditBinding) this.mDataBinding).ivDraw.setImageResource(2131230983);
        ((ActivityPicEditBinding) this.mDataBinding).ivEditCancel.setVisibility(View.VISIBLE);
        ((ActivityPicEditBinding) this.mDataBinding).ivEditSave.setVisibility(View.VISIBLE);
        ((ActivityPicEditBinding) this.mDataBinding).tvTitle.setText(2131755025);
        switch (PicEditActivity.kind) {
            case 1: {
                ((ActivityPicEditBinding) this.mDataBinding).tvTitle.setText(2131755022);
                ((ActivityPicEditBinding) this.mDataBinding).llCrop.setVisibility(View.VISIBLE);
                ((ActivityPicEditBinding) this.mDataBinding).ivCrop.setImageResource(2131230988);
                break;
            }
            case 2: {
                ((ActivityPicEditBinding) this.mDataBinding).tvTitle.setText(2131755008);
                ((ActivityPicEditBinding) this.mDataBinding).llFilter.setVisibility(View.VISIBLE);
                ((ActivityPicEditBinding) this.mDataBinding).ivFilter.setImageResource(2131230992);
                break;
            }
            case 3: {
                ((ActivityPicEditBinding) this.mDataBinding).tvTitle.setText(2131755030);
                ((ActivityPicEditBinding) this.mDataBinding).llAdjust.setVisibility(View.VISIBLE);
                ((ActivityPicEditBinding) this.mDataBinding).ivAdjust.setImageResource(2131230990);
                break;
            }
            case 4: {
                ((ActivityPicEditBinding) this.mDataBinding).tvTitle.setText(2131755131);
                ((ActivityPicEditBinding) this.mDataBinding).llSticker.setVisibility(View.VISIBLE);
                ((ActivityPicEditBinding) this.mDataBinding).ivSticker.setImageResource(2131230994);
                break;
            }
            case 5: {
                ((ActivityPicEditBinding) this.mDataBinding).tvTitle.setText(2131755132);
                ((ActivityPicEditBinding) this.mDataBinding).llText.setVisibility(View.VISIBLE);
                ((ActivityPicEditBinding) this.mDataBinding).ivText.setImageResource(2131230996);
                break;
            }
            case 6: {
                ((ActivityPicEditBinding) this.mDataBinding).drawingView.setVisibility(View.VISIBLE);
                ((ActivityPicEditBinding) this.mDataBinding).tvTitle.setText(2131755046);
                ((ActivityPicEditBinding) this.mDataBinding).llDraw.setVisibility(View.VISIBLE);
                ((ActivityPicEditBinding) this.mDataBinding).ivDraw.setImageResource(2131230984);
                break;
            }
            // Mode 0 is the plain view, so the cancel and save icons are hidden and SaveKind
            // cannot be reached from the save icon.
            case 0: {
                ((ActivityPicEditBinding) this.mDataBinding).tvTitle.setText(2131755025);
                ((ActivityPicEditBinding) this.mDataBinding).ivEditCancel.setVisibility(View.GONE);
                ((ActivityPicEditBinding) this.mDataBinding).ivEditSave.setVisibility(View.GONE);
                break;
            }
        }
    }

    /**
     * Shows the progress dialog, then runs the crop through RxUtil with a callback that reaches
     * this activity through the static bridges.
     */
    private void SaveCrop() {
        this.showDialog(this.getString(2131755100));
        RxUtil.create(new CropBitmapCallback(this));
    }

    private void SaveDraw() {
        this.showDialog(this.getString(2131755100));
        RxUtil.create(new PicEditSaveCallback(this));
    }

    /**
     * Deletes the file recorded at entry before starting the save, so if the save callback fails,
     * that file is already gone.
     */
    private void SaveImg() {
        if (!this.InitialPath.isEmpty()) {
            FileUtils.delete(this.InitialPath);
        }
        this.showDialog(this.getString(2131755100));
        RxUtil.create(new SavePicEditCallback(this));
    }

    /**
     * Dispatches the save icon by the current mode. Modes 2 and 3 wait 500 ms on a Handler before
     * the runnable runs, passing 0 for filter and 1 for adjust. Mode 0 has no case and does
     * nothing.
     */
    private void SaveKind() {
        switch (PicEditActivity.kind) {
            case 6: {
                this.SaveDraw();
                break;
            }
            case 5: {
                this.SaveText();
                break;
            }
            case 4: {
                this.SaveSticker();
                break;
            }
            case 3: {
                this.showDialog(this.getString(2131755100));
                new Handler().postDelayed(new PicEditPostRunnable(this, 1), 500L);
                break;
            }
            case 2: {
                this.showDialog(this.getString(2131755100));
                new Handler().postDelayed(new PicEditPostRunnable(this, 0), 500L);
                break;
            }
            case 1: {
                // Crop row 0 means no crop, so saving just restores the snapshot with no dialog or
                // background work.
                if (this.cropPos == 0) {
                    ((ActivityPicEditBinding) this.mDataBinding).ivImage.setImageBitmap(this.mBitmap = this.oldBitmap);
                    break;
                }
                this.SaveCrop();
                break;
            }
        }
    }

    /**
     * Hides the sticker help tool before rendering so it is not drawn into the saved image.
     */
    private void SaveSticker() {
        this.showDialog(this.getString(2131755100));
        ((ActivityPicEditBinding) this.mDataBinding).stickerView.setShowHelpToolFlag(false);
        RxUtil.create(new RenderCanvasCallback(this));
    }

    /**
     * Hides the help box before rendering for the same reason as the sticker save.
     */
    private void SaveText() {
        this.showDialog(this.getString(2131755100));
        ((ActivityPicEditBinding) this.mDataBinding).textStickerView.setShowHelpBox(false);
        RxUtil.create(new RenderOverlayCallback(this));
    }

    /**
     * Builds the leave prompt once. The activity handles both buttons through onClickCallback:
     * cancel goes home without saving, and confirm runs SaveImg. The width is 80% of the screen,
     * for example 864 px on a 1080 px screen.
     */
    private void TipDialog() {
        myTipDialog = new Dialog(mContext, 2131820797);
        View tipView = LayoutInflater.from(mContext).inflate(2131492989, null);
        myTipDialog.setContentView(tipView);
        myTipDialog.setCancelable(true);
        Window window = myTipDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics metrics = getResources().getDisplayMetrics();  // 获取屏幕尺寸
        WindowManager.LayoutParams params = window.getAttributes();  // 获取对话框当前的参数值
        params.width = (int) (metrics.widthPixels * 0.8);    // 宽度设置为屏幕宽度的0.8
        window.setAttributes(params);     //设置生效

        TextView cancelTipTv = tipView.findViewById(R.id.tvTipCancel);
        TextView confirmTipTv = tipView.findViewById(R.id.tvTipConfirm);
        TextView tipTitleTv = tipView.findViewById(R.id.tvTipTitle);
        tipTitleTv.setText(2131755084);

        cancelTipTv.setOnClickListener(this);
        confirmTipTv.setOnClickListener(this);
    }

    /**
     * Each bar gets its own listener, tagged 1 to 3; tag 0 is used by the pen size bar in
     * setPenData.
     */
    private void adjustImg() {
        ((ActivityPicEditBinding) this.mDataBinding).sbBrightness.setOnSeekBarChangeListener(new PicEditSeekBarListener(this, 1));
        ((ActivityPicEditBinding) this.mDataBinding).sbSaturation.setOnSeekBarChangeListener(new PicEditSeekBarListener(this, 2));
        ((ActivityPicEditBinding) this.mDataBinding).sbContrast.setOnSeekBarChangeListener(new PicEditSeekBarListener(this, 3));
    }

    // Maps a tune value within the range onto the seek bar's progress scale
    private int calSeekBarProgress(final SeekBar seekBar, final float value, final ColorTuneRange colorTuneRange) {
        // Maps the value's position within the range onto the bar's maximum, truncating the
        // result. For example, with min 0, span 2 and a bar max of 100, a value of 1 gives
        // progress 50.
        return (int) (1.0f * ((value - colorTuneRange.getMin()) * 1.0f / colorTuneRange.getRange()) * seekBar.getMax());
    }

    // Maps seek bar progress back onto the tune range
    private float calSeekBarRealValue(final SeekBar seekBar, final int progress, final ColorTuneRange colorTuneRange) {
        // Inverse of calSeekBarProgress: with the same range, progress 50 of 100 gives 50 / 100 *
        // 2 + 0 = 1.0. Because the forward mapping truncates, a round trip can lose a fraction.
        return (progress * 1.0f / seekBar.getMax() * colorTuneRange.getRange()) + colorTuneRange.getMin();
    }

    /**
     * Applies a colour from the picker to the pen in mode 6 or to the text in mode 5; in any other
     * mode the picked colour is dropped.
     */
    private void onColorPicked(final int color) {
        final int pickedColor = Color.parseColor(ColorUtils.int2ArgbString(color));
        if (kind == 6) {
            this.penBrush.setColor(pickedColor);
        } else if (kind == 5) {
            ((ActivityPicEditBinding) this.mDataBinding).textStickerView.setTextColor(pickedColor);
        }
    }

    /**
     * Shows a progress dialog and runs the filter for the chosen row in the background; row 0
     * never gets here.
     */
    private void setFilter(final int mode) {
        this.showDialog(this.getString(2131755110));
        RxUtil.create(new PicFilterCallback(this, mode));
    }

    private void setPenData() {
        // A fresh brush is created and bound to the drawing view on every call, so colour changes
        // made later must go through this field.
        this.penBrush = PenBrush.defaultBrush();
        ((ActivityPicEditBinding) this.mDataBinding).drawingView.setBrush(this.penBrush);
        // The brush size starts at 20 while the bar starts at paintWidth 12, so the two agree only
        // after the listener reacts to the bar.
        this.penBrush.setSize(20.0f);
        this.penBrush.setColor(Color.parseColor("#FFFFFF"));
        ((ActivityPicEditBinding) this.mDataBinding).sbPenSize.setMax(50);
        ((ActivityPicEditBinding) this.mDataBinding).sbPenSize.setProgress(this.paintWidth);
        ((ActivityPicEditBinding) this.mDataBinding).tvPenSize.setText(((ActivityPicEditBinding) this.mDataBinding).sbPenSize.getProgress() * 2 + this.getString(2131755011));
        ((ActivityPicEditBinding) this.mDataBinding).sbPenSize.setOnSeekBarChangeListener(new PicEditSeekBarListener(this, 0));
    }

    /**
     * Creates the picker once in initView; the two colour lists reuse it when row 0 is clicked.
     */
    private void showColorPicker() {
        (this.mColorPicker = new ColorPicker(this)).setListener(new ColorPickListener(this, 2));
    }

    /**
     * Rebuilds editBitmap from mBitmap using all three tune values, so each change starts from the
     * committed image rather than piling onto the last result. The previous copy is recycled only
     * after the new one is shown, and never when it is mBitmap itself. If adjustBitmap returns
     * null, the view keeps its old image, editBitmap becomes null and the previous copy is not
     * recycled.
     */
    private void updateImageViewBitmap() {
        final Bitmap previous = this.editBitmap;
        this.editBitmap = ColorAdjustUtils.adjustBitmap(this.mBitmap, this.myBrightness, this.mySaturation, this.myContrast);
        if (this.editBitmap != null) {
            ((ActivityPicEditBinding) this.mDataBinding).ivImage.setImageBitmap(this.editBitmap);
            if (previous != null && !previous.isRecycled() && previous != this.mBitmap) {
                previous.recycle();
            }
        }
    }

    /**
     * Static bridges let the app.media callbacks and the delayed runnables reach private state and
     * methods of this activity. The filter bitmap is editBitmap, the latest edited copy.
     */
    public static Bitmap getMainBitmap(PicEditActivity activity) {
        return activity.mBitmap;
    }

    public static void setMainBitmap(PicEditActivity activity, Bitmap bitmap) {
        activity.mBitmap = bitmap;
    }

    public static Bitmap getFilterBitmap(PicEditActivity activity) {
        return activity.editBitmap;
    }

    public static void setFilterBitmap(PicEditActivity activity, Bitmap bitmap) {
        activity.editBitmap = bitmap;
    }

    public static PenBrush getPenBrush(PicEditActivity activity) {
        return activity.penBrush;
    }

    public static int getPenSize(PicEditActivity activity) {
        return activity.paintWidth;
    }

    public static void setPenSize(PicEditActivity activity, int paintWidth) {
        activity.paintWidth = paintWidth;
    }

    public static float getBrightness(PicEditActivity activity) {
        return activity.myBrightness;
    }

    public static void setBrightness(PicEditActivity activity, float myBrightness) {
        activity.myBrightness = myBrightness;
    }

    public static float getSaturation(PicEditActivity activity) {
        return activity.mySaturation;
    }

    public static void setSaturation(PicEditActivity activity, float mySaturation) {
        activity.mySaturation = mySaturation;
    }

    public static float getContrast(PicEditActivity activity) {
        return activity.myContrast;
    }

    public static void setContrast(PicEditActivity activity, float myContrast) {
        activity.myContrast = myContrast;
    }

    /**
     * Lets the seek bar listeners convert progress to a tune value with the private mapping.
     */
    public static float calcTuneValue(PicEditActivity activity, SeekBar seekBar, int progress, ColorTuneRange colorTuneRange) {
        return activity.calSeekBarRealValue(seekBar, progress, colorTuneRange);
    }

    public static void applyColorTune(PicEditActivity activity) {
        activity.updateImageViewBitmap();
    }

    public static void runColorPicked(PicEditActivity activity, int color) {
        activity.onColorPicked(color);
    }

    public static void runKindShow(PicEditActivity activity, int kind) {
        activity.KindShow(kind);
    }

    @Override
    public void initData() {
        // With no path, the method returns before any bitmap, adapter or brush is created.
        if (TextUtils.isEmpty(PicEditActivity.imgPath)) {
            return;
        }
        // Only an entry in mode 0 records the path for deletion when the final save happens.
        if (PicEditActivity.kind == 0) {
            this.InitialPath = PicEditActivity.imgPath;
        }
        // decodeFile may also return null for a path that cannot be decoded; ivImage then shows
        // nothing.
        this.mBitmap = (StringUtils.isSpace(imgPath) ? null : BitmapFactory.decodeFile(imgPath));
        ((ActivityPicEditBinding) this.mDataBinding).ivImage.setDisplayType(zoom.DisplayMode.FIT_TO_SCREEN);
        ((ActivityPicEditBinding) this.mDataBinding).ivImage.setScaleEnabled(false);
        ((ActivityPicEditBinding) this.mDataBinding).ivImage.setImageBitmap(this.mBitmap);
        ((ActivityPicEditBinding) this.mDataBinding).ivImage.post(new PicEditPostRunnable(this, 2));
        this.InitCorp();
        this.InitImgFilter();
        this.InitStickerData();
        this.InitAdjust();
        this.adjustImg();
        // Must come before InitImgColor, which sets the colour on penBrush.
        this.setPenData();
        this.InitImgColor();
        ((ActivityPicEditBinding) this.mDataBinding).etText.addTextChangedListener(new EditTextSyncWatcher(this, 0));
        // Runs last because it dereferences filterAdapter and cropAdapter, which the Init calls
        // above create.
        this.KindShow(PicEditActivity.kind);
    }

    @Override
    public void initView() {
        ((ActivityPicEditBinding) this.mDataBinding).ivEditBack.setOnClickListener(this);
        ((ActivityPicEditBinding) this.mDataBinding).tvDone.setOnClickListener(this);
        ((ActivityPicEditBinding) this.mDataBinding).ivEditCancel.setOnClickListener(this);
        ((ActivityPicEditBinding) this.mDataBinding).ivEditSave.setOnClickListener(this);
        ((ActivityPicEditBinding) this.mDataBinding).ivCrop.setOnClickListener(this);
        ((ActivityPicEditBinding) this.mDataBinding).ivFilter.setOnClickListener(this);
        ((ActivityPicEditBinding) this.mDataBinding).ivAdjust.setOnClickListener(this);
        ((ActivityPicEditBinding) this.mDataBinding).ivSticker.setOnClickListener(this);
        ((ActivityPicEditBinding) this.mDataBinding).ivText.setOnClickListener(this);
        ((ActivityPicEditBinding) this.mDataBinding).ivDraw.setOnClickListener(this);
        // Both the picker and the leave prompt are built here, so the click and back handlers
        // depend on initView having run.
        this.showColorPicker();
        this.TipDialog();
    }
    @Override
    public void onBackPressed() {
        // No adjusted or filtered copy means there is nothing to lose, so the screen goes straight
        // home; otherwise the user is asked first.
        if (this.editBitmap == null) {
            this.startActivity(HomeActivity.class);
            return;
        }
        myTipDialog.show();
    }

    @Override
    public void onClickCallback(final View view) {
        switch (view.getId()) {
            case R.id.ivEditBack: {
                // Same rule as onBackPressed for the on-screen back icon.
                if (this.editBitmap == null) {
                    this.startActivity(HomeActivity.class);
                    break;
                }
                myTipDialog.show();
                break;
            }
            case R.id.ivEditSave: {
                this.SaveKind();
                break;
            }
            case R.id.tvDone: {
                // Refuses to save until a tune or filter edit has produced editBitmap; crop,
                // sticker, text or draw saves alone do not set it here.
                if (this.editBitmap == null) {
                    com.blankj.utilcode.util.ToastUtils.showShort(this.getString(2131755081));
                    break;
                }
                this.SaveImg();
                break;
            }
            // Drops the mode's work by restoring the snapshot, then returns to the plain view,
            // which takes a new snapshot.
            case R.id.ivEditCancel: {
                ((ActivityPicEditBinding) this.mDataBinding).ivImage.setImageBitmap(this.mBitmap = this.oldBitmap);
                this.KindShow(0);
                break;
            }
            case R.id.ivDraw: {
                this.KindShow(6);
                break;
            }
            case R.id.ivAdjust: {
                this.KindShow(3);
                break;
            }
            case R.id.ivSticker: {
                this.KindShow(4);
                break;
            }
            case R.id.ivText: {
                this.KindShow(5);
                break;
            }
            case R.id.ivFilter: {
                this.KindShow(2);
                break;
            }
            case R.id.ivCrop: {
                this.KindShow(1);
                break;
            }
            // Leaving without saving: the dialog is dismissed first so it is not left attached to
            // the finishing screen.
            case R.id.tvTipCancel: {
                myTipDialog.dismiss();
                startActivity(HomeActivity.class);
                break;
            }
            case R.id.tvTipConfirm: {
                myTipDialog.dismiss();
                SaveImg();
                break;
            }
        }
    }

    @Override
    public void onItemClickCallback(@NonNull final BaseQuickAdapter<?, ?> adapter, @NonNull final View view, final int position) {
        // Each list uses the same highlight swap: clear and refresh the old row, store the new
        // index, then mark and refresh the new row. Crop row 0 hides the overlay; any other row
        // fits the overlay to the image's drawn rectangle with that row's ratio.
        if (adapter == this.cropAdapter) {
            ((ActivityPicEditBinding) this.mDataBinding).cropView.setVisibility(View.VISIBLE);
            this.cropAdapter.getItem(this.cropPos).selected = false;
            this.cropAdapter.notifyItemChanged(this.cropPos);
            this.cropAdapter.getItem(this.cropPos = position).selected = true;
            this.cropAdapter.notifyItemChanged(this.cropPos);
            if (this.cropPos == 0) {
                ((ActivityPicEditBinding) this.mDataBinding).cropView.setVisibility(View.GONE);
            } else {
                final ActivityPicEditBinding binding = (ActivityPicEditBinding) this.mDataBinding;
                // getBitmapRect reflects the image as displayed, so the crop box follows the
                // current fit-to-screen scaling.
                binding.cropView.setCropRatio(binding.ivImage.getBitmapRect(), this.cropAdapter.getItem(position).ratio);
            }
        } else if (adapter == this.filterAdapter) {
            this.filterAdapter.getItem(this.filterPos).selected = false;
            this.filterAdapter.notifyItemChanged(this.filterPos);
            this.filterAdapter.getItem(this.filterPos = position).selected = true;
            this.filterAdapter.notifyItemChanged(position);
            // Row 0 is the no-op head entry, so it restores the snapshot instead of starting a
            // filter job.
            if (position == 0) {
                ((ActivityPicEditBinding) this.mDataBinding).ivImage.setImageBitmap(this.mBitmap = this.oldBitmap);
            } else {
                this.setFilter(position);
            }
        } else if (adapter == this.stickerAdapter) {
            // Decodes a new bitmap on every click, so tapping the same sticker twice adds two
            // independent stickers.
            final Bitmap sticker = BitmapFactory.decodeResource(this.getResources(), this.stickerAdapter.getItem(position).stickId);
            ((ActivityPicEditBinding) this.mDataBinding).stickerView.addSticker(sticker);
        } else {
            if (adapter == textColorAdapter) {
                // Row 0 opens the picker and leaves textPos unchanged, so the highlight stays on
                // the last fixed colour even after a picked one is applied.
                if (position != 0) {
                    textColorAdapter.getItem(this.textPos).selected = false;
                    this.textColorAdapter.notifyItemChanged(this.textPos);
                    this.textPos = position;
                    this.textColorAdapter.getItem(position).selected = true;
                    this.textColorAdapter.notifyItemChanged(position);
                    ((ActivityPicEditBinding) this.mDataBinding).textStickerView.setTextColor(Color.parseColor(this.textColorAdapter.getItem(position).colorBJ));
                } else {
                    this.mColorPicker.show();
                }
            } else if (adapter == this.penColorAdapter) {
                // Same rule for the pen list; a picked colour reaches penBrush through
                // onColorPicked only while the mode is 6.
                if (position != 0) {
                    this.penColorAdapter.getItem(this.penPos).selected = false;
                    this.penColorAdapter.notifyItemChanged(this.penPos);
                    this.penPos = position;
                    this.penColorAdapter.getItem(position).selected = true;
                    this.penColorAdapter.notifyItemChanged(position);
                    this.penBrush.setColor(Color.parseColor(this.penColorAdapter.getItem(position).colorBJ));
                } else {
                    this.mColorPicker.show();
                }
            }
        }
    }

    @Override
    public int onCreate() {
        // Supplies the layout resource id for this screen to the base class through this override.
        return 2131492934;
    }
}
