/*
 * Base for one JavaScript-callable method: it stores the page's callback function name, the
 * request id and the owning DefaultJsObject, then turns success or failure into a call back into
 * the page through CallbackParams. setJsObject must run before any callback or getter, because
 * each of them reads jsObject and a null one throws NullPointerException. Each failure helper
 * pairs a CallbackParams code with a fixed message.
 */
package com.hihonor.hm.h5.container.js;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import com.hihonor.hm.h5.container.H5Logger;

import java.util.HashMap;

public class BaseJsMethod {
    private static final String TAG = "BaseJsMethod";
    /**
     * Returned by getNamespace unless a subclass overrides it.
     */
    private static final String NAMESPACE = "default";
    private String callbackApi;
    private String requestId;
    private DefaultJsObject jsObject;

    public String getNamespace() {
        return NAMESPACE;
    }

    public BaseJsMethod() {

    }

    public BaseJsMethod(Context context) {

    }

    protected void onPermissionResult(int requestCode, String[] permissions,
            int[] grantResults) {
    }

    protected void onDestroy() {

    }

    void setJsObject(DefaultJsObject jsObject) {
        this.jsObject = jsObject;
    }

    void setCallbackApi(String callbackApi) {
        this.callbackApi = callbackApi;
    }

    void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    protected void callbackSuccess() {
        callbackSuccess(null);
    }

    public void callbackSuccess(Object data) {
        callback(CallbackParams.CODE_SUCCESS, data, null);
    }

    /**
     * Custom failures reuse the parameter-error code -1 with the caller's message;
     * callbackFailOther sends code -6 instead.
     */
    public void callbackFailure(String msg) {
        callback(CallbackParams.CODE_FAIL_PARAM, msg);
    }

    protected void callbackFailParam() {
        callback(CallbackParams.CODE_FAIL_PARAM, "params error");
    }

    protected void callbackFailInner() {
        callback(CallbackParams.CODE_FAIL_INNER_ERROR, "app inner error");
    }

    protected void callbackFailServer() {
        callback(CallbackParams.CODE_FAIL_SERVER_ERROR, "server return empty or server error");
    }

    protected void callbackFailCancel() {
        callback(CallbackParams.CODE_FAIL_USER_CANCEL, "user cancel");
    }

    protected void callbackFailOther(String msg) {
        callback(CallbackParams.CODE_FAIL_OTHERS, msg);
    }

    protected void callback(int ret, String errMsg) {
        callback(ret, null, errMsg);
    }

    /**
     * Wraps one key and value in a map, which CallbackParams serializes with Gson into a one-field
     * JSON object string.
     */
    protected void callbackSuccess(String key, Object value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        callbackSuccess(map);
    }

    public void callback(int ret, Object data, String err) {
        callJs(callbackApi, requestId, ret, data, err, null);
    }

    protected void callJs(String api, String requestId, int ret, Object data, String err,
            ValueCallback<String> callback) {
        // Without a callback name there is nothing to call in the page, so the result is dropped
        // with only a warning.
        if (TextUtils.isEmpty(api)) {
            H5Logger.w(TAG, "invoke js error, callbackApi is null");
            return;
        }
        // The web view may already be gone; the result is then dropped rather than failing.
        if (jsObject.getIWebView() == null) {
            H5Logger.w(TAG,  "invoke js error, getIWebView is null");
            return;
        }
        CallbackParams cp = new CallbackParams(err, ret, requestId, data);
        cp.invoke(jsObject.getIWebView(), api, callback);
    }

    public IWebView getIWebView() {
        return jsObject.getIWebView();
    }

    public Context getContext() {
        return jsObject.getContext();
    }

    protected Activity getActivity() {
        return jsObject.getActivity();
    }

    protected IJsApiProxy getIJsApiProxy() {
        return jsObject.getIJsApiProxy();
    }
}
