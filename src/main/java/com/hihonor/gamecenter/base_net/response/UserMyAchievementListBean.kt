/*
 * Holds the achievement page payload: a badge count, a rank description, a help page address,
 * badges grouped into tabs and a single badge entry.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.bean.UserBadgeBean
import com.hihonor.gamecenter.base_net.bean.UserMyAchievementTabBean

class UserMyAchievementListBean {
    /**
     * Nullable, so a missing count stays null instead of becoming zero.
     */
    @SerializedName("badgeCount")
    @Expose
    var badgeCount: Int? = null

    @SerializedName("achievementRankDescription")
    @Expose
    var achievementRankDescription: String? = null

    @SerializedName("faqUrl")
    @Expose
    var faqUrl: String? = null

    /**
     * Declared as ArrayList rather than List, so the parsed tabs can be changed in place.
     */
    @SerializedName("badgeInTabList")
    @Expose
    var badgeInTabList: ArrayList<UserMyAchievementTabBean>? = null

    @SerializedName("badge")
    @Expose
    var badge: UserBadgeBean? = null
}
