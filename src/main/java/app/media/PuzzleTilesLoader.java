package app.media;

import android.graphics.Bitmap;

import flc.ast.activity.ImgPuzzleActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import app.delay.TaskRunnable;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

/**
 * Decodes every path in ImgPuzzleActivity.listRel into the activity's bitmap list, then hands the
 * puzzle setup to puzzleView.
 */
public final class PuzzleTilesLoader implements RxUtil.Callback {
    public final ImgPuzzleActivity activity;

    public PuzzleTilesLoader(ImgPuzzleActivity activity) {
        this.activity = activity;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object result) {
        // The next step is posted to puzzleView's queue instead of running inline.
        activity.dismissDialog();
        activity.mDataBinding.puzzleView.post(new TaskRunnable(this, 6));
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter emitter) {
        // tiles are decoded at half the screen size
        int width = DensityUtil.getWith(activity.mContext) / 2;
        // Integer division truncates, so a 1080 x 2337 screen gives bounds of 540 x 1168.
        int height = DensityUtil.getHeight(activity.mContext) / 2;
        // Bitmaps are appended in listRel order, so the bitmap list follows the path order. An
        // empty listRel still emits TRUE.
        for (String path : ImgPuzzleActivity.listRel) {
            Bitmap bitmap = ImgPuzzleActivity.loadBitmap(activity, path, width, height);
            // a path that cannot be decoded is skipped
            if (bitmap != null) ImgPuzzleActivity.getBitmapList(activity).add(bitmap);
        }
        emitter.onNext(Boolean.TRUE);
    }
}
