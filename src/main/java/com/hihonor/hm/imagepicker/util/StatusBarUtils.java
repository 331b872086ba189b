/*
 * Builder for tinting an activity's status bar: with creates it, the setters store options and
 * return this, and init applies them. clearActionBarShadow is the one chained call that acts at
 * once, zeroing the support action bar's elevation.
 */
package com.hihonor.hm.imagepicker.util;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Description: 状态栏设置
 */
public class StatusBarUtils {
    private final Activity activity;
    private boolean isActionBar;
    /**
     * Defaults to 0, a fully transparent color, if init runs without setColor.
     */
    private int color;
    /**
     * Only held for callers; init does not read it.
     */
    private View statusBarView;

    private StatusBarUtils(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarUtils with(Activity activity) {
        return new StatusBarUtils(activity);
    }

    public StatusBarUtils setIsActionBar(boolean isActionBar) {
        this.isActionBar = isActionBar;
        return this;
    }

    public StatusBarUtils clearActionBarShadow() {
        if (activity instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setElevation(0);
            }
        }
        return this;
    }

    public StatusBarUtils setColor(int color) {
        this.color = color;
        return this;
    }

    /** 着色状态栏; 有 ActionBar 时同时着色 ActionBar */
    public void init() {
        activity.getWindow().setStatusBarColor(color);
        // The action bar is tinted only when setIsActionBar(true) was called and the activity is
        // an AppCompatActivity with a support action bar. Otherwise only the status bar changes.
        if (isActionBar && activity instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(color));
            }
        }
    }

    public View getStatusBarView() {
        return statusBarView;
    }

    public void setStatusBarView(View statusBarView) {
        this.statusBarView = statusBarView;
    }
}
