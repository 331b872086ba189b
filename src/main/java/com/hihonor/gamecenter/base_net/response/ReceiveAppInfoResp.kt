/*
 * Response in which the data field wraps an AppInfoBean read from the JSON appDetail key.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import java.io.Serializable

data class ReceiveAppInfoResp(
    @Expose
    @SerializedName(value = "data")
    var data: ActivityAppInfoBean? = null
) : BaseResponseInfo() {
    /**
     * Implements Serializable so the wrapper can go through Java serialization; a non-null
     * appDetail must itself be Serializable, or that serialization fails.
     */
    data class ActivityAppInfoBean(
        @Expose
        @SerializedName(value = "appDetail")
        val appDetail: AppInfoBean? = null
    ) : Serializable
}
