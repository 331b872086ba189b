package com.hihonor.gamecenter.gamesdk.common.framework.data

import android.os.Parcelable
import com.hihonor.gamecenter.gamesdk.common.framework.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * 服务端对后台不可见通知的应答
 */
@Keep
@Parcelize
data class RunInvisibleResultBean(val message: String? = null) : Parcelable
