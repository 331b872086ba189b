package com.hihonor.cloudclient.xhttp.util;

import android.util.Base64;

/**
 * Base64 in the standard alphabet with padding, without line breaks.
 */
public class Base64Util {
    public static String encode(byte[] content) {
        return Base64.encodeToString(content, Base64.NO_WRAP);
    }

    public static String adrEncode(byte[] content) {
        return encode(content);
    }

    public static byte[] decode(String content) {
        return Base64.decode(content, Base64.NO_WRAP);
    }
}
