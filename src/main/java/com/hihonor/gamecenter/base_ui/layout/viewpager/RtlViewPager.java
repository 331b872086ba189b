package com.hihonor.gamecenter.base_ui.layout.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import com.hihonor.uikit.hwviewpager.widget.HwViewPager;

/**
 * View pager that lays its pages out from the right in right-to-left layouts.
 */
public class RtlViewPager extends HwViewPager {
    public RtlViewPager(Context context) {
        this(context, null);
    }

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAutoRtlLayoutEnabled(true);
    }
}
