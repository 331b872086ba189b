/*
 * Parcelable wrapper around a single integer exit result code with no default value.
 */
package com.hihonor.gamecenter.gamesdk.common.framework.data

import android.os.Parcelable
import com.hihonor.gamecenter.gamesdk.common.framework.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ExitResultBean (
        val code:Int
) : Parcelable
