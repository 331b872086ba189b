/*
 * A P-256 key pair is made locally and the server's public key is rebuilt from Base64. Key
 * agreement between the two yields the raw shared secret, wrapped as an AES key, which both sides
 * derive alike.
 */
package com.hihonor.cloudclient.xhttp.util;

import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.KeyAgreement;
import javax.crypto.spec.SecretKeySpec;

/**
 * ECDH over P-256: the local key pair, the server's public key from Base64, and the shared AES key.
 */
public class EcdhUtil {
    private static final String ALGORITHM = "EC";

    public static KeyPair initKey() throws GeneralSecurityException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance(ALGORITHM);
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        return generator.generateKeyPair();
    }

    public static PublicKey toPublicKey(String base64Key) throws GeneralSecurityException {
        // The Base64 text must decode to an X.509 SubjectPublicKeyInfo encoding.
        return KeyFactory.getInstance(ALGORITHM).generatePublic(new X509EncodedKeySpec(Base64Util.decode(base64Key)));
    }

    public static Key getSecretKey(PublicKey publicKey, PrivateKey privateKey) throws GeneralSecurityException {
        KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
        agreement.init(privateKey);
        // true marks the last phase, as a two-party agreement has only one.
        agreement.doPhase(publicKey, true);
        // A P-256 secret is 32 bytes, so this is an AES-256 key.
        return new SecretKeySpec(agreement.generateSecret(), "AES");
    }
}
