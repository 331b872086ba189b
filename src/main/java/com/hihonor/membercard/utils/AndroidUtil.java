/*
 * Static helpers for screen layout and view adjustments: a process-wide screen-type value decides
 * whether ring screens get horizontal padding, and other methods test for tablets, near-square
 * foldable screens and multi-window mode, convert between dp, sp and px, measure the display and
 * size grid columns. The screen type starts at SCREENTYPE_DEFAULT, which initForRing treats as not
 * yet known and resolves through a ToolsUtil.initScreenType callback, while setScreenType, also
 * reached from onScreenTypeDetected, is the only method that assigns it. The tablet property and
 * the ratio formatter are created lazily on first use and then reused. Screen width depends on
 * isInMagicWindow, and that width in turn feeds isFxScreen, isPadOrUnFoldFoldableDevice and
 * computeColumn.
 */
package com.hihonor.membercard.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.hihonor.membercard.R;
import com.hihonor.mh.multiscreen.ScreenCompat;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;


/**
 * 安卓工具类
 */
public final class AndroidUtil {
    public static final int SCREENTYPE_PUNCH = 2;
    /**
     * SCREENTYPE_DEFAULT (0) is the starting value of mScreenType, and initForRing reads it as
     * "type not yet detected" rather than as a real screen kind.
     */
    public static final int SCREENTYPE_DEFAULT = 0;
    public static final int SCREENTYPE_NORMAL = 1;
    public static final int SCREENTYPE_RING = 3;

    /**
     * Process-wide static shared by all callers without synchronization; only setScreenType
     * assigns it.
     */
    private static int mScreenType = SCREENTYPE_DEFAULT;
    /**
     * Cached ro.build.characteristics value; it stays null until isPad first runs.
     */
    private static String padInfo;
    /**
     * Built once by getChineseDecimalFormat and then reused for every ratio formatted in
     * isFxScreen.
     */
    private static DecimalFormat mDecimalFormat;

    private AndroidUtil() {
    }

    /**
     * 屏幕类型检测完成后的回调
     */
    public static void onScreenTypeDetected(final Activity activity, final int[] views, final int screenType) {
        // Stores the detected type first, so later getScreenType and isRing calls see it, and then
        // pads the given views if the type is ring.
        handleScreenType(activity, views, screenType);
    }

    /**
     * 环形屏时为指定的视图设置左右内边距，屏幕类型未知时先进行检测
     */
    public static void initForRing(Activity activity, int[] views) {
        // With a known type the padding is applied at once. With SCREENTYPE_DEFAULT the check
        // moves into the ToolsUtil callback, which here only pads for ring screens and does not
        // itself call setScreenType.
        int screenType = getScreenType();
        if (screenType == SCREENTYPE_DEFAULT) {
            ToolsUtil.initScreenType(activity, type -> {
                if (SCREENTYPE_RING == type) {
                    setForRing(activity, views);
                }
            });
        } else if (SCREENTYPE_RING == screenType) {
            setForRing(activity, views);
        }
    }

    private static void setForRing(Activity activity, int[] views) {
        Resources resources = activity.getResources();
        // Left and right padding are both replaced by the same dimension while top and bottom are
        // kept, and ids not found in the activity's layout are skipped.
        int normalPadding = resources.getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_middle);
        for (int view : views) {
            View pview = activity.findViewById(view);
            if (pview != null) {
                pview.setPadding(normalPadding, pview.getPaddingTop(), normalPadding, pview.getPaddingBottom());
            }
        }
    }

    /**
     * Returns true if the screen is landscape.
     */
    public static boolean isDeviceLandscape(Context context) {
        WindowManager windowManager = (WindowManager) context.getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
        // Rotation is measured from the display's natural orientation, so on a device that is
        // naturally landscape, ROTATION_0 is landscape and this returns false.
        int rotation = windowManager.getDefaultDisplay().getRotation();
        return rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270;
    }

    /**
     * 是否是平板或展开的折叠屏设备
     *
     * @param context context
     * @return result
     */
    public static boolean isPadOrTahiti(Context context) {
        return isPadOrUnFoldFoldableDevice(context);
    }

    public static boolean isPadOrUnFoldFoldableDevice(Context context) {
        // A tablet, or a screen whose sides are nearly equal (isFxScreen), counts, unless the app
        // runs in magic-window mode, where the result is false regardless.
        boolean isPadIfNotMagic = isPad() || isFxScreen(context);
        boolean inMagicWindow = isInMagicWindow(context);
        return isPadIfNotMagic && !inMagicWindow;
    }

    public static boolean isPad() {
        if (padInfo == null) {
            // The empty default keeps padInfo non-null after the first call even when the property
            // is missing, so the property is read only once. Only the exact value "tablet" gives
            // true.
            padInfo = DevicePropUtil.getSystemProperty("ro.build.characteristics", "");
        }
        return "tablet".equals(padInfo);
    }

    /**
     * 判断当前窗口是否是分屏模式
     */
    public static boolean isInMagicWindow(Context context) {
        // Detection relies on the text of Configuration.toString containing one of two markers; no
        // structured configuration field is consulted.
        String cfgInfo = context.getResources().getConfiguration().toString();
        return cfgInfo.contains("hw-magic-windows") || cfgInfo.contains("hwMultiwindow-magic");
    }

    /**
     * 处理屏幕类型
     */
    private static void handleScreenType(Activity activity, int[] views, int screenType) {
        setScreenType(screenType);
        if (SCREENTYPE_RING == screenType) {
            setForRing(activity, views);
        }
    }

    /**
     * 设置屏幕类型
     */
    public static void setScreenType(int screenType) {
        mScreenType = screenType;
    }

    /**
     * get screen type
     *
     * @return Screen type
     */
    public static int getScreenType() {
        return mScreenType;
    }

    /**
     * SP to PX
     */
    public static int sp2px(Context context, float spValue) {
        Resources res = context.getResources();
        float scale = res.getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 15 sp at
        // scaledDensity 1.5 gives 22.5 + 0.5 = 23.
        return (int) (spValue * scale + 0.5f);
    }

    /**
     * 根据语言设置行间距及Fallback模式
     */
    @SuppressWarnings("checkstyle:MagicNumber")
    public static void fitFallbackLine(TextView mTvDescription) {
        // Fallback line spacing is enabled for every language except the one isBoLanguage detects.
        // Below MagicUI 8 the TextView is left untouched.
        boolean isFallback = !LanguageUtils.isBoLanguage();
        if (DevicePropUtil.INSTANCE.isMagicUI8AndAbove()) {
            mTvDescription.setFallbackLineSpacing(isFallback);
            // For that language the text gets an extra 2 dp of spacing plus a 1.3 multiplier;
            // otherwise the spacing is reset to 0 extra and a 1.0 multiplier.
            float dp2 = isFallback ? 0 : AndroidUtil.dip2px(mTvDescription.getContext(), 2);
            float multiplier = isFallback ? 1.0f : 1.3f;
            mTvDescription.setLineSpacing(dp2, multiplier);
        }
    }

    /**
     * DP to PX
     */
    public static int dip2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Same rounding as sp2px but with density: 15 dp at density 2.75 gives 41.25 + 0.5 =
        // 41.75, which is cast to 41.
        return (int) (dpValue * density + 0.5f);
    }

    /**
     * PX 2 DP
     */
    public static int px2dip(Context context, float pxValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Rounded the same way: 84 px at density 2.75 gives 30.55 + 0.5, which is cast to 31 dp.
        return (int) (pxValue / density + 0.5f);
    }

    /**
     * PX 2 SP
     */
    public static int px2sp(Context context, float pxValue) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / scaledDensity + 0.5f);
    }

    /**
     * 获取系统宽度
     *
     * @param context 上下文
     * @return 屏幕宽度
     */
    @SuppressWarnings("checkstyle:MagicNumber")
    public static int getScreenWidth(Context context) {
        // In magic-window mode the resource metrics describe the app's window, so that width is
        // returned; otherwise the full physical display width from getRealMetrics is used.
        if (isInMagicWindow(context)) {
            DisplayMetrics outMetrics = context.getResources().getDisplayMetrics();
            return outMetrics.widthPixels;
        } else {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics d = new DisplayMetrics();
            wm.getDefaultDisplay().getRealMetrics(d);
            return d.widthPixels;
        }
    }

    /**
     * 获取可见区域宽度
     *
     * @param context 上下文
     * @return 屏幕宽度
     */
    public static int getScreenWidthForVisibleArea(Context context) {
        DisplayMetrics outMetrics = context.getResources().getDisplayMetrics();
        return outMetrics.widthPixels;
    }

    /**
     * 获取系统高度
     *
     * @param context 上下文
     * @return 屏幕高度
     */
    @SuppressWarnings("checkstyle:MagicNumber")
    public static int getScreenHeight(Context context) {
        // Unlike getScreenWidth, this always uses the real display size, even in magic-window
        // mode.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics d = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(d);
        return d.heightPixels;
    }

    /**
     * 获取可见区域高度
     *
     * @param context 上下文
     * @return 屏幕高度
     */
    public static int getScreenHeightForVisibleArea(Context context) {
        DisplayMetrics outMetrics = context.getResources().getDisplayMetrics();
        return outMetrics.heightPixels;
    }

    /**
     * Screen Metrics
     *
     * @param context context
     * @return screen metrics
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        // getMetrics is used here rather than getRealMetrics, so the result can be smaller than
        // what getScreenWidth or getScreenHeight report.
        display.getMetrics(outMetrics);
        return outMetrics;
    }

    /**
     * 计算占指定栅格列数的宽度
     */
    @SuppressWarnings("checkstyle:MagicNumber")
    public static int computeColumn(Context context, int columnCount, int customMarginDp, int customGutterDp) {
        // A customMarginDp or customGutterDp of -1 means the ScreenCompat value is used.
        // columnCount is capped at the grid size and must be positive, because the grid count is
        // divided by it.
        int grids = ScreenCompat.getGridSize(context);
        columnCount = columnCount > grids ? grids : columnCount;
        int margin = customMarginDp == -1 ? ScreenCompat.getMargin(context) : customMarginDp;
        int gutter = customGutterDp == -1 ? ScreenCompat.getGutter(context) : customGutterDp;
        // Width comes from the application context, so the magic-window check uses the
        // application's configuration rather than the activity's.
        int availableWidth = AndroidUtil.getScreenWidth(context.getApplicationContext()) - margin * 2;
        // count is the number of gutters subtracted: grids / columnCount, minus one when the
        // division is exact. Example: 12 grids, 4 columns, margin 24, gutter 24 and width 1080
        // give count 3 - 1 = 2, available 1080 - 48 - 48 = 984, and round(984 * 4 / 12) = 328.
        int count = (grids / columnCount) - (grids % columnCount > 0 ? 0 : 1);
        availableWidth = availableWidth - gutter * count;
        int columnWidth = Math.round(availableWidth * columnCount * 1.0f / grids);
        return columnWidth;
    }

    /**
     * IsFxScreen
     *
     * @param context context
     * @return result
     */
    public static boolean isFxScreen(Context context) {
        if (context == null) {
            return false;
        }
        // The ratio of the longer to the shorter side is rounded to one decimal and compared with
        // 1.2: 2200 x 2480 gives 1.127, formatted "1.1", so true; 1080 x 2400 gives 2.22,
        // formatted "2.2", so false. A formatted string that cannot be parsed is logged and gives
        // false.
        final int screenWidth = getScreenWidth(context);
        final int screenHeight = getScreenHeight(context);
        try {
            float b = Float.parseFloat((txFloat(Math.max(screenWidth, screenHeight),
                    Math.min(screenWidth, screenHeight))));
            return b <= 1.2F;
        } catch (NumberFormatException e) {
            McLogUtils.e(e.getMessage());
            return false;
        }
    }

    /**
     * txFloat
     * @param c int
     * @param d int
     * @return String
     */
    public static String txFloat(int c, int d) {
        // The float cast before dividing keeps the fraction, so 2480 / 2200 becomes 1.127 instead
        // of the integer 1.
        return getChineseDecimalFormat().format((float) c / d);
    }

    public static DecimalFormat getChineseDecimalFormat() {
        if (mDecimalFormat == null) {
            // The fixed '.' separator makes the output readable by Float.parseFloat in isFxScreen,
            // and the "0.0" pattern gives exactly one fractional digit.
            DecimalFormatSymbols sd = new DecimalFormatSymbols(Locale.CHINESE);
            sd.setDecimalSeparator('.');
            mDecimalFormat = new DecimalFormat("0.0", sd);
        }
        return mDecimalFormat;
    }

    /**
     * getDimensionPixelSize
     *
     * @param context context
     * @param dimensionId dimensionId
     * @return result
     */
    public static int getDimensionPixelSize(Context context, int dimensionId) {
        return context.getResources().getDimensionPixelSize(dimensionId);
    }

    /**
     * isRing
     *
     * @return result
     */
    public static Boolean isRing() {
        // Returns a boxed Boolean that reads only the stored type, so it is false until a ring
        // type has been set.
        return SCREENTYPE_RING == getScreenType();
    }

    /**
     * isOpenRotation
     *
     * @param context context
     * @return result
     */
    public static boolean isOpenRotation(Context context) {
        try {
            // Reads the system auto-rotate switch. Only the value 1 gives true, and a missing
            // setting is logged and treated as off.
            int value = Settings.System.getInt(context.getContentResolver(), "accelerometer_rotation");
            if (1 == value) {
                return true;
            }
        } catch (Settings.SettingNotFoundException e) {
            McLogUtils.e(e);
        }
        return false;
    }

    /**
     * isUnFoldMagicFoldableDevice
     * @param context context
     * @return result
     */
    public static boolean isUnFoldMagicFoldableDevice(Context context) {
        return isFxScreen(context) && !isInMagicWindow(context);
    }

    /**
     * android.view.ViewGroup.MarginLayoutParams#setMarginStart
     * View view, int start, int end
     * @param view view
     * @param start int
     * @param end int
     */
    @SuppressWarnings("checkstyle:MagicNumber")
    public static void setMargins(View view, int start, int end) {
        if (view == null) {
            return;
        }
        // Only views whose layout params support margins are changed. start and end are pixel
        // values that follow the layout direction, and reassigning the params makes the view
        // request a new layout.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            layoutParams.setMarginStart(start);
            layoutParams.setMarginEnd(end);
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Hide ime
     *
     * @param activity activity
     */
    public static void hideIme(Activity activity) {
        if (activity == null) {
            return;
        }
        // peekDecorView does not create the decor view, so nothing happens if the window has no
        // content yet or is not attached (no window token).
        final View v = activity.getWindow().peekDecorView();
        if (v != null && v.getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) activity.
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
