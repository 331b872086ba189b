/*
 * Maps a reply's "data" object to a WelfareGiftListBean beside the inherited BaseResponseInfo
 * fields.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.WelfareGiftListBean

data class WelfareGiftResp(
    @Expose
    @SerializedName("data")
    var data: WelfareGiftListBean? = null
): BaseResponseInfo()
