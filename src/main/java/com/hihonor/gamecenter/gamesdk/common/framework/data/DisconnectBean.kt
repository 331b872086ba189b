/*
 * Parcelable disconnect notice whose timeout flag defaults to false.
 */
package com.hihonor.gamecenter.gamesdk.common.framework.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DisconnectBean(val timeout: Boolean = false) : Parcelable
