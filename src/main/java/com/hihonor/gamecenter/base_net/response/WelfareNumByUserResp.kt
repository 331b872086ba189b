/*
 * Maps a reply's "data" object to a single WelfareNumBean beside the inherited BaseResponseInfo
 * fields, and it remains null when the key is absent.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.WelfareNumBean

data class WelfareNumByUserResp(
    @Expose
    @SerializedName("data")
    var data: WelfareNumBean? = null
): BaseResponseInfo()
