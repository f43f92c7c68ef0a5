/*
 * Lists MyStickBean items by registering a default single-span provider first and then a typed
 * provider built with the number 10.
 */
package flc.ast.adapter;

import app.provider.TypedItemProvider;

import flc.ast.bean.MyStickBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class XjStickAdapter extends StkProviderMultiAdapter<MyStickBean> {
    public XjStickAdapter() {
        addItemProvider(new StkSingleSpanProvider<>());
        addItemProvider(new TypedItemProvider(10));
    }
}
