/*
 * Implements Encryptor by passing the data first and the key second to KeyStoreUtils; any
 * exception is logged under cache_tag and turns the result into null.
 */
package com.hihonor.gamecenter.com_utils.cache.encrypte

import com.hihonor.gamecenter.com_utils.utils.KeyStoreUtils
import unnamed.LogRegistryHelper

class EncryptorImp : Encryptor {

    override fun encrypt(key: String, data: String?): String? {
        var encrypt: String?
        try {
            // A null data fails the !! check with NullPointerException, which is caught, so
            // encrypt(key, null) returns null.
            encrypt = KeyStoreUtils.encrypt(data!!, key)
        } catch (e: Exception) {
            encrypt = null
            LogRegistryHelper.logError("encrypt error ", e.message,"cache_tag")
        }
        return encrypt
    }

    override fun decrypt(key: String, data: String): String? {
        var decrypt: String?
        try {
            decrypt = KeyStoreUtils.decrypt(data, key)
        } catch (e: Exception) {
            decrypt = null
            LogRegistryHelper.logError("decrypt error ", e.message, "cache_tag")
        }
        return decrypt
    }
}
