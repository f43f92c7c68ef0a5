package com.stark.colorpicker.lib;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;

import com.stark.colorpicker.lib.view.ColorGradientView;

import app.listener.IntValueCallback;

/**
 * Stand-in for the colour picker library's dialog: shows a ColorGradientView in a dialog, built in
 * code, and reports every colour the user touches to the listener. Touching outside closes it.
 */
public class ColorPicker {
    private final Context context;
    private IntValueCallback listener;

    public ColorPicker(Context context) {
        this.context = context;
    }

    public void setListener(IntValueCallback listener) {
        this.listener = listener;
    }

    public void show() {
        ColorGradientView gradientView = new ColorGradientView(context);
        gradientView.setColorChangeListener((view, color) -> listener.onValue(color));
        int size = (int) (280 * context.getResources().getDisplayMetrics().density);
        Dialog dialog = new Dialog(context);
        dialog.setContentView(gradientView, new ViewGroup.LayoutParams(size, size));
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
