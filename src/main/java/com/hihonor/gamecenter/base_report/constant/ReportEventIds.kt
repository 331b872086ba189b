/*
 * Declares the event IDs used when reporting app events, each a compile-time String constant on
 * one object, laid out under short Chinese headings by screen or feature. There is no state and no
 * behaviour: callers only read members, and because they are const vals the compiler copies each
 * literal into the calling code, so an edited value reaches a caller only once that caller is
 * rebuilt. Apart from DEFAULT, every value is a string of digits alone, ten to thirteen characters
 * long, so no fixed ID length holds. Where two constants hold the same string, their reports
 * cannot be told apart by ID.
 */
package com.hihonor.gamecenter.base_report.constant

/**
 * Being an object with only const members, nothing here needs the object instance at runtime: each
 * reference compiles to the literal itself, and from Java the members appear as static final
 * String fields. Values are kept in no sorted order, so before adding an ID search the whole
 * object for the same string, because a repeated value compiles without complaint and several
 * values already appear twice.
 */
object ReportEventIds {

    const val DEFAULT = ""

    // 启动、亮屏、灭屏
    const val APP_START = "8810000005"
    /**
     * Screen-off and screen-on report under two distinct IDs, so a consumer that pairs the two
     * states has to match on both constants rather than on one.
     */
    const val ACTION_SCREEN_OFF = "8810000054"
    const val ACTION_SCREEN_ON = "8810000055"

    // 首页
    const val FIRST_PAGE_VISIT_HOME = "8810010001" // 访问首页
    const val FIRST_PAGE_STAY_TIME = "8810010024" // 访问首页停留时长(bestv)
    const val FIRST_PAGE_BANNER_EXPOSURE = "8810010202" // 大图banner组件曝光 (bestv)
    const val FIRST_PAGE_BANNER_CLICK = "8810010203" // 大图 banner组件点击 (bestv)
    const val FIRST_PAGE_BANNER_DOWNLOAD = "8810010204" // 大图banner组件下载应用（bestv）
    // 小banner组件曝光 参照事件ID定义，去掉纯图类型
    const val FIRST_PAGE_LITTLE_BANNER_EXPOSURE = "8810014602"
    // 小banner组件点击
    const val FIRST_PAGE_LITTLE_BANNER_CLICK = "8810014603"
    /**
     * Each special-picture, picture, ranking, video and comment-wall component below gets its own
     * three distinct values; reusing one component's ID for another would make their reports share
     * an ID.
     */
    const val FIRST_PAGE_HORIZONTAL_SLIDE_EXPOSURE = "8810011102" // 特殊图片组件曝光 (bestv)
    const val FIRST_PAGE_HORIZONTAL_SLIDE_CLICK = "8810011103" // 特殊图片组件点击 (bestv)
    const val FIRST_PAGE_HORIZONTAL_SLIDE_DOWNLOAD = "8810011104" // 特殊图片组件下载 (bestv)检测点定义

    const val FIRST_PAGE_HORIZONTAL_PICTURE_EXPOSURE = "8810011002" // 单图片组件曝光（bestv）检测点定义
    const val FIRST_PAGE_HORIZONTAL_PICTURE_CLICK = "8810011003" // 单图片组件点击（bestv）检测点定义
    const val FIRST_PAGE_HORIZONTAL_PICTURE_DOWNLOAD = "8810011004" // 单图片组件下载应用（bestv）检测点定义
    const val FIRST_PAGE_HORIZONTAL_PICTURES_EXPOSURE = "8810010302" // 3张图片组件曝光（bestv）检测点定义
    const val FIRST_PAGE_HORIZONTAL_PICTURES_CLICK = "8810010303" // 3张图片组件点击（bestv）检测点定义
    const val FIRST_PAGE_HORIZONTAL_PICTURES_DOWNLOAD = "8810010304" // 3张图片组件下载（bestv）检测点定义
    const val FIRST_PAGE_HORIZONTAL_RANK_EXPOSURE = "8810016802" // 经典榜单组件曝光（bestv）检测点定义
    const val FIRST_PAGE_HORIZONTAL_RANK_CLICK = "8810016803" // 经典榜单组件点击（bestv）检测点定义
    const val FIRST_PAGE_HORIZONTAL_RANK_DOWNLOAD = "8810016804" // 经典榜单下载应用（bestv）检测点定义
    const val FIRST_PAGE_HORIZONTAL_VIDEOS_EXPOSURE = "8810010802" // 横滑视频组件曝光（bestv）检测点定义
    const val FIRST_PAGE_HORIZONTAL_VIDEOS_CLICK = "8810010803" // 横滑视频组件点击（bestv）检测点定义
    const val FIRST_PAGE_HORIZONTAL_VIDEOS_DOWNLOAD = "8810010804" // 横滑视频组件下载应用（bestv）检测点定义
    const val FIRST_PAGE_HORIZONTAL_COMMENT_WALL_EXPOSURE = "8810017002" // 首页评论墙组件曝光（bestv）检测点定义
    const val FIRST_PAGE_HORIZONTAL_COMMENT_WALL_CLICK = "8810017003" // 首页评论墙组件点击（bestv）检测点定义
    const val FIRST_PAGE_HORIZONTAL_COMMENT_WALL_DOWNLOAD = "8810017004" // 首页评论墙组件下载应用（bestv）检测点定义

    const val FIRST_PAGE_PICTURE_CARD_EXPOSURE = "8810010602" // 精致图片卡片组件曝光（bestv）检测点定义
    const val FIRST_PAGE_PICTURE_CARD_CLICK = "8810010603" // 精致图片卡片组件点击（bestv）检测点定义
    const val FIRST_PAGE_PICTURE_CARD_DOWNLOAD = "8810010604" // 精致图片卡片组件下载应用（bestv）检测点定义

    const val FIRST_PAGE_PORTRAIT_LIST_EXPOSURE = "8810011202" // 竖版游戏列表组件曝光（bestv）检测点定义
    const val FIRST_PAGE_PORTRAIT_LIST_CLICK = "8810011203" // 竖版游戏列表组件点击（bestv）检测点定义
    const val FIRST_PAGE_PORTRAIT_LIST_DOWNLOAD = "8810011204" // 竖版游戏列表组件下载应用（bestv）检测点定义

    const val FIRST_PAGE_PORTRAIT_PICTURE_EXPOSURE = "8810010402" // 竖版图片组件曝光（bestv）检测点定义
    const val FIRST_PAGE_PORTRAIT_PICTURE_CLICK = "8810010403" // 竖版图片组件点击（bestv）检测点定义
    const val FIRST_PAGE_PORTRAIT_PICTURE_DOWNLOAD = "8810010404" // 竖版图片组件下载应用（bestv）检测点定义

    const val FIRST_PAGE_PORTRAIT_PICTURES_EXPOSURE = "8810010502" // 竖版3张图片组件曝光（bestv）检测点定义
    const val FIRST_PAGE_PORTRAIT_PICTURES_CLICK = "8810010503" // 竖版3张图片组件点击（bestv）检测点定义
    const val FIRST_PAGE_PORTRAIT_PICTURES_DOWNLOAD = "8810010504" // 竖版3张图片组件下载应用（bestv）检测点定义

    const val FIRST_PAGE_PORTRAIT_VIDEOS_EXPOSURE = "8810010702" // 竖版视频图组件曝光（bestv）检测点定义
    const val FIRST_PAGE_PORTRAIT_VIDEOS_CLICK = "8810010703" // 竖版视频图组件点击（bestv）检测点定义
    const val FIRST_PAGE_PORTRAIT_VIDEOS_DOWNLOAD = "8810010704" // 竖版视频图组件下载应用（bestv）检测点定义

    const val FIRST_PAGE_HORIZONTAL_RESERVE_EXPOSURE = "8810016102" // 首页预约组件曝光（bestv）检测点定义
    const val FIRST_PAGE_HORIZONTAL_RESERVE_CLICK = "8810016103" // 首页预约组件点击（bestv）检测点定义
    const val FIRST_PAGE_HORIZONTAL_RESERVE_DOWNLOAD = "8810016104" // 横滑预约组件下载应用（bestv）检测点定义

    const val FIRST_PAGE_HORIZONTAL_RECOMMEND_EXPOSURE = "8810016902" // 横滑推荐组件曝光（bestv）检测点定义
    /**
     * Unlike its exposure and download siblings, this click ID has no trailing note; by name it is
     * the click member of the same horizontal-recommend set.
     */
    const val FIRST_PAGE_HORIZONTAL_RECOMMEND_CLICK = "8810016903"
    const val FIRST_PAGE_HORIZONTAL_RECOMMEND_DOWNLOAD = "8810016904" // 横滑推荐组件下载应用（bestv）检测点定义
    /**
     * Holds exactly the same string as APP_STARTUP_APP_LIST_DIALOG_VISIT further down, and the
     * next two constants likewise share their strings with that dialog's click and download IDs,
     * so a consumer keyed on the ID alone sees these home-card reports and those startup-dialog
     * reports as the same events.
     */
    const val FIRST_PAGE_OPTIMAL_FOR_YOU_EXPOSURE = "8810011302" // 为你优选卡片组件曝光（bestv）检测点定义
    const val FIRST_PAGE_OPTIMAL_FOR_YOU_CLICK = "8810011303" // 为你优选卡片组件点击（bestv）检测点定义
    const val FIRST_PAGE_OPTIMAL_FOR_YOU_DOWNLOAD = "8810011304" // 为你优选卡片组件下载应用（bestv）检测点定义

    /**
     * The splash ad has only an exposure and a click ID here, with no download counterpart, so
     * code that expects the three-member pattern of the home components cannot assume one exists
     * for it.
     */
    const val SPLASH_AD_EXPOSURE = "8810186602" // 开屏广告曝光（bestv）检测点定义
    const val SPLASH_AD_CLICK = "8810186603" // 开屏广告点击（bestv）检测点定义

    /**
     * These topic and auto-open IDs are thirteen characters long, longer than the ten-character
     * home IDs above, so any storage, parsing or validation of IDs has to accept several lengths
     * rather than one fixed width.
     */
    const val FIRST_PAGE_TOPIC_RECOMMEND_EXPOSURE = "8810001221002" // 专题横滑组件曝光
    const val FIRST_PAGE_TOPIC_RECOMMEND_CLICK = "8810001221003" // 专题横滑组件点击
    const val AUTO_OPEN_GAME_CLICK = "8810037000120" // 点击自动开游

    // 金刚位
    const val FIRST_PAGE_KING_KONG_BIT_EXPOSURE = "8810010902" // 品类金刚区组件曝光 (bestv)检测点定义
    /**
     * Like the splash ad, the category area defines only exposure and click IDs and no download
     * member.
     */
    const val FIRST_PAGE_KING_KONG_BIT_CLICK = "8810010903" // 品类金刚区组件点击 (bestv)检测点定义

    // 通用页面
    const val COMMON_PAGE_HOT_SEARCH_EXPOSURE = "8810014902" // 游戏图集组件曝光检测点定义
    const val COMMON_PAGE_HOT_SEARCH_CLICK = "8810014903" // 游戏图集组件点击检测点定义
    const val COMMON_PAGE_HOT_SEARCH_CLICK_DOWNLOAD = "8810014904" // 游戏图集组件下载检测点定义

    // 搜索
    const val SEARCH_BAR_CLICK = "8810000103" // 搜索框点击
    /**
     * The search-page hot-search trio parallels the common-page trio above but uses different
     * values; pick the constant by the page the report comes from, since the two sets share no
     * string.
     */
    const val SEARCH_PAGE_HOT_SEARCH_EXPOSURE = "8810054902" // 玩家搜索组件曝光检测点定义
    const val SEARCH_PAGE_HOT_SEARCH_CLICK = "8810054903" // 玩家搜索组件点击检测点定义
    const val SEARCH_PAGE_HOT_SEARCH_CLICK_DOWNLOAD = "8810054904" // 玩家搜索组件下载检测点定义
    /**
     * Hot words and search history each get only an exposure and a click ID, with no download
     * member.
     */
    const val SEARCH_PAGE_HOT_WORD_EXPOSURE = "8810052202" // 热搜词组件曝光检测点定义
    const val SEARCH_PAGE_HOT_WORD_CLICK = "8810052203" // 热搜词组件点击检测点定义
    const val SEARCH_PAGE_HISTORY_VISIT = "8810052302" // 搜索历史组件曝光检测点定义
    const val SEARCH_PAGE_HISTORY_WORD_CLICK = "8810052303" // 搜索历史组件点击检测点定义
    const val SEARCH_PAGE_RECOMMEND_FOR_YOU = "8810055102" // 热门搜索组件曝光检测点定义
    const val SEARCH_PAGE_RECOMMEND_FOR_YOU_CLICK = "8810055103" // 热门搜索组件点击检测点定义
    const val SEARCH_PAGE_RECOMMEND_FOR_YOU_APP_CLICK = "8810055104" // 为你推荐应用点击检测点定义
    /**
     * Eleven characters long and without a note; its meaning rests on the name alone.
     */
    const val SEARCH_PAGE_RECOMMEND_HOT_APP_CLICK = "88100516004"
    const val SEARCH_PAGE_ASSOCIATE_WORD_VISIT = "8810062602" // 搜索联想词条曝光检测点定义
    const val SEARCH_PAGE_ASSOCIATE_WORD_CLICK = "8810062603" // 搜索联想词条点击检测点定义
    const val SEARCH_PAGE_RESULT_MAYBE_YOU_LIKE_EXPOSURE = "8810071102" // 猜你喜欢组件曝光检测点定义
    const val SEARCH_PAGE_RESULT_MAYBE_YOU_LIKE_CLICK = "8810071103" // 猜你喜欢组件点击检测点定义
    const val SEARCH_PAGE_RESULT_FOR_YOU_APP_CLICK = "8810071104" // 猜你喜欢应用点击检测点定义
    /**
     * The search page has one stay-time ID per mode, recommend, associate and result, as the names
     * and notes say; a duration has to be reported under the constant for the mode that was
     * showing, since the three values differ.
     */
    const val SEARCH_PAGE_VISIT = "8810050001" // 搜索页面曝光检测点定义
    const val SEARCH_PAGE_RECOMMEND_STAY_TIME = "8810050024" // 搜索页面推荐模式停留时长检测点定义
    const val SEARCH_PAGE_ASSOCIATE_STAY_TIME = "8810060024" // 搜索页面联想模式停留时长检测点定义
    /**
     * Thirteen characters and without a note, unlike most of its neighbours, so any length check
     * on IDs must accept it.
     */
    const val SEARCH_PAGE_ASSOCIATE_PAGE_VISIT = "8810006000001"
    const val SEARCH_PAGE_ASSOCIATE_REQUEST = "8810060021"
    /**
     * These two associate-mode guess-you-like IDs are eleven characters long and distinct from the
     * result-mode guess-you-like IDs above.
     */
    const val SEARCH_PAGE_ASSOCIATE_GUESS_YOU_LIKE_SEARCH_VISIT = "88100619802"
    const val SEARCH_PAGE_ASSOCIATE_GUESS_YOU_LIKE_SEARCH_CLICK = "88100619803"
    const val SEARCH_PAGE_RESULT_SUCCESS = "8810070001"
    const val SEARCH_PAGE_RESULT_REQUEST = "8810070021"
    const val SEARCH_PAGE_RESULT_STAY_TIME = "8810070024"

    // 页面请求耗时
    const val SEARCH_ACTIVATE_PAGE_REQUEST_TIME = "8810050030"
    /**
     * Together with SEARCH_ACTIVATE_PAGE_REQUEST_TIME just above, these give each search mode its
     * own request-duration ID alongside the stay-time IDs; report a timing under the mode whose
     * request it measured.
     */
    const val SEARCH_ASSOCIATE_PAGE_REQUEST_TIME = "8810060030"
    const val SEARCH_RESULT_PAGE_REQUEST_TIME = "8810070030"

    /**
     * The associate component has three IDs here, one each for the component, an item and an app,
     * and they are distinct from SEARCH_PAGE_ASSOCIATE_WORD_VISIT and its click above, which cover
     * individual associate entries.
     */
    const val SEARCH_PAGE_ASSOCIATE_EXPOSURE = "8810062502" // 搜索联想组件曝光检测点定义
    const val SEARCH_PAGE_ASSOCIATE_ITEM_CLICK = "8810062503" // 搜索联想项点击检测点定义
    const val SEARCH_PAGE_ASSOCIATE_APP_CLICK = "8810062504" // 搜索联想应用点击检测点定义
    const val SEARCH_PAGE_RESULT_EXPOSURE = "8810072702" // 搜索结果组件曝光检测点定义
    const val SEARCH_PAGE_RESULT_CLICK = "8810072704" // 搜索结果组件点击检测点定义
    const val SEARCH_PAGE_RESULT_ITEM_CLICK = "8810072703" // 搜索结果项点击检测点定义

    // 搜索结果聚合卡片曝光
    const val SEARCH_PAGE_RESULT_VERTICAL_MAYBE_YOU_LIKE_EXPOSURE = "8810073002"
    // 搜索结果聚合卡片点击
    const val SEARCH_PAGE_RESULT_VERTICAL_MAYBE_YOU_LIKE_CLICK = "8810073003"

    // 热词联想、结果
    const val SEARCH_PAGE_RESULT_WORD_VISIT = "88100719802" // 搜索结果联想热词曝光
    const val SEARCH_PAGE_RESULT_WORD_CLICK = "88100719803" // 搜索结果联想热词点击

    // 攻略
    const val SEARCH_PAGE_RESULT_ZOOM_VISIT = "8810007221002" // 极气泡（bestv）检测点定义
    /**
     * Both zoom IDs carry the same trailing note, so only the constant names tell exposure from
     * click; the values differ and must stay that way.
     */
    const val SEARCH_PAGE_RESULT_ZOOM_CLICK = "8810007221003" // 极气泡（bestv）检测点定义

    // 搜索眼动组件点击检测点定义
    const val SEARCH_PAGE_RESULT_INTERVENE = "8810077402"
    /**
     * The in-page intervene pair and the dialog intervene pair below are four distinct values, so
     * the page and the dialog report under separate IDs.
     */
    const val SEARCH_PAGE_RESULT_INTERVENE_CLICK = "8810077403"

    // 游戏搜索Dialog眼动组件点击检测点定义
    const val SEARCH_DIALOG_RESULT_INTERVENE = "8810077602"
    const val SEARCH_DIALOG_RESULT_INTERVENE_CLICK = "8810077603"

    // 搜索后首屏下载推荐组件曝光
    const val SEARCH_DOWNLOAD_RECOMMEND_EXPOSURE = "8810072402"
    /**
     * Unlike most sets, the download-recommend set has a fourth member for a successful request,
     * so a request outcome and a user interaction for this component are reported under different
     * IDs.
     */
    const val SEARCH_DOWNLOAD_RECOMMEND_CLICK = "8810072403"
    const val SEARCH_DOWNLOAD_RECOMMEND_DOWNLOAD = "8810072404"
    const val SEARCH_DOWNLOAD_RECOMMEND_REQUEST_SUCCESS = "8810072421"

    const val SEARCH_MAIN_SEARCH_BAR_VISIT = "8810010102" // 搜索入口组件曝光检测点定义
    /**
     * The second-tag vertical list has its own exposure, click and download IDs, unrelated in
     * value to APP_DETAILS_SECOND_TAG_LIST further down, which stands alone.
     */
    const val SECOND_TAG_LIST_SCROLL_ASSEMBLE_EXPOSURE = "8810701102" // 竖版列表组件曝光检测点定义
    const val SECOND_TAG_LIST_SCROLL_ASSEMBLE_CLICK = "8810701103" // 竖版列表组件点击检测点定义
    const val SECOND_TAG_LIST_SCROLL_ASSEMBLE_DOWNLOAD = "8810701104" // 竖版列表组件点击下载检测点定义

    /**
     * The quick-game scroll area reports three events under distinct IDs: this exposure, the
     * more-click below it, and the item click that opens a game.
     */
    const val QUICK_GAME_PICTURE_HORIZONTAL_SCROLL_EXPOSURE = "8810001201002" // 小游戏图片滑动区曝光
    // 小游戏图片滑动区点击查看更多
    const val QUICK_GAME_PICTURE_HORIZONTAL_SCROLL_MORE_CLICK = "8810001201003"
    /**
     * The line break after the equals sign does not change anything; the constant is still the
     * single literal on the following line, with the note trailing that literal.
     */
    const val QUICK_GAME_PICTURE_HORIZONTAL_SCROLL_ITEM_CLICK_OPEN_GAME =
        "8810001201004" // 小游戏图片滑动区item点击打开小游戏

    // 应用详情
    const val APP_DETAILS_TAG_AREA_EXPOSURE = "8810082902" // 游戏标签区域曝光（该事件ID需为纯数字类型）
    const val APP_DETAILS_TAG_AREA_CLICK = "8810082903" // 点击游戏标签区域（该事件ID需为纯数字类型）
    const val APP_DETAILS_TAG_AREA_DOWNLOAD = "8810082904" // 点击下载按钮（该事件ID需为纯数字类型）
    const val APP_DETAILS_VISIT = "8810080001" // 游戏详情页面曝光（该事件ID需为纯数字类型）
    // 其他游戏推荐区曝光（该事件ID需为纯数字类型）
    const val APP_DETAILS_GUESS_YOU_LIKE_EXPOSURE = "8810083002"
    // 点击其他游戏推荐区游戏（该事件ID需为纯数字类型）
    const val APP_DETAILS_GUESS_YOU_LIKE_CLICK = "8810083003"
    // 点击下载其他游戏推荐区游戏（该事件ID需为纯数字类型）
    const val APP_DETAILS_GUESS_YOU_LIKE_DOWNLOAD = "8810083004"
    // 游戏详情页面评论区曝光（该事件ID需为纯数字类型）
    const val APP_DETAILS_COMMENT_AREA_EXPOSURE = "8810083102"
    const val APP_DETAILS_COMMENT_CLICK = "8810083103" // 点击游戏详情评论区
    /**
     * This constant and the other detail-page constants down to DETAILS_SHARE_MENU_CLICK have no
     * trailing notes; their meaning rests on the names.
     */
    const val APP_DETAILS_POST_COMMENT_EXPOSURE = "8810083702"
    const val APP_DETAILS_POST_COMMENT_CLICK = "8810083703"
    const val APP_DETAILS_FORUM_MODULE_CLICK = "8810084403"
    /**
     * Eleven characters, unlike the ten-character detail IDs around it.
     */
    const val APP_DETAILS_PREORDER_BUBBLE_EXPOSURE = "88100817102"
    const val APP_DETAILS_SECOND_TAG_LIST = "8810700001"
    const val APP_DETAIL_TAB_WELFARE_MODULE_DOWNLOAD = "8810794004"
    const val DETAILS_PAGE_RECOMMEND_PORTRAIT_LIST_EXPOSURE = "8810791202"
    const val DETAILS_PAGE_RECOMMEND_PORTRAIT_LIST_CLICK = "8810791203"
    const val DETAILS_PAGE_RECOMMEND_PORTRAIT_LIST_DOWNLOAD = "8810791204"
    /**
     * The share-menu click is distinct from DETAILS_SHARE_DIALOG_EXPOSURE and
     * DETAILS_SHARE_DIALOG_CLICK further down, so a share menu and a share dialog report under
     * different IDs.
     */
    const val DETAILS_SHARE_MENU_CLICK = "88100816303"
    const val APP_DETAILS_FOLLOW_CLICK = "8810080003" // 关注
    const val APP_DETAILS_MAIN_BUTTON_DOWNLOAD = "8810080004" // 点击游戏详情页主按钮下载
    /**
     * Screenshot and sell-point IDs are thirteen characters, while the follow and main-button IDs
     * just above are ten.
     */
    const val APP_DETAIL_SCREENSHOT_EXPOSURE = "8810008231002" // 游戏截图曝光
    const val APP_DETAIL_SCREENSHOT_CLICK = "8810008231003" // 游戏截图点击
    const val APP_DETAIL_SELL_POINT_EXPOSURE = "8810008233002" // 游戏卖点曝光
    const val APP_DETAIL_SELL_POINT_CLICK = "8810008233003" // 游戏卖点点击
    // APP详情页游戏攻略摘要横滑曝光
    const val APP_DETAIL_PAGE_HORIZONTAL_RANK_EXPOSURE = "8810079999002"
    // 点击APP详情页游戏攻略摘要横滑
    const val APP_DETAIL_PAGE_HORIZONTAL_RANK_CLICK = "8810079999003"
    // APP详情页游戏攻略摘要横滑下载
    const val APP_DETAIL_PAGE_HORIZONTAL_RANK_DOWNLOAD = "8810079999004"

    // 页面信息
    const val CURRENT_PAGE_STAY_DURATION = "8810000000045" // 获取当前页停留时长事件

    // 游戏评论
    const val DETAIL_POST_COMMENT = "8810080036" // 发布评论
    /**
     * Three comment-publishing families exist in this object: DETAIL_POST_COMMENT with these two
     * outcomes, APP_DETAILS_COMMENT_PUBLISH_START with its success ID further down, and the
     * COMM_POST send-comment IDs; all are distinct values, so pick the family that matches the
     * screen, and note that starting a post and each outcome are separate IDs.
     */
    const val DETAIL_POST_COMMENT_SUCCESSFULLY = "8810080038" // 评论发布成功
    const val DETAIL_POST_COMMENT_FAILED = "8810080039" // 评论发布失败
    // 评论墙
    const val GAME_RANGE_VISIT = "8810840001" // 评论墙页面曝光
    /**
     * The comment-wall page has a visit ID plus exposure, click and download for its featured
     * comments, all distinct from the home comment-wall component IDs near the top.
     */
    const val GAME_RANGE_EXPOSURE = "8810841202" // 评论墙精彩评论曝光
    const val GAME_RANGE_CLICK = "8810841203" // 评论墙精彩评论点击
    const val GAME_RANGE_DOWNLOAD = "8810841204" // 评论墙精彩评论下载

    // 游戏精彩表态
    const val APP_DETAIL_ACTIVITIES_EXPOSURE = "8810080302" // 精彩表态卡片曝光
    /**
     * This activities set belongs to the app detail page; the welfare detail page has its own
     * activities trio with different values further down, so the two pages never share these IDs.
     */
    const val APP_DETAIL_ACTIVITIES_CLICK = "8810080303" // 精彩表态卡片点击
    const val APP_DETAIL_ACTIVITIES_BTN_CLICK = "8810080304" // 精彩表态卡片按钮点击

    // 卸载管理
    const val UNINSTALL_MANAGE_PAGE_VISIT = "8810122401" // APP卸载管理页面曝光
    /**
     * The uninstall page reports its page visit, a recommend area and a hot-recommend component
     * under six distinct IDs; the recommend area and the hot-recommend component are separate
     * sets, so one cannot stand in for the other.
     */
    const val UNINSTALL_MANAGE_PAGE_EXPOSURE = "8810121202" // APP卸载管理页面推荐区曝光
    const val UNINSTALL_MANAGE_PAGE_CLICK = "8810121203" // APP卸载管理页面推荐区点击
    const val UNINSTALL_PAGE_HOT_RECOMMEND = "8810122402" // 普通卸载管理页面的热门推荐组件曝光（该事件ID需为纯数字类型）
    // 点击普通卸载管理页面的热门推荐组件游戏（该事件ID需为纯数字类型）
    const val UNINSTALL_PAGE_HOT_RECOMMEND_CLICK = "8810122403"
    // 点击普通卸载管理页面热门推荐组件按钮（该事件ID需为纯数字类型）
    const val UNINSTALL_PAGE_HOT_RECOMMEND_BTN_CLICK = "8810122404"

    // 待安装页面
    // 待安装页面的热门推荐组件曝光（该事件ID需为纯数字类型）
    const val INSTALL_PAGE_HOT_RECOMMEND = "8810102402"
    // 点击待安装页面的热门推荐组件游戏（该事件ID需为纯数字类型）
    const val INSTALL_PAGE_HOT_RECOMMEND_CLICK = "8810102403"
    // 点击待安装页面热门推荐组件按钮（该事件ID需为纯数字类型）
    const val INSTALL_PAGE_HOT_RECOMMEND_BTN_CLICK = "8810102404"

    // 安装管理
    const val INSTALL_MANAGE_PAGE_VISIT = "8810100001"
    /**
     * Install-management IDs have no notes; the names distinguish page visit, cancelling a
     * download, pausing or continuing all, and the recommend trio.
     */
    const val INSTALL_MANAGE_PAGE_CANCEL_DOWNLOAD = "8810100049"
    const val INSTALL_MANAGE_ALL_PAUSE_CONTINUE_CLICK = "8810100093"
    const val INSTALL_MANAGE_PAGE_EXPOSURE = "8810101202"
    const val INSTALL_MANAGE_PAGE_CLICK = "8810101203"
    const val INSTALL_MANAGE_PAGE_CLICK_DOWNLOAD = "8810101204"

    // 社区公告
    const val APP_COMMUNITY_NOTICE_EXPOSURE = "88100816702" // APP社区公告曝光
    const val APP_COMMUNITY_NOTICE_CLICK = "88100816703" // APP社区公告点击

    // 应用事件通知
    const val APP_GAME_EVENT_ACTIVITY_EXPOSURE = "88100817902" // 游戏活动通知页面游戏活动节点曝光
    /**
     * These notes match those on GAME_EVENT_EXPOSURE, GAME_EVENT_IMAGE_CLICK and
     * GAME_EVENT_BUTTON_CLICK further down word for word, yet every value here differs from its
     * counterpart there, so the two families are not interchangeable.
     */
    const val APP_GAME_EVENT_ACTIVITY_NODE_CLICK = "88100817903" // 游戏活动通知页面游戏活动卡片点击
    const val APP_GAME_EVENT_ACTIVITY_BTN_CLICK = "88100817904" // 游戏活动通知页面游戏活动卡片按钮点击

    // APP社区控件
    const val APP_COMMUNITY_ACTIVITY_EXPOSURE = "88100817802" // APP社区游戏活动通知曝光
    const val APP_COMMUNITY_ACTIVITY_CLICK = "88100817803" // APP社区游戏活动通知点击

    // 即将上线段添加日历通知的权限授权弹窗曝光
    const val CALENDAR_PERMISSION_EXPOSURE = "88100017402" // 即将上线段添加日历通知的权限授权弹窗曝光
    /**
     * The note asks for a digits-only ID and the literal on the next line keeps that rule;
     * granting write permission and granting read permission report under separate IDs.
     */
    const val WRITE_CALENDAR_PERMISSION_ALLOW_CLICK =
        "8810000097" // 在即将上线和皮肤上线短信弹窗中，用户点击”允许“向日历中写入预约提醒（该事件ID需为纯数字类型）
    const val READ_CALENDAR_PERMISSION_ALLOW_CLICK = "8810000098" // 用户点击”允许“读日历权限，用于写入消息前删除过期消息（该事件ID需为纯数字类型）

    // 专区园地
    const val APP_COMMUNITY_CYCLE_EXPOSURE = "88100818102" // APP社区专区园地曝光
    const val APP_COMMUNITY_CYCLE_CLICK = "88100818103" // APP社区互动专区园地点击

    // 评论送荣耀积分登录监测点定义
    const val APP_COMMENT_POST_COMMENT_EXPOSURE = "88100819402" // 展示评论送荣耀积分登录监测点定义
    const val APP_COMMENT_POST_COMMENT_CLICK = "88100819403" // 点击评论送荣耀积分登录监测点定义

    // 详情页分享监测点定义
    const val DETAILS_SHARE_DIALOG_EXPOSURE = "88100819602" // 详情页分享弹窗曝光监测点定义
    const val DETAILS_SHARE_DIALOG_CLICK = "88100819603" // 详情页分享按钮点击监测点定义

    // 攻略页
    const val COMMUNITY_STRATEGY_PAGE_VISIT = "8810870001" // 攻略页曝光（该事件ID需为纯数字类型）
    /**
     * The strategy page covers many components, each with an exposure and a click ID and, for the
     * install float, a third download-click ID; every pair uses its own values.
     */
    const val COMMUNITY_STRATEGY_BANNER_EXPOSURE = "8810870202" // 攻略页banner组件曝光
    const val COMMUNITY_STRATEGY_BANNER_CLICK = "8810870203" // 攻略页banner组件点击
    const val COMMUNITY_STRATEGY_KV_EXPOSURE = "8810870902" // 攻略页视频组件曝光
    const val COMMUNITY_STRATEGY_KV_CLICK = "8810870903" // 攻略页视频组件点击
    const val COMMUNITY_STRATEGY_SEARCH_EXPOSURE = "8810870102" // 攻略游戏搜索曝光
    const val COMMUNITY_STRATEGY_SEARCH_CLICK = "8810870103" // 攻略游戏搜索点击
    const val COMMUNITY_STRATEGY_SEARCH_POST_EXPOSURE = "8810893602" // 搜索结果利益点卡片曝光
    const val COMMUNITY_STRATEGY_SEARCH_POST_CLICK = "8810893603" // 搜索结果利益点卡片点击
    const val COMMUNITY_STRATEGY_SEARCH_POST_CARD_EXPOSURE = "8810873302" // 攻略内容推荐位曝光
    const val COMMUNITY_STRATEGY_SEARCH_POST_CARD_CLICK = "8810873303" // 攻略内容推荐位点击
    const val COMMUNITY_STRATEGY_CATALOGUE_EXPOSURE = "88108719802" // 攻略目录曝光点
    const val COMMUNITY_STRATEGY_CATALOGUE_CLICK = "88108719803" // 攻略目录点击
    const val COMMUNITY_STRATEGY_INSTALL_FLOAT_EXPOSURE = "88108717702" // 安装动画曝光
    const val COMMUNITY_STRATEGY_INSTALL_FLOAT_CLICK = "88108717703" // 安装按钮点击
    const val COMMUNITY_STRATEGY_INSTALL_FLOAT_DOWNLOAD_CLICK = "88108717704" // 展开层点击
    /**
     * These strategy-message IDs differ from COMMUNITY_DETAIL_MESSAGE_EXPOSURE and its click
     * further down, whose notes also describe a strategy-page message component; pick by constant
     * name, since the values are not shared.
     */
    const val COMMUNITY_STRATEGY_MESSAGE_EXPOSURE = "8810873602" // 攻略消息组件曝光点
    const val COMMUNITY_STRATEGY_MESSAGE_CLICK = "8810873603" // 攻略消息组件点击
    const val COMMUNITY_STRATEGY_HERO_CARD_EXPOSURE = "88108721002" // 攻略头部原文卡片曝光
    const val COMMUNITY_STRATEGY_HERO_CARD_CLICK = "88108721003" // 攻略头部原文卡片点击
    const val COMMUNITY_STRATEGY_MORE_HERO_EXPOSURE = "8810880002" // 更多英雄推荐卡片曝光
    const val COMMUNITY_STRATEGY_MORE_HERO_CLICK = "8810880003" // 更多英雄推荐卡片点击

    // 分享、支付、举报、广告
    const val SHARE_OPERATE = "8810410084" // 发奖活动分享结果上报
    /**
     * These result reports are single IDs with no exposure or click counterparts.
     */
    const val FLASH_SALE_PAYMENT_SUCCESS = "8810000074" // 游戏中心闪购支付成功上报
    const val COMMUNITY_REPORT_RESULT = "8810000000127" // 社区举报上报
    /**
     * The three advertising IDs differ from each other and from SPLASH_AD_EXPOSURE and
     * SPLASH_AD_CLICK near the top.
     */
    const val AD_EXPOSURE_FAILED = "8810000000128" // 广告上报
    const val AD_DATA_CLOUD_RESPONSE = "8810000000129" // 广告数据云端返回
    const val AD_DATA_CLIENT_FILTER = "8810000000130" // 广告数据客户端过滤

    // 游戏服务、悬浮球
    const val GAME_SERVICE_CONTROL_PAGE_CUSTOM_DIALOG_EXPOSURE = "88104717102" // 游戏服务开启器服务异常提示曝光
    const val GAME_STOP_SERVICES_DIALOG_EXPOSURE = "8810047053002" // 停用确认提示框曝光
    const val GAME_STOP_SERVICES_DIALOG_CLICK = "8810047053003" // 停用确认提示框点击
    /**
     * The service-control and mode-switch IDs from here to GAME_SERVICE_MODE_SWITCH_DIALOG_CLICK
     * carry no notes; they are distinct values mixing ten- and thirteen-character strings.
     */
    const val GAME_SERVICES_CONTROL_VISIT = "8810470001"
    const val GAME_SERVICE_MODE_SWITCH_CLICK = "8810047000003"
    const val GAME_SERVICE_MODE_SWITCH_PAGE_VISIT = "8810096000001"
    const val GAME_SERVICE_MODE_SWITCH_ITEM_CLICK = "8810096000003"
    const val GAME_SERVICE_MODE_SWITCH_DIALOG_EXPOSURE = "8810096171002"
    const val GAME_SERVICE_MODE_SWITCH_DIALOG_CLICK = "8810096171003"
    /**
     * The float-ball pair is separate from the floating-layer IDs that follow and from the later
     * floating-layer block near the end of the object.
     */
    const val FLOAT_BALL_EXPOSURE = "8810006702"
    const val FLOAT_BALL_CLICK = "8810006703"
    const val FLOATING_LAYER_ACTIVITY_PAGE_VISIT = "8810354902" // 悬浮球入口活动页面访问监测点定义
    const val FLOATING_LAYER_ACTIVITY_PAGE_CLICK = "8810354903" // 悬浮球入口活动页面点击监测点定义
    const val FLOATING_LAYER_HOME_PAGE_ACTIVITY_VISIT = "8810344802" // 悬浮球入口首页活动页面访问监测点定义
    const val FLOATING_LAYER_HOME_PAGE_ACTIVITY_CLICK = "8810344803" // 悬浮球入口首页活动页面点击监测点定义
    const val FLOATING_LAYER_ACTIVITY_CONTAINER_VISIT = "8810364502" // 悬浮球入口活动中心页面访问监测点定义
    const val FLOATING_LAYER_ACTIVITY_CONTAINER_CLICK = "8810364503" // 悬浮球入口活动中心页面点击监测点定义

    // 详情页已下架
    const val APP_DETAILS_REMOVED_VISIBLE = "8810085102"
    /**
     * A removed app on the detail page reports under its own exposure, click and download IDs
     * rather than the normal detail-page ones.
     */
    const val APP_DETAILS_REMOVED_CLICK = "8810085103"
    const val APP_DETAILS_REMOVED_DOWNLOAD = "8810085104"

    // 社区页面话题标签监测点定义
    const val COMM_CIRCLE_DETAIL_VISIT = "8810750001" // 游戏社区页面曝光监测点定义
    const val COMM_CIRCLE_HOME_BOTTOM_TAB_EXPOSURE = "88100117202"
    const val COMM_CIRCLE_HOME_BOTTOM_TAB_CLICK = "88100117203"

    // 游戏活动通知
    const val GAME_EVENT_ACTIVITY_VISIT = "8810810001"
    /**
     * Same notes as APP_GAME_EVENT_ACTIVITY_EXPOSURE and its siblings above but different values;
     * GAME_EVENT_ACTIVITY_VISIT just above has no counterpart there.
     */
    const val GAME_EVENT_EXPOSURE = "88108117902" // 游戏活动通知页面游戏活动节点曝光
    const val GAME_EVENT_IMAGE_CLICK = "88108117903" // 游戏活动通知页面游戏活动卡片点击
    const val GAME_EVENT_BUTTON_CLICK = "88108117904" // 游戏活动通知页面游戏活动卡片按钮点击

    // 发帖相关
    const val COMM_SEND_POST_PUBLISH_CLICK = "8810000220003" // 社区发帖位_发布页-发布按钮点击
    /**
     * This send-post set is split: COMM_SEND_POST_TIME and COMM_SEND_POST_CLICK_SEND for the same
     * publish page sit under a later heading, and all of them are distinct values.
     */
    const val COMM_SEND_POST_SEND_SUCCESS = "8810280043" // 社区发帖-发帖成功
    const val COMM_SEND_POST_SEND_FAIL = "8810280044" // 社区发帖-发帖失败
    const val COMM_SEND_POST_VISIT = "8810280001" // 社区发帖_发布页-概览
    const val COMM_SEND_POST_EXPOSURE = "8810000220002" // 社区发帖位曝光

    // 评论区——回复评论送荣耀积分登录监测点定义
    const val DETAIL_REPLY_COMMENT_REPLY_CLICK = "8810900037" // 点击回复按钮-按钮点击
    /**
     * Reply-comment reporting uses six distinct IDs covering the reply button, page overview,
     * content click, exposure and the two send outcomes; success and failure are separate IDs.
     */
    const val DETAIL_REPLY_COMMENT_VISIT = "8810900001" // 评论区——回复评论送荣耀积分登录-概览
    const val DETAIL_REPLY_COMMENT_CLICK = "8810900003" // 评论区——回复评论送荣耀积分内容被点击
    const val DETAIL_REPLY_COMMENT_EXPOSURE = "8810900002" // 评论区——回复评论送荣耀积分登录内容被曝光
    const val DETAIL_REPLY_COMMENT_FAIL = "8810900041" // 点击发送按钮-发送失败
    const val DETAIL_REPLY_COMMENT_SUCCESS = "8810900040" // 点击发送按钮-发送成功

    // 发布评论每次点击监测
    const val APP_DETAILS_COMMENT_PUBLISH_START = "8810084636" // 详情页发布评论登录每次点击上报
    const val APP_DETAILS_COMMENT_PUBLISH_SUCCESS = "8810084638" // 详情页发布评论成功
    /**
     * Thirteen characters, next to an eleven-character ID on the following line.
     */
    const val APP_DETAILS_PLAY_WHILE_DOWNLOAD_EXPOSURE = "8810008183126" // 详情页边下边玩组件曝光
    const val APP_DETAILS_PLAY_WHILE_DOWNLOAD_ACTION = "88100000118" // 边下边玩跳转广播上报

    // 搜索页横滑应用、攻略消息
    const val SEARCH_PAGE_HORIZONTAL_APP_EXPOSURE = "8810005999002" // 搜索页横滑应用组件曝光监测点定义
    const val COMMUNITY_DETAIL_MESSAGE_EXPOSURE = "8810083602" // 攻略页面消息组件曝光监测点定义
    const val COMMUNITY_DETAIL_MESSAGE_CLICK = "8810083603" // 攻略页面消息组件点击监测点定义

    // 热门福利领取监测点定义
    const val HOT_GIFT_VISIT = "8810854201" // 热门福利页面访问监测点定义
    /**
     * The hot-gift page IDs are distinct from WELFARE_CENTER_HOT_GIFT_EXPOSURE and its click,
     * which describe the hot-gift card inside the welfare center.
     */
    const val HOT_GIFT_EXPOSURE = "8810854202" // 热门福利列表组件曝光监测点定义
    const val HOT_GIFT_CLICK = "8810854203" // 热门福利列表组件点击监测点定义

    // 首页模块
    const val IMMERSIVE_BANNER_EXPOSURE = "88100121202" // 沉浸式banner曝光
    const val IMMERSIVE_BANNER_CLICK = "88100121203" // 沉浸式banner点击
    const val IMMERSIVE_BANNER_DOWNLOAD = "88100121204" // 沉浸式banner下载
    /**
     * This three-picture module and the FIRST_PAGE_HORIZONTAL_PICTURES set near the top both
     * describe three-picture content but hold different values, so the module and the component
     * report separately.
     */
    const val THREE_PICTURE_EXPOSURE = "88100121402" // 3张图模块曝光
    const val THREE_PICTURE_CLICK = "88100121403" // 3张图模块点击
    const val ICE_BREAKER_EXPOSURE = "88100121502" // 冰破模块曝光
    const val ICE_BREAKER_CLICK = "88100121503" // 冰破模块点击
    const val ICE_BREAKER_DOWNLOAD = "88100121504" // 冰破模块下载

    // 首页导航及弹窗
    const val MAIN_NAV_HEAD_MESSAGE_EXPOSURE = "88100119202" // 游戏中心-导航头-消息图标曝光
    const val MAIN_NAV_HEAD_MESSAGE_CLICK = "88100119203" // 游戏中心-导航头-消息图标点击
    const val MAIN_NAV_HEAD_INSTALL_MANAGE_EXPOSURE = "88100119302" // 游戏中心-导航头-安装管理曝光
    const val MAIN_NAV_HEAD_INSTALL_MANAGE_CLICK = "88100119303" // 游戏中心-导航头-安装管理点击
    const val MAIN_NAV_CAPSULE_EXPOSURE = "88100121102" // 导航胶囊曝光
    const val MAIN_NAV_CAPSULE_CLICK = "88100121103" // 导航胶囊点击
    const val FIRST_PAGE_NOTIFY_DIALOG_EXPOSURE = "88100117102" // 公告弹窗曝光
    const val FIRST_PAGE_NOTIFY_DIALOG_CLICK = "88100117103" // 公告弹窗点击
    const val RESERVE_NODE_EXPOSURE = "88100117902" // 预约节点曝光
    const val RESERVE_NODE_CLICK = "88100117903" // 预约节点点击
    const val RESERVE_NODE_DOWNLOAD = "88100117904" // 预约节点下载
    const val NEW_GAME_SINGE_LINE_APPLICATION_EXPOSURE = "88100118102" // 新游一行展示模块曝光
    const val NEW_GAME_SINGE_LINE_APPLICATION_CLICK = "88100118103" // 新游一行展示模块点击
    const val NEW_GAME_SINGE_LINE_APPLICATION_DOWNLOAD_CLICK = "88100118104" // 新游一行展示模块下载
    const val NEW_GAME_VERTICAL_PICTURE_AND_VIDEO_EXPOSURE = "88100118502" // 新游竖图/视频模块曝光
    const val NEW_GAME_VERTICAL_PICTURE_AND_VIDEO_CLICK = "88100118503" // 新游竖图/视频模块点击
    const val NEW_GAME_VERTICAL_PICTURE_AND_VIDEO_DOWNLOAD_CLICK = "88100118504" // 新游竖图/视频模块下载
    /**
     * Same strings as FIRST_PAGE_OPTIMAL_FOR_YOU_EXPOSURE, CLICK and DOWNLOAD near the top, one
     * for one; editing either set here changes which reports collide.
     */
    const val APP_STARTUP_APP_LIST_DIALOG_VISIT = "8810011302" // APP启动应用列表弹窗曝光
    const val APP_STARTUP_APP_LIST_DIALOG_CLICK = "8810011303" // APP启动应用列表弹窗点击
    const val APP_STARTUP_APP_LIST_DIALOG_CLICK_DOWNLOAD = "8810011304" // APP启动应用列表弹窗下载
    /**
     * The image dialog has five IDs including close, image-load failure and a status report; the
     * image-text dialog below has its own close ID but no failure or status ID.
     */
    const val APP_STARTUP_IMAGE_DIALOG_VISIT = "8810011602" // APP启动图片弹窗曝光
    const val APP_STARTUP_IMAGE_DIALOG_CLICK = "8810011603" // APP启动图片弹窗点击
    const val APP_STARTUP_IMAGE_DIALOG_CLOSE = "8810011647" // APP启动图片弹窗关闭
    const val APP_STARTUP_IMAGE_DIALOG_LOAD_IMAGE_FAILED = "8810011664" // APP启动图片弹窗图片加载失败
    const val APP_STARTUP_IMAGE_DIALOG_STATUS = "8810010066" // APP启动图片弹窗状态
    const val APP_STARTUP_IMAGE_TEXT_DIALOG_VISIT = "8810011502" // APP启动图文弹窗曝光
    const val APP_STARTUP_IMAGE_TEXT_DIALOG_CLICK = "8810011503" // APP启动图文弹窗点击
    const val APP_STARTUP_IMAGE_TEXT_DIALOG_DOWNLOAD = "8810011504" // APP启动图文弹窗下载
    const val APP_STARTUP_IMAGE_TEXT_DIALOG_CLOSE = "8810011547" // APP启动图文弹窗关闭
    /**
     * The generic startup-dialog IDs are separate from the list, image and image-text dialog sets
     * above.
     */
    const val APP_STARTUP_DIALOG_SHOW = "8810016002" // APP启动弹窗展示
    const val APP_STARTUP_DIALOG_CLICK = "8810016003" // APP启动弹窗点击
    const val APP_STARTUP_DIALOG_ADD = "8810016077" // APP启动弹窗添加
    const val APP_STARTUP_DIALOG_EXIT = "8810016078" // APP启动弹窗退出
    const val APP_STARTUP_DIALOG_WAIT_TIMEOUT = "8810000089" // APP启动弹窗等待超时
    /**
     * Under the navigation heading, the AI search IDs run from here to AI_SEARCH_CLICK, and the
     * home AI entry pair MAIN_AI_SEARCH_EXPOSURE and MAIN_AI_SEARCH_CLICK sits among them.
     */
    const val AI_QUERY_WORDS_EXPOSURE = "8810226230002" // AI问词曝光
    const val AI_QUERY_WORDS_CLICK = "8810226230003" // AI问词点击
    const val AI_SEARCH_VISIT = "8810226000001" // AI搜索页面访问
    const val AI_SEARCH_RESULT = "8810226000121" // AI搜索有结果
    const val AI_SEARCH_LIKE_RESULT = "8810226000100" // AI像你这样结果
    const val MAIN_AI_SEARCH_EXPOSURE = "8810001227002" // AI搜索位曝光
    const val MAIN_AI_SEARCH_CLICK = "8810001227003" // AI搜索位点击
    const val AI_SEARCH_CLICK = "8810226000003" // AI搜索页点击
    /**
     * The ranking-page set is interrupted by three circle constants and resumes with
     * RANKING_PAGE_ASS_FILTER_CLICK and RANKING_PAGE_DOWNLOAD, so read the whole run before adding
     * a ranking ID.
     */
    const val RANKING_PAGE_VISIT = "8810430001" // 游戏中心更多榜单活动页访问
    const val RANKING_PAGE_ITEM_EXPOSURE = "8810430002" // 游戏中心更多榜单活动页榜单项曝光
    const val RANKING_PAGE_ITEM_CLICK = "8810430003" // 游戏中心更多榜单活动页榜单项点击
    const val RANKING_PAGE_ASS_FILTER_EXPOSURE = "8810043225002" // 游戏中心更多榜单活动页筛选项曝光
    /**
     * These three circle IDs have no notes and differ in length: ten, eleven and twelve
     * characters.
     */
    const val COMM_ADDED_CIRCLE_VISIT = "8810740001"
    const val COMM_ADDED_CIRCLE_EXPOSURE = "88107417002"
    const val COMM_ADDED_CIRCLE_CLICK = "881074170111"
    const val RANKING_PAGE_ASS_FILTER_CLICK = "8810043225003" // 游戏中心更多榜单活动页筛选项点击
    const val RANKING_PAGE_DOWNLOAD = "8810430004" // 游戏中心更多榜单活动页下载应用

    // 公告
    const val COMM_CIRCLE_RECOMMEND_PAGE_EXPOSURE = "8810075228002" // 游戏社区页面公告区点击预约，加社区游戏均在当前页面-曝光
    /**
     * The announcement heading also covers the guide page's visit, exposure and click IDs, which
     * carry no notes.
     */
    const val COMM_CIRCLE_RECOMMEND_PAGE_CLICK = "8810075228003" // 游戏社区页面公告区点击预约，加社区游戏均在当前页面-点击
    const val COMM_CIRCLE_GUIDE_VISIT = "8810720001"
    const val COMM_CIRCLE_GUIDE_EXPOSURE = "8810721202"
    const val COMM_CIRCLE_GUIDE_CLICK = "8810721203"

    // 话题页标签
    const val COMM_FORUM_LIST_VISIT = "8810710001" // 游戏社区页面曝光
    /**
     * COMM_FORUM_LIST_VISIT carries the same page-exposure note as COMM_CIRCLE_DETAIL_VISIT above,
     * yet the two hold different values.
     */
    const val COMM_FORUM_LIST_EXPOSURE = "8810710002" // 游戏社区话题分类模块-曝光
    const val COMM_FORUM_LIST_CLICK = "8810710003" // 游戏社区话题分类模块-点击
    /**
     * The fans page reports stay duration and visit under separate IDs.
     */
    const val COMM_FANS_TIME = "8810270045" // 粉丝页-停留时长
    const val COMM_FANS_VISIT = "8810270001" // 粉丝页面曝光

    // 通用弹窗、游戏生涯、更新管理
    const val ALL_PAGE_CUSTOM_DIALOG_EXPOSURE = "88100017102" // 全局定义通用弹窗曝光
    /**
     * This click ID and the exposure ID above it hold the same strings as
     * FLASH_SALE_CANCEL_RESERVATION_DIALOG_EXPOSURE and FLASH_SALE_CANCEL_RESERVATION_DIALOG_CLICK
     * further down, so reports from the generic dialog and from that flash-sale dialog share IDs.
     */
    const val ALL_PAGE_CUSTOM_DIALOG_CLICK = "88100017103" // 全局定义通用弹窗点击
    const val FLASH_SALE_WAIT_PAYMENT_DIALOG_VISIT = "8810005702" // 待支付提示页面访问
    const val FLASH_SALE_WAIT_PAYMENT_DIALOG_CLICK = "8810005703" // 待支付提示页面点击
    /**
     * Career IDs: a thirteen-character page visit and two exposure-click pairs for the week-time
     * and five-item modules.
     */
    const val GAME_CAREER_VISIT = "8810091000001" // 游戏生涯曝光
    const val GAME_CAREER_WEEK_TIME_EXPOSURE = "8810091218002" // 游戏时长模块曝光
    const val GAME_CAREER_WEEK_TIME_CLICK = "8810091218003" // 游戏时长模块点击
    const val GAME_CAREER_ITEM_EXPOSURE = "8810091219002" // 五项数据模块曝光
    const val GAME_CAREER_ITEM_CLICKED = "8810091219003" // 五项数据模块点击
    /**
     * Update-management IDs cover the page visit, update-all, ignore-update, a recommend trio and
     * a hot-recommend trio; the notes asking for digits-only values are met by every literal here.
     */
    const val UPDATE_MANAGE_PAGE_VISIT = "8810090001" // 更新管理页面
    const val UPDATE_MANAGE_PAGE_ALL_UPDATE = "8810099904" // 全部更新（该事件ID需为纯数字类型）
    const val UPDATE_MANAGE_PAGE_IGNORE_UPDATE_CLICK =
        "8810091403" // 更新管理页面的忽略更新按钮（该事件ID需为纯数字类型）
    const val UPDATE_MANAGE_PAGE_EXPOSURE = "8810091202" // 更新管理页面推荐区曝光
    const val UPDATE_MANAGE_PAGE_CLICK = "8810091203" // 更新管理页面推荐区点击
    const val UPDATE_MANAGE_PAGE_CLICK_DOWNLOAD = "8810091204" // 更新管理页面推荐下载点击
    const val UPDATE_PAGE_HOT_RECOMMEND = "8810092402" // 更新管理页面的热门推荐组件曝光（该事件ID需为纯数字类型）
    // 点击更新管理页面的热门推荐组件游戏（该事件ID需为纯数字类型）
    const val UPDATE_PAGE_HOT_RECOMMEND_CLICK = "8810092403"
    // 点击更新管理页面热门推荐组件按钮（该事件ID需为纯数字类型）
    const val UPDATE_PAGE_HOT_RECOMMEND_BTN_CLICK = "8810092404"
    /**
     * Achievement IDs: the page visit and the worn-badge, badge-list and share-dialog pairs are
     * for the user's own page, while USER_OTHER_ACHIEVEMENT_EXPOSURE with its click is for another
     * user's, as the names show.
     */
    const val USER_MY_ACHIEVEMENT_LIST_VISIT = "8810092000001" // 我的成就页
    const val USER_MY_ACHIEVEMENT_BADGE_WORN_EXPOSURE = "8810092223002" // 佩戴的徽章
    const val USER_MY_ACHIEVEMENT_BADGE_WORN_CLICK = "8810092223003"
    const val USER_MY_ACHIEVEMENT_BADGE_LIST_EXPOSURE = "8810092224002" // 徽章列表
    const val USER_MY_ACHIEVEMENT_BADGE_LIST_CLICK = "8810092224003"
    const val USER_MY_ACHIEVEMENT_SHARE_DIALOG_EXPOSURE = "8810093196002" // 徽章列表分享弹窗
    const val USER_MY_ACHIEVEMENT_SHARE_DIALOG_CLICK = "8810093196003"
    const val USER_OTHER_ACHIEVEMENT_EXPOSURE = "8810094000001"
    const val USER_OTHER_ACHIEVEMENT_CLICK = "8810094000003"

    // 福利
    const val MY_WELFARE_HOME_VISIT = "8810320001" // 我的福利页访问
    const val MY_WELFARE_HOME_CLICK = "8810320003" // 我的福利页点击

    // 福利页
    const val WELFARE_GAME_LIST_VISIT = "8810340001" // 福利游戏列表页访问
    const val WELFARE_GAME_LIST_TO_CENTER = "8810340003" // 福利游戏列表跳转福利中心
    /**
     * The home welfare module has its own exposure, click and download values, distinct from the
     * welfare center IDs that follow.
     */
    const val APP_HOME_WELFARE_MODULE_EXPOSURE = "8810014002" // 首页福利模块曝光
    const val APP_HOME_WELFARE_MODULE_CLICK = "8810014003" // 首页福利模块点击
    const val APP_HOME_WELFARE_MODULE_DOWNLOAD = "8810014004" // 首页福利模块下载
    const val WELFARE_CENTER_VISIT = "8810310001" // 福利中心页访问
    const val WELFARE_CENTER_BANNER_CLICK = "8810310203" // 福利中心页banner点击
    const val WELFARE_CENTER_BANNER_EXPOSURE = "8810310202" // 福利中心页banner曝光
    const val WELFARE_CENTER_HORIZONTAL_PICTURES_EXPOSURE = "8810310302" // 福利中心页首页横滑模块曝光
    const val WELFARE_CENTER_HORIZONTAL_PICTURES_CLICK = "8810310303" // 福利中心页首页横滑模块点击
    const val WELFARE_CENTER_HORIZONTAL_PICTURES_DOWNLOAD = "8810310304" // 福利中心页首页横滑模块下载
    const val WELFARE_CENTER_MY_GAME_EXPOSURE = "8810314302" // 福利中心我的游戏横滑模块曝光
    const val WELFARE_CENTER_MY_GEMA_CLICK = "8810314303" // 福利中心我的游戏横滑模块点击
    const val WELFARE_CENTER_LITTLE_BANNER_EXPOSURE = "8810314602" // 福利中心小图模块曝光
    const val WELFARE_CENTER_LITTLE_BANNER_CLICK = "8810314603" // 福利中心小图模块点击
    const val WELFARE_CENTER_HOT_GIFT_EXPOSURE = "8810314202" // 福利中心热门福利卡片曝光
    const val WELFARE_CENTER_HOT_GIFT_CLICK = "8810314203" // 福利中心热门福利卡片点击
    const val WELFARE_CENTER_VIP_EXPOSURE = "8810314702" // 福利中心VIP商品曝光
    const val WELFARE_CENTER_VIP_CLICK = "8810314703" // 福利中心VIP商品点击
    /**
     * The hot-game activity pair has no notes and is eleven characters long.
     */
    const val WELFARE_HOT_GAME_ACTIVITY_EXPOSURE = "88103121302"
    const val WELFARE_HOT_GAME_ACTIVITY_CLICK = "88103121303"
    const val WELFARE_ENJOY_CARD_VISIT = "8810820001" // 荣耀畅玩卡商城页面访问
    const val WELFARE_ENJOY_AUTO_RENEW_MANAGE_VISIBLE =
        "8810860001" // 畅玩卡自动续费管理可见
    const val WELFARE_ENJOY_CARD_USER_INFO_EXPOSURE = "88108218602" // 账号支付信息曝光
    const val WELFARE_ENJOY_CARD_USER_INFO_CLICK = "88108218603" // 账号支付信息点击
    const val WELFARE_ENJOY_CARD_PRIVILEGE_EXPOSURE = "88108218802" // 权益信息曝光
    const val WELFARE_ENJOY_CARD_PRIVILEGE_CLICK = "88108218803" // 权益信息点击
    const val WELFARE_ENJOY_CARD_GUIDE_EXPOSURE = "88108218702" // 游戏列表攻略指引曝光
    const val WELFARE_ENJOY_CARD_GUIDE_CLICK = "88108218703" // 游戏列表攻略指引点击
    const val WELFARE_ENJOY_CARD_ACCOUNT_EXPOSURE = "88108216102" // 充值账号信息曝光
    const val WELFARE_ENJOY_CARD_ACCOUNT_CLICK = "88108216103" // 充值账号信息点击
    const val WELFARE_ENJOY_CARD_MENU_EXPOSURE = "88108219502" // 管理三点菜单曝光
    const val WELFARE_ENJOY_CARD_MENU_CLICK = "88108219503" // 管理三点菜单点击
    const val WELFARE_ENJOY_CARD_ITEM_EXPOSURE = "88103119002" // 畅玩卡tab选项卡曝光
    const val WELFARE_ENJOY_CARD_ITEM_CLICK = "88103119003" // 畅玩卡tab选项卡点击
    const val WELFARE_ENJOY_CARD_STATUS_DIALOG_EXPOSURE = "88100019102" // 畅玩卡状态弹窗曝光
    const val WELFARE_ENJOY_CARD_STATUS_DIALOG_CLICK = "88100019103" // 畅玩卡状态弹窗点击
    const val WELFARE_ENJOY_CARD_ACTIVATED_EXPOSURE = "88100018902" // 畅玩卡激活曝光
    const val WELFARE_ENJOY_CARD_ACTIVATED_CLICK = "88100018903" // 畅玩卡激活点击
    const val WELFARE_ENJOY_CARD_STATEMENT_VISIT = "8810830001" // 荣耀畅玩卡福利对账单曝光
    const val WELFARE_ENJOY_CARD_STATEMENT_COUPON_LIST_EXPOSURE =
        "8810834502" // 荣耀畅玩卡福利对账单优惠券列表曝光
    const val WELFARE_ENJOY_CARD_STATEMENT_COUPON_LIST_CLICK =
        "8810834503" // 荣耀畅玩卡福利对账单优惠券列表点击
    const val WELFARE_ENJOY_CARD_STATEMENT_GIFT_LIST_EXPOSURE =
        "8810837302" // 荣耀畅玩卡福利对账单礼包列表曝光
    const val WELFARE_ENJOY_CARD_STATEMENT_BUTTON_CLICK =
        "88108319003" // 荣耀畅玩卡福利对账单按钮点击
    const val WELFARE_EXCLUSIVE_GIFT_VISIBLE = "8810570001" // 充值账号专属礼包列表可见
    const val WELFARE_EXCLUSIVE_GIFT_CLICK = "8810576403" // 充值账号专属礼包列表点击
    const val WELFARE_EXCLUSIVE_GIFT_EXPOSURE = "8810576402" // 充值账号专属礼包列表曝光
    /**
     * A thirteen-character result ID with no note, placed among the exclusive-gift constants.
     */
    const val WELFARE_GIFT_REDEMPTION_RESULT = "8810000000123"
    const val WELFARE_EXCLUSIVE_GIFT_MORE_VISIBLE =
        "8810590001" // 充值账号专属礼包更多—领取礼包列表可见
    const val WELFARE_EXCLUSIVE_GIFT_MORE_CLICK = "8810591203" // 充值账号专属礼包更多—领取礼包列表点击
    const val WELFARE_EXCLUSIVE_GIFT_MORE_EXPOSURE = "8810591202" // 充值账号专属礼包更多—领取礼包列表曝光
    const val WELFARE_GIFT_DETAIL_VISIBLE = "8810580001" // 我的礼包详情页可见
    const val WELFARE_GIFT_DETAIL_CLICK = "8810580047" // 我的礼包详情页点击
    const val WELFARE_GIFT_DETAIL_EXPOSURE = "8810583802" // 我的礼包详情页曝光
    /**
     * The install-tip exposure and click are eleven characters while their download member below
     * is thirteen; all three are distinct and must be used as written.
     */
    const val WELFARE_GIFT_INSTALL_TIP_EXPOSURE = "88100016402" // 领取礼包按钮曝光
    const val WELFARE_GIFT_INSTALL_TIP_CLICK = "88100016403" // 领取礼包按钮点击
    const val WELFARE_GIFT_INSTALL_TIP_CLICK_DOWNLOAD = "8810000164004"
    const val WELFARE_APP_DETAIL_GIFT_VISIBLE = "8810083802" // 详情页礼包曝光
    const val WELFARE_APP_DETAIL_GIFT_CLICK = "8810083803" // 详情页礼包点击
    const val WELFARE_APP_DETAIL_GIFT_DOWNLOAD = "8810083804" // 详情页礼包下载
    /**
     * The copy ID and the copy-click ID below it are two distinct values.
     */
    const val WELFARE_APP_DETAIL_GIFT_COPY = "8810000047" // 详情页礼包复制
    const val WELFARE_APP_DETAIL_GIFT_COPY_CLICK = "8810005903" // 详情页礼包复制点击
    const val MY_OTHER_PRIZES_LIST_ACTIVITY_PAGE_VISIT = "8810760001" // 我的非游戏中心赠送列表页
    const val MY_OTHER_PRIZES_LIST_ACTIVITY_PAGE_EXPOSURE = "8810761202" // 我的非游戏中心赠送列表入口曝光
    const val MY_OTHER_PRIZES_LIST_ACTIVITY_PAGE_CLICK = "8810761203" // 我的非游戏中心赠送列表入口点击
    const val VIP_COUPON_UPGRADE_LIST_PAGE_VISIT = "8810600001" // VIP专属优惠券与升级特权页面访问
    const val VIP_COUPON_UPGRADE_LIST_PAGE_EXPOSURE = "8810601202" // VIP专属优惠券与升级特权礼包列表曝光
    const val VIP_COUPON_UPGRADE_LIST_PAGE_CLICK = "8810601203" // VIP专属优惠券与升级特权礼包列表点击
    const val VIP_EXCLUSIVE_ACTIVITY_PAGE_VISIT = "8810637901" // 我的VIP专属活动页
    const val VIP_EXCLUSIVE_ACTIVITY_PAGE_EXPOSURE = "8810637902" // 我的VIP专属活动我参加的活动列表曝光
    const val VIP_EXCLUSIVE_ACTIVITY_PAGE_CLICK = "8810637903" // 我的VIP专属活动我参加的活动列表点击
    const val VIP_PRIVILEGE_VISIT = "8810400001" // VIP特权页访问
    const val VIP_PRIVILEGE_CLICK = "8810400003" // VIP特权页点击
    const val VIP_PRIVILEGE_DIALOG_EXPOSURE = "88104017102" // VIP特权弹窗曝光
    const val VIP_PRIVILEGE_DIALOG_CLICK = "88104017103" // VIP特权弹窗点击
    const val MY_RECEIVE_GIFT_ACTIVITY_PAGE_VISIT = "8810667301" // 我的领取的礼包列表页
    const val MY_RECEIVE_GIFT_ACTIVITY_PAGE_EXPOSURE = "8810667302" // 我的领取的礼包列表曝光
    const val MY_RECEIVE_GIFT_ACTIVITY_PAGE_CLICK = "8810667303" // 我的领取的礼包列表点击
    const val WELFARE_DETAIL_VISIT = "8810300001" // 详情页面访问
    const val WELFARE_DETAIL_GO_TO_WELFARE_CENTER = "8810300003" // 详情页面转福利中心
    const val WELFARE_DETAIL_GIFT_EXPOSURE = "8810303802" // 福利详情页礼包列表曝光
    const val WELFARE_DETAIL_GIFT_CLICK = "8810303803" // 福利详情页礼包列表点击
    const val WELFARE_DETAIL_ACTIVITIES_EXPOSURE = "8810300302" // 福利详情页游戏精彩表态模块曝光
    const val WELFARE_DETAIL_ACTIVITIES_CLICK = "8810300303" // 福利详情页游戏精彩表态模块点击
    const val WELFARE_DETAIL_ACTIVITIES_BTN_CLICK = "8810300304" // 福利详情页游戏精彩表态模块按钮点击
    const val APP_DETAILS_FOLLOW_CANCEL_DIALOG_EXPOSURE = "8810008171002" // 详情页取关弹框曝光
    const val APP_DETAILS_FOLLOW_CANCEL_DIALOG_CLICK = "8810008171003" // 详情页取关弹框点击
    /**
     * Message-center exposure and click, plus MESSAGE_CENTER_RECEIVE for an arriving message,
     * which is distinct from STATION_PUSH_RECEIVED further down.
     */
    const val MESSAGE_CENTER_SHOW = "8810357202" // 消息中心消息列表曝光
    const val MESSAGE_CENTER_CLICK = "8810357203" // 消息中心消息列表点击
    const val MESSAGE_CENTER_RECEIVE = "8810000065" // 消息中心收到消息

    /**
     * The coupon search entry, coupon page, search result, detail and search-recommend IDs from
     * here down are distinct values of ten or thirteen characters.
     */
    const val COUPON_GAME_ENTER_SEARCH_EXPOSURE = "8810051001002" // 游戏入口充值界面搜索组件曝光
    const val COUPON_GAME_ENTER_SEARCH_CLICK = "8810051001003" // 游戏入口充值界面搜索组件点击
    const val COUPON_PAGE_VISIT = "8810500001" // 游戏充值券页面曝光
    const val COUPON_LIST_EXPOSURE = "8810504502" // 游戏充值券筛选曝光
    const val COUPON_LIST_CLICK = "8810504503" // 游戏充值券筛选点击

    const val COUPON_GAME_SEARCH_RESULT_EXPOSURE = "8810098012002" // 优惠券游戏搜索界面曝光
    const val COUPON_GAME_SEARCH_RESULT_CLICK = "8810098012003" // 优惠券游戏搜索界面点击
    const val COUPON_GAME_SEARCH_RESULT_DOWNLOAD = "8810098012004" // 优惠券游戏搜索下载点击
    const val COUPON_GAME_SEARCH_RESULT_KEYWORD = "8810098000021" // 优惠券游戏搜索url_param曝光
    const val COUPON_GAME_SEARCH_RESULT_VISIT = "8810098000001" // 优惠券游戏搜索页面曝光
    const val COUPON_DETAIL_VISIT = "8810510001" // 优惠券详情曝光
    /**
     * This exposure ID and the click below it hold the same strings as
     * FLOATING_LAYER_NEW_USER_ACTIVITY_VISIT and FLOATING_LAYER_NEW_USER_ACTIVITY_CLICK near the
     * end, so coupon-detail game reports and those floating-layer reports share IDs.
     */
    const val COUPON_DETAIL_GAME_EXPOSURE = "8810514502" // 优惠券详情游戏本体曝光
    const val COUPON_DETAIL_GAME_CLICK = "8810514503" // 优惠券详情游戏本体点击
    const val COUPON_DETAIL_GAME_DOWNLOAD = "8810514504" // 优惠券详情游戏本体下载
    const val COUPON_DETAIL_GOODS_EXPOSURE = "8810514802" // 优惠券详情游戏周边领取曝光
    const val COUPON_DETAIL_GOODS_CLICK = "8810514803" // 优惠券详情游戏周边领取点击

    const val COUPON_GAME_SEARCH_RECOMMEND_VISIT = "8810097000001" // 优惠券游戏搜索推荐词页面曝光
    const val COUPON_GAME_SEARCH_RECOMMEND_EXPOSURE = "8810097012002" // 优惠券游戏搜索推荐曝光
    const val COUPON_GAME_SEARCH_RECOMMEND_CLICK = "8810097012003" // 优惠券游戏搜索推荐点击
    const val COUPON_GAME_SEARCH_RECOMMEND_DOWNLOAD = "8810097012004" // 优惠券游戏搜索推荐下载点击
    /**
     * Booking IDs: the list exposure and go-see click, then a recent-month trio and a recommend
     * trio, all distinct.
     */
    const val MY_BOOKING_EXPOSURE = "8810130002" // 我的预约列表
    const val MY_BOOKING_GO_SEE = "8810130003" // 我的预约列表了解规则
    const val MY_BOOKING_REV_EXPOSURE = "8810131202" // 我的预约列表近一月
    const val MY_BOOKING_REV_ITEM_CLICK = "8810131203"
    const val MY_BOOKING_REV_ITEM_DOWNLOAD = "8810131204"
    const val MY_BOOKING_REC_EXPOSURE = "8810135102" // 我的预约推荐区
    const val MY_BOOKING_REC_ITEM_CLICK = "8810135103"
    const val MY_BOOKING_REC_ITEM_DOWNLOAD = "8810135104"
    const val AUTO_INSTALL_RESERVE_APPS_ALLCHANNEL_EXPOSURE = "88100018002" // 预约游戏全渠道自动安装曝光
    const val AUTO_INSTALL_RESERVE_APPS_ALLCHANNEL_SELECTED = "88100018003" // 预约游戏全渠道自动安装选中
    const val EXPENSE_RECORD_VISIBLE = "8810610001" // 消费记录模块可见
    const val EXPENSE_RECORD_CLICK = "8810610003" // 消费记录模块点击
    const val EXPENSE_RECORD_EXPOSURE = "8810610002" // 消费记录模块曝光
    const val EXPENSE_DETAILS_VISIBLE = "8810620001" // 消费详情页可见
    const val FIRST_CATEGORY_PAGE_EXPOSURE = "8810019902" // 一级分类列表坑位曝光
    const val FIRST_CATEGORY_PAGE_CLICK = "8810019903" // 一级分类列表坑位点击
    /**
     * Holds the same string as CLASSIFICATION_THIRD_PAGE_DOWNLOAD a few lines below, so a download
     * reported from the first category and one reported from the third classification page carry
     * one ID.
     */
    const val FIRST_CATEGORY_PAGE_DOWNLOAD = "8810420004" // 一级分类下载应用

    /**
     * Distinct from FIRST_CATEGORY_PAGE_DOWNLOAD above despite the similar note.
     */
    const val CATEGORY_CATEGORY_PAGE_DOWNLOAD = "8810029904" // 应用一级分类下载应用

    const val CLASSIFICATION_SPECIAL_PICTURE_PAGE_EXPOSURE = "8810420302" // 特殊图片
    const val CLASSIFICATION_SPECIAL_PICTURE_PAGE_CLICK = "8810420303"

    const val CLASSIFICATION_THIRD_PAGE_VISIT = "8810420001" // 分类三页访问
    const val CLASSIFICATION_THIRD_PAGE_EXPOSURE = "8810420002" // 分类三页曝光
    const val CLASSIFICATION_THIRD_PAGE_CLICK = "8810420003" // 分类三页点击
    const val CLASSIFICATION_THIRD_PAGE_DOWNLOAD = "8810420004" // 分类三页下载

    const val ASS_TOPIC_ITEM_CLICK = "8810360003" // 活动聚合点击
    const val ASS_TOPIC_PAGE_EXPOSURE = "8810360002" // 活动聚合曝光
    const val ASS_TOPIC_ITEM_DOWNLOAD = "8810360004" // 活动聚合下载

    // 更多页
    const val ASS_MORE_PAGE_VISIT = "8810450001"
    /**
     * More-page and topic-page sets each have visit, exposure, click and download IDs; the topic
     * page also has a video exposure and a vote pair with no download member.
     */
    const val ASS_MORE_PAGE_EXPOSURE = "8810450002"
    const val ASS_MORE_PAGE_CLICK = "8810450003"
    const val ASS_MORE_PAGE_DOWNLOAD = "8810450004"

    // 专题页
    const val GC_TOPIC_PAGE_VISIT = "8810460001"
    const val GC_TOPIC_PAGE_EXPOSURE = "8810460002"
    const val GC_TOPIC_PAGE_CLICK = "8810460003"
    const val GC_TOPIC_PAGE_DOWNLOAD = "8810460004"
    const val GC_TOPIC_VIDEO_EXPOSURE = "8810466302"
    const val GC_TOPIC_VOTE_EXPOSURE = "8810466202"
    const val GC_TOPIC_VOTE_CLICK = "8810466203"

    /**
     * Holds the same string as FLOATING_LAYER_GAME_SERVICE_SWITCH_VISIT in the later
     * floating-layer block, so both constants report one ID; the click on the next line has no
     * such twin.
     */
    const val FLOATING_LAYER_SETTING_GAME_SERVICE_VISIT = "8810155002" // 悬浮窗入口显示
    const val FLOATING_LAYER_SETTING_GAME_SERVICE_CLICK = "8810155003" // 悬浮窗入口点击

    const val FLOATING_LAYER_VISIT = "8810344602" // 悬浮窗页面曝光
    const val FLOATING_LAYER_HOME_COMMUNITY_VISIT = "8810344702" // 悬浮窗首页社区曝光
    const val FLOATING_LAYER_HOME_COMMUNITY_CLICK = "8810344703" // 悬浮窗首页社区点击

    // 闪购
    const val FLASH_SALE_HOME_VISIT = "8810540001"
    /**
     * Flash-sale IDs carry no notes; the names separate home visit, aggregation, commodity,
     * commodity details and schedule, with each buy action under its own ID.
     */
    const val FLASH_SALE_ASS_EXPOSURE = "8810015402"
    const val FLASH_SALE_ASS_CLICK = "8810015403"
    const val FLASH_SALE_ASS_BUY_CLICK = "8810015475"
    const val FLASH_SALE_COMMODITY_EXPOSURE = "8810544802"
    const val FLASH_SALE_COMMODITY_CLICK = "8810544803"
    const val FLASH_SALE_COMMODITY_BUY_CLICK = "8810544875"
    const val FLASH_SALE_COMMODITY_COUPON_CLICK = "8810554503"
    const val FLASH_SALE_COMMODITY_DETAILS_VISIT = "8810550001"
    const val FLASH_SALE_COMMODITY_DETAILS_BUY_CLICK = "8810550075"
    const val FLASH_SALE_SCHEDULE_EXPOSURE = "8810545402"
    const val FLASH_SALE_SCHEDULE_CLICK = "8810545403"
    /**
     * This pair is identical in value to ALL_PAGE_CUSTOM_DIALOG_EXPOSURE and
     * ALL_PAGE_CUSTOM_DIALOG_CLICK, so the flash-sale cancel dialog reports under the generic
     * dialog IDs.
     */
    const val FLASH_SALE_CANCEL_RESERVATION_DIALOG_EXPOSURE = "88100017102"
    const val FLASH_SALE_CANCEL_RESERVATION_DIALOG_CLICK = "88100017103"

    // 我的页面
    const val MY_PAGE_VISIT = "8810040001"
    /**
     * My-page IDs here have no notes; visit, button click and stay time are followed by the
     * common-services pair, an empty-space add-games click and the NPS message pair.
     */
    const val MY_PAGE_BUTTON_CLICK = "8810040003"
    const val MY_PAGE_STAY_TIME = "8810040024"
    const val MY_COMMON_SERVICES_EXPOSURE = "8810042802"
    const val CLICK_COMMON_SERVICES = "8810042803"
    /**
     * Distinct from GAME_SPACE_EMPTY_ADD_GAMES_CLICK in the game-space block, though both names
     * describe adding games from an empty space.
     */
    const val MINE_GAME_SPACE_EMPTY_ADD_GAMES_CLICK = "88100415803"
    /**
     * The NPS message pair is separate from NPS_QUESTIONNAIRE_MESSAGE_RECEIVED near the end, which
     * reports the push arriving.
     */
    const val NPS_QUESTIONNAIRE_MESSAGE_EXPOSURE = "88100417502"
    const val NPS_QUESTIONNAIRE_MESSAGE_CLICK = "88100417503"

    // 个人主页、我的页面
    const val COMM_USER_HOME_TIME = "8810250045"
    /**
     * Personal home IDs cover stay time, visit, an exposure-click-follow triple, a message-dialog
     * pair, a post pair and the follow result; COMM_RECOMMEND_REFRESH sits among them though its
     * name points to the recommend page.
     */
    const val COMM_USER_HOME_VISIT = "8810250001"
    const val COMM_USER_HOME_EXPOSURE = "8810025161002"
    const val COMM_USER_HOME_CLICK = "8810025161003"
    const val COMM_USER_HOME_FOLLOW = "8810025161032"
    const val COMM_USER_HOME_PERSONAL_MESSAGE_DIALOG_EXPOSURE = "8810025171002"
    const val COMM_USER_HOME_PERSONAL_MESSAGE_DIALOG_CLICK = "8810025171003"
    const val COMM_USER_HOME_POST_EXPOSURE = "8810257502"
    const val COMM_USER_HOME_POST_CLICK = "8810257503"
    const val COMM_USER_HOME_FOLLOW_RESULT = "8810250033"
    const val COMM_RECOMMEND_REFRESH = "8810210031"
    /**
     * The my-page card pairs from here to MY_PAGE_CAREER_CLICK mix ten-, eleven- and
     * thirteen-character values; MY_PAGE_BADGE_EXPOSURE and its click are distinct from the
     * USER_MY_ACHIEVEMENT badge IDs above.
     */
    const val MY_PAGE_ENJOY_CARD_EXPOSURE = "88100419002"
    const val MY_PAGE_ENJOY_CARD_CLICK = "88100419003"
    const val MY_PAGE_COMMUNITY_EXPOSURE = "88100419202"
    const val MY_PAGE_COMMUNITY_CLICK = "88100419203"
    const val MY_PAGE_HONOR_POINTS_CARD_EXPOSURE = "8810004229002"
    const val MY_PAGE_HONOR_POINTS_CARD_CLICK = "8810004229003"
    const val MY_PAGE_GAME_SPACE_EXPOSURE = "88100415402"
    const val MY_PAGE_GAME_SPACE_CLICK = "88100415403"
    const val MY_PAGE_GAME_SPACE_CLICK_OPEN = "88100415404"
    const val MY_PAGE_ACCOUNT_EXPOSURE = "88100416102"
    const val MY_PAGE_ACCOUNT_CLICK = "88100416103"
    const val MY_PAGE_VIP_CARD_EXPOSURE = "8810044702"
    const val MY_PAGE_VIP_CARD_CLICK = "8810044703"
    const val MY_PAGE_ACHIEVEMENT_EXPOSURE = "8810004222002"
    const val MY_PAGE_ACHIEVEMENT_CLICK = "8810004222003"
    const val MY_PAGE_BADGE_EXPOSURE = "8810093000001"
    const val MY_PAGE_BADGE_CLICK = "8810093000003"
    const val MY_PAGE_MYSELF_EXPOSURE = "8810004216002"
    const val MY_PAGE_MYSELF_CLICK = "8810004216003"
    const val MY_PAGE_CAREER_EXPOSURE = "8810004217002"
    const val MY_PAGE_CAREER_CLICK = "8810004217003"

    // 游戏空间
    const val GAME_SPACE_ENTER = "8810490001"
    /**
     * Game-space IDs: enter, time and rendering time, then click IDs for each tool, game items,
     * duration, add-games, server and the game-mode dialog, all distinct.
     */
    const val GAME_SPACE_TIME = "8810490045"
    const val GAME_SPACE_RENDERING_TIME = "8810490050"
    const val GAME_SPACE_PERFORMANCE_CLICK = "89114915003"
    const val GAME_SPACE_CLEANUP_CLICK = "88104915103"
    const val GAME_SPACE_NETWORK_ACCEL_CLICK = "88104915203"
    const val GAME_SPACE_GAME_MODE_CLICK = "88104915303"
    const val GAME_SPACE_GAME_ITEM_CLICK = "88104915403"
    const val GAME_SPACE_GAME_DURATION = "88104915502"
    const val GAME_SPACE_GAME_DURATION_CLICK = "88104915503"
    const val GAME_SPACE_ADD_GAMES_CLICK = "88104915603"
    const val GAME_SPACE_GAME_ITEM_SERVER = "88104915702"
    const val GAME_SPACE_GAME_ITEM_SERVER_CLICK = "88104915703"
    const val GAME_SPACE_GAME_ITEM_SERVER_CLICK_OPEN = "88104915704"
    const val GAME_SPACE_EMPTY_ADD_GAMES_CLICK = "88104915803"
    const val GAME_SPACE_GAME_MODE_DIALOG = "88104915902"
    const val GAME_SPACE_GAME_MODE_DIALOG_CLICK = "88104915903"

    // 应用启动前收集
    const val PUSH_PASS_THROUGH = "8810000090" // 透传消息上报
    /**
     * IDs under this heading are single events with no exposure or click siblings, each ten
     * characters long.
     */
    const val STATION_PUSH_RECEIVED = "8810000052" // 收到消息
    const val USE_DEEPLINK = "8810000058" // 是否使用自定义协议
    const val BOOT_STARTUP = "8810000059" // 是否开机自启
    const val OUTSIDE_CONTROL_DOWNLOAD = "8810000079" // 外部控制强制下载
    const val API_USE_TASK_TIME = "8810000080" // 后台任务耗时
    const val REMOTE_SERVICE_CREATE = "8810000056" // 远程后台服务创建
    const val SETTING_PAGE_SWITCH_STATUS = "8810000016" // 设置页面开关状态

    /**
     * These state and background-task IDs mix eleven- and thirteen-character values; none has an
     * exposure or click counterpart.
     */
    const val SETTING_BADGE_SWITCH_STATUS = "8810000000125" // 设置页游戏气泡角标开关开启的上报
    const val REAL_TIME_ACTION = "8810000000119" // 实时运营管控命令上报
    const val APP_CLICK_BACK_KEY_TO_MAIN_ACTIVITY = "8810000000122" // 手机返回键回到MainActivity时上报
    const val DATA_AUTO_REFRESH = "8810000000124" // 数据自动刷新
    const val DESKTOP_BADGE_STRATEGY_UPDATE = "88100000114" // 桌面角标策略更新
    const val DESKTOP_BADGE_REFRESH = "88100000115" // 角标刷新
    const val DOWNLOAD_JOB_SERVICE = "88100000116" // 下载后台任务启动
    const val RESOURCE_DOWNLOAD = "88100000117" // 资源下载
    const val NPS_QUESTIONNAIRE_MESSAGE_RECEIVED = "88100000112" // NPS 问卷调研推送消息到达
    /**
     * PUSH_MSG_CLICK is distinct from NOTICE_CLICK and PUSH_ACTIVE_CLICK further down, so
     * push-message, notice and active-push clicks report separately.
     */
    const val PUSH_MSG_CLICK = "88100000113" // push消息点击

    /**
     * Post-detail IDs have no notes; the forum-item pair, the circle button click and the
     * float-download trio are distinct from the COMMUNITY_STRATEGY_INSTALL_FLOAT IDs above.
     */
    const val POST_DETAIL_FORUM_ITEM_EXPOSURE = "88102318102"
    const val POST_DETAIL_CIRCLE_BTN_CLICK = "88102318203"
    const val POST_DETAIL_FORUM_ITEM_CLICK = "88102318103"
    const val POST_DETAIL_FLOAT_DOWNLOAD_CLICK = "88102317703"
    const val POST_DETAIL_FLOAT_DOWNLOAD_BTN_CLICK = "88102317704"
    const val POST_DETAIL_FLOAT_DOWNLOAD_EXPOSURE = "88102317702"

    // 社区
    const val COMM_FOR_YOU_VISIT = "8810220001" // 社区为你页面访问
    /**
     * Community tab IDs follow one shape per tab: a visit ID, exposure and click for the recommend
     * slot, a content click and a stay-time ID; not every tab has every member, the hot-post tab
     * for one has no content click, so check before assuming one exists.
     */
    const val COMM_FOR_YOU_POST_EXPOSURE = "8810223602" // 社区为你推荐位曝光
    const val COMM_FOR_YOU_CLICK_POST = "8810223603" // 社区为你推荐位点击
    const val COMM_FOR_YOU_RECOMMEND_FOLLOW_EXPOSURE = "8810221202" // 社区为你推荐位加关注曝光
    const val COMM_FOR_YOU_RECOMMEND_FOLLOW_CLICK = "8810221203" // 社区为你推荐位加关注点击
    const val COMM_FOR_YOU_SAND_CLICK = "8810223703" // 社区为你内容被点击
    const val COMM_FOR_YOU_TIME = "8810220045" // 社区为你停留时长
    const val COMM_RECOMMEND_VISIT = "8810210001" // 社区推荐页访问
    const val COMM_RECOMMEND_POST_EXPOSURE = "8810213602" // 社区推荐推荐位曝光
    const val COMM_RECOMMEND_CLICK_POST = "8810213603" // 社区推荐推荐位点击
    const val COMM_RECOMMEND_SAND_CLICK = "8810213703" // 社区推荐内容被点击
    const val COMM_RECOMMEND_TIME = "8810210045" // 社区推荐页停留时长
    const val COMM_HOT_POST_VISIT = "8810290001" // 社区热点页访问
    const val COMM_HOT_POST_POST_EXPOSURE = "8810293602" // 社区热点推荐位曝光
    const val COMM_HOT_POST_CLICK_POST = "8810293603" // 社区热点推荐位点击
    const val COMM_HOT_POST_SEARCH_POST_EXPOSURE = "8810029001002" // 社区热点推荐词曝光
    const val COMM_HOT_POST_SEARCH_CLICK = "8810029001003" // 社区热点推荐词点击
    const val COMM_HOT_POST_TIME = "8810290045" // 社区热点页停留时长
    const val COMM_NEWS_VISIT = "8810190001" // 社区资讯页访问
    const val COMM_NEWS_POST_EXPOSURE = "8810193602" // 社区资讯推荐位曝光
    const val COMM_NEWS_CLICK_POST = "8810193603" // 社区资讯推荐位点击
    const val COMM_NEWS_SAND_CLICK = "8810193703" // 社区资讯内容被点击
    const val COMM_NEWS_TIME = "8810190045" // 社区资讯页停留时长
    /**
     * Personal-center and follow-page visits each pair with a stay-time ID; the message-remind
     * page has a visit only.
     */
    const val COMM_PERSONAL_POST_VISIT = "8810260001" // 个人中心-我的帖子/个人/他人主页面曝光
    const val COMM_PERSONAL_POST_TIME = "8810260045" // 个人中心-停留时长
    const val COMM_PERSONAL_FOLLOW_VISIT = "8810330001" // 个人中心关注页面曝光
    const val COMM_PERSONAL_FOLLOW_TIME = "8810330045" // 个人中心关注-停留时长
    const val COMM_MSG_REMIND_VISIT = "8810350001" // 社区消息提醒页面访问
    /**
     * The forum page reports visit, stay time, tag follow with its result, and post exposure and
     * click; the follow request and its result are separate IDs.
     */
    const val COMM_FORUM_VISIT = "8810240001" // 社区-讨论页访问(focusWindow=true)
    const val COMM_FORUM_TIME = "8810240045" // 社区-讨论页停留时长（离开页面时打印，累积的停留时长）
    const val COMM_FORUM_DETAIL_FOLLOW = "8810240032" // 社区-讨论页面内话题标签关注按钮-点击
    const val COMM_FORUM_DETAIL_FOLLOW_RESULT = "8810240033" // 社区-讨论页面内话题标签关注按钮-结果
    const val COMM_FORUM_POST_EXPOSURE = "8810243602" // 社区-讨论页面内话题标签相关主帖-曝光
    const val COMM_FORUM_CLICK_POST = "8810243603" // 社区-讨论页面内话题标签相关主帖-点击
    const val COMM_FORUM_SAND_CLICK = "8810243703" // 社区-讨论内容被点击
    /**
     * Post-detail IDs separate a comment send from a reply, each outcome with its own success and
     * failure IDs; by name, the reply-box click pairs with the reply outcomes, not the comment
     * ones.
     */
    const val COMM_POST_VISIT = "8810230001" // 帖子详情页访问
    const val COMM_POST_CLICK = "8810230003" // 帖子详情页点击
    const val COMM_POST_TIME = "8810230045" // 帖子详情页停留时长
    const val COMM_POST_FOLLOW = "8810230032" // 帖子详情页请求关注
    const val COMM_POST_FOLLOW_RESULT = "8810230033" // 帖子详情页请求关注结果
    const val COMM_POST_COMMENT_LIKE = "8810230034" // 帖子详情页评论点赞
    const val COMM_POST_COMMENT_LIKE_RESULT = "8810230035" // 帖子详情页评论点赞结果
    const val COMM_POST_CLICK_SEND_COMMENT = "8810230036" // 帖子详情页发布评论/回复评论按钮点击
    const val COMM_POST_CLICK_SEND_COMMENT_SUCCESS = "8810230038" // 帖子详情页发布评论结果-成功
    const val COMM_POST_CLICK_SEND_COMMENT_FALL = "8810230039" // 帖子详情页发布评论结果-失败
    const val COMM_POST_CLICK_REPLY_COMMENT = "8810230037" // 帖子详情页回复评论框点击
    const val COMM_POST_CLICK_REPLY_COMMENT_SUCCESS = "8810230040" // 帖子详情页回复评论结果-成功
    const val COMM_POST_CLICK_REPLY_COMMENT_FALL = "8810230041" // 帖子详情页回复评论结果-失败
    const val COMM_POST_VIDEO_EXPOSURE = "8810236302" // 帖子详情页视频组件被曝光
    const val COMM_POST_VOTE_EXPOSURE = "8810236202" // 帖子详情页投票组件被曝光
    const val COMM_POST_VOTE_CLICK = "8810236203" // 帖子详情页投票组件被点击
    const val COMM_POST_COMMENT_EXPOSURE = "8810233102" // 帖子详情页最佳评论组件被曝光
    /**
     * The post-like success ID is ten characters and distinct from COMM_POST_COMMENT_LIKE and its
     * result, which cover liking a comment.
     */
    const val COMM_POST_LIKE_SUCCESS = "8810000046" // 帖子被点赞
    /**
     * The community home has visit and stay time plus exposure-click pairs for banner, hot posts,
     * speed gate and forum column.
     */
    const val COMM_HOME_VISIT = "8810200001" // 社区首页访问
    const val COMM_HOME_TIME = "8810200045" // 社区首页停留时长
    const val COMM_HOME_BANNER_VISIT = "8810200202" // 社区首页banner曝光
    const val COMM_HOME_BANNER_CLICK = "8810200203" // 社区首页banner点击
    const val COMM_HOME_HOT_POST_VISIT = "8810203302" // 社区首页热点帖子曝光
    const val COMM_HOME_HOT_POST_CLICK = "8810203303" // 社区首页热点帖子点击
    const val COMM_HOME_SPEED_GATE_VISIT = "8810200902" // 社区首页极速入口曝光
    const val COMM_HOME_SPEED_GATE_CLICK = "8810200903" // 社区首页极速入口点击
    const val COMM_HOME_FORUM_COLUMN_VISIT = "8810203402" // 社区首页论坛专栏区曝光
    const val COMM_HOME_FORUM_COLUMN_CLICK = "8810203403" // 社区首页论坛专栏区点击
    /**
     * Add-circle IDs mix ten-, eleven- and thirteen-character values; the search, horizontal and
     * vertical sections each have their own pair.
     */
    const val COMM_ADD_CIRCLE_VISIT = "8810730001" // 社区添加专区园地页面曝光
    const val COMM_ADD_CIRCLE_SEARCH_EXPOSURE = "8810073001002" // 社区添加专区园地搜索区曝光
    const val COMM_ADD_CIRCLE_SEARCH_CLICK = "8810073001003" // 社区添加专区园地搜索区点击
    const val COMM_ADD_CIRCLE_HORIZON_EXPOSURE = "88107316902" // 社区添加专区园地横滑区曝光
    const val COMM_ADD_CIRCLE_HORIZON_CLICK = "88107316903" // 社区添加专区园地横滑区点击
    const val COMM_ADD_CIRCLE_VERTICAL_EXPOSURE = "8810731202" // 社区添加专区园地竖版列表曝光
    const val COMM_ADD_CIRCLE_VERTICAL_CLICK = "8810731203" // 社区添加专区园地竖版列表点击
    /**
     * Among circle-detail IDs only the head section has a download-click member; the post section
     * has one pair for the section and another for a single post.
     */
    const val COMM_CIRCLE_DETAIL_KV_EXPOSURE = "8810750902" // 社区专区园地详情页kv区曝光
    const val COMM_CIRCLE_DETAIL_KV_CLICK = "8810750903" // 社区专区园地详情页kv区点击
    const val COMM_CIRCLE_DETAIL_HEAD_EXPOSURE = "88107516602" // 社区专区园地详情页头部曝光
    const val COMM_CIRCLE_DETAIL_HEAD_CLICK = "88107516603" // 社区专区园地详情页头部点击
    const val COMM_CIRCLE_DETAIL_DOWNLOAD_CLICK = "88107516604" // 社区专区园地详情页下载点击
    const val COMM_CIRCLE_DETAIL_NEWS_EXPOSURE = "88107516702" // 社区专区园地详情页新闻区曝光
    const val COMM_CIRCLE_DETAIL_NEWS_CLICK = "88107516703" // 社区专区园地详情页新闻区点击
    const val COMM_CIRCLE_DETAIL_ACTIVITY_EXPOSURE = "8810753902" // 社区专区园地详情页活动区曝光
    const val COMM_CIRCLE_DETAIL_ACTIVITY_CLICK = "8810753903" // 社区专区园地详情页活动区点击
    const val COMM_CIRCLE_DETAIL_POST_EXPOSURE = "8810753702" // 社区专区园地详情页帖子区曝光
    const val COMM_CIRCLE_DETAIL_POST_CLICK = "8810753703" // 社区专区园地详情页帖子区点击
    const val COMM_CIRCLE_DETAIL_POST_ITEM_EXPOSURE = "8810753602" // 社区专区园地详情页帖子区单个帖子曝光
    const val COMM_CIRCLE_DETAIL_POST_ITEM_CLICK = "8810753603" // 社区专区园地详情页帖子区单个帖子点击
    const val COMM_CIRCLE_SEARCH_RESULT_VISIT = "8810227000001" // 社区专区园地搜索结果曝光
    const val COMM_CIRCLE_SEARCH_RESULT_CLICK = "8810227000003" // 社区专区园地搜索结果点击
    const val COMM_CIRCLE_LIST_TAB_EXPOSURE = "88107518402" // 社区专区园地列表页tab曝光
    const val COMM_CIRCLE_LIST_TAB_CLICK = "88107518403" // 社区专区园地列表页tab点击

    // 社区发帖
    const val COMM_SEND_POST_TIME = "8810280045" // 发布页-时长收集点
    /**
     * COMM_SEND_POST_CLICK_SEND differs from COMM_SEND_POST_PUBLISH_CLICK above, though both
     * describe pressing send on the publish page.
     */
    const val COMM_SEND_POST_CLICK_SEND = "8810280042" // 发布页-发送点击

    // H5
    const val H5_TOPIC_STAY_TIME = "8810380024" // H5专题停留时长
    /**
     * H5 download IDs are split by topic and market, each its own value, and the topic stay time
     * has no visit counterpart.
     */
    const val H5_TOPIC_CLICK_DOWNLOAD = "8810380004" // H5专题点击下载
    const val H5_MARKET_CLICK_DOWNLOAD = "8810390004" // H5专区点击下载

    // 网页
    const val WEB_PAGE_VISIT = "8810000060"
    /**
     * Web-page visit, load start, load finish and load failure are four distinct IDs.
     */
    const val WEB_PAGE_LOAD_START = "8810000061"
    const val WEB_PAGE_LOAD_FINISH = "8810000062"
    const val WEB_PAGE_LOAD_FAIL = "8810000063"

    // 首页加载优化
    const val HOME_CONTENT_LOAD_FINISH = "8810010067" // 首页主体加载完成
    /**
     * Frame and content queries each report success and failure under separate IDs, alongside the
     * load-finish, preload and cold-start timing IDs.
     */
    const val HOME_QUERY_MAIN_FRAME_SUCCESS = "8810010048" // 首页框架查询成功
    const val HOME_QUERY_MAIN_FRAME_FAIL = "8810010049" // 首页框架查询失败
    const val HOME_QUERY_MAIN_CONTENT_SUCCESS = "8810010050" // 首页内容查询成功
    const val HOME_QUERY_MAIN_CONTENT_FAIL = "8810010051" // 首页内容查询失败
    const val HOME_PRELOAD = "8810000083" // 首页预加载
    const val COLD_START_HOME_VISIT_TIME = "8810180030" // 冷启动首页访问耗时

    const val MMS_WRITE_STATUS = "8810000091" // MMS写入状态
    const val PUSH_TOKEN_UPDATE = "8810000071" // 推送Token更新
    /**
     * The retry and statistic IDs extend the home-load family above, while MMS_WRITE_STATUS and
     * PUSH_TOKEN_UPDATE sit in the same run without being home-load IDs.
     */
    const val HOME_LOAD_MAIN_FRAME_RETRY = "8810010068" // 首页框架加载重试
    const val HOME_LOAD_STATISTIC = "8810010069" // 首页加载统计
    /**
     * Distinct from COLD_START_HOME_VISIT_TIME above, although both notes speak of cold-start home
     * timing.
     */
    const val HOME_LOAD_SUCCESS_TIME = "8810010030" // 冷启动首页加载完成耗时

    // 悬浮窗入口
    const val FLOATING_LAYER_GAME_SERVICE_SWITCH_VISIT = "8810155002" // 游戏服务开关曝光
    /**
     * Login and KV-zone clicks have no exposure counterparts here; FLOATING_LAYER_VISIT earlier is
     * the floating layer's page exposure.
     */
    const val FLOATING_LAYER_LOGIN_CLICK = "8810344503" // 登录点击
    const val FLOATING_LAYER_KV_ZONE_CLICK = "8810344603" // KV区域点击
    /**
     * Same string as COUPON_DETAIL_GAME_CLICK, and the visit ID below matches
     * COUPON_DETAIL_GAME_EXPOSURE.
     */
    const val FLOATING_LAYER_NEW_USER_ACTIVITY_CLICK = "8810514503" // 本地用户快捷入口-新人活动
    const val FLOATING_LAYER_NEW_USER_ACTIVITY_VISIT = "8810514502" // 本地用户快捷入口-新人活动
    const val FLOATING_LAYER_SIGN_IN_ACTIVITY_VISIT = "8810524502" // 签到活动曝光
    const val FLOATING_LAYER_SIGN_IN_ACTIVITY_CLICK = "8810524503" // 签到活动点击

    // 应用下载安装
    const val APP_DOWNLOAD_START = "8810000010"
    /**
     * Download and install lifecycle IDs are all ten characters: download start, completion,
     * failure, passive pause and speed, then install start, completion and failure.
     */
    const val APP_DOWNLOAD_COMPLETED = "8810000006"
    const val APP_DOWNLOAD_FAILED = "8810000007"
    const val APP_DOWNLOAD_PASSIVE_PAUSE = "8810000053"
    const val DOWNLOAD_SPEED = "8810000011"
    const val APP_INSTALL_START = "8810000081"
    const val APP_INSTALL_COMPLETED = "8810000008"
    const val APP_INSTALL_FAILED = "8810000009"
    /**
     * Uninstall success, use time and the local install list are standalone IDs;
     * ALL_PAGE_CLICK_DOWNLOAD is one download-click ID, distinct from every component download ID
     * above.
     */
    const val APP_UNINSTALL_SUCCESS = "8810000022"
    const val APP_USE_TIME = "8810000024"
    const val LOCAL_INSTALL_LIST = "8810000019"
    const val ALL_PAGE_CLICK_DOWNLOAD = "8810000076"
    const val INSTALLED_GUIDE_DIALOG_EXPOSURE = "88100017702"
    const val INSTALLED_GUIDE_DIALOG_CLICK = "88100017703"

    // 自更新与更新检查
    const val SELF_UPDATE_START_REQUEST = "8810000014"
    /**
     * Self-update reporting has separate IDs for request, check result, download start, success
     * and error, install success and error, and a dialog pair; UPDATE_CHECK_RESULT is a different
     * value from SELF_UPDATE_CHECK_RESULT.
     */
    const val SELF_UPDATE_CHECK_RESULT = "8810000015"
    const val SELF_UPDATE_DOWNLOAD_START = "8810000025"
    const val SELF_UPDATE_DOWNLOAD_SUCCESS = "8810000026"
    const val SELF_UPDATE_DOWNLOAD_ERROR = "8810000027"
    const val SELF_UPDATE_INSTALL_SUCCESS = "8810000028"
    const val SELF_UPDATE_INSTALL_ERROR = "8810000029"
    const val SELF_UPDATE_DIALOG_VISIT = "8810003202"
    const val SELF_UPDATE_DIALOG_CLICK = "8810003203"
    const val UPDATE_CHECK_RESULT = "8810000013"
    const val SILENT_UPDATE_CHECK_APP_LIST = "8810000095"

    // 生命周期与Deeplink
    const val ACTIVITY_LIFECYCLE = "8810000082"
    /**
     * ACTIVITY_LIFECYCLE, MAINACTIVITY_LIFECYCLE and DEEPLINK_ACTIVITY_LIFECYCLE are three
     * distinct lifecycle IDs; the deeplink service, jump, visit and step-check IDs complete the
     * group.
     */
    const val MAINACTIVITY_LIFECYCLE = "8810000088"
    const val DEEPLINK_SERVICE_READY = "8810000085"
    const val DEEPLINK_JUMP_ACTIVITY = "8810000086"
    const val DEEPLINK_ACTIVITY_LIFECYCLE = "8810000087"
    const val DEEPLINK_VISIT = "8810370021"
    const val DEEPLINK_STEP_CHECK = "8810370096"

    // 协议
    const val AGREEMENT_FIRST_CONFIRM = "8810000070"
    /**
     * First-time agreement confirmation is a single ID; the agreement page has its own visit and
     * click pair.
     */
    const val AGREEMENT_PAGE_VISIT = "8810480002"
    const val AGREEMENT_PAGE_CLICK = "8810480003"

    // 通知与推送
    const val NOTICE_SEND = "8810000017"
    /**
     * Notice send and click, permission denial, the active-push trio and the download-offer status
     * are all distinct IDs.
     */
    const val NOTICE_CLICK = "8810000018"
    const val NOTICE_PERMISSION_DENY = "8810010094"
    const val PUSH_ACTIVE_EXPOSURE = "8810000226002"
    const val PUSH_ACTIVE_CLICK = "8810000226003"
    const val PUSH_ACTIVE_CLICK_OPEN = "8810000226004"
    const val PUSH_DOWNLOAD_OFFER_STATUS = "8810000092"

    // 设置
    const val SETTING_SWITCH_STATUS_CHANGE_UPDATE = "8810150003"
    /**
     * These setting IDs are separate from SETTING_PAGE_SWITCH_STATUS and
     * SETTING_BADGE_SWITCH_STATUS above; minors mode uses one ID for turning on and another for
     * turning off.
     */
    const val SETTING_SHORTCUT_TOOL_BAR_SWITCH_CLICK = "8810155103"
    const val MINORS_MODE_TURN_ON = "8810000072"
    const val MINORS_MODE_TURN_OFF = "8810000073"
    const val CONTENT_LIMIT_SWITCH_CLICK = "8810565503"
    const val CONTENT_LIMIT_AGE_LEVEL_RADIO_CLICK = "8810565603"
    const val MOBILEDATA_SAVE_TIPS_EXPOSURE = "88100016802"
    /**
     * Twelve characters, while its exposure sibling above is eleven and the settings ID below is
     * ten; all three are distinct.
     */
    const val MOBILEDATA_SAVE_TIPS_CLICK = "881000168100"
    const val MOBILEDATA_SAVE_TIPS_SETTING = "8810000099"

    // 技术类上报
    const val REPORT_EVENT_ID_TECHNOLOGY = "8810000000999"
}
