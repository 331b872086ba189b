/*
 * Sets the status and navigation bar colours and the status bar icon tone on an Activity's window,
 * and does nothing for a null Activity.
 */
package com.hihonor.hm.h5.container.utils;

import android.app.Activity;
import android.view.View;

import androidx.core.view.WindowCompat;

/**
 * 状态栏与导航栏
 */
public class BarUtils {

    /**
     * The color argument is a colour value, not a resource id, so ids such as those in H5Config
     * must be resolved before calling this.
     */
    public static void setStatusBarColor(Activity activity, int color) {
        if (activity != null) {
            activity.getWindow().setStatusBarColor(color);
        }
    }

    public static void setNavBarColor(Activity activity, int color) {
        if (activity != null) {
            activity.getWindow().setNavigationBarColor(color);
        }
    }

    /**
     * @param isLightMode true 为浅色状态栏（深色图标）
     */
    public static void setStatusBarLightMode(Activity activity, boolean isLightMode) {
        if (activity == null) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        // WindowCompat chooses the right mechanism for the running API level.
        WindowCompat.getInsetsController(activity.getWindow(), decorView).setAppearanceLightStatusBars(isLightMode);
    }
}
