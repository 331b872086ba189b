/*
 * Lets a window draw its content behind the system bars. One method lays content out under both
 * the status and navigation bars and makes both transparent; the other does this for the status
 * bar only. Both OR the new visibility flags into the existing ones, so earlier flags are kept.
 */
package com.hihonor.appmarket.utils;

import android.graphics.Color;
import android.view.View;
import android.view.Window;

public class StatusBarColor {

    /**
     * 设置状态栏和导航栏为透明
     *
     * @param win 设置窗口
     */
    public static void setNavigationBarAndStatusBarTranslucent(Window win) {
        View decorView = win.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        win.setStatusBarColor(Color.TRANSPARENT);
        win.setNavigationBarColor(Color.TRANSPARENT);
    }

    /**
     * 设置状态栏为透明
     *
     * @param win 设置窗口
     */
    public static void setTranslucentStatus(Window win) {
        View decorView = win.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        win.setStatusBarColor(Color.TRANSPARENT);
    }
}
