/*
 * Response type whose JSON data object is read into an AssemblyInfoBean, added to the fields
 * BaseResponseInfo carries.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean

class PlayedQuickGameResp : BaseResponseInfo() {
    @Expose
    @SerializedName("data")
    var assemblyInfoBean: AssemblyInfoBean? = null
}
