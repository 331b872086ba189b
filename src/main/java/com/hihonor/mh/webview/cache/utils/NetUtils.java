/*
 * Two static helpers: a connectivity check on the active network, and a flattening of multi-valued
 * headers into one value per name for cached web responses.
 */
package com.hihonor.mh.webview.cache.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Network state and header helpers for the cache interceptor.
 */
public class NetUtils {
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No ConnectivityManager, no active network, or one not yet connected all count as
        // offline.
        return info != null && info.isConnected();
    }

    /**
     * Joins each header's values with ",", the single-valued form WebResourceResponse takes.
     */
    public static Map<String, String> multimapToSingle(Map<String, List<String>> multimap) {
        Map<String, String> single = new HashMap<>();
        if (multimap == null) {
            return single;
        }
        for (Map.Entry<String, List<String>> entry : multimap.entrySet()) {
            // Entries with a null name or value list are skipped; example: values [no-cache,
            // no-store] become "no-cache,no-store".
            if (entry.getKey() != null && entry.getValue() != null) {
                single.put(entry.getKey(), TextUtils.join(",", entry.getValue()));
            }
        }
        return single;
    }
}
