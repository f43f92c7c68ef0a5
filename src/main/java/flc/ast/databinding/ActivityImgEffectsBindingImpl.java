/*
 * Binds a layout's views while carrying no data variables: a static table gives each view id a
 * slot, and one dirty flag records whether a rebind is pending. invalidateAll raises the flag and
 * requests a rebind, executeBindings lowers it, and hasPendingBindings reports it, each under this
 * object's monitor so threads see a consistent flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkRecycleView;

public class ActivityImgEffectsBindingImpl extends ActivityImgEffectsBinding {

    // view id -> index of the view in the layout
    public static final SparseIntArray viewIds = new SparseIntArray();
    // dirty flag
    public long mDirtyFlags;

    static {
        // Slots run 1 to 5 in insertion order.
        viewIds.put(2131296781, 1);
        viewIds.put(2131296839, 2);
        viewIds.put(2131296814, 3);
        viewIds.put(2131296808, 4);
        viewIds.put(2131297853, 5);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No expressions are evaluated; clearing the flag is all that marks the bindings as
            // done.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
            synchronized(this) {
                if (mDirtyFlags != 0) {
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
            // The flag is raised before requestRebind, so it already reads pending when the rebind
            // is asked for.
            requestRebind();
        }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never causes a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
            // Every variable id is reported as set and the value is not kept.
            boolean variableSet = true;
            return variableSet;
        }

    public ActivityImgEffectsBindingImpl(DataBindingComponent bindingComponent, View root, ImageView ivBack,
            ImageView btnOk, ImageView ivImg, ImageView btnSave, StkRecycleView rvEffects) {
        // Views are forwarded by position and four of them are ImageViews, so reordering those
        // parameters compiles yet wires the wrong views.
        super(bindingComponent, root, ivBack, btnOk, ivImg, btnSave, rvEffects);
    }
}
