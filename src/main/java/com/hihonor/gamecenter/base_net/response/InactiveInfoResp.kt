/*
 * Models a Gson-parsed server response whose "data" key carries one game's display details:
 * package name, game name, icon, label, and benefit type and text. isConsume has no JSON key
 * mapping and starts false.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import java.io.Serializable

data class InactiveInfoResp(
    @Expose
    @SerializedName("data")
    var data: ActiveInfoBean? = null,
    var isConsume: Boolean = false
) : BaseResponseInfo() {

    /**
     * Every field is nullable with a null default, so keys missing from the reply stay null. Being
     * Serializable, the bean can be written with Java serialization.
     */
    data class ActiveInfoBean(
        @Expose
        @SerializedName("pName")
        var pName: String? = null,
        @Expose
        @SerializedName("gameName")
        var gameName: String? = null,
        @Expose
        @SerializedName("iconUrl")
        var iconUrl: String? = null,
        @Expose
        @SerializedName("labelText")
        var labelText: String? = null,
        @Expose
        @SerializedName("benefitType")
        var benefitType: Int? = null,
        @Expose
        @SerializedName("isIntervention")
        var isIntervention: String? = null,
        @Expose
        @SerializedName("benefitText")
        var benefitText: String? = null

    ) : Serializable
}
