/*
 * Maps search-response keys onto PostBean properties, for example topicTitle to subject,
 * highlightText to topicSummary and userInfo to createUser, so search hits reuse the post
 * handling.
 */
package com.hihonor.gamecenter.base_net.bean

import com.google.gson.annotations.SerializedName

class SearchPostResponseBean:PostBean(){

    @SerializedName("topicTitle")
    override var subject: String? = null
    @SerializedName("votes")
    override var totalVotes: String?=null
    @SerializedName("topicReplies")
    override var totalReplies: String?=null
    @SerializedName("topicViews")
    override var totalViews: String?=null
    @SerializedName("highlightText")
    override var topicSummary: String?=null
    @SerializedName("userInfo")
    override var createUser: CommunityUserInfoBean? = null
}
