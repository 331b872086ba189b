package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Data Class of FloatingLayerActivitiesInfo.
 *
 * @property shieldLogic Int?
 * @property unionActivities ArrayList<UnionActivity>?
 */
data class FloatingLayerActivitiesInfo(
    @Expose
    @SerializedName("shieldLogic")
    var shieldLogic: Int? = null,
    @Expose
    @SerializedName("unionActivities")
    var unionActivities: ArrayList<UnionActivity>? = null
)
