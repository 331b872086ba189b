/*
 * Maps a reply's "data" object to a ReceivedGiftBean beside the inherited BaseResponseInfo fields,
 * and a missing key leaves it at its null default.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.ReceivedGiftBean

data class WelfareReceivedGiftResp(
    @Expose
    @SerializedName("data")
    var data: ReceivedGiftBean? = null
): BaseResponseInfo()
