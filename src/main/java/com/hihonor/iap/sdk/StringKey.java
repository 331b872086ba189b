/*
 * Wraps a String for use as a hash key, computing the hash once at construction and comparing by
 * string content.
 */
package com.hihonor.iap.sdk;

import android.text.TextUtils;

import java.util.Arrays;

public final class StringKey {

    public final String key;

    public final int hash;

    public StringKey(String key) {
        this.key = key;
        // Arrays.hashCode over one element gives 31 + key.hashCode(), for example 128 for "a" and
        // 31 for a null key.
        this.hash = hashOf(key);
    }

    public static StringKey of(String key) {
        return new StringKey(key);
    }

    public static int hashOf(Object... objects) {
        return Arrays.hashCode(objects);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true; // Same instance
        Class<?> oClass = o == null ? null : o.getClass();
        // Requires exactly this class, and TextUtils.equals makes two null keys equal.
        if (StringKey.class != oClass) return false; // Otherwise, must be exactly this class

        final StringKey that = (StringKey) o;

        return TextUtils.equals(key, that.key);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
