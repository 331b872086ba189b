package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/// algorithm
data class AlgoMap (
    // 横卡算法
    @Expose
    @SerializedName("prec_gamecenter_searchpage_horizontal_rec_card")
    val horizontalAlgoMap: AlgoBean? = null,

    // 竖版列表算法
    @Expose
    @SerializedName("prec_gamecenter_searchpage_vertical_rec_list")
    val verticalAlgoMap: AlgoBean? = null
) : Serializable
