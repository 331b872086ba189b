/*
 * Holds one AlgoBean per search recommendation slot, which Gson fills from the JSON keys named in
 * SerializedName.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every slot defaults to null, so a key missing from the JSON leaves its field null, and callers
 * must null-check each one.
 */
data class AlgoMapResp(
    // 查找更多
    @Expose
    @SerializedName("FIND_MORE")
    val findMoreAlgoBean: AlgoBean? = null,
    // 热搜
    @Expose
    @SerializedName("HOT_SEARCH_APP")
    val hotSearchApp: AlgoBean? = null,
    // 横版卡片算法 - 查找更多
    @Expose
    @SerializedName("TRANSVERSE_FIND_MORE")
    val transverseFindMore: AlgoBean? = null,
    // 横版卡片算法 - 热搜
    @Expose
    @SerializedName("TRANSVERSE_HOT_SEARCH_APP")
    val transverseHotSearchApp: AlgoBean? = null,
    // 热搜词算法
    @Expose
    @SerializedName("HOT_SEARCH_WORD")
    val howSearchWordAlgoBean: AlgoBean? = null
) : Serializable
