package com.hihonor.gamecenter.gamesdk.common.framework.data

import android.os.Parcelable
import com.hihonor.gamecenter.gamesdk.common.framework.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * jumpCommunity 结果
 */
@Keep
@Parcelize
data class JumpCommunityResultBean(
    val errorCode: Int = 0
) : Parcelable
