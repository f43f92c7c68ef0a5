/*
 * An abstract binding that exposes a StkEvent1Container, a StkEvent5Container, one ImageView, six
 * LinearLayouts and a StkRecycleView. A subclass must supply ViewDataBinding's binding methods
 * before it can be created.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds the 10 views as public final fields. They are set once in the constructor.
 */
public abstract class FragmentVideoEditBinding extends ViewDataBinding {
  public final StkEvent1Container btnVideoEdit;
  public final StkEvent5Container frameLayout;
  public final ImageView ivEditDong;
  /**
   * ivEditRz, ivEditRz6, ivEditYy, ivMoreVideo and ivMoreVideoEdit are LinearLayouts despite their
   * iv prefix.
   */
  public final LinearLayout ivEditRz;
  public final LinearLayout ivEditRz6;
  public final LinearLayout ivEditYy;
  public final LinearLayout ivMoreVideo;
  public final LinearLayout ivMoreVideoEdit;
  public final LinearLayout tvNoImgData;
  public final StkRecycleView rvVideoEdit;
  /**
   * Six LinearLayout arguments come in a row, so the caller's order must match this list exactly.
   * A swap compiles and silently wires the wrong layout.
   */
  public FragmentVideoEditBinding(DataBindingComponent _bindingComponent, View _root,
      StkEvent1Container btnVideoEdit, StkEvent5Container frameLayout, ImageView ivEditDong,
      LinearLayout ivEditRz, LinearLayout ivEditRz6, LinearLayout ivEditYy, LinearLayout ivMoreVideo,
      LinearLayout ivMoreVideoEdit, LinearLayout tvNoImgData, StkRecycleView rvVideoEdit) {
    // Zero observable local fields, so no field change reaches this binding.
    super((Object) _bindingComponent, _root, 0);
    this.btnVideoEdit = btnVideoEdit;
    this.frameLayout = frameLayout;
    this.ivEditDong = ivEditDong;
    this.ivEditRz = ivEditRz;
    this.ivEditRz6 = ivEditRz6;
    this.ivEditYy = ivEditYy;
    this.ivMoreVideo = ivMoreVideo;
    this.ivMoreVideoEdit = ivMoreVideoEdit;
    this.tvNoImgData = tvNoImgData;
    this.rvVideoEdit = rvVideoEdit;
  }
}
