/*
 * invokeMethod loads the class through PluginManager, finds a declared method by exact parameter
 * types, makes it accessible and calls it with a null receiver, so it must be static.
 */
package com.privilin.pluginsdk;

import java.lang.reflect.Method;

/**
 * 反射调用插件中的静态方法
 */
public final class ReflectHelper {
    private ReflectHelper() {
    }

    public static Object invokeMethod(String className, String methodName, Object[] params, Class[] paramTypes)
        throws Exception {
        Class<?> clazz = PluginManager.getInstance().loadClass(className);
        if (clazz == null) {
            throw new ClassNotFoundException(className);
        }
        // Only methods declared on this class match, not inherited ones, and a type mismatch
        // throws NoSuchMethodException.
        Method method = clazz.getDeclaredMethod(methodName, paramTypes);
        method.setAccessible(true);
        return method.invoke(null, params);
    }
}
