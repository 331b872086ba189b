package com.hihonor.hm.networkkit.cookie;

import androidx.annotation.NonNull;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * The OkHttp cookie jar of the network kit: responses' cookies go to the store, requests take
 * theirs from it.
 */
public class CookieJarManager implements CookieJar {
    private final CookieStore mCookieStore;

    public CookieJarManager(@NonNull CookieStore cookieStore) {
        mCookieStore = cookieStore;
    }

    @Override
    public void saveFromResponse(@NonNull HttpUrl url, @NonNull List<Cookie> cookies) {
        mCookieStore.saveCookies(url, cookies);
    }

    @NonNull
    @Override
    public List<Cookie> loadForRequest(@NonNull HttpUrl url) {
        return mCookieStore.getCookies(url);
    }
}
