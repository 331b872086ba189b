package com.hihonor.gamecenter.base_report.constant

/**
 * 埋点事件基本结构内参assId
 *
 */

enum class ReportAssId (var code: String) {
    /**
     * Each constant carries the assId string for report events. Ordinal follows declaration order,
     * not numeric order (Dashboard "150" is declared after GameSpace "154"), so compare by code
     * rather than by ordinal or position.
     */
    DEFAULT (""),
    /**
     * NULL is an ordinary constant whose code is "00". It is not Kotlin null.
     */
    NULL ("00"),
    SearchBar ("01"),
    Banner ("02"),
    HorizontalPictureCollection ("03"),
    PortraitLarge ("04"),
    PortraitPictureCollection ("05"),
    PictureCard ("06"),
    VerticalVideoCollection ("07"),
    HorizontalVideoCollection ("08"),
    /**
     * Codes up to "99" are two digits with a leading zero, so "09" and "9" never match as strings.
     */
    VajraPosition("09"),
    HorizontalBigPicture("10"),
    LateralSwipe("11"),
    VerticalList ("12"),
    PreferredDialog ("13"),
    IgnoringUpdates ("14"),
    HotWord ("22"),
    HistoryWord ("23"),
    PopularRecommend ("24"),
    AssociationAppList ("25"),
    AssociationWordList ("26"),
    ResultAppList ("27"),
    CommonServices ("28"),
    LabelArea ("29"),
    GuessYouLike ("30"),
    CommentList ("31"),
    SelfUpdateDialog ("32"),

    //圈子收集索引
    CommunityHotPost("33"),// 圈子Tab-热门帖子
    CommunityHotGame("34"),// 圈子Tab-热门游戏
    CommunityGameSquare("35"),// 圈子Tab-游戏广场
    CommunityPOSTCard("36"),// 圈子POST卡片
    CommunityPostButton("37"),// 圈子POST卡片-点赞或评论按钮

    //福利中心索引
    GiftParkCard("38"),// 礼包卡片
    ActivityCard("39"),// 活动卡片
    BenefitComponent("40"),// 福利卡片组件
    PopularActivity("41"),// 热门活动热点
    PopularGiftPark("42"),// 热门礼包热点
    MyBenefit("43"),// 我的福利热点
    ForumModule("44"),// 第三区域论坛模块
    CouponList("45"),// 福利首页优惠券列表热点
    WaistBanner("46"),// 福利首页腰封banner热点
    VIPComponent("47"),// 福利首页VIP特权组件
    GoodsList("48"),// 福利首页积分商品列表
    HotGameList("49"),// 福利首页热门游戏列表
    FindMore("50"),// 发现更多
    
    // 详情页弹窗
    WaitPayDialog("57"), // 应用下载待支付弹窗

    ReserveItem("61"), // 预约区域-应用ID
    VoteModule("62"),// 投票模块索引
    SingleVideo("63"),// 单视频模块索引
    ExclusiveGift("64"),// 专享礼包模块索引
    SplashAd("66"),// 启动广告
    FloatBall("67"),// 悬浮球
    ForumMore("71"),// 论坛更多入口
    MessageCard("72"),// 系统维护消息卡片热点
    LoginModule("73"),// 登录模块入口
    FloatingKV("74"),// 悬浮KV
    FloatingLayer("75"),// 悬浮弹窗
    GameSpace("154"), //游戏空间
    Dashboard("150"), //游戏空间-大盘首页
    ClearMemory("151"), //游戏空间-清理内存
    NetworkAccelerate("152"), //游戏空间-网络加速
    GameMode("153"), //游戏空间-游戏模式
    MyGame("154"), //游戏空间-我的游戏
    GameDuration("155"), //游戏空间-当前游戏时长
    AddGame("156"), //游戏空间-添加游戏
    MyGameScene("157"), //游戏空间-我的游戏-场景
    ExploreGame("158"), //游戏空间-探索游戏
    ModeSelectorWindow("159"), //游戏空间-模式选择窗口
    CircleTop ("166"),// 顶部导航
    CircleNew ("167"),// 新贴
    CircleAddHorizonList("169"), //时间胶囊列表
    CircleAddList("170"), //时间胶囊内容
    AppActivity("178"), //应用活动
    EventNode("179"), //活动节点
    AppEnterCircle("181"),// 应用进入圈子
    FocusCircle("182"),// 关注圈子

}
