/*
 * Holds one parsed response object: two integer logic codes and a list of union activities, each
 * mapped to the JSON key of the same name.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UnionActivityInfo(
    @Expose
    @SerializedName("shieldLogic")
    var shieldLogic: Int? = null,

    @Expose
    @SerializedName("activityShieldLogic")
    var activityShieldLogic: Int? = null,

    @Expose
    @SerializedName("unionActivities")
    var unionActivities: ArrayList<UnionActivity>? = null

)
