/*
 * Wraps one SharedPreferences file, private to the app and named by the caller, as a store of
 * flags and strings keyed by string. save marks a URL by storing true under it. Each write uses a
 * fresh editor and apply, so the method returns before the value reaches disk.
 */
package com.hihonor.hm.h5.container.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * 容器的 SharedPreferences 文件
 */
public class H5SharedPreferences {
    private final SharedPreferences sp;

    public H5SharedPreferences(Context context, String name) {
        // MODE_PRIVATE means only this app can read the file, and the same name always opens the
        // same file.
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * 记录 url 已处理
     */
    public void save(String url) {
        putBoolean(url, true);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public Map<String, ?> getAll() {
        return sp.getAll();
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
