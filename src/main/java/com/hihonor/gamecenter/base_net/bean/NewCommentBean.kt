/*
 * Holds one of a user's comments together with the topic and forum it sits under, as a
 * Serializable value. Every property has a private setter, so code outside the class can only read
 * these values.
 */
package com.hihonor.gamecenter.base_net.bean

import com.hihonor.gamecenter.com_utils.utils.StringUtils

import java.io.Serializable

class NewCommentBean : Serializable {
    var content: String? = null
        get() {
            // The stored text is passed through StringUtils.pureTextReturn on every read, so
            // callers never get the raw field. The same applies to topicSubject below.
            return StringUtils.pureTextReturn(field)
        }
        private set

    var createDate: String? = null
        private set

    var createUser: CommunityUserInfoBean? = null
        private set

    var forumId: String? = null
        private set

    var forumName: String? = null
        private set

    var myPosts: List<PostCommentBean>? = null
        private set

    var postId: String? = null
        private set

    var topicCreateDate: String? = null
        private set

    var topicId: String? = null
        private set

    var topicReplies: String? = null
        private set

    var topicSubject: String? = null
        get() {
            return StringUtils.pureTextReturn(field)
        }
        private set

    var topicViews: String? = null
        private set
}
