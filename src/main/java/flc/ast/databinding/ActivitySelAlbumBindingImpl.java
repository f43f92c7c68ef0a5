/*
 * Binds an album-selection layout, with back and check icons, a LinearLayout, two recyclers and
 * two text views, and no data variables. A static table assigns each view id a slot, and one dirty
 * flag records whether a rebind is pending: invalidateAll raises it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reads it. Every access to the flag holds this
 * object's monitor, so a change made on one thread is visible on another.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkRecycleView;

public class ActivitySelAlbumBindingImpl extends ActivitySelAlbumBinding {

    // view id -> index of the view in the layout
    public static final SparseIntArray viewIds = new SparseIntArray();
    // dirty flag
    public long mDirtyFlags;

    static {
        // Seven ids map to slots 1 through 7 in insertion order.
        viewIds.put(2131296840, 1);
        viewIds.put(2131298177, 2);
        viewIds.put(2131297961, 3);
        viewIds.put(2131297624, 4);
        viewIds.put(2131298175, 5);
        viewIds.put(2131296846, 6);
        viewIds.put(2131297967, 7);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound to the views; zeroing the flag alone ends the pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    // Nonzero means invalidateAll ran after the most recent executeBindings.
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
            // The flag is set before requestRebind, so pending state is visible by the time the
            // rebind is requested.
            requestRebind();
        }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so this always declines to rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
            // Any variable id is reported as set; nothing is stored.
            boolean variableSet = true;
            return variableSet;
        }

    public ActivitySelAlbumBindingImpl(DataBindingComponent bindingComponent, View root, ImageView ivSelAlbumBack,
            ImageView ivSelAlbumCheck, LinearLayout llSelAlbumMore, StkRecycleView rvSelAlbumList,
            StkRecycleView rvSelAlbumSelected, TextView tvSelAlbumNum, TextView tvSelAlbumTitle) {
        // Arguments pass positionally; the two StkRecycleViews and the two TextViews share types,
        // so swapping either pair compiles but binds the wrong views.
        super(bindingComponent, root, ivSelAlbumBack, ivSelAlbumCheck, llSelAlbumMore, rvSelAlbumList, rvSelAlbumSelected, tvSelAlbumNum,
                tvSelAlbumTitle);
    }
}
