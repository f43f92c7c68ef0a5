/*
 * Lists VideoFilterBean items by registering a default single-span provider first and then a typed
 * provider built with the number 7.
 */
package flc.ast.adapter;

import app.provider.TypedItemProvider;

import flc.ast.bean.VideoFilterBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class VFilterAdapter extends StkProviderMultiAdapter<VideoFilterBean> {
    public VFilterAdapter() {
        addItemProvider(new StkSingleSpanProvider<>());
        addItemProvider(new TypedItemProvider(7));
    }
}
