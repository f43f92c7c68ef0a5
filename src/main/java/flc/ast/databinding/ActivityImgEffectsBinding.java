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
  public final ImageView a;
  public final ImageView b;
  public final ImageView c;
  public final ImageView d;
  public final StkRecycleView e;
  public ActivityImgEffectsBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView a, ImageView b, ImageView c, ImageView d, StkRecycleView e) {
    super((Object) _bindingComponent, _root, 0);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
  }
}
