/*
 * Holds the typed view fields for a fragment layout with two event containers, four option rows,
 * three image buttons and a list of records. A static table gives 10 layout view ids the indices 1
 * to 10, and the constructor passes those 10 views to FragmentCameraBinding. The single dirty flag
 * is set by invalidateAll, tested by hasPendingBindings and cleared by executeBindings, always
 * under the instance lock.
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

public class FragmentCameraBindingImpl extends FragmentCameraBinding {

    // view ids mapped to their binding index
    public static final SparseIntArray sViewsWithIds;
    static {
        // Every key must be distinct, since SparseIntArray.put replaces the index stored for an id
        // that is already present.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296477, 1);
        sViewsWithIds.put(2131296783, 2);
        sViewsWithIds.put(2131297639, 3);
        sViewsWithIds.put(2131297628, 4);
        sViewsWithIds.put(2131296804, 5);
        sViewsWithIds.put(2131296805, 6);
        sViewsWithIds.put(2131296478, 7);
        sViewsWithIds.put(2131297602, 8);
        sViewsWithIds.put(2131296784, 9);
        sViewsWithIds.put(2131297858, 10);
    }

    public FragmentCameraBindingImpl(DataBindingComponent bindingComponent, View root,
            StkEvent1Container btnStart, StkEvent5Container frameLayout, LinearLayout ivCamera,
            ImageView ivMore, ImageView ivQuit, ImageView ivVideo, LinearLayout tvBeauty2,
            LinearLayout tvBeauty3, LinearLayout tvNoImgData, StkRecycleView rvImgRecord) {
        // The parameters are handed over unchanged and in order, and none is kept in this
        // subclass.
        super(bindingComponent, root, btnStart, frameLayout, ivCamera, ivMore, ivQuit,
                ivVideo, tvBeauty2, tvBeauty3, tvNoImgData, rvImgRecord);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever set, so hasPendingBindings needs nothing more than a
                // nonzero test.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from invalidateAll, which sets the flags to 1, until executeBindings
            // resets them to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // No variable id is known here, so the value is ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so changes never request a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all this pass does, because the layout has no bound
            // expressions.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags;
}
