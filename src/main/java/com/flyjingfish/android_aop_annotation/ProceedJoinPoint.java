package com.flyjingfish.android_aop_annotation;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

/**
 * What a point cut gets of one call: proceed() goes on (to the next point cut, or the method's
 * body), getArgs() the arguments, getTargetMethod() the method.
 */
public final class ProceedJoinPoint {
    private final Object target;
    private final Object[] args;
    private final AopMethod method;
    private final InvokeMethod next;

    ProceedJoinPoint(Object target, Object[] args, AopMethod method, InvokeMethod next) {
        this.target = target;
        this.args = args;
        this.method = method;
        this.next = next;
    }

    public AopMethod getTargetMethod() {
        return method;
    }

    public Object getTarget() {
        return target;
    }

    public Object proceed() {
        return next.invoke(target, args);
    }

    public Object[] getArgs() {
        return args;
    }
}
