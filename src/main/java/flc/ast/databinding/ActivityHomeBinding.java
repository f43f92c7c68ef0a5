/*
 * Exposes the home layout's content FrameLayout and six TextViews as typed fields, with no data
 * binding behind them. setVariable rejects every id, onFieldChange reports nothing, and a rebind
 * runs an empty executeBindings.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_home: the fragment container, the three tabs and the three entries. No
 * variables are bound.
 */
public class ActivityHomeBinding extends ViewDataBinding {
  public final FrameLayout flContent;
  public final TextView tvCollage;
  public final TextView tvCompress;
  public final TextView tvRepair;
  public final TextView tvTabCamera;
  public final TextView tvTabPicEdit;
  public final TextView tvTabVideoEdit;
  /**
   * Six of the seven arguments are TextViews, so the caller's order must match this list. A swap
   * compiles and wires the wrong view into a field.
   */
  public ActivityHomeBinding(DataBindingComponent _bindingComponent, View _root,
      FrameLayout flContent, TextView tvCollage, TextView tvCompress, TextView tvRepair,
      TextView tvTabCamera, TextView tvTabPicEdit, TextView tvTabVideoEdit) {
    super((Object) _bindingComponent, _root, 0);
    this.flContent = flContent;
    this.tvCollage = tvCollage;
    this.tvCompress = tvCompress;
    this.tvRepair = tvRepair;
    this.tvTabCamera = tvTabCamera;
    this.tvTabPicEdit = tvTabPicEdit;
    this.tvTabVideoEdit = tvTabVideoEdit;
  }

  @Override
  public final void executeBindings() {
  }

  @Override
  public final boolean hasPendingBindings() {
    // Always false, since there is no bound state to flush.
    return false;
  }

  @Override
  public final void invalidateAll() {
    // The requested pass ends in the empty executeBindings, so no view changes.
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
