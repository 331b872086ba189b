/*
 * Models the static search page response. Gson fills hot-search and more-app lists for portrait
 * and landscape layouts, and a hot-word list whose entries may themselves be null. It also reads
 * the "algoMap" key into algoMapResp, on top of the base response fields.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.SearchHotAppBean

/**
 * Every field defaults to null, so a key missing from the JSON leaves that field null and callers
 * must check each one.
 */
data class StaticSearchAppResp(
        @Expose
        @SerializedName("hotSearchAppList")
        var hotSearchAppList: ArrayList<AppInfoBean>? = null,

        @Expose
        @SerializedName("moreAppList")
        var moreAppList: ArrayList<AppInfoBean>? = null,

        @Expose
        @SerializedName("hotWordList")
        var hotWordList: ArrayList<SearchHotAppBean?>? = null,

        //横屏
        @Expose
        @SerializedName("transverseHotSearchAppList")
        var transverseHotSearchAppList: ArrayList<AppInfoBean>? = null,

        @Expose
        @SerializedName("transverseMoreAppList")
        var transverseMoreAppList: ArrayList<AppInfoBean>? = null,

        @Expose
        @SerializedName("algoMap")
        var algoMapResp: AlgoMapResp? = null


) : BaseResponseInfo()
