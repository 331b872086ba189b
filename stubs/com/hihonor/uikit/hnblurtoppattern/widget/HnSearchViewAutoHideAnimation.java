package com.hihonor.uikit.hnblurtoppattern.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;

/**
 * Stand-in for the UI kit's HnSearchViewAutoHideAnimation: folds a search bar away as a list is
 * dragged up and brings it back as the list is dragged down, by changing the bar's height
 * between 0 and its original height.
 */
public class HnSearchViewAutoHideAnimation {
    private final View targetView;
    private int targetViewOriginalHeight = -1;
    private int targetHeight;
    private float lastY = Float.NaN;
    private ValueAnimator animator;
    private OnChangeViewsParamsListener onChangeViewsParamsListener;

    public HnSearchViewAutoHideAnimation(Context context, SearchView searchView) {
        this(context, searchView, null, null, null);
    }

    public HnSearchViewAutoHideAnimation(Context context, SearchView searchView,
            ViewGroup searchTopHorizontalLinearLayout, LinearLayout searchBarLinearLayout,
            View legacyView) {
        targetView = searchBarLinearLayout != null ? searchBarLinearLayout : searchView;
    }

    public void setOnChangeViewsParamsListener(OnChangeViewsParamsListener listener) {
        onChangeViewsParamsListener = listener;
    }

    public int getTargetViewOriginalHeight() {
        if (targetViewOriginalHeight < 0 && targetView != null && targetView.getHeight() > 0) {
            targetViewOriginalHeight = targetView.getHeight();
            targetHeight = targetViewOriginalHeight;
        }
        return Math.max(targetViewOriginalHeight, 0);
    }

    public int getSearchViewHolderOriginalHeight() {
        return getTargetViewOriginalHeight();
    }

    public int getTargetHeight() {
        getTargetViewOriginalHeight();
        return targetHeight;
    }

    /**
     * Gives the search bar the height (kept between 0 and its original height).
     */
    public void changeViewsParams(int height, boolean isScrollList) {
        int original = getTargetViewOriginalHeight();
        targetHeight = Math.max(0, Math.min(height, original));
        if (targetView != null && targetView.getLayoutParams() != null) {
            targetView.getLayoutParams().height = targetHeight;
            targetView.requestLayout();
        }
        if (onChangeViewsParamsListener != null) {
            onChangeViewsParamsListener.onTargetHeight(targetHeight);
        }
    }

    /**
     * Follows a drag of the list; the event is never consumed.
     */
    public boolean handleMotionEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!Float.isNaN(lastY)) {
                    changeViewsParams(getTargetHeight() + (int) (event.getY() - lastY), true);
                }
                lastY = event.getY();
                break;
            default:
                lastY = Float.NaN;
                break;
        }
        return false;
    }

    /**
     * A fling up hides the bar, a fling down shows it.
     */
    public void flingAction(int velocityY) {
        if (velocityY != 0) {
            startAnimation(velocityY < 0);
        }
    }

    public void startAnimation(boolean show) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(getTargetHeight(), show ? getTargetViewOriginalHeight() : 0);
        animator.addUpdateListener(a -> changeViewsParams((Integer) a.getAnimatedValue(), false));
        animator.start();
    }

    /**
     * Told the search bar's new height.
     */
    public interface OnChangeViewsParamsListener {
        void onTargetHeight(int height);
    }
}
