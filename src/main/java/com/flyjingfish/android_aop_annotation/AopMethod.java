package com.flyjingfish.android_aop_annotation;

import java.lang.annotation.Annotation;

/**
 * The woven method as a point cut sees it: its name, parameter names and parameter annotations.
 */
public final class AopMethod {
    private final String name;
    private final String[] parameterNames;
    private final Annotation[][] parameterAnnotations;

    AopMethod(String name, String[] parameterNames, Annotation[][] parameterAnnotations) {
        this.name = name;
        this.parameterNames = parameterNames;
        this.parameterAnnotations = parameterAnnotations;
    }

    public String getName() {
        return name;
    }

    public String[] getParameterNames() {
        return parameterNames;
    }

    public Annotation[][] getParameterAnnotations() {
        return parameterAnnotations;
    }
}
