package com.hihonor.uikit.hnblurtoppattern.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the UI kit's HnBlurTopPattern: the frame of a page's top area (title, search bar,
 * tabs) laid over blurred content.
 */
public class HnBlurTopPattern extends FrameLayout {

    public HnBlurTopPattern(Context context) {
        super(context);
    }

    public HnBlurTopPattern(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HnBlurTopPattern(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
