/*
 * Request body for a batch query of business ab parameters; it adds one list, null until set, to
 * whatever BaseReq carries.
 */
package com.hihonor.appmarket.network.req

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.appmarket.baselib.BaseReq
import com.hihonor.appmarket.network.data.AbSceneParam

@Keep
class AbBusinessBatchQueryReq : BaseReq() {
    /**
     * 业务ab参数查询
     */
    @SerializedName("abSceneParamList")
    @Expose
    var abSceneParamList: List<AbSceneParam>? = null
}
