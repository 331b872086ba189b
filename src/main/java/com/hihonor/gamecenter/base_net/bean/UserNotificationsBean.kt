/*
 * Holds one forum notification: the sender, its type, its text and the topic it concerns. Many
 * setters are private, so outside code can only read those fields. The getters for topicTitle,
 * notifySubject and notifyText pass the stored value through StringUtils.pureTextReturn on every
 * read.
 */
package com.hihonor.gamecenter.base_net.bean

import com.hihonor.gamecenter.com_utils.utils.StringUtils
import java.io.Serializable

class UserNotificationsBean : Serializable {
    var forumImageUrl: String? = null
    var topicTitle: String? = null
        get() = StringUtils.pureTextReturn(field)
    var topicCreateDate: String? = null
    var postid: String? = null
        private set
    var parentPostContent: String? = null
    var forumName: String? = null
    var publishIp: String? = null
    var privmsgsId: String? = null
        private set
    var sendDate // 发布时间
        : String? = null
        private set

    var notifyType: String? = null
        private set
    var fromUser: CommunityUserInfoBean? = null
        private set
    var notifyUrl: String? = null
        private set
    /**
     * A null subject is replaced with "" before it is passed to pureTextReturn.
     */
    var notifySubject
        : String? = null
        get() = StringUtils.pureTextReturn(if (field != null) field else "")
        private set
    var notifyText
        : String? = null
        get() = StringUtils.pureTextReturn(field)
        private set
    var topicId
        : String? = null
        private set

    var isSelected = false

    /**
     * These are the notifyType codes. They are strings, so "2" and "22" are separate values.
     */
    companion object {
        /**
         * 点赞
         */
        const val VOTE_POST = "2"

        /**
         * 回复
         */
        const val REPLY_POST = "1"

        /**
         * 赞了回复接口
         */
        const val VOTE_COMMENT = "22"

        /**
         * 回复我的帖子接口
         */
        const val REPLY_COMMENT = "23"

        /**
         * 艾特接口
         */
        const val MENTION = "24"
    }
}
