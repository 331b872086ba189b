/*
 * Parcelable wrapper carrying one Boolean, so a flag can travel wherever a Parcelable is required.
 */
package com.hihonor.gamecenter.gamesdk.common.framework.data

import android.os.Parcelable
import com.hihonor.gamecenter.gamesdk.common.framework.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class MessageBooleanBean(val message: Boolean) : Parcelable
