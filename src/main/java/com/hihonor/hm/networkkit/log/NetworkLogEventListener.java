/*
 * Reports OkHttp call lifecycle events to HiAnalytics under one event type. callStart and dnsStart
 * record start times in fields, responseHeadersEnd stores the status code, and dnsEnd, callEnd and
 * callFailed report elapsed times computed from those fields. Because timing lives in instance
 * fields, the nested Factory creates a new listener for each call while its switch is on, and
 * returns OkHttp's no-op listener otherwise. The reporting methods catch any exception and log a
 * warning, so analytics errors do not propagate into the call.
 */
package com.hihonor.hm.networkkit.log;

import com.hihonor.hianalytics.v2.HiAnalytics;
import com.hihonor.hm.networkkit.util.NKLogger;

import java.io.IOException;
import java.net.InetAddress;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.HttpUrl;
import okhttp3.Response;

/**
 * 打印链接耗时日志
 */
public class NetworkLogEventListener extends NetworkEventListener {

    private static final String TAG = "NetworkLogEventListener";

    /**
     * Set by callStart and read by callEnd and callFailed to compute totalTime.
     */
    private long mCallStartTimeMs;

    private long mDnsStartTimeMs;

    /**
     * Event type passed to every HiAnalytics.onEvent call; the Factory supplies it.
     */
    private int mEventType;

    /**
     * Stays 0 when no response headers arrived, for example when the call fails before a response,
     * so callFailed then reports returnCode 0.
     */
    private int mRespCode;

    public NetworkLogEventListener(int eventType) {
        this.mEventType = eventType;
    }

    @Override
    public void callEnd(Call call) {
        try {
            HttpUrl httpUrl = call.request().url();
            LinkedHashMap hashMap = new LinkedHashMap();
            hashMap.put("domain", "" + httpUrl.host());
            hashMap.put("resourcePath", "" + httpUrl.encodedPath());
            // For example, a start time of 1000 and an end time of 1350 give a totalTime of "350".
            hashMap.put("totalTime", "" + (System.currentTimeMillis() - mCallStartTimeMs));
            hashMap.put("returnCode", "" + mRespCode);
            HiAnalytics.onEvent(mEventType, "NK_CALL_END", hashMap);
        } catch (Exception e) {
            NKLogger.w(TAG, e.getMessage());
        }
    }

    @Override
    public void callFailed(Call call, IOException ioException) {
        try {
            HttpUrl httpUrl = call.request().url();
            LinkedHashMap hashMap = new LinkedHashMap();
            hashMap.put("domain", "" + httpUrl.host());
            hashMap.put("resourcePath", "" + httpUrl.encodedPath());
            hashMap.put("totalTime", "" + (System.currentTimeMillis() - mCallStartTimeMs));
            hashMap.put("returnCode", "" + mRespCode);
            // The IOException message can be null, and it is stored as is.
            hashMap.put("errorReason", ioException.getMessage());
            HiAnalytics.onEvent(mEventType, "NK_CALL_FAILED", hashMap);
        } catch (Exception e) {
            NKLogger.w(TAG, e.getMessage());
        }
    }

    @Override
    public void callStart(Call call) {
        try {
            HttpUrl httpUrl = call.request().url();

            LinkedHashMap hashMap = new LinkedHashMap();
            hashMap.put("domain", "" + httpUrl.host());
            hashMap.put("resourcePath", "" + httpUrl.encodedPath());
            HiAnalytics.onEvent(mEventType, "NK_CALL_START", hashMap);
            // The start time is taken after the start event is sent, so the time spent sending
            // that event is not counted in totalTime.
            mCallStartTimeMs = System.currentTimeMillis();
        } catch (Exception e) {
            NKLogger.w(TAG, e.getMessage());
        }

    }

    @Override
    public void dnsEnd(Call call, String domain, List<InetAddress> inetAddresses) {
        try {
            LinkedHashMap hashMap = new LinkedHashMap();
            hashMap.put("domain", domain);
            hashMap.put("dnsTime", "" + (System.currentTimeMillis() - mDnsStartTimeMs));
            // Only the first resolved address is reported; when the list is null or empty, the
            // serverIp key is left out.
            if (inetAddresses != null && inetAddresses.size() > 0) {
                hashMap.put("serverIp", inetAddresses.get(0).getHostAddress());
            }
            HiAnalytics.onEvent(mEventType, "NK_DNS_END", hashMap);
        } catch (Exception e) {
            NKLogger.w(TAG, e.getMessage());
        }
    }

    @Override
    public void dnsStart(Call call, String domain) {
        try {
            mDnsStartTimeMs = System.currentTimeMillis();
            LinkedHashMap hashMap = new LinkedHashMap();
            hashMap.put("domain", domain);
            hashMap.put("dnsStartTime", "" + mDnsStartTimeMs);
            HiAnalytics.onEvent(mEventType, "NK_DNS_START", hashMap);
        } catch (Exception e) {
            NKLogger.w(TAG, e.getMessage());
        }
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        // Unlike the reporting methods, this is not wrapped in try/catch; the code is stored
        // before super runs.
        mRespCode = response.code();
        super.responseHeadersEnd(call, response);
    }

    /**
     * Log event listener factory
     */
    public static class Factory implements NetworkEventListener.Factory {

        private final int eventType;

        /**
         * Volatile so that a change made through onSwitch on one thread is seen by create on
         * another. It starts off, so nothing is reported until onSwitch(true) is called.
         */
        private volatile boolean enabled = false;

        public Factory(int eventType) {
            this.eventType = eventType;
        }

        @Override
        public EventListener create(Call call) {
            // The switch is checked once, when the call is created, so toggling it later does not
            // affect calls that were already created.
            return enabled ? new NetworkLogEventListener(eventType) : EventListener.NONE;
        }

        @Override
        public void onSwitch(boolean isOpen) {
            this.enabled = isOpen;
        }
    }
}
