/*
 * Binds a large image-editing layout, with crop, sticker, text-sticker, zoomable image and drawing
 * views, three seek bars plus one more, five recyclers and several panels, without any data
 * variables. A static table gives each view id a slot, and a single dirty flag tracks whether a
 * rebind is pending. invalidateAll raises the flag and requests a rebind, executeBindings lowers
 * it, and hasPendingBindings reports it; each reads or writes the flag while holding this object's
 * monitor, so a flag raised on one thread is seen on another. All views are handed to the
 * superclass in one constructor call, positionally.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.TextStickerView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;
import com.vilyever.drawingview.DrawingView;

import stark.common.basic.view.container.StkRecycleView;

public class ActivityPicEditBindingImpl extends ActivityPicEditBinding {

    // view id -> index of the view in the layout
    public static final SparseIntArray viewIds = new SparseIntArray();
    // dirty flag
    public long mDirtyFlags;

    static {
        // Thirty-seven ids map to slots 1 through 37 in insertion order; the slot numbers follow
        // insertion, not id order.
        viewIds.put(2131296781, 1);
        viewIds.put(2131296839, 2);
        viewIds.put(2131297825, 3);
        viewIds.put(2131296799, 4);
        viewIds.put(2131296491, 5);
        viewIds.put(2131297727, 6);
        viewIds.put(2131298616, 7);
        viewIds.put(2131296850, 8);
        viewIds.put(2131296792, 9);
        viewIds.put(2131298113, 10);
        viewIds.put(2131296808, 11);
        viewIds.put(2131297609, 12);
        viewIds.put(2131297852, 13);
        viewIds.put(2131297610, 14);
        viewIds.put(2131297878, 15);
        viewIds.put(2131298087, 16);
        viewIds.put(2131297879, 17);
        viewIds.put(2131298088, 18);
        viewIds.put(2131297882, 19);
        viewIds.put(2131298089, 20);
        viewIds.put(2131297611, 21);
        viewIds.put(2131297854, 22);
        viewIds.put(2131297612, 23);
        viewIds.put(2131297969, 24);
        viewIds.put(2131297613, 25);
        viewIds.put(2131296564, 26);
        viewIds.put(2131297964, 27);
        viewIds.put(2131297614, 28);
        viewIds.put(2131297880, 29);
        viewIds.put(2131298111, 30);
        viewIds.put(2131297963, 31);
        viewIds.put(2131296822, 32);
        viewIds.put(2131296823, 33);
        viewIds.put(2131296824, 34);
        viewIds.put(2131296825, 35);
        viewIds.put(2131296826, 36);
        viewIds.put(2131296827, 37);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No expressions are evaluated; the binding pass only marks itself finished by zeroing
            // the flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    // Nonzero means invalidateAll ran since the last executeBindings.
                    return true;
                }
            }
            return false;
        }

    @Override
    public final void invalidateAll() {
            synchronized(this) {
                // Raised before requestRebind so the pending state is already visible when the
                // rebind is scheduled.
                mDirtyFlags = 0x1L;
            }
            requestRebind();
        }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so a field change never leads to a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
            // Every variable id counts as accepted and the value is discarded.
            boolean variableSet = true;
            return variableSet;
        }

    public ActivityPicEditBindingImpl(DataBindingComponent bindingComponent, View root, CropImageView cropView,
            EditText etText, ImageView ivAdjust, ImageView ivCrop, ImageViewTouch ivImage,
            ImageView ivDraw, ImageView ivEditBack, ImageView ivEditCancel, ImageView ivEditSave,
            ImageView ivFilter, ImageView ivSticker, ImageView ivText, ImageView tvDone,
            StickerView stickerView, LinearLayout llAdjust, LinearLayout llCrop,
            LinearLayout llDraw, LinearLayout llFilter, LinearLayout llSticker,
            LinearLayout llText, DrawingView drawingView, StkRecycleView rvCrop,
            StkRecycleView rvFilter, SeekBar sbBrightness, SeekBar sbContrast, SeekBar sbPenSize, SeekBar sbSaturation,
            StkRecycleView rvPenColor, StkRecycleView rvSticker, StkRecycleView rvTextColor,
            TextView tvBrightness, TextView tvContrast, TextView tvPenSize, TextView tvSaturation, TextView tvTitle,
            TextStickerView textStickerView) {
        // Thirty-six views are forwarded strictly by position, and many share a type: ten
        // ImageViews (tvDone among them), six LinearLayouts, five StkRecycleViews, five TextViews
        // and four SeekBars. Reordering parameters within any of those groups compiles without
        // complaint but hands the superclass the wrong views, so the parameter list and this call
        // must change together.
        super(bindingComponent, root, cropView, etText, ivAdjust, ivCrop, ivImage, ivDraw,
                ivEditBack, ivEditCancel, ivEditSave, ivFilter, ivSticker, ivText, tvDone, stickerView,
                llAdjust, llCrop, llDraw, llFilter, llSticker, llText,
                drawingView, rvCrop, rvFilter, sbBrightness, sbContrast, sbPenSize, sbSaturation, rvPenColor,
                rvSticker, rvTextColor, tvBrightness, tvContrast, tvPenSize, tvSaturation, tvTitle, textStickerView);
    }
}
