/*
 * Holds one community post as parsed from JSON, keeping counts and flags as the nullable strings
 * received. The Int getters and the _2 Boolean properties parse those strings on each read and
 * return 0 or false instead of throwing. setIsVote and setPostTotalVotes change vote state in
 * place, and later reads of isVote_2 and getPostTotalVotes reflect the change.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.bean.ImageBean
import com.hihonor.gamecenter.base_net.bean.VideoBean
import com.hihonor.gamecenter.base_net.data.VoteBean
import com.hihonor.gamecenter.com_utils.utils.StringUtils

class PostDetailResp : CommunityBaseResp() {
    @Expose
    @SerializedName("voteVO")
    var voteBean: VoteBean? = null
    var categoryId: String? = null
    var categoryName: String? = null
    var checkStatus: String? = null
    var classifyType: String? = null
    var createTime: String? = null
    var createUser: CommunityUserInfoResp? = null
    var editTime: String? = null
    var forumId: String? = null
    var forumName: String? = null
    var hasHideText: String? = null
    var imageList: List<ImageBean>? = null
    private var isAllTop: String? = null
    private var isCollected: String? = null
    var isDigest: String? = null
    var isHotTopic: String? = null
    private var isModerator: String? = null
    var isNewest: String? = null
    private var isSuperman: String? = null
    private var isTopicCreater: String? = null
    var isVote: String? = null
    var lastReplyTime: String? = null
    var lastReplyUserName: String? = null
    var mobileStyle: String? = null
    var plainText: String? = null
    var publishIp: String? = null
    var subForumId: String? = null
    var subForumName: String? = null
    var topicId: String? = null
    var topicStatus: String? = null
    /**
     * A null subject reads back as an empty string, so callers never get null here. A non-null
     * subject is returned through pureTextReturn, while the backing field keeps the raw text.
     */
    var topicSubject: String? = null
        get() {
            val subject = field
            return if (subject == null) {
                ""
            } else StringUtils.pureTextReturn(subject)
        }
        set(value) {
            field = value
        }
    var topicText: String? = null
    var topicType: String? = null
    var topicUrl: String? = null
    var totalVotes: String? = null
    private var totalReplies: String? = null
    private var totalViews: String? = null

    /**
     * 帖子投票总数
     */
    fun getPostTotalVotes(): Int {
        var votes = 0
        // A null totalVotes (the !! throws), a non-integer string such as "12a" and a value beyond
        // Int range are all caught, leaving 0; "37" yields 37.
        try {
            votes = totalVotes!!.toInt()
        } catch (e: Exception) {
        }
        return votes
    }

    /**
     * Because of the is prefix, the isVote property's own JVM setter is named setVote, so this
     * method supplies the setIsVote name.
     */
    fun setIsVote(isVote: String?) {
        this.isVote = isVote
    }

    fun setPostTotalVotes(votes: String?) {
        totalVotes = votes
    }

    @Expose
    @SerializedName("videos")
    var videos: ArrayList<VideoBean>? = null
    /**
     * Reads the private string count and returns 0 when it is null or not a whole Int;
     * getTotalReplies below follows the same rule.
     */
    fun getTotalViews(): Int {
        var totalViews = 0
        try {
            totalViews = this.totalViews!!.toInt()
        } catch (e: Exception) {
        }
        return totalViews
    }

    fun getTotalReplies(): Int {
        var totalReplies = 0
        try {
            totalReplies = this.totalReplies!!.toInt()
        } catch (e: Exception) {
        }
        return totalReplies
    }

    var tutorialImg3: String? = null
    val isDigest_2: Boolean
        get() {
            var digest = 0
            // Only strings that parse to exactly 1 give true, so "1" and "01" are true while "0",
            // "2", " 1", "yes" and null are false; the three properties below use the same rule.
            return try {
                digest = isDigest!!.toInt()
                if (digest == 1) true else false
            } catch (e: Exception) {
                false
            }
        }
    val isNewest_2: Boolean
        get() {
            var newest = 0
            return try {
                newest = isNewest!!.toInt()
                if (newest == 1) true else false
            } catch (e: Exception) {
                false
            }
        }
    val isHotTopic_2: Boolean
        get() {
            var hotTopic = 0
            return try {
                hotTopic = isHotTopic!!.toInt()
                if (hotTopic == 1) true else false
            } catch (e: Exception) {
                false
            }
        }
    val isVote_2: Boolean
        get() = try {
            val vote = isVote!!.toInt()
            vote == 1
        } catch (e: Exception) {
            false
        }
    @Expose
    @SerializedName("video")
    var videoBean: VideoBean? = null
}
