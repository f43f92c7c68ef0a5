/*
 * Lists ImgRecordBean items with a default single-span provider and a multi-type provider that
 * receives this adapter together with the number 2.
 */
package flc.ast.adapter;

import app.adapter.MultiTypeItemProvider;

import flc.ast.bean.ImgRecordBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class ImgRecordAdapter extends StkProviderMultiAdapter<ImgRecordBean> {
    /**
     * Starts false; public and writable, so any holder of the adapter flips it directly.
     */
    public boolean editMode = false;

    public ImgRecordAdapter() {
        addItemProvider(new StkSingleSpanProvider<>());
        addItemProvider(new MultiTypeItemProvider(this, 2));
    }
}
