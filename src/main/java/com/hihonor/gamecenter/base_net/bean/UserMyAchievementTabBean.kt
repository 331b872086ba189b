/*
 * Represents one achievement tab: its name and the badges shown under it. Both fields start null.
 */
package com.hihonor.gamecenter.base_net.bean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UserMyAchievementTabBean : Serializable {
    @Expose
    @SerializedName("badges")
    var badges: ArrayList<UserBadgeBean>? = null

    @Expose
    @SerializedName("tabName")
    var tabName: String? = null
}
