/*
 * Holds a schedule's order state as Gson reads it from JSON: whether it is ordered, how many users
 * ordered, and a description text.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ScheduleOrderInfoBean(
    @Expose
    @SerializedName("hasOrdered")
    var hasOrdered: Boolean? = null,

    @Expose
    @SerializedName("orderUserCount")
    var orderUserCount: Int? = null,

    @Expose
    @SerializedName("orderUserDescription")
    var orderUserDescription: String? = null,

    //于adapter中的当前位置
    var itemPosition:Int =-1

) : Serializable {
}
