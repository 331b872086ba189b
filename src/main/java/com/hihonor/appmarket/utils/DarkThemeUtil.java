package com.hihonor.appmarket.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.TextUtils;

public class DarkThemeUtil {
    public static final String KEY_THEME_NAME = "themeName";

    private static final String TAG = "DarkThemeUtil";

    /**
     * Determining whether the dark mode is used: UI_MODE_NIGHT_YES indicates that the dark mode is used.
     * The constant value of UI_MODE_NIGHT_YES is 32
     */
    public static boolean isDarkTheme(Context context) {
        // Only the night bits of uiMode are compared. Other bits, such as the UI type, are masked
        // off.
        return (context.getResources().getConfiguration().uiMode
        & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * H5页面重建查询参数，深色模式下添加themeName=dark参数
     * @param context 上下文
     * @param url 原始URL
     * @return 处理后的URL，URL无效时返回null
     */
    public static String addDarkThemeURL(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // URL无效导致解析异常时返回null
        try {
            Uri data = Uri.parse(url);
            // Relative or schemeless input such as "a/b?x=1" has no authority, so it yields null
            // instead of a rebuilt URL.
            if (data.getAuthority() == null || data.getHost() == null) {
                return null;
            }
            Uri.Builder uriBuilder = data.buildUpon().clearQuery();  // 删除原有的查询参数
            for (String param : data.getQueryParameterNames()) {      // 添加所有原有参数
                for (String value : data.getQueryParameters(param)) {
                    uriBuilder.appendQueryParameter(param, value);
                }
            }
            if (isDarkTheme(context)) {
                uriBuilder.appendQueryParameter(KEY_THEME_NAME, "dark");
            }
            return uriBuilder.build().toString();
        } catch (Exception e) {
            MarketLog.e(TAG, "addDarkThemeURL error ");
            return null;
        }
    }

    /**
     * 深色模式下在URL的最后面拼接参数?themeName=dark
     * @param context 上下文
     * @param os 原始URL
     * @return 处理后的URL
     */
    public static String getOpenSourceLicenseDarkThemeUrl(Context context, String os) {
        String openSourceLicenseDarkThemeUrl = os;
        if (isDarkTheme(context)) {
            // Assumes os has no query yet, since "?" starts a new one.
            openSourceLicenseDarkThemeUrl = os + "?" + KEY_THEME_NAME + "=dark";
        }
        return openSourceLicenseDarkThemeUrl;

    }
    /**
     * 深色模式下在URL的最后面拼接参数&themeName=dark
     * @param context 上下文
     * @param originalUrl 原始URL
     * @return 处理后的URL
     */
    public static String getDarkThemeURL(Context context, String originalUrl) {
        String darkUrl = originalUrl;
        if (isDarkTheme(context)) {
            // Assumes originalUrl already has a query, since "&" only continues one.
            darkUrl = originalUrl + "&" + KEY_THEME_NAME + "=dark";
        }
        return darkUrl;
    }
}
