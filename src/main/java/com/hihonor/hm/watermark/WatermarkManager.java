/*
 * Adds text watermark views to the decor view of activities and removes them again, with all state
 * held in static fields. When global mode is enabled, lifecycle callbacks record each activity
 * from creation to destruction in a set. New activities get a watermark if mShowOnGlobal is true.
 * showOnGlobal and hideOnGlobal set that flag and update every tracked activity. Call setInfo
 * before show to use custom settings; otherwise default builder settings are created on first use.
 */
package com.hihonor.hm.watermark;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.hm.watermark.bean.WatermarkTextInfo;
import com.hihonor.hm.watermark.view.WatermarkView;

import java.util.HashSet;
import java.util.Set;

/**
 * 水印管理器
 */
public class WatermarkManager {
    /**
     * 配置信息
     */
    public static WatermarkTextInfo INFO;

    /**
     * Read only when an activity is created; a change here affects existing activities only
     * through showOnGlobal and hideOnGlobal.
     */
    private static boolean mShowOnGlobal;

    /**
     * Filled only while the callbacks are registered, so activities created before
     * enableGlobalWatermark(true) are never tracked.
     */
    private static final Set<Activity> activities = new HashSet<>();

    private static Application.ActivityLifecycleCallbacks activityLifecycleCallbacks =
        new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                activities.add(activity);
                // The watermark is added at creation time, so an activity created while global
                // mode is on gets one without any further call.
                if (mShowOnGlobal) {
                    WatermarkManager.show(activity);
                }
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity,
                @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                // Removing the activity on destroy keeps the set from holding ended activities.
                activities.remove(activity);
            }
        };

    public static void show(Activity activity) {
        assertInitialized();
        show(activity, INFO);
    }

    public static void show(Activity activity, WatermarkTextInfo info) {
        assertInitialized();
        // Any existing watermark is removed first, so repeated calls leave only one WatermarkView,
        // and one hidden by hide is replaced by a visible new one.
        View view = findWatermarkView(activity);
        if (view != null) {
            ((ViewGroup) activity.getWindow().getDecorView()).removeView(view);
        }
        WatermarkView watermarkView =
            WatermarkView.create(activity, info);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(watermarkView);
    }

    /**
     * Lazily fills INFO from the builder defaults: -30 degrees, size 42, a translucent black
     * colour, dx 100, dy 240 and center alignment.
     */
    private static void assertInitialized() {
        if (INFO == null) {
            INFO = WatermarkTextInfo.create().generate();
        }
    }

    public static void enableGlobalWatermark(@NonNull Application application,
        boolean enableGlobalTextWatermark) {
        if (enableGlobalTextWatermark) {
            application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
        } else {
            // Disabling clears the tracked set but leaves mShowOnGlobal as it was and keeps
            // watermark views that were already added.
            application.unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks);
            activities.clear();
        }
    }

    /**
     * Searches only the direct children of the decor view and returns the first WatermarkView it
     * finds, or null.
     */
    private static View findWatermarkView(Activity activity) {
        ViewGroup root = ((ViewGroup) activity.getWindow().getDecorView());
        int childCount = root.getChildCount();
        View view = null;
        for (int i = 0; i < childCount; i++) {
            View child = root.getChildAt(i);
            if (child instanceof WatermarkView) {
                view = child;
                break;
            }
        }
        return view;
    }

    @SuppressLint("InflateParams")
    public static WatermarkView getWatermarkView(Activity activity) {
        // Inflating with a null parent returns a view that is not attached anywhere; the caller
        // must add it to a layout.
        LayoutInflater inflater = LayoutInflater.from(activity);
        return (WatermarkView) inflater.inflate(R.layout.watermark_view, null);
    }

    public static void hide(Activity activity) {
        View watermarkView = findWatermarkView(activity);
        if (watermarkView != null) {
            // The view is only made invisible and stays attached; a later show replaces it.
            watermarkView.setVisibility(View.INVISIBLE);
        }
    }

    public static void hideOnGlobal() {
        mShowOnGlobal = false;
        for (Activity activity : activities) {
            hide(activity);
        }
    }

    /**
     * Takes effect on later show(activity) calls, including those made by showOnGlobal and by the
     * creation callback.
     */
    public static void setInfo(WatermarkTextInfo info) {
        INFO = info;
    }

    public static void showOnGlobal() {
        mShowOnGlobal = true;
        for (Activity activity : activities) {
            show(activity);
        }
    }
}
