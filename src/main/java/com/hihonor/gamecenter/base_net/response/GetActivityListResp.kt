/*
 * Wraps a JSON reply's data list of ActivityInfoBean entries; the list stays null when the key is
 * absent.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.ActivityInfoBean

class GetActivityListResp(
    @SerializedName("data")
    @Expose
    var data: List<ActivityInfoBean>? = null
) : BaseResponseInfo()
