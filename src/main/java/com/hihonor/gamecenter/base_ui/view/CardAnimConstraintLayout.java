/*
 * Animates this layout's height to collapse or expand it, rewriting the layout params on every
 * animation frame. A collapse runs from the current height to a stored end height. An expand makes
 * the view visible, measures its natural height against the parent's width, and runs from a stored
 * start height up to that height. Start, end and duration values set through the overloads persist
 * for later calls. Any running animation is cancelled before a new one starts or when the view
 * leaves the window.
 */
package com.hihonor.gamecenter.base_ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.hihonor.base_logger.GCLog;

public class CardAnimConstraintLayout extends ConstraintLayout {
    private static final String TAG = "CardAnimConstraintLayout";

    /**
     * The height an expand starts from, which stays 0 until set through expandCardView(int).
     */
    private int mExpandedStartPos;
    /**
     * The height a collapse ends at. It stays 0 until set, so a plain collapse shrinks the view to
     * zero height.
     */
    private int mCollapsedEndPos;

    private ValueAnimator mCollapseAnimator;
    private ValueAnimator mExpandAnimator;

    /**
     * Durations in milliseconds for the next animations. The overloads change them for all later
     * calls as well.
     */
    private long mExpandDuration = 350;
    private long mCollapseDuration = 250;

    private static final long EXPAND_DURATION = 350;
    private static final long COLLAPSE_DURATION = 250;

    public CardAnimConstraintLayout(Context context) {
        this(context, null);
    }

    public CardAnimConstraintLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardAnimConstraintLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CardAnimConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void collapseCardView(int collapsedEndPos) {
        mCollapsedEndPos = collapsedEndPos;
        this.collapseCardView();
    }

    public void collapseCardView(long collapseDuration) {
        mCollapseDuration = collapseDuration;
        this.collapseCardView();
    }

    /**
     * Layout params must exist, since every frame writes params.height. The start value is the
     * laid-out height, not the params value.
     */
    public void collapseCardView() {
        cancelAnimation();
        int height = getHeight();
        GCLog.d(TAG, "height=" + height);
        ViewGroup.LayoutParams params = getLayoutParams();

        LinearOutSlowInInterpolator linearOutSlowInInterpolator = new LinearOutSlowInInterpolator();

        // With a laid-out height of 400 and no end set, the animator counts from 400 down to 0
        // over 250 ms and slows toward the end.
        mCollapseAnimator = ValueAnimator.ofInt(height, mCollapsedEndPos);
        mCollapseAnimator.setDuration(mCollapseDuration);
        mCollapseAnimator.setInterpolator(linearOutSlowInInterpolator);
        mCollapseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                params.height = (Integer) animation.getAnimatedValue();
                setLayoutParams(params);
            }
        });
        mCollapseAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {

                // onAnimationEnd also runs when the animator is cancelled, so a cancelled collapse
                // still sets the params to mCollapsedEndPos.
                animation.removeAllListeners();
                params.height = mCollapsedEndPos;
                setLayoutParams(params);
            }
        });
        mCollapseAnimator.start();
    }

    public void expandCardView(int expandedStartPos) {
        mExpandedStartPos = expandedStartPos;
        this.expandCardView();
    }

    public void expandCardView(long expandDuration) {
        mExpandDuration = expandDuration;
        this.expandCardView();
    }

    public void expandCardView() {
        cancelAnimation();
        setVisibility(VISIBLE);
        if (getParent() instanceof ViewGroup) {
            // Measuring with the exact parent width and an unspecified height yields the height
            // the content wants when it is free to grow. If the parent is not a ViewGroup, the
            // last measured height is used.
            measure(View.MeasureSpec.makeMeasureSpec(((ViewGroup) getParent()).getWidth(),
                View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED));
            GCLog.d(TAG, "expandCardView measure height=");
        }

        final int height = getMeasuredHeight();
        GCLog.d(TAG, "expandCardView height=" + height + " mExpandedStartPos=" + getHeight());
        ViewGroup.LayoutParams params = getLayoutParams();

        LinearOutSlowInInterpolator linearOutSlowInInterpolator = new LinearOutSlowInInterpolator();

        // Starting from 0 with a measured height of 600, the height grows to 600 over 350 ms.
        mExpandAnimator = ValueAnimator.ofInt(mExpandedStartPos, height);
        mExpandAnimator.setDuration(mExpandDuration);
        mExpandAnimator.setInterpolator(linearOutSlowInInterpolator);
        mExpandAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                params.height = (Integer) animation.getAnimatedValue();
                setLayoutParams(params);
            }
        });
        mExpandAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {

                animation.removeAllListeners();
                // height was measured before the animation started, so the final height does not
                // change even if the content changes meanwhile.
                params.height = height;
                setLayoutParams(params);
            }
        });
        mExpandAnimator.start();
    }

    private void cancelAnimation() {
        if (mCollapseAnimator != null && mCollapseAnimator.isRunning()) {
            mCollapseAnimator.cancel();
        }

        if (mExpandAnimator != null && mExpandAnimator.isRunning()) {
            mExpandAnimator.cancel();
        }
    }

    /**
     * True while either animator is running. Both animators are null before the first collapse or
     * expand.
     */
    public boolean isAnimateRunning() {
        if (mCollapseAnimator != null && mCollapseAnimator.isRunning()) {
            return true;
        }
        if (mExpandAnimator != null && mExpandAnimator.isRunning()) {
            return true;
        }
        return false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelAnimation();
    }
}
