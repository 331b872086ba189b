/*
 * Reads a property by reflectively calling a static method that takes two Strings on a named
 * class, passing the key and a default.
 */
package com.hihonor.appmarket.utils;

import android.text.TextUtils;

import java.lang.reflect.Method;

import unnamed.LogRegistryHelper;

public class SystemPropUtils {
    private static final String TAG = "SystemPropUtils";

    /**
     * Returns defaultValue when method, value or className is empty, or when loading, lookup or
     * invocation throws. The Class object passed as receiver is ignored for a static method, while
     * an instance method throws and so also yields defaultValue.
     */
    public static String getProperty(String method, String value, String className, String defaultValue) {
        if (!TextUtils.isEmpty(method) && !TextUtils.isEmpty(value) && !TextUtils.isEmpty(className)) {
            try {
                Class<?> systemPropertiesClass = Class.forName(className);
                Method getMethod = systemPropertiesClass.getMethod(method, String.class, String.class);
                String property = (String) getMethod.invoke(systemPropertiesClass, value, defaultValue);
                return property;
            } catch (Exception e) {
                LogRegistryHelper.logExceptionMessage(e, new StringBuilder("getProperty catch exception: "), TAG);
                return defaultValue;
            }
        }
        MarketLog.w(TAG, "reflect class for method has exception.");
        return defaultValue;
    }
}
