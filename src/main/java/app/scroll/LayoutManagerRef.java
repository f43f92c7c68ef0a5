package app.scroll;

import com.yarolegovich.discretescrollview.DiscreteScrollLayoutManager;

/**
 * Holds a reference to a {@link DiscreteScrollLayoutManager}.
 */
public final class LayoutManagerRef {
    /**
     * Mutable and unset until assigned, so readers must allow for null.
     */
    public DiscreteScrollLayoutManager layoutManager;
}
