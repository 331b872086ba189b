/*
 * Wraps Java reflection and stream closing so that most failures are logged through McLogUtils and
 * turned into a default return value instead of an exception. Classes are found by name with
 * Class.forName, members with getDeclaredField, getMethod or getDeclaredMethod, and fields are
 * made accessible through setAccessible before they are read or written. The String-based
 * invokeFun overloads resolve the class, create an instance when they need one, and hand off to
 * the Class-based invokeFun; the two overloads taking a target Object instead throw reflection
 * exceptions to the caller. readFileContent reads the first line of a UTF-8 file and releases it
 * through the null-tolerant close helpers.
 */
package com.hihonor.membercard.utils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

public class RefectUtils {
    /**
     * Equals 104,857,600 characters; readFileContent discards a first line whose length reaches
     * this value.
     */
    private static final int MAX_STR_LEN = 100 * 1024 * 1024;

    // boolean
    public static boolean getBooleanFiled(String className, String fieldName, boolean defaultvalue) {
        // Reads a static boolean field: getBoolean is given a null receiver, so the field must be
        // static; an unknown class or field leaves the default in place.
        boolean ret = defaultvalue;
        Class mClass = null;
        try {
            mClass = Class.forName(className);
        } catch (ClassNotFoundException e) {
            McLogUtils.e(e);
        }
        if (mClass != null) {
            try {
                Field mField = mClass.getDeclaredField(fieldName);
                setAccessible(mField, true);
                ret = mField.getBoolean(null);
            } catch (IllegalArgumentException | IllegalAccessException | NoSuchFieldException e) {
                McLogUtils.e(e);
            }
        }
        return ret;
    }

    /**
     * Builds an instance through getReflectConstructor, passing outer as the sole constructor
     * argument, then calls the public method fun on it. Any result is dropped, and mismatched
     * param and val lengths return before anything is looked up.
     */
    public static void invokeInnerFun(String className, String fun, Object outer, Class<?>[] param, Object[] val) {
        if (param == null || val == null || param.length != val.length) {
            return;
        }

        Class mClass = null;
        try {
            mClass = Class.forName(className);
        } catch (ClassNotFoundException e) {
            McLogUtils.e(e);
        }

        if (mClass == null) {
            return;
        }
        Object object = getReflectConstructor(mClass, outer);
        if (object != null) {
            invokeFun(mClass, object, fun, param, val);
        }
    }

    /**
     * Uses the first entry of getDeclaredConstructors and passes innerClassOuter as its only
     * argument, so newInstance succeeds only when that constructor takes exactly one compatible
     * parameter. Any Throwable, including a wrong argument count, is logged and null is returned.
     */
    public static Object getReflectConstructor(Class mClass, Object innerClassOuter) {
        Object object = null;
        if (mClass == null) {
            McLogUtils.e("getReflectConstructor is null");
            return object;
        }
        Constructor[] constructor = mClass.getDeclaredConstructors();
        // Allows a private constructor to be used.
        constructor[0].setAccessible(true);
        try {
            object = constructor[0].newInstance(innerClassOuter);
        } catch (Throwable e) {
            McLogUtils.e("getReflectConstructor exception");
        }
        return object;
    }

    /**
     * Looks only at fields declared directly on class1, not inherited ones; oClass is the instance
     * to read from, or null for a static field. A failure returns null, which looks the same as a
     * field that holds null.
     */
    public static Object getObjectFiled(Object oClass, Class<?> class1, String filed) {
        Object object = null;
        if (class1 == null) {
            return null;
        }
        try {
            Field field = class1.getDeclaredField(filed);
            setAccessible(field, true);
            object = field.get(oClass);
        } catch (IllegalAccessException e) {
            McLogUtils.e(e);
        } catch (NoSuchFieldException e) {
            McLogUtils.e(e);
        }
        return object;
    }

    /**
     * Returns -1 when class1 is null or the lookup or read fails, so a field that really holds -1
     * cannot be told apart from a failure. getInt also accepts byte, short and char fields by
     * widening them.
     */
    public static int getIntFiled(Object oClass, Class<?> class1, String filed) {
        int ret = -1;
        if (class1 != null) {
            try {
                Field field = class1.getDeclaredField(filed);
                setAccessible(field, true);
                ret = field.getInt(oClass);
            } catch (IllegalAccessException e) {
                McLogUtils.e(e);
            } catch (NoSuchFieldException e) {
                McLogUtils.e(e);
            }
        }
        return ret;
    }

    /**
     * Same lookup rules as the int variant, with false as the value returned on any failure.
     */
    public static boolean getBooleanFiled(Object oClass, Class<?> class1, String filed) {
        boolean ret = false;
        if (class1 != null) {
            try {
                Field field = class1.getDeclaredField(filed);
                setAccessible(field, true);
                ret = field.getBoolean(oClass);
            } catch (IllegalAccessException e) {
                McLogUtils.e(e);
            } catch (NoSuchFieldException e) {
                McLogUtils.e(e);
            }
        }
        return ret;
    }

    // int
    public static int getIntFiled(String className, String fieldName, int defaultvalue) {
        int ret = defaultvalue;
        try {
            Class cls = Class.forName(className);
            Field field = cls.getDeclaredField(fieldName);
            setAccessible(field, true);
            ret = field.getInt(cls);
        } catch (Exception e) {
            McLogUtils.e(e);
        }
        return ret;
    }

    /**
     * The null check lets callers pass a lookup result without testing it first.
     */
    public static void setAccessible(AccessibleObject field, boolean flag) {
        if (field != null) {
            field.setAccessible(flag);
        }
    }

    /**
     * The receiver mClass is ignored for a static field; an unknown class or field, or an instance
     * field, yields null.
     */
    public static Object getStaticObjectFiled(String className, String fieldName) {
        Object object = null;
        Class mClass = null;
        try {
            mClass = Class.forName(className);
        } catch (ClassNotFoundException e) {
            McLogUtils.e(e);
        }
        if (mClass != null) {
            try {
                Field mField = mClass.getDeclaredField(fieldName);
                setAccessible(mField, true);
                object = mField.get(mClass);
            } catch (IllegalArgumentException | IllegalAccessException | NoSuchFieldException e) {
                McLogUtils.e(e);
            }
        }
        return object;
    }

    /**
     * getMethod finds only public methods, inherited ones included; mObject may be null when the
     * method is static. An exception thrown inside the called method arrives wrapped in
     * InvocationTargetException and is logged. A void method and any failure both return null.
     */
    public static Object invokeFun(Class<?> mClass, Object mObject, String fun, Class<?>[] param, Object[] val) {
        Object object = null;
        Method method = null;
        try {
            method = mClass.getMethod(fun, param);
        } catch (NoSuchMethodException e) {
            McLogUtils.e(e);
        }
        if (method != null) {
            try {
                object = method.invoke(mObject, val);
            } catch (IllegalAccessException e) {
                McLogUtils.e(e);
            } catch (InvocationTargetException e) {
                McLogUtils.e(e);
            } catch (IllegalArgumentException e) {
                McLogUtils.e(e);
            }
        }
        return object;
    }

    /**
     * When mObject is null, a new instance is made with the public no-argument constructor; if
     * that fails, mObject stays null and the call can succeed only for a static method.
     */
    public static Object invokeFun(String className, Object mObject, String fun, Class<?>[] param, Object[] val) {
        Object object = null;
        if (param == null || val == null || param.length != val.length) {
            return null;
        }

        Class mClass = null;
        try {
            mClass = Class.forName(className);
        } catch (ClassNotFoundException e) {
            McLogUtils.e(e);
        }

        if (mClass == null) {
            return null;
        }

        if (mObject == null) {
            try {
                mObject = mClass.newInstance();
            } catch (InstantiationException e) {
                McLogUtils.e(e);
            } catch (IllegalAccessException e) {
                McLogUtils.e(e);
            }
        }

        object = invokeFun(mClass, mObject, fun, param, val);
        return object;
    }

    /**
     * Always creates a fresh instance, uses it as the receiver, and then reuses the same variable
     * for the method's result.
     */
    public static Object invokeFun(String className, String fun, Class<?>[] param, Object[] val) {
        Object object = null;
        if (param == null || val == null || param.length != val.length) {
            return null;
        }

        Class mClass = null;
        try {
            mClass = Class.forName(className);
        } catch (ClassNotFoundException e) {
            McLogUtils.e(e);
        }

        if (mClass == null) {
            return null;
        }

        try {
            object = mClass.newInstance();
        } catch (InstantiationException e) {
            McLogUtils.e(e);
        } catch (IllegalAccessException e) {
            McLogUtils.e(e);
        }
        object = invokeFun(mClass, object, fun, param, val);
        return object;
    }

    // Object
    public static Object invokeFun(Object target, String func) throws NoSuchMethodException, SecurityException,
            IllegalAccessException, IllegalArgumentException, InvocationTargetException {
        // Calls a public no-argument method on target's runtime class. A null target throws
        // NullPointerException.
        Class<?>[] paramTypeList = {};
        Method method = target.getClass().getMethod(func, paramTypeList);
        Object[] param = {};
        Object ret = method.invoke(target, param);
        return ret;
    }

    /**
     * The method must declare a primitive int parameter; a method taking Integer is not matched by
     * getMethod.
     */
    public static Object invokeFun(Object target, String func, int argument) throws NoSuchMethodException, SecurityException,
            IllegalAccessException, IllegalArgumentException, InvocationTargetException {
        Class<?>[] paramTypeList = {int.class};
        Method method = target.getClass().getMethod(func, paramTypeList);
        Object ret = method.invoke(target, argument);
        return ret;
    }

    /**
     * getDeclaredMethod finds methods of any visibility, but only those declared on this class
     * itself, not inherited ones. For a static method the receiver mClass is ignored.
     */
    public static Object invokeStaticFun(String name, String funName, Class<?>[] param, Object[] val) {
        if (param == null || val == null || param.length != val.length) {
            return null;
        }
        name = StringUtil.normalize(name);
        Object object = null;
        Class mClass = null;
        Method method = null;
        try {
            mClass = Class.forName(name);
        } catch (ClassNotFoundException e) {
            McLogUtils.e(e);
        }
        if (mClass != null) {
            try {
                method = mClass.getDeclaredMethod(funName, param);
            } catch (NoSuchMethodException e) {
                McLogUtils.e(e);
            }
            if (method != null) {
                try {
                    object = method.invoke(mClass, val);
                } catch (IllegalAccessException e) {
                    McLogUtils.e(e);
                } catch (InvocationTargetException e) {
                    McLogUtils.e(e);
                } catch (IllegalArgumentException e) {
                    McLogUtils.e(e);
                }
            }
        }
        return object;
    }

    /**
     * The int is boxed and set unboxes it, widening it for long, float or double fields; an
     * IllegalArgumentException from an incompatible field type is not caught and reaches the
     * caller.
     */
    public static void setIntFiled(Object oClass, Class<?> class1, String field, int argument) {
        if (class1 != null) {
            try {
                Field mField = class1.getDeclaredField(field);
                setAccessible(mField, true);
                mField.set(oClass, argument);
            } catch (IllegalAccessException e) {
                McLogUtils.e(e);
            } catch (NoSuchFieldException e) {
                McLogUtils.e(e);
            }
        }
    }

    public static void setBooleanFiled(Object oClass, Class<?> class1, String field, boolean argument) {
        if (class1 != null) {
            try {
                Field mField = class1.getDeclaredField(field);
                setAccessible(mField, true);
                mField.set(oClass, argument);
            } catch (IllegalAccessException e) {
                McLogUtils.e(e);
            } catch (NoSuchFieldException e) {
                McLogUtils.e(e);
            }
        }
    }

    public static void setObjectFiled(Object oClass, Class<?> class1, String field, Object value) {
        if (class1 != null) {
            try {
                Field mField = class1.getDeclaredField(field);
                setAccessible(mField, true);
                mField.set(oClass, value);
            } catch (IllegalAccessException e) {
                McLogUtils.e(e);
            } catch (NoSuchFieldException e) {
                McLogUtils.e(e);
            }
        }
    }

    /**
     * Returns only the first line, decoded as UTF-8 and without its line terminator. The result is
     * null for a null path, an empty or missing file, an I/O error, or a line of MAX_STR_LEN
     * characters or more; that line is read into memory in full before its length is checked.
     */
    public static String readFileContent(String filepath) {
        if (filepath == null) {
            return null;
        }

        String firstLine = null;
        FileInputStream fis = null;
        InputStreamReader isr = null;
        BufferedReader br = null;
        try {
            fis = new FileInputStream(filepath);
            // Passing the charset by name is what makes UnsupportedEncodingException possible,
            // which is why it has its own catch.
            isr = new InputStreamReader(fis, StandardCharsets.UTF_8.name());
            br = new BufferedReader(isr);
            firstLine = br.readLine();
            if (firstLine != null) {
                int strlen = firstLine.length();
                if (strlen >= MAX_STR_LEN) {
                    firstLine = null;
                }
            }
        } catch (FileNotFoundException e) {
            firstLine = null;
            McLogUtils.e("readFileContent FileNotFoundException", e);
        } catch (UnsupportedEncodingException e) {
            firstLine = null;
            McLogUtils.e("readFileContent UnsupportedEncodingException", e);
        } catch (IOException e) {
            firstLine = null;
            McLogUtils.e("readFileContent IOException", e);
        } finally {
            // Each object is closed separately and the helpers skip null, so anything not yet
            // opened when an exception struck is passed over safely.
            closeStream(fis);
            closeReader(isr);
            closeReader(br);
        }
        return firstLine;
    }


    /**
     * Closes a reader, skipping null and logging rather than rethrowing an IOException.
     */
    public static void closeReader(Reader reader) {
        if (reader != null) {
            try {
                reader.close();
            } catch (IOException e) {
                McLogUtils.e("closeStream", e);
            }
        }
    }

    public static void closeStream(InputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                McLogUtils.e("closeStream", e);
            }
        }
    }

    public static void closeStream(OutputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                McLogUtils.e("closeStream", e);
            }
        }
    }

    /**
     * Chosen at compile time for DataOutputStream arguments; it behaves the same as the
     * OutputStream overload.
     */
    public static void closeStream(DataOutputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                McLogUtils.e("closeStream", e);
            }
        }
    }
}
