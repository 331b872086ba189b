/*
 * Rating bar that sets a whole-star rating only when a touch is lifted, turns the lift position
 * into a star count and passes it to an optional listener. Every touch event is consumed, so the
 * base bar's own drag handling never runs.
 */
package com.hihonor.gamecenter.bu_mine.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatRatingBar;

public class CommentRatingBar extends AppCompatRatingBar {

    private CommentRatingBar.OnRatingChangeListener mOnRatingChangeListener;

    public CommentRatingBar(Context context) {
        this(context, null);
    }

    public CommentRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // Each star spans width / numStars whole pixels. For example, width 500 with 5
                // stars gives 100, so lifting at x = 230 gives ceil(2.3) = 3.
                int point = (int) Math.ceil(event.getX() / (getWidth() / getNumStars()));
                // Lifts left of the bar clamp to 0 and lifts past its right edge clamp to
                // numStars.
                point = Math.max(0, Math.min(point, getNumStars()));
                setRating(point);
                if (mOnRatingChangeListener != null) {
                    mOnRatingChangeListener.onRatingChange(point);
                }
                break;
        }

        return true;
    }

    public void setOnRatingChangeListener(CommentRatingBar.OnRatingChangeListener onRatingChangeListener) {
        this.mOnRatingChangeListener = onRatingChangeListener;
    }

    public interface OnRatingChangeListener {

        void onRatingChange(int rate);
    }
}
