/*
 * Lists ColorBean items by registering a default single-span provider first and then a typed
 * provider built with the number 4.
 */
package flc.ast.adapter;

import app.provider.TypedItemProvider;

import flc.ast.bean.ColorBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class MyColorAdapter extends StkProviderMultiAdapter<ColorBean> {
    public MyColorAdapter() {
        addItemProvider(new StkSingleSpanProvider<>());
        addItemProvider(new TypedItemProvider(4));
    }
}
