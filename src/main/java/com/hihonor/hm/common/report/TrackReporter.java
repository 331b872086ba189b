/*
 * Binds one service tag to a HiAnalytics instance. The constructor reuses the instance already
 * registered for the tag, or creates one with the given collect URL, falling back to the string
 * resource. Event data is turned into string maps and sent with report type 0, either queued,
 * streamed at once, or flushed. A URL change refreshes the instance's config. When no instance
 * could be obtained, every call does nothing.
 */
package com.hihonor.hm.common.report;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.hianalytics.process.HiAnalyticsConfig;
import com.hihonor.hianalytics.process.HiAnalyticsInstance;
import com.hihonor.hianalytics.process.HiAnalyticsManager;
import com.hihonor.hm.common.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reports the events of one service tag through its HiAnalytics instance.
 */
public class TrackReporter {
    private static final String FRAMEWORK_APP_ID = "com.hihonor.hm";

    private static final int REPORT_TYPE = 0;

    private final HiAnalyticsInstance mHaInstance;

    TrackReporter(@NonNull Context context, @NonNull String serviceTag, @Nullable String collectUrl) {
        // A reused instance keeps its own config and app id. Only a newly created instance gets
        // collectUrl and FRAMEWORK_APP_ID.
        HiAnalyticsInstance instance = HiAnalyticsManager.getInstanceByTag(serviceTag);
        if (instance == null) {
            HiAnalyticsConfig operConf = new HiAnalyticsConfig
                    .Builder()
                    .setCollectURL(collectUrl != null ? collectUrl : context.getString(R.string.collect_url))
                    .build();
            instance = new HiAnalyticsInstance.Builder(context).setOperConf(operConf).create(serviceTag);
            if (instance != null) {
                instance.setAppid(FRAMEWORK_APP_ID);
            }
        }
        mHaInstance = instance;
    }

    private static LinkedHashMap<String, String> toHaData(Map<String, ?> map) {
        LinkedHashMap<String, String> data = new LinkedHashMap<>();
        if (map != null) {
            for (Map.Entry<String, ?> entry : map.entrySet()) {
                // String.valueOf turns each value into text, so {count=3, tag=null} becomes
                // {count="3", tag="null"}.
                data.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return data;
    }

    /**
     * Queues the event for the next upload.
     */
    public void onEvent(@NonNull IReportEvent event) {
        if (mHaInstance != null) {
            mHaInstance.onEvent(REPORT_TYPE, event.getEventId(), toHaData(event.getCustomData()));
        }
    }

    /**
     * Sends the event at once.
     */
    public void onEventNow(@NonNull ReportEvent event) {
        if (mHaInstance != null) {
            mHaInstance.onStreamEvent(REPORT_TYPE, event.getEventId(), toHaData(event.getCustomData()));
        }
    }

    /**
     * Uploads the queued events.
     */
    public void submitNow() {
        if (mHaInstance != null) {
            mHaInstance.onReport(REPORT_TYPE);
        }
    }

    void updateCollectUrl(@NonNull String collectUrl) {
        if (mHaInstance != null) {
            // The new config sets only the collect URL.
            mHaInstance.refresh(REPORT_TYPE, new HiAnalyticsConfig.Builder().setCollectURL(collectUrl).build());
        }
    }
}
