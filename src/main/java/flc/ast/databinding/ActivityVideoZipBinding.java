/*
 * An abstract binding for one layout's views: four llCpb groups, each with two TextViews, five
 * llFormat groups, each with one TextView, the llNoVideo and llSelVideo layouts, a MyFullScreen
 * video view, two ImageViews and tvZipNow. It carries no binding logic. A subclass supplies
 * ViewDataBinding's methods and the views arrive once through the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.utils.MyFullScreen;

/**
 * Holds the 28 views as public final fields. They are set once in the constructor.
 */
public abstract class ActivityVideoZipBinding extends ViewDataBinding {
  public final ImageView ivBack;
  public final ImageView ivPlayStart;
  /**
   * Each llCpb layout has a tvCpb and a tvCpbDes TextView with the same number. Nothing here links
   * them, so code that changes one group's state must update each view itself.
   */
  public final LinearLayout llCpb8;
  public final LinearLayout llCpb6;
  public final LinearLayout llCpb5;
  public final LinearLayout llCpb4;
  /**
   * The five llFormat layouts pair with the five tvFormat TextViews by suffix only, and the
   * binding does not tie them together.
   */
  public final LinearLayout llFormatAg;
  public final LinearLayout llFormatMp4;
  public final LinearLayout llFormatMov;
  public final LinearLayout llFormatMkv;
  public final LinearLayout llFormatAvi;
  /**
   * llNoVideo and llSelVideo are separate fields, and switching between them is left to the
   * caller.
   */
  public final LinearLayout llNoVideo;
  public final LinearLayout llSelVideo;
  public final TextView tvZipNow;
  public final TextView tvCpb8;
  public final TextView tvCpb8Des;
  public final TextView tvCpb6;
  public final TextView tvCpb6Des;
  public final TextView tvCpb5;
  public final TextView tvCpb5Des;
  public final TextView tvCpb4;
  public final TextView tvCpb4Des;
  public final TextView tvFormatAg;
  public final TextView tvFormatMp4;
  public final TextView tvFormatMov;
  public final TextView tvFormatMkv;
  public final TextView tvFormatAvi;
  /**
   * MyFullScreen measures to the parent's specs and not to the video, so it fills the space it is
   * given.
   */
  public final MyFullScreen videoView;
  /**
   * Twenty-eight positional arguments: two ImageViews, eleven LinearLayouts, fourteen TextViews
   * and the video view. Inside the long LinearLayout and TextView runs, a swapped pair compiles
   * and quietly mislabels a view.
   */
  public ActivityVideoZipBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView ivBack, ImageView ivPlayStart, LinearLayout llCpb8, LinearLayout llCpb6, LinearLayout llCpb5, LinearLayout llCpb4,
      LinearLayout llFormatAg, LinearLayout llFormatMp4, LinearLayout llFormatMov, LinearLayout llFormatMkv, LinearLayout llFormatAvi, LinearLayout llNoVideo,
      LinearLayout llSelVideo, TextView tvZipNow, TextView tvCpb8, TextView tvCpb8Des, TextView tvCpb6, TextView tvCpb6Des, TextView tvCpb5, TextView tvCpb5Des,
      TextView tvCpb4, TextView tvCpb4Des, TextView tvFormatAg, TextView tvFormatMp4, TextView tvFormatMov, TextView tvFormatMkv, TextView tvFormatAvi, MyFullScreen videoView) {
    super((Object) _bindingComponent, _root, 0);
    this.ivBack = ivBack;
    this.ivPlayStart = ivPlayStart;
    this.llCpb8 = llCpb8;
    this.llCpb6 = llCpb6;
    this.llCpb5 = llCpb5;
    this.llCpb4 = llCpb4;
    this.llFormatAg = llFormatAg;
    this.llFormatMp4 = llFormatMp4;
    this.llFormatMov = llFormatMov;
    this.llFormatMkv = llFormatMkv;
    this.llFormatAvi = llFormatAvi;
    this.llNoVideo = llNoVideo;
    this.llSelVideo = llSelVideo;
    this.tvZipNow = tvZipNow;
    this.tvCpb8 = tvCpb8;
    this.tvCpb8Des = tvCpb8Des;
    this.tvCpb6 = tvCpb6;
    this.tvCpb6Des = tvCpb6Des;
    this.tvCpb5 = tvCpb5;
    this.tvCpb5Des = tvCpb5Des;
    this.tvCpb4 = tvCpb4;
    this.tvCpb4Des = tvCpb4Des;
    this.tvFormatAg = tvFormatAg;
    this.tvFormatMp4 = tvFormatMp4;
    this.tvFormatMov = tvFormatMov;
    this.tvFormatMkv = tvFormatMkv;
    this.tvFormatAvi = tvFormatAvi;
    this.videoView = videoView;
  }
}
