package com.hihonor.gamecenter.base_report.constant

/**
 * Codes are matched as whole strings, so "F0", "F000" and "F0001" are three different pages and
 * leading zeros matter.
 */
object XReportFixedPageType {
    /**
     * This is the same "00" marker as XReportFixedAssId.NULL.
     */
    const val NULL = "00"
    const val SecondaryComm = "F0"//二级专区-活动专区
    const val SecondaryClassification = "F1"//二级分类
    const val TERTIARY_TOPIC = "F0001"//三级专题
    const val RESERVE_DEFAULT_TRACK = "F1000"
    const val BenefitDetails = "F30" // 福利详情页
    const val BenefitCenter = "F31" // 福利中心
    const val MyBenefitCenter = "F32"// 我的福利中心
    const val InstallManage = "F10"//安装管理
    const val AppDetails = "F08"//应用详情
    const val UpdateManage = "F09"//更新管理
    const val APPUninstall = "F12"//卸载应用
    const val PostDetails = "F23"//原帖详情
    const val ForumDetails = "F24"//论坛详情
    const val Attention = "F22"//我的关注
    const val AccountDetails = "F11"//账号设置
    const val MyReservation = "F13"//我的预约
    /**
     * WISH_LIST further down uses "F003", so the two wish-list names report different codes.
     */
    const val WishList = "F14"//愿望单
    const val Feedback = "F17"//反馈中心
    const val Setting = "F15"//设置
    const val HelpAndCustomService = "F16"//帮助与客服
    const val Information = "F19"//信息
    const val CommunityForum = "F20"//社区论坛
    const val CommunityRecommend = "F21"//社区推荐
    const val AuthorPersonal = "F25"//作者个人主页
    const val PersonalPost = "F26"//我的-我的帖子
    const val PersonalFans = "F27"//我的-我的粉丝
    const val Post = "F28"//个人-评论
    const val PopularPost = "F29"//我的-热门帖子
    const val PersonalFollow = "F33"//个人-关注
    const val PersonalMsgRemind = "F35"//个人-消息提醒
    const val DEEP_LINK_ACTIVITY = "F37"//外部跳转页
    const val Classification = "F42"//游戏分类
    const val COMMON = "F44"//查看更多公共页F44
    const val GC_TOPIC_PAGE = "F46"//专题页
    const val GAME_SERVICES_CONTROL = "F47"//游戏服务管理
    const val GAME_ZONE = "F49"//游戏专区
    const val Mine = "F04"//我的
    const val SearchActivation = "F05"//搜索激活
    const val SearchAssociate = "F06"//搜索联想
    const val SearchResult = "F07"//搜索结果
    const val COUPON_LIST = "F50"//优惠券列表
    const val COUPON_DETAIL = "F51"//优惠券详情
    const val ExclusiveGift = "F57"//专属礼包
    const val ExclusiveGiftMore = "F59"//查看更多
    const val GiftDetail = "F58"//礼包详情
    const val AGREEMENT = "F48"//协议
    const val H5 = "F41"
    const val ASS_MORE = "F45"//查看更多公共页F45
    /**
     * This is ASS_MORE's "F45" with a "-1" suffix, which is why it contains a hyphen.
     */
    const val SECONDARY_ASS_MORE = "F45-1"
    const val MY_RECEIVE_GIFT_ACTIVITY = "F66"
    /**
     * The three-digit "F000" to "F005" codes mark scenes such as upgrade replacement, silent
     * update, calendar reservation and channel switching, not numbered pages.
     */
    const val REPLACE_UP = "F000"//升级替换
    const val SILENCE_UPDATE = "F001"//静默更新
    const val MyGameBenefit = "F34"//我的游戏福利
    const val ACTIVITIES = "F38"//活动专区
    const val RANKING_LIST = "F43"//排行榜
    const val FORUM_LIST = "F71"//论坛列表
    const val VIP = "F40"//VIP
    const val Start = "F18"//启动页
    const val First = "F01"//父级页面
    const val SECONDARY_TOP_PAGE = "F2"//二级顶部页面
    const val COMMUNITY_STRATEGY = "F87"
    const val COMMUNITY_STRATEGY_MORE = "F88"
    const val COMMUNITY_STRATEGY_SEARCH = "F89"
    const val MY_GAME_CAREER = "F91"//我的-游戏生涯
    const val DETAIL_REPLY_COMMENT = "F90"//详情/回复/评论
    const val PAGER_USER_MY_ACHIEVEMENT_LIST = "F92" //个人-成就勋章列表
    const val PAGE_GAME_SERVICE_MODE_SWITCH = "F96" //开服时间变更-模式切换
    const val COUPON_GAME_SEARCH_RECOMMEND = "F97"//优惠券支持游戏搜索推荐页
    const val COUPON_GAME_SEARCH_RESULT = "F98" //优惠券支持游戏搜索结果页
    const val PAGE_WELFARE_ENJOY_CARD = "F82"//极享卡购买页
    const val PAGE_WELFARE_ENJOY_CARD_STATEMENT = "F83" //极享卡权益说明页
    const val GAME_RANGE = "F84" //游戏范围
    const val HOT_GIFT = "F85" //新人礼包
    const val EVENT_NODE = "F81" //活动节点
    const val COMM_CIRCLE_GUIDE = "F72" //圈子专区引导页
    const val COMM_ADD_CIRCLE = "F73"  //加入圈子弹窗
    const val COMM_ADDED_CIRCLE = "F74"  //成功加入圈子页面
    const val COMM_CIRCLE_DETAIL = "F75" //圈子主页
    const val OTHER_PRIZE = "F76" //专区领礼包
    const val VIP_UPGRADE_COUPON = "F60"//手动领取信息
    const val EXPENSE_RECORD = "F61"//消费记录
    const val EXPENSE_DETAIL = "F62"//消费明细
    const val VIP_EXCLUSIVE_ACTIVITY = "F63"//VIP专属活动
    const val FLASH_SALE_HOME = "F54"//限时秒杀
    const val FLASH_SALE_COMMODITY_DETAILS = "F55"//限时秒杀商品详情
    const val COUPON_GAME_SEARCH = "F231"//优惠券支持游戏

    // 二级消息弹框 - 定制消息弹框
    const val FLOATING_LAYER_HOME = "F67" //主页
    const val FLOATING_LAYER_COMMUNITY_POSTS = "F68" //社区帖子
    const val FLOATING_LAYER_ACTIVITIES = "F69" //活动

    // 时间预约
    const val H_CALENDAR = "F002"

    // 愿望单
    const val WISH_LIST = "F003"

    // 切换渠道场景
    const val DIFF_VERSION_REPLACE = "F004"

    // 创建伪预约埋点
    const val FAKE_RESERVE = "F005"


    /**
     * 社区新增资产id
     */
    const val AI_SEARCH = "F226"//ai搜索页面
    const val SECOND_TAG_LIST = "F70"//二级标签列表fragment
}
