package com.hihonor.gamecenter.gamesdk.common.framework.data

import android.os.Parcelable
import com.hihonor.gamecenter.gamesdk.common.framework.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * 初始化参数
 */
@Keep
@Parcelize
data class InitParamsBean(
    val enableLog: Boolean = false,
    val appId: String = "",
    val sanBoxToken: String = "",
    val showReconfirmLoginDialog: Boolean = false,
    val sdkVersionCode: Int = 0,
    val openId: String = "",
    val unionToken: String = "",
    val welComeHasFinished: Boolean = false,
    val isFirstInit: Boolean = false,
    val hasNotifyFinished: Boolean = false,
    val isGameUpdateCanceled: Boolean = false,
    val mode: Int = 0,
    val isChild: Boolean = false,
    val isNeedProfile: Boolean = false
) : Parcelable
