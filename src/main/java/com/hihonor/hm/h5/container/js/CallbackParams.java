/*
 * Packages one JS-bridge result, a code, message, request id and optional data, and delivers it to
 * the page by evaluating a script that calls a named callback function with a JSON argument. Code
 * 0 means success and each negative code a failure kind.
 */
package com.hihonor.hm.h5.container.js;

import android.text.TextUtils;
import android.webkit.ValueCallback;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.hihonor.hm.h5.container.H5Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CallbackParams {
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_FAIL_PARAM = -1;
    public static final int CODE_FAIL_INNER_ERROR = -2;
    public static final int CODE_FAIL_SERVER_ERROR = -3;
    public static final int CODE_FAIL_USER_CANCEL = -4;
    public static final int CODE_FAIL_NO_METHOD = -5;
    public static final int CODE_FAIL_OTHERS = -6;
    public static final int CODE_FAIL_NO_PERMISSION = -7;

    private static final String TAG = "CallbackParams";

    final int ret;
    final String errMsg;
    final String requestId;
    final Object data;

    public void invoke(@NonNull IWebView iWebView, @NonNull String callbackApi) {
        this.invoke(iWebView, callbackApi, null);
    }

    public void invoke(@NonNull IWebView iWebView, @NonNull String callbackApi,
            ValueCallback<String> callback) {
        try {
            // The callbackApi && callbackApi(...) form calls the function only when the expression
            // is truthy. Errors, including a RuntimeException from asParams, are logged and
            // swallowed, so a failed callback never reaches the caller.
            String codeStr = "javascript:" + callbackApi + " && " + callbackApi + "(" + asParams() + ");";
            iWebView.evaluateJavascript(codeStr, callback);
        } catch (Exception e) {
            H5Logger.e(TAG, "invoke error", e);
        }
    }

    public CallbackParams(String errMsg, int ret, String requestId, Object data) {
        this.errMsg = errMsg;
        this.ret = ret;
        this.requestId = requestId;
        this.data = data;
    }

    private String getData() {
        if (this.data == null) {
            return null;
        }

        // JSON values, boxed primitives and strings already have the wanted text form via
        // toString; other objects are serialized with Gson, falling back to JSONObject.wrap when
        // Gson throws or yields an empty string.
        if (data instanceof JSONObject || data instanceof JSONArray
                || data instanceof Boolean || data instanceof Byte
                || data instanceof Character || data instanceof Double
                || data instanceof Float || data instanceof Integer
                || data instanceof Long || data instanceof Short
                || data instanceof String) {
            return this.data.toString();
        }

        try {
            String json = new Gson().toJson(this.data);
            if (!TextUtils.isEmpty(json)) {
                return json;
            }
        } catch (Exception e) {
            H5Logger.w(TAG, e.getMessage());
        }
        return JSONObject.wrap(this.data).toString();
    }

    /**
     * A null errMsg or requestId leaves its key out, since JSONObject.put with a null value
     * removes the key, and data is stored as a string, so an object reaches JS as quoted text to
     * parse. For example, ret 0, request id 7, no message and data mapping k to 1 give
     * {"ret":0,"callbackId":"7","data":"{\"k\":1}"}.
     */
    private String asParams() {
        JSONObject object = new JSONObject();
        try {
            object.put("errMsg", this.errMsg);
            object.put("ret", this.ret);
            object.put("callbackId", this.requestId);
            String data = getData();
            if (!TextUtils.isEmpty(data)) {
                object.put("data", data);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return object.toString();
    }

    public static CallbackParams success(String requestId, Object data) {
        return new CallbackParams("SUCCESS", CODE_SUCCESS, requestId, data);
    }

    public static CallbackParams fail(String requestId, String errMsg) {
        return new CallbackParams(errMsg, CODE_FAIL_PARAM, requestId, null);
    }
}
