/*
 * Engine-neutral cookie operations, implemented by reflection in HonorCookieManager and over the
 * system CookieManager in HonorWebViewEngine.
 */
package com.hihonor.hm.h5.container;

public interface ICookieManager {

    boolean acceptCookie();

    void flush();

    String getCookie(String url);

    void removeAllCookies();

    void removeExpiredCookies();

    void setAcceptCookie(boolean accept);

    void setCookie(String url, String value);

}
