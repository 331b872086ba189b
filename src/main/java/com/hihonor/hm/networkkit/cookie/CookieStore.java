package com.hihonor.hm.networkkit.cookie;

import androidx.annotation.NonNull;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Where the network kit's cookies are kept; {@link CookieJarManager} reads and writes through it.
 */
public interface CookieStore {
    void saveCookie(@NonNull HttpUrl url, @NonNull Cookie cookie);

    void saveCookies(@NonNull HttpUrl url, @NonNull List<Cookie> cookies);

    @NonNull
    List<Cookie> getCookies(@NonNull HttpUrl url);

    List<Cookie> getAllCookie();

    boolean removeCookie(@NonNull HttpUrl uri);

    void removeAllCookie();
}
