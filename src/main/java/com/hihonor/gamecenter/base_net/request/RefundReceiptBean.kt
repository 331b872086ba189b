package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * @Desc: 请求附件的实体类
 */
data class RefundReceiptBean(
    @Expose
    @SerializedName("honorBankFlowList")
    var honorBankFlowList: List<RefundFileBean>? = null

,
    @Expose
    @SerializedName("honorPayCertList")
    var honorPayCertList: List<RefundFileBean>? = null

,
    @Expose
    @SerializedName("others")
    var others: List<RefundFileBean>? = null

,
    @Expose
    @SerializedName("underagePlayGamePhotoList")
    var underagePlayGamePhotoList: List<RefundFileBean>? = null

) : Serializable
