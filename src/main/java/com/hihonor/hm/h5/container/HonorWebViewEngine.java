/*
 * Implements IWebViewEngine on top of the Hn WebView library. init builds the library's WebView,
 * pulls its IHnWebView out by reflection and resolves a cookie manager. It must run first, since
 * most other methods dereference mHnWebView or mCookieManager and would throw NullPointerException
 * before it. Most calls pass straight to the IHnWebView. System-typed clients and callbacks are
 * converted through HnWebChromeClientAdapter, HnWebViewClientAdapter or a lambda. Cookie reads and
 * writes go through mCookieManager, while getCookieManager hands out a separate wrapper over the
 * system CookieManager.
 */
package com.hihonor.hm.h5.container;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.dorbebex.explore.webview.WebSettings;
import com.dorbebex.explore.webview.WebView;
import com.dorbebex.explore.webview.internal.IHnWebView;

import java.lang.reflect.Method;
import java.util.Map;

public class HonorWebViewEngine implements IWebViewEngine {

    /**
     * Set only by init; nearly every call here is delegated to it.
     */
    private IHnWebView mHnWebView;

    /**
     * Wraps either the IHnWebView's own cookie manager or, if that lookup fails, the system
     * CookieManager.
     */
    private HonorCookieManager mCookieManager;

    /**
     * The library WebView from which mHnWebView is obtained in init.
     */
    private WebView mWebView;

    @Override
    public void loadUrl(String url) {
        mHnWebView.loadUrl(url);
    }

    @Override
    public void loadUrl(String url, Map<String, String> extraHeaders) {
        mHnWebView.loadUrl(url, extraHeaders);
    }

    @Override
    public void addJavascriptInterface(Object object, String name) {
        mHnWebView.addJavascriptInterface(object, name);
    }

    @Override
    public boolean canGoBack() {
        return mHnWebView.canGoBack();
    }

    @Override
    public boolean canGoForward() {
        return mHnWebView.canGoForward();
    }

    @Override
    public void clearCache(boolean includeDiskFiles) {
        mHnWebView.clearCache(includeDiskFiles);
    }

    @Override
    public void clearHistory() {
        mHnWebView.clearHistory();
    }

    @Override
    public void destroy() {
        mHnWebView.destroy();
    }

    @Override
    public void evaluateJavascript(String javascript, ValueCallback<String> resultCallback) {
        // Adapts the system callback to the library's ValueCallback through a method reference; a
        // null callback stays null.
        com.dorbebex.explore.webview.ValueCallback<String> hnResultCallback =
            resultCallback != null ? resultCallback::onReceiveValue : null;
        mHnWebView.evaluateJavascript(javascript, hnResultCallback);
    }

    @Override
    public String getCookie(String url) {
        return mCookieManager.getCookie(url);
    }

    @Override
    public Bitmap getFavicon() {
        return mHnWebView.getFavicon();
    }

    @Override
    public ICookieManager getCookieManager() {
        // Builds a new wrapper on every call, backed by the system CookieManager rather than
        // mCookieManager. In that wrapper, removeExpiredCookies does nothing and removeAllCookies
        // passes a null callback.
        return new ICookieManager() {

            private final CookieManager cookieManager = CookieManager.getInstance();

            @Override
            public boolean acceptCookie() {
                return CookieManager.getInstance().acceptCookie();
            }

            @Override
            public void flush() {
                cookieManager.flush();
            }

            @Override
            public String getCookie(String url) {
                return cookieManager.getCookie(url);
            }

            @Override
            public void removeAllCookies() {
                cookieManager.removeAllCookies(null);
            }

            @Override
            public void removeExpiredCookies() {
                // Do nothing
            }

            @Override
            public void setAcceptCookie(boolean accept) {
                CookieManager.getInstance().setAcceptCookie(accept);
            }

            @Override
            public void setCookie(String url, String value) {
                cookieManager.setCookie(url, value);
            }
        };
    }

    @Override
    public <T> T getExtension(Class<T> clazz) {
        try {
            // Succeeds when clazz is the runtime class of mHnWebView or a supertype of it, e.g.
            // IHnWebView.class; an unrelated class gives null. Exceptions, such as a null clazz or
            // a call before init, are logged and also give null.
            if (clazz.isAssignableFrom(mHnWebView.getClass())) {
                return clazz.cast(mHnWebView);
            } else {
                return null;
            }
        } catch (Exception e) {
            H5Logger.e("HonorWebViewEngine", "getExtension failed", e);
            return null;
        }
    }

    @Override
    public String getTitle() {
        return mHnWebView.getTitle();
    }

    @Override
    public String getUrl() {
        return mHnWebView.getUrl();
    }

    @Override
    public ViewGroup getWebView() {
        // The IHnWebView's getView() is cast to ViewGroup; a view that is not a ViewGroup throws
        // ClassCastException.
        return (ViewGroup) mHnWebView.getView();
    }

    public View getView() {
        return (View) mHnWebView;
    }

    @Override
    public void goBack() {
        mHnWebView.goBack();
    }

    @Override
    public void goForward() {
        mHnWebView.goForward();
    }

    @Override
    public void init(Context context) {
        // 使用 honor.explore.webview.WebView 代替 IHnWebView
        mWebView = new WebView(context, false);

        // 通过反射调用 getHnWebView 获取 IHnWebView 实例
        try {
            // getDeclaredMethod searches WebView itself, not its superclasses, and setAccessible
            // permits a non-public method. Any failure aborts init with a RuntimeException,
            // leaving mHnWebView null.
            Method getHnWebViewMethod = WebView.class.getDeclaredMethod("getHnWebView");
            getHnWebViewMethod.setAccessible(true);
            mHnWebView = (IHnWebView) getHnWebViewMethod.invoke(mWebView);
        } catch (Exception e) {
            throw new RuntimeException("Failed to get IHnWebView instance", e);
        }

        // 获取底层的 Cookie 管理器
        try {
            // The lookup is on the runtime class of mHnWebView only, again through
            // getDeclaredMethod, so a method inherited from a superclass is not found and the
            // fallback is taken.
            Method getCookieManagerMethod = mHnWebView.getClass().getDeclaredMethod("getCookieManager");
            getCookieManagerMethod.setAccessible(true);
            Object nativeCookieManager = getCookieManagerMethod.invoke(mHnWebView);
            mCookieManager = new HonorCookieManager(nativeCookieManager);
        } catch (Exception e) {
            // 如果反射获取失败，使用默认的 CookieManager
            mCookieManager = new HonorCookieManager(CookieManager.getInstance());
        }

        // 初始化 WebSettings
        WebSettings settings = mHnWebView.getSettings();
        // JavaScript and DOM storage are switched on at every init; with null settings both stay
        // as the library set them.
        if (settings != null) {
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
        }
    }


    @Override
    public void loadData(String data, String mimeType, String encoding) {
        mHnWebView.loadData(data, mimeType, encoding);
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        // The sixth argument is fixed to false, since IWebViewEngine's form has no matching
        // parameter.
        mHnWebView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl, false);
    }

    @Override
    public void onPause() {
        mHnWebView.onPause();
    }

    @Override
    public void onResume() {
        mHnWebView.onResume();
    }

    @Override
    public void reload() {
        mHnWebView.reload();
    }

    @Override
    public void removeAllCookies() {
        mCookieManager.removeAllCookies();
    }

    @Override
    public void removeExpiredCookies() {
        mCookieManager.removeExpiredCookies();
    }

    @Override
    public void removeJavascriptInterface(String name) {
        mHnWebView.removeJavascriptInterface(name);
    }

    @Override
    public void setBackgroundColor(int color) {
        mHnWebView.setBackgroundColor(color);
    }

    @Override
    public void setCookie(String url, String value) {
        mCookieManager.setCookie(url, value);
    }

    @Override
    public void setTextZoom(int zoom) {
        WebSettings settings = mHnWebView.getSettings();
        // The zoom value is passed unchanged; with null settings the call is ignored.
        if (settings != null) {
            settings.setTextZoom(zoom);
        }
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        // Each call installs a new adapter in place of any earlier one. A null client yields an
        // adapter whose forwarding calls do nothing.
        HnWebChromeClientAdapter hnClient = new HnWebChromeClientAdapter(client);
        mHnWebView.setWebChromeClient(hnClient);
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        // Same wrapping as for the chrome client, using the page-client adapter.
        HnWebViewClientAdapter hnClient = new HnWebViewClientAdapter(client);
        mHnWebView.setWebViewClient(hnClient);
    }

    @Override
    public void stopLoading() {
        mHnWebView.stopLoading();
    }

}
