/*
 * Parcelable that carries a single heartbeat callback type code, with the known codes listed in
 * its companion.
 */
package com.hihonor.gamecenter.gamesdk.common.framework.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HeartBeatCallbackBean(
    val type: Int = 0,
) : Parcelable {
    /**
     * The default type of 0 matches none of these codes.
     */
    companion object {
        const val HEART_UP = 1
        const val IN_VALID = 2
        const val OFFICIAL_HEART_UP = 3
    }
}
