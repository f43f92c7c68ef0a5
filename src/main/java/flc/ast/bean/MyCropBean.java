/*
 * Describes one crop choice: a name, two icon resource ids, a fixed frame ratio and a selected
 * flag. Only selected changes after construction.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

public class MyCropBean {
    @Keep
    private String name;
    public final int  icon;
    public final int  selectedIcon;
    /**
     * Width over height of the crop frame; -1 leaves the frame free.
     */
    public final float  ratio;
    public boolean selected;

    public MyCropBean(String name, int  icon, int  selectedIcon, float  ratio, boolean selected) {
        this.name = name;
        this.icon = icon;
        this.selectedIcon = selectedIcon;
        this.ratio = ratio;
        this.selected = selected;
    }

    public final String getName() {
        return name;
    }
}
