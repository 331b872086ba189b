/*
 * Maps each report page to the string code that identifies it in reports. Codes are plain strings,
 * so values with leading zeros or a suffix stay distinct. Declaration order does not follow code
 * order, so an entry's ordinal cannot replace its code.
 */
package com.hihonor.gamecenter.base_report.constant

/**
 * code is a var, and each enum entry is one shared instance, so assigning it changes the value
 * seen by every reader in the process.
 */
enum class GCReportPageCode(var code: String) {
    /**
     * "00" differs from SecondaryComm "0" and TERTIARY_TOPIC "0001" only as a string; converting
     * any of them to a number would make all three equal 0.
     */
    All("00"),
    First("01"),
    Mine("04"),
    SearchActivation("05"),
    SearchAssociate("06"),
    SearchResult("07"),

    AppDetails("08"),
    UpdateManage("09"),
    InstallManage("10"),
    AccountDetails("11"), //"我的详情"
    APPUninstall("12"),//"设置上的应用卸载"
    MyReservation("13"),
    WishList("14"),
    Setting("15"),
    HelpAndCustomService("16"),
    Feedback("17"),
    Splash("18"),
    Information("19"),
    CommunityForum("20"),
    CommunityRecommend("21"),
    Attention("22"),
    PostDetails("23"),
    ForumDetails("24"),
    AuthorPersonal("25"),


    PersonalPost("26"),
    PersonalFans("27"),
    Post("28"),
    PopularPost("29"),
    BenefitDetails("30"),
    BenefitCenter("31"),
    MyBenefitCenter("32"),
    PersonalFollow("33"),

    MyGameBenefit("34"),
    PersonalMsgRemind("35"),
    DEEP_LINK_ACTIVITY("37"),
    ACTIVITIES("38"),
    LETTER_DETAIL("39"),

    VIP("40"),
    H5("41"),
    Classification("42"),
    RANKING_LIST("43"),
    COMMON("44"),
    ASS_MORE("45"),
    GC_TOPIC_PAGE("46"),
    GAME_SERVICES_CONTROL("47"),
    AGREEMENT("48"),
    GAME_ZONE("49"),
    COUPON_LIST("50"),
    COUPON_DETAIL("51"),
    FLASH_SALE_HOME("54"),
    FLASH_SALE_COMMODITY_DETAILS("55"),
    /**
     * "84" sits between "55" and "57" in declaration order, so lookups must match on code rather
     * than position.
     */
    GAME_RANGE("84"),
    ExclusiveGift("57"),
    GiftDetail("58"),
    ExclusiveGiftMore("59"),
    VIP_UPGRADE_COUPON("60"),
    FLOATING_LAYER_HOME("67"),
    FLOATING_LAYER_COMMUNITY_POSTS("68"),
    FLOATING_LAYER_ACTIVITIES("69"),
    VIP_EXCLUSIVE_ACTIVITY("63"),
    MINI_GAME("64"),
    MY_RECEIVE_GIFT_ACTIVITY("66"),
    COMM_CIRCLE_GUIDE("72"),
    COMM_ADD_CIRCLE("73"),
    COMM_ADDED_CIRCLE("74"),
    COMM_CIRCLE_DETAIL("75"),
    MY_RECEIVE_OTHER_PRIZES_ACTIVITY("76"),
    COMM_SEARCH_CIRCLE("227"),
    SecondaryComm("0"),//二级详情—首页
    SecondaryClassification("1"),//二级详情—分类
    SECONDARY_TOP_PAGE("2"),//二级详情—排行榜
    /**
     * The "-1" suffix keeps this separate from ASS_MORE "45" and means the code cannot be parsed
     * as an integer.
     */
    SECONDARY_ASS_MORE("45-1"),//一级详情—首页-小编推荐
    EXPENSE_RECORD("61"),//消费记录
    EXPENSE_DETAILS("62"),//消费记录详情
    SECOND_TAG_LIST("70"),//精品游戏标签列表
    FORUM_LIST("71"),

    //三级页面
    TERTIARY_TOPIC("0001"),//0001-专题详情页

    //应用详情-gamespace
    PAGE_APP_DETAIL_INTRODUCE("77"),
    PAGE_APP_DETAIL_COMMENT("78"),
    PAGE_APP_DETAIL_RECOMMEND("79"),
    PAGE_APP_DETAIL_H5("80"),

    PAGE_APP_EVENT_NODE("81"),//应用详情中事件节点

    PAGE_APP_DETAIL_REMOVED("95"),//卸载存根

    PAGE_WELFARE_ENJOY_CARD("82"),
    PAGE_WELFARE_ENJOY_CARD_STATEMENT("83"),

    HOT_GIFT("85"),//热门礼包

    COMMUNITY_STRATEGY("87"),//社区：攻略
    COMMUNITY_STRATEGY_MORE("88"),//社区：更多攻略
    COMMUNITY_SEARCH("89"),//社区：搜索
    DETAIL_REPLY_COMMENT("90"),//详情：回复评论
    MY_GAME_CAREER("91"),//我的生涯
    PAGER_USER_MY_ACHIEVEMENT_LIST("92"),//我的成绩排行
    PAGER_ACHIEVEMENT_DETAIL("93"),//我的-排行榜详情
    PAGE_USER_OTHER_ACHIEVEMENT("94"),//生涯-其他人游戏成绩排行
    AI_SEARCH("226"),//AI搜索
    PAGE_GAME_SERVICE_MODE_SWITCH("96"),//游戏服务模式切换
    ;
}
