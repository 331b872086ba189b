// Stand-in for the cloud-game engine SDK (an outside streaming engine, not rebuilt here): the client token
// the engine checks when a session starts: a SHA-256 digest over the session's values.
package com.privilin.pluginsdk.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CryptoUtils {
    public static String generateCToken(String packageName, String userId, String userToken, String accessKeyId,
                                        String channelId, String accessKey) {
        String plain = packageName + userId + userToken + accessKeyId + channelId + accessKey;
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(plain.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
