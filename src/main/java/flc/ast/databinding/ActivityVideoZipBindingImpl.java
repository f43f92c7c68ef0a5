/*
 * Holds the typed view fields for a layout with a back button, a play control, four option rows
 * with title and description labels, five format rows with labels, empty and selected-video
 * containers, an action label and a full-screen video view. A static table assigns 28 layout view
 * ids the indices 1 to 28, and the constructor forwards the matching 28 views to
 * ActivityVideoZipBinding. Nothing is bound from variables or observables. The dirty flag moves
 * from 1, set by invalidateAll, to 0, set by executeBindings, and hasPendingBindings reports which
 * state it is in.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.utils.MyFullScreen;

public class ActivityVideoZipBindingImpl extends ActivityVideoZipBinding {

    // view ids mapped to their binding index
    public static final SparseIntArray sViewsWithIds;

    static {
        // The indices are consecutive, from 1 up to 28. A repeated id would make
        // SparseIntArray.put replace its earlier index, so every key must be distinct.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296781, 1);
        sViewsWithIds.put(2131297623, 2);
        sViewsWithIds.put(2131298647, 3);
        sViewsWithIds.put(2131298101, 4);
        sViewsWithIds.put(2131296856, 5);
        sViewsWithIds.put(2131297590, 6);
        sViewsWithIds.put(2131298118, 7);
        sViewsWithIds.put(2131298119, 8);
        sViewsWithIds.put(2131297591, 9);
        sViewsWithIds.put(2131298120, 10);
        sViewsWithIds.put(2131298121, 11);
        sViewsWithIds.put(2131297592, 12);
        sViewsWithIds.put(2131298122, 13);
        sViewsWithIds.put(2131298123, 14);
        sViewsWithIds.put(2131297593, 15);
        sViewsWithIds.put(2131298124, 16);
        sViewsWithIds.put(2131298125, 17);
        sViewsWithIds.put(2131297595, 18);
        sViewsWithIds.put(2131298130, 19);
        sViewsWithIds.put(2131297596, 20);
        sViewsWithIds.put(2131298131, 21);
        sViewsWithIds.put(2131297597, 22);
        sViewsWithIds.put(2131298132, 23);
        sViewsWithIds.put(2131297598, 24);
        sViewsWithIds.put(2131298133, 25);
        sViewsWithIds.put(2131297599, 26);
        sViewsWithIds.put(2131298134, 27);
        sViewsWithIds.put(2131297627, 28);
    }

    public ActivityVideoZipBindingImpl(DataBindingComponent bindingComponent, View root, ImageView ivBack,
            ImageView ivPlayStart, LinearLayout llCpb8, LinearLayout llCpb6, LinearLayout llCpb5,
            LinearLayout llCpb4, LinearLayout llFormatAg, LinearLayout llFormatMp4,
            LinearLayout llFormatMov, LinearLayout llFormatMkv, LinearLayout llFormatAvi,
            LinearLayout llNoVideo, LinearLayout llSelVideo, TextView tvZipNow, TextView tvCpb8,
            TextView tvCpb8Des, TextView tvCpb6, TextView tvCpb6Des, TextView tvCpb5, TextView tvCpb5Des,
            TextView tvCpb4, TextView tvCpb4Des, TextView tvFormatAg, TextView tvFormatMp4, TextView tvFormatMov,
            TextView tvFormatMkv, TextView tvFormatAvi, MyFullScreen videoView) {
        // The arguments keep the exact order of the superclass constructor. Many are LinearLayout
        // or TextView, so a swap would still compile but would attach the wrong view to a field.
        super(bindingComponent, root, ivBack, ivPlayStart, llCpb8, llCpb6, llCpb5,
                llCpb4, llFormatAg, llFormatMp4, llFormatMov, llFormatMkv, llFormatAvi,
                llNoVideo, llSelVideo, tvZipNow, tvCpb8, tvCpb8Des, tvCpb6, tvCpb6Des, tvCpb5,
                tvCpb5Des, tvCpb4, tvCpb4Des, tvFormatAg, tvFormatMp4, tvFormatMov, tvFormatMkv, tvFormatAvi,
                videoView);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Marking bit 0x1 is enough because it is the only flag in use. The lock is released
            // before requestRebind so that scheduling runs outside it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // For example, after invalidateAll the value 1 gives true, and after executeBindings
            // the value 0 gives false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variable is held by this binding: the argument is discarded and true is returned
        // whatever the id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the framework that no observed field affects these views.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Resetting the flag to 0 ends the pending state. No view is updated, because the
            // layout binds no expressions.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags;
}
