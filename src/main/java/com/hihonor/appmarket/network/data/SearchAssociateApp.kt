/*
 * Gson model for search-suggestion data: keyword suggestions in assWords alongside ad apps and
 * their position lists. Its string fields start empty rather than null.
 */
package com.hihonor.appmarket.network.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SearchAssociateApp {
    @SerializedName("searchWord")
    @Expose
    var searchWord: String = ""

    @SerializedName("algoId")
    @Expose
    var algoId: String = ""

    @SerializedName("algoTraceId")
    @Expose
    var algoTraceId: String = ""

    @SerializedName("adPositionList")
    @Expose
    var adPositionList: List<Int>? = null

    @SerializedName("adAppList")
    @Expose
    var adAppList: List<AppInfoBto>? = null

    @SerializedName("assWords")
    @Expose
    var assWords: List<KeyWordInfoBto>? = null

    @SerializedName("adBtnAnimationPosList")
    @Expose
    var adBtnAnimationPosList: List<Int>? = null

    @SerializedName("adBtnDiffColorPosList")
    @Expose
    var adBtnDiffColorPosList: List<Int>? = null

    var maxDisplayCountV4: Int = 0
}
