/*
 * An abstract binding that exposes a MyFullScreen video view, three ImageViews, a StkRecycleView
 * and three TextViews. A subclass must supply ViewDataBinding's binding methods before any
 * instance exists.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.utils.MyFullScreen;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds the 8 views as public final fields. They are set once in the constructor.
 */
public abstract class ActivityVideoSplitBinding extends ViewDataBinding {
  /**
   * MyFullScreen sizes itself to the parent's measure specs and ignores the video's aspect ratio.
   */
  public final MyFullScreen videoView;
  public final ImageView ivVideoSplitPlay;
  public final ImageView ivVideoSplitBack;
  /**
   * Declared as an ImageView.
   */
  public final ImageView tvVideoSplitSave;
  public final StkRecycleView rvVideoSplitList;
  public final TextView tvVideoSplitStart;
  public final TextView tvVideoSplitTime;
  public final TextView tvVideoSplitTotalTime;
  /**
   * The last three arguments are all TextViews, and three ImageViews come in a row earlier. Their
   * order must match the fields exactly, because a swap compiles.
   */
  public ActivityVideoSplitBinding(DataBindingComponent _bindingComponent, View _root,
      MyFullScreen videoView, ImageView ivVideoSplitPlay, ImageView ivVideoSplitBack,
      ImageView tvVideoSplitSave, StkRecycleView rvVideoSplitList, TextView tvVideoSplitStart,
      TextView tvVideoSplitTime, TextView tvVideoSplitTotalTime) {
    super((Object) _bindingComponent, _root, 0);
    this.videoView = videoView;
    this.ivVideoSplitPlay = ivVideoSplitPlay;
    this.ivVideoSplitBack = ivVideoSplitBack;
    this.tvVideoSplitSave = tvVideoSplitSave;
    this.rvVideoSplitList = rvVideoSplitList;
    this.tvVideoSplitStart = tvVideoSplitStart;
    this.tvVideoSplitTime = tvVideoSplitTime;
    this.tvVideoSplitTotalTime = tvVideoSplitTotalTime;
  }
}
