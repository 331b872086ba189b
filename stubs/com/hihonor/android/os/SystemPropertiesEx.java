/* Stand-in for the device SDK's system-properties access (com.hihonor.android.os), which no
 * registry serves: it hands on to the platform's android.os.SystemProperties. */
package com.hihonor.android.os;

import java.lang.reflect.Method;

public final class SystemPropertiesEx {
    private SystemPropertiesEx() {
    }

    private static Object call(String name, Class<?>[] types, Object... args) throws Exception {
        Method method = Class.forName("android.os.SystemProperties").getMethod(name, types);
        return method.invoke(null, args);
    }

    public static String get(String key) {
        return get(key, "");
    }

    public static String get(String key, String def) {
        try {
            return (String) call("get", new Class<?>[]{String.class, String.class}, key, def);
        } catch (Exception e) {
            return def;
        }
    }

    public static int getInt(String key, int def) {
        try {
            return (Integer) call("getInt", new Class<?>[]{String.class, int.class}, key, def);
        } catch (Exception e) {
            return def;
        }
    }

    public static long getLong(String key, long def) {
        try {
            return (Long) call("getLong", new Class<?>[]{String.class, long.class}, key, def);
        } catch (Exception e) {
            return def;
        }
    }

    public static boolean getBoolean(String key, boolean def) {
        try {
            return (Boolean) call("getBoolean", new Class<?>[]{String.class, boolean.class}, key, def);
        } catch (Exception e) {
            return def;
        }
    }

    public static void set(String key, String value) {
        try {
            call("set", new Class<?>[]{String.class, String.class}, key, value);
        } catch (Exception ignored) {
            // Setting a property needs a system app; others are refused by the platform.
        }
    }
}
