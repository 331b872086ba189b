/*
 * Reports every activity lifecycle event to CodelessTrackingUtil.trackLifecycle, along with the
 * event name. On creation it also attaches a new DefaultFragmentLifecycleCallbacks to each
 * FragmentActivity. It then stamps a start time in a map keyed by the activity's simple class
 * name. On destruction it reads that stamp back and reports how long the activity lived, while
 * every other event passes -1 as the duration.
 */
package com.hihonor.hm.tracking.kit.callbacks;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.hihonor.hm.tracking.kit.info.PageInfo;
import com.hihonor.hm.tracking.kit.util.CodelessTrackingUtil;
import com.hihonor.hm.tracking.kit.util.TrackLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * 默认实现的Activity生命周期回调，实现自定义埋点只需继承该实现并重写各回调方法即可
 */
public class DefaultActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private final String tag = DefaultActivityLifecycleCallbacks.class.getSimpleName();
    // key为Activity简单类名
    private Map<String, PageInfo> pageInfoMap = new HashMap<>();
    private CodelessTrackingUtil trackingUtil = new CodelessTrackingUtil();

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        trackingUtil.trackLifecycle(activity, -1, "onActivityCreated");
        // 若应用使用Fragment
        boolean useX = false;
        boolean useSupport = false;
        // The androidx Fragment class is probed first, and the support library class is tried only
        // when that lookup fails; each failed lookup is logged and ignored.
        try {
            Class.forName("androidx.fragment.app.Fragment");
            useX = true;
        } catch (Throwable e) {
            TrackLogger.error(tag, e.getMessage());
        }
        if (!useX) {
            try {
                Class.forName("android.support.v4.app.Fragment");
                useSupport = true;
            } catch (Throwable e) {
                TrackLogger.error(tag, e.getMessage());
            }
        }
        // 注册Fragment生命周期回调
        if (useX || useSupport) {
            // Registered with recursive set to true, so nested child fragments are reported too;
            // each created activity gets its own callbacks object and so its own fragment map.
            if (activity instanceof FragmentActivity) {
                ((FragmentActivity) activity)
                        .getSupportFragmentManager()
                        .registerFragmentLifecycleCallbacks(new DefaultFragmentLifecycleCallbacks(), true);
            }
        }
        String simpleName = activity.getClass().getSimpleName();
        PageInfo pageInfo = pageInfoMap.get(simpleName);
        // Instances of the same activity class share one key, so a second creation overwrites the
        // start time that the first one stored.
        if (pageInfo == null) {
            pageInfo = new PageInfo();
        }
        pageInfo.setStartTime(System.currentTimeMillis());
        pageInfoMap.put(simpleName, pageInfo);
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        String simpleName = activity.getClass().getSimpleName();
        PageInfo pageInfo = pageInfoMap.get(simpleName);
        if (pageInfo != null) {
            // Example: created at 1000 ms and destroyed at 4500 ms gives a duration of 3500.
            long duration = System.currentTimeMillis() - pageInfo.getStartTime();
            trackingUtil.trackLifecycle(activity, duration, "onActivityDestroyed");
        } else {
            // -1 is reported when no creation was recorded under this class name.
            trackingUtil.trackLifecycle(activity, -1, "onActivityDestroyed");
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        trackingUtil.trackLifecycle(activity, -1, "onActivityPaused");
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        trackingUtil.trackLifecycle(activity, -1, "onActivityResumed");
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        trackingUtil.trackLifecycle(activity, -1, "onActivitySaveInstanceState");
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        trackingUtil.trackLifecycle(activity, -1, "onActivityStarted");
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        trackingUtil.trackLifecycle(activity, -1, "onActivityStopped");
    }
}
