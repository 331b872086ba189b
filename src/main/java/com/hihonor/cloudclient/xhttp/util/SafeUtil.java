/*
 * After init stores the preferences, saveVal encrypts bytes through KeystoreUtil and keeps them as
 * Base64 text under a key, getBytesVal reverses that, and getUUID creates and keeps one random
 * UUID. Each method does nothing or returns null while init has not run.
 */
package com.hihonor.cloudclient.xhttp.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Values kept in the app's private preferences, encrypted with the keystore key, and the install's
 * UUID. Nothing is read or written before {@link #init(Context)}.
 */
public class SafeUtil {
    private static final String SP_NAME = "xhttp_safe";

    private static final String KEY_UUID = "uuid";

    /**
     * Volatile so an init on one thread is visible to readers on others.
     */
    private static volatile SharedPreferences sPreferences;

    public static void init(Context context) {
        // Only the first call stores preferences; later contexts are ignored.
        if (sPreferences == null) {
            sPreferences = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
    }

    public static void saveVal(String key, byte[] value) {
        if (sPreferences == null || value == null) {
            return;
        }
        byte[] encrypted = KeystoreUtil.get().encryptByAes(value);
        // On failure nothing is written and any earlier value stays.
        if (encrypted == null) {
            LogUtil.e("SafeUtil saveVal: encrypt failed");
            return;
        }
        // Encoded because the value is stored as a preference string.
        sPreferences.edit().putString(key, Base64Util.encode(encrypted)).apply();
    }

    public static byte[] getBytesVal(String key) {
        if (sPreferences == null) {
            return null;
        }
        String stored = sPreferences.getString(key, null);
        // Missing or empty stored text gives null without any decryption.
        if (TextUtils.isEmpty(stored)) {
            return null;
        }
        return KeystoreUtil.get().decryptByAes(Base64Util.decode(stored));
    }

    public static void remove(String key) {
        if (sPreferences != null) {
            sPreferences.edit().remove(key).apply();
        }
    }

    /**
     * Made once and kept, so every request of this install carries the same UUID.
     */
    public static synchronized String getUUID() {
        if (sPreferences == null) {
            return null;
        }
        String uuid = sPreferences.getString(KEY_UUID, null);
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            sPreferences.edit().putString(KEY_UUID, uuid).apply();
        }
        return uuid;
    }
}
