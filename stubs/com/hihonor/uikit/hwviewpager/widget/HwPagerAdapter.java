package com.hihonor.uikit.hwviewpager.widget;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Stand-in for the UI kit's HwPagerAdapter: the pages adapter of {@link HwViewPager}.
 */
public abstract class HwPagerAdapter extends PagerAdapter {
}
