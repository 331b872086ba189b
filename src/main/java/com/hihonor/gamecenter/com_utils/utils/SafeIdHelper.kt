/*
 * Computes the SHA-256 hex of the device UDID once and caches it.
 */
package com.hihonor.gamecenter.com_utils.utils

import com.hihonor.gamecenter.compat.HonorDeviceUtils

object SafeIdHelper {
    private var safeUdId: String? = null

    fun getSafeUdId(): String? = initSafeUdId()

    fun initSafeUdId(): String? {
        // When the UDID is null, the cache stays null, so the next call asks for it again.
        if (safeUdId == null) {
            val udid = HonorDeviceUtils.getUdid()
            val sha256Value: String? = if (udid != null) {
                Sha256Utils.generateSHA256(udid)
            } else {
                null
            }
            safeUdId = sha256Value
        }
        return safeUdId
    }
}
