/*
 * Cookie hook backed by the WebView's shared CookieManager; session-cookie removal keeps the
 * interface's no-op default.
 */
package com.hihonor.mh.webview.cache;

import android.webkit.CookieManager;

class DefaultCookie implements CookieInterceptor {
    @Override
    public String getCookie(String url) {
        return CookieManager.getInstance().getCookie(url);
    }

    @Override
    public void setCookie(String url, String value) {
        CookieManager.getInstance().setCookie(url, value);
    }
}
