/*
 * Lists ImgRecordBean items through a default single-span provider and a multi-type provider that
 * is handed this adapter itself plus the number 1.
 */
package flc.ast.adapter;

import app.adapter.MultiTypeItemProvider;

import flc.ast.bean.ImgRecordBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class ImgEditAdapter extends StkProviderMultiAdapter<ImgRecordBean> {
    /**
     * Starts false and is public, so callers set it directly.
     */
    public boolean editMode = false;

    public ImgEditAdapter() {
        addItemProvider(new StkSingleSpanProvider<>());
        addItemProvider(new MultiTypeItemProvider(this, 1));
    }
}
