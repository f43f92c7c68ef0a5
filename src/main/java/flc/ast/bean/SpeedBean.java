/*
 * Pairs a name with a float speed value and a selected flag. Only selected can change, since name
 * has no setter.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

public class SpeedBean {
    @Keep
    private String name;
    public final float  speed;
    public boolean selected;

    public SpeedBean(String name, float  speed, boolean selected) {
        this.name = name;
        this.speed = speed;
        this.selected = selected;
    }

    public final String getName() {
        return name;
    }
}
