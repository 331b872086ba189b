package com.hihonor.gamecenter.gamesdk.common.framework.data

import android.os.Parcelable

import com.hihonor.gamecenter.gamesdk.common.framework.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * 登录回调的Bean
 *
 * @param appid appid
 */
@Keep
@Parcelize
data class GetLoginResultBean(
    val appid: String = ""
) : Parcelable
