package com.hihonor.uikit.hwcardview.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Stand-in for the UI kit's HnCardAnimLinearLayout: a linear layout used as a card that grows
 * from a start height to its full content height (expand) and shrinks to an end height
 * (collapse), animating its layout height.
 */
public class HnCardAnimLinearLayout extends LinearLayout {
    private static final long EXPAND_DURATION = 350L;
    private static final long COLLAPSE_DURATION = 250L;
    private int expandedStartPos;
    private int collapsedEndPos;
    private ValueAnimator animator;

    public HnCardAnimLinearLayout(Context context) {
        super(context);
    }

    public HnCardAnimLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HnCardAnimLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void expandCardView(int expandedStartPos) {
        this.expandedStartPos = expandedStartPos;
        expandCardView();
    }

    public void expandCardView() {
        setVisibility(VISIBLE);
        int width = getParent() instanceof ViewGroup ? ((ViewGroup) getParent()).getWidth() : getWidth();
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        animateHeight(expandedStartPos, getMeasuredHeight(), EXPAND_DURATION,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void collapseCardView(int collapsedEndPos) {
        this.collapsedEndPos = collapsedEndPos;
        collapseCardView();
    }

    public void collapseCardView() {
        animateHeight(getHeight(), collapsedEndPos, COLLAPSE_DURATION, collapsedEndPos);
    }

    private void animateHeight(int from, int to, long duration, int finalHeight) {
        if (animator != null) {
            animator.cancel();
        }
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            return;
        }
        animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            params.height = (Integer) a.getAnimatedValue();
            if (a.getAnimatedFraction() >= 1f) {
                params.height = finalHeight;
            }
            setLayoutParams(params);
        });
        animator.start();
    }
}
