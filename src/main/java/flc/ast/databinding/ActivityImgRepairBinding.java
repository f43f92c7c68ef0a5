/*
 * An abstract binding that exposes four ImageViews and a LinearLayout. A subclass must supply the
 * binding methods that ViewDataBinding requires.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the 5 views as public final fields. They are set once in the constructor.
 */
public abstract class ActivityImgRepairBinding extends ViewDataBinding {
  public final ImageView ivBack;
  public final ImageView btnSave;
  public final ImageView ivImg;
  public final ImageView ivResume;
  public final LinearLayout btnRepair;
  /**
   * ivBack, btnSave, ivImg and ivResume all take ImageView, so only the argument order keeps each
   * one in its own field.
   */
  public ActivityImgRepairBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView ivBack, ImageView btnSave, ImageView ivImg, ImageView ivResume, LinearLayout btnRepair) {
    super((Object) _bindingComponent, _root, 0);
    this.ivBack = ivBack;
    this.btnSave = btnSave;
    this.ivImg = ivImg;
    this.ivResume = ivResume;
    this.btnRepair = btnRepair;
  }
}
