package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

/**
 * 补充材料提交请求
 * @property version Int
 * @property refundApplyId String
 * @property supplyFiles List<RefundFileBean>
 * @property supplyDesc String
 * @constructor
 */
data class SupplementaryMaterialsReq(
    @Expose
    @SerializedName("refundApplyId")
    var refundApplyId: String,
    @Expose
    @SerializedName("supplyFiles")
    var supplyFiles: List<RefundFileBean>,
    @Expose
    @SerializedName("supplyDesc")
    var supplyDesc: String,
    @Expose
    @SerializedName("version")
    var version: Int,
):BaseRequestInfo()
