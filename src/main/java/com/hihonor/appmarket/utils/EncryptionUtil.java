/*
 * Converts between strings and standard Base64 text, using UTF-8 for the bytes and the JDK's basic
 * encoder, which emits no line breaks.
 */
package com.hihonor.appmarket.utils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class EncryptionUtil {

    private static final String TAG = "EncryptionUtil";
    /**
     * 使用Base64加密
     *
     * @param origin 原始字符串
     * @return 加密后的字符串
     */
    public static String encodeBase64(String origin) {
        byte[] bytes = origin.getBytes(StandardCharsets.UTF_8);
        return Base64.getEncoder().encodeToString(bytes);
    }

    /**
     * 使用Base64解密
     *
     * @param encoded 加密的字符串
     * @return 解密后的字符串
     */
    public static String decodeBase64(String encoded) {
        try {
            byte[] bytes = Base64.getDecoder().decode(encoded);
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            MarketLog.e(TAG, e.getMessage());
            return null;
        }
    }
}
