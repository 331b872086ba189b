/*
 * Stores and reads string and boolean values in app-private SharedPreferences files, using the
 * shared file "common_file" whenever no file name is given. Writes go through apply, which updates
 * the in-memory copy at once and saves to disk in the background, so a read right after a save
 * already sees the new value. A null context, or an exception while accessing the file, makes a
 * save do nothing and a read return the caller's default.
 */
package com.hihonor.membercard.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * SharePrefUtil
 *
 * @Package: com.hihonor.membercard.utils
 * @ClassName: SharePrefUtil
 * @Description: MemberCard内务管理，存储相应的数据
 */
public final class SharePrefUtil {
    /**
     * Public name constant that this class itself does not read.
     */
    public static final String FIXED_SN_SAVE = "fixed_sn_data";

    private static final String COMMON_FILE = "common_file";

    public static void save(Context context, String fileName, String key, String value) {
        if (null == context) {
            return;
        }
        String sharePrefName = TextUtils.isEmpty(fileName) ? COMMON_FILE : fileName;
        try {
            SharedPreferences sharePreferences =
                    context.getSharedPreferences(sharePrefName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharePreferences.edit();
            editor.putString(key, value);
            // apply does not report disk write failures, so the catch only covers errors raised
            // before the write is queued.
            editor.apply();
        } catch (Exception e) {
            McLogUtils.e(e);
        }
    }

    public static void save(Context context, String fileName, String key, boolean value) {
        if (StringUtil.isEmpty(fileName)) {
            fileName = COMMON_FILE;
        }
        if (null == context) {
            return;
        }
        try {
            SharedPreferences sharePreferences =
                    context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharePreferences.edit();
            editor.putBoolean(key, value);
            editor.apply();
        } catch (Exception e) {
            McLogUtils.e(e);
        }
    }

    /**
     * If the key holds a value of another type, getBoolean throws ClassCastException, which is
     * caught here so defaultValue is returned.
     */
    public static boolean getBoolean(Context context, String fileName, String key, boolean defaultValue) {
        if (StringUtil.isEmpty(fileName)) {
            fileName = COMMON_FILE;
        }
        if (null == context) {
            return defaultValue;
        }
        try {
            SharedPreferences sharePreferences =
                    context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
            return sharePreferences.getBoolean(key, defaultValue);
        } catch (Exception ex) {
            McLogUtils.e(ex);
            return defaultValue;
        }
    }

    public static String getString(Context context, String fileName, String key, String defaultValue) {
        if (TextUtils.isEmpty(fileName)) {
            fileName = COMMON_FILE;
        }
        if (null == context) {
            return defaultValue;
        }
        try {
            SharedPreferences sharePreferences =
                    context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
            // A key stored with a non-string type throws ClassCastException here, which also falls
            // back to defaultValue.
            return sharePreferences.getString(key, defaultValue);
        } catch (Exception ex) {
            McLogUtils.e(ex);
            return defaultValue;
        }
    }
}
