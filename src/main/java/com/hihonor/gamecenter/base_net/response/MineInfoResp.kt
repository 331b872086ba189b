/*
 * Holds a response whose JSON "data" object maps to WelfareAppUpdateVipBean, plus request timing
 * and login fields, and extends BaseResponseInfo.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.WelfareAppUpdateVipBean

data class MineInfoResp(
    @Expose
    @SerializedName("data")
    var data: WelfareAppUpdateVipBean? = null,
    var requestStartTime: Long = 0L,   /*请求开始的时间*/
    var requestEndTime: Long = 0L,     /*请求结束时间*/
    var requestTime: Long = 0L,  /*请求耗时*/
    var isLogin: Boolean = false /*是否登陆*/
) : BaseResponseInfo()
