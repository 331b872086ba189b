/*
 * Gives a nested scroll view a rubber-band drag on its first child. When the view is scrolled to
 * the top or bottom edge, touch moves shift the child's layout by two thirds of the finger travel.
 * Lifting or cancelling the touch animates the child back to its saved bounds. onTouchEvent passes
 * each event to commonOnTouch before normal scrolling, and commonOnTouch shares the last touch y,
 * the saved bounds and the flags with resetPosition.
 */
package com.hihonor.gamecenter.base_ui.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

public class BounceNestedScrollView extends NestedScrollView {
    private View mView;

    /**
     * Holds the child's bounds from before the bounce. It is empty while the child is not
     * displaced and is filled only on the first displaced move.
     */
    private final Rect mRect = new Rect();

    private int y;

    /**
     * The first move after a reset adds no shift, so any gap between the recorded y and that move
     * is dropped.
     */
    private boolean isFirst = true;
    private boolean enableForwardOverScroll = true;
    private boolean enableBackwardOverScroll = true;

    private Callback mCallback;
    private InterceptTouchCallback mInterceptTouchCallback;
    private boolean isCalled;

    public BounceNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void commonOnTouch(MotionEvent ev) {
        int action = ev.getAction();
        int y = (int) ev.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                this.y = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mRect.isEmpty()) {
                    resetPosition();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int dy = y - this.y;
                if (isFirst) {
                    dy = 0;
                    isFirst = false;
                }
                this.y = y;
                if (isNeedMove()) {
                    if (mRect.isEmpty()) {
                        mRect.set(mView.getLeft(), mView.getTop(),
                            mView.getRight(), mView.getBottom());
                    }

                    // Integer math truncates toward zero: a dy of 30 moves the child 20 pixels,
                    // and a dy of -4 moves it -2.
                    mView.layout(mView.getLeft(), mView.getTop() + 2 * dy / 3,
                        mView.getRight(),
                        mView.getBottom() + 2 * dy / 3);

                    // resetPosition runs before the callback, so the child is back at its saved
                    // bounds when the callback runs.
                    if (shouldCallBack(dy) && mCallback != null && !isCalled) {
                        isCalled = true;
                        resetPosition();
                        mCallback.callback();
                    }
                }
                break;
            default:
                break;
        }
    }

    private void resetPosition() {
        // The layout is restored at once while translationY runs from the offset to zero over 200
        // ms, so the child appears to slide back. A top of 60 over a saved top of 0 starts at
        // translation 60.
        int distance = mView.getTop() - mRect.top;

        ObjectAnimator animator = ObjectAnimator.ofFloat(mView,
            "translationY", distance, 0);
        animator.setDuration(200);
        animator.start();
        mView.layout(mRect.left, mRect.top, mRect.right, mRect.bottom);
        mRect.setEmpty();
        isFirst = true;
        isCalled = false;
    }

    /**
     * True only for a downward move while the child's top lies below half of this view's height.
     */
    private boolean shouldCallBack(int dy) {
        return dy > 0 && mView.getTop() > getHeight() / 2;
    }

    public boolean isNeedMove() {
        int computeHeight = mView.getMeasuredHeight();
        int height = getHeight();
        // offset is the scroll range: a 1500 pixel child in a 1000 pixel view with no padding
        // gives 500, so scrollY 500 is the bottom edge.
        int offset = computeHeight - (height - getPaddingTop()
            - getPaddingBottom());
        int scrollY = getScrollY();
        if (enableForwardOverScroll && scrollY == 0) {
            return true;
        } else if (enableBackwardOverScroll && scrollY == offset) {
            return true;
        }
        return false;
    }

    @Override
    protected void onFinishInflate() {
        // Only the first child bounces. With no child, mView stays null and onTouchEvent skips the
        // bounce handling.
        if (getChildCount() > 0) {
            mView = getChildAt(0);
        }
        super.onFinishInflate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mInterceptTouchCallback != null) {
            mInterceptTouchCallback.onInterceptTouch(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mView != null) {
            commonOnTouch(ev);
        }

        return super.onTouchEvent(ev);
    }

    public void reset() {
        if (!mRect.isEmpty()) {
            resetPosition();
        }
    }

    public void setCallBack(Callback callback) {
        this.mCallback = callback;
    }

    public void setInterceptTouchCallback(
        InterceptTouchCallback interceptTouchCallback) {
        this.mInterceptTouchCallback = interceptTouchCallback;
    }

    public void setOverScrollDirection(boolean forward, boolean backward) {
        enableForwardOverScroll = forward;
        enableBackwardOverScroll = backward;
    }

    public interface Callback {
        void callback();
    }

    public interface InterceptTouchCallback {
        void onInterceptTouch(MotionEvent ev);
    }
}
