/*
 * Encrypts and decrypts byte arrays with an AES-GCM key held in the Android Keystore, with one
 * instance per key alias. get returns a cached instance for an alias. encryptByAes and
 * decryptByAes each fetch the key through getAesKeyFromKeystore, which creates the key under that
 * alias when it is missing. encryptByAes writes a 4-byte IV length, the IV, then the ciphertext,
 * and decryptByAes parses exactly that layout. Data therefore has to be decrypted by an instance
 * with the same alias that encrypted it.
 */
package com.hihonor.cloudclient.xhttp.util;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public class KeystoreUtil {

    /**
     * Alias used by the no-argument get, and the Keystore entry name for that shared instance's
     * key.
     */
    private static final String ALIS_DEFAULT = "appAlis";

    /**
     * Shared by encryption and decryption; NoPadding matches the ENCRYPTION_PADDING_NONE the key
     * is generated with, because a keystore key only works with the modes and paddings it was
     * created for.
     */
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";

    private static final String ANDROID_KEY_STORE = "AndroidKeyStore";

    /**
     * keystoreUtil实例对象
     */
    private static ConcurrentHashMap<String, KeystoreUtil> sInstanceMap = new ConcurrentHashMap<>();

    /**
     * Keystore alias that names this instance's key; it is fixed at construction.
     */
    private String mAlis;

    public static KeystoreUtil get () {
        return get(ALIS_DEFAULT);
    }

    /**
     * Double-checked creation: the class lock lets only one thread build the instance for a new
     * alias, and the final lookup returns whichever instance is in the map. A null alias makes
     * ConcurrentHashMap throw NullPointerException.
     */
    public static KeystoreUtil get (String alis) {
        if (!sInstanceMap.containsKey(alis)) {
            synchronized (KeystoreUtil.class) {
                if (!sInstanceMap.containsKey(alis)) {
                    KeystoreUtil keystoreUtil = new KeystoreUtil(alis);
                    sInstanceMap.put(alis, keystoreUtil);
                }
            }
        }
        return sInstanceMap.get(alis);
    }

    private KeystoreUtil(String alis) {
        this.mAlis = alis;
    }

    /**
     * 获取秘钥
     * @return 秘钥
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private SecretKey getAesKeyFromKeystore() {
        try {
            KeyStore keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
            // The Android Keystore must be loaded, with a null parameter, before its entries can
            // be read.
            keyStore.load(null);
            KeyStore.SecretKeyEntry secretKeyEntry =
                    (KeyStore.SecretKeyEntry) keyStore.getEntry(mAlis, null);
            // Reuses the stored key when it is present and not destroyed, so ciphertext from
            // earlier runs stays decryptable.
            if (secretKeyEntry != null
                    && secretKeyEntry.getSecretKey() != null
                    && !secretKeyEntry.getSecretKey().isDestroyed()) {
                return secretKeyEntry.getSecretKey();
            }
            // 生成并写入；
            LogUtil.e("getAesKeyFromKeystore", "re gen key..");
            // Generating with the AndroidKeyStore provider stores the new key under mAlis, so
            // later calls find it at the check above. The spec keeps the default randomized
            // encryption, so encryptByAes lets the cipher pick the IV rather than supplying one.
            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE);
            KeyGenParameterSpec keyParaSpec = new KeyGenParameterSpec.Builder(
                    mAlis,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .build();
            keyGenerator.init(keyParaSpec);
            return keyGenerator.generateKey();
        } catch (KeyStoreException | CertificateException
                | IOException | NoSuchAlgorithmException
                | UnrecoverableEntryException | InvalidAlgorithmParameterException
                | NoSuchProviderException e) {
            LogUtil.e("getAesKeyFromKeystore", "get key failed: " + e.getClass().getSimpleName() + " " + e.getMessage());
        }
        // Reached only after a caught keystore failure, which has already been logged; callers
        // then get a null key.
        return null;
    }

    /**
     * aes解密
     * @param data 加密内容
     * @return 解密内容
     */
    @RequiresApi(Build.VERSION_CODES.M)
    public byte[] decryptByAes (byte[] data) {
        try {
            // Reads the 4-byte IV length prefix that encryptByAes writes. For a 36-byte input
            // whose prefix decodes to 12, the IV is bytes 4..15 and the ciphertext with its tag is
            // bytes 16..35, which is 20 bytes.
            byte[] ivLen = new byte[4];
            System.arraycopy(data, 0, ivLen, 0, 4);
            final int len = ByteUtil.bytesToInt(ivLen);
            byte[] iv = new byte[len];
            System.arraycopy(data, 4, iv, 0, len);
            byte[] text = new byte[data.length - 4 - len];
            System.arraycopy(data, len + 4, text, 0, data.length - 4 - len);
            LogUtil.d("decryptByAes", "text:" + ByteUtil.bytesToHex(text));
            SecretKey secretKey = getAesKeyFromKeystore();
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // Expects a 128-bit GCM tag; doFinal checks the tag, and a mismatch from altered data
            // or a different key ends in the caught exceptions and a null result.
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new GCMParameterSpec(128, iv));
            return cipher.doFinal(text);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException
                | InvalidAlgorithmParameterException | InvalidKeyException
                | BadPaddingException | IllegalBlockSizeException ignore) {
        }
        // Null means a caught crypto failure, such as a wrong key or changed data.
        return null;
    }

    /**
     * 加密方法
     * @param data 加密内容
     * @return 加密结果
     */
    @RequiresApi(Build.VERSION_CODES.M)
    public byte[] encryptByAes(byte[] data) {
        try {
            SecretKey secretKey = getAesKeyFromKeystore();
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            // The IV is read after init because the cipher generates it there.
            final byte[] iv = cipher.getIV();
            final byte[] text = cipher.doFinal(data);
            // Layout is a 4-byte IV length, the IV, then the ciphertext with the GCM tag appended;
            // a 12-byte IV and a 20-byte doFinal output give a 36-byte result.
            byte[] result = new byte[iv.length + 4 + text.length];
            System.arraycopy(ByteUtil.IntToBytes(iv.length, 4), 0, result, 0, 4);
            System.arraycopy(iv, 0, result, 4, iv.length);
            System.arraycopy(text, 0, result, iv.length + 4, text.length);
            return result;
        } catch (InvalidKeyException | NoSuchAlgorithmException
                | NoSuchPaddingException | BadPaddingException
                | IllegalBlockSizeException ignore) {
        }
        return null;
    }
}
