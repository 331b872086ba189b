package com.hihonor.hm.httpdns.tencent.encoder;

/**
 * Hexadecimal text to bytes.
 */
public final class Hex {
    private Hex() {
    }

    /**
     * Decodes pairs of hex digits; an odd length or a non-hex character throws IllegalArgumentException.
     */
    public static byte[] decode(String hex) {
        int length = hex.length();
        if (length % 2 != 0) {
            throw new IllegalArgumentException("odd hex length");
        }
        byte[] bytes = new byte[length / 2];
        for (int i = 0; i < length; i += 2) {
            int high = Character.digit(hex.charAt(i), 16);
            int low = Character.digit(hex.charAt(i + 1), 16);
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException("not a hex digit at " + i);
            }
            bytes[i / 2] = (byte) ((high << 4) | low);
        }
        return bytes;
    }
}
