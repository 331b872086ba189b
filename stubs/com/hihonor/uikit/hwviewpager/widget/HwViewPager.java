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
    private boolean scrollable = true;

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

    /**
     * Whether the user may swipe between pages; pages still change from code.
     */
    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(android.view.MotionEvent ev) {
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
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
