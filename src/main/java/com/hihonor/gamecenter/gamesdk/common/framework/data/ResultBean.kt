package com.hihonor.gamecenter.gamesdk.common.framework.data

import android.os.Parcelable
import com.hihonor.gamecenter.gamesdk.common.framework.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * 初始化结果：错误码，message中携带openid的json，另有联合账号id、令牌、防沉迷剩余时长、心跳频率和扩展数据
 */
@Keep
@Parcelize
data class ResultBean(
    val apiException: ApiException,
    val message: String? = null,
    val unionId: String? = null,
    val token: String? = null,
    val remainSeconds: Long? = null,
    val frequency: Int = 600,
    val extendedJsonDataBean: String = ""
) : Parcelable
