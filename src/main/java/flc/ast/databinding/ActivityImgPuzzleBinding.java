package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stark.jigsaw.puzzle.PuzzleView;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds the 5 views as public final fields. They are set once in the constructor.
 */
public abstract class ActivityImgPuzzleBinding extends ViewDataBinding {
  public final LinearLayout a;
  public final ImageView b;
  public final ImageView c;
  public final PuzzleView d;
  public final StkRecycleView e;
  public ActivityImgPuzzleBinding(DataBindingComponent _bindingComponent, View _root,
      LinearLayout a, ImageView b, ImageView c, PuzzleView d, StkRecycleView e) {
    super((Object) _bindingComponent, _root, 0);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
  }
}
