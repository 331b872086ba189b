/*
 * Forum follow request that extends CommunityBaseReq; optType is a String here, whereas
 * FollowCircleReq sends an Int.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FollowForumReq(
    @Expose
    @SerializedName(value = "forumId")
    var forumId: String? = null,
    @Expose
    @SerializedName(value = "optType")
    var optType: String? = null,
) : CommunityBaseReq()
