/*
 * Parcelable wrapper around a single string type, with the companion holding two type codes.
 */
package com.hihonor.gamecenter.gamesdk.common.framework.data

import android.os.Parcelable
import com.hihonor.gamecenter.gamesdk.common.framework.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class KeepDownloadMessageBean(val type: String) : Parcelable {
    companion object {
        const val NO_OPEN_NOTIFICATION_TYPE = "0"
        const val DOWNLOAD_FINISH_TYPE = "1"
    }
}
