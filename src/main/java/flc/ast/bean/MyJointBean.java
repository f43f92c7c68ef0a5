package flc.ast.bean;

import androidx.annotation.Keep;

public class MyJointBean {
    /**
     * An empty path marks the "add video" slot.
     */
    @Keep
    private String path;
    public boolean selected;

    public MyJointBean(String path) {
        this.path = path;
    }

    public final String getPath() {
        return path;
    }
}
