/*
 * Lists MyFilterBean items by registering a default single-span provider first and then a typed
 * provider built with the number 9.
 */
package flc.ast.adapter;

import app.provider.TypedItemProvider;

import flc.ast.bean.MyFilterBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class XjFilterAdapter1 extends StkProviderMultiAdapter<MyFilterBean> {
    public XjFilterAdapter1() {
        addItemProvider(new StkSingleSpanProvider<>());
        addItemProvider(new TypedItemProvider(9));
    }
}
