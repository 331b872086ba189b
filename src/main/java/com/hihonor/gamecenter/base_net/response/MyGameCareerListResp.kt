/*
 * Wraps the JSON "data" object as a MyGameCareerListBean, left null when the key is absent, and
 * extends BaseResponseInfo.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.MyGameCareerListBean

data class MyGameCareerListResp(
    @Expose
    @SerializedName("data")
    var data: MyGameCareerListBean? = null
) : BaseResponseInfo()
