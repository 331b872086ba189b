package com.hihonor.gamecenter.base_report.constant

/**
 * The same code means different things in different groups. CHANGE and EXAMINE are both 4, and
 * ITEM and HIDE_RED_DOT are both 0. Read a code only together with the event it is reported with.
 * Looking a constant up by code returns the first one declared.
 */
enum class ReportClickType(var code: Int) {
    ITEM(0),
    PICTURE(1),
    ICON(2),
    MORE(3),
    CHANGE(4),
    COMMENT(5),
    SPACE(6),

    //预约
    EXAMINE(4),//审核中
    JOIN(5),//继续预约
    PLAY_WHILE_DOWNLOAD(6),//边玩边下

    SWITCH_ON(1), // 开
    SWITCH_OFF(2), // 关

    //桌面工具
    CheckSingleApp(1), // 勾选单个应用
    CancelCheckSingleApp(2), // 取消勾选单个应用
    AllCheck(3), // 全选
    CancelAllCheck(4), // 取消全选
    Cancel(5), // 取消
    /**
     * This entry restarts at 1 while still inside the desktop tool group, so OutButton shares its
     * code with CheckSingleApp.
     */
    OutButton(1), // 外部声明入口描述
    DetailsButton(2), // 详细说明入口
    AllButton(3), // 全部
    GIFT_RECEIVE(4),//礼包领取

    //搜索
    SEARCH_HOT_WORD(1),
    //我的
    ACCOUNT_AVATAR(1), // 账号头像位置
    SETTING(3), // 设置
    HELP_CUSTOM_SERVICES(4), // 帮助和客服
    VIP(5),
    INSTALL_MANAGEMENT(1),//安装管理
    APP_UNINSTALL(2),//应用卸载和恢复
    MY_RESERVE(3),//我的预约
    WISH_LIST(4),//心愿单
    MY_WELFARE(5),//我的福利
    MALL(6),//商城
    EXPENSE_RECORD(7),//消费记录
    UPDATE_MANAGEMENT(8),//更新管理
    MY_CUSTOMER_SERVER(9),//我的客服
    WELFARE_ENJOY_CARD(10), //畅玩卡
    HELP_CUSTOM_SERVICE(11),//帮助与客服
    /**
     * The red dot flag is 1 for shown and 0 for hidden. It is not a position index like the
     * entries around it.
     */
    SHOW_RED_DOT(1),//显示小红点
    HIDE_RED_DOT(0),//隐藏小红点
    //自更新
    SELF_UPDATE_UPDATE(1), // 立即更新
    SELF_UPDATE_IGNORE(2), // 稍后更新
    TAG(1), // 切换标签
    // 福利中心
    WELFARE_GIFT(1),   // 礼包功能
    WELFARE_VOUCHER(2), // 代金券
    WELFARE_OTHER(3),    // 我的内容
    WELFARE_RED_PACKAGE(5), //红包
    WELFARE_POINTS_MALL(6), //积分商城
    WELFARE_TO_DETAIL(1), // 点击顶部游戏icon，进入游戏详情
    WELFARE_TO_APP_DETAIL(2), // 点击按钮，进入游戏详情
    WELFARE_JOIN(4),   // 参与福利
    // 会员中心点击
    VIP_GIFT(1),   // 会员礼包
    VIP_ACTIVITIES(2), // 专属活动
    VIP_EXPLAIN(3),    // 会员规则详情
    VIP_SERVICE(4), // 最新会员等级与规则
    VIP_DATA_RECOVERY(5),    // 恢复我的数据
    VIP_GIFT_PACK(6),    // 一键领取所有礼包
    VIP_UPGRADE(7), // 会员升级

    /**
     * Code 8 is not used in the member center group.
     */
    VIP_NETWORK_ACCELERATE(9),    // 网络加速

    // 清理弹窗点击
    VIP_DIALOG_CLICK_SURE(1),// 去开通
    VIP_DIALOG_CLICK_CANCEL(2), // 稍后开通
    //搜索页点击
    SEARCHER_BTN(1), // 搜索按钮
    ATTACH_ITEM(2), // 点击关联结果
    HOT_WORD(3), // 点击热词
    HIS_WORD(4), // 点击历史搜索词
    WORD_SUGGESTION(5), // 点击联想词
    RELATED_SEARCH(6), // 点击相关搜索
    ATTACH_DOWNLOAD(7), // 关联搜索下载按钮
    LIKE_SEARCH(8), // 猜你想搜索点击词
    /**
     * This entry takes 0, below the 1 to 8 of the buttons above, and SEARCH_RESULT_TO_ASSOCIATE
     * continues at 9.
     */
    SEARCH_RECOMMEND_TO_ASSOCIATE(0), // 搜索推荐页面进入游戏详情
    SEARCH_RESULT_TO_ASSOCIATE(9), // 搜索结果跳转到关联游戏详情
    SEARCHER_RESULT_FROM_GAME_SPACE(10), // 搜索结果跳转到游戏空间
    //产品点击
    PRODUCT_ITEM(0), // 点击商品
    PRODUCT_BUY(1),  // 点击购买

    //预约的点击类型
    MALL_ASS_RESERVE(0), // 立即预约
    MALL_ASS_ENTER(1), // 进入游戏
    MALL_ASS_PRODUCT(2), // 进入商品详情
    MALL_ASS_MORE(3), // 查看更多
    MALL_ASS_CANCEL_RESERVE(4), // 取消预约

    //礼包专区预约
    SECTION_RESERVE(1),
    SECTION_RESERVATION_CANCELLATION(2),

    //礼包专区曝光信息
    EXPOSURE_SECTION_NO_RESERVATION(0),
    EXPOSURE_SECTION_RESERVATION(1),
    EXPOSURE_SECTION_STARTED(2),
    // 商品状态
    PRODUCT_STATUS_NOT_STARTED(0),
    PRODUCT_STATUS_BUY(1),
    PRODUCT_STATUS_FINISH(2),
    PRODUCT_STATUS_LIMITS(3),
    PRODUCT_STATUS_SELL_OUT(4),

    //等待付款的点击
    WAIT_PAYMENT_CANCEL_ORDER(1), // 取消订单
    WAIT_PAYMENT_TO_PAYMENT(2), // 去付款

    DIALOG_POSITIVE_CLICK(1),//弹窗确认点击
    DIALOG_NEGATIVE_CLICK(2),//弹窗取消点击
    DIALOG_EXTENT_CLICK(3),//弹窗中其他内容点击
    DIALOG_CLOSE_CLICK(4),//弹窗关闭点击

    AGREEMENT_FIRST_SIGN(1),//闪屏协议首次签署
    AGREEMENT_UPDATE_SIGN(2),//信息收集点击弹窗立即签署
    AGREEMENT_CLICK_AGREE(1),//信息收集弹窗按钮点击 同意
    AGREEMENT_CLICK_NO_AGREE(2),//信息收集弹窗按钮点击 暂不同意

    START_UP_APP_LIST_CLICK_CANCEL(1), //点击取消更新
    START_UP_APP_LIST_CLICK_INSTALL_LIST(2), //点击更新列表
    DIALOG_CLICK_CANCEL(1), //点击取消按钮
    DIALOG_CLICK_JUMP(2), //点击跳转

    SPLASH_OPERATION_SLIDE(1), //滑动
    SPLASH_OPERATION_CLOSE(2), //点击关闭
    SPLASH_OPERATION_COUNTDOWN_ENDS(3), //倒计时结束
    SPLASH_OPERATION_CLICK(4), //点击图片主体区域
    SPLASH_OPERATION_DEVICE_STATUS_CHANGE(5), //设备状态改变
    SPLASH_OPERATION_VIDEO_ERROR(6), //短视频错误
    SPLASH_OPERATION_RESOURCE_NOT_FOUND(7), //没有查找到资源

    UPDATE_NOTICE_STYLE_SINGLE_ICON(1), //更新提醒样式 单个图标
    UPDATE_NOTICE_STYLE_SINGLE_BTN(2), //更新提醒样式 单个按钮
    UPDATE_NOTICE_STYLE_MULTIPLE_BTN(3), //更新提醒样式 多个按钮

    WELFARE_GIFT_INSTALL_DIALOG_CLICK_INSTALL(1), //点击安装
    WELFARE_GIFT_INSTALL_DIALOG_CLICK_CANCEL(2), //暂不安装
    WELFARE_GIFT_INSTALL_DIALOG_CLICK_CONTINUE(3), //继续安装
    WELFARE_GIFT_INSTALL_DIALOG_CLICK_INSTALLING(4), //安装中 点击继续安装
    WELFARE_GIFT_INSTALL_DIALOG_CLICK_CLOSE(5), //点击关闭按钮
    WELFARE_GIFT_INSTALL_DIALOG_CLICK_TO_INSTALL(6), //去安装页
    WELFARE_GIFT_INSTALL_DIALOG_CLICK_COPY(7), //复制领取码
    /**
     * Button status values are 1, 3 and 5. They are separate from the click codes 1 to 7 just
     * above.
     */
    WELFARE_GIFT_INSTALL_DIALOG_BUTTON_STATUS_INSTALL(1), //按钮状态 安装
    WELFARE_GIFT_INSTALL_DIALOG_BUTTON_STATUS_START_GAME(3), //按钮状态 启动
    WELFARE_GIFT_INSTALL_DIALOG_BUTTON_STATUS_CONTINUE(5), //按钮状态 继续安装

    RECOMMEND_FOLLOW_CLICK_ITEM(0), //点击item
    RECOMMEND_FOLLOW_CLICK_FOLLOW(4),//关注
    RECOMMEND_FOLLOW_CLICK_CANCLE_FOLLOW(5), //取消关注

    // 安装后悬浮球
    FLOAT_BALL_JUMP(1),//跳转
    FLOAT_BALL_CLOSE(2),//关闭

    //圈子推荐
    CIRCLE_DETAIL_CLICK_ICON(0), //点击头像
    CIRCLE_DETAIL_CLICK_PLUS(3),//点击加号加入圈子
    CIRCLE_DETAIL_CLICK_FOCUS(4),//点击关注
    CIRCLE_DETAIL_CLICK_RESOURCE(5),//点击资源
    CIRCLE_DETAIL_CLICK_DOWNLOAD(7),// 点击下载按钮
    //顶部搜索圈子
    SEARCH_CIRCLE_DETAIL_CLICK_ADD(1),// 点击加号加入圈子
    SEARCH_CIRCLE_DETAIL_CLICK_ITEM(2),// 点击item进入圈子详情
    //发帖
    COMMUNITY_SEND_DYNAMIC_CLICK(1), //发动态
    COMMUNITY_SEND_LONG_CLICK(2), //长文发布
    COMMUNITY_SEND_POST_CLOSE_CLICK(3), //发帖关闭
    //圈子Title
    CIRCLE_FOCUS_CLICK(0), //关注
    CIRCLE_UNFOCUS_CLICK(1),//取消关注
    CIRCLE_FROM_NAME(2), //进入圈子介绍

    //福利中心-畅玩卡
    WELFARE_ENJOY_CARD_MAIN_BUTTON(1), //畅玩卡主按钮 点击
    WELFARE_ENJOY_CARD_CLOSE(2), //畅玩卡关闭按钮 点击
    WELFARE_ENJOY_CARD_STATEMENT_COUPON_LIST_COUPON(1), //查看对账（展开列表） 点击
    WELFARE_ENJOY_CARD_STATEMENT_COUPON_LIST_RANGE_TEXT(2), //定向券适用范围文本 点击
    /**
     * EMPTY, TRUE and FALSE form a three-state flag, with 0 meaning no value was set.
     */
    PAGE_DEFAULT_EMPTY(0),
    PAGE_DEFAULT_TRUE(1),
    PAGE_DEFAULT_FALSE(2),
    MY_RESERVE_HOT(4), //我的预约的热门游戏
    GIFT_ITEM_CLICK(8), //礼包item点击
    GIFT_RECEIVE_CLICK(9), //一键领取点击
    ACTIVITY_CLICK(10), //活动点击
    BIG_CARD_CLICK(1), //大卡点击    详情-攻略
    STRATEGY_ITEM_CLICK(0),
    STRATEGY_USER_CLICK(1),
    STRATEGY_MORE_CLICK(3),
    GAME_SPACE_ITEM_CLICK(0), //子卡点击
    GAME_SPACE_MORE_CLICK(3),

    GAME_SPACE_ACTIVITY_CLICK(10), //活动卡片点击
    GAME_SPACE_WELFARE_CLICK(11), //福利卡批次点击
    GAME_SPACE_COMMUNITY_CLICK(12), //社区帖子点击

    //我的页面圈子cell点击
    MINE_COMMUNITY_TOPIC_CLICK(1),
    MINE_COMMUNITY_FOLLOWING_CLICK(2),
    MINE_COMMUNITY_FOLLOWER_CLICK(3),
    // 帖子详情点击
    REPLY_ZAN(1),
    REPLY_CANCEL_ZAN(2),
    REPLY_ICON(3),
    REPLY_COMMENT_CONTENT(4),
    REPLY_EDIT_MY_COMMENT(5),
    REPLY_DEL_MY_COMMENT(6),
    REPLY_REPORT(7),
    REPLY_COMMENT_STAR_MODULE(8),
    REPLY_COMMENT_LABEL(10),
    REPLY_COMMENT_RANK_RULE(11),
    REPLY_CAI(12),
    REPLY_CANCEL_CAI(13),
    // 智能小助手

    AI_CLICK_PAUSE(1),      // 暂停
    AI_CLICK_CONTINUE(2),    // 继续
    AI_CLICK_REFRESH(3),     // 刷新
    AI_CLICK_COPY(4),        // 复制
    AI_CLICK_VOICE_OPEN(5),   // 开启语音播报
    AI_CLICK_VOICE_CLOSE(6),   // 关闭语音播报
    AI_CLICK_FRESH_SESSION(7), //刷新内容
    // 启动方式
    REFRESH_TYPE_GESTURE(1), //三指下滑手势
    REFRESH_TYPE_BACKEND(2), //后台长时间运行拉活启动
    REFRESH_TYPE_BACK(3), // app后台要长时间运行,并且缓存被清理
    /**
     * 0 is the fallback when none of the launch modes above applies.
     */
    NONE_DEFAULT_TYPE(0),

    //预约类型
    RESERVE_TYPE(1),//提前预约
    AUTO_RESERVE_TYPE(2),//新游自动预约
    CLOUD_GAME_TYPE(3),//云游戏
    //游戏详情页点击搜索
    CLICK_SEARCH_BTN(1),
    CLICK_SEARCH_ROOT_VIEW(2)

}
