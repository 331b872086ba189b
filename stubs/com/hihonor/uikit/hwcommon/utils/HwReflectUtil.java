package com.hihonor.uikit.hwcommon.utils;

import java.lang.reflect.Method;

/**
 * Stand-in for the UI kit's HwReflectUtil: calls a method by name through reflection.
 */
public final class HwReflectUtil {
    private HwReflectUtil() {
    }

    /**
     * Calls className's method on target (null for a static method); answers null when the class
     * or method is missing or the call throws.
     */
    public static Object callMethod(Object target, String methodName, Class<?>[] parameterTypes,
            Object[] args, String className) {
        try {
            Class<?> clazz = Class.forName(className);
            Method method = clazz.getDeclaredMethod(methodName, parameterTypes);
            method.setAccessible(true);
            return method.invoke(target, args);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
