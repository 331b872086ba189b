/*
 * Writes SDK log lines to Android Log under GCSDK_-prefixed tags. Debug output is limited to
 * non-production environments, while info is always written while enabled.
 */
package com.hihonor.gamecenter.gamesdk.sdk.logger

import android.util.Log
import com.hihonor.gamecenter.gamesdk.common.framework.utils.EnvConfig

object GcSdkLogger {

    private const val PREFIX = "GCSDK_"

    private var enabled = true

    fun debug(tag: String, mess: String?) {
        if (enabled) {
            if (EnvConfig.isNonProduction()) {
                // A null message is logged as an empty string rather than throwing.
                Log.d(PREFIX + tag, mess ?: "")
            }
        }
    }

    fun info(tag: String, mess: String?) {
        if (enabled) {
            Log.i(PREFIX + tag, mess ?: "")
        }
    }

}
