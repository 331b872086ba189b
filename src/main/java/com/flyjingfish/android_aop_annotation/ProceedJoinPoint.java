package com.flyjingfish.android_aop_annotation;

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

/**
 * What a point cut gets of one call: a() goes on (to the next point cut, or the method's body),
 * b() the arguments, c() the method.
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

    public Object a() {
        return next.invoke(target, args);
    }

    public Object[] b() {
        return args;
    }

    public AopMethod c() {
        return method;
    }

    public Object getTarget() {
        return target;
    }

    public Object proceed() {
        return a();
    }

    public Object[] getArgs() {
        return b();
    }
}
