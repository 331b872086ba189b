/*
 * Parcelable record of a download's state, package name and URL, where every field defaults to an
 * empty string.
 */
package com.hihonor.gamecenter.gamesdk.common.framework.data

import android.os.Parcelable
import com.hihonor.gamecenter.gamesdk.common.framework.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class StartDownloadBean(
    val downLoadState: String = "",
    val packageName: String = "",
    val url: String = ""
) : Parcelable
