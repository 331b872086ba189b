/*
 * Watches app and device state to decide when queued analytics events get uploaded. start
 * registers this receiver for connectivity, clock, time zone and screen broadcasts, then registers
 * activity callbacks with the Application, or falls back to a ProcessLifecycleOwner observer if
 * the Application keeps coming back null. While the screen is on, each other broadcast, once the
 * user is unlocked, runs a periodic stat-event check and checkToReportAll. checkToReportAll starts
 * a full report only when its interval has passed and the network type is neither empty nor 2G.
 * Moving to the background triggers a per-tag report via reportInBackground.
 */
package com.hihonor.hianalytics.event.tasks;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.hihonor.hianalytics.HaConfig;
import com.hihonor.hianalytics.HaLogger;
import com.hihonor.hianalytics.ReportTask;
import com.hihonor.hianalytics.SdkRuntime;
import com.hihonor.hianalytics.TaskExecutor;
import com.hihonor.hianalytics.process.HiAnalyticsInstance;
import com.hihonor.hianalytics.process.InstanceManager;
import com.hihonor.hianalytics.util.ReportSpUtils;
import com.hihonor.hianalytics.util.SpUtils;
import com.hihonor.hianalytics.util.SystemUtils;
import com.hihonor.hianalytics.util.UserUnlockChecker;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Set;

public class HaInnerStateMonitor extends BroadcastReceiver implements Application.ActivityLifecycleCallbacks {
    /**
     * Decides whether to start a full report in one of two modes and returns true only when it
     * dispatched one. With isFromMonitor true it first requires a saved last-report time above
     * zero. New mode leaves the timing to ReportSpUtils.isReportAllTimeReached; old mode computes
     * it here from the saved millisecond time. Both modes skip on an empty or 2G network type. On
     * success they hand a ReportAllTask to TaskExecutor, dispatch a report tagged monitor and save
     * the current time.
     */
    public static boolean checkToReportAll(boolean isNewMode, boolean isFromMonitor, boolean isConnectivityChange) {
        long lastReportAllTime;
        String message;
        StringBuilder builder;
        if (isFromMonitor) {
            if (isNewMode) {
                lastReportAllTime = ReportSpUtils.getLastReportAllTime("sign_v2_1");
            } else {
                lastReportAllTime = SpUtils.getLong("sign_v2_1", "lastReportAllTime", 0);
            }
            // In the old store a missing key reads as 0, so a device with no recorded full report
            // gets no monitor-triggered one.
            if (lastReportAllTime <= 0) {
                message = "checkToReportAll noEventRecordWithNewMode=" + isNewMode;
                HaLogger.debug("HaInnerStateMonitor", message);
                return false;
            }
        }
        // In new mode ReportSpUtils decides whether the interval is due; when it is not, control
        // skips the old-mode block and reaches the final false.
        if (isNewMode && ReportSpUtils.isReportAllTimeReached("sign_v2_1")) {
            message = ReportSpUtils.getNetworkType(SystemUtils.getContext());
            // An empty or 2G network type blocks the report without updating the saved time, so
            // the next call tries again.
            if (TextUtils.isEmpty(message) || "2G".equals(message)) {
                builder = new StringBuilder();
                builder.append("checkToReportAll newModeWithIllegalNetWorkType=");
                builder.append(message);
                builder.append(",isFromMonitor=");
                builder.append(isFromMonitor);
                message = builder.toString();
                HaLogger.debug("HaInnerStateMonitor", message);
                return false;
            }
            builder = new StringBuilder();
            builder.append("checkToReportAll newModeWithSatisfyNetWorkType=");
            builder.append(message);
            builder.append(",isFromMonitor=");
            builder.append(isFromMonitor);
            message = builder.toString();
            HaLogger.info("HaInnerStateMonitor", message);
            EventReportManager manager = EventReportManager.getInstance();
            TaskExecutor.runReportTask(manager.new ReportAllTask(isConnectivityChange));
            // The third argument is true here and false on the old-mode path; otherwise the two
            // dispatches match.
            ReportDispatcher.getInstance().dispatchReport("", "", true, true, "monitor");
            // The time is saved only after dispatch, so the interval restarts from this report.
            ReportSpUtils.saveCurrentTime("sign_v2_1", "lastReportAllTime");
            return true;
        }
        if (!isNewMode) {
            boolean isTimeOver;
            long lastTime = SpUtils.getLong("sign_v2_1", "lastReportAllTime", 0);
            // In old mode the first call only seeds the timestamp, so the interval starts counting
            // now rather than reporting at once.
            if (lastTime == 0) {
                SpUtils.putLong("sign_v2_1", "lastReportAllTime", System.currentTimeMillis());
                isTimeOver = false;
            } else {
                // The interval is in whole seconds: a stored time 7,200,000 ms ago gives 7200,
                // which is compared with HaConfig.getMinReportAllInterval.
                long elapsedSeconds = (System.currentTimeMillis() - lastTime) / 1000;
                // A zero or negative interval, for example after the clock was set back, resets
                // the stored time to now; the check below still uses the old interval.
                if (elapsedSeconds <= 0) {
                    SpUtils.putLong("sign_v2_1", "lastReportAllTime", System.currentTimeMillis());
                }
                StringBuilder stringBuilder2 = new StringBuilder();
                stringBuilder2.append("isTimeOverFourForSp interVal=");
                stringBuilder2.append(elapsedSeconds);
                stringBuilder2.append(",minInterval=");
                stringBuilder2.append(HaConfig.getMinReportAllInterval());
                HaLogger.debug("SharedPreUtils", stringBuilder2.toString());
                isTimeOver = elapsedSeconds >= HaConfig.getMinReportAllInterval();
            }
            if (isTimeOver) {
                message = ReportSpUtils.getNetworkType(SystemUtils.getContext());
                if (TextUtils.isEmpty(message) || "2G".equals(message)) {
                    builder = new StringBuilder();
                    builder.append("checkToReportAll oldModeWithIllegalNetWorkType=");
                    builder.append(message);
                    builder.append(",isFromMonitor=");
                    builder.append(isFromMonitor);
                    message = builder.toString();
                    HaLogger.debug("HaInnerStateMonitor", message);
                    return false;
                }
                builder = new StringBuilder();
                builder.append("checkToReportAll oldModeWithSatisfyNetWorkType=");
                builder.append(message);
                builder.append(",isFromMonitor=");
                builder.append(isFromMonitor);
                message = builder.toString();
                HaLogger.info("HaInnerStateMonitor", message);
                EventReportManager manager = EventReportManager.getInstance();
                TaskExecutor.runReportTask(manager.new ReportAllTask(isConnectivityChange));
                ReportDispatcher.getInstance().dispatchReport("", "", false, true, "monitor");
                SpUtils.saveCurrentTime("sign_v2_1", "lastReportAllTime");
                return true;
            }
        }
        // Reached when new mode's interval is not yet due, or when old mode's interval has not yet
        // elapsed.
        builder = new StringBuilder();
        builder.append("checkToReportAll notAbleWithMode=");
        builder.append(isNewMode);
        builder.append(",isFromMonitor=");
        builder.append(isFromMonitor);
        message = builder.toString();
        HaLogger.debug("HaInnerStateMonitor", message);
        return false;
    }

    /**
     * True while the activity callbacks or the process observer are meant to be registered;
     * compared with isStarted to detect a pending register or unregister.
     */
    private boolean isLifecycleRegistered = false;
    /**
     * Seeded from the current screen state and then kept current by SCREEN_ON and SCREEN_OFF
     * broadcasts; while it is false, other broadcasts are ignored.
     */
    private boolean isScreenOn = SystemUtils.isScreenOn();
    private boolean isStarted = false;
    /**
     * Counts lifecycle tasks that found the Application null; from the second one on, the
     * ProcessLifecycleOwner fallback is used. It is reset to 0 on unregister.
     */
    private int lifecycleRetryCount = 0;
    /**
     * Held as Object and created lazily, only after ProcessLifecycleOwner has been found on the
     * classpath.
     */
    private Object lifecycleObserver = null;
    /**
     * Weak, so a destroyed activity can still be collected; onActivityStopped uses it to tell
     * whether the stopping activity is the last resumed one.
     */
    private WeakReference<Activity> resumedActivity = null;

    /**
     * Runs one report per registered tag on a background task, skipping hianalytics_sdk_tag and
     * tags with no instance. The background-report config flag turns this off entirely; if the
     * user is still locked when the task runs, nothing is reported and this code does not retry.
     */
    final void reportInBackground() {
        if (SdkRuntime.getInstance().getConfig().isBackgroundReportEnabled()) {
            TaskExecutor.runBackgroundTask(new ReportTask() {
                @Override
                public void run() {
                    if (UserUnlockChecker.getInstance().isUserUnlocked()) {
                        Set<String> tags = HaConfig.getTags();
                        HaLogger.info("HaInnerStateMonitor", "backgroundToReport tagSize=" + tags.size());
                        boolean isNewMode = HaConfig.isNewReportMode();
                        for (String tag : tags) {
                            if (!"hianalytics_sdk_tag".equals(tag)) {
                                HiAnalyticsInstance instance = InstanceManager.getInstance().getInstanceByTag(tag);
                                if (instance != null) {
                                    // The mode is read once before the loop, so every tag in this
                                    // pass uses the same report call.
                                    if (isNewMode) {
                                        instance.onReportNew(0);
                                    } else {
                                        instance.onReport(0);
                                    }
                                }
                            }
                        }
                        return;
                    }
                    HaLogger.debug("HaInnerStateMonitor", "backgroundToReport userUnlock");
                }
            });
        } else {
            HaLogger.info("HaInnerStateMonitor", "backgroundToReport not able");
        }
    }

    /**
     * Fallback that adds or removes an AppLifecycleObserver on ProcessLifecycleOwner to match
     * isStarted and updates isLifecycleRegistered with it. Class.forName first checks that the
     * lifecycle-process library is present. If that check or any later step throws, the error is
     * logged and false is returned. Returns true once the add or remove call completes.
     */
    static boolean checkToUpdateByLifecycle(HaInnerStateMonitor haInnerStateMonitor) {
        boolean updated = false;
        try {
            Class.forName("androidx.lifecycle.ProcessLifecycleOwner");
            if (haInnerStateMonitor.lifecycleObserver == null) {
                haInnerStateMonitor.lifecycleObserver = new AppLifecycleObserver(haInnerStateMonitor);
            }
            if (haInnerStateMonitor.isStarted) {
                haInnerStateMonitor.isLifecycleRegistered = true;
                ProcessLifecycleOwner.get().getLifecycle().addObserver((LifecycleObserver) haInnerStateMonitor.lifecycleObserver);
            } else {
                haInnerStateMonitor.isLifecycleRegistered = false;
                ProcessLifecycleOwner.get().getLifecycle().removeObserver((LifecycleObserver) haInnerStateMonitor.lifecycleObserver);
                // Unregistering resets the retry count, so a later start goes back to trying the
                // Application path first.
                haInnerStateMonitor.lifecycleRetryCount = 0;
            }
            updated = true;
        } catch (Throwable th) {
            HaLogger.error("HaInnerStateMonitor", "checkToUpdateByLifecycle failEx=" + SystemUtils.getStackTraceString(th));
        }
        return updated;
    }

    /**
     * Queues a lifecycle task only when isStarted and isLifecycleRegistered disagree, meaning a
     * register or unregister is pending. The task checks the same condition again because the
     * flags may change before it runs.
     */
    private synchronized void checkToUpdateLifecycleListener() {
        // Example: started but not registered gives true && true, so a task is queued; both flags
        // true or both false queues nothing.
        if (((!this.isStarted || !this.isLifecycleRegistered) && (this.isStarted || this.isLifecycleRegistered))) {
            TaskExecutor.runLifecycleTask(new ReportTask() {
                @Override
                public void run() {
                    if (!(HaInnerStateMonitor.this.isStarted && HaInnerStateMonitor.this.isLifecycleRegistered) && (HaInnerStateMonitor.this.isStarted || HaInnerStateMonitor.this.isLifecycleRegistered)) {
                        Application application = SystemUtils.getApplication();
                        // With no Application the first attempt only logs. A later call, such as
                        // from onReceive, sees the flags still disagreeing, and from count 2 it
                        // switches to the ProcessLifecycleOwner observer instead.
                        if (application == null) {
                            HaInnerStateMonitor.this.lifecycleRetryCount = HaInnerStateMonitor.this.lifecycleRetryCount + 1;
                            StringBuilder stringBuilder;
                            if (HaInnerStateMonitor.this.lifecycleRetryCount >= 2) {
                                stringBuilder = new StringBuilder();
                                stringBuilder.append("checkToUpdateLifecycleListener application null,count=");
                                stringBuilder.append(HaInnerStateMonitor.this.lifecycleRetryCount);
                                HaLogger.warn("HaInnerStateMonitor", stringBuilder.toString());
                                HaInnerStateMonitor.checkToUpdateByLifecycle(HaInnerStateMonitor.this);
                                return;
                            }
                            stringBuilder = new StringBuilder();
                            stringBuilder.append("checkToUpdateLifecycleListener application null,count=");
                            stringBuilder.append(HaInnerStateMonitor.this.lifecycleRetryCount);
                            HaLogger.debug("HaInnerStateMonitor", stringBuilder.toString());
                        } else if (HaInnerStateMonitor.this.isStarted) {
                            HaInnerStateMonitor.this.isLifecycleRegistered = true;
                            // Registering this object routes activity callbacks here, and
                            // onActivityStopped uses them to trigger background reports.
                            application.registerActivityLifecycleCallbacks(HaInnerStateMonitor.this);
                        } else {
                            HaInnerStateMonitor.this.isLifecycleRegistered = false;
                            application.unregisterActivityLifecycleCallbacks(HaInnerStateMonitor.this);
                            HaInnerStateMonitor.this.lifecycleRetryCount = 0;
                        }
                    }
                }
            });
        }
    }

    /**
     * Once isStarted is true, later calls only log. With no context it returns before setting
     * isStarted, so a later call can try again. It registers for the seven actions below and then
     * hands the lifecycle registration to checkToUpdateLifecycleListener.
     */
    public synchronized void start() {
        Context context = SystemUtils.getContext();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("start isStarted=");
        stringBuilder.append(this.isStarted);
        stringBuilder.append(",isLifecycleRegister=");
        stringBuilder.append(this.isLifecycleRegistered);
        stringBuilder.append(",context=");
        stringBuilder.append(context);
        HaLogger.debug("HaInnerStateMonitor", stringBuilder.toString());
        if (!this.isStarted) {
            if (context == null) {
                return;
            }
            // Set before the receiver is registered, so checkToUpdateLifecycleListener sees
            // started-but-unregistered and queues the registration.
            this.isStarted = true;
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            // TIME_TICK is sent every minute, so while the screen is on the checks in onReceive
            // run about once a minute, besides the other events.
            intentFilter.addAction("android.intent.action.TIME_TICK");
            intentFilter.addAction("android.intent.action.DATE_CHANGED");
            intentFilter.addAction("android.intent.action.TIMEZONE_CHANGED");
            intentFilter.addAction("android.intent.action.TIME_SET");
            intentFilter.addAction("android.intent.action.SCREEN_ON");
            intentFilter.addAction("android.intent.action.SCREEN_OFF");
            context.registerReceiver(this, intentFilter);
            checkToUpdateLifecycleListener();
        }
    }

    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("onActivityCreated activity=");
        stringBuilder.append(activity);
        stringBuilder.append(",savedInstanceState=");
        stringBuilder.append(bundle);
        HaLogger.debug("HaInnerStateMonitor", stringBuilder.toString());
    }

    public void onActivityDestroyed(@NonNull Activity activity) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("onActivityDestroyed activity=");
        stringBuilder.append(activity);
        HaLogger.debug("HaInnerStateMonitor", stringBuilder.toString());
    }

    public void onActivityPaused(@NonNull Activity activity) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("onActivityPaused activity=");
        stringBuilder.append(activity);
        HaLogger.debug("HaInnerStateMonitor", stringBuilder.toString());
    }

    public void onActivityResumed(@NonNull Activity activity) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("onActivityResumed activity=");
        stringBuilder.append(activity);
        HaLogger.debug("HaInnerStateMonitor", stringBuilder.toString());
        // Only the most recently resumed activity is kept; each resume replaces the reference.
        this.resumedActivity = new WeakReference<>(activity);
    }

    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("onActivitySaveInstanceState activity=");
        stringBuilder.append(activity);
        stringBuilder.append(",outState=");
        stringBuilder.append(bundle);
        HaLogger.debug("HaInnerStateMonitor", stringBuilder.toString());
    }

    public void onActivityStarted(@NonNull Activity activity) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("onActivityStarted activity=");
        stringBuilder.append(activity);
        HaLogger.debug("HaInnerStateMonitor", stringBuilder.toString());
    }

    public void onActivityStopped(@NonNull Activity activity) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("onActivityStopped activity=");
        stringBuilder.append(activity);
        HaLogger.debug("HaInnerStateMonitor", stringBuilder.toString());
        Activity lastResumedActivity = null;
        WeakReference<Activity> weakReference = this.resumedActivity;
        if (weakReference != null) {
            lastResumedActivity = weakReference.get();
        }
        // A report starts when the stopping activity is the last resumed one, or when that one is
        // gone or was never recorded. If A resumes, then B resumes, then A stops, the reference
        // holds B, so nothing is reported.
        if (lastResumedActivity == null || lastResumedActivity.equals(activity)) {
            reportInBackground();
        }
    }

    /**
     * Screen broadcasts only flip isScreenOn; any other action is acted on only while the screen
     * is on, and its work is handed to a background task.
     */
    public void onReceive(Context context, Intent intent) {
        String str = null;
        if (intent != null) {
            str = intent.getAction();
        }
        String action = str;
        if ("android.intent.action.SCREEN_ON".equals(action)) {
            this.isScreenOn = true;
        } else if ("android.intent.action.SCREEN_OFF".equals(action)) {
            this.isScreenOn = false;
        } else if (this.isScreenOn) {
            TaskExecutor.runBackgroundTask(new ReportTask() {
                @Override
                public void run() {
                    // While the user is still locked the broadcast is only logged and dropped; the
                    // next qualifying broadcast checks again.
                    if (UserUnlockChecker.getInstance().isUserUnlocked()) {
                        // Each qualifying broadcast also retries any pending lifecycle register or
                        // unregister, which is how the Application-null retry count advances.
                        HaInnerStateMonitor.this.checkToUpdateLifecycleListener();
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("onReceive action=");
                        stringBuilder.append(action);
                        stringBuilder.append(",intent=");
                        stringBuilder.append(intent);
                        HaLogger.debug("HaInnerStateMonitor", stringBuilder.toString());
                        boolean isNewMode = HaConfig.isNewReportMode();
                        // Only a connectivity change sets this flag, which checkToReportAll passes
                        // on to ReportAllTask.
                        boolean isConnectivityChange = intent != null && "android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction());
                        // When the config enables it, a missing or future stored time (the -1
                        // default, or a negative interval) only records now. Otherwise the event
                        // fires once 43200 s have passed, for example 50,000 s after the last one.
                        if (ReportSpUtils.getConfigPrefs().getBoolean("isEnableOwnDataReport", false)) {
                            long lastStatReportTime = ReportSpUtils.getStatePrefs().getLong("lastStatReportTime", -1);
                            long currentTimeMillis = System.currentTimeMillis();
                            long interval = (currentTimeMillis - lastStatReportTime) / 1000;
                            // 12 hours, in seconds
                            long configInterval = 43200;
                            if (interval < 0 || lastStatReportTime <= 0) {
                                ReportSpUtils.getStatePrefs().putLong("lastStatReportTime", currentTimeMillis);
                            } else if (interval >= configInterval) {
                                StringBuilder stringBuilder2 = new StringBuilder();
                                stringBuilder2.append("checkToReportStat interval=");
                                stringBuilder2.append(interval);
                                stringBuilder2.append(",configInterval=");
                                stringBuilder2.append(configInterval);
                                HaLogger.info("HaInnerStateMonitor", stringBuilder2.toString());
                                LinkedHashMap<String, String> statInfo = EventReportManager.getInstance().buildStatInfo();
                                InnerEventReporter.getInstance().onEvent("883501010001", statInfo);
                                // The time is saved after the event is sent, so the next window
                                // starts from this report.
                                ReportSpUtils.getStatePrefs().putLong("lastStatReportTime", currentTimeMillis);
                            }
                        }
                        // Passing isFromMonitor as true means nothing is sent until some other
                        // caller has stored a full-report time.
                        boolean isReported = HaInnerStateMonitor.checkToReportAll(isNewMode, true, isConnectivityChange);
                        // In new mode, a declined full report falls back to an old-style dispatch.
                        // It is limited by lastOldReportTime to once per 21600 s and must pass the
                        // same network check.
                        if (isNewMode && !isReported) {
                            long lastOldReportTime = ReportSpUtils.getStatePrefs().getLong("lastOldReportTime", -1);
                            long currentTimeMillis2 = System.currentTimeMillis();
                            long oldInterval = (currentTimeMillis2 - lastOldReportTime) / 1000;
                            // 6 hours, in seconds
                            if (lastOldReportTime > 0 && oldInterval < 21600) {
                                if (oldInterval >= 0) {
                                    return;
                                }
                            } else {
                                String networkType = ReportSpUtils.getNetworkType(SystemUtils.getContext());
                                StringBuilder stringBuilder3;
                                if (TextUtils.isEmpty(networkType) || "2G".equals(networkType)) {
                                    stringBuilder3 = new StringBuilder();
                                    stringBuilder3.append("checkToReportOld oldModeWithIllegalNetWorkType=");
                                    stringBuilder3.append(networkType);
                                    HaLogger.debug("HaInnerStateMonitor", stringBuilder3.toString());
                                    // A blocked network returns before the time is saved, so the
                                    // fallback is tried again on the next broadcast.
                                    return;
                                }
                                stringBuilder3 = new StringBuilder();
                                stringBuilder3.append("checkToReportOld oldModeWithSatisfyNetWorkType=");
                                stringBuilder3.append(networkType);
                                HaLogger.debug("HaInnerStateMonitor", stringBuilder3.toString());
                                ReportDispatcher.getInstance().dispatchReport("", "", false, false, "monitorOld");
                            }
                            // Reached after a fallback dispatch or after a negative interval; in
                            // both cases the window restarts from now.
                            ReportSpUtils.getStatePrefs().putLong("lastOldReportTime", currentTimeMillis2);
                        }
                        return;
                    }
                    HaLogger.debug("HaInnerStateMonitor", "onReceive userUnlock with intent=" + intent);
                }
            });
        }
    }
}
