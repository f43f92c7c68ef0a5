/*
 * An abstract binding that exposes one layout's views: the image, crop, drawing, text-sticker and
 * sticker views, the LinearLayouts llAdjust to llText, five lists, four seek bars with their
 * labels, and the edit buttons. It holds no binding logic of its own. A subclass supplies
 * ViewDataBinding's methods and passes each view to the constructor once, and callers then reach
 * the views through the fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.TextStickerView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;
import com.vilyever.drawingview.DrawingView;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds the 36 views as public final fields. They are set once in the constructor.
 */
public abstract class ActivityPicEditBinding extends ViewDataBinding {
  public final CropImageView cropView;
  public final EditText etText;
  public final ImageView ivAdjust;
  public final ImageView ivCrop;
  /**
   * An ImageViewTouch rather than a plain ImageView, so code that needs its own methods must use
   * this field's declared type.
   */
  public final ImageViewTouch ivImage;
  public final ImageView ivDraw;
  public final ImageView ivEditBack;
  public final ImageView ivEditCancel;
  public final ImageView ivEditSave;
  public final ImageView ivFilter;
  public final ImageView ivSticker;
  public final ImageView ivText;
  /**
   * Declared as an ImageView, so only ImageView methods are reachable through it.
   */
  public final ImageView tvDone;
  /**
   * This is the StickerView. The separate TextStickerView is held in textStickerView, and the two
   * must not be confused.
   */
  public final StickerView stickerView;
  public final LinearLayout llAdjust;
  public final LinearLayout llCrop;
  public final LinearLayout llDraw;
  public final LinearLayout llFilter;
  public final LinearLayout llSticker;
  public final LinearLayout llText;
  public final DrawingView drawingView;
  public final StkRecycleView rvCrop;
  public final StkRecycleView rvFilter;
  /**
   * Each of the four SeekBars has a TextView with the same suffix. Nothing here links them, so the
   * caller must keep a label in step with its bar.
   */
  public final SeekBar sbBrightness;
  public final SeekBar sbContrast;
  public final SeekBar sbPenSize;
  public final SeekBar sbSaturation;
  public final StkRecycleView rvPenColor;
  public final StkRecycleView rvSticker;
  public final StkRecycleView rvTextColor;
  public final TextView tvBrightness;
  public final TextView tvContrast;
  public final TextView tvPenSize;
  public final TextView tvSaturation;
  public final TextView tvTitle;
  public final TextStickerView textStickerView;
  /**
   * Thirty-six positional arguments, with runs of one type: ten ImageViews, six LinearLayouts,
   * five StkRecycleViews, four SeekBars and five TextViews. A swap inside a run compiles silently
   * and mislabels views. No argument is checked, so a null stays in its field.
   */
  public ActivityPicEditBinding(DataBindingComponent _bindingComponent, View _root,
      CropImageView cropView, EditText etText, ImageView ivAdjust, ImageView ivCrop, ImageViewTouch ivImage,
      ImageView ivDraw, ImageView ivEditBack, ImageView ivEditCancel, ImageView ivEditSave,
      ImageView ivFilter, ImageView ivSticker, ImageView ivText, ImageView tvDone, StickerView stickerView,
      LinearLayout llAdjust, LinearLayout llCrop, LinearLayout llDraw, LinearLayout llFilter,
      LinearLayout llSticker, LinearLayout llText, DrawingView drawingView, StkRecycleView rvCrop,
      StkRecycleView rvFilter, SeekBar sbBrightness, SeekBar sbContrast, SeekBar sbPenSize,
      SeekBar sbSaturation, StkRecycleView rvPenColor, StkRecycleView rvSticker, StkRecycleView rvTextColor,
      TextView tvBrightness, TextView tvContrast, TextView tvPenSize, TextView tvSaturation, TextView tvTitle,
      TextStickerView textStickerView) {
    // Zero observable local fields, so no field change will ever reach this binding.
    super((Object) _bindingComponent, _root, 0);
    this.cropView = cropView;
    this.etText = etText;
    this.ivAdjust = ivAdjust;
    this.ivCrop = ivCrop;
    this.ivImage = ivImage;
    this.ivDraw = ivDraw;
    this.ivEditBack = ivEditBack;
    this.ivEditCancel = ivEditCancel;
    this.ivEditSave = ivEditSave;
    this.ivFilter = ivFilter;
    this.ivSticker = ivSticker;
    this.ivText = ivText;
    this.tvDone = tvDone;
    this.stickerView = stickerView;
    this.llAdjust = llAdjust;
    this.llCrop = llCrop;
    this.llDraw = llDraw;
    this.llFilter = llFilter;
    this.llSticker = llSticker;
    this.llText = llText;
    this.drawingView = drawingView;
    this.rvCrop = rvCrop;
    this.rvFilter = rvFilter;
    this.sbBrightness = sbBrightness;
    this.sbContrast = sbContrast;
    this.sbPenSize = sbPenSize;
    this.sbSaturation = sbSaturation;
    this.rvPenColor = rvPenColor;
    this.rvSticker = rvSticker;
    this.rvTextColor = rvTextColor;
    this.tvBrightness = tvBrightness;
    this.tvContrast = tvContrast;
    this.tvPenSize = tvPenSize;
    this.tvSaturation = tvSaturation;
    this.tvTitle = tvTitle;
    this.textStickerView = textStickerView;
  }
}
