/*
 * Wraps the achievement page payload from the "data" key together with the shared fields of
 * BaseResponseInfo.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import java.io.Serializable

class UserMyAchievementListResp : BaseResponseInfo(), Serializable {

    /**
     * Null when the response has no data object.
     */
    @SerializedName("data")
    @Expose
    var data: UserMyAchievementListBean? = null

}
