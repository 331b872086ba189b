/*
 * Holds a reply's "data" array as a list of GiftInfoBean beside the inherited BaseResponseInfo
 * fields, and is null rather than empty when absent.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.GiftInfoBean

data class WelfareGiftListResp(
    @Expose
    @SerializedName("data")
    var data: List<GiftInfoBean>? = null
): BaseResponseInfo()
