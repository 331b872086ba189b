package com.flyjingfish.android_aop_annotation.utils;

import com.flyjingfish.android_aop_annotation.base.BasePointCut;
import com.flyjingfish.android_aop_annotation.base.BasePointCutCreator;
import com.flyjingfish.android_aop_annotation.base.MatchClassMethod;
import com.flyjingfish.android_aop_annotation.base.MatchClassMethodCreator;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps the point cuts built for each target object, one per annotation, for as long as the target
 * lives; calls on a static method (no target) get a new one each time.
 */
public final class AndroidAopBeanUtils {
    private static final Map<Object, Map<String, BasePointCut<?>>> pointCuts = new WeakHashMap<>();

    private AndroidAopBeanUtils() {
    }

    /** The point cut for annotationName on target, or null when none is registered for it. */
    public static synchronized BasePointCut<?> getPointCut(Object target, String annotationName) {
        Map<String, BasePointCut<?>> cuts = target == null ? null : pointCuts.get(target);
        BasePointCut<?> cut = cuts == null ? null : cuts.get(annotationName);
        if (cut != null) {
            return cut;
        }
        BasePointCutCreator creator = JoinAnnoCutUtils.getPointCutCreator(annotationName);
        if (creator == null) {
            return null;
        }
        cut = creator.newInstance();
        if (target != null) {
            if (cuts == null) {
                cuts = new HashMap<>();
                pointCuts.put(target, cuts);
            }
            cuts.put(annotationName, cut);
        }
        return cut;
    }

    /** The match-class advice registered under className, or null. */
    public static MatchClassMethod getMatchClassMethod(String className) {
        MatchClassMethodCreator creator = JoinAnnoCutUtils.getMatchClassMethodCreator(className);
        return creator == null ? null : creator.newInstance();
    }

    /** Drops the point cut kept for annotationName on target (its lifecycle has ended). */
    public static synchronized void removePointCut(Object target, String annotationName) {
        Map<String, BasePointCut<?>> cuts = pointCuts.get(target);
        if (cuts != null) {
            cuts.remove(annotationName);
        }
    }

    /** Drops every kept point cut. */
    public static synchronized void clearPointCuts() {
        pointCuts.clear();
    }
}
