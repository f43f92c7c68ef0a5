package listener;

import app.listener.IntValueCallback;

import flc.ast.BaseAc;
import flc.ast.activity.ImgEffectsActivity;
import flc.ast.activity.PicEditActivity;
import flc.ast.activity.VideoEditActivity;

import stark.common.basic.event.usersys.IPayEventCallback;

/**
 * Hands a result back to the screen that made it. Kind 1 (an ImgEffectsActivity) receives the pay
 * check's answer; kind 2 (a PicEditActivity) and kind 3 (a VideoEditActivity) receive the colour
 * picked in the colour picker. The activity must match the kind, or the cast throws.
 */
public final class ColorPickListener implements IntValueCallback, IPayEventCallback {
    public final BaseAc activity;
    public final int kind;

    public ColorPickListener(BaseAc activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override // stark.common.basic.event.usersys.IPayEventCallback
    public void onPayResult(boolean paid) {
        if (this.kind == 1) {
            ImgEffectsActivity.handlePayCallback((ImgEffectsActivity) this.activity, paid);
        }
    }

    @Override // app.listener.IntValueCallback
    public void onValue(int color) {
        switch (this.kind) {
            case 2:
                PicEditActivity.runColorPicked((PicEditActivity) this.activity, color);
                break;
            case 3:
                VideoEditActivity.applyPickedColor((VideoEditActivity) this.activity, color);
                break;
        }
    }
}
