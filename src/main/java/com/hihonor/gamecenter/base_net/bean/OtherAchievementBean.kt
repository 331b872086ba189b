/*
 * A Serializable badge summary mapped by Gson. It holds an owned badge count, a total badge count,
 * and the owned badge list, which is read from the JSON key ownBadgeList.
 */
package com.hihonor.gamecenter.base_net.bean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class OtherAchievementBean(
    @Expose
    @SerializedName("badgeCount")
    val badgeCount: Int? = 0,

    @Expose
    @SerializedName("totalBadgeCount")
    val totalBadgeCount: Int? = 0,

    @Expose
    @SerializedName("ownBadgeList")
    val badges: List<UserBadgeBean>? = null
) : Serializable {
    override fun toString(): String {
        // Prints all three fields, including the whole badge list through the list's own toString.
        return "OtherAchievementBean(badgeCount=$badgeCount, totalBadgeCount=$totalBadgeCount, badges=$badges)"
    }
}
