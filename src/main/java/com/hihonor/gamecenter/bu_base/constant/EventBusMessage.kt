/*
 * Collects the string identifiers that tag event bus messages, so a sender and its receivers agree
 * on the same text. Each constant is one event name, and most are grouped under comments by
 * feature: install and download counts, community circles, messages, reservations, float ball,
 * mall and search. No state or call order is involved.
 */
package com.hihonor.gamecenter.bu_base.constant

/**
 * Values are matched as exact strings, case included; some are lowercase and others uppercase, so
 * a receiver must use the constant rather than retyping its text. Every value here is distinct,
 * and a new one must be too, or one post would reach listeners of both events.
 */
object EventBusMessage {
    /**
     * 安装列表/下载列表临时红点消除
     */
    const val INSTALLED_COUNT_CHANGED_EVENT = "installed_count_changed"

    /**
     * Kept distinct from INSTALLED_COUNT_CHANGED_EVENT, so installed-count listeners do not fire
     * on download-count changes.
     */
    const val DOWNLOADING_COUNT_CHANGED_EVENT = "downloading_count_changed"

    /**
     * 升级检查结束消息
     */
    const val CHECK_INSTALLED_UPDATES_FINISH = "check_installed_updates_finish"

    /**
     * APK哈希刷新结束消息
     */
    const val REFRESH_APK_HASH_FINISH = "refresh_apk_hash_finish"
    const val BOTTOM_MENU_TAB_CLICK = "bottom_menu_tab_click"

    /**
     * 跳转到分类页
     */
    const val JUMP_TO_CLASSIFICATION = "jump_to_classification"

    /**
     * H5试玩更新
     */
    const val KEY_H5_TRIAL_UPDATE = "key_h5_trial_update"
    /**
     * Gray mode and minors mode use separate strings, so a receiver of one does not see the other.
     */
    const val SYNC_GRAY_MODE = "sync_gray_mode"
    const val SYNC_MINORS_MODE = "sync_minors_mode"

    const val EVENT_MESSAGE_HIDE_SPLASH_PAGE = "event_message_hide_splash_page"

    /**刷新首页数据*/
    const val REFRESH_HOME_PAGE_DATA = "REFRESH_HOME_PAGE_DATA"
    /**
     * "REFRESH_COMMENT" is a prefix of "REFRESH_COMMENT_LIST"; the two stay apart only under exact
     * matching.
     */
    const val REFRESH_COMMENT = "REFRESH_COMMENT"

    const val SELF_UPDATE_CHECK = "SELF_UPDATE_CHECK"

    /**
     * 底部tab：主页滚动到最顶部
     */
    const val MAIN_TAB_SCROLL_TO_TOP = "main_tab_scroll_to_top"

    /**
     * 社区圈子插入/替换
     */
    const val INSERT_COMMUNITY_CIRCLE_EVENT = "insert_community_circle_event"
    /**
     * The value ends in "_event" rather than "_fragment", so a search by text must use the value,
     * not the name.
     */
    const val REPLACE_COMMUNITY_CIRCLE_FRAGMENT = "replace_community_circle_event"

    /**
     * 论坛关注状态变化
     */
    const val FORUM_FOLLOW_CHANGE = "forum_follow_change"

    /**
     * 推送相关
     */
    const val REFRESH_COMMUNITY_MESSAGE_REMINDER = "refresh_community_message_reminder"
    const val REFRESH_STATION_MESSAGE_DYNAMICS = "refresh_station_message_dynamics"
    const val REFRESH_STATION_MESSAGE_REMINDER = "refresh_station_message_reminder"

    /**
     * 动态自动刷新
     */
    const val EVENT_MESSAGE_AUTO_REFRESH = "event_message_auto_refresh"

    /**
     * 社区已加入圈子列表刷新
     */
    const val REFRESH_SEARCH_COMMUNITY_HAD_CIRCLE_LIST = "refresh_search_community_had_circle_event"
    const val REFRESH_ADD_COMMUNITY_HAD_CIRCLE_LIST = "refresh_add_community_had_circle_event"
    /**
     * The value is on the next line and ends in "_event", unlike the name.
     */
    const val REFRESH_MODIFY_COMMUNITY_HAD_CIRCLE_LIST =
        "refresh_modify_community_had_circle_event"

    /**
     * The value drops the "event_message" part of the name.
     */
    const val EVENT_MESSAGE_DIALOG_FRAGMENT_DISMISS = "dialog_fragment_dismiss"

    /**
     * 新版v2我的预约
     */
    const val REFRESH_MY_RESERVATION_V2 = "REFRESH_MY_RESERVATION_V2"

    /**
     * 搜索激活
     */
    const val EVENT_REQUEST_SEARCH_ACTIVATION_DYNAMIC_ASS_LIST_DATA =
        "event_request_search_activation_dynamic_ass_list_data"

    /**
     * 搜索推荐(应用分发聚合)
     */
    const val SEARCH_DISTRIBUTION_DOWNLOAD = "search_distribution_download"

    /** 圈子icon相关 */
    const val REFRESH_CIRCLE_ICON_DATA = "refresh_circle_icon_data"
    /**
     * "refresh_circle_icon" is a prefix of REFRESH_CIRCLE_ICON_DATA's value, so only exact
     * matching keeps them apart.
     */
    const val REFRESH_CIRCLE_ICON = "refresh_circle_icon"
    const val REFRESH_CIRCLE_PRELOAD_DATA = "refresh_circle_preload_data"

    /**
     * 三方应用加速开关通知
     */
    const val REFRESH_WHITE_LIST_CONFIG = "refresh_white_list_config"

    /**
     * 节点预约刷新
     */
    const val REFRESH_NODE_RESERVATION = "REFRESH_NODE_RESERVATION"

    /**
     * 浮球开关刷新
     */
    const val REFRESH_FLOAT_BALL_SWITCH = "refresh_float_ball_switch"

    /**
     * 刷新活动所有状态
     */
    const val REFRESH_FLASH_SALE_ALL = "refresh_flash_sale_all"
    const val MALL_SCHEDULE_STATUS_CHANGE = "mall_schedule_status_change"
    const val REFRESH_TAB_RED_DOT = "refresh_tab_red_dot"

    /**
     *  引流
     */
    const val IMITATE_SCAN_CODE_EVENT = "imitate_scan_code_event"

    const val REFRESH_MALL_RESERVATION = "refresh_mall_reservation"
    /**
     * Same prefix relation with REFRESH_MALL_RESERVATION's value.
     */
    const val REFRESH_MALL_RESERVATION_COUNT = "refresh_mall_reservation_count"

    /**
     *  浮球加载完成
     */
    const val REFRESH_FLOAT_BALL_LOAD_SUCCESS = "refresh_float_ball_load_success"

    /**
     * 圈子曝光事件
     */
    const val CIRCLE_EXPOSURE_EVENT = "circle_exposure_event"

    /**
     * 社区多tabicon名称颜色
     */
    const val CIRCLE_TITLE_COLOR_EVENT = "circle_title_color_event"

    const val CIRCLE_TOP_CLICK_COMMUNITY_TAB = "circle_top_click_community_tab"

    const val REFRESH_WELFARE_CENTER = "REFRESH_WELFARE_CENTER"

    /**
     * 直接跳到首页
     */
    const val DEEPLINK_TO_MAIN = "deeplink_to_main"

    /**
     * 首页列表滚动状态
     */
    const val HOME_LIST_ROLL_STATE = "home_list_roll_state"

    /**
     * 预加载游戏攻略详情页
     */
    const val PRELOADING_STRATEGY_GUIDE_DETAIL = "preloading_strategy_guide_detail"

    /**
     * 预加载其他圈子页面
     */
    const val PRELOADING_CIRCLE_DETAIL = "preloading_circle_detail"

    /**
     * 动态评论数据更新
     */
    const val REFRESH_COMMENT_LIST = "REFRESH_COMMENT_LIST"

    /**
     * 首页顶部tab刷新
     */
    const val EVENT_MAIN_TOP_TAB_REFRESH = "event_main_top_tab_refresh"

    /**
     * AI搜索模式刷新
     */
    const val EVENT_MESSAGE_AI_SEARCH_MODE = "refresh_ai_mode"
}
