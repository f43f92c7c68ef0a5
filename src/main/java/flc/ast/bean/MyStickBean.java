/*
 * Couples a sticker name, kept private under @Keep and read through getStickName, with a final
 * integer stickId.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

public class MyStickBean {
    @Keep
    private String StickName;
    public final int  stickId;

    public MyStickBean(String stickName, int  stickId) {
        this.StickName = stickName;
        this.stickId = stickId;
    }

    public final String getStickName() {
        return StickName;
    }
}
