/*
 * Wraps a JSON string and its type label in a Parcelable object.
 */
package com.hihonor.gamecenter.gamesdk.common.framework.data

import android.os.Parcelable
import com.hihonor.gamecenter.gamesdk.common.framework.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Neither field has a default value, so every caller must supply both.
 */
@Keep
@Parcelize
data class JsonStringBean(
    val type: String,
    val json: String
) : Parcelable
