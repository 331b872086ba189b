/*
 * Pairs an AlgoBean read from "algoData" with an ArrayList of AppInfoBean read from "appList";
 * both stay null until set.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.data.AppInfoBean

class CommonRecommendBean {
    @SerializedName("algoData")
    @Expose
    var algoData: AlgoBean? = null

    @SerializedName("appList")
    @Expose
    var appList: ArrayList<AppInfoBean>? = null
}
