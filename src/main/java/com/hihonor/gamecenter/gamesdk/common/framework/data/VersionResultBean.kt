/*
 * Parcelable wrapper around a single result message, which has no default and must be supplied.
 */
package com.hihonor.gamecenter.gamesdk.common.framework.data

import android.os.Parcelable
import com.hihonor.gamecenter.gamesdk.common.framework.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class VersionResultBean(
    val resultMessage: String
) : Parcelable
