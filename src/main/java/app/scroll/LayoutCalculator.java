package app.scroll;

import android.graphics.Point;

import com.yarolegovich.discretescrollview.DiscreteScrollLayoutManager;

/**
 * Geometry contract for a discrete scroll layout, so scale, offset, visibility and placement math
 * can be delegated through one interface.
 */
public interface LayoutCalculator {
    float calculateScale(Point rawOffset, float itemXCenterFactor, float itemYCenterFactor);
    int computeTargetOffset(int targetPosition, int currentPosition);
    int computeDistanceToPosition(int targetPosition, int currentPosition);
    boolean hasPreviousItem();
    boolean hasNextItem();
    int getVerticalOffsetFor(int itemSize);
    int getHorizontalOffsetFor(int itemSize);
    int getItemOffset(int itemSize, int position);
    boolean isRectVisible(Point pointRel, int left, int top, int right, int bottom);
    void layoutViewAt(int distanceToCenter, int left, Point pointRel);
    void applyTransformation(Point pointRel, int distanceToCenter, Point pointAbs);
    void applyPosition(int adapterPosition, LayoutManagerRef layoutManager);
    boolean isReadyFor(DiscreteScrollLayoutManager layoutManager);
}
