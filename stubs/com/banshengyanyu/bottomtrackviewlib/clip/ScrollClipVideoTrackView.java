package com.banshengyanyu.bottomtrackviewlib.clip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;

import cliptrack.ClipVideoListener;

/**
 * Stand-in for the bottom track library's clip track: a bar standing for the whole video with the
 * selected range (start to end, in ms) framed in the border colour. In OPERATION mode a touch
 * drags the nearer handle (left bitmap r, right bitmap s) and each move is reported through
 * clipLeftSliderChange / clipRightSliderChange with (duration, start, end, time cut at the left,
 * time cut at the right). The track shows no video frames.
 */
public class ScrollClipVideoTrackView extends View {
    private final ClipVideoTrackView clipVideoTrackView = new ClipVideoTrackView();
    private TrackModel.ClipVideoMode clipVideoMode = TrackModel.ClipVideoMode.PREVIEW;
    private ClipVideoListener clipVideoListener;
    private long duration;
    private long startTime;
    private long endTime;
    private boolean draggingLeft;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ScrollClipVideoTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The handle bitmaps (r left, s right) and the frame colour of the range. */
    public class ClipVideoTrackView {
        public Bitmap r;
        public Bitmap s;
        private int borderColor = Color.WHITE;

        public void setBorderColor(int borderColor) {
            this.borderColor = borderColor;
            invalidate();
        }
    }

    public ClipVideoTrackView getClipVideoTrackView() {
        return clipVideoTrackView;
    }

    public void setClipVideoMode(TrackModel.ClipVideoMode clipVideoMode) {
        this.clipVideoMode = clipVideoMode;
        invalidate();
    }

    /** CLIP is the only mode: the handles select one range. */
    public void setMode(TrackModel.ClipMode mode) {
    }

    public void setClipVideoListener(ClipVideoListener clipVideoListener) {
        this.clipVideoListener = clipVideoListener;
    }

    /** Sets up the track for the video at path: its duration, and a range from 0 to clipDuration. */
    public void a(String path, long duration, long clipDuration) {
        this.duration = duration;
        this.startTime = 0;
        this.endTime = clipDuration;
        invalidate();
    }

    private float timeToX(long time) {
        return getWidth() * (time / (float) duration);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clipVideoMode != TrackModel.ClipVideoMode.OPERATION) {
            return false;
        }
        float x = event.getX();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            draggingLeft = Math.abs(x - timeToX(startTime)) <= Math.abs(x - timeToX(endTime));
            return true;
        }
        long time = (long) (Math.max(0f, Math.min(1f, x / getWidth())) * duration);
        if (draggingLeft) {
            startTime = Math.min(time, endTime);
            clipVideoListener.clipLeftSliderChange(duration, startTime, endTime, startTime, duration - endTime);
        } else {
            endTime = Math.max(time, startTime);
            clipVideoListener.clipRightSliderChange(duration, startTime, endTime, startTime, duration - endTime);
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF3A3A3A);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        RectF range = new RectF(timeToX(startTime), 0, timeToX(endTime), getHeight());
        paint.setColor(0xFF6A6A6A);
        canvas.drawRect(range, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f);
        paint.setColor(clipVideoTrackView.borderColor);
        canvas.drawRect(range, paint);
        if (clipVideoMode == TrackModel.ClipVideoMode.OPERATION) {
            drawHandle(canvas, clipVideoTrackView.r, range.left);
            drawHandle(canvas, clipVideoTrackView.s, range.right);
        }
    }

    /** Draws a handle bitmap at the view's height, centred on x. */
    private void drawHandle(Canvas canvas, Bitmap handle, float x) {
        float halfWidth = handle.getWidth() * getHeight() / (2f * handle.getHeight());
        canvas.drawBitmap(handle, null, new RectF(x - halfWidth, 0, x + halfWidth, getHeight()), null);
    }
}
