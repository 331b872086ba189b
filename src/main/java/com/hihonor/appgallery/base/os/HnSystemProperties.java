/*
 * Reads Android system properties by reflection on android.os.SystemProperties, which is loaded
 * once in a static block. Each typed getter forwards to one generic helper that names the matching
 * method, and any lookup or call failure yields the caller's default.
 */
package com.hihonor.appgallery.base.os;

import com.hihonor.appgallery.base.reflect.ReflectionHelper;

import java.lang.reflect.InvocationTargetException;

/**
 * 增强接口：通过反射访问{@code android.os.SystemProperties}，提供统一名称的{@code get()}方法。
 * <p>
 * 类或方法无法加载、调用失败时，返回参数提供的默认值。
 */
public class HnSystemProperties {
    /**
     * Null when the class could not be loaded; every getter then returns its default without
     * attempting reflection.
     */
    private static Class<?> classSystemProperties;

    static {
        try {
            classSystemProperties = ReflectionHelper.loadClass("android.os.SystemProperties");
        } catch (ClassNotFoundException e) {
            classSystemProperties = null;
        }
    }

    /**
     * Looks up the static method methodName(String, classT) on every call and invokes it with the
     * key and default. For example, getInt("ro.build.magic_api_level", 0) calls getInt(String,
     * int) and returns 0 on failure. Primitive defaults are boxed here and unboxed by the typed
     * wrappers.
     */
    private static <T> T get(String key, T defaultValue, String methodName, Class<?> classT){
        if (classSystemProperties == null) {
            return defaultValue;
        }

        try {
            return (T) ReflectionHelper.invokeMethod(
                    ReflectionHelper.loadMethod(
                            classSystemProperties,
                            methodName,
                            String.class,
                            classT),
                    null,
                    key,
                    defaultValue);

        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException |
                IllegalArgumentException | InvocationTargetException e) {
            return defaultValue;
        }
    }

    public static String get(String key, String defaultValue) {
        return get(key, defaultValue, "get", String.class);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return get(key, defaultValue, "getBoolean", boolean.class);
    }

    public static int getInt(String key, int defaultValue) {
        return get(key, defaultValue, "getInt", int.class);
    }

    public static long getLong(String key, long defaultValue) {
        return get(key, defaultValue, "getLong", long.class);
    }
}
