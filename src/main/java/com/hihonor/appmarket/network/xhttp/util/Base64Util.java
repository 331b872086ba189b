/*
 * Encodes bytes as standard Base64 text with java.util.Base64, which Android provides from API 26.
 */
package com.hihonor.appmarket.network.xhttp.util;

import android.os.Build;

import androidx.annotation.RequiresApi;

import java.util.Base64;

public class Base64Util {
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static String encode(byte[] content) {
        return Base64.getEncoder().encodeToString(content);
    }
}
