/*
 * Carries a list of apps with a cursor offset and optional policy ids, filled by Gson from JSON.
 */
package com.hihonor.appmarket.network.response

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.appmarket.network.data.AppInfoBto
import java.io.Serializable

@Keep
class SellingRankResp : Serializable {
    @Expose
    @SerializedName("cursorOffset")
    var cursorOffset: Int = 0

    @Expose
    @SerializedName("commonAppList")
    var commonAppList: List<AppInfoBto>?= null

    @Expose
    @SerializedName("abPolicyIds")
    var abPolicyIds: List<String>? = null
        /**
         * The private setter means only Gson's reflection or this class can assign abPolicyIds;
         * other code only reads it.
         */
        private set
}
