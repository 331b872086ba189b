/*
 * Holds shared constants: three numeric state codes and a set of string keys, most of them naming
 * event channels for the message bus.
 */
package com.hihonor.cloudclient.utils.livebus

/**
 * EventBus Message Constant 事件Bus Message 常量
 */
object EventBusMessage {
    /**
     * The three state codes are plain ints with nothing linking them, so code that compares them
     * depends on these exact values staying distinct.
     */
    const val STATE_ONGOING = 1
    const val STATE_DONE = 2
    const val STATE_DONE_AND_FAIL = 3

    /**
     * The stored string is "MESSAGE_COUNT", not the constant's name, so any code that matches on
     * the literal must use that shorter text.
     */
    const val MESSAGE_UNREAD_COUNT = "MESSAGE_COUNT"

    //消息徽标监听
    const val BADGE_COUNT = "BADGE_COUNT"


    const val ONBOARD_APP_INSTALL = "ONBOARD_APP_INSTALL"
    const val APP_UPDATE_COUNT = "APP_UPDATE_COUNT"


    //服务器推送监听
    const val DEAL_PUSH_MESSAGE = "DEAL_PUSH_MESSAGE"
    const val SILENT_UPDATE_ALARM_CLOCK_TIME = "SILENT_UPDATE_ALARM_CLOCK_TIME"

    //自升级检测弹窗
    const val SELFUPDATE_CHECK = "selfupdate_check"

    //应用更新列表选中状态
    const val APP_UPDATE_LIST_STATE = "APP_UPDATE_LIST_STATE"

    //帧引擎监听
    const val FRAME_INFO_SUCCESS = "FRAME_INFO_SUCCESS"


    //刷新评论列表
    const val REFRESH_COMMENT_LIST = "REFRESH_COMMENT_LIST"
    const val REFRESH_MY_COMMENT = "REFRESH_MY_COMMENT"

    //刷新我预约的列表
    const val REFRESH_MY_RESERVATION = "REFRESH_MY_RESERVATION"

    // 跨天、时区变化，以及时间变化时发送的通知
    const val EVENTBUS_DATA_ZONE_TIME_CHANGED = "EVENTBUS_DATA_ZONE_TIME_CHANGED"

    const val REFRESH_UPDATE_MANAGER_LIST = "refresh_update_manager_list"

    // 标记卸载操作成功
    const val EVENTBUS_NOTIFY_UNINSTALL_SUCCESS = "eventbus_notify_uninstall_success"

    // 忽略操作后取消刷新升级列表
    const val CANCEL_IGNORE_REFRESH_UPDATE_LIST = "cancel_ignore_refresh_update_list"
    const val EVENTBUS_IMAGE_LOAD_COMPLETE = "eventbus_image_load_complete"
    /*
    * 发送安装引导通知
    */
    const val EVENTBUS_REFRESH_MAIN_INSTALL_ENTRANCE = "EVENTBUS_REFRESH_MAIN_INSTALL_ENTRANCE"
    const val EVENTBUS_MAIN_INSTALL_ENTRANCE_PLAY_ANIMATION = "EVENTBUS_MAIN_INSTALL_ENTRANCE_PLAY_ANIMATION"
    const val EVENTBUS_REFRESH_MINE_INSTALL_ENTRANCE = "EVENTBUS_REFRESH_MINE_INSTALL_ENTRANCE"


    const val EVENTBUS_INSTALLED_NOTIFY_DATA_SET_CHANGED = "EVENTBUS_INSTALLED_NOTIFY_DATA_SET_CHANGED"

    const val BENEFIT_MORE_DONE = "BENEFIT_MORE_DONE"
    /**
     * Lowercase value, unlike its uppercase neighbours.
     */
    const val INSTALL_FAILED_HIGHER_VERSION = "install_failed_higher_version"
}
