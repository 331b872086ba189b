package com.hihonor.gamecenter.cloudgame.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 业务结构类-额外参数
 *
 */
data class ExtraParameters(

    /**
     * 宿主APP的activity可见性
     */
    @Expose
    @SerializedName("activityVisibleStatus")
    val activityVisibleStatus: String? = null,

    /**
     * 云游戏来源
     */
    @Expose
    @SerializedName("cloudGameSource")
    val cloudGameSource: String? = null,
) : Serializable
