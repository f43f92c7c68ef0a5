/*
 * Holds the typed view fields for a fragment layout with two event containers, one image view, six
 * option rows and a list. A static table gives 10 layout view ids the indices 1 to 10, and the
 * constructor passes those views on to FragmentVideoEditBinding. Binding is reduced to one dirty
 * flag: invalidateAll sets it and requests a rebind, hasPendingBindings checks it, and
 * executeBindings clears it without touching any view.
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

public class FragmentVideoEditBindingImpl extends FragmentVideoEditBinding {

    // view ids mapped to their binding index
    public static final SparseIntArray sViewsWithIds;
    static {
        // The indices run from 1 to 10 without gaps. SparseIntArray.put keeps only the last index
        // for a repeated id, so each id appears once.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296477, 1);
        sViewsWithIds.put(2131297634, 2);
        sViewsWithIds.put(2131297636, 3);
        sViewsWithIds.put(2131297633, 4);
        sViewsWithIds.put(2131297637, 5);
        sViewsWithIds.put(2131297635, 6);
        sViewsWithIds.put(2131296478, 7);
        sViewsWithIds.put(2131297602, 8);
        sViewsWithIds.put(2131296821, 9);
        sViewsWithIds.put(2131297863, 10);
    }

    public FragmentVideoEditBindingImpl(DataBindingComponent bindingComponent, View root,
            StkEvent1Container btnVideoEdit, StkEvent5Container frameLayout, ImageView ivEditDong,
            LinearLayout ivEditRz, LinearLayout ivEditRz6, LinearLayout ivEditYy,
            LinearLayout ivMoreVideo, LinearLayout ivMoreVideoEdit, LinearLayout tvNoImgData,
            StkRecycleView rvVideoEdit) {
        // Each view is forwarded in the order the superclass constructor declares, and this
        // subclass keeps no copy.
        super(bindingComponent, root, btnVideoEdit, frameLayout, ivEditDong, ivEditRz, ivEditRz6,
                ivEditYy, ivMoreVideo, ivMoreVideoEdit, tvNoImgData, rvVideoEdit);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting bit 0x1, the only flag used, makes hasPendingBindings report true until
                // the next executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind is pending. In practice the value is only ever 1 or
            // 0 here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // No variable is bound, so the argument is ignored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Without registered observables there is nothing to react to, so this returns false.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only the flag is reset. There are no expressions, so executeBindings changes no
            // view.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags;
}
