/*
 * Receives either a failure code with its message, or the response as JSON text.
 */
package com.privilin.pluginsdk.listeners;

/**
 * 插件版本查询的应答
 */
public interface ResponseListener {
    void onFailed(int code, String errorMsg);

    void onSuccess(String jsonString);
}
