/*
 * Describes a community response that lists a user's posts, with both the total and the unread
 * count sent as strings, not numbers.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.bean.PostBean

/**
 * Unlike UserCommentListResp, unreadNum here is a nullable string that defaults to null.
 */
data class UserPostListResp(
    @Expose
    @SerializedName("topics")
    var topics: List<PostBean>? = null,
    @Expose
    @SerializedName("totalTopics")
    var totalTopics: String? = null,
    @Expose
    @SerializedName("unreadNum")
    var unreadNum: String? = null,
) : CommunityBaseResp()
