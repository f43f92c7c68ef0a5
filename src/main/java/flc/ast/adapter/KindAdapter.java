/*
 * Lists KindBean items by registering a default single-span provider first and then a typed
 * provider built with the number 3.
 */
package flc.ast.adapter;

import app.provider.TypedItemProvider;

import flc.ast.bean.KindBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class KindAdapter extends StkProviderMultiAdapter<KindBean> {
    public KindAdapter() {
        addItemProvider(new StkSingleSpanProvider<>());
        addItemProvider(new TypedItemProvider(3));
    }
}
