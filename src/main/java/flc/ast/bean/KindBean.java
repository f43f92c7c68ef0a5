/*
 * Holds one selectable kind entry: a name, a pair of icon resource ids for the plain and selected
 * states, and a selected flag.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

public class KindBean {
    @Keep
    private String name;
    public final int  icon;
    public final int  selectedIcon;
    public boolean selected;

    public KindBean(String name, int  icon, int  selectedIcon) {
        this.name = name;
        this.icon = icon;
        this.selectedIcon = selectedIcon;
    }

    public final String getName() {
        return name;
    }
}
