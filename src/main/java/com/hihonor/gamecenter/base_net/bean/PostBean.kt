/*
 * Models a community post and extends BaseCommunityAssBean. Many getters replace null or empty
 * values with defaults (empty strings, an empty list, a blank user, "PC"), so readers rarely need
 * null checks. Flags are kept as strings, and the *_2 methods turn them into Booleans. Nested
 * classes hold the badge attached to a post.
 */
package com.hihonor.gamecenter.base_net.bean

import android.text.TextUtils

import com.hihonor.gamecenter.base_net.base.BaseCommunityAssBean
import com.hihonor.gamecenter.com_utils.utils.StringUtils

import java.io.Serializable

open class PostBean : BaseCommunityAssBean() {

    companion object {
        const val VIDEO_TYPE_COMMON = 0
        const val VIDEO_TYPE_YOUTUBE = 1
        const val VIDEO_TYPE_EMPTY = -2
    }

    var assId: String? = ""

    var assName: String? = ""

    var tagId: String? = ""

    var badge: PostBadgeBean? = null

    var checkStatus: String? = null

    var createDate: String? = null
        get() {
            // A null or empty date is replaced on read by a fixed fallback string; the field
            // itself keeps the empty value.
            return if (TextUtils.isEmpty(field)) "1590388173000" else field
        }

    open var createUser: CommunityUserInfoBean? = null
        get() {
            // When the field is null, each read returns a new CommunityUserInfoBean that is not
            // stored, so changes made to it are lost.
            return field ?: CommunityUserInfoBean()
        }

    var forumId: String? = null

    var forumImage: String? = null

    var ifLocked: Boolean? = null

    var forumName: String? = null
        get() {
            return StringUtils.pureTextReturn(field)
        }

    var imageListSize: Int? = null

    var imgPath1: String? = null

    var hasEllipsis: Boolean? = null

    //推荐贴1，非推荐-1
    var isAllTop: String? = null

    //精华贴1，非精华-1
    var isDigest: String? = null

    var isHotTopic: String? = null

    var isNewest: String? = null

    var isTop: String? = null

    var imageList: List<ImageBean>? = null
        get() {
            // Like createUser, a null field yields a new, unstored empty ArrayList on each read.
            return field ?: ArrayList()
        }

    open var subject: String? = null
        get() {
            // Null becomes an empty string; any other value goes through
            // StringUtils.pureTextReturn. topicSummary below follows the same rule.
            return if (field == null) "" else StringUtils.pureTextReturn(field)
        }

    var topicType: String? = null
        get() {
            return field ?: ""
        }

    var lastReplyTime: String? = null

    var levelDisplayName: String? = null

    var model: String? = null
        get() {
            // Only null falls back to "PC"; an empty string is returned as is.
            return field ?: "PC"
        }

    var myPosts: List<PostCommentBean>? = null

    /**
     * Stays -1 until set; the companion constants define 0, 1 and -2.
     */
    var videoType: Int = -1

    var topicId: String? = null

    open var topicSummary: String? = null
        get() {
            return if (field == null) "" else StringUtils.pureTextReturn(field)
        }

    open var totalReplies: String? = null
    open var totalViews: String? = null
    open var totalVotes: String? = null

    var tutorialImg1: String? = null

    var tutorialImg3: String? = null

    var thumbnailPath: String? = null

    var videoPathList: List<String>? = null

    // Falls back to the first entry of videoPathList when no single path is set
    var videoPath: String? = null
        get() {
            return if (field.isNullOrEmpty()) videoPathList?.getOrNull(0) else field
        }

    var videos: List<VideoBean>? = null

    var isVote: String? = null

    var isShowAll: Boolean = true

    var itemIndex = 0

    var publishIp: String? = null

    /**
     * Kotlin names this property's own setter setVote, so this adds a setter under the setIsVote
     * name.
     */
    fun setIsVote(isVote: String?) {
        this.isVote = isVote
    }

    fun getPostImageSize(): Int {
        // Prefers the count sent by the server. For example, imageListSize = null with a 3-item
        // list gives 3, and with no list it gives 0 through the empty-list getter.
        return imageListSize ?: imageList?.size ?: 0
    }

    fun isAllTop_2(): Boolean {
        // Null or empty is false, and only the exact string "1" is true, so "-1" or "true" both
        // give false. The other *_2 methods use the same rule.
        return if (TextUtils.isEmpty(isAllTop)) false else isAllTop == "1"
    }

    fun isTop_2(): Boolean {
        return if (TextUtils.isEmpty(isTop)) false else isTop == "1"
    }

    fun isDigest_2(): Boolean {
        return if (TextUtils.isEmpty(isDigest)) false else isDigest == "1"
    }

    fun isNewest_2(): Boolean {
        return if (TextUtils.isEmpty(isNewest)) false else isNewest == "1"
    }

    fun isHotTopic_2(): Boolean {
        return if (TextUtils.isEmpty(isHotTopic)) false else isHotTopic == "1"
    }

    fun isVote_2(): Boolean {
        return if (TextUtils.isEmpty(isVote)) false else isVote == "1"
    }

    /**
     * The icon and id of one badge, wrapped by PostBadgeBean together with a uid.
     */
    class PostBadgeDetailBean : Serializable {
        var icon: String? = null

        var id: String? = null
    }

    class PostBadgeBean : Serializable {
        var badge: PostBadgeDetailBean? = null

        var uid: String? = null
    }
}
