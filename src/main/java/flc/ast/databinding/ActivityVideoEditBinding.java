package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;
import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.TextStickerView;

import flc.ast.utils.MyFullScreen;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds the 27 views as public final fields. They are set once in the constructor.
 */
public abstract class ActivityVideoEditBinding extends ViewDataBinding {
  public final ScrollClipVideoTrackView a;
  public final ScrollClipVideoTrackView b;
  public final EditText c;
  public final ImageView d;
  public final ImageView e;
  public final StickerView f;
  public final ImageView g;
  public final ImageView h;
  public final LinearLayout i;
  public final LinearLayout j;
  public final LinearLayout k;
  public final LinearLayout l;
  public final LinearLayout m;
  public final LinearLayout n;
  public final LinearLayout o;
  public final RelativeLayout p;
  public final StkRecycleView q;
  public final StkRecycleView r;
  public final StkRecycleView s;
  public final StkRecycleView t;
  public final StkRecycleView u;
  public final TextView v;
  public final TextView w;
  public final TextView x;
  public final TextView y;
  public final TextStickerView z;
  public final MyFullScreen A;
  public ActivityVideoEditBinding(DataBindingComponent _bindingComponent, View _root,
      ScrollClipVideoTrackView a, ScrollClipVideoTrackView b, EditText c, ImageView d, ImageView e,
      StickerView f, ImageView g, ImageView h, LinearLayout i, LinearLayout j, LinearLayout k, LinearLayout l,
      LinearLayout m, LinearLayout n, LinearLayout o, RelativeLayout p, StkRecycleView q, StkRecycleView r,
      StkRecycleView s, StkRecycleView t, StkRecycleView u, TextView v, TextView w, TextView x, TextView y,
      TextStickerView z, MyFullScreen A) {
    super((Object) _bindingComponent, _root, 0);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
    this.n = n;
    this.o = o;
    this.p = p;
    this.q = q;
    this.r = r;
    this.s = s;
    this.t = t;
    this.u = u;
    this.v = v;
    this.w = w;
    this.x = x;
    this.y = y;
    this.z = z;
    this.A = A;
  }
}
