/*
 * Immutable description of one HTTP request; maxRetryCount is a public field while url and
 * methodType are read through getters.
 */
package com.privilin.pluginsdk.http;

/**
 * 一次Http请求：地址、方法类型（1为GET，其他为POST）和失败后的最大重试次数
 */
public class HttpCall {
    public final int maxRetryCount;
    private final String url;
    private final int methodType;

    public HttpCall(String url, int methodType, int maxRetryCount) {
        this.url = url;
        this.methodType = methodType;
        this.maxRetryCount = maxRetryCount;
    }

    public String getUrl() {
        return url;
    }

    public int getMethodType() {
        return methodType;
    }
}
