package com.flyjingfish.android_aop_annotation;

/**
 * Unboxes the values of a join point's argument array back to the parameter types of the woven
 * method: a to boolean, b to int, c to long, d to any reference type.
 */
public final class Conversions {
    /** The instance woven code keeps in a local before it unboxes the arguments. */
    public static final Conversions a = new Conversions();

    private Conversions() {
    }

    public static boolean a(Object value) {
        return (Boolean) value;
    }

    public static int b(Object value) {
        return (Integer) value;
    }

    public static long c(Object value) {
        return (Long) value;
    }

    @SuppressWarnings("unchecked")
    public static <T> T d(Object value) {
        return (T) value;
    }
}
