/*
 * Static helpers that read device and app details: Android release, model, manufacturer, display
 * density, locale, app version code, a system property, user-agent strings and fold-screen state.
 * Platform-private pieces are reached by reflection. Failures are logged and mapped to fallback
 * values: 0 for the version code, "UnKnow" for a property, false for the fold checks and a locally
 * built, cached string for the user agent.
 */
package com.hihonor.gamecenter.attributionsdk.internal;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

import unnamed.CommonUtilsKt;

public class PhoneUtil {
    /**
     * log
     */
    private static final String TAG = "PhoneUtil";

    /**
     * 默认值
     */
    private static final double MAGIC_VERSION_THRESHOLD = 7.0;

    /**
     * 默认值
     */
    private static final int DEFAULT_INT = 2;

    /**
     * 未知的值
     */
    private static final String UNKNOWN_VALUE = "UnKnow";

    /**
     * magic系统版本的属性键值
     */
    private static final String MAGIC_VERSION_PROPERTY = "ro.build.version.magic";

    /**
     * http.agent 键值
     */
    private static final String HTTP_AGENT_PROPERTY = "http.agent";

    /**
     * 工具类，不允许实例化
     */
    private PhoneUtil() {

    }

    /**
     * get Android Version.
     *
     * @return Android Version
     */
    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * get density font size.
     *
     * @param context context
     * @return density
     */
    public static float getDensity(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // Returns densityDpi, the dots-per-inch value such as 480, as a float, not the scale
        // factor held in DisplayMetrics.density.
        return metrics.densityDpi;
    }

    /**
     * get phone magicVersion
     *
     * @return magicVersion
     */
    public static String getMagicVersion() {
        return getSystemProperty(MAGIC_VERSION_PROPERTY);
    }

    /**
     * get manufacturer.
     *
     * @return manufacturer
     */
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * get versionCode.
     *
     * @param context context
     * @return versionCode
     */
    public static int getVersionCode(Context context) {
        // Stays 0 when context is null or when the package lookup throws.
        int versionCode = 0;
        PackageManager manager;
        PackageInfo info = null;
        if (null != context) {
            try {
                manager = context.getPackageManager();
                info = manager.getPackageInfo(context.getPackageName(), 0);
                versionCode = info.versionCode;
            } catch (Exception exception) {
                // info is null
            }
        }
        return versionCode;
    }

    /**
     * 缓存的UA，格式为 "(Linux; Android 版本; 型号 Build/品牌型号)  应用名/版本名"
     */
    private static String userAgentCache = null;

    private static String getUserAgent(Context context) {
        // Built once from the context of the first call and reused afterwards; release "13", model
        // "M", brand "B", app "App" and version "2.0" give "(Linux; Android 13; M Build/BM)
        // App/2.0".
        if (userAgentCache == null) {
            userAgentCache = String.format(Locale.ROOT, "(Linux; Android %s; %s Build/%s%s)  %s/%s",
                    Build.VERSION.RELEASE,
                    Build.MODEL,
                    Build.BRAND,
                    Build.MODEL,
                    AppUtil.getAppName(context),
                    AppUtil.getVersionName(context));

        }

        return userAgentCache;
    }

    /**
     * get phone model.
     *
     * @return model
     */
    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * get language.
     *
     * @param context context
     * @return language
     */
    public static String getLocale(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        Locale locale = configuration.locale;
        // Yields strings such as "en-US"; when no country is set, the result ends with a bare
        // hyphen, as in "en-".
        return locale.getLanguage() + "-" + locale.getCountry();
    }

    /**
     * 0x20-0x7E 以外的字符需要转义
     */
    private static boolean needEscape(char input) {
        // True for control characters below 0x20, for DEL and for every non-ASCII char, that is,
        // for anything outside the printable range 0x20 to 0x7E.
        return (input <= 0x1F || input >= 0x7F);
    }

    /**
     * 获取系统UA并拼接应用信息，非可打印ASCII字符转义为\\uXXXX；获取失败时返回缓存的UA
     */
    public static String getEscapedUserAgent(Context context) {

        String ua;
        try {
            String systemUserAgent = System.getProperty(HTTP_AGENT_PROPERTY);
            // A missing http.agent property does not throw and is concatenated as "null"; only an
            // exception here leads to the cached UA, which is returned without escaping.
            ua = systemUserAgent + "  " + AppUtil.getAppName(context) + "/" + AppUtil.getVersionName(context);
        } catch (Exception e) {
            LogUtil.e(TAG, CommonUtilsKt.appendExceptionMessage(e, new StringBuilder("getUserAgent, get system ua error,msg is ")));
            return getUserAgent(context);
        }

        StringBuffer sb = new StringBuffer();
        int uaLength = ua.length();
        for (int i = 0; i < uaLength; i++) {
            char input = ua.charAt(i);
            if (needEscape(input)) {
                sb.append(String.format("\\u%04x", (int) (input)));
            } else {
                sb.append(input);
            }
        }

        return sb.toString();
    }

    /**
     * check the phone is foldable.
     *
     * @return is foldable
     */
    public static boolean isFoldable() {
        boolean isFoldable = false;
        try {
            Class<?> clazz = Class.forName("com.hihonor.android.fsm.HwFoldScreenManagerEx");
            Method method = clazz.getDeclaredMethod("isFoldable");
            // The device-specific class is loaded by name and a fresh instance is made for the
            // call; on devices without that class, the exception is logged and false is returned.
            isFoldable = (boolean) method.invoke(clazz.newInstance());
        } catch (Exception exception) {
            LogUtil.e(TAG, CommonUtilsKt.appendExceptionMessage(exception, new StringBuilder("isFoldable: HwFoldScreenManagerEx to Exception: ")));
        }
        return isFoldable;
    }

    private static Method getMethod;
    private static Class<?> foldScreenManagerClass;

    /**
     * check the phone is foldable & screen status is full
     *
     * @return is foldable & screen status is full
     */
    public static boolean isFoldingScreenFull() {
        boolean flag = false;
        // Non-foldable devices return false without a second reflective lookup.
        if (!isFoldable()) {
            return false;
        }

        try {
            Class<?> clazz = Class.forName("com.hihonor.android.fsm.HwFoldScreenManagerEx");
            Method method = clazz.getDeclaredMethod("getDisplayMode");
            int state = (int) (method.invoke(clazz.newInstance()));
            // Only STATE_FULL counts, so the normal, half-folded and unknown states all give
            // false.
            if (state == ScreenState.STATE_FULL) {
                flag = true;
            }
        } catch (Exception exception) {
            LogUtil.e(TAG, CommonUtilsKt.appendExceptionMessage(exception, new StringBuilder("isFoldingScreenFull, HwFoldScreenManagerEx to Exception: ")));
        }

        return flag;
    }

    /**
     * get system properties
     *
     * @param key 键
     * @return string
     */
    private static String getSystemProperty(String key) {
        // "UnKnow" is returned whenever one of the caught reflection errors occurs.
        String value = UNKNOWN_VALUE;
        try {
            Class clz = Class.forName("android.os.SystemProperties");
            Method mtd = clz.getDeclaredMethod("get", String.class);
            // The class object is passed as the receiver, which Method.invoke ignores for a static
            // method.
            value = (String) mtd.invoke(clz, key);
        } catch (LinkageError | ClassNotFoundException | NoSuchMethodException | IllegalAccessException
                 | IllegalArgumentException | InvocationTargetException exception) {
            LogUtil.e(TAG, "get, reflexion error, Exception: " + exception.getMessage());
        }
        return value;
    }

    /**
     * Device screen status
     */
    public interface ScreenState {
        /**
         * -1/未知状态
         */
        int STATE_UNKNOWN = -1;

        /**
         * 0/正常收合状态
         */
        int STATE_NORMAL = 0;

        /**
         * 1/完全展开状态
         */
        int STATE_FULL = 1;

        /**
         * 2/半折叠状态
         */
        int STATE_HALF = 2;

    }
}
