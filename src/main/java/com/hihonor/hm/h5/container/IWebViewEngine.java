/*
 * Engine-neutral WebView contract written in android.webkit types such as WebChromeClient,
 * WebViewClient and ValueCallback, so callers can drive a WebView without touching a particular
 * engine's API. HonorWebViewEngine implements it by adapting those types to its library.
 */
package com.hihonor.hm.h5.container;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import java.util.Map;

public interface IWebViewEngine {

    void loadUrl(String url);

    void loadUrl(String url, Map<String, String> extraHeaders);

    void addJavascriptInterface(Object object, String name);

    boolean canGoBack();

    boolean canGoForward();

    void clearCache(boolean includeDiskFiles);

    void clearHistory();

    void destroy();

    void evaluateJavascript(String javascript, ValueCallback<String> result);

    String getCookie(String url);

    Bitmap getFavicon();

    /**
     * In HonorWebViewEngine this returns a system-CookieManager wrapper, separate from the manager
     * behind getCookie and setCookie.
     */
    ICookieManager getCookieManager();

    <T> T getExtension(Class<T> clazz);

    String getTitle();

    String getUrl();

    ViewGroup getWebView();

    void goBack();

    void goForward();

    /**
     * In HonorWebViewEngine this creates the underlying view and must precede the other calls.
     */
    void init(Context context);

    void loadData(String data, String mimeType, String encoding);

    void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    void onPause();

    void onResume();

    void reload();

    void removeAllCookies();

    void removeExpiredCookies();

    void removeJavascriptInterface(String name);

    void setBackgroundColor(int color);

    void setCookie(String url, String value);

    void setTextZoom(int zoom);

    void setWebChromeClient(WebChromeClient chromeClient);

    void setWebViewClient(WebViewClient viewClient);

    void stopLoading();

}
