/*
 * Loads device media for the album picker off the main thread and shows it. doBackground asks
 * MediaLoader for kind 2 when the activity's static isVideo flag is set and 1 otherwise, and emits
 * the result. accept takes the emitted list: it fills the activity's album adapter and shows the
 * list, or hides the list when nothing came back.
 */
package app.media;

import android.view.View;

import loader.MediaLoader;

import flc.ast.activity.SelAlbumActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public final class AlbumLoadCallback implements RxUtil.Callback {

    public final SelAlbumActivity activity;

    public AlbumLoadCallback(SelAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object result) {
        List list = (List) result;
        SelAlbumActivity activity = this.activity;
        // A null or empty result hides the list and keeps the adapter's previous
        // items.
        if (list == null || list.size() <= 0) {
            activity.mDataBinding.rvSelAlbumList.setVisibility(View.GONE);
            return;
        }
        SelAlbumActivity.getAlbumAdapter(activity).setList(list);
        activity.mDataBinding.rvSelAlbumList.setVisibility(View.VISIBLE);
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        // A fresh list is emitted even when no media is found, so accept sees an empty list and
        // takes its hide branch.
        ArrayList list = new ArrayList();
        ArrayList mediaList = MediaLoader.loadMedia(this.activity.mContext, SelAlbumActivity.isVideo ? 2 : 1);
        if (mediaList.size() > 0) {
            list.addAll(mediaList);
        }
        emitter.onNext(list);
    }
}
