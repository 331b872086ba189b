/*
 * Reports whether the device supports cloud games by asking the cloud game SDK with the
 * application context.
 */
package com.hihonor.gamecenter.bu_base.uitls

import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.gamesdk.sdk.proxy.cloudgame.external.CloudGameSDK

object CloudGameHelp {

    // Cached result of the device support check
    private var deviceSupported: Boolean? = null

    @JvmStatic
    fun isSupported(): Boolean {
        // The SDK is queried only while the cache is null; once a result is stored, later calls
        // reuse it.
        if (deviceSupported == null) {
            deviceSupported = CloudGameSDK.isDeviceSupported(AppContext.appContext)
        }
        return deviceSupported ?: false
    }

}
