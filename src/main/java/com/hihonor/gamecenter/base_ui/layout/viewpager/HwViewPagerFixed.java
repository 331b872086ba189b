package com.hihonor.gamecenter.base_ui.layout.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.hihonor.uikit.hwviewpager.widget.HwViewPager;

/**
 * View pager for zoomable pages: a multi-touch event whose pointer index the pager no longer
 * knows (thrown as IllegalArgumentException by the pager) is dropped instead of crashing.
 */
public class HwViewPagerFixed extends HwViewPager {
    public HwViewPagerFixed(Context context) {
        super(context);
    }

    public HwViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
