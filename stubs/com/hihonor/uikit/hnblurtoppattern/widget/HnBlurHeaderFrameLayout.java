package com.hihonor.uikit.hnblurtoppattern.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the UI kit's HnBlurHeaderFrameLayout: the frame layout of a blurred header.
 */
public class HnBlurHeaderFrameLayout extends android.widget.FrameLayout {
    public HnBlurHeaderFrameLayout(Context context) {
        super(context);
    }

    public HnBlurHeaderFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HnBlurHeaderFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
