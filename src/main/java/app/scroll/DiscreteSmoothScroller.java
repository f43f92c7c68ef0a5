package app.scroll;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.yarolegovich.discretescrollview.DiscreteScrollLayoutManager;

public final class DiscreteSmoothScroller extends LinearSmoothScroller {
    public final DiscreteScrollLayoutManager layoutManager;

    public DiscreteSmoothScroller(DiscreteScrollLayoutManager layoutManager, Context context) {
        super(context);
        this.layoutManager = layoutManager;
    }

    @Override
    public int calculateDxToMakeVisible(View view, int snapPreference) {
        // The target view and snap preference are ignored. The distance comes only from the layout
        // manager's k, negated, and the vertical variant does the same.
        return layoutManager.o.getHorizontalOffsetFor(-layoutManager.k);
    }

    @Override
    public int calculateDyToMakeVisible(View view, int snapPreference) {
        return layoutManager.o.getVerticalOffsetFor(-layoutManager.k);
    }

    @Override
    public int calculateTimeForScrolling(int dx) {
        // Duration is r times the clamped ratio |dx|/h, where the ratio is clamped to the range
        // 0.01 to 1. With h=1000 and r=300: dx=500 gives 150, dx=2000 gives 300, and dx=0 gives 3.
        return (int) (Math.max(0.01F,
                Math.min(Math.abs(dx), layoutManager.h) / (float) layoutManager.h)
                * layoutManager.r);
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        // Uses k without negation, so the sign is the opposite of the dx/dy returned above.
        return new PointF(layoutManager.o.getHorizontalOffsetFor(layoutManager.k),
                layoutManager.o.getVerticalOffsetFor(layoutManager.k));
    }
}
