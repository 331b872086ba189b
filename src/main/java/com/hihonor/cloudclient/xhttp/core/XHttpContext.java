package com.hihonor.cloudclient.xhttp.core;

import android.content.Context;

import okhttp3.logging.HttpLoggingInterceptor;

public class XHttpContext
{
    /**
     * Android上下文
     */
    private Context context;

    /**
     * 日志等级
     */
    private HttpLoggingInterceptor.Level logLevel;

    /**
     * 设备标识
     */
    private String uuid;

    /**
     * 业务提供的url
     */
    private String baseUrl = "";

    /**
     * 获取服务地址
     *
     * @return 服务地址
     */
    public String getBaseUrl()
    {
        return baseUrl;
    }

    /**
     * Used by the key provider to build its HTTP client.
     */
    public Context getContext()
    {
        return context;
    }

    /**
     * 获取当前日志等级
     * @return 当前日志等级
     */
    public HttpLoggingInterceptor.Level getLogLevel()
    {
        return logLevel;
    }

    /**
     * Zero or negative means the key provider falls back to its one-hour default.
     */
    public long getTokenCheckDuration() {
        return tokenCheckDuration;
    }

    /**
     * 获取当前设备唯一标识
     * @return 设备唯一标识
     */
    public String getUuid()
    {
        return uuid;
    }

    /**
     * 设置服务地址
     * @param iBaseUrl 服务地址
     */
    public void setBaseUrl(String iBaseUrl)
    {
        // A URL equal to the stored one apart from letter case is ignored, so case-only changes
        // are never applied.
        if (!baseUrl.equalsIgnoreCase(iBaseUrl))
        {
            baseUrl = iBaseUrl;
        }
    }

    /**
     * 设置上下文
     * @param iContext 上下文
     */
    public void setContext(Context iContext)
    {
        context = iContext;
    }

    /**
     * 设置日志等级
     * @param level 日志等级
     */
    public void setLogLevel(HttpLoggingInterceptor.Level level)
    {
        logLevel = level;
    }

    /**
     * 设置密钥有效时长
     * @param duration 时长
     */
    public void setTokenCheckDuration(long duration) {
        tokenCheckDuration = duration;
    }

    /**
     * 设置设备唯一标识
     * @param iUuid 设备唯一标识
     */
    public void setUuid(String iUuid)
    {
        uuid = iUuid;
    }

    /**
     * Milliseconds. For example, 1800000 makes the key renegotiate every 30 minutes.
     */
    private long tokenCheckDuration;
}
