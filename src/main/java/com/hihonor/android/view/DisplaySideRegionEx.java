package com.hihonor.android.view;

import android.view.DisplayCutout;

/**
 * The side widths of the display, taken from the platform's display cutout (side 0 left, 1 top,
 * 2 right, 3 bottom).
 */
public class DisplaySideRegionEx {
    private final DisplayCutout cutout;

    public DisplaySideRegionEx(DisplayCutout cutout) {
        this.cutout = cutout;
    }

    public int getSideWidth(int side) {
        if (cutout == null) {
            return 0;
        }
        switch (side) {
            case 0:
                return cutout.getSafeInsetLeft();
            case 1:
                return cutout.getSafeInsetTop();
            case 2:
                return cutout.getSafeInsetRight();
            default:
                return cutout.getSafeInsetBottom();
        }
    }
}
