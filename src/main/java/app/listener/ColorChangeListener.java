package app.listener;

import androidx.annotation.ColorInt;

import com.stark.colorpicker.lib.view.ColorGradientView;

/**
 * Receives each new color picked in a ColorGradientView as a packed ARGB int.
 */
public interface ColorChangeListener {

    /**
     * Callback when the color is changed.
     */
    void onColorChanged(ColorGradientView colorGradientView, @ColorInt int color);

}
