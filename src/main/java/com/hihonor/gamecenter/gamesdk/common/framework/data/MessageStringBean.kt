/*
 * Parcelable wrapper carrying one String, whose companion defines two codes that message may hold.
 */
package com.hihonor.gamecenter.gamesdk.common.framework.data

import android.os.Parcelable
import com.hihonor.gamecenter.gamesdk.common.framework.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class MessageStringBean(val message: String) : Parcelable {
    companion object {
        const val OTHER = "0"
        const val REAL_NAME = "1"
    }
}
