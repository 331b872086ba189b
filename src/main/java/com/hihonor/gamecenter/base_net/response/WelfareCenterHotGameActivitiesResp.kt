/*
 * Maps the "data" object to a WelfareCenterHotGameActivitiesDataBean over BaseResponseInfo; as a
 * data class, equality and copy cover only data.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.WelfareCenterHotGameActivitiesDataBean

data class WelfareCenterHotGameActivitiesResp(
    @Expose
    @SerializedName("data")
    var data: WelfareCenterHotGameActivitiesDataBean? = null,
) : BaseResponseInfo()
