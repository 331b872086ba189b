/*
 * Reports each fragment lifecycle event of one activity's FragmentManager to
 * CodelessTrackingUtil.trackLifecycle, tagged with the host activity and the event name. Every
 * callback first calls the superclass method and then tracks. Only the pre-attach and detach pair
 * share state. Pre-attach stores a start time in pageInfoMap under pageKey, and detach removes
 * that entry and reports the elapsed milliseconds, so an entry lives only from attach to detach.
 * All other callbacks report -1 as the duration.
 */
package com.hihonor.hm.tracking.kit.callbacks;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.hihonor.hm.tracking.kit.info.PageInfo;
import com.hihonor.hm.tracking.kit.util.CodelessTrackingUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 默认实现的Fragment生命周期回调，实现自定义埋点只需继承该实现并重写各回调方法即可
 */
public class DefaultFragmentLifecycleCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
    // key为Fragment所在Activity的简单类名加Fragment实例标识
    private Map<String, PageInfo> pageInfoMap = new HashMap<>();
    /**
     * Each instance owns its own map and tracking helper, and the activity callbacks create one
     * instance per created activity.
     */
    private CodelessTrackingUtil trackingUtil = new CodelessTrackingUtil();

    @Override
    public void onFragmentAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
        super.onFragmentAttached(fm, f, context);
        // Attach follows pre-attach, so by now this fragment's start time is already stored.
        trackingUtil.trackLifecycle(f.getActivity(), -1, "onFragmentAttached");
    }

    @Override
    public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f,
                                  @Nullable Bundle savedInstanceState) {
        super.onFragmentCreated(fm, f, savedInstanceState);
        trackingUtil.trackLifecycle(f.getActivity(), -1, "onFragmentCreated");
    }

    @Override
    public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
        super.onFragmentDestroyed(fm, f);
        // Destroy is reported without a duration; the timed span ends at detach, which comes after
        // destroy.
        trackingUtil.trackLifecycle(f.getActivity(), -1, "onFragmentDestroyed");
    }

    @Override
    public void onFragmentDetached(@NonNull FragmentManager fm, @NonNull Fragment f) {
        super.onFragmentDetached(fm, f);
        String simpleName = pageKey(f);
        // The entry is removed rather than read, so a fragment attached again gets a fresh start
        // time from its next pre-attach, and detached fragments do not stay in the map.
        PageInfo pageInfo = pageInfoMap.remove(simpleName);
        if (pageInfo != null) {
            // For example, a pre-attach at 2000 ms and a detach at 2600 ms give 600. Each fragment
            // has its own entry, so this measures from this fragment's own pre-attach.
            long duration = System.currentTimeMillis() - pageInfo.getStartTime();
            trackingUtil.trackLifecycle(f.getActivity(), duration, "onFragmentDetached");
        } else {
            // -1 marks that no start time was recorded for this fragment.
            trackingUtil.trackLifecycle(f.getActivity(), -1, "onFragmentDetached");
        }
    }

    @Override
    public void onFragmentPaused(@NonNull FragmentManager fm, @NonNull Fragment f) {
        super.onFragmentPaused(fm, f);
        trackingUtil.trackLifecycle(f.getActivity(), -1, "onFragmentPaused");
    }

    @Override
    public void onFragmentPreAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
        super.onFragmentPreAttached(fm, f, context);
        // The event is tracked before the start time is stamped, so this report carries -1 like
        // the other plain events.
        trackingUtil.trackLifecycle(f.getActivity(), -1, "onFragmentPreAttached");
        // The start time is set on pre-attach, the earliest callback, so the span measured at
        // detach covers attach to detach. Each fragment writes its own entry.
        String simpleName = pageKey(f);
        // An existing entry is reused and its time overwritten, so only the latest pre-attach
        // counts.
        PageInfo pageInfo = pageInfoMap.get(simpleName);
        if (pageInfo == null) {
            pageInfo = new PageInfo();
        }
        pageInfo.setStartTime(System.currentTimeMillis());
        pageInfoMap.put(simpleName, pageInfo);
    }

    @Override
    public void onFragmentPreCreated(@NonNull FragmentManager fm, @NonNull Fragment f,
                                     @Nullable Bundle savedInstanceState) {
        super.onFragmentPreCreated(fm, f, savedInstanceState);
        trackingUtil.trackLifecycle(f.getActivity(), -1, "onFragmentPreCreated");
    }

    @Override
    public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
        super.onFragmentResumed(fm, f);
        // Resume, pause, start and stop are reported as plain events with -1, and none of them
        // touches pageInfoMap.
        trackingUtil.trackLifecycle(f.getActivity(), -1, "onFragmentResumed");
    }

    @Override
    public void onFragmentSaveInstanceState(@NonNull FragmentManager fm, @NonNull Fragment f,
                                            @NonNull Bundle outState) {
        super.onFragmentSaveInstanceState(fm, f, outState);
        trackingUtil.trackLifecycle(f.getActivity(), -1, "onFragmentSaveInstanceState");
    }

    @Override
    public void onFragmentStarted(@NonNull FragmentManager fm, @NonNull Fragment f) {
        super.onFragmentStarted(fm, f);
        trackingUtil.trackLifecycle(f.getActivity(), -1, "onFragmentStarted");
    }

    @Override
    public void onFragmentStopped(@NonNull FragmentManager fm, @NonNull Fragment f) {
        super.onFragmentStopped(fm, f);
        trackingUtil.trackLifecycle(f.getActivity(), -1, "onFragmentStopped");
    }

    @Override
    public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v,
                                      @Nullable Bundle savedInstanceState) {
        super.onFragmentViewCreated(fm, f, v, savedInstanceState);
        // View creation and destruction can happen more than once while a fragment stays attached,
        // and neither is timed.
        trackingUtil.trackLifecycle(f.getActivity(), -1, "onFragmentViewCreated");
    }

    @Override
    public void onFragmentViewDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
        super.onFragmentViewDestroyed(fm, f);
        trackingUtil.trackLifecycle(f.getActivity(), -1, "onFragmentViewDestroyed");
    }

    /**
     * The host activity's simple name plus the fragment's identity, so each fragment has its own
     * entry.
     */
    private static String pageKey(Fragment f) {
        // Example: a fragment in MainActivity with identity hash 12345 gets the key
        // MainActivity#12345, so two fragments of the same class in one activity get separate
        // keys.
        return f.getActivity().getClass().getSimpleName() + "#" + System.identityHashCode(f);
    }
}
