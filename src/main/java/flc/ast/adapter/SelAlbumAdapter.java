/*
 * Lists plain String items through a default single-span provider followed by a typed provider
 * built with the number 5.
 */
package flc.ast.adapter;

import app.provider.TypedItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class SelAlbumAdapter extends StkProviderMultiAdapter<String> {
    public SelAlbumAdapter() {
        addItemProvider(new StkSingleSpanProvider<>());
        addItemProvider(new TypedItemProvider(5));
    }
}
