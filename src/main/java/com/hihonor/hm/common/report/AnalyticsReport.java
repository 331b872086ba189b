/*
 * Deprecated process-wide wrapper around a TrackReporter obtained for the fixed tag
 * "default_config_tag". onEvent hands events to the reporter and onReport asks it to submit at
 * once. onStreamEvent builds a ReportEvent with an empty second field and sends it through
 * onEventNow. Exceptions are logged rather than thrown in onEvent and onReport, but onStreamEvent
 * lets them propagate.
 */
package com.hihonor.hm.common.report;

import android.content.Context;

import com.hihonor.hm.common.log.CommonLogger;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Analytics Report management class
 */
@Deprecated
public class AnalyticsReport {
    private static final String TAG = "AnalyticsReport";

    private static AnalyticsReport analyticsReport;

    private final TrackReporter mReporter;

    public final String DEFAULT_SERVICE_TAG = "default_config_tag";

    private AnalyticsReport(Context context) {
        mReporter = TrackReporterProvider.obtain(context, DEFAULT_SERVICE_TAG);
    }

    /**
     * Lazy singleton without synchronization. The context is used only on the first call, and
     * contexts passed later are ignored.
     */
    public static AnalyticsReport getInstance(Context context) {
        if (null == analyticsReport) {
            analyticsReport = new AnalyticsReport(context);
        }
        return analyticsReport;
    }

    /**
     * Report event
     */
    public void onEvent(IReportEvent event) {
        try {
            mReporter.onEvent(event);
        } catch (Exception e) {
            CommonLogger.e(TAG, "onEvent: " + e.getMessage());
        }
    }

    /**
     * Report immediately
     */
    public void onReport(int type) {
        try {
            mReporter.submitNow();
        } catch (Exception e) {
            CommonLogger.e(TAG, "onReport: " + e.getMessage());
        }
    }

    /**
     * Update collect url
     *
     * @param newCollectUrl collect url
     */
    public void updateCollectUrl(String newCollectUrl) {
        TrackReporterProvider.updateCollectUrl(newCollectUrl);
    }

    public void onStreamEvent(int eventType, String eventId, Map<String, Object> value) {
        mReporter.onEventNow(new ReportEvent(eventId, "", value));
    }

    public void onStreamEvent(int eventType, String eventId, LinkedHashMap<String, String> value) {
        // Copies the entries into a new HashMap to fit the same ReportEvent constructor the Map
        // overload uses.
        mReporter.onEventNow(new ReportEvent(eventId, "", new HashMap<>(value)));
    }
}
