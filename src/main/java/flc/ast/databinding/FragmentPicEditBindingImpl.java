/*
 * Holds the typed view fields for a fragment layout with two event containers, one image view,
 * five option rows and an image list. A static table gives 10 layout view ids the indices 1 to 10,
 * and the constructor forwards the matching views to FragmentPicEditBinding. The only state is
 * mDirtyFlags: invalidateAll sets it to 1 and requests a rebind, executeBindings sets it back to
 * 0, and hasPendingBindings reports whether it is nonzero.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

public class FragmentPicEditBindingImpl extends FragmentPicEditBinding {

    // view ids mapped to their binding index
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three ids here also appear in the camera fragment's table. That is harmless because each
        // class owns its table, but within this one table an id repeated in put would overwrite
        // its earlier index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296477, 1);
        sViewsWithIds.put(2131297601, 2);
        sViewsWithIds.put(2131297621, 3);
        sViewsWithIds.put(2131297604, 4);
        sViewsWithIds.put(2131297603, 5);
        sViewsWithIds.put(2131297605, 6);
        sViewsWithIds.put(2131296478, 7);
        sViewsWithIds.put(2131297602, 8);
        sViewsWithIds.put(2131296784, 9);
        sViewsWithIds.put(2131297857, 10);
    }

    public FragmentPicEditBindingImpl(DataBindingComponent bindingComponent, View root,
            StkEvent1Container btnStart, StkEvent5Container frameLayout, ImageView chuangyi,
            LinearLayout ivEditFx, LinearLayout ivEditTie, LinearLayout ivEditWz,
            LinearLayout ivMore, LinearLayout ivMoreFx, LinearLayout tvNoImgData,
            StkRecycleView rvImg) {
        // The views are passed straight through, in the superclass parameter order.
        super(bindingComponent, root, btnStart, frameLayout, chuangyi, ivEditFx, ivEditTie,
                ivEditWz, ivMore, ivMoreFx, tvNoImgData, rvImg);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the sole flag, and requestRebind is only called once the lock is
                // released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // For example, the value 1 set by invalidateAll returns true, and the value 0 left by
            // executeBindings returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Nothing is stored: every id is accepted and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so the answer is always that nothing changed.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The pass only resets the flag. No view property is assigned, because the layout
            // declares no bindings.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags;
}
