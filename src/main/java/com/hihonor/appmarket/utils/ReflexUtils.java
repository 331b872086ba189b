package com.hihonor.appmarket.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.Normalizer;

public class ReflexUtils {
    /**
     * Calls a static method by class name and method name. Null is returned when the arrays are
     * null or differ in length, or when lookup or invocation fails, so a null return cannot be
     * told apart from a method that returns null. getDeclaredMethod finds only methods declared on
     * that exact class.
     */
    public static Object invokeStaticFun(String str, String str2, Class<?>[] clsArr, Object[] objArr) {
        if (clsArr == null || objArr == null || clsArr.length != objArr.length) {
            return null;
        }
        String normalize = normalize(str);
        Class cls = null;
        try {
            cls = Class.forName(normalize);
        } catch (ClassNotFoundException e) {
            MarketLog.e("RefectUtils", "invokeStaticFun error", e);
        }
        if (cls == null) {
            return null;
        }
        Method method = null;
        try {
            method = cls.getDeclaredMethod(str2, clsArr);
        } catch (NoSuchMethodException e2) {
            MarketLog.e("RefectUtils", "invokeStaticFun error", e2);
        }
        if (method != null) {
            try {
                return method.invoke(cls, objArr);
            } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e3) {
                MarketLog.e("RefectUtils", "invokeStaticFun error", e3);
            }
        }
        return null;
    }

    /**
     * The class name is NFC-normalized before lookup; null passes through.
     */
    public static String normalize(String str) {
        if (str == null) {
            return null;
        }
        return Normalizer.normalize(str, Normalizer.Form.NFC);
    }
}
