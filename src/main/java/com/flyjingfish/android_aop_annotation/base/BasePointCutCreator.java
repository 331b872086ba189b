package com.flyjingfish.android_aop_annotation.base;

/**
 * Builds the point cut registered for one annotation.
 */
public interface BasePointCutCreator {
    BasePointCut<?> newInstance();
}
