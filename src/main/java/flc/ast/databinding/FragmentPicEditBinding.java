/*
 * An abstract binding that exposes a StkEvent1Container, a StkEvent5Container, one ImageView, six
 * LinearLayouts and a StkRecycleView. A subclass must supply ViewDataBinding's binding methods
 * before any instance exists.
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
public abstract class FragmentPicEditBinding extends ViewDataBinding {
  public final StkEvent1Container btnStart;
  public final StkEvent5Container frameLayout;
  public final ImageView chuangyi;
  /**
   * Although named with an iv prefix, ivEditFx, ivEditTie, ivEditWz, ivMore and ivMoreFx are
   * LinearLayouts.
   */
  public final LinearLayout ivEditFx;
  public final LinearLayout ivEditTie;
  public final LinearLayout ivEditWz;
  public final LinearLayout ivMore;
  public final LinearLayout ivMoreFx;
  public final LinearLayout tvNoImgData;
  public final StkRecycleView rvImg;
  /**
   * Six LinearLayout arguments come in a row, so swapping two still compiles but exchanges their
   * fields. No argument is checked for null.
   */
  public FragmentPicEditBinding(DataBindingComponent _bindingComponent, View _root,
      StkEvent1Container btnStart, StkEvent5Container frameLayout, ImageView chuangyi, LinearLayout ivEditFx,
      LinearLayout ivEditTie, LinearLayout ivEditWz, LinearLayout ivMore, LinearLayout ivMoreFx,
      LinearLayout tvNoImgData, StkRecycleView rvImg) {
    // Zero observable local fields for the base class.
    super((Object) _bindingComponent, _root, 0);
    this.btnStart = btnStart;
    this.frameLayout = frameLayout;
    this.chuangyi = chuangyi;
    this.ivEditFx = ivEditFx;
    this.ivEditTie = ivEditTie;
    this.ivEditWz = ivEditWz;
    this.ivMore = ivMore;
    this.ivMoreFx = ivMoreFx;
    this.tvNoImgData = tvNoImgData;
    this.rvImg = rvImg;
  }
}
