package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.utils.MyFullScreen;

/**
 * Holds the 28 views as public final fields. They are set once in the constructor.
 */
public abstract class ActivityVideoZipBinding extends ViewDataBinding {
  public final ImageView a;
  public final ImageView b;
  public final LinearLayout c;
  public final LinearLayout d;
  public final LinearLayout e;
  public final LinearLayout f;
  public final LinearLayout g;
  public final LinearLayout h;
  public final LinearLayout i;
  public final LinearLayout j;
  public final LinearLayout k;
  public final LinearLayout l;
  public final LinearLayout m;
  public final TextView n;
  public final TextView o;
  public final TextView p;
  public final TextView q;
  public final TextView r;
  public final TextView s;
  public final TextView t;
  public final TextView u;
  public final TextView v;
  public final TextView w;
  public final TextView x;
  public final TextView y;
  public final TextView z;
  public final TextView A;
  public final MyFullScreen B;
  public ActivityVideoZipBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView a, ImageView b, LinearLayout c, LinearLayout d, LinearLayout e, LinearLayout f,
      LinearLayout g, LinearLayout h, LinearLayout i, LinearLayout j, LinearLayout k, LinearLayout l,
      LinearLayout m, TextView n, TextView o, TextView p, TextView q, TextView r, TextView s, TextView t,
      TextView u, TextView v, TextView w, TextView x, TextView y, TextView z, TextView A, MyFullScreen B) {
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
    this.B = B;
  }
}
