package com.hihonor.gamecenter.base_report.constant

/**
 * IDs are unique only within this object. The same string in XReportFixedPageType names a page:
 * "F20" is a forum detail area here but the community forum page there.
 */
object XReportFixedAssId {
    /**
     * NULL is the two-character "00" and is a different reported value from DEFAULT.
     */
    const val NULL = "00"
    const val DEFAULT = ""//上报的默认值为空串

    /**
     * Values are not kept in numeric order, so F13 comes after F14. Check the whole object before
     * taking a new ID.
     */
    const val PopularGiftPark = "F42"//热门礼包园区
    const val FindMore = "F50"//发现更多
    const val GoodsList = "F48"//商品列表
    const val HotGameList = "F49"//热门游戏列表
    const val AllUpdate = "F99"//全部更新按钮

    //首页和分类页共用的小部分
    const val SearchBar = "F01"    //搜索栏区
    /**
     * Low numbers keep a leading zero ("F02"), so "F2" would be a different ID.
     */
    const val Banner = "F02"        //公告区

    //首页
    const val HorizontalPictureCollection = "F03"//横屏图集区
    const val PortraitLarge = "F04"//竖屏大图区
    const val PortraitPictureCollection = "F05"//竖屏图集区
    const val PictureCard = "F06"//图片卡片区
    const val VerticalVideoCollection = "F07"//竖屏视频集区
    const val HorizontalVideoCollection = "F08"//横屏视频集区
    const val VajraPosition = "F09"//金刚位区
    const val HorizontalBigPicture = "F10"//横屏大图区
    const val LateralSwipe = "F11"//横向滑动卡片区
    const val VerticalList = "F12"//竖向列表区
    const val IgnoringUpdates = "F14"//忽略更新
    const val PreferredDialog = "F13"//优选弹窗

    //分类页
    const val HotWord = "F22"//热门词汇
    const val HistoryWord = "F23"//历史词汇
    const val AssociationAppList = "F25"//联想应用列表
    const val AssociationWordList = "F26"//联想词汇列表

    //应用详情
    const val ResultAppList = "F27"//结果应用列表
    const val CommonServices = "F28"//通用服务
    const val LabelArea = "F29"//标签区
    const val GuessYouLike = "F30"//猜你喜欢
    const val CommentList = "F31"//评论列表
    const val SelfUpdateDialog = "F32"//自更新弹窗
    const val MessageCard = "F72"//消息卡片

    /**
     * 应用详情-游戏简介 特殊资产位置
     */
    const val APP_DETAIL_SELL_POINT = "F233"//应用详情-游戏简介

    //社区
    const val ForumDetail = "F20"//论坛详情
    const val CommunityHotPost = "F33"//社区热门帖子
    const val CommunityHotGame = "F34"//社区热门游戏
    const val CommunityGameSquare = "F35"//社区文章、广场、游戏列表
    const val CommunityPostCard = "F36"//社区内容卡组件
    const val CommunityPostButton = "F37"//发表帖子按钮

    //我的
    const val Dashboard = "F150"//运行看板
    const val NetworkAccelerate = "F152"//网络加速
    const val GameMode = "F153"//游戏模式
    const val MyGameScene = "F157"//我的游戏场景
    const val GameSpace = "F154"//游戏空间
    const val ClearMemory = "F151"//清理内存
    const val GameDuration = "F155"//游戏时长
    const val AddGame = "F156"//添加游戏
    const val ExploreGame = "F158"//探秘游戏
    const val ModeSelectorWindow = "F159"//模式选择浮窗
    const val SideslipHot = "F160"//侧边栏热区
    const val LoginModule = "F161"//登录模块
    const val WifiAutoUpdateSwitch = "F163"//Wifi自动更新开关
    const val GiftDialogModule = "F164"//礼包弹窗模块
    const val CircleTop = "F166"//社区首页导航
    const val CircleNew = "F167"//社区首页新人区
    const val CircleAddHorizonList = "F169"//社区加入横屏列表
    const val CircleAddList = "F170"//社区加入列表
    const val MY_VIP_PRIVILEGE = "F171"//我的-VIP特权
    const val CALENDAR_PERMISSION = "F174"//日历权限
    const val EVENT_NODE = "F179" // 活动节点
    const val HomepageMessageCenter = "F192" // 主页 消息入口
    const val HomepageInstallManage = "F193" // 主页 安装管理
    const val MY_GAME_CAREER_WEEK_TIME = "F218"//我的 -游戏生涯 -游戏时长
    const val MY_GAME_CAREER_LIST = "F219"//我的 -游戏生涯 -游戏生涯列表
    const val MESSAGE_LIST_LETTER = "F199"//消息列表 ——信件区域（成就分享）

    //活动页
    const val ActivityCard = "F39"//活动卡片区
    const val GiftParkCard = "F38"//礼包园区卡片区
    const val AppActivity = "F178"//应用活动,
    const val POST_FLOAT_DOWNLOAD = "F177"//通知栏浮窗下载
    const val DETAIL_SHARE_DIALOG = "F196"//详情-分享弹框
    const val APP_COMMENT = "F194"//详情-评论弹框
    const val EquityStatementButton = "F190"//会员权益说明文本区域
    const val WelfareEnjoyCardUserInfo = "F186"//领券-用户信息卡片
    const val WelfareEnjoyCardGuide = "F187"//开启自动领取区
    const val WelfareEnjoyCardGuidePrivilege = "F188"//会员权利
    const val WelfareEnjoyCardHomeMenu = "F195"//首页-极享卡入口
    const val WelfareEnjoyCardStatusDialog = "F191"//领券-开通-状态弹窗
    const val PUSH_ACTIVE_APP = "F226"//推送活跃应用列表
    const val RANK_PAGE_FILTER_SWITCH = "F225"//排行页Filter开关

    //我的页
    const val UerInfoPostComment = "F75"// 用户信息-帖子评论区
    const val MyBenefit = "F43"// 我的-我的福利(组件)
    const val PopularActivity = "F41"// 我的-优选活动
    const val VIPComponent = "F47"// 我的-VIP组件
    const val WaistBanner = "F46"// 我的-腰封轮播
    const val CouponList = "F45"// 我的-优惠券列表-平台优惠券
    const val BenefitComponent = "F40" //我的-福利组件
    const val ForumModule = "F44"//社区-我的论坛-组件
    const val CouponList_MINE = "F145"//我的优惠券-我的
    const val CouponList_ALL = "F146"//全部通用优惠券

    //找活动
    const val RECOMMAND = "F51"//官方推荐
    const val MallSection = "F54"//积分区

    //赚积分
    const val MyGame = "F154"//我的游戏

    //天天拆
    const val ReserveItem = "F61"//预约区
    const val VoteModule = "F62"//投票模块
    const val SingleVideo = "F63"//单视频
    const val ExclusiveGift = "F64"//专属礼包
    const val WaitPayDialog = "F57"//待支付弹窗
    const val GiftDialog = "F59"//礼包弹窗
    const val FloatBall = "F67"//悬浮球
    const val SplashAd = "F66"//开屏广告
    const val GiftCard = "F73"//礼包卡片
    /**
     * FloatingKV and Intervene both hold "F74", so either name produces an identical report.
     */
    const val FloatingKV = "F74" //干预悬浮球
    const val Intervene = "F74" //干预
    const val IntervenedDialog = "F76"//弹窗干预按钮
    const val ExclusiveActivity = "F79"//专属活动

    const val AppEnterCircle = "F181"//应用进入圈子
    const val FocusCircle = "F182"//子页-我关注的圈子

    //首页点击部位图片id
    const val PopularRecommend = "F24"//热门推荐

    /**
     * 社区新增部位图片id
     */
    const val COMMUNITY_SEND_POST_BUTTON = "F220"//发表内容按钮

    const val COMMUNITY_STRATEGY_HERO_CARD = "F210"//社区游戏页攻略矩阵

    const val APP_DETAIL = "F183"//应用详情页单个卡片


    /**
     * 首页导航对应的部位图片id
     */
    const val MAIN_NAV_CAPSULE = "F211"//导航胶囊区

    /**
     * 首页-浸入式banner
     */
    const val IMMERSIVE_BANNER = "F212"//浸入式banner

    /**
     * ai 搜索部位
     */
    const val AI_QUERY_WORD = "F230"//AI搜词

    /**
     * 游戏生涯
     */
    const val MINE_GAME_CAREER = "F217"//月度游戏总时长

    const val MINE_GAME_CENTER = "F216"//幸运金、积分卡片

    /**
     * 猜你喜欢 社区大咖区
     */
    const val HOME_COMMUNITY_AI_SEARCH = "F227"//AI搜索栏

    const val HOME_COMMUNITY_RECOMMEND = "F228"//社区大咖区


    /**
     * 成就勋章
     */
    const val MINE_MY_ACHIEVEMENT_BADGE = "F222"//成就勋章卡片

    const val MINE_MY_ACHIEVEMENT_BADGE_LIST = "F224"//勋章列表

    const val MINE_MY_ACHIEVEMENT_BADGE_WORN = "F223"//成就勋章列表Header、佩戴

    /**
     * 荣耀积分
     */
    const val MINE_HONOR_POINTS = "F229"//我的-荣耀积分
}
