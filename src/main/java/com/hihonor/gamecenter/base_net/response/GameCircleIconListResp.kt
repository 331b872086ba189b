package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.bean.CommunityCircleBean

/**
 * 游戏圈入口面板列表
 */
data class GameCircleIconListResp(
    @Expose
    @SerializedName("circleCount")
    //游戏圈数量
    var circleCount: Int = 0,
    @Expose
    @SerializedName("dotCount")
    var dotCount: Int = 0,//红点数量
    @Expose
    @SerializedName("gameCircleInfoList")
    var gameCircleInfoList: ArrayList<GameCircleIconResp>? = null,//游戏圈列表
    //游戏圈列表
    @Expose
    @SerializedName("gameCircleList")
    var gameCircleList: ArrayList<CommunityCircleBean>? = null
) : BaseResponseInfo()
