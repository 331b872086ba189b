package com.hihonor.gamecenter.base_h5.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A WebView joined to its page by a bridge object named {@link #BRIDGE_NAME}. The page calls
 * {@code invoke(handlerName, data, callbackId)} to reach a registered {@link BridgeHandler}, and
 * {@code response(callbackId, data)} to answer a native {@link #callHandler}. Messages to the page
 * go to {@code window.WebViewJavascriptBridge._handleMessageFromNative(json)} with the fields
 * handlerName, data, callbackId, responseId and responseData.
 */
public class BridgeWebView extends WebView implements WebViewJavascriptBridge {
    public static final String BRIDGE_NAME = "GCJsBridge";

    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private long uniqueId = 0;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new PageBridge(), BRIDGE_NAME);
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    public void unregisterHandler(String handlerName) {
        messageHandlers.remove(handlerName);
    }

    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        dispatchToPage(handlerName, data, callBack);
    }

    @Override
    public void send(String data) {
        send(data, null);
    }

    @Override
    public void send(String data, CallBackFunction responseCallback) {
        dispatchToPage(null, data, responseCallback);
    }

    /**
     * Drops the handlers and pending callbacks so the page can no longer reach its owner.
     */
    public void release() {
        removeJavascriptInterface(BRIDGE_NAME);
        messageHandlers.clear();
        responseCallbacks.clear();
    }

    private void dispatchToPage(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            if (handlerName != null) {
                message.put("handlerName", handlerName);
            }
            message.put("data", data);
            if (callBack != null) {
                String callbackId = "java_cb_" + (++uniqueId) + "_" + System.currentTimeMillis();
                responseCallbacks.put(callbackId, callBack);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException ignored) {
            // put only fails for non-finite numbers; all values here are strings
        }
        postToPage(message);
    }

    private void postToPage(JSONObject message) {
        String script = "window.WebViewJavascriptBridge"
                + "&&window.WebViewJavascriptBridge._handleMessageFromNative(" + message + ");";
        mainHandler.post(() -> evaluateJavascript(script, null));
    }

    /**
     * Handles a call from the page on the main thread. An unknown handler name gets no answer.
     */
    void onPageInvoke(String handlerName, String data, String callbackId) {
        BridgeHandler handler = messageHandlers.get(handlerName);
        if (handler == null) {
            return;
        }
        handler.handler(data, responseData -> {
            if (callbackId == null || callbackId.isEmpty()) {
                return;
            }
            JSONObject response = new JSONObject();
            try {
                response.put("responseId", callbackId);
                response.put("responseData", responseData);
            } catch (JSONException ignored) {
                // string values only
            }
            postToPage(response);
        });
    }

    void onPageResponse(String callbackId, String data) {
        CallBackFunction callBack = responseCallbacks.remove(callbackId);
        if (callBack != null) {
            callBack.onCallBack(data);
        }
    }

    /**
     * The object the page sees; its calls arrive on a WebView thread and are moved to the main one.
     */
    private class PageBridge {
        @JavascriptInterface
        public void invoke(String handlerName, String data, String callbackId) {
            mainHandler.post(() -> onPageInvoke(handlerName, data, callbackId));
        }

        @JavascriptInterface
        public void response(String callbackId, String data) {
            mainHandler.post(() -> onPageResponse(callbackId, data));
        }
    }
}
