/*
 * Gson model of a refund order result: applicant account and real-name fields, a refund
 * description, the items needing update, the games applied for, receipt files and user info. Each
 * property has a default, so Kotlin also generates a no-argument constructor; fields absent from
 * the JSON keep those defaults.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.request.RefundGameInfoBean
import com.hihonor.gamecenter.base_net.request.RefundReceiptBean
import com.hihonor.gamecenter.base_net.request.RefundUserInfoBean

data class RefundOrderResultBean(
    @SerializedName("accountNickName")
    @Expose
    var accountNickName: String? = null,
    @SerializedName("honorAccount")
    @Expose
    var honorAccount: String? = null,
    @SerializedName("realName")
    @Expose
    var realName: String? = null,
    @SerializedName("realStatus")
    @Expose
    var realStatus: String? = null,
    @SerializedName("uid")
    @Expose
    var uid: String? = null,
    @SerializedName("userRefundDesc")
    @Expose
    var userRefundDesc: String? = null,
    @SerializedName("needUpdateItemList")
    @Expose
    var needUpdateItemList: List<String>? = null,
    @SerializedName("refundUserApplyGameFormList")
    @Expose
    var refundUserApplyGameFormList: List<RefundGameInfoBean>? = null,
    @SerializedName("userApplyFiles")
    @Expose
    var userApplyFiles: RefundReceiptBean? = null,
    @SerializedName("userInfo")
    @Expose
    var userInfo: RefundUserInfoBean? = null,
    @SerializedName("temporaryForbiddenUserAccount")
    @Expose
    var temporaryForbiddenUserAccount: Int? = 0,
)
