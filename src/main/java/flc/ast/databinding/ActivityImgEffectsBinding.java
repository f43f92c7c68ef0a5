/*
 * An abstract binding for four ImageViews and one StkRecycleView. Because it does not implement
 * ViewDataBinding's binding methods, it can be created only through a subclass that supplies them.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds the 5 views as public final fields. They are set once in the constructor.
 */
public abstract class ActivityImgEffectsBinding extends ViewDataBinding {
  public final ImageView ivBack;
  public final ImageView btnOk;
  public final ImageView ivImg;
  public final ImageView btnSave;
  public final StkRecycleView rvEffects;
  /**
   * The four ImageView arguments are positional. Swapping two of them compiles but exchanges their
   * fields.
   */
  public ActivityImgEffectsBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView ivBack, ImageView btnOk, ImageView ivImg, ImageView btnSave, StkRecycleView rvEffects) {
    super((Object) _bindingComponent, _root, 0);
    this.ivBack = ivBack;
    this.btnOk = btnOk;
    this.ivImg = ivImg;
    this.btnSave = btnSave;
    this.rvEffects = rvEffects;
  }
}
