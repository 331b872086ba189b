package com.hihonor.appgallery.base.utils;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Every overload returns an empty array for a null string or byte input, or when SHA-256 is
 * unavailable, so callers should check for the 32-byte length a real hash has.
 */
public abstract class SHA256 {
    private static final String TAG = "SHA256";

    /**
     * Convenience function that takes in a byte array and calculates the
     * SHA-256 hash of the array.  Note, if the data cannot be SHA-256d, this
     * method returns an byte array with zero length.
     * <p>
     * usage:
     * <pre class="prettyprint">
     * byte[] buffer;
     * ...
     * ...
     *
     * byte[] hash = SHA256.digest(buffer);
     *
     * //encode(hash) ...
     * </pre>
     *
     * @param buffer an byte array that should be SHA-256d
     * @return hash value
     */
    public static byte[] digest(byte[] buffer) {
        // This empty array is not the hash of empty input, which is 32 bytes long.
        if (buffer == null) {
            return new byte[0];
        }

        try {
            // A new MessageDigest per call means concurrent callers never share digest state.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] results = digest.digest(buffer);
            if (results != null) {
                return results;
            }
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, "NoSuchAlgorithmException: 'SHA-256'");
        }

        return new byte[0];
    }

    /**
     * Convenience function that takes in a string and calculates the
     * SHA-256 hash of the string.  Note, if the data cannot be SHA-256d, this
     * method returns an byte array with zero length.
     * <p>
     * usage:
     * <pre class="prettyprint">
     * byte[] hash = SHA256.digest(String);
     *
     * //encode(hash) ...
     * </pre>
     *
     * @param string a string that should be SHA-256d
     * @return hash value
     */
    public static byte[] digest(String string) {
        if (string == null) {
            return new byte[0];
        }

        // The result depends on the platform default charset, so the same text can hash
        // differently where that charset differs.
        return digest(string.getBytes(Charset.defaultCharset()));
    }

    /**
     * Convenience function that takes in a string and calculates the
     * SHA-256 hash of the string.  Note, if the data cannot be SHA-256d, this
     * method returns an byte array with zero length.
     * <p>
     * usage:
     * <pre class="prettyprint">
     * byte[] hash = SHA256.digest(String);
     *
     * //encode(hash) ...
     * </pre>
     *
     * @param string      a string that should be SHA-256d
     * @param charsetName the name of the requested charset
     * @return hash value
     */
    public static byte[] digest(String string, String charsetName) throws UnsupportedEncodingException {
        // A null string returns before the charset is checked, so (null, null) gives an empty
        // array, not an exception.
        if (string == null) {
            return new byte[0];
        }

        if (charsetName == null) {
            throw new NullPointerException("charsetName must not be null.");
        }

        // An unknown charset name throws UnsupportedEncodingException to the caller.
        return digest(string.getBytes(charsetName));
    }

    /**
     * Convenience function that takes in a string and calculates the
     * SHA-256 hash of the string.  Note, if the data cannot be SHA-256d, this
     * method returns an byte array with zero length.
     * <p>
     * usage:
     * <pre class="prettyprint">
     * byte[] hash = SHA256.digest(String);
     *
     * //encode(hash) ...
     * </pre>
     *
     * @param charset the requested charset
     * @param string  a string that should be SHA-256d
     * @return hash value
     */
    public static byte[] digest(String string, Charset charset) {
        if (string == null) {
            return new byte[0];
        }

        if (charset == null) {
            throw new NullPointerException("charset must not be null.");
        }

        return digest(string.getBytes(charset));
    }
}
