/*
 * Holds the request body for counting a user's usable coupons. Gson serializes each @Expose field
 * under its annotated JSON name, and the class extends BaseRequestInfo.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

/**
 * 获取用户可用券总数
 * @param notSupportTypes 不可用券类型列表
 * @param status 券的使用状态，缺省值为1
 * @param appId 应用id
 * @param cpId 商户id
 */
data class CouponNumReq(
    @SerializedName(value = "notSupportTypes")
    @Expose
    var notSupportTypes: List<Int>?,
    @SerializedName(value = "status")
    @Expose
    var status: Int = 1,
    @SerializedName(value = "appId")
    @Expose
    var appId: String = "",
    @SerializedName(value = "cpId")
    @Expose
    var cpId: String = "",
): BaseRequestInfo() {
    companion object {
        /**
         * Equals the literal default of status, but the constructor does not reference this
         * constant, so changing one leaves the other unchanged.
         */
        const val DEFAULT_STATUS = 1
        /**
         * Another status value callers may pass in; this class never applies it itself.
         */
        const val ALL_STATUS = 9
    }
}
