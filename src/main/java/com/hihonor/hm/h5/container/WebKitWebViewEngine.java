/*
 * Adapts the platform WebView to IWebViewEngine, forwarding navigation, loading, script, lifecycle
 * and settings calls to one WebView built in init. init has to run before any call that touches
 * mWebView, since the field stays null until then. Cookie methods go through the process-wide
 * CookieManager singleton rather than the view, so they act on cookies shared by every WebView in
 * the app. Script interfaces and expired-cookie removal are no-ops here, and getCookieManager and
 * getExtension return null.
 */
package com.hihonor.hm.h5.container;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;

import java.util.Map;

@NBSInstrumented
public class WebKitWebViewEngine implements IWebViewEngine {
    /**
     * Created by init and kept for the engine's life; destroy releases the view but keeps this
     * reference, so no further calls should follow destroy.
     */
    private WebView mWebView;

    @Override
    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    @Override
    public void loadUrl(String url, Map<String, String> headers) {
        mWebView.loadUrl(url, headers);
    }

    @Override
    public void addJavascriptInterface(Object jsInterface, String name) {
        // Do nothing
    }

    @Override
    public boolean canGoBack() {
        return mWebView.canGoBack();
    }

    @Override
    public boolean canGoForward() {
        return mWebView.canGoForward();
    }

    @Override
    public void clearCache(boolean includeDiskFiles) {
        mWebView.clearCache(includeDiskFiles);
    }

    @Override
    public void clearHistory() {
        mWebView.clearHistory();
    }

    @Override
    public void destroy() {
        mWebView.destroy();
    }

    @Override
    public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
        // The result arrives asynchronously on resultCallback, which may be null when the caller
        // does not need the value.
        mWebView.evaluateJavascript(script, resultCallback);
    }

    @Override
    public String getCookie(String url) {
        return CookieManager.getInstance().getCookie(url);
    }

    @Override
    public ICookieManager getCookieManager() {
        return null;
    }

    @Override
    public <T> T getExtension(Class<T> extension) {
        return null;
    }

    @Override
    public Bitmap getFavicon() {
        return mWebView.getFavicon();
    }

    @Override
    public String getTitle() {
        return mWebView.getTitle();
    }

    @Override
    public String getUrl() {
        return mWebView.getUrl();
    }

    @Override
    public ViewGroup getWebView() {
        return mWebView;
    }

    @Override
    public void goBack() {
        mWebView.goBack();
    }

    @Override
    public void goForward() {
        mWebView.goForward();
    }

    @Override
    public void init(Context context) {
        mWebView = new WebView(context);
        // JavaScript and DOM storage are switched on at creation so pages loaded through this
        // engine can run scripts and use localStorage.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
    }

    @Override
    public void loadData(String data, String mimeType, String encoding) {
        mWebView.loadData(data, mimeType, encoding);
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding,
            String historyUrl) {
        mWebView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Override
    public void onPause() {
        mWebView.onPause();
    }

    @Override
    public void onResume() {
        mWebView.onResume();
    }

    @Override
    public void reload() {
        mWebView.reload();
    }

    @Override
    public void removeAllCookies() {
        // Null means no completion callback; removal is asynchronous, so a getCookie issued right
        // after may still see old values.
        CookieManager.getInstance().removeAllCookies(null);
    }

    @Override
    public void removeExpiredCookies() {
        // Do nothing
    }

    @Override
    public void removeJavascriptInterface(String name) {
        // Do nothing
    }

    @Override
    public void setBackgroundColor(int color) {
        mWebView.setBackgroundColor(color);
    }

    @Override
    public void setCookie(String url, String value) {
        CookieManager.getInstance().setCookie(url, value);
    }

    @Override
    public void setTextZoom(int textZoom) {
        mWebView.getSettings().setTextZoom(textZoom);
    }

    @Override
    public void setWebChromeClient(WebChromeClient webChromeClient) {
        mWebView.setWebChromeClient(webChromeClient);
    }

    @Override
    public void setWebViewClient(WebViewClient webViewClient) {
        // Once init has run the view is a WebView, so the client is registered through
        // NBSWebLoadInstrument.setWebViewClient rather than the plain setter; the plain setter is
        // reached only if that check fails.
        if (mWebView instanceof WebView) {
            NBSWebLoadInstrument.setWebViewClient((WebView) mWebView, webViewClient);
        } else {
            mWebView.setWebViewClient(webViewClient);
        }
    }

    @Override
    public void stopLoading() {
        mWebView.stopLoading();
    }
}
