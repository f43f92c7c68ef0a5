package stark.common.basic.adaptermutil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Stand-in for the stark basic library's single-span provider, which the app adds to every adapter
 * beside the provider that shows the items. Its view type is its own, never the
 * {@link StkProviderMultiAdapter#ITEM_VIEW_TYPE} that the adapter gives each item, so it takes no
 * item from the item provider and no row of it is ever made.
 */
public class StkSingleSpanProvider<T> extends BaseItemProvider<T> {
    public static final int ITEM_VIEW_TYPE = -100;

    public StkSingleSpanProvider() {
    }

    /**
     * @param size the row size in the library's grids; unused, as no row of this provider is made
     */
    public StkSingleSpanProvider(int size) {
    }

    @Override
    public int getItemViewType() {
        return ITEM_VIEW_TYPE;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void convert(BaseViewHolder helper, T item) {
    }
}
