package com.hihonor.hm.networkkit.connect;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Keeps one keep-alive task per server: a second task for the same scheme, host and port is
 * refused.
 */
public final class ConnectReuseManager {

    private static final ConnectReuseManager INSTANCE = new ConnectReuseManager();

    private final Set<String> mConnects = Collections.synchronizedSet(new HashSet<>());

    private ConnectReuseManager() {
    }

    public static ConnectReuseManager getInstance() {
        return INSTANCE;
    }

    /**
     * @return false when a keep-alive task already holds a connection to the request's server
     */
    public boolean addConnect(@NonNull Request request) {
        HttpUrl url = request.url();
        return mConnects.add(url.scheme() + "://" + url.host() + ":" + url.port());
    }
}
