/*
 * Holds one comment or reply in a post's comment thread as an expandable tree node for the adapter
 * library's node lists. Nested replies in posts become its children. Most server flags arrive as
 * strings and are read through Boolean helpers. Those helpers count only the exact value "1" as
 * true, and treat empty or null as false. Nodes start collapsed, and the vote, delete and display
 * switches are plain mutable fields.
 */
package com.hihonor.gamecenter.base_net.bean

import android.text.TextUtils
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import java.io.Serializable

class PostCommentBean : BaseExpandNode(), Serializable {
    var badge: BadgeBean? = null
    var content: String = ""// 评论内容
    var createDate: String? = null// 评论时间
    var mobileStyle: String? = null

    var postId: String = "" // 评论Id
    var status: String? = null// 状态：0已删除，1正常
    var storey // 几楼
            : String? = null

    var imgUrl: String? = null// 头像
        get() = field ?: ""
    var totalVotes // 总赞数
            : String? = null
    var postIndex: String? = null
    var totalReplies = "0"

    private var isVote // 赞标识
            : String? = null

    fun getIsVote(): String? = isVote

    fun setIsVote(isVote: String?) {
        this.isVote = isVote
    }

    /**
     * For example "1" gives true, while null, "", "0" or "true" all give false; the other flag
     * helpers below follow the same rule.
     */
    fun isVote(): Boolean = if (TextUtils.isEmpty(isVote)) false else isVote == "1"

    /**
     * 是否可以受赠
     */
    private var isPossibleAdop: String? = null

    fun getIsPossibleAdop(): String? = isPossibleAdop

    fun setIsPossibleAdop(isPossibleAdop: String?) {
        this.isPossibleAdop = isPossibleAdop
    }

    fun isPossibleAdop(): Boolean = if (TextUtils.isEmpty(isPossibleAdop)) false else isPossibleAdop == "1"

    /**
     * 是否已受赠
     */
    private var isReplyAccept: String? = null

    fun getIsReplyAccept(): String? = isReplyAccept

    fun setIsReplyAccept(isReplyAccept: String?) {
        this.isReplyAccept = isReplyAccept
    }

    fun isReplyAccept(): Boolean = if (TextUtils.isEmpty(isReplyAccept)) false else isReplyAccept == "1"

    /**
     * 是否已置顶 如果该回复已置顶,返回1，否则返回0
     */
    private var isTop: String? = null

    fun getIsTop(): String? = isTop

    fun setIsTop(isTop: String?) {
        this.isTop = isTop
    }

    fun isTop(): Boolean = if (TextUtils.isEmpty(isTop)) false else isTop == "1"

    var isMainComment = false // 标识是否是主楼

    /**
     * 该评论下的回复，其内容与外面评论相同
     */
    var posts: List<PostCommentBean>? = null
    var reply2User: CommunityUserInfoBean? = null

    var publishIp: String? = null
    var isTempData = false


    /**是否显示删除评论按钮*/
    var isDelPurviewAlllowed: String? = null

    fun getIsDelPurviewAlllowed(): String? = isDelPurviewAlllowed

    fun setIsDelPurviewAlllowed(isDelPurviewAlllowed: String?) {
        this.isDelPurviewAlllowed = isDelPurviewAlllowed
    }

    /**
     * Compares against COMMENT_DELETE_ALLOWED_HAVE rather than a literal, so only "1" yields true.
     */
    fun isDelPurviewAlllowed(): Boolean =
        if (TextUtils.isEmpty(isDelPurviewAlllowed)) false else isDelPurviewAlllowed == COMMENT_DELETE_ALLOWED_HAVE

    var richTextItems: List<RichTextItem>?=null

    var imageList: List<ImageBean>? = null

    var last = false
    var first = false

    var isAppIsExpanded: Boolean = false // 表示回复列表是否可以折叠

    var createUser: CommunityUserInfoBean? = null
    /**楼主*/
    var isHost = false


    /**控制点赞*/
    var voteBtnEnabled=true

    /**控制删除*/
    var deleteBtnEnabled=true

    init {
        // Collapses the node on creation, so its replies stay hidden until the node is expanded.
        isExpanded = false
    }

    /**是否可用删除*/
    var isShowDelete=true

    /**
     * Builds a fresh ArrayList copy of posts on every read, so changes to the returned list do not
     * touch posts; null posts means the node has no children.
     */
    override val childNode: MutableList<BaseNode>?
        get() = if (posts == null) null else ArrayList<BaseNode>(posts!!)


    /**
     * Null or any status other than "0" counts as not deleted.
     */
    val isDeleteStatus: Boolean
        get() = COMMENT_STATUS_DELETE == status

    companion object {
        /**
         * 评论已删除
         */
        const val COMMENT_STATUS_DELETE = "0"

        /**
         * 评论正常
         */
        const val COMMENT_STATUS_NORMAL = "1"

        /**
         * 评论删除权限允许
         *
         */
        const val COMMENT_DELETE_ALLOWED_HAVE = "1"

        /**
         * 评论删除权限不允许
         *
         */
        const val COMMENT_DELETE_ALLOWED_NOT = "0"
    }
}
