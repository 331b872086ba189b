/*
 * Data-class request carrying post, action and topic identifiers, built on CommunityBaseReq from
 * the same package.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a no-argument instance is valid; Gson omits null fields by
 * default.
 */
public data class VoteCommentReq(
    @Expose @SerializedName("postId") var postId: String? = null,
    @Expose @SerializedName("action") var action: String? = null,
    @Expose @SerializedName("topicId") var topicId: String? = null,
) : CommunityBaseReq() {}
