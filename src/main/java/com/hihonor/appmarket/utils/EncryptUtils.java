/*
 * Encrypts and decrypts strings with AES-GCM under a key that is generated once and kept in
 * private shared preferences. encrypt() writes a fresh random 16-byte IV followed by the
 * ciphertext and tag, Base64-encoded. decrypt() splits that same layout back apart, so both must
 * agree on the IV length and on the stored key. Neither method throws; each hands back a fallback
 * string instead.
 */
package com.hihonor.appmarket.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptUtils {

    public static final int GCM_IV_LENGTH = 16;
    public static final String TRANSFORMATION = "AES/GCM/NoPadding";

    private static final String SP_FILE_NAME = "am_random_alias";
    private static final String KEY_ALIAS = "alias_value";


    /**
     * 解密字符串
     *
     * @param context 安卓程序的上下文
     * @param value 需要被解密的字符串
     * @param fact 解密异常时用于兜底的字符串 一般为加密前的明文
     */
    public static String decrypt(Context context, String value, String fact) {
        try {
            SecretKeySpec spec = getSpec(context);
            byte[] valueArr = Base64.decode(value, Base64.DEFAULT);
            byte[] gcmIV = Arrays.copyOfRange(valueArr, 0, GCM_IV_LENGTH);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // The tag length is Byte.SIZE * 16 = 128 bits and must match encrypt(), or the tag
            // check fails and fact is returned.
            cipher.init(Cipher.DECRYPT_MODE, spec, new GCMParameterSpec(Byte.SIZE * 16, gcmIV));
            byte[] decryptedByte = cipher.doFinal(valueArr, GCM_IV_LENGTH, valueArr.length - GCM_IV_LENGTH);
            return new String(decryptedByte, StandardCharsets.UTF_8);
        } catch (Throwable error) {
            MarketLog.e("EncryptUtils", "decrypt error ", error);
            // This catch also covers a tampered string or one made under a key that has since been
            // regenerated.
            return fact;
        }
    }

    /**
     * 加密字符串
     *
     * @param context 安卓程序的上下文
     * @param value 需要被加密的字符串
     */
    public static String encrypt(Context context, String value) {
        try {
            byte[] iv = generateIV();
            SecretKeySpec spec = getSpec(context);
            Cipher aesGCM = Cipher.getInstance(TRANSFORMATION);
            aesGCM.init(Cipher.ENCRYPT_MODE, spec, new GCMParameterSpec(Byte.SIZE * 16, iv));
            byte[] encrypted = aesGCM.doFinal(value.getBytes(StandardCharsets.UTF_8));
            byte[] buffer = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, buffer, 0, iv.length);
            System.arraycopy(encrypted, 0, buffer, iv.length, encrypted.length);
            return Base64.encodeToString(buffer, Base64.DEFAULT);
        } catch (Throwable error) {
            MarketLog.e("EncryptUtils", "encrypt error ", error);
            // The plaintext comes back unchanged, and a later decrypt() of it fails and returns
            // its fact.
            return value;
        }
    }

    private static byte[] generateIV() throws NoSuchAlgorithmException {
        byte[] iv = new byte[GCM_IV_LENGTH];
        SecureRandom secureRandom = SecureRandom.getInstanceStrong();
        secureRandom.nextBytes(iv);
        return iv;
    }

    /**
     * Synchronized so that two first-time callers in the process cannot each create and store a
     * different key. 60 random bytes Base64-encode to 80 characters without line breaks, and the
     * UTF-8 bytes of the first 32 characters become a 32-byte AES key. If the stored value is
     * cleared, a new key is made and earlier ciphertexts fall back in decrypt().
     */
    private static synchronized SecretKeySpec getSpec(Context context) throws NoSuchAlgorithmException {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
        String aliasValue = sharedPreferences.getString(KEY_ALIAS, null);
        if (TextUtils.isEmpty(aliasValue)) {
            byte[] bytes = new byte[60];
            SecureRandom secureRandom = SecureRandom.getInstanceStrong();
            secureRandom.nextBytes(bytes);
            aliasValue = Base64.encodeToString(bytes, Base64.NO_WRAP);
            sharedPreferences.edit().putString(KEY_ALIAS, aliasValue).apply();
        }
        byte[] keyBytes = new byte[32];
        System.arraycopy(aliasValue.getBytes(StandardCharsets.UTF_8), 0, keyBytes, 0, 32);
        return new SecretKeySpec(keyBytes, "AES");
    }
}
