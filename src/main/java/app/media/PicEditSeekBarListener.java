/*
 * Turns seek bar moves in PicEditActivity into pen size or colour tune changes and updates the
 * matching label. Mode 0 drives the pen, 1 brightness, 2 saturation and any other mode contrast;
 * each tune mode stores the new value, then calls applyColorTune to redraw.
 */
package app.media;

import android.widget.SeekBar;

import com.stark.imgedit.model.ColorTuneRange;

import flc.ast.activity.PicEditActivity;

public final class PicEditSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final PicEditActivity activity;

    public PicEditSeekBarListener(PicEditActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.mode) {
            case 0: {
                // Pen size is stored as progress*2+5 but labelled without the offset: progress 10
                // gives a label of 20 and a stored and brush size of 25.
                int size = progress * 2;
                PicEditActivity.setPenSize(activity, size + 5);
                activity.mDataBinding.tvPenSize.setText(size + activity.getString(2131755011));
                PicEditActivity.getPenBrush(activity).setSize(PicEditActivity.getPenSize(activity));
                return;
            }
            case 1: {
                // calcTuneValue turns progress into a brightness value using the seek bar and
                // ColorTuneRange.BRIGHTNESS; the label shows value*100/2 truncated, so 0.5 becomes
                // 50 and is shown as 25.
                PicEditActivity.setBrightness(activity,
                        PicEditActivity.calcTuneValue(activity, activity.mDataBinding.sbBrightness, progress,
                        ColorTuneRange.BRIGHTNESS));
                float brightness = PicEditActivity.getBrightness(activity) * 100.0F;
                activity.mDataBinding.tvBrightness.setText((int) (brightness / 2.0F) + activity.getString(2131755011));
                PicEditActivity.applyColorTune(activity);
                return;
            }
            case 2: {
                // Same flow as brightness with the saturation range and label: a value of 1.2
                // gives 120, shown as 60.
                PicEditActivity.setSaturation(activity,
                        PicEditActivity.calcTuneValue(activity, activity.mDataBinding.sbSaturation, progress,
                        ColorTuneRange.SATURATION));
                float saturation = PicEditActivity.getSaturation(activity) * 100.0F;
                activity.mDataBinding.tvSaturation.setText((int) (saturation / 2.0F) + activity.getString(2131755011));
                PicEditActivity.applyColorTune(activity);
                return;
            }
            default: {
                PicEditActivity.setContrast(activity,
                        PicEditActivity.calcTuneValue(activity, activity.mDataBinding.sbContrast, progress,
                        ColorTuneRange.CONTRAST));
                // Contrast uses its own label scale, value*10/36 truncated: 36 shows as 10 and 18
                // as 5.
                float contrast = PicEditActivity.getContrast(activity) * 10.0F / 36.0F;
                activity.mDataBinding.tvContrast.setText((int) contrast + activity.getString(2131755011));
                PicEditActivity.applyColorTune(activity);
                return;
            }
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
