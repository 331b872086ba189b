/*
 * Defines integer item-type codes for list items and turns an incoming (itemType, itemStyle) pair
 * into one of them. getItemType and getItemTypeByWelfare switch first on itemType and then on
 * itemStyle. Any pair they do not know gives the literal -1, which equals NONE. Callers can then
 * test the resulting code with belongCommScrollChildViewType or isVideoChild, or look for it in
 * installManagerItemTypeList and commImageItemTypeList. Every member is a constant, a read-only
 * list or a function that only compares values, so no state is shared and calls can come in any
 * order.
 */
package com.hihonor.gamecenter.bu_base.core

/**
 * 版本公用的item type类型
 */
object AssemblyItemTypes {

    /**
     * Same value as the -1 that both mapping functions return for an unknown pair, but they write
     * the literal -1 rather than this constant, so changing NONE would not change their fallback.
     */
    const val NONE = -1

    /**
     * 评论墙横向滚动类型
     */
    const val COMMENT_WALL_HORIZONTAL_SCROLL = 36 //评论墙横向滚动

    /**
     * 精品推荐横向滚动类型
     */

    const val RECOMMEND_SINGLE_LINE = 37 // 精品推荐单行推荐
    /**
     * getItemType returns this for itemType 25 with style 86. RECOMMEND_SINGLE_LINE above comes
     * from the same itemType with style 87.
     */
    const val RANKING_HORIZONTAL_SCROLL = 35 // 排行横向滚动

    /**
     * 单横向滚动多个图文类型
     */
    const val COMM_IMAGE_ITEM_TYPE = 23
    const val SINGLE_BIG_IMAGE = 24 // 大图
    const val IMAGE_VERTICAL_SCROLL = 21 // 图片垂直滚动
    const val PICTURE_INFO_HORIZONTAL_SCROLL = 22 // 图文混搭横向滚动
    const val SINGLE_HORIZONTAL_IMAGE = 25//小图横向滚动
    const val BANNER_VIEW_PAGER = 11
    const val TOPIC_PAGER = 2
    const val NAVIGATION_BAR_GROUP = 50 //金刚区
    /**
     * Shares the value 23 with COMM_IMAGE_ITEM_TYPE, so any check on one also matches the other.
     * For example, belongCommScrollChildViewType lists only this name but also returns true for
     * COMM_IMAGE_ITEM_TYPE.
     */
    const val IMAGE_HORIZONTAL_SCROLL = 23 // 图片横向滚动
    const val VIDEO_HORIZONTAL_SCROLL = 33 // 视频横向滚动
    const val VIDEO_VERTICAL_SCROLL = 31 // 视频垂直滚动
    const val IMG_VIDEO_HORIZONTAL_SCROLL = 95 // 图文视频混排横向滚动
    const val WELFARE_HORIZONTAL_SCROLL = 26 // 福利横向滚动
    const val SEARCH_RESULT_WELFARE_SHOW = 100//搜索结果福利专区
    const val SEARCH_RESULT_FOCUS_GALLERY = 109//搜索结果焦点图
    const val SEARCH_RESULT_DOWNLOAD_RECOMMEND = 102//搜索结果下载推荐
    /**
     * getItemType returns this for itemType 25 with any of styles 11, 54 or 117, so the style
     * cannot be recovered from the result.
     */
    const val SIMPLE_HORIZONTAL_SCROLL = 10 //竖横组合的横向滚动
    const val SINCERELY_RECOMMEND_HORIZONTAL_SCROLL = 119//用心推荐样式
    const val TOPIC_RECOMMEND_HORIZONTAL_SCROLL =
        123//专题推荐样式
    const val ZONE_BANNER = 124//专区banner
    const val ZONE_ENTRANCE = 125//专区入口
    /**
     * Reached from itemType 50 with either style 10 or style 116.
     */
    const val SINGLE_LINE = 5 // 单行类型
    const val SINGLE_LINE_CLASSIFICATION = 46 // 单行分类
    const val CLASSIFICATION_EXPAND = 47 // 分类展开
    const val RELATED_SEARCH = 98//搜索相关推荐
    const val WORD_SUGGESTION = 99//搜索联想词
    const val TYPE_ITEM_REMOVED = 103
    const val SEARCH_HOT_TYPE_ITEM = 104//热门搜索
    const val SEARCH_HISTORY_TYPE_ITEM = 105//历史搜索
    const val SEARCH_VERTICAL_RECOMMEND_TYPE_ITEM = 106
    /**
     * Produced by getItemType for itemType 75 with style 103. The other search types in that
     * family come from styles 98, 99, 104 and 105.
     */
    const val LIKE_SEARCH = 127//猜你想搜
    const val COM_SUB_TITLE = 39//通用标题
    /**
     * Produced by getItemType for itemType 25 with style 107.
     */
    const val ASS_APP_NUM_SUPPLEMENT = 107  // 搜索结果补充占位数量

    /**
     * 游戏墙相关
     */
    const val ASS_GAME_WALL_ITEM = 121
    const val ASS_GAME_WALL_HEAD_ITEM = 122

    /**
     * 保留预约相关属性
     */
    const val RESERVE_NODE = 51
    const val RESERVE_HORIZONTAL_SCROLL = 34 // 预约横向滚动
    const val RESERVE_VERTICAL_SCROLL = 48 // 预约垂直滚动
    const val RESERVE_VERTICAL_ITEM_SCROLL = 49 // 预约垂直滚动item
    const val NEW_GAME_ZONE_MY_RESERVE = 53//我的预约
    const val NEW_GAME_ZONE_HORIZONTAL_PICTURE_VIDEO = 52
    const val NEW_GAME_ZONE_VERTICAL_PICTURE_VIDEO = 55
    /**
     * Produced by getItemType for itemType 25 with style 93.
     */
    const val NEW_GAME_ZONE_HORIZONTAL_SCROLL = 54 // 保留预约横向滚动类型
    const val SPECIAL_AREA_PICTURE = 56//专区推广位

    const val THREE_PICTURE_HORIZONTAL_SCROLL = 57  // 3张图片横向滚动
    const val WELFARE_CENTER_ENJON_CARD = 58//享任意主题属性
    /**
     * Also the raw itemType that getItemType maps to this type, whatever the style.
     */
    const val IMMERSIVE_BANNER = 1001 //沉浸式banner
    /**
     * Comes from itemType 76 with style 119. It is in the belongCommScrollChildViewType set but
     * not in commImageItemTypeList.
     */
    const val PLAYED_QUICK_GAME_SIMPLE_HORIZONTAL_SCROLL = 140//玩过游戏的属性

    /**
     * 福利中心相关
     */
    const val WELFARE_CENTER_MYGAMES = 77
    /**
     * Only getItemTypeByWelfare returns this, for itemType 58 with style 78. getItemType gives -1
     * for that pair.
     */
    const val WELFARE_CENTER_MYVIP = 78
    const val WELFARE_CENTER_HOT = 79
    /**
     * Under itemType 70 the style is compared with this constant itself, so style 81 comes back
     * unchanged as 81. In the same way, MALL_BENEFITS_HORIZONTAL_SCROLL maps style 96 to 96.
     */
    const val MALL_BANNER_VIEW_PAGER = 81
    const val MALL_BENEFITS_HORIZONTAL_SCROLL = 96//赏心惠品
    const val WELFARE_CENTER_LITTTER_BANNER = 80
    const val WELFARE_CENTER_HOT_GAME_ACTIVITY = 110//热门活动弹发
    const val WELFARE_CENTER_HOT_GAME_ACTIVITY_LIST_ITEM = 111//热门活动item
    const val WELFARE_CENTER_HOT_GAME_ACTIVITY_LIST_ITEM_DEFAULT = 112//热门活动item默认页面
    /**
     * Both mapping functions return this for itemType 58 with style 108.
     */
    const val TYPE_ICE_BREAKER_CARD = 108 //破冰卡
    const val QUICK_GAME_PICTURE_HORIZONTAL_SCROLL_ITEM = 126 //快游戏横向滚动轮播图

    /**
     * 我的vip相关
     */
    const val WELFARE_CENTER_MY_VIP_NEW = 101//我的vip

    /**
     * 新游推荐相关
     */
    const val NEW_RECOMMEND_SINGLE_LINE_FIRST = 128//新游推荐首行
    const val TOP_RANK_CARD_ITEM = 129//最新上榜
    const val TOP_RANK_FILTER_ITEM = 130//筛选item
    /**
     * Produced by getItemType for itemType 23 with style 115, and listed in commImageItemTypeList.
     */
    const val NEW_RECOMMEND_SINGLE_LINE = 131//新游推荐单行
    const val NEW_RECOMMEND_GRID_SINGLE_LINE_FIRST = 132//新游推荐首次打开空状态

    /**
     * 二方应用item type
     */
    const val TYPE_ITEM_THIRD_APP = 40

    /**
     * Vip相关
     */
    const val TYPE_ITEM_VIP_HEARD = 4001

    /**
     * 应用详情及评论回复相关
     */
    const val ASS_APP_DETAIL_BIG_EVENT = 10001      // 事件资讯
    /**
     * The app-detail and reply codes run without gaps from 10001 to 10016, and neither mapping
     * function returns any of them.
     */
    const val ASS_APP_DETAIL_PREVIEW = 10002        // 应用截图
    const val ASS_APP_DETAIL_TAG_LIST = 10003       // 应用标签
    const val ASS_APP_DETAIL_COMMENT_OVERVIEW = 10004 // 评论总览
    const val ASS_APP_DETAIL_COMMENT_ITEM = 10005   // 评论item
    const val ASS_APP_DETAIL_WELFARE_MODEL = 10006  // 福利模块
    const val ASS_APP_DETAIL_COMMUNITY_MODEL = 10007// 社区模块
    const val ASS_APP_DETAIL_ABOUT_GAME = 10008     // 更多游戏
    const val ASS_APP_DETAIL_APP_RECOMMEND = 10009  // 应用推荐
    const val ASS_APP_DETAIL_PERMISSION_PRIVATE = 10010    // 隐私权限
    const val ASS_APP_DETAIL_COMMENT_FILTER = 10011        // 评论筛选
    const val ASS_APP_DETAIL_COMMENT_EMPTY = 10012          // 评论未登录空态
    const val ASS_REPLY_APP_INFO = 10013       // app基础信息
    const val ASS_REPLY_MAIN_COMMENT = 10014   //主评信息
    const val ASS_REPLY_FILTER_PROVIDER = 10015 //筛选item
    const val ASS_REPLY_PLAYER_COMMENT = 10016 //玩家点评


    /**
     * 代金券相关
     */
    const val TYPE_VOUCHER_DETAIL_COUPON = 9000 //代金券详情信息
    const val TYPE_VOUCHER_DETAIL_EMPTY = 9001 //代金券详情信息为空
    const val TYPE_VOUCHER_DETAIL_LIST = 9002 //各种地方买的代金券列表
    const val TYPE_VOUCHER_DETAIL_LIST_MINE = 9003 //我购买的代金券列表
    const val TYPE_VOUCHER_DETAIL_PRODUCT_INTRODUCE = 9004 //代金券介绍


    /**
     * 安装管理相关type
     */
    const val INSTALL_MANAGER_UN_COMPLETE_TYPE = 3011
    /**
     * The install-manager codes run from 3011 to 3019 without gaps.
     */
    const val INSTALL_MANAGER_COMPLETE_TYPE = 3012
    const val INSTALL_MANAGER_UN_COMPLETE_HEADER_TYPE = 3013
    const val INSTALL_MANAGER_COMPLETE_HEADER_TYPE = 3014
    const val INSTALL_MANAGER_LOOK_ALL_TYPE = 3015
    const val INSTALL_MANAGER_CLOSE_ALL_TYPE = 3016
    const val INSTALL_MANAGER_EMPTY_TYPE = 3017
    const val INSTALL_MANAGER_RECOMMEND_SINGLE_LINE_TYPE = 3018
    const val TYPE_APP_MANAGER_COMMON_EMPTY_SPACING = 3019

    /**
     * vip会员中心相关type
     */
    const val TYPE_WELFARE_CENTER_VIP_ACTIVITY_SINGLE = 8004
    const val TYPE_WELFARE_CENTER_VIP_COUPON_SINGLE = 8003
    const val TYPE_WELFARE_CENTER_VIP_ACTIVITY = 8002
    const val TYPE_WELFARE_CENTER_VIP_GIFT = 8001
    const val TYPE_WELFARE_CENTER_VIP_COUPON = 8000

    /**
     * Read-only list of all nine install-manager codes, 3011 to 3019, so one contains() call tells
     * whether a code is in that group.
     */
    val installManagerItemTypeList = listOf(
        INSTALL_MANAGER_UN_COMPLETE_TYPE,//安装管理中未完成的类型
        INSTALL_MANAGER_COMPLETE_TYPE,//安装管理中已经完成的类型
        INSTALL_MANAGER_UN_COMPLETE_HEADER_TYPE,//安装管理中未完成的头部类型
        INSTALL_MANAGER_COMPLETE_HEADER_TYPE,//安装管理中已经完成的头部类型
        INSTALL_MANAGER_LOOK_ALL_TYPE,//安装管理中"查看全部"类型
        INSTALL_MANAGER_CLOSE_ALL_TYPE,//安装管理中"清除全部"类型
        INSTALL_MANAGER_EMPTY_TYPE,//安装管理中空状态的类型
        INSTALL_MANAGER_RECOMMEND_SINGLE_LINE_TYPE,//安装管理单行推荐的类型
        TYPE_APP_MANAGER_COMMON_EMPTY_SPACING,//安装管理空view类型
    )

    /**
     * Holds exactly the 21 results that getItemType can give for itemType 23. For example,
     * getItemType(23, 113) gives ZONE_BANNER (124), which is in the list. Because
     * COMM_IMAGE_ITEM_TYPE equals IMAGE_HORIZONTAL_SCROLL, contains(23) is true for both names.
     */
    val commImageItemTypeList: List<Int> = listOf(
        SINGLE_BIG_IMAGE,
        COMM_IMAGE_ITEM_TYPE,
        IMAGE_VERTICAL_SCROLL,
        PICTURE_INFO_HORIZONTAL_SCROLL,
        SINGLE_HORIZONTAL_IMAGE,
        BANNER_VIEW_PAGER,
        NAVIGATION_BAR_GROUP,
        TOPIC_PAGER,
        WELFARE_CENTER_LITTTER_BANNER,
        COMMENT_WALL_HORIZONTAL_SCROLL,
        NEW_GAME_ZONE_HORIZONTAL_PICTURE_VIDEO,
        NEW_GAME_ZONE_VERTICAL_PICTURE_VIDEO,
        IMG_VIDEO_HORIZONTAL_SCROLL,
        THREE_PICTURE_HORIZONTAL_SCROLL,
        TOPIC_RECOMMEND_HORIZONTAL_SCROLL,
        SINCERELY_RECOMMEND_HORIZONTAL_SCROLL,
        ASS_GAME_WALL_ITEM,
        ZONE_BANNER,
        ZONE_ENTRANCE,
        QUICK_GAME_PICTURE_HORIZONTAL_SCROLL_ITEM,
        NEW_RECOMMEND_SINGLE_LINE
    )

    /**
     * 属于滚动类型的子类型
     */
    fun belongCommScrollChildViewType(viewType: Int): Boolean {
        // Returns true for 15 codes and false for every other code, including -1. This set only
        // partly overlaps commImageItemTypeList. BANNER_VIEW_PAGER (11) and ZONE_BANNER (124) are
        // in the list but return false here, while SINGLE_LINE (5) and VIDEO_HORIZONTAL_SCROLL
        // (33) return true here but are not in the list.
        return when (viewType) {
            IMAGE_VERTICAL_SCROLL, // 图片垂直滚动
            PICTURE_INFO_HORIZONTAL_SCROLL, // 图文混搭横向滚动
            SIMPLE_HORIZONTAL_SCROLL, // 竖横组合的横向滚动
            SINGLE_BIG_IMAGE, // 单行大图
            IMAGE_HORIZONTAL_SCROLL, // 单行图片横向滚动
            VIDEO_HORIZONTAL_SCROLL, // 单行视频横向滚动
            WELFARE_HORIZONTAL_SCROLL, // 福利横向滚动
            NEW_GAME_ZONE_HORIZONTAL_PICTURE_VIDEO, // 新游区图片视频横向滚动
            VIDEO_VERTICAL_SCROLL, // 视频垂直滚动
            SINCERELY_RECOMMEND_HORIZONTAL_SCROLL,// 用心推荐横向滚动
            TOPIC_RECOMMEND_HORIZONTAL_SCROLL,//专题推荐横向滚动
            COMMENT_WALL_HORIZONTAL_SCROLL,   //评论墙横向滚动
            SINGLE_LINE, // 单行
            QUICK_GAME_PICTURE_HORIZONTAL_SCROLL_ITEM, // 快游戏横向滚动卡片
            PLAYED_QUICK_GAME_SIMPLE_HORIZONTAL_SCROLL,//快游戏的游戏卡片
            -> {
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * Returns true for exactly four codes: 31, 33, 52 and 95. IMG_VIDEO_HORIZONTAL_SCROLL (95)
     * passes here but not belongCommScrollChildViewType, and NEW_GAME_ZONE_VERTICAL_PICTURE_VIDEO
     * (55) returns false.
     */
    fun isVideoChild(itemViewType: Int): Boolean {
        return itemViewType == VIDEO_VERTICAL_SCROLL
                || itemViewType == VIDEO_HORIZONTAL_SCROLL
                || itemViewType == NEW_GAME_ZONE_HORIZONTAL_PICTURE_VIDEO
                || itemViewType == IMG_VIDEO_HORIZONTAL_SCROLL
    }

    /**
     * Two-level lookup: the outer when picks a family by itemType and the inner when picks the
     * code by itemStyle. A null itemType, an unknown itemType, a null style or a style not listed
     * for that family all give -1. For example, (23, 71) gives SINGLE_BIG_IMAGE (24) and (28, 67)
     * gives VIDEO_HORIZONTAL_SCROLL (33). (28, 71) gives -1, because style 71 is listed only under
     * itemType 23.
     */
    fun getItemType(itemType: Int?, itemStyle: Int?): Int {
        return when (itemType) {
            23 -> {
                when (itemStyle) {
                    71 -> SINGLE_BIG_IMAGE //大图
                    68 -> COMM_IMAGE_ITEM_TYPE //单横向
                    38 -> IMAGE_VERTICAL_SCROLL
                    69 -> PICTURE_INFO_HORIZONTAL_SCROLL
                    64 -> SINGLE_HORIZONTAL_IMAGE //小图
                    1 -> BANNER_VIEW_PAGER
                    2 -> NAVIGATION_BAR_GROUP //金刚区
                    // Three styles share one result, so TOPIC_PAGER (2) does not map back to a
                    // single style.
                    26, 27, 39 -> TOPIC_PAGER
                    80 -> WELFARE_CENTER_LITTTER_BANNER //我的游戏中小banner
                    88 -> COMMENT_WALL_HORIZONTAL_SCROLL//评论墙
                    91 -> NEW_GAME_ZONE_HORIZONTAL_PICTURE_VIDEO//视频
                    92 -> NEW_GAME_ZONE_VERTICAL_PICTURE_VIDEO//新游区纵向视频
                    95 -> IMG_VIDEO_HORIZONTAL_SCROLL//图文视频混排
                    102 -> THREE_PICTURE_HORIZONTAL_SCROLL // cpsc新样式图片滚动
                    110 -> TOPIC_RECOMMEND_HORIZONTAL_SCROLL//专题推荐
                    111 -> SINCERELY_RECOMMEND_HORIZONTAL_SCROLL//用心推荐
                    112 -> ASS_GAME_WALL_ITEM//游戏墙
                    113 -> ZONE_BANNER//专区banner
                    114 -> ZONE_ENTRANCE//专区入口
                    118 -> QUICK_GAME_PICTURE_HORIZONTAL_SCROLL_ITEM//快游戏的游戏卡片
                    115 -> NEW_RECOMMEND_SINGLE_LINE //新游推荐单行
                    else -> {
                        -1
                    }
                }
            }
            28 -> {
                when (itemStyle) {
                    67 -> VIDEO_HORIZONTAL_SCROLL
                    60 -> VIDEO_VERTICAL_SCROLL
                    else -> -1
                }
            }

            60 -> {
                // Returns from the function at once, with the same result as the branches that
                // hand their value to the outer return.
                return when (itemStyle) {
                    89 -> RESERVE_NODE
                    else -> {
                        -1
                    }
                }
            }
            50 -> {
                when (itemStyle) {
                    10 -> SINGLE_LINE
                    116 -> SINGLE_LINE//字符串那种
                    else -> {
                        -1
                    }
                }
            }
            // Unlike getItemTypeByWelfare, this branch has no style 78, so (58, 78) gives -1 here.
            // It is also the only one of the two that maps style 73 to WELFARE_HORIZONTAL_SCROLL.
            58 -> {
                when (itemStyle) {
                    73 -> WELFARE_HORIZONTAL_SCROLL
                    77 -> WELFARE_CENTER_MYGAMES //游戏
                    79 -> WELFARE_CENTER_HOT //热门游戏
                    97 -> WELFARE_CENTER_ENJON_CARD //卡片
                    100 -> WELFARE_CENTER_HOT_GAME_ACTIVITY//热门游戏活动
                    101 -> WELFARE_CENTER_MY_VIP_NEW//我的vip
                    108 -> TYPE_ICE_BREAKER_CARD //破冰卡
                    else -> {
                        -1
                    }
                }
            }
            // Styles 106 and 107 in this family give search-related codes, 106 and 107, equal to
            // the styles themselves.
            25 -> {
                when (itemStyle) {
                    11, 54, 117 -> SIMPLE_HORIZONTAL_SCROLL
                    82 -> RESERVE_HORIZONTAL_SCROLL
                    86 -> RANKING_HORIZONTAL_SCROLL
                    87 -> RECOMMEND_SINGLE_LINE
                    93 -> NEW_GAME_ZONE_HORIZONTAL_SCROLL
                    106 -> SEARCH_VERTICAL_RECOMMEND_TYPE_ITEM
                    107 -> ASS_APP_NUM_SUPPLEMENT
                    else -> -1
                }
            }
            70 -> {
                when (itemStyle) {
                    MALL_BANNER_VIEW_PAGER -> MALL_BANNER_VIEW_PAGER //轮播图
                    MALL_BENEFITS_HORIZONTAL_SCROLL -> MALL_BENEFITS_HORIZONTAL_SCROLL//赏心惠品
                    else -> -1
                }
            }
            74 -> {
                when (itemStyle) {
                    94 -> NEW_GAME_ZONE_MY_RESERVE //我的预约
                    else -> -1
                }
            }
            75 -> {
                when (itemStyle) {
                    103 -> LIKE_SEARCH //猜你想搜
                    98 -> RELATED_SEARCH //搜索相关推荐
                    99 -> WORD_SUGGESTION
                    104 -> SEARCH_HOT_TYPE_ITEM //热门搜索
                    105 -> SEARCH_HISTORY_TYPE_ITEM //搜索历史
                    else -> -1
                }
            }
            76 -> {
                when (itemStyle) {
                    119 -> PLAYED_QUICK_GAME_SIMPLE_HORIZONTAL_SCROLL//快游戏的游戏卡片
                    else -> -1
                }
            }
            // itemStyle is not checked, so (1001, null) also gives IMMERSIVE_BANNER.
            1001 -> IMMERSIVE_BANNER
            else -> -1
        }
    }

    /**
     * 我的vip，itemStyle可能变化,解析类型区分
     */
    fun getItemTypeByWelfare(itemType: Int, itemStyle: Int): Int {
        // Narrower version of getItemType with non-null arguments. It knows only itemTypes 23, 58
        // and 70, and under 23 only styles 1, 64, 68 and 80. For example, (23, 71) gives
        // SINGLE_BIG_IMAGE from getItemType but -1 here, and (58, 78) gives WELFARE_CENTER_MYVIP
        // here but -1 from getItemType.
        return when (itemType) {
            23 -> {
                when (itemStyle) {
                    1 -> BANNER_VIEW_PAGER//轮播图
                    64 -> SINGLE_HORIZONTAL_IMAGE //小图
                    68 -> COMM_IMAGE_ITEM_TYPE //单横向
                    80 -> WELFARE_CENTER_LITTTER_BANNER //我的游戏中小banner
                    else -> -1
                }
            }
            58 -> {
                when (itemStyle) {
                    77 -> WELFARE_CENTER_MYGAMES //游戏
                    78 -> WELFARE_CENTER_MYVIP//我的VIP
                    79 -> WELFARE_CENTER_HOT //热门游戏
                    97 -> WELFARE_CENTER_ENJON_CARD //卡片
                    100 -> WELFARE_CENTER_HOT_GAME_ACTIVITY//热门游戏活动
                    101 -> WELFARE_CENTER_MY_VIP_NEW//我的vip新样式
                    108 -> TYPE_ICE_BREAKER_CARD //破冰卡
                    else -> -1
                }
            }

            // Identical to the itemType 70 branch of getItemType: the style is returned only when
            // it equals one of the two mall constants.
            70 -> {
                when (itemStyle) {
                    MALL_BANNER_VIEW_PAGER -> MALL_BANNER_VIEW_PAGER //轮播图
                    MALL_BENEFITS_HORIZONTAL_SCROLL -> MALL_BENEFITS_HORIZONTAL_SCROLL//赏心惠品
                    else -> -1
                }
            }
            else -> {
                -1
            }
        }
    }
}
