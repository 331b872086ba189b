// Stand-in for the cloud-game plugin SDK's loader library (outside code, not rebuilt here): its saved
// values, in the app's shared preferences.
package com.privilin.pluginsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One shared instance is built on the application context, and writes go through apply, which
 * returns before the value is saved to disk.
 */
public final class DataUtils {
    private static DataUtils instance;
    private final SharedPreferences preferences;

    private DataUtils(Context context) {
        preferences = context.getSharedPreferences("privilin_plugin", Context.MODE_PRIVATE);
    }

    public static synchronized DataUtils getInstance(Context context) {
        if (instance == null) {
            instance = new DataUtils(context.getApplicationContext());
        }
        return instance;
    }

    public int getInt(String key, int def) {
        return preferences.getInt(key, def);
    }

    public String getString(String key, String def) {
        return preferences.getString(key, def);
    }

    public boolean getBoolean(String key, boolean def) {
        return preferences.getBoolean(key, def);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void cleanByKey(String key) {
        preferences.edit().remove(key).apply();
    }
}
