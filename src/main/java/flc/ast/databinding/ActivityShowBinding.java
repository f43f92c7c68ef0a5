/*
 * Holds direct references to two image views and two text views of a layout, fixed once at
 * construction.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityShowBinding extends ViewDataBinding {
  public final ImageView firstImage;
  public final ImageView secondImage;
  public final TextView firstText;
  public final TextView secondText;
  /**
   * The trailing 0 tells ViewDataBinding there are no observable local fields to track, and the
   * component is cast to Object to match that constructor.
   */
  public ActivityShowBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView firstImage, ImageView secondImage, TextView firstText, TextView secondText) {
    super((Object) _bindingComponent, _root, 0);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstText = firstText;
    this.secondText = secondText;
  }
}
