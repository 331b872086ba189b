package com.hihonor.uikit.hwviewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for the UI kit's HwViewPager: androidx' ViewPager, which in right-to-left layouts
 * can be told to lay its pages out from the right.
 */
public class HwViewPager extends ViewPager {
    public static final int PAGE_SCROLL_HORIZONTAL = 0;
    public static final int PAGE_SCROLL_VERTICAL = 1;

    private boolean autoRtlLayoutEnabled;

    public HwViewPager(Context context) {
        super(context);
    }

    public HwViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
    }

    public void setAutoRtlLayoutEnabled(boolean enabled) {
        autoRtlLayoutEnabled = enabled;
        setLayoutDirection(enabled ? View.LAYOUT_DIRECTION_LOCALE : View.LAYOUT_DIRECTION_LTR);
    }

    public boolean isAutoRtlLayoutEnabled() {
        return autoRtlLayoutEnabled;
    }

    /**
     * Called back as the pages scroll.
     */
    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }
}
