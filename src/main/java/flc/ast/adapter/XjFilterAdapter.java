/*
 * Lists MyFilterBean items by registering a default single-span provider first and then a typed
 * provider built with the number 8.
 */
package flc.ast.adapter;

import app.provider.TypedItemProvider;

import flc.ast.bean.MyFilterBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class XjFilterAdapter extends StkProviderMultiAdapter<MyFilterBean> {
    public XjFilterAdapter() {
        addItemProvider(new StkSingleSpanProvider<>());
        addItemProvider(new TypedItemProvider(8));
    }
}
