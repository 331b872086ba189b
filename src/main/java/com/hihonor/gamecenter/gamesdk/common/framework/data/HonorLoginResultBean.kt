package com.hihonor.gamecenter.gamesdk.common.framework.data

import android.os.Parcelable
import com.hihonor.gamecenter.gamesdk.common.framework.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * 荣耀登录结果，包含openId和授权码
 */
@Keep
@Parcelize
data class HonorLoginResultBean(
    val openId: String = "",
    /**
     * 授权码
     */
    val authorizationCode: String = "",
    /**
     * 登录类型
     */
    val loginType: String = ""
) : Parcelable
