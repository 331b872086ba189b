package com.flyjingfish.android_aop_annotation;

/**
 * Unboxes the values of a join point's argument array back to the parameter types of the woven
 * method: booleanValue to boolean, intValue to int, longValue to long, cast to any reference type.
 */
public final class Conversions {
    /** The instance woven code keeps in a local before it unboxes the arguments. */
    public static final Conversions INSTANCE = new Conversions();

    private Conversions() {
    }

    public static boolean booleanValue(Object value) {
        return (Boolean) value;
    }

    public static int intValue(Object value) {
        return (Integer) value;
    }

    public static long longValue(Object value) {
        return (Long) value;
    }

    @SuppressWarnings("unchecked")
    public static <T> T cast(Object value) {
        return (T) value;
    }
}
