/*
 * Request body that carries an optional list of CommunityCircleBean entries under the
 * gameCircleList key.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.bean.CommunityCircleBean

data class RequestModifyCircleReq(
    @Expose
    @SerializedName("gameCircleList")
    var gameCircleList: List<CommunityCircleBean>? = null,
) : CommunityBaseReq()
