/*
 * Lists VideoRecordBean items through a default single-span provider and a multi-type provider
 * that receives this adapter along with the number 5.
 */
package flc.ast.adapter;

import app.adapter.MultiTypeItemProvider;

import flc.ast.bean.VideoRecordBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class VideoReAdapter extends StkProviderMultiAdapter<VideoRecordBean> {
    /**
     * Starts false and is public, so callers set it directly.
     */
    public boolean editMode = false;

    public VideoReAdapter() {
        addItemProvider(new StkSingleSpanProvider<>());
        addItemProvider(new MultiTypeItemProvider(this, 5));
    }
}
