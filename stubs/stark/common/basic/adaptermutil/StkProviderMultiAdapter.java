package stark.common.basic.adaptermutil;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

/**
 * Stand-in for the stark basic library's provider adapter (BRVAH BaseProviderMultiAdapter): every
 * item is shown by the item provider of view type {@link #ITEM_VIEW_TYPE}, which the app's
 * providers report.
 */
public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {
    public static final int ITEM_VIEW_TYPE = 1;

    @Override
    protected int getItemType(List<? extends T> data, int position) {
        return ITEM_VIEW_TYPE;
    }
}
