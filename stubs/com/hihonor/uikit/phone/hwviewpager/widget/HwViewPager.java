package com.hihonor.uikit.phone.hwviewpager.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the UI kit's phone HwViewPager: the kit's view pager (phone variant).
 */
public class HwViewPager extends com.hihonor.uikit.hwviewpager.widget.HwViewPager {

    public HwViewPager(Context context) {
        super(context);
    }

    public HwViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
