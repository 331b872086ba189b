/*
 * Holds one forum zone as a Serializable leaf node for a tree-style list adapter. Some text fields
 * are adjusted on read: forumType turns null into an empty string, and forumName passes through
 * StringUtils.pureTextReturn. isFollowing is derived from followStatus. TagBean carries tag
 * entries, and CircleUpdateData carries an add-or-remove change for a forum id.
 */
package com.hihonor.gamecenter.base_net.bean

import com.chad.library.adapter.base.entity.node.BaseNode
import com.hihonor.gamecenter.com_utils.utils.StringUtils
import java.io.Serializable

class Forum : BaseNode(), Serializable {

    companion object{
        private const val serialVersionUID = 1L


        const val FOLLOW_STATUS_FOLLOW = 0
        const val FOLLOW_STATUS_FOLLOWING = 1
    }

    /**
     * Returning null means a Forum never has children, so it stays a leaf in the node tree.
     */
    override val childNode: MutableList<BaseNode>?
        get() {
            return null
        }

    var followers: Int? = 0
    //获取关注数
    var forumFansNum: Int? = followers
    //关注状态
    var followStatus = FOLLOW_STATUS_FOLLOWING
    /**
     * Only status 0 reads as not following, so the default 1 counts as following.
     */
    val isFollowing: Boolean
    get() {
        return followStatus != FOLLOW_STATUS_FOLLOW
    }

    // 为每一条专区添加一个是否按钮可以点击
    var followBtnEnabled: Boolean = true

    var lastDayTotalPost: String? = null
    var totalPost: String? = null
    var todayPost: String? = null
    //热议专区标签名称
    var forumType: String? = null
        get() {
            return field ?: ""
        }

    //是否展示添加到桌面按钮
    var addCircleTag: Boolean? = null
    //专区活动运营位列表
    var bannerList: List<Banner>? = null
    //标签数组
    var tagList: List<TagBean>? = null

    var forumId: String? = null
    var categoryId = 0
        private set
    //专区名称
    var forumName: String? = null
        get() {
            return StringUtils.pureTextReturn(field)
        }
    var isDevice: String? = null
    var pinyin = ""
    var description: String? = null
    var imageUrl: String? = null
    // 搜索关键字
    var keyword:String? = null
    var relatedItemIds:String? = null

    class TagBean : Serializable {
        var tagId: String? = null
        var tagName: String? = null

        //标签顺序
        var tagOrder: String? = null
    }


    data class CircleUpdateData(
        //是否加圈(true:加圈，false:取消加圈)
        var isAdd: Boolean = false,
        var forumId: String? = null,
    )

}
