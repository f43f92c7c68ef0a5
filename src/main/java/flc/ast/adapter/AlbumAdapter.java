package flc.ast.adapter;

import app.adapter.MultiTypeItemProvider;

import com.stark.picselect.entity.SelectMediaEntity;

import java.util.List;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class AlbumAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {
    /**
     * Set by SelAlbumActivity before the list fills. MultiTypeItemProvider number 0 reads it to
     * show the duration label on videos.
     */
    public boolean isVideo = false;

    public AlbumAdapter() {
        addItemProvider(new StkSingleSpanProvider<>());
        addItemProvider(new MultiTypeItemProvider(this, 0));
    }

    /**
     * The items now in the grid, the live list rather than a copy.
     */
    public List<SelectMediaEntity> getValidData() {
        return getData();
    }
}
