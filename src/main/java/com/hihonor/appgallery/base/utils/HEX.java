package com.hihonor.appgallery.base.utils;

/**
 * Utility methods for working with Hex.
 */
public abstract class HEX {
    /**
     * Table for encoding hex with lower-case letters.
     */
    private static final char[] DIGITS_LOWER =
            {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Table for encoding hex with upper-case letters.
     */
    private static final char[] DIGITS_UPPER =
            {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * Encodes the {@code data} as a hexadecimal character array with lower-case letters.
     *
     * @param data array to convert to a hexadecimal string
     * @return the hexadecimal character array
     */
    public static char[] encode(byte[] data) {
        // Lower-case output, e.g. {0x1F} gives "1f"; null gives an empty array.
        return encode(data, false);
    }

    /**
     * Encodes the {@code data} as a hexadecimal character string with lower-case letters.
     *
     * @param data array to convert to a hexadecimal string
     * @return the hexadecimal character string
     */
    public static String encodeString(byte[] data) {
        return encodeString(data, false);
    }

    /**
     * Encodes the {@code data} as a hexadecimal character array.
     *
     * @param data        array to convert to a hexadecimal string
     * @param toUpperCase the case to use
     * @return the hexadecimal character array
     */
    public static char[] encode(byte[] data, boolean toUpperCase) {
        return encode(data, toUpperCase ? DIGITS_UPPER : DIGITS_LOWER);
    }

    /**
     * Encodes the {@code data} as a hexadecimal character string.
     *
     * @param data        array to convert to a hexadecimal string
     * @param toUpperCase the case to use
     * @return the hexadecimal character string
     */
    public static String encodeString(byte[] data, boolean toUpperCase) {
        // Null gives "" rather than throwing, matching the empty array from encode.
        if (data == null) {
            return "";
        }

        return new String(encode(data, toUpperCase));
    }

    /**
     * Each byte becomes two characters, high nibble first, so the output is exactly twice the
     * input length.
     */
    private static char[] encode(byte[] data, char[] hexDigits) {
        if (data == null) {
            return new char[0];
        }

        final int l = data.length;
        final char[] out = new char[l << 1];
        for (int i = 0, j = 0; i < l; i++) {
            // The mask clears the sign extension a byte gets when widened to int, keeping the
            // index in 0..15. E.g. (byte) 0xAB is int 0xFFFFFFAB, & 0xF0 gives 0xA0, and >>> 4
            // gives 10, which is 'a'.
            out[j++] = hexDigits[(0xF0 & data[i]) >>> 4];
            out[j++] = hexDigits[0x0F & data[i]];
        }

        return out;
    }

    /**
     * Decodes hexadecimal character array into an array of bytes.
     *
     * @param data the hexadecimal character array to decode
     * @return the decoded byte array
     */
    public static byte[] decode(char[] data) {
        if (data == null) {
            return new byte[0];
        }

        final int len = data.length;
        // Each byte needs two characters. This check also keeps data[i] in bounds when the second
        // digit is read below.
        if ((len & 1) != 0) { // throw an exception for odd length
            throw new IllegalArgumentException("Odd number of characters.");
        }

        final byte[] byteData = new byte[len >> 1];
        int i = 0;
        int j = 0;
        while (i < len) {
            // Character.digit accepts upper- and lower-case letters and returns -1 for anything
            // else.
            int f = Character.digit(data[i], 16);
            if (f == -1) {
                throw new IllegalArgumentException("Illegal hexadecimal character at index " + i);
            }

            f <<= 4;
            i++;

            int d = Character.digit(data[i], 16);
            if (d == -1) {
                throw new IllegalArgumentException("Illegal hexadecimal character at index " + i);
            }

            f |= d;
            i++;
            // f is 0..255, and the cast wraps values over 127, e.g. "ff" gives 255, stored as -1.
            byteData[j++] = (byte) (0xFF & f);
        }

        return byteData;
    }

    /**
     * Decodes a hexadecimal character sequence into an array of bytes.
     *
     * @param text the hexadecimal character sequence to decode
     * @return the decoded byte array
     */
    public static byte[] decodeString(String text) {
        // Null gives an empty array. An empty string also decodes to an empty array.
        return text == null ? new byte[0] : decode(text.toCharArray());
    }
}
