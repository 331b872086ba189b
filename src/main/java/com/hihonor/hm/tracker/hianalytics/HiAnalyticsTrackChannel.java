/*
 * Forwards tracking events to a HiAnalytics instance. The constructor builds the analytics config
 * and instance from a HiAnalyticsTrackConfig and stores the result in a static field, so every
 * channel object shares the most recently built instance. onEvent, onPageStart, onPageEnd and
 * setUserId all use that shared instance and do nothing but log while it is null. Page events
 * become ordinary events with prefixed ids. Auto-track and crash-report switches are only logged.
 */
package com.hihonor.hm.tracker.hianalytics;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.hihonor.hianalytics.process.HiAnalyticsConfig;
import com.hihonor.hianalytics.process.HiAnalyticsInstance;
import com.hihonor.hm.tracker.TrackEvent;
import com.hihonor.hm.tracker.api.ITrackChannel;
import com.hihonor.hm.tracker.api.ITrackEvent;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * HiAnalytics report channel
 */
public class HiAnalyticsTrackChannel implements ITrackChannel {
    /**
     * Static and shared: each successful construction replaces it for all channels.
     */
    private static HiAnalyticsInstance instance;
    private final Context context;
    private final int instanceType;

    public interface EventFilter {
    }

    /**
     * Keeping the application context avoids holding on to a shorter-lived context passed in.
     * instanceType picks one of three builder calls: 1, 2, or anything else, so a type of 0 takes
     * the else branch.
     */
    public HiAnalyticsTrackChannel(@NonNull Context context, @NonNull HiAnalyticsTrackConfig config) {
        this.context = context.getApplicationContext();
        this.instanceType = config.getInstanceType();
        String serverUrl = config.getServerUrl();
        int logLevel = config.getLogLevel();

        HiAnalyticsConfig.Builder builder = new HiAnalyticsConfig.Builder();
        builder.n(serverUrl);
        builder.l(logLevel);
        builder.r(true);
        HiAnalyticsConfig hiAnalyticsConfig = builder.k();

        HiAnalyticsInstance.Builder instanceBuilder = new HiAnalyticsInstance.Builder(this.context);
        if (this.instanceType == 1) {
            instanceBuilder.e(hiAnalyticsConfig);
        } else if (this.instanceType == 2) {
            instanceBuilder.d(hiAnalyticsConfig);
        } else {
            instanceBuilder.f(hiAnalyticsConfig);
        }
        // A null or empty tag falls back to "default_config_tag".
        String configTag = TextUtils.isEmpty(config.getConfigTag()) ? "default_config_tag" : config.getConfigTag();
        HiAnalyticsInstance install = instanceBuilder.a(configTag);
        // On a null result, the static instance is left as it was, which may be null or an
        // instance from an earlier construction.
        if (install == null) {
            Log.i("HiAnalyticsTrackChannel", "init install null");
            return;
        }
        // A null or empty app id falls back to the application's package name.
        install.setAppid(TextUtils.isEmpty(config.getAppId()) ? this.context.getPackageName() : config.getAppId());
        install.setHansetBrandId(null);
        install.setAppBrandId(null);
        install.setAccountBrandId(null);
        install.setHandsetManufacturer(null);
        // The instance is published only after it has been fully configured, so other methods
        // never see it half set up.
        HiAnalyticsTrackChannel.instance = install;
    }

    @Override
    public void autoTrackEnabled(boolean autoTrack) {
        Log.i("HiAnalyticsTrackChannel", "autoTrackEnabled: not supported by this channel");
    }

    @Override
    public void crashReportEnabled(boolean crash) {
        Log.i("HiAnalyticsTrackChannel", "crashReportEnabled: not supported by this channel");
    }

    @Override
    public String getName() {
        return "HiAnalytics";
    }

    @Override
    public void onPageEnd(String pageName, String type) {
        // For example, pageName "Home" gives event id "PAGE_END_Home" with an empty data map.
        onEvent(new TrackEvent("PAGE_END_" + pageName, type, new HashMap<>()));
    }

    @Override
    public void onPageStart(String pageName, String type) {
        onEvent(new TrackEvent("PAGE_START_" + pageName, type, new HashMap<>()));
    }

    @Override
    public void setUserId(String uid) {
        if (instance == null) {
            Log.i("HiAnalyticsTrackChannel", "setUserId: instance null");
            return;
        }
        instance.setUpid(instanceType, uid);
    }

    @Override
    public void onEvent(ITrackEvent event) {
        if (instance == null) {
            Log.i("HiAnalyticsTrackChannel", "onEvent: instance null");
            return;
        }
        // Each value is turned into text with String.valueOf, so a null value becomes "null". Null
        // custom data still sends the event, with an empty map. The copy follows the source map's
        // iteration order.
        Map<String, Object> originValues = event.getCustomData();
        LinkedHashMap<String, String> values = new LinkedHashMap<>();
        if (originValues != null) {
            for (Map.Entry<String, Object> entry : originValues.entrySet()) {
                values.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        instance.onEvent(instanceType, event.getEventId(), values);
        Log.i("HiAnalyticsTrackChannel", "report eventID: " + event.getEventId() + ", values: " + values);
    }
}
