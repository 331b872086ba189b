/*
 * Finds the Activity behind a Context, tells whether it is still usable, and gets the status bar
 * height from ScreenUtil.
 */
package com.hihonor.hm.h5.container.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * 界面相关
 */
public class UIUtils {

    public static Activity getActivity(Context context) {
        // Unwraps ContextWrapper layers until an Activity appears. A context that is not a
        // wrapper, including null, ends the loop and returns null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static int getStatusBarHeight(Context context) {
        return ScreenUtil.getStatusBarHeight(context);
    }
}
