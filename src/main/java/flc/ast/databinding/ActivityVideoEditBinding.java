/*
 * An abstract binding that exposes two ScrollClipVideoTrackViews, a MyFullScreen video view,
 * sticker and text-sticker views, seven LinearLayouts, five StkRecycleViews, an EditText, and
 * ImageView and TextView controls. It carries no binding logic. A subclass supplies
 * ViewDataBinding's methods and hands every view to the constructor once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;
import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.TextStickerView;

import flc.ast.utils.MyFullScreen;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds the 27 views as public final fields. They are set once in the constructor.
 */
public abstract class ActivityVideoEditBinding extends ViewDataBinding {
  /**
   * clipTrackView and previewTrackView share a type, so only their position in the constructor
   * keeps them apart.
   */
  public final ScrollClipVideoTrackView clipTrackView;
  public final ScrollClipVideoTrackView previewTrackView;
  public final EditText etText;
  public final ImageView ivBack;
  /**
   * Declared as an ImageView.
   */
  public final ImageView flPlay;
  public final StickerView stickerView;
  public final ImageView dhSave;
  public final ImageView eSave;
  public final LinearLayout llClip;
  public final LinearLayout llPreview;
  public final LinearLayout llFilter;
  public final LinearLayout llSpeed;
  public final LinearLayout llSticker;
  public final LinearLayout llText;
  public final LinearLayout llReverse;
  public final RelativeLayout coverContainer;
  public final StkRecycleView rvTextColor;
  public final StkRecycleView rvFilter;
  public final StkRecycleView rvKind;
  public final StkRecycleView rvSpeed;
  public final StkRecycleView rvSticker;
  public final TextView fZx;
  public final TextView fDd;
  public final TextView tvCurrentTime;
  public final TextView tvTotalTime;
  /**
   * A TextStickerView rather than a TextView, so TextView calls such as setText are not available
   * through this field.
   */
  public final TextStickerView tvText;
  /**
   * MyFullScreen's onMeasure takes its width and height from the parent's measure specs and
   * ignores the video's size. The view therefore fills whatever space the parent offers, and a
   * video with a different aspect ratio is stretched.
   */
  public final MyFullScreen videoView;
  /**
   * Twenty-seven positional arguments, including seven LinearLayouts in a row, five
   * StkRecycleViews and four TextViews. A swap within a run compiles and silently puts a view in
   * the wrong field. No argument is checked for null.
   */
  public ActivityVideoEditBinding(DataBindingComponent _bindingComponent, View _root,
      ScrollClipVideoTrackView clipTrackView, ScrollClipVideoTrackView previewTrackView, EditText etText, ImageView ivBack, ImageView flPlay,
      StickerView stickerView, ImageView dhSave, ImageView eSave, LinearLayout llClip, LinearLayout llPreview, LinearLayout llFilter, LinearLayout llSpeed,
      LinearLayout llSticker, LinearLayout llText, LinearLayout llReverse, RelativeLayout coverContainer, StkRecycleView rvTextColor, StkRecycleView rvFilter,
      StkRecycleView rvKind, StkRecycleView rvSpeed, StkRecycleView rvSticker, TextView fZx, TextView fDd, TextView tvCurrentTime, TextView tvTotalTime,
      TextStickerView tvText, MyFullScreen videoView) {
    // Zero observable local fields, so the base class watches no data for this binding.
    super((Object) _bindingComponent, _root, 0);
    this.clipTrackView = clipTrackView;
    this.previewTrackView = previewTrackView;
    this.etText = etText;
    this.ivBack = ivBack;
    this.flPlay = flPlay;
    this.stickerView = stickerView;
    this.dhSave = dhSave;
    this.eSave = eSave;
    this.llClip = llClip;
    this.llPreview = llPreview;
    this.llFilter = llFilter;
    this.llSpeed = llSpeed;
    this.llSticker = llSticker;
    this.llText = llText;
    this.llReverse = llReverse;
    this.coverContainer = coverContainer;
    this.rvTextColor = rvTextColor;
    this.rvFilter = rvFilter;
    this.rvKind = rvKind;
    this.rvSpeed = rvSpeed;
    this.rvSticker = rvSticker;
    this.fZx = fZx;
    this.fDd = fDd;
    this.tvCurrentTime = tvCurrentTime;
    this.tvTotalTime = tvTotalTime;
    this.tvText = tvText;
    this.videoView = videoView;
  }
}
