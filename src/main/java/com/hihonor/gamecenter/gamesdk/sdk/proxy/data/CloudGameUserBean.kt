package com.hihonor.gamecenter.gamesdk.sdk.proxy.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 云端返回的用户信息，包含剩余时长
 */
@Parcelize
data class CloudGameUserBean(
    val remainingTime: Int
) : Parcelable
