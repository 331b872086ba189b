/*
 * Detects whether the device runs a Honor build and exposes its system version string and API
 * level, plus serial number and UDID lookups. Each value is read first by reflection on the vendor
 * Build classes, then from system properties, and, for the level, by mapping the version string.
 * MAGIC_VERSION and MAGIC_SDK_INT are computed once at class initialization, and IS_HONOR_DEVICE
 * comes from a positive level. Failures become empty strings or zero, except in getUDID, which
 * returns null when the vendor API is absent.
 */
package com.hihonor.appgallery.base.os;

import android.os.Build;
import android.text.TextUtils;

import com.hihonor.appgallery.base.os.impl.MagicVersionToSdkInt;
import com.hihonor.appgallery.base.reflect.ReflectionHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 增强接口：与荣耀系统的{@code android.os.Build}相比，增加机型是否荣耀构建、荣耀系统版本的检测。
 */
public class HnBuildEx {

    public static class VERSION {

        /**
         * Computed once when VERSION is initialized; 0 means no source reported a level.
         */
        public static final int MAGIC_SDK_INT = getMagicSdkInt();

        private static int getMagicSdkInt() {
            int sdkInt = 0;
            try {
                Class<?> buildVersionClass =
                        ReflectionHelper.loadClass("com.hihonor.android.os.Build$VERSION");
                Field magicSdkIntField =
                        ReflectionHelper.loadField(buildVersionClass, "MAGIC_SDK_INT");
                // The field is static, so no instance is passed; a null value fails on unboxing
                // and falls into the catch, leaving 0.
                sdkInt = (Integer) ReflectionHelper.getFieldValue(magicSdkIntField, null);
            } catch (Exception e) {
                // Do nothing
            }
            // Zero or a negative value counts as not found, so the system property is tried next.
            if (sdkInt <= 0) {
                sdkInt = HnSystemProperties.getInt("ro.build.magic_api_level", 0);
            }

            if (sdkInt <= 0) {
                // Last resort: maps the outer class's version string to a level.
                sdkInt = MagicVersionToSdkInt.getMagicSdkIntByMagicVersion(MAGIC_VERSION);
            }

            return sdkInt;
        }
    }

    public static class VERSION_CODES {

        public static final int UNKNOWN_MAGIC = 0;

        public static final int MAGIC_1_0 = 1;

        public static final int MAGIC_1_5 = 2;

        public static final int MAGIC_1_6 = 3;

        public static final int MAGIC_2_0_JB = 4;

        public static final int MAGIC_2_0_KK = 5;

        public static final int MAGIC_2_3 = 6;

        public static final int MAGIC_3_0 = 7;

        /**
         * 3.0.5 and 3.1 share level 8, so comparisons against either constant give the same
         * result.
         */
        public static final int MAGIC_3_0_5 = 8;
        public static final int MAGIC_3_1 = 8;

        public static final int MAGIC_4_0 = 9;

        public static final int MAGIC_4_1 = 10;

        public static final int MAGIC_5_0 = 11;

        public static final int MAGIC_5_1 = 12;
        /**
         * Both 5.1 build variants share level 13.
         */
        public static final int MAGIC_5_1_b10x = 13;
        public static final int MAGIC_5_1_b200 = 13;

        public static final int MAGIC_6_0 = 14;
        public static final int MAGIC_8_0_1 = 15;
        public static final int MAGIC_8_2 = 16;
        public static final int MAGIC_9_0 = 17;
        public static final int MAGIC_9_0_1 = 18;
        public static final int MAGIC_9_1 = 19;
        public static final int MAGIC_9_1_1 = 20;
        public static final int MAGIC_10_0 = 21;

        /**
         * 开发中版本:{@value}
         */
        public static final int CUR_DEVELOPMENT = 10_000;

    }

    /**
     * 荣耀系统版本。
     */
    public static final String MAGIC_VERSION = getMagicVersion();

    /**
     * 机型是否荣耀构建。
     */
    public static final boolean IS_HONOR_DEVICE = VERSION.MAGIC_SDK_INT > 0;

    private static String getMagicVersion() {
        String ver = "";
        try {
            Class<?> buildVersionClass = ReflectionHelper
                    .loadClass("com.hihonor.android.os.Build");
            Field magicVersionField = ReflectionHelper
                    .loadField(buildVersionClass, "MAGIC_VERSION");
            ver = (String) ReflectionHelper.getFieldValue(magicVersionField, null);
        } catch (Exception e) {
            // Do nothing
        }
        // A null or empty reflective result falls back to the system property, and toNonNull then
        // guarantees a non-null string.
        if (TextUtils.isEmpty(ver)) {
            ver = HnSystemProperties.get("ro.build.version.magic", "");
        }
        return toNonNull(ver);
    }

    public static String getSerial() {
        String serial = "";
        try {
            // Without the needed permission this throws SecurityException, which is caught,
            // leaving the empty string.
            serial = Build.getSerial();
        } catch (SecurityException e) {
            // Do nothing
        }
        return toNonNull(serial);
    }

    public static String getUDID() {
        String result;
        // do/while(false) acts as a block that the non-Honor branch can break out of.
        do {
            if (!IS_HONOR_DEVICE) {
                result = "";
                break;
            }
            try {
                Class<?> buildClass = ReflectionHelper
                        .loadClass("com.hihonor.android.os.Build");
                Method getUDIDMethod = ReflectionHelper.loadMethod(buildClass, "getUDID");
                result = (String) ReflectionHelper.invokeMethod(getUDIDMethod, null);
            } catch (ClassNotFoundException | NoSuchMethodException e) {
                // Null signals that the vendor API is absent, unlike the empty string for a failed
                // call or a non-Honor device; getUniqueId relies on this difference.
                return null;
            } catch (Exception e) {
                result = "";
            }
        } while (false);
        return result;
    }

    private static String toNonNull(String s) {
        return s == null ? "" : s;
    }
}
