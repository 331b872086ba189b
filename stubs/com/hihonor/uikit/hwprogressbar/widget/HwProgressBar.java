package com.hihonor.uikit.hwprogressbar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.hihonor.uikit.hwprogressbar.graphics.drawable.HwLoadingDrawableImpl;

/**
 * Stand-in for the UI kit's HwProgressBar: a progress bar; an indeterminate one spins the kit's
 * loading arc ({@link HwLoadingDrawableImpl}).
 */
public class HwProgressBar extends ProgressBar {

    public HwProgressBar(Context context) {
        this(context, null);
    }

    public HwProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public HwProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (isIndeterminate()) {
            int size = (int) (24 * context.getResources().getDisplayMetrics().density);
            setIndeterminateDrawable(new HwLoadingDrawableImpl(size, 0xFF256FFF));
        }
    }

    public void setIndeterminateColor(int color) {
        if (getIndeterminateDrawable() instanceof HwLoadingDrawableImpl) {
            ((HwLoadingDrawableImpl) getIndeterminateDrawable()).setColor(color);
        } else {
            setIndeterminateTintList(android.content.res.ColorStateList.valueOf(color));
        }
    }
}
