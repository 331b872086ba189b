/* Stand-in for the security helper SDK (com.hihonor.secure), which no registry serves. The app
 * key it unwraps is hidden from readers on purpose, so this stand-in unwraps nothing and fails. */
package com.hihonor.secure.android.common.tool;

public class AppKeyUtil {
    public static byte[] decryptAppKey(byte[] sign, byte[] encryptedKey, byte[] salt) throws Exception {
        throw new Exception("app key unwrapping is not available");
    }
}
