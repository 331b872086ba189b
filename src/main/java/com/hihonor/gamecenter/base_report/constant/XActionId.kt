/*
 * Groups integer action ids by event category in nested objects. Every group starts again at 1, so
 * one number stands for different actions in different groups and an id only has meaning alongside
 * its group. Most names end in a suffix that repeats their value, as COPY_GIFT_CODE_1 = 1, so a
 * reader can see the number at the call site. All members are const Ints, which Kotlin inlines
 * into callers, so a changed value reaches other modules only once they are rebuilt.
 */
package com.hihonor.gamecenter.base_report.constant

object XActionId {

    /**
     * Marketing营销
     */
    object Marketing {
        const val COPY_GIFT_CODE_1: Int = 1 //复制礼包码

        const val BUY_PRODUCT_2: Int = 2 //购买商品

        const val PAYMENT_RESULT_3: Int = 3 // 支付结果
    }

    /**
     * Notification消息通知
     */
    object Notification {
        /**
         * Sending and clicking take 1 and 2, while receipt through the push station and through
         * the message centre take 3 and 4, so each receiving path can be told apart by its id
         * alone.
         */
        const val NOTICE_SEND_1: Int = 1 // 通知下发

        const val NOTICE_CLICK_2: Int = 2 // 通知点击

        const val NOTICE_STATION_PUSH_RECEIVED_3: Int = 3 //通知站Push接收

        const val MASSAGE_CENTER_MASSAGE_RECEIVED_4: Int = 4 // 消息中心消息接收
    }


    /**
     * Download下载
     */
    object Download {
        /**
         * Completion, failure and start take 1, 2 and 3, which is not the order in which a
         * download runs; the value, not the position, identifies the action.
         */
        const val DOWNLOAD_COMPLETED_1: Int = 1 // 下载完成

        const val DOWNLOAD_FAILED_2: Int = 2 // 下载失败

        const val DOWNLOAD_START_3: Int = 3 // 下载开始

        const val DOWNLOAD_SPEED_4: Int = 4 // 下载速率

        const val DOWNLOAD_PASSIVE_PAUSE_5: Int = 5 //下载被动暂停

        /**
         * Six is the highest download id, so the next free value in this group is 7.
         */
        const val DOWNLOAD_ALL_PAGE_CLICK_6: Int = 6 //下载所有页面点击事件
    }


    /**
     * 时长类
     */
    object Time {
        /**
         * Every id here is a plain Int, as in the other groups, so nothing in the type stops a
         * duration id from being passed where a Download or Technology id is expected.
         */
        const val TIME_LOAD_SPEND_1: Int = 1 //加载耗时

        const val TIME_APP_USE_2: Int = 2 // APP使用时间

        const val TIME_PAGE_STAY_3: Int = 3 // 页面停留时长
    }

    /**
     * SelfUpdate自更新
     */
    object SelfUpdate {
        /**
         * The numbers follow the update flow: request 1, check result 2, download start 3,
         * download success 4 or error 5, then install success 6 or error 7, so each stage's
         * success and error get separate numbers.
         */
        const val SELF_UPDATE_START_REQUEST_1: Int = 1 // 自更新开始请求

        const val SELF_UPDATE_CHECK_RESULT_2: Int = 2 // 自更新查询到版本结果

        const val SELF_UPDATE_DOWNLOAD_START_3: Int = 3 // 自更新下载开始

        const val SELF_UPDATE_DOWNLOAD_SUCCESS_4: Int = 4 // 自更新下载成功

        const val SELF_UPDATE_DOWNLOAD_ERROR_5: Int = 5 // 自更新下载异常
        const val SELF_UPDATE_INSTALL_SUCCESS_6: Int = 6 //自更新安装成功
        const val SELF_UPDATE_INSTALL_ERROR_7: Int = 7 //自更新安装异常

    }

    /**
     * PageLoad页面加载
     */
    object PageLoad {
        /**
         * The frame and the content each get a success id and a fail id (2 and 3, 4 and 5), so one
         * number gives both the layer and the outcome; 1 is pull-to-refresh and 6 is the home
         * statistic.
         */
        const val PAGE_LOAD_PULL_REFRESH_1: Int = 1 // 下拉刷新

        const val PAGE_LOAD_MAIN_FRAME_SUCCESS_2: Int = 2 // 主框架-加载成功

        const val PAGE_LOAD_MAIN_FRAME_FAIL_3: Int = 3 // 主框架-加载失败

        const val PAGE_LOAD_MAIN_CONTENT_SUCCESS_4: Int = 4 // 主内容-加载成功

        const val PAGE_LOAD_MAIN_CONTENT_FAIL_5: Int = 5 // 主内容-加载失败

        const val PAGE_LOAD_HOME_STATISTIC_6: Int = 6 // 首页统计成功
    }

    /**
     * Install安装
     */
    object Install {
        /**
         * Here start is 1, unlike Download, where completion is 1 and start is 3, so similar names
         * across groups do not mean equal numbers.
         */
        const val INSTALL_START_1: Int = 1 // 安装开始

        const val INSTALL_COMPLETED_2: Int = 2 // 安装完成

        const val INSTALL_FAILED_3: Int = 3 // 安装失败

    }

    /**
     * Uninstall has only outcome ids, 1 for success and 2 for failure, with no start id as Install
     * has.
     */
    object Uninstall {
        const val UNINSTALL_SUCCESS_1: Int = 1     // 卸载成功
        const val UNINSTALL_FAIL_2: Int = 2        // 卸载失败
    }

    /**
     * User_Interaction用户交互
     */
    object UserInteraction {
        /**
         * Values 1 to 14 and 16 are taken here, so a new interaction id has to avoid all of them.
         */
        const val USER_INTERACTION_POST_FOLLOW_1: Int = 1 // 贴子关注

        const val USER_INTERACTION_POST_FOLLOW_RESULT_2: Int = 2 // 贴子关注结果

        const val USER_INTERACTION_POST_COMMENT_LIKE_3: Int = 3 // 贴子评论点赞

        const val USER_INTERACTION_POST_COMMENT_LIKE_RESULT_4: Int = 4 //贴子评论点赞结果

        const val USER_INTERACTION_POST_SEND_COMMENT_5: Int = 5 //贴子发表评论

        const val USER_INTERACTION_POST_REPLY_COMMENT_6: Int = 6 // 贴子回复评论

        const val USER_INTERACTION_POS_SEND_COMMENT_SUCCESS_7: Int = 7 // 贴子发表评论成功

        const val USER_INTERACTION_POS_SEND_COMMENT_FAIL_8: Int = 8 // 贴子发表评论失败

        const val USER_INTERACTION_POS_REPLY_COMMENT_SUCCESS_9: Int = 9 // 贴子回复评论成功

        const val USER_INTERACTION_POS_REPLY_COMMENT_FAIL_10: Int = 10 // 贴子回复评论失败

        const val USER_INTERACTION_POS_CLICK_SEND_11: Int = 11 // 贴子点击发送按钮

        const val USER_INTERACTION_POS_SEND_SUCCESS_12: Int = 12 // 贴子发送成功

        const val USER_INTERACTION_POS_SEND_FAIL_13: Int = 13 // 贴子发送失败

        const val USER_INTERACTION_POS_LIKE_SUCCESS_14: Int = 14 // 贴子点赞成功

        const val USER_INTERACTION_EDIT_ADDED_CIRCLE_16: Int = 16 // 修改已添加游戏圈
    }

    /**
     * SyncStatus同步状态
     */
    object SyncStatus {
        /**
         * Only 1, 3 and 4 are defined here, and the two permission constants carry no value
         * suffix, so their numbers have to be read from the declaration.
         */
        const val SWITCH_STATUS_1: Int = 1

        const val READ_PERMISSION_ALLOW: Int = 3 // 读取权限允许
        const val WRITE_PERMISSION_ALLOW: Int = 4 // 写入权限允许
    }

    /**
     * Search_Request搜索请求
     */
    object Request {
        const val SEARCH_ASSOCIATE_REQUEST_1: Int = 1 // 搜索预查询请求

        const val SEARCH_RESULT_REQUEST_2: Int = 2 // 搜索结果请求
    }

    /**
     * Technology技术
     */
    object Technology {
        /**
         * This is the largest group, running from 1 to 34. Web page ids take 1 to 4 and deeplink
         * ids take 5 to 9, with 34 adding a deeplink step check, so the deeplink ids are not
         * contiguous.
         */
        const val TECHNOLOGY_WEB_PAGE_VISIT_1: Int = 1 // WEB页面访问快照

        const val TECHNOLOGY_WEB_PAGE_LOAD_START_2: Int = 2 //WEB页面加载开始

        const val TECHNOLOGY_WEB_PAGE_LOAD_FINISH_3: Int = 3 // WEB页面加载结束快照

        const val TECHNOLOGY_WEB_PAGE_LOAD_FAIL_4: Int = 4 // WEB页面加载失败快照

        const val TECHNOLOGY_USE_DEEPLINK_5: Int = 5 // 使用deeplink

        const val TECHNOLOGY_DEEPLINK_VISIT_6: Int = 6 // 使用deeplink跳转

        const val TECHNOLOGY_DEEPLINK_SERVICE_READY_7: Int = 7 // 使用deeplink服务进程准备完成

        const val TECHNOLOGY_DEEPLINK_JUMP_ACTIVITY_8: Int = 8 // 使用deeplink应用进程跳转界面

        const val TECHNOLOGY_DEEPLINK_ACTIVITY_LIFECYCLE_9: Int = 9 //.使用deeplink应用进程生命周期变化

        const val TECHNOLOGY_PUSH_TOKEN_UPDATE_10: Int = 10 // .推送token更新

        const val TECHNOLOGY_STARTUP_DIALOG_ADD_11: Int = 11 // .开机弹窗添加应用

        const val TECHNOLOGY_STARTUP_DIALOG_EXIT_12: Int = 12 // .开机弹窗退出

        const val TECHNOLOGY_STARTUP_IMAGE_DIALOG_STATUS_13: Int = 13 // .开机图片弹窗状态

        const val TECHNOLOGY_STARTUP_IMAGE_DIALOG_LOAD_IMAGE_FAILED_14: Int = 14 // .开机图片弹窗加载图片失败

        const val TECHNOLOGY_MAIN_ACTIVITY_LIFECYCLE_15: Int = 15 // .主Activity生命周期

        const val TECHNOLOGY_STARTUP_DIALOG_WAIT_TIMEOUT_16: Int = 16 // .开机弹窗等待超时

        const val TECHNOLOGY_BOOT_STARTUP_17: Int = 17 // .开机启动

        const val TECHNOLOGY_HOME_CONTENT_LOAD_FINISH_18: Int = 18 // . 首页内容加载完成

        const val TECHNOLOGY_HOME_LOAD_MAIN_FRAME_RETRY_19: Int = 19 //. 首页内容重新加载

        const val TECHNOLOGY_SCREEN_OFF_20: Int = 20 //. 熄屏通知

        const val TECHNOLOGY_SCREEN_ON_21: Int = 21 //. 亮屏通知

        const val TECHNOLOGY_OUTSIDE_CONTROL_DOWNLOAD_22: Int = 22 //. 外控下载

        const val TECHNOLOGY_API_USE_TASK_TIME_23: Int = 23 //. API使用时长

        const val TECHNOLOGY_ACTIVITY_LIFECYCLE_24: Int = 24 //. Activity生命周期变化

        const val TECHNOLOGY_HOME_PRELOAD_25: Int = 25 //. 首页内容预加载

        const val TECHNOLOGY_SHARE_OPERATE_26: Int = 26 // .分享操作

        const val TECHNOLOGY_PUSH_PASS_THROUGH_27: Int = 27 // .透传消息推送

        const val TECHNOLOGY_MMS_WRITE_STATUS_28: Int = 28 // .mms写入状态

        const val TECHNOLOGY_FLOATING_LAYER_INITIALIZED_29: Int = 29 // .悬浮窗初始化

        /**
         * From here on each value sits on the line after its name; it is the same Int constant
         * either way, and the next free value after 34 is 35.
         */
        const val PUSH_DOWNLOAD_OFFER_STATUS_30: Int =
            30 // .推送下载状态

        const val REFUSE_NOTICE_PERMISSION_31: Int =
            31 // .拒绝通知权限

        const val INSTALL_MANAGE_ALL_PAUSE_CONTINUE_32: Int =
            32 // .安装管理页面，全部暂停,继续

        const val ATTRIBUTION_UPDATE_CHECK_33: Int =
            33 // .归因更新检查

        const val TECHNOLOGY_DEEPLINK_STEP_CHECK_34: Int =
            34 // .deeplink流程检测
    }
}
