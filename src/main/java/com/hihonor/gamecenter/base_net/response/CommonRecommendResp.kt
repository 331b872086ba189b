/*
 * Response whose "data" key holds one CommonRecommendBean, so the app list sits one level below
 * the status fields.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo

class CommonRecommendResp : BaseResponseInfo() {

    @SerializedName("data")
    @Expose
    var data: CommonRecommendBean? = null
}
