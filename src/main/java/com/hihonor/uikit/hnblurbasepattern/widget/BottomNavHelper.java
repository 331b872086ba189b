package com.hihonor.uikit.hnblurbasepattern.widget;

import android.content.Context;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * 底部导航辅助类: with a transparent navigation bar asked for, the bottom container turns
 * transparent while it lies over the system navigation bar, so the bar's own background shows.
 */
class BottomNavHelper {
    private final boolean isTransparentNavigation;
    private boolean overNavigationBar;

    BottomNavHelper(Context context, boolean isTransparentNavigation) {
        this.isTransparentNavigation = isTransparentNavigation;
    }

    boolean shouldUseTransparentBackground() {
        return isTransparentNavigation && overNavigationBar;
    }

    void updateLayout(View container) {
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(container);
        int navigationBar = insets == null
                ? 0 : insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
        View root = container.getRootView();
        int[] location = new int[2];
        container.getLocationInWindow(location);
        boolean over = navigationBar > 0
                && location[1] + container.getHeight() > root.getHeight() - navigationBar;
        if (over != overNavigationBar) {
            overNavigationBar = over;
            // Re-applies the kept background through the container's transparency check.
            if (container instanceof HnBlurBottomContainer) {
                HnBlurBottomContainer bottom = (HnBlurBottomContainer) container;
                bottom.setBackground(bottom.getOriginalBackground());
            }
        }
    }
}
