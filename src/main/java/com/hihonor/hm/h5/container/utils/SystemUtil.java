/*
 * Calls the hidden android.os.SystemProperties class through reflection. Its Method handles are
 * looked up once, when the nested class is first used. Each accessor invokes its handle statically
 * and falls back to the caller's default, to null, or to doing nothing for set, whenever the
 * handle is missing or the call throws. Every failure is logged rather than thrown.
 */
package com.hihonor.hm.h5.container.utils;

import com.hihonor.hm.h5.container.H5Logger;

import java.lang.reflect.Method;

/**
 * reflect util
 *
 */
public class SystemUtil {
    /**
     * systemProperties反射
     */
    public static final class SYSTEM_PROPERTIES {
        private static final String TAG = "SYSTEM_PROPERTIES";

        /**
         * Each handle stays null if its lookup did not run or failed, and every accessor checks
         * for null before invoking.
         */
        private static Method getMethod = null;
        private static Method getMethodDef = null;
        private static Method getLongMethod = null;
        private static Method getBooleanMethod = null;
        private static Method getIntMethod = null;
        private static Method setMethod = null;

        static {
            // All lookups share one try block, so the first missing method ends it and leaves
            // every later handle null: if getLong cannot be found, getBoolean, getInt and set also
            // stay null and their callers get defaults.
            try {
                Class<?> clazz = Class.forName("android.os.SystemProperties");
                getMethod = clazz.getMethod("get", String.class);
                getMethodDef = clazz.getMethod("get", String.class, String.class);
                getLongMethod = clazz.getMethod("getLong", String.class, long.class);

                getBooleanMethod = clazz.getMethod("getBoolean", String.class, boolean.class);
                getIntMethod = clazz.getMethod("getInt", String.class, int.class);

                setMethod = clazz.getMethod("set", String.class, String.class);
            } catch (Exception e) {
                H5Logger.e(TAG, "init SystemProperties Method error", e);
            }
        }

        /**
         * get systemProperties value
         *
         * @param key property key
         * @return String
         */
        public static String get(String key) {
            try {
                if (getMethod != null) {
                    // The receiver is null because SystemProperties.get is static, and the result
                    // is cast straight to String.
                    Object object = getMethod.invoke(null, key);
                    return (String) object;
                }
            } catch (Exception e) {
                H5Logger.e(TAG, "get " + key + " error", e);
            }
            // Reached when the handle is null or the call failed, so callers of this overload must
            // handle a null result.
            return null;
        }

        /**
         * get systemProperties value
         *
         * @param key property key
         * @param def default value
         * @return String
         */
        public static String get(String key, String def) {
            try {
                if (getMethodDef != null) {
                    // def is passed through so SystemProperties itself returns it for an unset
                    // key; the same def is returned here if reflection fails.
                    Object object = getMethodDef.invoke(null, key, def);
                    return (String) object;
                }
            } catch (Exception e) {
                H5Logger.e(TAG, "get " + key + " error", e);
            }
            return def;
        }

        /**
         * getBoolean
         *
         * @param key property key
         * @param def default value
         * @return boolean value
         */
        public static boolean getBoolean(String key, boolean def) {
            try {
                if (getBooleanMethod != null) {
                    Object object = getBooleanMethod.invoke(null, key, def);
                    // Unboxes the Boolean returned by invoke; a result of another type throws
                    // ClassCastException, which the catch turns into def.
                    return (boolean) object;
                }
            } catch (Exception e) {
                H5Logger.e(TAG, "getBoolean " + key + " error", e);
            }
            return def;
        }

        /**
         * getInt
         *
         * @param key property key
         * @param def default value
         * @return int value
         */
        public static int getInt(String key, int def) {
            try {
                if (getIntMethod != null) {
                    Object object = getIntMethod.invoke(null, key, def);
                    return (int) object;
                }
            } catch (Exception e) {
                H5Logger.e(TAG, "getInt " + key + " error", e);
            }
            return def;
        }

        /**
         * getLong
         *
         * @param key property key
         * @param def default value
         * @return long value
         */
        public static long getLong(String key, long def) {
            try {
                if (getLongMethod != null) {
                    Object object = getLongMethod.invoke(null, key, def);
                    return (long) object;
                }
            } catch (Exception e) {
                H5Logger.e(TAG, "getLong " + key + " error", e);
            }
            return def;
        }

        /**
         * 设置SystemProperties
         *
         * @param key   key
         * @param value value
         */
        public static void set(String key, String value) {
            try {
                if (setMethod != null) {
                    // Nothing happens when the set handle is null, and a failing write is only
                    // logged, so callers get no signal that the property was left unchanged.
                    setMethod.invoke(null, key, value);
                }
            } catch (Exception e) {
                H5Logger.e(TAG, "set " + key + " error", e);
            }
        }
    }

}
