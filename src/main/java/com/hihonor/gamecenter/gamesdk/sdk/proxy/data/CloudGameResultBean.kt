package com.hihonor.gamecenter.gamesdk.sdk.proxy.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 试玩鉴权返回信息
 */
@Parcelize
data class CloudGameResultBean(
    val cloudGameTraceId: String,
    val cloudGameInfo: CloudGameInfoBean,
    val cloudUserInfo: CloudGameUserBean,
    val cloudClientInfo: CloudGamePluginBean
) : Parcelable
