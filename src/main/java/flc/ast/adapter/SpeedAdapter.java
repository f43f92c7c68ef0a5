/*
 * Lists SpeedBean items by registering a default single-span provider first and then a typed
 * provider built with the number 6.
 */
package flc.ast.adapter;

import app.provider.TypedItemProvider;

import flc.ast.bean.SpeedBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class SpeedAdapter extends StkProviderMultiAdapter<SpeedBean> {
    public SpeedAdapter() {
        addItemProvider(new StkSingleSpanProvider<>());
        addItemProvider(new TypedItemProvider(6));
    }
}
