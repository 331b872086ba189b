/*
 * Maps a reply's "data" object to a WelfareGiftVipListBean next to the inherited BaseResponseInfo
 * fields, so callers must handle null when it is absent.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.WelfareGiftVipListBean

data class WelfareGiftVipListResp(
    @Expose
    @SerializedName("data")
    var data: WelfareGiftVipListBean? = null
): BaseResponseInfo()
