/*
 * Lists MyCropBean items through two registered providers: a single-span provider built with 60,
 * then a typed provider built with 1.
 */
package flc.ast.adapter;

import app.provider.TypedItemProvider;

import flc.ast.bean.MyCropBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class CropAdapter extends StkProviderMultiAdapter<MyCropBean> {
    public CropAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(60));
        addItemProvider(new TypedItemProvider(1));
    }
}
