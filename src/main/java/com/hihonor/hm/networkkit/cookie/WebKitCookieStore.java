/*
 * Adapts the platform WebView CookieManager to the CookieStore interface, so cookies read and
 * written here are shared with WebView content. Reads fetch the manager's cookie header string for
 * a URL and parse it into OkHttp Cookie objects scoped to the URL's host. Writes push each
 * cookie's Set-Cookie form into the manager and then flush it. Listing every cookie is not
 * supported and yields an empty list.
 */
package com.hihonor.hm.networkkit.cookie;

import android.webkit.CookieManager;

import androidx.annotation.NonNull;

import com.hihonor.hm.networkkit.util.NKLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * WebKitCookieStore
 * 整合了WebView的cookie存取
 */

public class WebKitCookieStore implements CookieStore {

    private static final String TAG = "WebKitCookieStore";

    private final CookieManager mCookieManager = CookieManager.getInstance();

    /**
     * Splits a "name=value; name2=value2" header on ';' and each pair on the first '=' only, so
     * "a=1; b=x=y; flag" yields a=1 and b=x=y, while flag, having no '=', is skipped. Pairs the
     * OkHttp builder rejects are logged and dropped, so one bad pair does not fail the whole
     * parse.
     */
    private List<Cookie> parseCookie(String domain, String cookieHeaderStr) {
        if (cookieHeaderStr == null) {
            return Collections.emptyList();
        }

        String[] cookieArray = cookieHeaderStr.split(";");
        List<Cookie> cookies = new ArrayList<>();

        for (String item : cookieArray) {
            String[] kv = item.split("=", 2);

            if (kv.length == 1) {
                continue;
            }

            try {
                Cookie cookie = new Cookie.Builder()
                        .name(kv[0].trim())
                        .value(kv[1].trim())
                        .domain(domain)
                        .build();
                cookies.add(cookie);
            } catch (Exception e) {
                NKLogger.w(TAG, "The cookie is invalid: " + item, e);
            }
        }

        return cookies;
    }

    @Override
    public List<Cookie> getAllCookie() {
        NKLogger.w(TAG, "Can not get all cookie from WebKit's CookieManager, so return EmptyList");

        return Collections.emptyList();
    }

    @NonNull
    @Override
    public List<Cookie> getCookies(@NonNull HttpUrl url) {
        String cookiesStr = CookieManager.getInstance().getCookie(url.toString());
        NKLogger.d(TAG, "[getCookies] url:" + url.toString() + ", has cookies: "
                + (cookiesStr != null && !cookiesStr.isEmpty()));

        // Null and empty headers both return an immutable empty list without parsing.
        if (cookiesStr == null || cookiesStr.isEmpty()) {
            return Collections.emptyList();
        }

        // The host, not the full URL, becomes each parsed cookie's domain.
        return parseCookie(url.host(), cookiesStr);
    }

    @Override
    public void removeAllCookie() {
        CookieManager cookieManager = CookieManager.getInstance();
        // The null callback means the removal result is not observed; flush then writes the
        // cleared cookie state to persistent storage.
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }

    @Override
    public boolean removeCookie(@NonNull HttpUrl uri) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setCookie(uri.toString(), null);
        cookieManager.flush();

        return true;
    }

    @Override
    public void saveCookie(@NonNull HttpUrl url, @NonNull Cookie cookie) {
        saveCookies(url, Collections.singletonList(cookie));
    }

    @Override
    public void saveCookies(@NonNull HttpUrl url, @NonNull List<Cookie> cookies) {
        NKLogger.d(TAG, "[saveCookies] url: " + url.toString() + ", cookie size: " + cookies.size());

        if (cookies.isEmpty()) {
            return;
        }

        // only cookie names are logged, values may hold session secrets
        List<String> names = new ArrayList<>();
        for (Cookie cookie : cookies) {
            names.add(cookie.name());
        }
        NKLogger.d(TAG, "[saveCookies] cookie names:" + names);

        for (Cookie cookie : cookies) {
            // Each cookie is set on its own because setCookie takes one Set-Cookie string, and
            // Cookie.toString renders the name, value and attributes in that form.
            mCookieManager.setCookie(url.toString(), cookie.toString());
        }

        // Flushing once after the whole batch writes every cookie just set to persistent storage
        // in one step.
        mCookieManager.flush();
    }
}
