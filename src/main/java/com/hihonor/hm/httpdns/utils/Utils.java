package com.hihonor.hm.httpdns.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public final class Utils {

    /**
     * A host name of dot-separated labels (letters, digits, inner hyphens) or an IPv4 address.
     */
    private static final Pattern HOST = Pattern.compile(
            "^(?=.{1,253}$)([A-Za-z0-9]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?)(\\.[A-Za-z0-9]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?)*$");

    private Utils() {
    }

    public static boolean checkHostValid(String host) {
        return !TextUtils.isEmpty(host) && HOST.matcher(host).matches();
    }
}
