package com.hihonor.hm.h5.container.report;

import android.content.Context;

import com.hihonor.hm.common.report.ReportEvent;
import com.hihonor.hm.common.report.TrackReporter;
import com.hihonor.hm.common.report.TrackReporterProvider;
import com.hihonor.hm.h5.container.utils.AppUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * H5Tracker provides constants and related functions for monitoring, analysis, and reporting.
 *
 */
public class H5Tracker {
    private static final String TAG = "H5Tracker";
    private static final String SERVICE_TAG = "H5Container";
    /**
     * Call JS interface error
     */
    public static final String TRACK_ID_CALL_JS_FAIL = "885601011011";
    /**
     * Call JS interface success
     */
    public static final String TRACK_ID_CALL_JS_SUCCESS = "885601011010";
    /**
     * Loading a page fails
     */
    public static final String TRACK_ID_LOAD_PAGE_FAIL = "885601011016";
    /**
     * Loading a page succeeds
     */
    public static final String TRACK_ID_LOAD_PAGE_SUCCESS = "885601011015";
    /**
     * Page preloading failure
     */
    public static final String TRACK_ID_PRELOAD_FAIL = "885601011014";
    /**
     * Call JS interface error
     */
    public static final String TRACK_NAME_CALL_JS_FAIL = "CALL_JSAPI_FAIL";
    /**
     * Call JS interface success
     */
    public static final String TRACK_NAME_CALL_JS_SUCCESS = "CALL_JS_SUCCESS";
    /**
     * Loading a page fails
     */
    public static final String TRACK_NAME_LOAD_PAGE_FAIL = "LOAD_PAGE_FAIL";
    /**
     * Loading a page succeeds
     */
    public static final String TRACK_NAME_LOAD_PAGE_SUCCESS = "LOAD_PAGE_SUCCESS";
    /**
     * Page preloading failure
     */
    public static final String TRACK_NAME_PRELOAD_FAIL = "PRELOAD_FAIL";
    private static TrackReporter sReporter;
    /**
     * App package name, will be added to the event parameter in reporting data
     */
    public static String packageName;
    /**
     * App version
     */
    public static String appVersion;


    /**
     * Init for H5Tracker
     *
     * @param context the application context
     */

    public static void initTracking(Context context) {
        sReporter = TrackReporterProvider.obtain(context, SERVICE_TAG);
        packageName = context.getPackageName();
        appVersion = AppUtils.getVersionName(context);
    }

    /**
     * Report the event with the parameter Map
     *
     * @param eventId the id of event
     * @param source the name of reporting scenario of event
     * @param param the parameter of event
     */
    public static void onEvent(String eventId, String source, Map<String, Object> param) {
        if (sReporter == null) {
            return;
        }

        if (param == null) {
            param = new HashMap<>();
        }

        param.put("app_id", packageName);
        param.put("h5_container_version","1.6.0");
        switch (eventId) {
            case TRACK_ID_CALL_JS_FAIL:
            case TRACK_ID_LOAD_PAGE_FAIL:
            case TRACK_ID_PRELOAD_FAIL:
                sReporter.onEventNow(new ReportEvent(eventId, param));
                break;
            case TRACK_ID_CALL_JS_SUCCESS:
            case TRACK_ID_LOAD_PAGE_SUCCESS:
                ReportEvent event = new ReportEvent(eventId, param);
                sReporter.onEvent(event);
                break;
            default:
                break;
        }
    }
}
