/*
 * Holds a reply's "data" array as WelfareHotGiftBean items beside the inherited BaseResponseInfo
 * fields, and null, not an empty list, marks its absence.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.WelfareHotGiftBean

data class WelfareHotGiftResp(
    @Expose
    @SerializedName("data")
    var data: List<WelfareHotGiftBean>? = null
): BaseResponseInfo()
