package com.hihonor.gamecenter.gamesdk.common.framework.data

import android.os.Parcelable

import com.hihonor.gamecenter.gamesdk.common.framework.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * GetCoreVersionBean
 *
 * @param versionCode 版本号
 * @param versionName 版本名
 */
@Keep
@Parcelize
data class GetCoreVersionBean(
    val versionCode: Int = -1,
    val versionName: String = ""
) : Parcelable
