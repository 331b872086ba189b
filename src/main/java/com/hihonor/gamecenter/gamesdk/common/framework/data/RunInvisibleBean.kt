package com.hihonor.gamecenter.gamesdk.common.framework.data

import android.os.Parcelable
import com.hihonor.gamecenter.gamesdk.common.framework.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * 云游戏页面转入后台不可见时通知服务端，isFinishAll表示页面已全部结束
 */
@Keep
@Parcelize
data class RunInvisibleBean(val isFinishAll: Boolean) : Parcelable
