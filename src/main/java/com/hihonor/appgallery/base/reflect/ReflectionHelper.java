package com.hihonor.appgallery.base.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Loads classes, fields and methods by name and reads or calls them, made accessible first.
 */
public final class ReflectionHelper {
    private ReflectionHelper() {
    }

    public static Class<?> loadClass(String className) throws ClassNotFoundException {
        return Class.forName(className);
    }

    public static Field loadField(Class<?> clazz, String fieldName) throws NoSuchFieldException {
        Field field = clazz.getDeclaredField(fieldName);
        field.setAccessible(true);
        return field;
    }

    public static Object getFieldValue(Field field, Object target) throws IllegalAccessException {
        return field.get(target);
    }

    /**
     * A null class is reported as ClassNotFoundException, since it comes from a class that could
     * not be loaded.
     */
    public static Method loadMethod(Class<?> clazz, String methodName, Class<?>... paramTypes)
            throws ClassNotFoundException, NoSuchMethodException {
        if (clazz == null) {
            throw new ClassNotFoundException("class is null");
        }
        Method method = clazz.getDeclaredMethod(methodName, paramTypes);
        method.setAccessible(true);
        return method;
    }

    public static Object invokeMethod(Method method, Object target, Object... args)
            throws IllegalAccessException, InvocationTargetException {
        return method.invoke(target, args);
    }
}
