package com.hihonor.honorid.lite;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.hihonor.honorid.lite.config.AuthConfiguration;
import com.hihonor.honorid.lite.utils.log.Logger;

/**
 * Holds the authorization request in progress, which the auth pages read when they open, and
 * makes and disposes of the web views they show it in.
 */
public final class LiteAuthManager
{
    private static final String TAG = "LiteAuthManager";

    private static final LiteAuthManager INSTANCE = new LiteAuthManager();

    private static volatile AuthConfiguration configuration;

    private LiteAuthManager()
    {
    }

    public static LiteAuthManager getInstance()
    {
        return INSTANCE;
    }

    /**
     * The request set last; null before any request.
     */
    public static AuthConfiguration getConfiguration()
    {
        return configuration;
    }

    public void setConfiguration(AuthConfiguration authConfiguration)
    {
        configuration = authConfiguration;
    }

    /**
     * A web view for the auth page: scripts and DOM storage on, file access off.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public WebView createWebView(Context context, String type)
    {
        Logger.debug(TAG, "createWebView " + type);
        WebView webView = new WebView(context);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        return webView;
    }

    public void releaseWebView(WebView webView)
    {
        destroyWebView(webView);
    }

    public void destroyWebView(WebView webView)
    {
        if (webView == null)
        {
            return;
        }
        webView.stopLoading();
        webView.removeAllViews();
        webView.destroy();
    }
}
