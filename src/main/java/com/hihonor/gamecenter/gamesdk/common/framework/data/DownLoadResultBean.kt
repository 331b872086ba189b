/*
 * Parcelable download result holding a state string, integer progress and file path, defaulting to
 * empty strings and zero.
 */
package com.hihonor.gamecenter.gamesdk.common.framework.data

import android.os.Parcelable
import com.hihonor.gamecenter.gamesdk.common.framework.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class DownLoadResultBean (
        val downLoadState: String = "",
        val progress: Int = 0,
        val filePath: String = ""): Parcelable {

    /**
     * Quotes both string fields so empty values show as ''.
     */
    override fun toString(): String {
        return "DownLoadResultBean(downLoadState='$downLoadState', progress=$progress, filePath='$filePath')"
    }
}
