/*
 * Keeps a process-wide registry of activities as weak references in the order they were added,
 * alongside a count of live instances per class name. addActivity and removeActivity maintain both
 * structures, and the finish and query methods walk the list, skipping entries whose activity has
 * been collected. getCurrentActivity treats the last entry as the top activity.
 * cleanRepeatActivity depends on the counts, so addActivity has to run first for that activity. A
 * resume/pause counter backs isFront, while the static sIsInFront flag is set separately and is
 * independent of it.
 */
package com.hihonor.appmarket.utils;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Used to manage all activities in the program.
 */
public class ActivityCollector {
    private static final String TAG = "ActivityCollector";
    private static final String MAIN_ACTIVITY_NAME = "com.hihonor.appmarket.module.main.MainActivity";
    private static final String BASIC_MAIN_ACTIVITY_NAME = "com.hihonor.appmarket.module.basicmode.ui.main.BasicModeMainActivity";

    /**
     * Created lazily by getInstance on first call.
     */
    private static ActivityCollector mActivityCollector = null;

    /**
     * A copy-on-write list lets the loops below iterate over a snapshot, so removing entries
     * mid-loop (isFinishCurrActivity, removeActivity) raises no ConcurrentModificationException.
     */
    private List<WeakReference<Activity>> activities = new CopyOnWriteArrayList<>();

    /**
     * Per class name, incremented by addActivity and decremented by removeActivity, never below
     * zero.
     */
    private Map<String, Integer> activityNameMap = new ConcurrentHashMap<>();

    private static boolean sIsInFront = false;

    /**
     * cleanRepeatActivity acts once a class has more than this many instances, so the fourth copy
     * triggers a finish.
     */
    private static final int MAX_ACTIVITY_NUM = 3;
    /**
     * Net number of resume() minus pause() calls; isFront reports whether it is positive.
     */
    private int resume = 0;

    private ActivityCollector() {
    }

    /**
     * Finishes every live, not-finishing activity except the one passed, compared by identity; the
     * entries stay in the list until removed elsewhere.
     */
    public void finishAllOtherActivity(Activity currentActivity) {
        for (WeakReference<Activity> activitySoftRef : activities) {
            if (null == activitySoftRef || null == activitySoftRef.get()) {
                continue;
            }

            Activity activity = activitySoftRef.get();
            if (!activity.isFinishing() && currentActivity != activity) {
                MarketLog.d(TAG, "finishAllOtherActivity, activity:" + activity);
                activity.finish();
            }
        }
    }

    /**
     * Exclusion is by exact class name, so a subclass of the main activity is still finished.
     */
    public void finishAllOtherActivity() {
        for (WeakReference<Activity> activitySoftRef : activities) {
            if (null == activitySoftRef || null == activitySoftRef.get()) {
                continue;// 如果已经被系统GC了，则判空
            }
            Activity activity = activitySoftRef.get();
            if (!activity.isFinishing()) {
                if (!activity.getClass().getName().equals(MAIN_ACTIVITY_NAME)) {
                    MarketLog.d(TAG, "finishAllOtherActivity, activity:" + activity);
                    activity.finish();
                }
            }
        }
    }

    /**
     * isInstance also spares subclasses of excludeClass; overridePendingTransition(0, 0)
     * suppresses the exit animation.
     */
    public void finishAllOtherActivity(Class<?> excludeClass) {
        for (WeakReference<Activity> activitySoftRef : activities) {
            if (null == activitySoftRef || null == activitySoftRef.get()) {
                continue;// 如果已经被系统GC了，则判空
            }
            if (!activitySoftRef.get().isFinishing() && !excludeClass.isInstance(activitySoftRef.get())) {
                activitySoftRef.get().finish();
                activitySoftRef.get().overridePendingTransition(0, 0);
            }
        }
    }

    /**
     * Does nothing when the reference is null or already cleared; otherwise adjusts the count for
     * the activity's class. For example, removing a class whose count is 0 gives -1, which is
     * clamped back to 0.
     */
    private void addOrRemoveActivity(WeakReference<Activity> activity, boolean added) {
        if (activity == null) {
            return;
        }
        Activity currAcitity = activity.get();
        if (null == currAcitity) {
            return;
        }
        String tmpKey = currAcitity.getClass().getName();
        int count = activityNameMap.containsKey(tmpKey) ? activityNameMap.get(tmpKey) : 0;
        if (added) {
            count++;
        } else {
            count--;
        }

        if (count < 0) {
            count = 0;
        }
        activityNameMap.put(tmpKey, count);
    }

    public static ActivityCollector getInstance() {
        if (null == mActivityCollector) {
            mActivityCollector = new ActivityCollector();
        }

        return mActivityCollector;
    }

    public static boolean isIsInFront() {
        return sIsInFront;
    }

    public static void setIsInFront(boolean isInFront) {
        sIsInFront = isInFront;
    }

    /**
     * Counts entries whose activity has already been collected as well.
     */
    public int activityNumber() {
        int num = 0;
        if (null != activities && !activities.isEmpty()) {
            num = activities.size();
        }

        return num;
    }

    /**
     * The count rises even when the entry is already present; contains uses WeakReference
     * identity, so two different references to the same activity are both stored.
     */
    public void addActivity(WeakReference<Activity> activity) {
        addOrRemoveActivity(activity, true);

        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * 收起重复页面
     */
    public void cleanRepeatActivity(WeakReference<Activity> activityWeakReference) {
        // Returns early while the class has at most 3 instances, unless it is the main activity,
        // which is collapsed at any count. For example, with a count of 4, the first other entry
        // of that class in list order (the oldest) is finished and the loop stops, so one instance
        // goes per call.
        if (null == activityWeakReference || null == activityWeakReference.get()) {
            return;
        }
        String tmpName = activityWeakReference.get().getClass().getName();
        int count = activityNameMap.get(tmpName);
        if (count <= MAX_ACTIVITY_NUM && !MAIN_ACTIVITY_NAME.equalsIgnoreCase(tmpName)) {
            // 当前最多是3层重复页面
            return;
        }

        MarketLog.i(TAG, "begin clean repeatActivity:" + tmpName);
        for (WeakReference<Activity> activitySoftRef : activities) {
            if (null == activitySoftRef || null == activitySoftRef.get()) {
                continue;// 如果已经被系统GC了，则判空
            }

            if (!tmpName.equalsIgnoreCase(activitySoftRef.get().getClass().getName())) {
                continue;
            }

            if (activityWeakReference != activitySoftRef) {
                MarketLog.i(TAG, "cleanReaptActivity finish:" + activitySoftRef.get());
                activitySoftRef.get().finish();
                break;
            }
        }
    }

    /**
     * Close all activities
     */
    public void finishAll() {
        // The list is cleared afterwards, but activityNameMap keeps its counts.
        for (WeakReference<Activity> activitySoftRef : activities) {
            if (null == activitySoftRef || null == activitySoftRef.get()) {
                continue;// 如果已经被系统GC了，则判空
            }

            if (!activitySoftRef.get().isFinishing()) {
                activitySoftRef.get().finish();
                activitySoftRef.get().overridePendingTransition(0, 0);
            }
        }
        activities.clear();
    }

    public List<WeakReference<Activity>> getActivities() {
        return activities;
    }

    /**
     * Returns null when the last entry is cleared, is finishing, or is not a FragmentActivity; the
     * failed cast is caught.
     */
    public FragmentActivity getCurrentActivity() {
        FragmentActivity rlt = null;
        try {
            if (null != activities && !activities.isEmpty()) {
                Activity activity = activities.get(activities.size() - 1).get();
                if (activity == null) {
                    return null;
                }
                if (!activity.isFinishing()) {
                    rlt = (FragmentActivity) activity;
                }
            }
        } catch (Exception e) {
            rlt = null;
        }

        return rlt;

    }

    /**
     * Matches by exact class name, so subclasses of cls do not count.
     */
    public boolean isActivityActive(Class<?> cls) {
        boolean rlt = false;
        String name = cls.getName();

        for (WeakReference<Activity> activitySoftRef : activities) {
            if (null == activitySoftRef || null == activitySoftRef.get() || TextUtils.isEmpty(
                activitySoftRef.get().getClass().getName())) {
                continue;// 如果已经被系统GC了，则判空
            }

            if (activitySoftRef.get().getClass().getName().equals(name) && !activitySoftRef.get()
                .isFinishing()) {
                rlt = true;
                break;
            }
        }
        return rlt;
    }

    /**
     * Compares against the component class name and finishes every live match, removing each from
     * the list but not decrementing its count; window_type is used only in the log.
     */
    public boolean isFinishCurrActivity(String currActivity, String window_type) {
        boolean rlt = false;
        try {
            if (null != activities && !activities.isEmpty() && !StringUtil.isNullEmptyOrSpace(currActivity)) {
                for (WeakReference<Activity> activitySoftRef : activities) {
                    if (null == activitySoftRef) {
                        continue;
                    }
                    Activity activity = activitySoftRef.get();
                    if (null == activity) {
                        continue;
                    }
                    String activityName = activity.getComponentName().getClassName();
                    if (!activity.isFinishing() && currActivity.equals(activityName)) {
                        activities.remove(activitySoftRef);
                        activity.finish();
                        rlt = true;
                        MarketLog.i(TAG,
                            "isFinishCurrActivity ," + window_type + " activity close finish:" + currActivity);
                    }
                }
            }
        } catch (Exception e) {
            MarketLog.i(TAG, "isExistCurrActivity activity close finish error:" + e.getMessage());
        }

        return rlt;
    }

    public boolean isFront() {
        return resume > 0;
    }

    /**
     * True if either the normal or the basic-mode main activity is live and not finishing.
     */
    public boolean isMainActive() {
        boolean rlt = false;

        for (WeakReference<Activity> activitySoftRef : activities) {
            if (null == activitySoftRef || null == activitySoftRef.get() || TextUtils.isEmpty(
                activitySoftRef.get().getClass().getName())) {
                continue;// 如果已经被系统GC了，则判空
            }

            if ((activitySoftRef.get().getClass().getName().equals(MAIN_ACTIVITY_NAME) ||
                activitySoftRef.get().getClass().getName().equals(BASIC_MAIN_ACTIVITY_NAME))
                && !activitySoftRef.get().isFinishing()) {
                rlt = true;
                break;
            }
        }
        return rlt;
    }

    public void pause() {
        resume--;
    }

    /**
     * Matches on the referenced activity rather than the reference object and removes only the
     * first match. If the activity has been collected, nothing is removed.
     */
    public void removeActivity(WeakReference<Activity> activity) {
        if (activity == null) {
            return;
        }

        addOrRemoveActivity(activity, false);

        for (WeakReference<Activity> softRef : activities) {
            if (null == softRef) {
                continue;
            }

            Activity tmpActivity = softRef.get();
            Activity sUActivity = activity.get();
            if (null != sUActivity && sUActivity == tmpActivity) {
                activities.remove(softRef);
                return;
            }
        }

    }

    public void resume() {
        resume++;
    }
}
