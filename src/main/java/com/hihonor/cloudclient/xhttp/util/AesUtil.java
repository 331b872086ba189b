/*
 * encrypt returns the random IV together with the ciphertext in a CryptData, and decrypt needs
 * that same IV back along with the key; the argument order differs between the two.
 */
package com.hihonor.cloudclient.xhttp.util;

import com.hihonor.cloudclient.xhttp.core.CryptData;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/GCM with the negotiated key: a fresh 12-byte IV per message and a 128-bit tag. A missing key
 * or a failed cipher gives null.
 */
public class AesUtil {
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";

    private static final int IV_LENGTH = 12;

    /**
     * doFinal appends the 128-bit tag, so the ciphertext is 16 bytes longer than the plain data.
     */
    private static final int TAG_BITS = 128;

    public static CryptData encrypt(byte[] key, byte[] plainData) {
        if (key == null || plainData == null) {
            LogUtil.e("AesUtil encrypt: key or data is null");
            return null;
        }
        try {
            byte[] iv = new byte[IV_LENGTH];
            // GCM must never reuse an IV with one key, hence a new random one per call.
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // Keys other than 16, 24 or 32 bytes fail here and give null.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(TAG_BITS, iv));
            CryptData cryptData = new CryptData();
            cryptData.setIv(iv);
            cryptData.setData(cipher.doFinal(plainData));
            return cryptData;
        } catch (GeneralSecurityException e) {
            LogUtil.e("AesUtil encrypt failed: " + e.getMessage());
            return null;
        }
    }

    public static byte[] decrypt(byte[] iv, byte[] key, byte[] data) {
        if (iv == null || key == null || data == null) {
            LogUtil.e("AesUtil decrypt: iv, key or data is null");
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(TAG_BITS, iv));
            // A wrong key, a wrong IV or altered data fails the tag check and gives null rather
            // than garbage.
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            LogUtil.e("AesUtil decrypt failed: " + e.getMessage());
            return null;
        }
    }
}
