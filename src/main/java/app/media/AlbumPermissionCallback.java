/*
 * Only the grant case is handled: when the permission helper reports it, the album picker reloads
 * its media through SelAlbumActivity.reloadData.
 */
package app.media;

import flc.ast.activity.SelAlbumActivity;

import stark.common.basic.utils.StkPermissionHelper;

public final class AlbumPermissionCallback extends StkPermissionHelper.ACallback {

    public final SelAlbumActivity activity;

    public AlbumPermissionCallback(SelAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        SelAlbumActivity.reloadData(this.activity);
    }
}
