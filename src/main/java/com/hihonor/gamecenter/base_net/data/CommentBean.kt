/*
 * Holds one comment record that Gson reads from or writes to JSON, with every field mutable and
 * given a default. Each JSON key is named explicitly, so renaming a Kotlin property leaves the
 * wire format unchanged, but editing a key string changes it.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CommentBean(
    @Expose @SerializedName(value = "commentId") var commentId: Int = 0,
    @Expose @SerializedName(value = "nickname") var nickname: String = "",
    @Expose @SerializedName(value = "parentNickname") var parentNickname: String = "",
    @Expose @SerializedName(value = "content") var content: String = "",
    @Expose @SerializedName(value = "avatar") var avatar: String = "",
    @Expose @SerializedName(value = "hman") var phoneType: String = "",
    @Expose @SerializedName(value = "appVerName") var version: String = "",
    @Expose @SerializedName(value = "tm") var time: Long = 0,
    @Expose @SerializedName(value = "goodNum") var niceCount: Int = 0,
    @Expose @SerializedName(value = "badNum") var poorCount: Int = 0,
    @Expose @SerializedName(value = "stars") var star: Int = 0,
    @Expose @SerializedName(value = "like") var like: Int = 0,
    @Expose @SerializedName(value = "status") var status: Int = 0,
    @Expose @SerializedName(value = "replyNum") var replyNum: Int = 0,
    @Expose @SerializedName(value = "replyNickname") var replyNickname: String = "",
    @Expose @SerializedName(value = "replyContent") var replyContent: String = "",
    @Expose @SerializedName(value = "isSelf") var isSelf: Boolean = false,
    @Expose @SerializedName(value = "htype") var phoneDetailType: String = "",
    @Expose @SerializedName(value = "lac") var lac: String = "",
    @Expose @SerializedName(value = "commentSource") var commentSource: Int = 0,
    @Expose @SerializedName(value = "parentCommentSource") var parentCommentSource: Int = 0,
    @Expose @SerializedName(value = "developerReplyTime") var developerReplyTime: Long = 0,
    @Expose @SerializedName(value = "developerReply") var developerReply: String = "",
    @Expose @SerializedName(value = "developerReplyId") var developerReplyId: Long = 0,
    @Expose @SerializedName(value = "sameHtype") var sameHtype: Int = 0,
    var isExpand: Boolean = false
) : Serializable
