/*
 * Converts between ints and big-endian byte arrays and renders bytes as lowercase hex pairs.
 */
package com.hihonor.cloudclient.xhttp.util;

/**
 * Big-endian int/byte conversions and hex text for logs.
 */
public class ByteUtil {
    public static int bytesToInt(byte[] bytes) {
        int value = 0;
        for (byte b : bytes) {
            // {0x01, 0x02} gives 258; past four bytes the earliest ones shift out.
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }

    public static byte[] IntToBytes(int value, int length) {
        byte[] bytes = new byte[length];
        // 258 at length 3 gives {0, 1, 2}; shorter lengths drop the high bytes.
        for (int i = length - 1; i >= 0; i--) {
            bytes[i] = (byte) value;
            value >>>= 8;
        }
        return bytes;
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            builder.append(String.format("%02x", b & 0xFF));
        }
        return builder.toString();
    }
}
