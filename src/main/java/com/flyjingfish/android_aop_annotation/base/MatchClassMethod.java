package com.flyjingfish.android_aop_annotation.base;

import com.flyjingfish.android_aop_annotation.ProceedJoinPoint;

/**
 * Advice matched by class and method name instead of an annotation.
 */
public interface MatchClassMethod {
    Object invoke(ProceedJoinPoint joinPoint, String methodName);
}
