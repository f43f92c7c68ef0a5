/*
 * Gives typed access to one layout's views while running no binding logic. Nothing is observed,
 * setVariable accepts no id, and a rebind reaches only an empty executeBindings. A caller builds
 * it once with every view and then reads the public fields directly.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;
import com.stark.imgedit.view.StickerView;

/**
 * Binding of activity_camera: ivShutter the shutter icon, stickerView the overlay's sticker view, tvRecording the recording
 * mark, rlOverlay the overlay, cameraView the camera preview, and the watermark texts. No variables are bound.
 */
public class ActivityCameraBinding extends ViewDataBinding {
  public final ImageView ivShutter;
  public final StickerView stickerView;
  public final TextView tvRecording;
  public final RelativeLayout rlOverlay;
  public final CameraView cameraView;
  public final LinearLayout llWatermark;
  public final TextView tvAddress;
  public final TextView tvBack;
  public final TextView tvDate;
  public final TextView tvLottery;
  public final TextView tvLuckyNumber;
  public final TextView tvTime;
  public final TextView tvWeather;
  /**
   * The arguments are positional, and eight of them are TextViews. Passing two in swapped order
   * still compiles but puts each view in the other's field. No argument is checked, so a null
   * stays null.
   */
  public ActivityCameraBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView ivShutter, StickerView stickerView, TextView tvRecording, RelativeLayout rlOverlay, CameraView cameraView,
      LinearLayout llWatermark, TextView tvAddress, TextView tvBack, TextView tvDate,
      TextView tvLottery, TextView tvLuckyNumber, TextView tvTime, TextView tvWeather) {
    // The third argument is the count of observable local fields. Zero agrees with onFieldChange,
    // which never reports a change.
    super((Object) _bindingComponent, _root, 0);
    this.ivShutter = ivShutter;
    this.stickerView = stickerView;
    this.tvRecording = tvRecording;
    this.rlOverlay = rlOverlay;
    this.cameraView = cameraView;
    this.llWatermark = llWatermark;
    this.tvAddress = tvAddress;
    this.tvBack = tvBack;
    this.tvDate = tvDate;
    this.tvLottery = tvLottery;
    this.tvLuckyNumber = tvLuckyNumber;
    this.tvTime = tvTime;
    this.tvWeather = tvWeather;
  }

  @Override
  public final void executeBindings() {
  }

  @Override
  public final boolean hasPendingBindings() {
    // Always false, because no bound state can be waiting to be applied.
    return false;
  }

  @Override
  public final void invalidateAll() {
    // requestRebind only asks for a later binding pass, and because executeBindings is empty, that
    // pass updates no view.
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // False tells the caller that this layout has no variable with that id, so the value is
    // dropped.
    return false;
  }
}
