package com.hihonor.config.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * read and write sp
 *
 */
class SPUtils {
    private SharedPreferences preferences;

    public SPUtils(Context context, String fileName) {
        preferences = init(context, fileName);
    }

    /**
     * @param key          The read key
     * @param defaultValue Default return value The key cannot be retrieved
     * @return
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        if (null != preferences) {
            // Throws ClassCastException if the key holds a value of another type; the same applies
            // to the other getters.
            return preferences.getBoolean(key, defaultValue);
        }
        return defaultValue;
    }

    /**
     * Nothing is saved unless the caller commits or applies the returned editor.
     */
    public SharedPreferences.Editor getEditor() {
        return preferences.edit();
    }

    /**
     * @param key          The key to read
     * @param defaultValue Default return value The key cannot be retrieved
     * @return
     */
    public int getInt(String key, int defaultValue) {
        if (null != preferences) {
            return preferences.getInt(key, defaultValue);
        }
        return defaultValue;
    }

    /**
     * @param key          The read key
     * @param defaultValue Default return value The key cannot be retrieved
     * @return
     */
    public long getLong(String key, long defaultValue) {
        if (null != preferences) {
            return preferences.getLong(key, defaultValue);
        }
        return defaultValue;
    }

    /**
     * @param key          The read key
     * @param defaultValue Default return value The key cannot be retrieved
     * @return
     */
    public String getString(String key, String defaultValue) {
        if (null != preferences) {
            return preferences.getString(key, defaultValue);
        }
        return defaultValue;
    }

    public SharedPreferences init(Context context, String fileName) {

        // The application context is used so this object does not hold an Activity. MODE_PRIVATE
        // keeps the file to this app.
        return context.getApplicationContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * @param key   The key to write
     * @param value The stored value
     */
    public synchronized void putBoolean(String key, boolean value) {
        if (null != preferences) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(key, value);
            // commit writes to disk synchronously and blocks the calling thread until it finishes.
            editor.commit();
        }
    }

    /**
     * @param key   The key to write
     * @param value The stored value
     */
    public synchronized void putInt(String key, int value) {
        if (null != preferences) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(key, value);
            editor.commit();
        }
    }

    /**
     * @param key   The key to write
     * @param value The stored value
     */
    public void putLong(String key, long value) {
        if (null != preferences) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong(key, value);
            editor.commit();
        }
    }

    /**
     * @param key   Write the key
     * @param value Stored value
     */
    public synchronized void putString(String key, String value) {
        if (null != preferences) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(key, value);
            editor.commit();
        }
    }

    public void remove(String key) {
        if (null != preferences) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.remove(key);
            editor.commit();
        }
    }

    /**
     * Saves a Boolean, Integer, String or Long value; other types are ignored
     *
     * @param key   Key
     * @param value Values corresponding to keys
     * @param <T>   The generics
     */
    public synchronized <T> void saveObject(String key, T value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        }

        editor.commit();
    }
}
