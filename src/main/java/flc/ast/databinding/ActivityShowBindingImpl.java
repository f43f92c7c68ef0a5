/*
 * Binds a layout of two images and two texts without data variables: a static table gives each
 * view id a slot, and one dirty flag tracks a pending rebind. invalidateAll raises the flag and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports it, all under this
 * object's monitor.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class ActivityShowBindingImpl extends ActivityShowBinding {

    // view id -> index of the view in the layout
    public static final SparseIntArray viewIds = new SparseIntArray();
    // dirty flag
    public long mDirtyFlags;

    static {
        // Four ids map to slots 1 through 4 in insertion order.
        viewIds.put(2131296781, 1);
        viewIds.put(2131296769, 2);
        viewIds.put(2131297620, 3);
        viewIds.put(2131298084, 4);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No values are written into views; zeroing the flag is the whole pass.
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
            // Raising the flag first means the pending state is visible once the rebind is
            // requested.
            requestRebind();
        }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, matching the 0 local fields the superclass receives.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
            // Any variable id is reported as set and its value is not kept.
            boolean variableSet = true;
            return variableSet;
        }

    public ActivityShowBindingImpl(DataBindingComponent bindingComponent, View root, ImageView firstImage,
            ImageView secondImage, TextView firstText, TextView secondText) {
        // The views go through by position; both pairs share a type, so a swap within a pair
        // compiles but binds the wrong view.
        super(bindingComponent, root, firstImage, secondImage, firstText, secondText);
    }
}
