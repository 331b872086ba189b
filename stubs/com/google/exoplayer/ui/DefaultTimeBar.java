/*
 * Keeps the position, buffered position and duration and redraws on each change. It draws a
 * centred 2 dp bar filled to each fraction of the duration, capped at full. Touches are ignored
 * when disabled or with no duration. Otherwise each touch moves the position, and lifting reports
 * it.
 */
package com.google.exoplayer.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the player UI fork's DefaultTimeBar: a bar showing the played and buffered parts
 * of the media; dragging it seeks.
 */
public class DefaultTimeBar extends View {
    private final Paint playedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bufferedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unplayedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float barHeight;
    private long position;
    private long bufferedPosition;
    private long duration;
    private OnScrubListener scrubListener;

    public DefaultTimeBar(Context context) {
        this(context, null);
    }

    public DefaultTimeBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefaultTimeBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        barHeight = 2 * context.getResources().getDisplayMetrics().density;
        playedPaint.setColor(0xFFFFFFFF);
        bufferedPaint.setColor(0xCCFFFFFF);
        unplayedPaint.setColor(0x33FFFFFF);
    }

    public void setPosition(long position) {
        this.position = position;
        invalidate();
    }

    public void setBufferedPosition(long bufferedPosition) {
        this.bufferedPosition = bufferedPosition;
        invalidate();
    }

    public void setDuration(long duration) {
        this.duration = duration;
        invalidate();
    }

    void setOnScrubListener(OnScrubListener listener) {
        scrubListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = (getHeight() - barHeight) / 2f;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float left = getPaddingLeft();
        canvas.drawRect(left, top, left + width, top + barHeight, unplayedPaint);
        if (duration > 0) {
            canvas.drawRect(left, top, left + width * Math.min(1f, (float) bufferedPosition / duration),
                    top + barHeight, bufferedPaint);
            canvas.drawRect(left, top, left + width * Math.min(1f, (float) position / duration),
                    top + barHeight, playedPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || duration <= 0) {
            return false;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float fraction = Math.max(0f, Math.min(1f, (event.getX() - getPaddingLeft()) / width));
        setPosition((long) (fraction * duration));
        if (event.getActionMasked() == MotionEvent.ACTION_UP && scrubListener != null) {
            scrubListener.onScrubStop(position);
        }
        return true;
    }

    /**
     * Told where the user let go of the bar.
     */
    interface OnScrubListener {
        void onScrubStop(long position);
    }
}
