package com.hihonor.appgallery.base.simopt;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Hide the difference between methods in android system，All reflection methods needs to be integrated.
 */
final class ReflectUtil {

    private static final String TAG = "ReflectUtil";

    /**
     * Reflection calls and returns function values.
     * Interface function will pass parameters.
     *
     * @param object thisObject
     * @param method reflection method
     * @param args Function transfer parameters
     * @return Reflection call return value
     */
    public static Object invoke(Object object, Method method, Object... args) {
        // A null method, which follows from a missing class or method, returns null instead of
        // throwing.
        if (method == null) {
            return null;
        }
        try {
            // The call is recorded before the invoke, so calls that then fail are recorded too.
            ReflectRecorder.record(object, method);
            // Only the three reflective exceptions are caught here. A NullPointerException from a
            // null receiver on an instance method still propagates.
            return method.invoke(object, args);
        } catch (IllegalAccessException e) {
            Log.e(TAG, "IllegalAccessException: " + e.getCause() + ", method: " + method.getName());
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "IllegalArgumentException: " + e.getCause() + ", method: " + method.getName());
        } catch (InvocationTargetException e) {
            // getCause holds the exception thrown by the target method itself.
            Log.e(TAG, "InvocationTargetException: " + e.getCause() + ", method: " + method.getName());
        }
        return null;
    }

    /**
     * Reflection calls and returns function values.
     * Interface function will pass parameters.
     * Set default Value.
     *
     * @param obj thisObject
     * @param defaultValue default Value
     * @param method reflection method
     * @param args Function transfer parameters
     * @return Reflection call return value
     */
    public static Object invoke(Object obj, Object defaultValue,
                                Method method, Object... args) {
        if (method == null) {
            return defaultValue;
        }

        Object result;
        try {
            ReflectRecorder.record(obj, method);
            result = method.invoke(obj, args);
        } catch (IllegalAccessException e) {
            Log.e(TAG, "IllegalAccessException in invoke: " + e.getCause() + ", method: " + method.getName());
            return defaultValue;
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "IllegalArgumentException in invoke: " + e.getCause() + ", method: " + method.getName());
            return defaultValue;
        } catch (InvocationTargetException e) {
            Log.e(TAG, "InvocationTargetException in invoke: " + e.getCause() + ", method: " + method.getName());
            return defaultValue;
        }
        // Unlike the other overload, a null return is also replaced by defaultValue. Callers can
        // then cast and unbox safely when the default is non-null and of the matching type.
        if (null == result) {
            return defaultValue;
        }
        return result;
    }

    /**
     * Return to the reflection classes.
     *
     * @param className reflection Class name
     * @return Reflection class
     */
    public static Class<?> getClass(String className) {
        Class<?> classObject = null;
        if (className == null) {
            return classObject;
        }
        try {
            // Class.forName also initializes the class, which is where initializer errors come
            // from.
            classObject = Class.forName(className);
        } catch (ClassNotFoundException e) {
            Log.e(TAG, "ClassNotFoundException: " + className);
        } catch (ExceptionInInitializerError e) {
            Log.e(TAG, "ExceptionInInitializerError: " + className);
        } catch (LinkageError e) {
            Log.e(TAG, "LinkageError: " + className);
        }
        return classObject;
    }

    /**
     * Reflection classes are returned through reflection methods.
     *
     * @param classObject reflection Class
     * @param methodName reflection method
     * @param parameterTypes Parameter type
     * @return Reflection methods
     */
    public static Method getMethod(Class<?> classObject, String methodName, Class<?>... parameterTypes) {
        if (classObject == null) {
            return null;
        }
        Method method = null;
        try {
            // Class.getMethod finds only public methods, including inherited ones. A null class
            // returns null, so a missing class leads to null methods and then null or default
            // results.
            method = classObject.getMethod(methodName, parameterTypes);
        } catch (SecurityException e) {
            Log.w(TAG, "SecurityException: " + e.getCause());
        } catch (NoSuchMethodException e) {
            Log.w(TAG, "NoSuchMethodException: " + methodName);
        }
        return method;
    }
}
