/*
 * Binds a layout's views, among them a PuzzleView and a recycler, without data variables: a static
 * table assigns each view id a slot, and one dirty flag tracks whether a rebind is pending.
 * invalidateAll sets that flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it, all while holding this object's monitor.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.stark.jigsaw.puzzle.PuzzleView;

import stark.common.basic.view.container.StkRecycleView;

public class ActivityImgPuzzleBindingImpl extends ActivityImgPuzzleBinding {

    // view id -> index of the view in the layout
    public static final SparseIntArray viewIds = new SparseIntArray();
    // dirty flag
    public long mDirtyFlags;

    static {
        // Six ids map to slots 1 through 6 in insertion order.
        viewIds.put(2131296781, 1);
        viewIds.put(2131296839, 2);
        viewIds.put(2131296267, 3);
        viewIds.put(2131297728, 4);
        viewIds.put(2131296808, 5);
        viewIds.put(2131297860, 6);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is evaluated; resetting the flag is the whole of the binding pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    // Any nonzero flag means invalidateAll ran after the last executeBindings.
                    return true;
                }
            }
            return false;
        }

    @Override
    public final void invalidateAll() {
            synchronized(this) {
                mDirtyFlags = 0x1L;
            }
            // Setting the flag first means a pending state is already visible when the rebind is
            // requested.
            requestRebind();
        }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable field is watched, so none can trigger work.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
            // Reports any variable id as accepted while storing nothing.
            boolean variableSet = true;
            return variableSet;
        }

    public ActivityImgPuzzleBindingImpl(DataBindingComponent bindingComponent, View root, LinearLayout puzzleContainer,
            ImageView ivBack, ImageView btnSave, PuzzleView puzzleView, StkRecycleView rvPuzzle) {
        // Arguments pass positionally; ivBack and btnSave are both ImageViews, so swapping them
        // still compiles but binds each to the other's view.
        super(bindingComponent, root, puzzleContainer, ivBack, btnSave, puzzleView, rvPuzzle);
    }
}
