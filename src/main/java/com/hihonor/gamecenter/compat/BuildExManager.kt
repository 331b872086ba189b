/*
 * Caches the device UDID from the vendor Build API in a process-wide field, and setUdid can preset
 * or clear it.
 */
package com.hihonor.gamecenter.compat

import com.hihonor.android.os.Build
import unnamed.LogRegistryHelper.Companion.logError

object BuildExManager {
    private const val TAG = "BuildExManager"

    private var udid: String? = null

    fun getUdid(): String? {
        if (udid == null) {
            val result = runCatching {
                Build.getUDID()
            }
            val fail = result.exceptionOrNull()
            if (fail != null) {
                logError("getUdid H t message is: ", fail.message, TAG)
            }
            // When the call fails, getOrDefault keeps the old null, so the next call tries again.
            udid = result.getOrDefault(udid)
        }
        return udid
    }

    fun setUdid(udid: String?) {
        BuildExManager.udid = udid
    }
}
