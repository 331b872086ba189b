package com.hihonor.honorid.lite.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

/**
 * Window and container set-up of the auth pages.
 */
public final class UiUtils
{
    private UiUtils()
    {
    }

    /**
     * Content drawn under a transparent status bar.
     */
    public static void setTransparentStatusBar(Window window)
    {
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Transparent status bar and the soft keyboard resizing the page, so form fields stay visible.
     */
    public static void setupWindow(Window window)
    {
        setTransparentStatusBar(window);
        window.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Keeps the root view's content clear of the system bars.
     */
    public static void adaptRootView(Activity activity, View rootView)
    {
        if (rootView != null)
        {
            rootView.setFitsSystemWindows(true);
        }
    }

    /**
     * The web container stays clear of the system bars and lays its web view out vertically.
     */
    public static void setupWebContainer(Activity activity, LinearLayout container)
    {
        container.setOrientation(LinearLayout.VERTICAL);
        container.setFitsSystemWindows(true);
    }
}
