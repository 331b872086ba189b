package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 我的礼包数据
 */
data class GiftRecordData(
    /**
     * 礼包列表
     */
    @Expose
    @SerializedName("list")
    var list: List<GiftRecord>? = null,
) : java.io.Serializable
