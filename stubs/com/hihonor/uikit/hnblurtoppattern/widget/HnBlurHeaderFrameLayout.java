package com.hihonor.uikit.hnblurtoppattern.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.hihonor.uikit.hnblurbasepattern.widget.HnBlurBasePattern;

/**
 * Stand-in for the UI kit's HnBlurHeaderFrameLayout: a page's header frame, kept clear of its
 * blur pattern's top container by a top padding of that container's height.
 */
public class HnBlurHeaderFrameLayout extends FrameLayout {
    private HnBlurBasePattern blurBasePattern;

    public HnBlurHeaderFrameLayout(Context context) {
        super(context);
    }

    public HnBlurHeaderFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HnBlurHeaderFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBlurBasePattern(HnBlurBasePattern pattern) {
        blurBasePattern = pattern;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (blurBasePattern != null && getPaddingTop() != blurBasePattern.getTopContainerHeight()) {
            setPadding(getPaddingLeft(), blurBasePattern.getTopContainerHeight(), getPaddingRight(),
                    getPaddingBottom());
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
