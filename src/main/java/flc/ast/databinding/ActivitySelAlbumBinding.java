/*
 * An abstract binding that exposes two ImageViews, a LinearLayout, two StkRecycleViews and two
 * TextViews. A subclass must supply ViewDataBinding's binding methods before it can be created.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds the 7 views as public final fields. They are set once in the constructor.
 */
public abstract class ActivitySelAlbumBinding extends ViewDataBinding {
  public final ImageView ivSelAlbumBack;
  public final ImageView ivSelAlbumCheck;
  public final LinearLayout llSelAlbumMore;
  /**
   * rvSelAlbumList and rvSelAlbumSelected are separate lists, and each needs its own adapter and
   * layout manager.
   */
  public final StkRecycleView rvSelAlbumList;
  public final StkRecycleView rvSelAlbumSelected;
  public final TextView tvSelAlbumNum;
  public final TextView tvSelAlbumTitle;
  /**
   * rvSelAlbumList and rvSelAlbumSelected share a type, as do tvSelAlbumNum and tvSelAlbumTitle.
   * Passing either pair in swapped order compiles but exchanges the two fields.
   */
  public ActivitySelAlbumBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView ivSelAlbumBack, ImageView ivSelAlbumCheck, LinearLayout llSelAlbumMore,
      StkRecycleView rvSelAlbumList, StkRecycleView rvSelAlbumSelected, TextView tvSelAlbumNum,
      TextView tvSelAlbumTitle) {
    super((Object) _bindingComponent, _root, 0);
    this.ivSelAlbumBack = ivSelAlbumBack;
    this.ivSelAlbumCheck = ivSelAlbumCheck;
    this.llSelAlbumMore = llSelAlbumMore;
    this.rvSelAlbumList = rvSelAlbumList;
    this.rvSelAlbumSelected = rvSelAlbumSelected;
    this.tvSelAlbumNum = tvSelAlbumNum;
    this.tvSelAlbumTitle = tvSelAlbumTitle;
  }
}
