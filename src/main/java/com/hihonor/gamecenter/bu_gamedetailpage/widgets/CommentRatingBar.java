/*
 * Rating bar that sets its rating only when a touch is released, turning the release x position
 * into a whole number of stars. It shows that rating and then passes it to the optional listener.
 * All other touch actions are consumed without effect.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * Rating bar that snaps the touched position to a whole star on release.
 */
public class CommentRatingBar extends AppCompatRatingBar {

    /**
     * Optional; null until setOnRatingChangeListener is called. It is called after every release,
     * even if the rating did not change.
     */
    private OnRatingChangeListener mOnRatingChangeListener;

    public interface OnRatingChangeListener {
        void onRatingChange(int value);
    }


    public CommentRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public CommentRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentRatingBar(Context context) {
        this(context, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            final float x = event.getX();
            final int starWidth = getWidth() / getNumStars();
            // Star width uses integer division of the view width. For example, a 500 px bar with 5
            // stars gives 100 px per star, so x = 230 gives ceil(2.3) = 3 and x = 0 gives 0. The
            // clamp keeps a release to the right of the bar at the star count and one to the left
            // at 0.
            int rating = (int) Math.ceil(x / starWidth);
            rating = Math.max(0, Math.min(rating, getNumStars()));
            setRating(rating);

            if (mOnRatingChangeListener != null) {
                mOnRatingChangeListener.onRatingChange(rating);
            }
        }
        // The superclass handler is never called and every event is reported as handled. Dragging
        // therefore does not move the rating.
        return true;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        mOnRatingChangeListener = onRatingChangeListener;
    }
}
