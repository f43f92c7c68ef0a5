/*
 * Lists MyJointBean items through a default single-span provider and a multi-type provider that
 * receives this adapter itself along with the number 4.
 */
package flc.ast.adapter;

import app.adapter.MultiTypeItemProvider;

import flc.ast.bean.MyJointBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class VideoJointAdapter extends StkProviderMultiAdapter<MyJointBean> {
    /**
     * Starts at 0, the first position; public, so callers write it directly.
     */
    public int selectedIndex = 0;

    public VideoJointAdapter() {
        addItemProvider(new StkSingleSpanProvider<>());
        addItemProvider(new MultiTypeItemProvider(this, 4));
    }
}
