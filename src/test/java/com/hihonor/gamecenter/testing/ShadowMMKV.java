package com.hihonor.gamecenter.testing;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Test helper: MMKV's storage is a native library built for Android devices, which the JVM can't
 * load. This shadow keeps each MMKV file's values in memory, for the calls the app makes. Each test
 * starts with none, as a fresh install has.
 */
@Implements(MMKV.class)
public class ShadowMMKV {
    private static final Map<String, MMKV> FILES = new ConcurrentHashMap<>(); // opened from background threads too
    private static String rootDir;

    private final Map<String, Object> values = new HashMap<>();

    /**
     * Called by AppProcessReset. The files are emptied, not dropped: a preference a singleton holds keeps its file
     * (a dropped one kept the last test's values, and a new one for the same name held other values than it).
     */
    public static void reset() {
        for (MMKV file : FILES.values()) {
            ((ShadowMMKV) Shadow.extract(file)).values.clear();
        }
        rootDir = null;
    }

    @Implementation
    protected static String initialize(Context context) {
        rootDir = context.getFilesDir().getAbsolutePath() + "/mmkv";
        return rootDir;
    }

    @Implementation
    protected static String getRootDir() {
        return rootDir;
    }

    @Implementation
    protected static MMKV mmkvWithID(String id) {
        return FILES.computeIfAbsent(id, key -> ReflectionHelpers.callConstructor(MMKV.class,
                ClassParameter.from(long.class, (long) FILES.size() + 1)));
    }

    @Implementation
    protected int importFromSharedPreferences(SharedPreferences preferences) {
        values.putAll(preferences.getAll());
        return preferences.getAll().size();
    }

    @Implementation
    protected boolean encode(String key, boolean value) {
        values.put(key, value);
        return true;
    }

    @Implementation
    protected boolean encode(String key, int value) {
        values.put(key, value);
        return true;
    }

    @Implementation
    protected boolean encode(String key, long value) {
        values.put(key, value);
        return true;
    }

    @Implementation
    protected boolean encode(String key, float value) {
        values.put(key, value);
        return true;
    }

    @Implementation
    protected boolean encode(String key, String value) {
        values.put(key, value);
        return true;
    }

    @Implementation
    protected boolean decodeBool(String key, boolean defaultValue) {
        return (Boolean) values.getOrDefault(key, defaultValue);
    }

    @Implementation
    protected int decodeInt(String key, int defaultValue) {
        return (Integer) values.getOrDefault(key, defaultValue);
    }

    @Implementation
    protected long decodeLong(String key, long defaultValue) {
        return (Long) values.getOrDefault(key, defaultValue);
    }

    @Implementation
    protected float decodeFloat(String key, float defaultValue) {
        return (Float) values.getOrDefault(key, defaultValue);
    }

    @Implementation
    protected String decodeString(String key, String defaultValue) {
        return (String) values.getOrDefault(key, defaultValue);
    }

    @Implementation
    protected boolean contains(String key) {
        return values.containsKey(key);
    }

    @Implementation
    protected String[] allKeys() {
        return values.keySet().toArray(new String[0]);
    }

    @Implementation
    protected SharedPreferences.Editor remove(String key) {
        values.remove(key);
        return null;
    }

    @Implementation
    protected void clearAll() {
        values.clear();
    }
}
