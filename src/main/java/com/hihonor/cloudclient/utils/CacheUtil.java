/*
 * Wraps one SharedPreferences file with string reads and writes, and keeps the device id under a
 * fixed key through those same two calls.
 */
package com.hihonor.cloudclient.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地缓存，存放在应用私有的SharedPreferences中
 */
public class CacheUtil {
    private static final String SP_NAME = "cloud_client_cache";
    private static final String KEY_DEVICE_ID = "device_id";

    private final SharedPreferences sp;

    public CacheUtil(Context context) {
        // Application context, so holding the preferences does not keep an activity alive.
        sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public String readDeviceId() {
        // Null until saveDeviceId has run.
        return getString(KEY_DEVICE_ID, null);
    }

    public void saveDeviceId(String deviceId) {
        putString(KEY_DEVICE_ID, deviceId);
    }
}
