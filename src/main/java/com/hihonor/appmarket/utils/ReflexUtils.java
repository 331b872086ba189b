/*
 * Calls a static method by class and method name through reflection, returning its result or null
 * on any handled failure.
 */
package com.hihonor.appmarket.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.Normalizer;

public class ReflexUtils {
    public static Object invokeStaticFun(String className, String methodName, Class<?>[] paramTypes, Object[] args) {
        // Null arrays or type and argument arrays of different lengths give null before any
        // lookup.
        if (paramTypes == null || args == null || paramTypes.length != args.length) {
            return null;
        }
        // The class name is NFC-normalized first, so composed and decomposed forms of the same
        // characters resolve alike.
        String normalize = normalize(className);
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
            // getDeclaredMethod searches only the named class, not its superclasses.
            method = cls.getDeclaredMethod(methodName, paramTypes);
        } catch (NoSuchMethodException e2) {
            MarketLog.e("RefectUtils", "invokeStaticFun error", e2);
        }
        if (method != null) {
            try {
                // For a static method the receiver argument is ignored; a void method also yields
                // null, which callers cannot tell apart from a failure.
                return method.invoke(cls, args);
            } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e3) {
                MarketLog.e("RefectUtils", "invokeStaticFun error", e3);
            }
        }
        return null;
    }

    public static String normalize(String text) {
        if (text == null) {
            return null;
        }
        return Normalizer.normalize(text, Normalizer.Form.NFC);
    }
}
