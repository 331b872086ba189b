/*
 * Response body for a refund file upload that adds one RefundFilePath object, read from the JSON
 * key data.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo

data class UploadRefundFileBean(
    @Expose
    @SerializedName("data")
    var data: RefundFilePath? = null
):BaseResponseInfo()
