/*
 * Mutable holder for the SDK's network settings: timeout, base URL, HTTP log level, Android
 * context and uuid, each set and read through plain accessors.
 */
package com.hihonor.gamecenter.attributionsdk.internal;

import android.content.Context;

import okhttp3.logging.HttpLoggingInterceptor;

public class SdkConfig {

    private long timeoutMillis;
    private String baseUrl;
    private HttpLoggingInterceptor.Level logLevel;

    private Context context;

    /**
     * Starts as an empty string rather than null, so the first setUuid call can run
     * equalsIgnoreCase on it.
     */
    private String uuid = "";

    public String getUuid() {
        return uuid;
    }

    public void setTimeoutMillis(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setUuid(String uuid) {
        // Assigns only when the new value differs ignoring case, so after "ABC", a call with "abc"
        // keeps "ABC".
        if (!this.uuid.equalsIgnoreCase(uuid)) {
            this.uuid = uuid;
        }
    }

    public void setLogLevel(HttpLoggingInterceptor.Level logLevel) {
        this.logLevel = logLevel;
    }

    public HttpLoggingInterceptor.Level getLogLevel() {
        return logLevel;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}
