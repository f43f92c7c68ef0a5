package com.stark.jigsaw.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the jigsaw library's collage view: draws piece i centre-cropped into area i of the
 * layout. Setting a layout drops the pieces, so they are added again after each change.
 */
public class PuzzleView extends View {
    private PuzzleLayout puzzleLayout;
    private final List<Bitmap> pieces = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPuzzleLayout(PuzzleLayout puzzleLayout) {
        this.puzzleLayout = puzzleLayout;
        pieces.clear();
        invalidate();
    }

    public void addPieces(List<?> bitmaps) {
        for (Object bitmap : bitmaps) {
            pieces.add((Bitmap) bitmap);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // nothing to draw before the first layout is set
        if (puzzleLayout == null) {
            return;
        }
        int count = Math.min(puzzleLayout.getAreaCount(), pieces.size());
        for (int i = 0; i < count; i++) {
            Bitmap bitmap = pieces.get(i);
            Path area = puzzleLayout.getAreaPath(i, getWidth(), getHeight());
            RectF bounds = new RectF();
            area.computeBounds(bounds, true);
            // the largest part of the bitmap with the area's aspect ratio, centred
            float scale = Math.max(bounds.width() / bitmap.getWidth(), bounds.height() / bitmap.getHeight());
            int srcWidth = (int) (bounds.width() / scale);
            int srcHeight = (int) (bounds.height() / scale);
            int left = (bitmap.getWidth() - srcWidth) / 2;
            int top = (bitmap.getHeight() - srcHeight) / 2;
            canvas.save();
            canvas.clipPath(area);
            canvas.drawBitmap(bitmap, new Rect(left, top, left + srcWidth, top + srcHeight), bounds, paint);
            canvas.restore();
        }
    }
}
