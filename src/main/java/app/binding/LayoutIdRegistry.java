/*
 * Holds a static map from one data-binding layout key to its layout resource id, filled once at
 * class load.
 */
package app.binding;

import flc.ast.R;

import java.util.HashMap;

public abstract class LayoutIdRegistry {

    public static final HashMap layoutIds;

    static {
        HashMap map = new HashMap(1);
        layoutIds = map;
        map.put("layout/layout_common_no_data_0", Integer.valueOf(R.layout.layout_common_no_data));
    }
}
