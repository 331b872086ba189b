/*
 * Keeps a process-wide lookup from annotation names to pointcut creator objects, filled once by
 * the static initializer when the class is first loaded. Callers pass an annotation's class name
 * without the leading '@' to getPointCutCreator, which adds the prefix to match the keys that
 * register stores. Both maps are ConcurrentHashMap, so lookups from any thread see the finished
 * entries. Nothing in this class adds to matchClassMethodCreators, and the map is private, so
 * getMatchClassMethodCreator returns null for every name.
 */
package com.flyjingfish.android_aop_annotation.utils;

import com.flyjingfish.android_aop_annotation.base.BasePointCutCreator;
import com.flyjingfish.android_aop_annotation.base.MatchClassMethodCreator;
import com.flyjingfish.android_aop_core.cut.CheckNetwork$$AndroidAopClass;
import com.flyjingfish.android_aop_core.cut.CustomIntercept$$AndroidAopClass;
import com.flyjingfish.android_aop_core.cut.Delay$$AndroidAopClass;
import com.flyjingfish.android_aop_core.cut.DoubleClick$$AndroidAopClass;
import com.flyjingfish.android_aop_core.cut.IOThread$$AndroidAopClass;
import com.flyjingfish.android_aop_core.cut.MainThread$$AndroidAopClass;
import com.flyjingfish.android_aop_core.cut.OnLifecycle$$AndroidAopClass;
import com.flyjingfish.android_aop_core.cut.Permission$$AndroidAopClass;
import com.flyjingfish.android_aop_core.cut.Scheduled$$AndroidAopClass;
import com.flyjingfish.android_aop_core.cut.SingleClick$$AndroidAopClass;
import com.flyjingfish.android_aop_core.cut.TryCatch$$AndroidAopClass;
import com.hihonor.bu_community.annotation.NeedLogin$$AndroidAopClass;
import com.hihonor.gamecenter.base_report.aop.aspect.GCVarReportPoint$$AndroidAopClass;
import com.hihonor.gamecenter.base_report.aop.aspect.VarReportPoint$$AndroidAopClass;
import com.hihonor.gamecenter.bu_base.aop.aspect.FastClickPoint$$AndroidAopClass;
import com.hihonor.gamecenter.bu_base.aop.aspect.StartLoginPoint$$AndroidAopClass;
import com.hihonor.gamecenter.bu_base.budownloadinstall.CheckDownloadPoint$$AndroidAopClass;
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadReportPoint$$AndroidAopClass;

import java.util.concurrent.ConcurrentHashMap;

final class JoinAnnoCutUtils {
    /**
     * Keys are full annotation class names prefixed with '@', and each value is a single creator
     * instance built during class initialization; ConcurrentHashMap lets the getters run on any
     * thread without extra locking.
     */
    private static final ConcurrentHashMap<String,BasePointCutCreator> pointCutCreators = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<String,MatchClassMethodCreator> matchClassMethodCreators = new ConcurrentHashMap<>();

    public static BasePointCutCreator getPointCutCreator(String identify) {
        return pointCutCreators.get("@".concat(identify));
    }

    /**
     * Looks up the class name exactly as given, with no '@' prefix added, unlike
     * getPointCutCreator.
     */
    public static MatchClassMethodCreator getMatchClassMethodCreator(String className) {
        return matchClassMethodCreators.get(className);
    }

    static {
        // Each call pairs one '@'-prefixed annotation name with one shared creator instance, so
        // every lookup for that annotation returns the same object; registering the same key twice
        // would keep only the later creator.
        register("@com.flyjingfish.android_aop_core.annotations.MainThread", new MainThread$$AndroidAopClass());
        register("@com.flyjingfish.android_aop_core.annotations.IOThread", new IOThread$$AndroidAopClass());
        register("@com.hihonor.gamecenter.bu_base.aop.annotation.StartLoginPoint", new StartLoginPoint$$AndroidAopClass());
        register("@com.flyjingfish.android_aop_core.annotations.CheckNetwork", new CheckNetwork$$AndroidAopClass());
        register("@com.flyjingfish.android_aop_core.annotations.OnLifecycle", new OnLifecycle$$AndroidAopClass());
        register("@com.hihonor.gamecenter.bu_base.aop.annotation.CheckDownloadPoint", new CheckDownloadPoint$$AndroidAopClass());
        register("@com.flyjingfish.android_aop_core.annotations.TryCatch", new TryCatch$$AndroidAopClass());
        register("@com.hihonor.gamecenter.bu_base.aop.annotation.FastClickPoint", new FastClickPoint$$AndroidAopClass());
        register("@com.hihonor.bu_community.annotation.NeedLogin", new NeedLogin$$AndroidAopClass());
        register("@com.flyjingfish.android_aop_core.annotations.Permission", new Permission$$AndroidAopClass());
        register("@com.flyjingfish.android_aop_core.annotations.SingleClick", new SingleClick$$AndroidAopClass());
        register("@com.flyjingfish.android_aop_core.annotations.Delay", new Delay$$AndroidAopClass());
        register("@com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadReportPoint", new DownloadReportPoint$$AndroidAopClass());
        register("@com.flyjingfish.android_aop_core.annotations.DoubleClick", new DoubleClick$$AndroidAopClass());
        register("@com.flyjingfish.android_aop_core.annotations.Scheduled", new Scheduled$$AndroidAopClass());
        register("@com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint", new GCVarReportPoint$$AndroidAopClass());
        register("@com.hihonor.gamecenter.base_report.aop.annotation.VarReportPoint", new VarReportPoint$$AndroidAopClass());
        register("@com.flyjingfish.android_aop_core.annotations.CustomIntercept", new CustomIntercept$$AndroidAopClass());
        // The fallback runs only when no creator was registered. Class.forName runs
        // DebugAndroidAopInit's static initializer, and if that class is absent the exception is
        // swallowed, so class loading still succeeds and the map stays empty.
        if (pointCutCreators.isEmpty()){
            try {
                Class.forName("com.flyjingfish.android_aop_annotation.utils.DebugAndroidAopInit");
            } catch (ClassNotFoundException ignored) {
            }
        }
    }

    /**
     * Package-private, so only code in this package can add entries. put replaces any creator
     * already stored under the same identify, and a null key or value makes ConcurrentHashMap
     * throw NullPointerException.
     */
    static void register(String identify, BasePointCutCreator pointCutCreator) {
        pointCutCreators.put(identify, pointCutCreator);
    }
}
