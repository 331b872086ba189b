/*
 * Reads and writes integers in one private preferences file. That file is shared by every
 * instance, whichever Context was used to build it.
 */
package com.hihonor.appmarket.network.xhttp.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The network library's values kept across launches, in the app's private preferences.
 */
public class CacheUtil {
    private static final String SP_NAME = "market_xhttp_cache";

    private final SharedPreferences sp;

    public CacheUtil(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        // apply writes to disk in the background, while a getInt made right afterwards already
        // sees the new value in memory.
        sp.edit().putInt(key, value).apply();
    }
}
