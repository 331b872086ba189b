package com.hihonor.gamecenter.base_report.constant

/**
 * Page codes are compared as whole strings, so leading zeros count: "0", "00", "01" and "0001" are
 * four different pages.
 */
enum class ReportPageCode(var code: String) {
    All("00"), // 全局，全局点击的页面码都是“00”
    First("01"), // 首页
    Mine("04"), // 我的
    SearchActivation("05"), // 搜索-激活页
    SearchAssociate("06"), // 搜索-预搜索页
    SearchResult("07"), // 搜索结果
    AppDetails("08"), //应用详情
    UpdateManage("09"),
    InstallManage("10"), // 安装管理
    AccountDetails("11"),
    APPUninstall("12"),
    MyReservation("13"), // 我的预约
    WishList("14"), // 心愿单
    Setting("15"), // 设置
    HelpAndCustomService("16"),//客服与帮助
    Feedback("17"), //我要反馈
    Splash("18"), // 启动页
    Information("19"), //资讯
    CommunityForum("20"), //社区论坛
    CommunityRecommend("21"), //社区推荐
    Attention("22"), //玩家动态-关注
    PostDetails("23"), //贴子详情
    ForumDetails("24"), //论坛-详情
    AuthorPersonal("25"), //作者个人页
    PersonalPost("26"), //个人主页-贴子
    PersonalFans("27"), //个人主页-粉丝
    Post("28"),
    PopularPost("29"),
    BenefitDetails("30"), //福利详情
    BenefitCenter("31"), //福利中心
    MyBenefitCenter("32"), //我的福利中心
    PersonalFollow("33"), //个人主页，我的关注和我的粉丝
    MyGameBenefit("34"),
    PersonalMsgRemind("35"), //个人信息，信息设置
    DEEP_LINK_ACTIVITY("37"),
    ACTIVITIES("38"),
    LETTER_DETAIL("39"),
    VIP("40"),//会员中心
    H5("41"),
    Classification("42"),//分类
    RANKING_LIST("43"),
    COMMON("44"),
    ASS_MORE("45"),
    GC_TOPIC_PAGE("46"),
    GAME_SERVICES_CONTROL("47"),//游戏服务-游戏未成年人控制
    AGREEMENT("48"),//游戏服务-未成年人协议
    GAME_ZONE("49"),//游戏专区
    COUPON_LIST("50"),//优惠券列表
    COUPON_DETAIL("51"),//优惠券详情
    FLASH_SALE_HOME("54"),
    FLASH_SALE_COMMODITY_DETAILS("55"),
    /**
     * Declaration order does not follow code order ("84" sits among the fifties), so look entries
     * up by code, never by ordinal.
     */
    GAME_RANGE("84"),//游戏场次
    ExclusiveGift("57"),//专属礼包
    GiftDetail("58"),//礼包详情页
    ExclusiveGiftMore("59"),//更多专属礼包
    VIP_UPGRADE_COUPON("60"),//新版会员-VIP升级红券
    FLOATING_LAYER_HOME("67"),//游戏浮层-首页
    FLOATING_LAYER_COMMUNITY_POSTS("68"),//游戏浮层-社区帖子
    FLOATING_LAYER_ACTIVITIES("69"),//游戏浮层-活动赠送
    VIP_EXCLUSIVE_ACTIVITY("63"),//VIP专享活动
    MINI_GAME("64"),//小游戏
    MY_RECEIVE_GIFT_ACTIVITY("66"),//我的已领活动
    COMM_CIRCLE_GUIDE("72"),//社区游戏圈-游戏圈推荐
    COMM_ADD_CIRCLE("73"),//社区游戏圈-添加游戏圈
    COMM_ADDED_CIRCLE("74"),//社区游戏圈-已添加游戏圈
    COMM_CIRCLE_DETAIL("75"),//社区游戏圈-游戏圈详情页
    MY_RECEIVE_OTHER_PRIZES_ACTIVITY("76"),//我的已定奖励领取-活动页
    COMM_SEARCH_CIRCLE("227"), //社区游戏圈-搜索游戏圈

    /**
     * These one-digit codes tag second-level tabs. They stay apart from the two-digit page codes
     * only because values are compared as whole strings.
     */
    SecondaryComm("0"), //二级标签 001 游戏社区
    SecondaryClassification("1"), // 二级标签 002 游戏分类
    SECONDARY_TOP_PAGE("2"), //二级标签 003 游戏排行
    /**
     * This is ASS_MORE's "45" plus a "-1" suffix, so this code is not numeric.
     */
    SECONDARY_ASS_MORE("45-1"),
    EXPENSE_RECORD("61"),//消费记录
    EXPENSE_DETAILS("62"),//消费详情
    SECOND_TAG_LIST("70"), //社区二级标签
    FORUM_LIST("71"), // 帖子列表

    /**
     * Four-digit code for third-level tags. It must keep its leading zeros to stay distinct from
     * SecondaryComm's "0".
     */
    TERTIARY_TOPIC("0001"), // 三级标签 0001 专题

    PAGE_APP_DETAIL_INTRODUCE("77"), //详情页游戏介绍tab
    PAGE_APP_DETAIL_COMMENT("78"), //详情页游戏评论tab
    PAGE_APP_DETAIL_RECOMMEND("79"), //详情页推荐tab
    PAGE_APP_DETAIL_H5("80"), //详情页h5tab
    PAGE_APP_EVENT_NODE("81"),//详情页活动节点tab

    PAGE_APP_DETAIL_REMOVED("95"),
    PAGE_WELFARE_ENJOY_CARD("82"), // 权益卡定义
    PAGE_WELFARE_ENJOY_CARD_STATEMENT("83"), // 权益卡申明页
    HOT_GIFT("85"),

    PAGE_WELFARE_ENJOY_CARD_MANAGE("86"),
    COMMUNITY_STRATEGY("87"), // 游戏攻略
    COMMUNITY_STRATEGY_MORE("88"), // 游戏攻略
    COMMUNITY_SEARCH("89"), // 帖子搜索
    DETAIL_REPLY_COMMENT("90"), //评论回复

    MY_GAME_CAREER("91"), // 我的游戏成就
    PAGER_USER_MY_ACHIEVEMENT_LIST("92"), // 我的游戏成就
    PAGER_ACHIEVEMENT_DETAIL("93"), // 成就树
    PAGE_USER_OTHER_ACHIEVEMENT("94"), // 他人游戏成就

    AI_SEARCH("226"),

    PAGE_GAME_SERVICE_MODE_SWITCH("96"), // 游戏服务-模式切换

    PAGE_COUPON_GAME_SEARCH_RECOMMEND("97"), // 首发礼包搜索申请列表推荐

    PAGE_COUPON_GAME_SEARCH_RESULT("98"), // 首发礼包搜索申请结果
}
