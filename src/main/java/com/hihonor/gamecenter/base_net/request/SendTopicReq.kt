/*
 * Holds the fields of a topic-posting request for Gson: every property is @Expose-marked with a
 * JSON key equal to its name, so a Gson set to skip unexposed fields still writes them all. Flags
 * and ids are strings.
 */
package com.hihonor.gamecenter.base_net.request

import android.os.Build
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Defaults apply per instance: isDraft is "0", isApp is "1", and mobileStyle reads Build.MODEL at
 * construction, so callers set only what differs.
 */
data class SendTopicReq(
    @Expose
    @SerializedName("topicType")
    var topicType: String? = null,

    @Expose
    @SerializedName("topicTitle")
    var topicTitle: String? = null,

    @Expose
    @SerializedName("topicText")
    var topicText: String? = null,

    @Expose
    @SerializedName("forumId")
    var forumId: String? = null,

    @Expose
    @SerializedName("imageList")
    var imageList: String? = null,

    @Expose
    @SerializedName("isDraft")
    var isDraft: String? = "0",

    @Expose
    @SerializedName("draftTopicId")
    var draftTopicId: String? = null,

    @Expose
    @SerializedName("originalTopicId")
    var originalTopicId: String? = null,

    @Expose
    @SerializedName("subForumId")
    var subForumId: String? = null,

    @Expose
    @SerializedName("mentionUsers")
    var mentionUsers: List<Int>? = null,

    @Expose
    @SerializedName("localVideos")
    var localVideos: List<LocalVideo>? = null,

    @Expose
    @SerializedName("mobileStyle")
    var mobileStyle: String? = Build.MODEL,

    @Expose
    @SerializedName("appContents")
    var appContents: String? = null,

    @Expose
    @SerializedName("isApp")
    var isApp: String? = "1",

    @Expose
    @SerializedName("topicId")
    var topicId: String? = null,

): CommunityBaseReq() {

    /**
     * String codes, typed like topicType itself, for the two post kinds the names denote.
     */
    companion object {
        const val TYPE_LONG_POST = "1"
        const val TYPE_DYNAMIC_POST = "10"
    }
}
