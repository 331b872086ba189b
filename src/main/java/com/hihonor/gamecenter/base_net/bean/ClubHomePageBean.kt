/*
 * Serializable multi-type item for the community home page list, with fields for the various home
 * sections; itemType returns itemViewType so the adapter can pick a layout per item.
 */
package com.hihonor.gamecenter.base_net.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

class ClubHomePageBean : MultiItemEntity, Serializable {
    var bannerData: List<BannerImageBean>? = null
    var homeBannerList: List<Banner>? = null
    var homeSpeedGate: Banner? = null
    var homeSpeedGateList: List<Banner>? = null
    var isShowRedDot = false
    var homeForumList: List<Category>? = null
    var hotForumList: MutableList<Forum>? = null
    var hotPost: PostBean? = null
    var hotPostSize = 0
    var homeHotPost: HotPostBean? = null
    var homeHotPostList: List<PostBean>? = null
    var homeCategory: Category? = null
    var homeForum: Forum? = null
    /**
     * Stays -1 until set, so itemType is -1 for any item whose view type was never assigned.
     */
    var itemViewType = -1
    var isSureFold = false //是否确认状态

    // 默认显示更多 分组最后一个详情展开状态
    var isExpanded = false
    var showMore = false
    override val itemType: Int
        get() = itemViewType

    var title = ""
    var titleType = -1
    var categoryIndex = -1
    var originalIndex = -1
}
