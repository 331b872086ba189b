package com.hihonor.membercard.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.hihonor.membercard.R;

import java.lang.reflect.Method;

public class UiUtils {

    /**
     * is dark mode.
     *
     * @param context context
     * @return true or false
     */
    public static boolean isDarkMode(Context context) {
        if (context == null) {
            return false;
        }
        // Dark mode is inferred from window_background resolving to pure black, not from uiMode. A
        // night background of any other colour reads as light mode.
        return Color.parseColor("#000000") == context.getResources().getColor(R.color.window_background);
    }

    /**
     * is screen landscape.
     *
     * @param context context
     * @return true or false
     */
    public static boolean isScreenLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Check if activity can support split-screen.
     *
     * @param activity activity
     * @return true if can support split-screen mode
     */
    public static boolean isSplitActivity(Activity activity) {
        boolean flag;
        int intentFlags = 0;
        try {
            // The split-screen bit is read through reflection. If getHwFlags is missing or fails,
            // the flags stay 0 and the result is false.
            Class<?> cls = Class.forName("android.content.Intent");
            Method method = cls.getMethod("getHwFlags");
            Intent intent = activity.getIntent();
            intentFlags = (int) method.invoke(intent);
        } catch (Exception e) {
            McLogUtils.e(e);
        }
        //4 is mode of split-screen
        if ((intentFlags & 4) != 0) {
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

    /**
     * set h5 page is dark
     *
     * @param webView web view to update
     * @param context context used to check dark mode
     */
    public static void setH5Dark(WebView webView, Context context) {
        // Force dark follows isDarkMode. Any exception is logged, and the WebView setting is left
        // as it was.
        try {
            if (isDarkMode(context)) {
                webView.getSettings().setForceDark(WebSettings.FORCE_DARK_ON);
            }else {
                webView.getSettings().setForceDark(WebSettings.FORCE_DARK_OFF);
            }
        } catch (Exception e) {
            McLogUtils.e(e);
        }
    }

    public static void setPadPadding(Activity activity, int[] viewIds) {
        // Null or empty ids, or split-screen mode, leave padding untouched. On pad-type devices
        // the left and right padding are set to 0 while top and bottom are kept. Views that are
        // not found are skipped.
        if (viewIds == null || viewIds.length <= 0) {
            return;
        }
        if (isSplitActivity(activity)) {
            return;
        }
        if (AndroidUtil.isPadOrTahiti(activity)) {
            for (int viewId : viewIds) {
                View view = activity.findViewById(viewId);
                if (view != null) {
                    int paddingTop = view.getPaddingTop();
                    int paddingBottom = view.getPaddingBottom();
                    view.setPadding(0, paddingTop, 0, paddingBottom);
                }
            }
        }
    }
}
