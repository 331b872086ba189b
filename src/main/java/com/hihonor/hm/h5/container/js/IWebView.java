package com.hihonor.hm.h5.container.js;

import android.app.Activity;
import android.content.Intent;
import android.webkit.ValueCallback;

/**
 * js 对象所在的 WebView 容器
 */
public interface IWebView {

    void evaluateJavascript(String script, ValueCallback<String> resultCallback);

    Activity getActivity();

    IJsApiProxy getIJsApiProxy();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onPermissionResult(int requestCode, String[] permissions, int[] grantResults);
}
