/*
 * Reads the current Configuration to tell whether night mode is on and whether the screen counts
 * as an unfolded foldable. Both checks answer false for a null Context.
 */
package com.hihonor.hm.h5.container.utils;

import android.content.Context;
import android.content.res.Configuration;

/**
 * 深色模式与折叠屏状态
 */
public class DeviceUtil {
    /**
     * Smallest-width threshold in dp. For example, 673dp passes and 411dp does not.
     */
    private static final int EXPAND_MIN_WIDTH_DP = 600;

    public static boolean isDarkModeCompat(Context context) {
        return context != null && (context.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * 折叠屏展开态：最小宽度达到大屏宽度
     */
    public static boolean isFolderExpand(Context context) {
        return context != null
                && context.getResources().getConfiguration().smallestScreenWidthDp >= EXPAND_MIN_WIDTH_DP;
    }
}
