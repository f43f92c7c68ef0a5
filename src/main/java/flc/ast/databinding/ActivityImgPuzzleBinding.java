/*
 * An abstract binding that exposes a PuzzleView, a StkRecycleView, two ImageViews and a
 * LinearLayout. A subclass must supply ViewDataBinding's binding methods before any instance can
 * exist.
 */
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
  public final LinearLayout puzzleContainer;
  public final ImageView ivBack;
  public final ImageView btnSave;
  public final PuzzleView puzzleView;
  public final StkRecycleView rvPuzzle;
  public ActivityImgPuzzleBinding(DataBindingComponent _bindingComponent, View _root,
      LinearLayout puzzleContainer, ImageView ivBack, ImageView btnSave, PuzzleView puzzleView, StkRecycleView rvPuzzle) {
    // The 0 passed on is the count of observable local fields, so the base class watches nothing
    // for this binding.
    super((Object) _bindingComponent, _root, 0);
    this.puzzleContainer = puzzleContainer;
    this.ivBack = ivBack;
    this.btnSave = btnSave;
    this.puzzleView = puzzleView;
    this.rvPuzzle = rvPuzzle;
  }
}
