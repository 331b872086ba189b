package com.hihonor.membercard.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.TypefaceSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.hihonor.membercard.McSingle;
import com.hihonor.uikit.hwcolumnsystem.widget.HwDisplaySizeUtil;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Map;

/**
 * Static helpers for window styling, screen metrics, device identity and network checks. Lookups
 * that use reflection fall back to a default value instead of throwing.
 */
public class ToolsUtil {

    public static final String NARROW_SCREEN = "NarrowScreen";

    public static final String MIDDLE_SCREEN = "MiddleScreen";

    public static final String WIDE_SCREEN = "WideScreen";

    private static final String CLASS_NAME_DISPLAYSIDEREGION = "com.hihonor.android.view.DisplaySideRegionEx";

    private static final String METHOD_NAME_ISNETWORKSUPPORTED = "isNetworkSupported";

    private static final String CLASS_NAME_LAYOUTPARAMSEX = "com.hihonor.android.view.WindowManagerEx$LayoutParamsEx";

    private static final String CLASS_NAME_CONNECTIVITYMANAGEREX = "com.hihonor.android.net.ConnectivityManagerEx";

    /**
     * Receives 1, 2 or 3 from initScreenType. See that method for when each value is sent.
     */
    public interface ScreenInitCallback {

        void onScreenInit(int screenType);
    }

    /**
     * set StatusBar Color
     *
     * @param activity activity
     */
    public static void setStatusBarColor(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            McLogUtils.w("activity or window is null.");
            return;
        }
        // Dark status bar icons are requested only outside dark mode, so the icons stay readable
        // against the bar. This overload never sets a bar colour.
        int isNightMode = 0;
        if (!getDarkModeStatus(activity)) {
            isNightMode = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        Window window = activity.getWindow();
        // The window flags are cleared before the visibility change and added after it. Both
        // overloads keep this same order.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(isNightMode);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    /**
     * set StatusBar Color
     * <p>
     * This method is used to set the color of the status bar and adjust the status bar style based on
     * whether the device is in night mode.
     *
     * @param activity Activity
     * @param color    Color value
     */
    public static void setStatusBarColor(Activity activity, int color) {
        if (activity == null || activity.getWindow() == null) {
            McLogUtils.w("activity or window is null.");
            return;
        }
        // Both modes start from the same base flags. The light-status-bar flag is ORed in only
        // outside dark mode.
        int isNightMode = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (!getDarkModeStatus(activity)) {
            isNightMode = isNightMode | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(isNightMode);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The colour is applied last, after the bar-background flag has been added.
        window.setStatusBarColor(color);
    }

    /***
     * Set the corner radius of the view.
     *
     * @param view        view to set
     * @param radius      corner radius
     */
    public static void clipRoundRectView(View view, float radius) {
        if (view == null || radius < 0) {
            return;
        }
        // The outline is rebuilt from the view's current width and height each time the framework
        // asks for it, so later size changes keep the rounded clip. A radius of 0 gives square
        // corners. A negative radius or a null view leaves the view untouched.
        view.setClipToOutline(true);
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
                outline.setRoundRect(rect, radius);
            }
        });
    }

    /**
     * dp to px
     *
     * @param dpValue The value to convert
     * @return px
     */
    public static int dp2px(float dpValue) {
        // This uses the system density, so no Context is needed. Adding 0.5 before truncating
        // rounds positive results: 10dp at density 2.75 gives 27.5 + 0.5 = 28. Negative values
        // truncate toward zero: -1dp at density 2.5 gives -2.5 + 0.5 = -2.
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }

    /**
     * Reads the night bit of uiMode from the given context. A null context or any exception
     * returns false.
     */
    public static boolean getDarkModeStatus(Context context) {
        boolean isNightMode = false;
        if (context == null) {
            return isNightMode;
        }
        try {
            int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            isNightMode = (mode == Configuration.UI_MODE_NIGHT_YES);
        } catch (Exception e) {
            McLogUtils.sErr(e);
        }
        return isNightMode;
    }

    /**
     * getIntValue
     *
     * @param value value
     * @return Int
     */
    public static int getIntValue(@Nullable String value) {
        // Null or empty input, and text that will not parse such as "12a" or "3000000000", all
        // return 0. Such input cannot be told apart from a real "0".
        int result = 0;
        try {
            result = TextUtils.isEmpty(value) ? 0 : Integer.parseInt(value);
        } catch (Exception e) {
            McLogUtils.e(e);
        }
        return result;
    }

    /**
     * Uses the first system locale, not the app's, e.g. "zh-CN". With no country the result ends
     * in a hyphen, such as "en-".
     */
    public static String getLanguage() {
        return ToolsUtil.getSystemLanguage() + "-" + ToolsUtil.getSystemCountry();
    }

    public static String getModel() {
        String model;
        model = Build.MODEL;
        return model;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * setForRing
     *
     * @param context context
     * @param w       width
     * @return int
     */
    public static int getRing(Context context, int w) {
        // In portrait with a left or right safe inset, the width shrinks by 16dp. For example,
        // 1080px at density 3 becomes 1080 - 48 = 1032. In landscape, or with no side inset, w is
        // returned unchanged.
        Rect rect = HwDisplaySizeUtil.getDisplaySafeInsets();
        if (ToolsUtil.isScreenPortrait(context) && (rect.left > 0 || rect.right > 0)) {
            return w - ToolsUtil.dp2px(16);
        } else {
            return w;
        }
    }

    private static String sSn = "";

    public static String getSN() {
        // The value is cached after the first non-empty read, and an empty result is retried on
        // every call. While getEnableSn is false, the cached value is returned unchanged; it stays
        // empty until it has been loaded.
        if (McSingle.config().getEnableSn() && TextUtils.isEmpty(sSn)) {
            sSn = getSnInternal();
        }
        return sSn;
    }

    /**
     * Get screen width
     *
     * @param context context
     * @return screen width
     */
    public static int getScreenWidth(Context context) {
        // In a magic window the resource metrics describe the window's area. Otherwise the real
        // metrics of the whole display are used, including the system bar areas.
        if (isInMagicWindow(context)) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            return metrics.widthPixels;
        } else {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getRealMetrics(metrics);
            return metrics.widthPixels;
        }
    }

    /**
     * Takes the width from the same source as getScreenWidth, then narrows it with getRing.
     */
    public static int getScreenWidthCurve(Context context) {
        if (isInMagicWindow(context)) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            return getRing(context, metrics.widthPixels);
        } else {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getRealMetrics(metrics);
            return getRing(context, metrics.widthPixels);
        }
    }

    @SuppressLint("MissingPermission")
    private static String getSnInternal() {
        // Lookup order is the system property, then Build.SERIAL, then Build.getSerial(). The last
        // call can throw SecurityException; it is caught, so the earlier value survives.
        String serial = "";
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getMethod("get", String.class);
            serial = (String) method.invoke(null, "ro.serialno");
            if (TextUtils.isEmpty(serial)) {
                serial = Build.SERIAL;
            }
            // Build.UNKNOWN is checked only here, after the first two sources.
            if (TextUtils.isEmpty(serial) || Build.UNKNOWN.equals(serial)) {
                try {
                    serial = Build.getSerial();
                } catch (SecurityException s) {
                    McLogUtils.e(s);
                }
            }
        } catch (Exception e) {
            McLogUtils.e(e);
        }
        // With logging enabled, a stored "fixed_sn_data" value takes precedence over the device
        // serial.
        if (McLogUtils.isEnableLog()) {
            String sn = SharePrefUtil.getString(McSingle.getApplication(),
                    "fixed_sn_data", "fixed_sn_data", "");
            if (!TextUtils.isEmpty(sn)) {
                return sn;
            }
            return serial;
        }
        // Outside the logging branch, a null serial becomes "".
        return serial != null ? serial : "";
    }

    /**
     * get System Country
     *
     * @return country
     */
    public static String getSystemCountry() {
        Configuration config = Resources.getSystem().getConfiguration();
        return config.getLocales().get(0).getCountry();
    }

    /**
     * get System Language
     *
     * @return language
     */
    public static String getSystemLanguage() {
        Configuration config = Resources.getSystem().getConfiguration();
        return config.getLocales().get(0).getLanguage();
    }

    /**
     * set TextSize
     *
     * @param string string
     * @param key    SplitKey
     * @param size   TextSize
     * @return SpannableString
     */
    public static SpannableString getTextSizeTypefaceSpan(String string, String key, int size) {
        // Only the first occurrence of key is styled. If key is absent, indexOf returns -1 and
        // setSpan throws. That exception is caught, so the text comes back unstyled.
        SpannableString wordtoSpan = new SpannableString(string);
        try {
            int start = string.indexOf(key);
            int end = start + key.length();
            wordtoSpan.setSpan(new AbsoluteSizeSpan(size, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            wordtoSpan.setSpan(new TypefaceSpan("HwChinese-medium"), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            McLogUtils.e(e);
        }
        return wordtoSpan;
    }

    /**
     * init screen type.
     *
     * @param activity             current activity.
     * @param screenInitCallback   callback init screen type.
     */
    public static void initScreenType(Activity activity, final ScreenInitCallback screenInitCallback) {
        // This replaces any earlier insets listener on the decor view. It runs on every insets
        // dispatch, so the callback can fire more than once.
        activity.getWindow().getDecorView().setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
                try {
                    Class<?> layoutParamsExClass = Class.forName(CLASS_NAME_LAYOUTPARAMSEX);
                    Class<?> ledExMeterClass = Class.forName(CLASS_NAME_DISPLAYSIDEREGION);

                    // 反射 创建类
                    Object windowManagerLayoutParamsEx = RefectUtils
                            .getReflectConstructor(layoutParamsExClass, activity.getWindow().getAttributes());

                    // If the params object cannot be built, no callback is made.
                    if (windowManagerLayoutParamsEx != null) {
                        Method getDisplayPanelMeter = layoutParamsExClass.getMethod("getDisplaySideRegion",
                                WindowInsets.class);
                        Object ledExMeterObject = getDisplayPanelMeter.invoke(windowManagerLayoutParamsEx, insets);

                        // Determine if the device screen is magic
                        if (ledExMeterObject == null) {
                            //Determine if it is a narrow screen
                            screenInitCallback.onScreenInit(1);
                        } else {
                            Method getSafeInsets = ledExMeterClass.getMethod("getSafeInsets");
                            Rect insetsMeter = (Rect) getSafeInsets.invoke(ledExMeterObject);
                            // Side insets on both edges mean type 3. Otherwise a top inset means
                            // type 2. With neither, no callback is made.
                            if (insetsMeter.left > 0 && insetsMeter.right > 0) {
                                //The device screen is a curve screen
                                screenInitCallback.onScreenInit(3);
                            } else if (insetsMeter.top > 0) {
                                //The device screen is a magic screen
                                screenInitCallback.onScreenInit(2);
                            }
                        }
                    }
                } catch (Throwable throwable) {
                    // Although the judgment is not available, it returns that it is currently a narrow screen, Avoid affecting the normal use of functions.
                    screenInitCallback.onScreenInit(1);
                    McLogUtils.e("setForRing", "Exception");
                }
                // The insets are passed on to the view's default handling, so layout proceeds as
                // usual.
                return view.onApplyWindowInsets(insets);
            }
        });
    }

    /**
     * Determine if the collection is empty
     *
     * @param collection collection
     * @return boolean
     */
    public static boolean isCollectionEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * check whether activity is destroy.
     *
     * @param activity activity
     * @return true if activity is destroy or closing, otherwise false.
     */
    public static boolean isDestroy(Activity activity) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Detection works by matching marker substrings in Configuration.toString(); no field is read
     * directly.
     */
    public static boolean isInMagicWindow(Context context) {
        Configuration config = context.getResources().getConfiguration();
        String content = config.toString();
        return (content.contains("hw-magic-windows") || content.contains("hwMultiwindow-magic"));
    }

    /**
     * Check if the device is a foldable device.
     *
     * @param context   The current context
     * @return True if it is a foldable device, false otherwise
     */
    public static boolean isMagicFoldableDevice(Context context) {
        // Both the manufacturer name and the posture sensor feature must match.
        return "HONOR".equalsIgnoreCase(Build.MANUFACTURER) && context.getPackageManager().
                hasSystemFeature("com.hihonor.hardware.sensor.posture");
    }

    /**
     * is map collection empty
     *
     * @param map map
     * @return true or false
     */
    public static boolean isMapEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    /**
     * is network available.
     *
     * @param context context
     * @return true if available or false
     */
    public static boolean isNetworkAvailable(@Nullable Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm =
                (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        // Returns true as soon as any reported network is CONNECTED, whatever its type.
        NetworkInfo[] networkInfo = cm.getAllNetworkInfo();
        for (NetworkInfo info : networkInfo) {
            if (info.getState() == NetworkInfo.State.CONNECTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks if network is supported on the device.
     *
     * @param type The network type
     * @param cm   ConnectivityManager
     * @return true if it is supported, false otherwise
     */
    public static boolean isNetworkSupported(int type, ConnectivityManager cm) {
        boolean support = false;
        // Any failure, including the vendor class being absent, yields false. The value is logged
        // either way.
        try {
            support = (boolean) RefectUtils.invokeStaticFun(CLASS_NAME_CONNECTIVITYMANAGEREX,
                    METHOD_NAME_ISNETWORKSUPPORTED,
                    new Class[]{int.class, ConnectivityManager.class},
                    new Object[]{type, cm});
            McLogUtils.d("isNetworkSupported object:%s", support);
        } catch (Throwable throwable) {
            McLogUtils.e("isNetworkSupported Throwable object:%s", support);
        }
        return support;
    }

    /**
     * Determine if the screen is vertical.
     *
     * @param context The current context
     * @return True if the screen is in portrait mode, false otherwise
     */
    public static boolean isScreenPortrait(Context context) {
        // A null context is treated as portrait.
        if (context == null) {
            return true;
        }
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Determines whether the device is a Wi-Fi only device.
     *
     * @param context The current context.
     * @return `true` if the device is a Wi-Fi only device, otherwise `false`.
     */
    public static boolean isWifiOnly(Context context) {
        // From API 31 the telephony capabilities decide. A missing TelephonyManager counts as not
        // Wi-Fi only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (manager == null || manager.isVoiceCapable() || manager.isSmsCapable() || manager.isDataCapable()) {
                return false;
            } else {
                return true;
            }
        }else {
            Object service = context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            ConnectivityManager cm = (service != null && service instanceof ConnectivityManager) ? (ConnectivityManager) service : null;
            // Below API 31 the reflective support check decides. A failed check reports false, so
            // the device then counts as Wi-Fi only.
            if (cm == null || isNetworkSupported(ConnectivityManager.TYPE_MOBILE, cm)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public static void setCardTextColor(HwTextView tv, String color) {
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB". Text it rejects is
        // logged, and the current colour is kept.
        if (TextUtils.isEmpty(color) || tv == null) {
            return;
        }
        try {
            int textColor = Color.parseColor(color);
            tv.setTextColor(textColor);
        } catch (Exception e) {
            McLogUtils.e(e);
        }
    }

    public static void startLocationSetting(@Nullable Activity context, int requestCode) {
        // A null activity does nothing, and a failure to open settings is logged. The result comes
        // back to onActivityResult with requestCode.
        try {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            if (context != null) {
                context.startActivityForResult(intent, requestCode);
            }
        } catch (Exception e) {
            McLogUtils.e(e);
        }
    }
}
