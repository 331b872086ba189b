package com.hihonor.appgallery.base.reflect;

import java.lang.reflect.Constructor;

/**
 * The helper class of loading a constructor of a class.
 * <p>
 * This helper creates a {@code Constructor} instance by the parameters passed through the
 * constructor of this helper.
 * <p>
 * The {@code Object} in the {@code paramTypes} parameter can be the full names of true classes or
 * they can be the {@code Class} objects of the classes.
 * <p>
 * The helper only loads the constructor; it does not create an object with it.
 */
class ConstructorHelper {

    private String fullClassName;

    private Object[] paramTypes;

    /**
     * A Constructor helper
     * @param fullClassName See {@link Class#getName()}
     * @param paramTypes Its type can be {@code String} or {@code Class}, the {@code String} means
     * that the full class name of an parameter, the {@code Class} means that the {@code Class}
     * object of an parameter. These parameters determine which constructor of the named class are
     * to be retrieved.
     */
    ConstructorHelper(String fullClassName, Object... paramTypes) {
        this.fullClassName = fullClassName;
        this.paramTypes = paramTypes;
    }

    /**
     * Resolves the class and every parameter type on each call; entries must follow the
     * constructor's parameter order.
     */
    Constructor<?> loadConstructor() throws ClassNotFoundException, NoSuchMethodException {
        Class<?> classObject = ReflectionHelper.loadClass(fullClassName);
        Class[] paramClasses = new Class[paramTypes.length];
        for (int i = 0; i < paramTypes.length; i++) {
            Object paramType = paramTypes[i];
            if (paramType instanceof Class) {
                paramClasses[i] = (Class) paramType;
            } else if (paramType instanceof String) {
                // String entries are full class names and throw ClassNotFoundException when they
                // cannot be loaded, as the class itself may.
                paramClasses[i] = ReflectionHelper.loadClass((String) paramType);
            }
        }

        // getConstructor finds only public constructors whose parameter types match exactly;
        // otherwise it throws NoSuchMethodException.
        return classObject.getConstructor(paramClasses);
    }
}
