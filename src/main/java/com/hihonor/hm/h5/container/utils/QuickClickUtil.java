/*
 * A call within 500 ms of the previous call counts as a quick repeat. Every call, quick or not,
 * becomes the new reference time.
 */
package com.hihonor.hm.h5.container.utils;

import android.os.SystemClock;

/**
 * 防止快速重复点击
 */
public class QuickClickUtil {
    private static final long INTERVAL = 500L;
    private static long lastClickTime;

    public static synchronized boolean isQuickClick() {
        long now = SystemClock.elapsedRealtime();
        boolean quick = now - lastClickTime < INTERVAL;
        lastClickTime = now;
        return quick;
    }
}
