package com.flyjingfish.android_aop_annotation.base;

/**
 * Builds the match-class advice registered under one class name.
 */
public interface MatchClassMethodCreator {
    MatchClassMethod newInstance();
}
