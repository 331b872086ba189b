/*
 * Parcelable heartbeat result that pairs a login flag with a type code; unlike isLogin, type has
 * no default, so every caller must pass it.
 */
package com.hihonor.gamecenter.gamesdk.common.framework.data

import android.os.Parcelable
import com.hihonor.gamecenter.gamesdk.common.framework.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class HeartBeatResultBean(
    val isLogin: Boolean = false,
    val type: Int,
) : Parcelable {
    /**
     * These are the same three codes and values as in HeartBeatCallbackBean's companion.
     */
    companion object {
        const val HEART_UP = 1
        const val IN_VALID = 2
        const val OFFICIAL_HEART_UP = 3
    }
}
