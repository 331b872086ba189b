/*
 * Defines what a js object may ask of the container hosting it: run script with a result callback,
 * and reach the Context, Activity and js api proxy. It also receives Activity and permission
 * results and sends named events with data to the page.
 */
package com.hihonor.hm.h5.container.js;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.ValueCallback;

import androidx.core.util.Consumer;

/**
 * js 对象所在的 WebView 容器
 */
public interface IWebView {

    void evaluateJavascript(String script, ValueCallback<String> resultCallback);

    Context getContext();

    Activity getActivity();

    IJsApiProxy getIJsApiProxy();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onPermissionResult(int requestCode, String[] permissions, int[] grantResults);

    boolean notifyJsEvent(String eventName, Object data, Consumer<String> referenceId);
}
