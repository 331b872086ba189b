/*
 * Integer and float division and remainder that do not throw on a zero divisor. The two-argument
 * forms pass a null default; the three-argument forms return the default when one is given and
 * otherwise divide by 1.
 */
package com.hihonor.appmarket.utils;

import androidx.annotation.Nullable;

public class MathUtils {
    public static int divide(int dividend, int divisor) {
        return divide(dividend, divisor, null);
    }

    public static float floatDivide(int dividend, float divisor) {
        return floatDivide(dividend, divisor, null);
    }

    public static int getRemainder(int dividend, int divisor) {
        return getRemainder(dividend, divisor, null);
    }

    public static int divide(int dividend, int divisor, @Nullable Integer defVal) {
        int dv = divisor;
        if (divisor != 0) {
            return dividend / divisor;
        }
        if (defVal != null) {
            return defVal.intValue();
        }
        // With no default, divide(7, 0) returns 7 and getRemainder(7, 0) returns 0, since any int
        // % 1 is 0. Integer.MIN_VALUE / -1 still overflows to Integer.MIN_VALUE.
        dv = 1;
        return dividend / dv;
    }

    public static float floatDivide(int dividend, float divisor, @Nullable Integer defVal) {
        float dv = divisor;
        // -0.0f also equals 0.0f here and takes the fallback; a NaN divisor does not, and the
        // result is NaN.
        if (dv != 0.0f) {
            return ((float) dividend) / divisor;
        }
        if (defVal != null) {
            return (float) defVal.intValue();
        }
        dv = 1.0f;
        return ((float) dividend) / dv;
    }

    public static int getRemainder(int dividend, int divisor, @Nullable Integer defVal) {
        int dv = divisor;
        if (divisor != 0) {
            return dividend % divisor;
        }
        if (defVal != null) {
            return defVal.intValue();
        }
        dv = 1;
        return dividend % dv;
    }
}
