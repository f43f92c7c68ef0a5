/*
 * Holds the typed view fields for a layout with a full-screen video view, three image buttons, a
 * list and three text labels. A static table gives 8 layout view ids the indices 1 to 8, and the
 * constructor passes those views on to ActivityVideoSplitBinding. mDirtyFlags is the only state:
 * invalidateAll raises it, hasPendingBindings tests it and executeBindings lowers it, with no view
 * values set in between.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.utils.MyFullScreen;

import stark.common.basic.view.container.StkRecycleView;

public class ActivityVideoSplitBindingImpl extends ActivityVideoSplitBinding {

    // view ids mapped to their binding index
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each id must appear once, because SparseIntArray.put overwrites the index of a repeated
        // key. Several ids here also appear in the other tables, which is harmless because each
        // class has its own table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296853, 1);
        sViewsWithIds.put(2131296858, 2);
        sViewsWithIds.put(2131296284, 3);
        sViewsWithIds.put(2131298191, 4);
        sViewsWithIds.put(2131298192, 5);
        sViewsWithIds.put(2131296847, 6);
        sViewsWithIds.put(2131297970, 7);
        sViewsWithIds.put(2131298183, 8);
    }

    public ActivityVideoSplitBindingImpl(DataBindingComponent bindingComponent, View root, MyFullScreen videoView,
            ImageView ivVideoSplitPlay, ImageView ivVideoSplitBack, ImageView tvVideoSplitSave, StkRecycleView rvVideoSplitList,
            TextView tvVideoSplitStart, TextView tvVideoSplitTime, TextView tvVideoSplitTotalTime) {
        // The views are forwarded in the superclass parameter order, and this class stores none of
        // them itself.
        super(bindingComponent, root, videoView, ivVideoSplitPlay, ivVideoSplitBack, tvVideoSplitSave, rvVideoSplitList, tvVideoSplitStart,
                tvVideoSplitTime, tvVideoSplitTotalTime);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting bit 0x1 under the lock marks everything dirty, and requestRebind then asks
            // ViewDataBinding for a binding pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // This returns true only between invalidateAll, which sets the flags to 1, and the
            // next executeBindings, which sets them back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The id and value are ignored: nothing is stored, yet true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this always reports that no rebind is needed.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, clearing the flag is the whole binding pass.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags;
}
