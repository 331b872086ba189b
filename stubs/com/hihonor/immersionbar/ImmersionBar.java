/*
 * Collects bar settings on a builder and applies them to the activity's window only when init()
 * runs; a colour, icon shade or fit that was never set leaves the window as it was.
 */
package com.hihonor.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;

/**
 * Stand-in for the immersion-bar library's ImmersionBar: a builder that sets the colours, icon
 * shades and visibility of an activity's status and navigation bars, applied by {@link #init()}
 * through the platform window and androidx' WindowInsetsControllerCompat.
 */
public class ImmersionBar {
    private final Activity activity;
    private Integer statusBarColor;
    private Integer navigationBarColor;
    private Boolean statusBarDarkFont;
    private Boolean navigationBarDarkIcon;
    private Boolean fitsSystemWindows;
    private boolean keyboardEnable;
    private int keyboardMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    private boolean fullScreen;
    private boolean autoDarkMode;
    private BarHide barHide = BarHide.FLAG_SHOW_BAR;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.requireActivity());
    }

    public static boolean hasNavigationBar(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(decor);
        return insets != null
                && insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom > 0;
    }

    public static boolean hasNavigationBar(Fragment fragment) {
        return fragment.getActivity() != null && hasNavigationBar(fragment.getActivity());
    }

    public ImmersionBar statusBarColor(int colorRes) {
        return statusBarColorInt(ContextCompat.getColor(activity, colorRes));
    }

    public ImmersionBar statusBarColorInt(int color) {
        statusBarColor = color;
        return this;
    }

    public ImmersionBar navigationBarColor(int colorRes) {
        return navigationBarColorInt(ContextCompat.getColor(activity, colorRes));
    }

    /**
     * The navigation bar colour as a colour string such as "#FFFFFF".
     */
    public ImmersionBar navigationBarColor(String color) {
        return navigationBarColorInt(Color.parseColor(color));
    }

    public ImmersionBar navigationBarColorInt(int color) {
        navigationBarColor = color;
        return this;
    }

    public ImmersionBar transparentStatusBar() {
        return statusBarColorInt(Color.TRANSPARENT);
    }

    public ImmersionBar transparentNavigationBar() {
        return navigationBarColorInt(Color.TRANSPARENT);
    }

    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        statusBarDarkFont = darkFont;
        return this;
    }

    public ImmersionBar navigationBarDarkIcon(boolean darkIcon) {
        navigationBarDarkIcon = darkIcon;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        return keyboardEnable(enable, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * With the keyboard enabled, the window's soft input mode becomes keyboardMode.
     */
    public ImmersionBar keyboardEnable(boolean enable, int keyboardMode) {
        keyboardEnable = enable;
        this.keyboardMode = keyboardMode;
        return this;
    }

    public ImmersionBar fullScreen(boolean full) {
        fullScreen = full;
        return this;
    }

    public ImmersionBar hideBar(BarHide hide) {
        barHide = hide;
        return this;
    }

    /**
     * With auto dark mode the status bar icons turn dark over a light status bar colour.
     */
    public ImmersionBar autoDarkModeEnable(boolean enable) {
        autoDarkMode = enable;
        return this;
    }

    /**
     * The argument is ignored in this stub and nothing is stored, so init() makes no room for an
     * action bar, unlike the library, where this setting keeps content from lying under the action
     * bar.
     */
    public ImmersionBar supportActionBar(boolean support) {
        return this;
    }

    /**
     * Applies the settings gathered so far to the activity's window.
     */
    public void init() {
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        View decor = window.getDecorView();
        if (fitsSystemWindows != null) {
            WindowCompat.setDecorFitsSystemWindows(window, fitsSystemWindows);
        }
        if (statusBarColor != null) {
            window.setStatusBarColor(statusBarColor);
        }
        if (navigationBarColor != null) {
            window.setNavigationBarColor(navigationBarColor);
        }
        // This stub only sets the soft input mode, unlike the library, which also watches the
        // layout and pads the content while the keyboard is shown.
        if (keyboardEnable) {
            window.setSoftInputMode(keyboardMode);
        }
        if (fullScreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, decor);
        if (statusBarDarkFont == null && autoDarkMode && statusBarColor != null) {
            statusBarDarkFont = androidx.core.graphics.ColorUtils.calculateLuminance(statusBarColor) > 0.5;
        }
        if (statusBarDarkFont != null) {
            controller.setAppearanceLightStatusBars(statusBarDarkFont);
        }
        if (navigationBarDarkIcon != null) {
            controller.setAppearanceLightNavigationBars(navigationBarDarkIcon);
        }
        switch (barHide) {
            case FLAG_HIDE_STATUS_BAR:
                controller.hide(WindowInsetsCompat.Type.statusBars());
                break;
            case FLAG_HIDE_NAVIGATION_BAR:
                controller.hide(WindowInsetsCompat.Type.navigationBars());
                break;
            case FLAG_HIDE_BAR:
                controller.hide(WindowInsetsCompat.Type.systemBars());
                break;
            default:
                controller.show(WindowInsetsCompat.Type.systemBars());
                break;
        }
    }
}
