/*
 * Binds a layout's image views and a LinearLayout, with no data variables involved. A static table
 * gives each view id a slot, and one dirty flag, guarded by this object's monitor, records whether
 * a rebind is pending: invalidateAll raises it and requests a rebind, executeBindings clears it,
 * and hasPendingBindings reads it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

public class ActivityImgRepairBindingImpl extends ActivityImgRepairBinding {

    // view id -> index of the view in the layout
    public static final SparseIntArray viewIds = new SparseIntArray();
    // dirty flag
    public long mDirtyFlags;

    static {
        // Six ids map to slots 1 through 6 in insertion order.
        viewIds.put(2131296781, 1);
        viewIds.put(2131296839, 2);
        viewIds.put(2131296814, 3);
        viewIds.put(2131296792, 4);
        viewIds.put(2131296808, 5);
        viewIds.put(2131297616, 6);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No values are pushed into views; only the pending state is cleared.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    // A nonzero value means invalidateAll ran and executeBindings has not yet
                    // cleared it.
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
            // The flag is raised before the rebind request, so the request never sees a stale
            // clear state.
            requestRebind();
        }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so this never asks for a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
            // Any variable id is reported as set and nothing is stored.
            boolean variableSet = true;
            return variableSet;
        }

    public ActivityImgRepairBindingImpl(DataBindingComponent bindingComponent, View root, ImageView ivBack,
            ImageView btnSave, ImageView ivImg, ImageView ivResume, LinearLayout btnRepair) {
        // Four ImageViews are forwarded by position, so reordering those parameters compiles yet
        // hands the superclass the wrong views.
        super(bindingComponent, root, ivBack, btnSave, ivImg, ivResume, btnRepair);
    }
}
