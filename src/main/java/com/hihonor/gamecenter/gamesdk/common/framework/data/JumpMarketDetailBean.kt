/*
 * Parcelable value holding a jump source, a package name, an auto-download flag that defaults to
 * true, and a nullable url that defaults to empty.
 */
package com.hihonor.gamecenter.gamesdk.common.framework.data

import android.os.Parcelable
import com.hihonor.gamecenter.gamesdk.common.framework.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class JumpMarketDetailBean(
    val jumpResource: String = "",
    val packageName: String = "",
    val isAutoDownload: Boolean = true,
    val url: String? = ""
) : Parcelable
