/*
 * Controls how an activity's or window's status bar looks. It can make the bar transparent with
 * content laid out underneath, tint it with a color darkened by an alpha value, or measure its
 * height. calculateStatusColor supplies the color for both setColor and createStatusBarView. Some
 * methods replace the decor view's visibility flags instead of adding to them.
 */
package com.hihonor.appmarket.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;

import com.hihonor.com_utils.R;
import com.hihonor.gamecenter.com_utils.utils.SizeHelper;

public class StatusBarUtil {
    private static final String TAG = "StatusBarUtil";
    /**
     * Resource id set on each view built by createStatusBarView.
     */
    private static final int FAKE_STATUS_BAR_VIEW_ID = R.id.statusbarutil_fake_status_bar_view;

    /**
     * Returns false instead of throwing if any step fails, such as when the activity is null. When
     * isLightMode is false, the second setSystemUiVisibility call replaces the first flags. This
     * drops LAYOUT_STABLE and sets the light status bar flag, which makes the icons dark.
     */
    public static boolean setStatusBarTransparent(Activity activity, boolean isLightMode) {
        try {
            Window window = activity.getWindow();
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (!isLightMode) {
                activity.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            window.setStatusBarColor(Color.TRANSPARENT);
            return true;
        } catch (Throwable th) {
            return false;
        }
    }

    /**
     * Takes the same steps as the Activity overload, applied to the window directly. It replaces
     * the flags in the same way when isLightMode is false and returns false on any Throwable.
     */
    public static boolean setStatusBarTransparent(Window window, boolean isLightMode) {
        try {
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (!isLightMode) {
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            window.setStatusBarColor(Color.TRANSPARENT);
            return true;
        } catch (Throwable th) {
            return false;
        }
    }

    /**
     * Scales each RGB channel by 1 - alpha/255, rounds it and forces full opacity. For example,
     * alpha 51 gives a factor of 0.8, so a channel of 200 becomes 160. Alpha 0 returns the color
     * unchanged, including its own alpha, and alpha 255 gives opaque black.
     */
    private static int calculateStatusColor(@ColorInt int color, int alpha) {
        if (alpha == 0) {
            return color;
        }
        float factor = 1.0f - (((float)alpha) / 255.0f);
        return ((int) (((float) (color & 255)) * factor + 0.5)) | ((int) (((float) ((color >> 8) & 255)) * factor + 0.5) << 8) | (-16777216) | ((int) (((float) ((color >> 16) & 255)) * factor + 0.5) << 16);
    }

    /**
     * Builds a full-width view as tall as getStatusBarHeight, which is 0 in multi-window mode, and
     * fills it with the darkened color.
     */
    private static View createStatusBarView(Activity activity, @ColorInt int color, int alpha) {
        View statusBarView = new View(activity);
        statusBarView.setLayoutParams(new LinearLayout.LayoutParams(-1, getStatusBarHeight(activity)));
        statusBarView.setBackgroundColor(calculateStatusColor(color, alpha));
        statusBarView.setId(FAKE_STATUS_BAR_VIEW_ID);
        return statusBarView;
    }

    /**
     * Returns 0 in multi-window mode. Otherwise it reads the platform status_bar_height dimension,
     * using -1 when that resource is absent. The result is never below 25dp, so the -1 is never
     * returned.
     */
    public static int getStatusBarHeight(Context context) {
        MultiWindowUtil multiWindowUtil = MultiWindowUtil.INSTANCE;
        if (multiWindowUtil.isInMultiWindow(context)) {
            MarketLog.i(TAG, "isInMultiWindow getStatusBarHeight  MultiWindowUtil.INSTANCE.isInMultiWindow(context):"+multiWindowUtil.isInMultiWindow(context));
            return 0;
        }
        MarketLog.i(TAG, "isInMultiWindow getStatusBarHeight else");
        int statusBarHeight;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId != 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        } else {
            statusBarHeight = -1;
        }
        MarketLog.i(TAG, "getStatusBarHeight statusBarHeight=" + statusBarHeight);
        return Math.max(statusBarHeight, SizeHelper.INSTANCE.dp2px(context, 25.0f));
    }

    /**
     * Does the same lookup without the multi-window check, so it returns at least 25dp even in
     * split screen.
     */
    public static int getStatusBarHeightValue(Context context) {
        MarketLog.i(TAG, "isInMultiWindow getStatusBarHeight else");
        int statusBarHeight;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId != 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        } else {
            statusBarHeight = -1;
        }
        return Math.max(statusBarHeight, SizeHelper.INSTANCE.dp2px(context, 25.0f));
    }

    public static void setColor(Activity activity, @ColorInt int color, @IntRange(from = 0, to = 255) int statusBarAlpha, boolean isType) {
        if (isType) {
            // This replaces all other visibility flags.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set and FLAG_TRANSLUCENT_STATUS cleared for
        // setStatusBarColor to take effect.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // With alpha 0 the color is applied as given.
        activity.getWindow().setStatusBarColor(calculateStatusColor(color, statusBarAlpha));
    }

    public static void setColorNoTranslucent(Activity activity, @ColorInt int color) {
        // Alpha 0 leaves the color unchanged, and isType false leaves the visibility flags
        // untouched.
        setColor(activity, color, 0, false);
    }

    /**
     * Makes each direct ViewGroup child of the content frame fit system windows and clip to the
     * padding this adds. Plain View children are skipped.
     */
    private static void setRootView(Activity activity) {
        ViewGroup parent = activity.findViewById(android.R.id.content);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = parent.getChildAt(i);
            if (childAt instanceof ViewGroup) {
                childAt.setFitsSystemWindows(true);
                ((ViewGroup) childAt).setClipToPadding(true);
            }
        }
    }
}
