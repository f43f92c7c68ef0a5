package app.scroll;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

/**
 * Wraps one DiscreteScrollView. The reference is fixed at construction.
 */
public final class RecyclerViewRef {
    public final DiscreteScrollView recyclerView;

    public RecyclerViewRef(DiscreteScrollView reclyclerView) {
        this.recyclerView = reclyclerView;
    }
}
