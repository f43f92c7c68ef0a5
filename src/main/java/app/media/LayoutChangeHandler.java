/*
 * Layout listener that, for type 0, resizes a VideoEditActivity's video view and cover container
 * to the laid-out size of the view it listens to.
 */
package app.media;

import android.view.View;
import android.widget.RelativeLayout;

import flc.ast.activity.VideoEditActivity;

public final class LayoutChangeHandler implements View.OnLayoutChangeListener {

    // 0: target is a VideoEditActivity; other types do nothing
    public final int type;
    /**
     * Cast to the class the type expects; for type 0 it must be a VideoEditActivity.
     */
    public final Object target;

    public LayoutChangeHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.type) {
            case 0:
                VideoEditActivity videoEditActivity = (VideoEditActivity) this.target;
                // The video view's own params object is resized and set on both views, so they
                // share one instance with the same width, height and rules. Bounds from left 0 to
                // right 1080 and top 200 to bottom 800 give 1080 by 600.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoEditActivity.mDataBinding.videoView.getLayoutParams();
                layoutParams.width = right - left;
                layoutParams.height = bottom - top;
                videoEditActivity.mDataBinding.coverContainer.setLayoutParams(layoutParams);
                videoEditActivity.mDataBinding.videoView.setLayoutParams(layoutParams);
                return;
        }
    }
}
