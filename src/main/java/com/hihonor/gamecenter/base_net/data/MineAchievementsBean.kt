/*
 * Badge summary read from JSON: the id and icon URL default to null, while the new and owned badge
 * counts default to zero.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MineAchievementsBean(
    @Expose @SerializedName("badgeId") var badgeId: String? = null,
    @Expose @SerializedName("badgeIconUrl") var badgeIconUrl: String? = null,
    @Expose @SerializedName("newBadgeCount") var newBadgeCount: Int? = 0,
    @Expose @SerializedName("ownedBadgeCount") var ownedBadgeCount: Int? = 0,
)
