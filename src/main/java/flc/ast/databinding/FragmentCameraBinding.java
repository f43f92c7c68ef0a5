/*
 * An abstract binding that exposes a StkEvent1Container, a StkEvent5Container, three ImageViews,
 * four LinearLayouts and a StkRecycleView. A subclass must supply ViewDataBinding's binding
 * methods before it can be created.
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
public abstract class FragmentCameraBinding extends ViewDataBinding {
  public final StkEvent1Container btnStart;
  public final StkEvent5Container frameLayout;
  /**
   * Declared as a LinearLayout, not an ImageView.
   */
  public final LinearLayout ivCamera;
  public final ImageView ivMore;
  public final ImageView ivQuit;
  public final ImageView ivVideo;
  public final LinearLayout tvBeauty2;
  public final LinearLayout tvBeauty3;
  /**
   * A LinearLayout.
   */
  public final LinearLayout tvNoImgData;
  public final StkRecycleView rvImgRecord;
  /**
   * ivMore, ivQuit and ivVideo share a type, as do the four LinearLayouts. Only the argument order
   * keeps each view in its own field.
   */
  public FragmentCameraBinding(DataBindingComponent _bindingComponent, View _root,
      StkEvent1Container btnStart, StkEvent5Container frameLayout, LinearLayout ivCamera, ImageView ivMore,
      ImageView ivQuit, ImageView ivVideo, LinearLayout tvBeauty2, LinearLayout tvBeauty3,
      LinearLayout tvNoImgData, StkRecycleView rvImgRecord) {
    // Zero observable local fields, so nothing is watched.
    super((Object) _bindingComponent, _root, 0);
    this.btnStart = btnStart;
    this.frameLayout = frameLayout;
    this.ivCamera = ivCamera;
    this.ivMore = ivMore;
    this.ivQuit = ivQuit;
    this.ivVideo = ivVideo;
    this.tvBeauty2 = tvBeauty2;
    this.tvBeauty3 = tvBeauty3;
    this.tvNoImgData = tvNoImgData;
    this.rvImgRecord = rvImgRecord;
  }
}
