/*
 * Treats the device as a tablet when the ro.build.characteristics system property contains
 * "tablet"; any error is logged and reported as false.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy.utils

import com.hihonor.android.os.SystemPropertiesEx
import com.hihonor.gamecenter.gamesdk.sdk.proxy.logger.GcpLogger

object SystemPropertyManager {

    fun isTabletDevice(): Boolean {
        return  try {
            val deviceType = SystemPropertiesEx.get("ro.build.characteristics")
             deviceType.contains("tablet")
        } catch (throwable: Throwable) {
            GcpLogger.logError("SystemPropertyManager","isTabletDevice error message is:${throwable.message}")
            false
        }
    }
}
