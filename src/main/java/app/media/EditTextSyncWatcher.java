/*
 * Mirrors the text of an activity's etText field into a preview view as the user types. The mode
 * given at construction decides which activity the shared BaseAc is cast to and which view gets
 * the text; only afterTextChanged does any work.
 */
package app.media;

import android.text.Editable;
import android.text.TextWatcher;

import flc.ast.BaseAc;
import flc.ast.activity.PicEditActivity;
import flc.ast.activity.VideoEditActivity;

public final class EditTextSyncWatcher implements TextWatcher {
    public final int mode;
    public final BaseAc activity;

    public EditTextSyncWatcher(BaseAc activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
        // Mode 0 expects a PicEditActivity and any other mode a VideoEditActivity; pairing a mode
        // with the other activity type throws ClassCastException on the first edit.
        switch (this.mode) {
            case 0: {
                PicEditActivity picEditActivity = (PicEditActivity) this.activity;
                // Reads the field itself rather than s, so the preview gets the field's full
                // current text.
                String text = picEditActivity.mDataBinding.etText.getText().toString();
                picEditActivity.mDataBinding.textStickerView.setText(text);
                break;
            }
            default: {
                VideoEditActivity videoEditActivity = (VideoEditActivity) this.activity;
                String text = videoEditActivity.mDataBinding.etText.getText().toString();
                videoEditActivity.mDataBinding.tvText.setText(text);
                break;
            }
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (this.mode) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.mode) {
            case 0:
                break;
            default:
                break;
        }
    }
}
