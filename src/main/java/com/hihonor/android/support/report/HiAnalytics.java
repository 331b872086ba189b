/*
 * Sends help-service analytics events through one static HiAnalyticsInstance shared by all
 * callers. init must run first with a non-empty address: it builds the config and instance and
 * remembers the address. Until then, onEvent and onReport return without doing anything. Each
 * scene method starts from commonEventData, which fills the shared keys. It then adds a duration
 * measured from the caller's start time plus any scene fields, and passes the map to onEvent under
 * the scene's own event type.
 */
package com.hihonor.android.support.report;

import android.content.Context;
import android.util.Log;

import com.hihonor.android.support.utils.common.DateTimeUtil;
import com.hihonor.android.support.utils.common.StringUtils;
import com.hihonor.hianalytics.process.HiAnalyticsConfig;
import com.hihonor.hianalytics.process.HiAnalyticsInstance;

import java.util.Date;
import java.util.LinkedHashMap;

/**
 * 用于hianalytics上报
 *
 */
public class HiAnalytics {
    private static final String TAG = "HiAnalytics";
    private static final int REPORT_TYPE_MAIN = 1;

    private static final String HASDK_INSTANCE_TAG = "helpapp";
    private static final String MAIN_SERVICE = "helpservice";
    private static final String MAIN_BUSINESS = "helpapp";
    /**
     * Null until the first init with a usable address; replaced whenever init receives a different
     * address.
     */
    private static HiAnalyticsInstance hiAnalyticsInstance;
    /**
     * The last address an instance was built for; init compares against it so that repeating the
     * same address keeps the current instance.
     */
    private static String addr = "";

    private static LinkedHashMap<String, String> commonEventData(String eventId) {
        // LinkedHashMap keeps insertion order, so the common keys come first and scene-specific
        // keys follow in the order each caller adds them.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("t", DateTimeUtil.format(new Date()));
        map.put("p", MAIN_BUSINESS);
        map.put("s", MAIN_SERVICE);
        map.put("id", eventId);
        map.put("sdkVer", "6.0.8");
        Log.i(TAG, "onEvent: main id " + eventId);
        return map;
    }

    /**
     * 初始化 hianalytics
     *
     * @param address 上报服务地址
     * @param context 上下文
     */
    public static void init(String address, Context context) {
        Log.i(TAG, "HiAnalytics init");
        // A new instance is built only for a non-empty address that differs from the last one.
        // Calling init again with the same address does nothing, and an empty address keeps
        // whatever instance already exists.
        if (!StringUtils.isEmpty(address) && !addr.equals(address)) {
            Log.i(TAG, "refresh hiAnalyticsInstance");
            HiAnalyticsConfig.Builder builder = new HiAnalyticsConfig.Builder();
            builder.n(address);
            HiAnalyticsConfig config = builder.k();
            addr = address;
            HiAnalyticsInstance.Builder instanceBuilder = new HiAnalyticsInstance.Builder(context);
            instanceBuilder.d(config);
            hiAnalyticsInstance = instanceBuilder.b(HASDK_INSTANCE_TAG);
            hiAnalyticsInstance.setAppid("com.hihonor.helpapp");
        }
    }

    public static void onEvent(String type, LinkedHashMap<String, String> map) {
        // Events raised before init are dropped silently rather than queued.
        if (hiAnalyticsInstance == null) {
            return;
        }
        hiAnalyticsInstance.onEvent(REPORT_TYPE_MAIN, type, map);
    }

    /**
     * 问题提交事件
     *
     * @param beginTime 开始时间
     */
    public static void onIssueEvent(long beginTime) {
        LinkedHashMap<String, String> map = commonEventData("100000028");
        // Duration is the milliseconds from beginTime to now, stored as text; for a beginTime
        // taken 1500 ms earlier the value is 1500.
        map.put("duration", String.valueOf(System.currentTimeMillis() - beginTime));
        onEvent("881900101", map);
        Log.i(TAG, "onEvent:Suggestion Submit scene bigdata id 881900101");
        Log.d(TAG, map.toString());
    }

    /**
     * 日志上传事件
     *
     * @param beginTime 开始时间
     * @param logLength 上传日志文件长度
     * @param netType   网络类型
     */
    public static void onLogUploadEvent(long beginTime, long logLength, String netType) {
        LinkedHashMap<String, String> map = commonEventData("100000029");
        // Log length and network type are stored as given, alongside the duration computed the
        // same way as in the other scenes.
        map.put("size", String.valueOf(logLength));
        map.put("duration", String.valueOf(System.currentTimeMillis() - beginTime));
        map.put("network", netType);
        onEvent("881900102", map);
        Log.i(TAG, "onEvent:Log Upload scence bigdata id 881900102");
    }

    public static void onReport() {
        // Does nothing before init, like onEvent.
        if (hiAnalyticsInstance != null) {
            hiAnalyticsInstance.onReport(REPORT_TYPE_MAIN);
        }
    }

    /**
     * 搜索事件
     *
     * @param beginTime 开始时间
     */
    public static void onSearchEvent(long beginTime) {
        LinkedHashMap<String, String> map = commonEventData("100000030");
        map.put("duration", String.valueOf(System.currentTimeMillis() - beginTime));
        onEvent("881900100", map);
        Log.i(TAG, "onEvent:FAQ Search scene bigdata id 881900100");
    }
}
