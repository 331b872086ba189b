package com.hihonor.mh.webview.cache;

public interface CookieInterceptor {

    /**
     * @param url   当前请求的url
     * @return 通过url获取返回cookie
     */
    String getCookie(String url);

    /**
     * @param url   当前请求的url
     * @param value cookie的value
     */
    void setCookie(String url, String value);

    /**
     * Does nothing by default, so implementations only override it if they keep session cookies.
     */
    default void removeSessionCookies() {
    }
}
