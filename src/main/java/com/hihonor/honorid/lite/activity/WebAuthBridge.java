package com.hihonor.honorid.lite.activity;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

/**
 * Script interface the account page calls when it is done; the calls reach the listener on the
 * main thread.
 */
public class WebAuthBridge
{
    /**
     * Name under which the page finds this bridge.
     */
    static final String NAME = "WebAuthBridge";

    /**
     * Outcome of the page: success, or an error code and message.
     */
    public interface Listener
    {
        void onSuccess();

        void onError(String errorCode, String errorMessage);
    }

    private final Listener listener;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    WebAuthBridge(Listener listener)
    {
        this.listener = listener;
    }

    @JavascriptInterface
    public void onSuccess()
    {
        mainHandler.post(listener::onSuccess);
    }

    @JavascriptInterface
    public void onError(String errorCode, String errorMessage)
    {
        mainHandler.post(() -> listener.onError(errorCode, errorMessage));
    }
}
