/*
 * Serializable list node for a forum circle, wrapping the PostDetailResp passed to the constructor
 * beside forum, follow, banner and tag fields. It is a leaf because childNode is always null.
 * Follow state is an Int, and isFollowing treats any value other than FOLLOW_STATUS_FOLLOW as
 * following.
 */
package com.hihonor.gamecenter.base_net.bean

import com.chad.library.adapter.base.entity.node.BaseNode
import com.hihonor.gamecenter.base_net.response.PostDetailResp
import com.hihonor.gamecenter.com_utils.utils.StringUtils
import java.io.Serializable

/**
 * List区  数据对象
 */
class CircleBean(topicDetail: PostDetailResp) : BaseNode(), Serializable {
    class TagBean : Serializable {
        var tagName: String? = null
        var tagOrder: String? = null
        var tagId: String? = null
    }

    var description: String? = null

    /**
     * 还是用构造方法获取实体
     */
    var topicDetail: PostDetailResp = topicDetail
    var forumName: String? = null
        get() {
            return StringUtils.pureTextReturn(field)
        }

    /**
     * 关注人数
     */
    var followers: Int? = 0

    /**
     * forumId	string	是	论坛id
     */
    var forumId: String? = null

    // 新增-板块相关
    val categoryId: Int = 0
    /**
     * The getter returns an empty string when the field is null, so callers can compare without
     * null checks.
     */
    var forumType: String? = null
        get() {
            return field ?: ""
        }

    /**
     * 板块封面图片url
     */
    var imageUrl: String? = null
    /**
     * 板块关注人数
     */
    var forumFansNum: Int? = 0

    /**
     * 需求：是否关注该板块
     * 取值意义：
     * 0 未关注
     * 1 已关注(默认)
     */
    var followStatus: Int = FOLLOW_STATUS_FOLLOWING

    /**
     * 关注/取消关注 按钮是否能点击，默认可以
     */
    var followBtnEnabled = true

    var totalPost: String? = null

    var tutorialImg3: String? = null
    var bannerList: List<Banner>? = null
    var addCircleTag: Boolean? = null
    var pinyin: String = ""
    var relatedItemIds: String? = null //逗号拼接
    /**
     * Always null, so this node reports no children.
     */
    override val childNode: MutableList<BaseNode>?
        get() = null

    /**
     * Any status other than 0 counts, so an unexpected value such as 2 reads as following.
     */
    val isFollowing: Boolean
        get() = followStatus != FOLLOW_STATUS_FOLLOW

    companion object {
        /**
         * A fixed serialVersionUID keeps Java serialization of this class on a stable version.
         */
        private const val serialVersionUID = 1L

        const val FOLLOW_STATUS_FOLLOW = 0
        const val FOLLOW_STATUS_FOLLOWING = 1
    }
}
