/*
 * Pairs an effect image value and a fixed effect type with a public selected flag that callers
 * flip as the choice changes.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

public class MyEffectBean {
    @Keep
    private int EffectImg;
    public final int  effectType;
    public boolean selected;

    /**
     * Arguments are stored as given; no range check is made on either int.
     */
    public MyEffectBean(int effectImg, int  effectType, boolean selected) {
        this.EffectImg = effectImg;
        this.effectType = effectType;
        this.selected = selected;
    }

    public final int getEffectImg() {
        return EffectImg;
    }
}
