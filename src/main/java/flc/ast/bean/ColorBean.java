package flc.ast.bean;

import androidx.annotation.Keep;

public class ColorBean {
    /**
     * A colour string that Color.parseColor accepts ("#RRGGBB"). Only selected can change later.
     */
    @Keep
    public final String colorBJ;
    public boolean selected;

    public ColorBean(String colorBJ) {
        this.colorBJ = colorBJ;
    }
}
