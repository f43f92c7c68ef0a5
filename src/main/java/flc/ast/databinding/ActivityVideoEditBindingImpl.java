/*
 * Holds the typed view fields for a layout with two clip track views, a sticker view, a text
 * sticker, text entry, several option rows and lists, time labels and a full-screen video view. A
 * static table gives each of 27 layout view ids its own index, and the constructor passes the
 * matching 27 views to ActivityVideoEditBinding. No variables or observable fields are bound, so
 * the only state is mDirtyFlags. invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it, each under the instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;
import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.TextStickerView;

import flc.ast.utils.MyFullScreen;

import stark.common.basic.view.container.StkRecycleView;

public class ActivityVideoEditBindingImpl extends ActivityVideoEditBinding {

    // view ids mapped to their binding index
    public static final SparseIntArray sViewsWithIds;

    static {
        // Indices run from 1 to 27 with no gaps. SparseIntArray.put replaces the value stored for
        // a repeated key, so each view id may appear only once or its earlier index is lost.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296853, 1);
        sViewsWithIds.put(2131296858, 2);
        sViewsWithIds.put(2131297831, 3);
        sViewsWithIds.put(2131298647, 4);
        sViewsWithIds.put(2131298616, 5);
        sViewsWithIds.put(2131296850, 6);
        sViewsWithIds.put(2131298191, 7);
        sViewsWithIds.put(2131298192, 8);
        sViewsWithIds.put(2131296847, 9);
        sViewsWithIds.put(2131296820, 10);
        sViewsWithIds.put(2131297589, 11);
        sViewsWithIds.put(2131296387, 12);
        sViewsWithIds.put(2131297588, 13);
        sViewsWithIds.put(2131296386, 14);
        sViewsWithIds.put(2131297594, 15);
        sViewsWithIds.put(2131297965, 16);
        sViewsWithIds.put(2131297626, 17);
        sViewsWithIds.put(2131297968, 18);
        sViewsWithIds.put(2131297632, 19);
        sViewsWithIds.put(2131298158, 20);
        sViewsWithIds.put(2131298172, 21);
        sViewsWithIds.put(2131297630, 22);
        sViewsWithIds.put(2131296564, 23);
        sViewsWithIds.put(2131297962, 24);
        sViewsWithIds.put(2131297629, 25);
        sViewsWithIds.put(2131297969, 26);
        sViewsWithIds.put(2131297966, 27);
    }

    /**
     * Every view parameter goes unchanged, and in the same order, to the superclass constructor,
     * and this class keeps no reference of its own. The order must match the superclass signature,
     * since many neighbouring parameters share a type and a swap would still compile.
     */
    public ActivityVideoEditBindingImpl(DataBindingComponent bindingComponent, View root,
            ScrollClipVideoTrackView clipTrackView, ScrollClipVideoTrackView previewTrackView, EditText etText,
            ImageView ivBack, ImageView flPlay, StickerView stickerView, ImageView dhSave,
            ImageView eSave, LinearLayout llClip, LinearLayout llPreview, LinearLayout llFilter,
            LinearLayout llSpeed, LinearLayout llSticker, LinearLayout llText,
            LinearLayout llReverse, RelativeLayout coverContainer, StkRecycleView rvTextColor,
            StkRecycleView rvFilter, StkRecycleView rvKind, StkRecycleView rvSpeed,
            StkRecycleView rvSticker, TextView fZx, TextView fDd, TextView tvCurrentTime,
            TextView tvTotalTime, TextStickerView tvText, MyFullScreen videoView) {
        super(bindingComponent, root, clipTrackView, previewTrackView, etText, ivBack, flPlay, stickerView,
                dhSave, eSave, llClip, llPreview, llFilter, llSpeed, llSticker,
                llText, llReverse, coverContainer, rvTextColor, rvFilter, rvKind, rvSpeed,
                rvSticker, fZx, fDd, tvCurrentTime, tvTotalTime, tvText, videoView);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only dirty bit this class uses, so any nonzero value means a rebind
            // is pending.
            mDirtyFlags = 0x1L;
        }
        // This runs after the lock is released. requestRebind, inherited from ViewDataBinding,
        // asks for a binding pass to be scheduled rather than running one here.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // For example, right after invalidateAll the flags are 1 and this returns true. Once
            // executeBindings resets them to 0, it returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variable id is recognised: the value is not stored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so a field change never marks this binding dirty and
        // never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only the flag is cleared. There are no binding expressions, so no view property is
            // written in this pass.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags;
}
