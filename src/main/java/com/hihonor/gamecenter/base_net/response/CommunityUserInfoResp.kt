/*
 * Carries a community user's profile response on top of CommunityBaseResp: string-typed counts,
 * follow state, a signature, a nested user bean and a badge. The follower, following and topic
 * counts are normalized when read, so callers get "0" instead of null, empty or non-numeric text.
 * The todaySize and totalFollowForums values are returned exactly as stored.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.bean.BadgeBeans
import com.hihonor.gamecenter.base_net.bean.CommunityUserInfoBean
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import java.io.Serializable

class CommunityUserInfoResp : CommunityBaseResp() {

    var todaySize: String? = null

    var totalFollowForums: String? = null
    var totalFollower: String? = null
        get() {
            // Only reads go through this check, and the backing field keeps the raw value. Null or
            // "" reads as "0", as does any text StringUtil.isNumeric rejects, such as "abc".
            // Anything else is returned unchanged, so "12" stays "12".
            return if (field.isNullOrEmpty() || !StringUtil.isNumeric(field)) {
                "0"
            } else {
                field
            }
        }

    var totalFollowing: String? = null
        get() {
            return if (field.isNullOrEmpty() || !StringUtil.isNumeric(field)) {
                "0"
            } else {
                field
            }
        }
    var topics: String? = null
        get() {
            return if (field.isNullOrEmpty() || !StringUtil.isNumeric(field)) {
                "0"
            } else {
                field
            }
        }
    var isFollow: String? = null
    var followStatus: String? = null
    var signature: String? = null
    var user: CommunityUserInfoBean? = null

    @Expose
    @SerializedName("badge")
    var badge: BadgeBean? = null

    class BadgeBean : Serializable {
        @Expose
        @SerializedName("id")
        var id: String? = null

        @Expose
        @SerializedName("uid")
        var uid: String? = null

        @Expose
        @SerializedName("icon")
        var icon: String? = null

        @Expose
        @SerializedName("badge")
        var badge: BadgeBeans? = null
    }
}
