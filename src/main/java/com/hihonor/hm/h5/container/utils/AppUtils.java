/*
 * Static helpers for app information (version name, label and process name), a local timestamp,
 * permission checks, permission rewriting for Android 13 and later, and adding a theme query
 * parameter to urls. urlAppendTheme uses DeviceUtil's night-mode check to choose dark or light.
 */
package com.hihonor.hm.h5.container.utils;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 应用信息、权限与 url 主题参数
 */
public class AppUtils {
    private static final String THEME_KEY = "theme";

    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A package that cannot be found gives an empty string instead of an exception.
            return "";
        }
    }

    public static String getAppName(Context context) {
        // A null context gives an empty string. Otherwise the manifest label is converted from
        // CharSequence with String.valueOf.
        if (context == null) {
            return "";
        }
        ApplicationInfo info = context.getApplicationInfo();
        return String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }

    public static String getProcessName() {
        // Application.getProcessName exists only from API 28, so older devices get an empty
        // string.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? Application.getProcessName() : "";
    }

    public static String generateCurrentTimestamp() {
        // Creates a new SimpleDateFormat on each call, because instances are not thread-safe. The
        // time uses the default time zone, with milliseconds after the seconds.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(new Date());
    }

    public static boolean checkPermissions(Context context, String[] permissions) {
        // Null inputs count as not granted. An empty array counts as all granted, because the loop
        // finds nothing missing.
        if (context == null || permissions == null) {
            return false;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Android 13 起存储读权限拆为媒体权限，写权限不再授予
     */
    public static String[] optimizePermissionsForAndroid33(String[] permissions) {
        // Below API 33 the same array instance is returned unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return permissions;
        }
        // Example on API 33 and later: {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA}
        // becomes {READ_MEDIA_IMAGES, READ_MEDIA_VIDEO, CAMERA}. Order is kept and duplicates are
        // not removed.
        List<String> result = new ArrayList<>();
        for (String permission : permissions) {
            if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)) {
                result.add(Manifest.permission.READ_MEDIA_IMAGES);
                result.add(Manifest.permission.READ_MEDIA_VIDEO);
            } else if (!Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
                result.add(permission);
            }
        }
        return result.toArray(new String[0]);
    }

    /**
     * url 追加当前深浅色主题参数
     */
    public static String urlAppendTheme(Context context, String url) {
        if (TextUtils.isEmpty(url) || context == null) {
            return url;
        }
        Uri uri = Uri.parse(url);
        // A url that already has a theme parameter is returned as is, so applying this twice adds
        // the parameter only once.
        if (uri.getQueryParameter(THEME_KEY) != null) {
            return url;
        }
        String theme = DeviceUtil.isDarkModeCompat(context) ? "dark" : "light";
        // buildUpon keeps the existing path and query and appends the parameter. For example,
        // page?a=1 becomes page?a=1&theme=dark in night mode.
        return uri.buildUpon().appendQueryParameter(THEME_KEY, theme).build().toString();
    }
}
