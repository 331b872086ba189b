package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.GameSpaceGiftBean

/**
 * @ClassName GameSpaceGameGiftResp
 */
data class GameSpaceGameGiftResp(
    @Expose
    @SerializedName("data")
    var data: GameSpaceGiftBean? = null
) : BaseResponseInfo()
