package com.hihonor.gamecenter.base_net.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.response.GameConfigFrameResp
import com.hihonor.gamecenter.base_net.response.GameFrequencyInfoResp
import com.hihonor.gamecenter.base_net.response.GameSysConfigBean

/**
 * 游戏级别的推荐位/窗口配置信息
 */
data class GameFrameMenuAndConfigResp(

    /**
     * 首页主菜单、推荐位、窗口数据（游戏级别）
     */
    @SerializedName("mainFrameMenu")  @Expose
    var mainFrameMenu: GameConfigFrameResp? = null,

    /**
     * 系统配置数据
     */
    @SerializedName("sysConfig")  @Expose
    var sysConfig: GameSysConfigBean? = null,

    /**
     * 频次控制数据
     */
    @SerializedName("frequencyInfos") @Expose
    var frequencyInfos: List<GameFrequencyInfoResp>? = null,

    /**
     * 响应时间
     */
    var responseTime: Long? = null
) : BaseResponseInfo()
