package com.flyjingfish.android_aop_annotation.utils;

/**
 * Calls the original body of a woven method on its target with the join point's arguments.
 */
public interface InvokeMethod {
    Object invoke(Object target, Object[] args);
}
