/*
 * Holds the codes that download statistics reports use. DlStatFlag holds Int flags. AppSource
 * holds source strings. The companion holds string codes for download way, click type, download
 * type and start type. Nothing here computes anything; callers only compare these codes or send
 * them.
 */
package com.hihonor.marketcore.statistic

class DlReportConstants {
    /**
     * The flags rise 0, 1, 2, following the order given in the comments below.
     */
    interface DlStatFlag {
        companion object {
            //未上方
            const val READY = 0
            //开始下载上报
            const val DL_BEGIN_REPORTED = 1
            //下载成功上报
            const val DL_SUCCEED_REPORTED = 2
        }
    }

    /**
     * The codes read as group_subcase; for example, CLONE_ADV "1_2" sits under CLONE "1".
     */
    interface AppSource {
        companion object {
            //分身应用下载来源
            const val CLONE = "1"
            //分身-黑名单推荐
            const val CLONE_BLACK_LIST = "1_1"
            //分身-Banner推荐
            const val CLONE_ADV = "1_2"
            //应用恢复-默认
            const val APP_RECOVERY = "2_1"

            /**
             * START_TYPE_OTHER_PROVIDER below has the same text "3_1", but the two belong to
             * separate groups, so equal strings do not mean the same thing.
             */
            const val DETAIL_ADV = "3_1"
            //新app详情
            const val INNER_DETAIL_ADV = "3_2"
        }
    }

    /**
     * Unlike the nested interfaces, these are plain val, not const val, so they are not
     * compile-time constants.
     */
    companion object {
        // 应用下载
        val DL_WAY_APP = "1"

        val DL_WAY_GP = "2"

        val DL_CLICK_TYPE_O = "1"
        val DL_CLICK_TYPE_D = "2"

        /**
         * The download type codes run from "1" to "11".
         */
        val DL_TYPE_DOWNLOAD = "1"
        val DL_TYPE_UPDATE = "2"
        val DL_TYPE_AUTO = "3"
        val DL_TYPE_HALF_SCREEN = "4"
        val DL_TYPE_SDK_SILENT = "5"
        val DL_TYPE_RESERVE = "6"
        val DL_TYPE_WISH = "7"
        val DL_TYPE_FIT = "8"
        val DL_TYPE_RECOVERY = "9"
        // 推送触发的资源下载
        val DL_TYPE_PUSH_RES_DOWNLOAD = "10"

        /**
         * START_TYPE_ICON_MENU has the same text "11"; only the field that holds a value tells
         * which group it came from.
         */
        val DL_TYPE_SILENT_RES_DOWNLOAD = "11"

        val START_TYPE_ICON_MENU = "11"  // 图标菜单启动

        val START_TYPE_YOYO_UPDATE = "18_1" // YOYO升级包更新提示

        val START_TYPE_YOYO_CLEAN = "18_2" // YOYO小精灵清理提示

        /**
         * "-1" stands for an unknown start and falls outside the numbered groups.
         */
        val START_TYPE_UNKNOWN = "-1"

        val START_TYPE_ICON = "1"

        val START_TYPE_GREEN_PUSH = "2_1"

        val START_TYPE_BLUE_PUSH = "2_2"

        /**
         * Start types follow the same group_subcase form; "3" is a bare group, and the variants
         * below extend it.
         */
        val START_TYPE_THREE = "3"

        val START_TYPE_OTHER_PROVIDER = "3_1"

        val START_TYPE_HANDOFF = "3_2"

        val START_TYPE_RECOMMEND = "3_3"

        val START_TYPE_OVERSEA = "3_5"

        val START_TYPE_APP_RECOMMEND = "3_6"
        //权益推荐
        val START_TYPE_BENEFIT_RECOMMEND = "3_7"

        val START_TYPE_BROWSER = "3_8"

        val START_TYPE_UPDATE_NOTIFY = "4_1"

        val START_TYPE_CLEAN_NOTIFY = "4_2"
        // 活动触发通知栏拉起
        val START_TYPE_EVENT_NOTIFY = "4_3"
        //详情页触发通知栏拉起
        val START_TYPE_APP_DETAILS_NOTIFY = "4_4"
        //半屏详情页触发通知拉起
        val START_TYPE_HALF_SCREEN_APP_DETAILS_NOTIFY = "4_5"
        //静默更新触发通知栏拉起
        val START_TYPE_SILENT_UPDATED_NOTIFY = "4_6"

        //关键应用周更安全预警通知
        val START_TYPE_SILENT_SAFETY_CHECK = "4_7"

        //安装/更新的任务取消通知点击打开
        val START_TYPE_INSTALL_CANCEL = "4_8"

        /**
         * Broadcast, alarm and job-service start types are bare numbers with no subcase.
         */
        val POWER_START_TYPE_BROADCAST = "5"

        val WIFI_START_TYPE_BROADCAST = "6"

        val AlARM_START_TYPE_BROADCAST = "12"

        val UPDATE_START_TYPE_JOB_SERVICE = "8"

        val START_TYPE_UPDATE_PROVIDER = "13"

        /**
         * The push message subtypes "14_1" to "14_14" below extend this bare "14".
         */
        val START_TYPE_PUSH_MESSAGE = "14"
        //新游上线
        val START_TYPE_PUSH_MESSAGE_NEWGAME = "14_1"
        //心愿单推送
        val START_TYPE_PUSH_MESSAGE_WISH = "14_2"
        //游戏日历发布
        val START_TYPE_PUSH_MESSAGE_CALENDAR = "14_3"
        //预下载
        val START_TYPE_PUSH_MESSAGE_SUBSCRIBE = "14_4"
        //资源下载
        val START_TYPE_PUSH_MESSAGE_RES_DOWNLOAD = "14_5"
        //资源删除
        val START_TYPE_PUSH_MESSAGE_RES_DELETE = "14_6"
        //远程配置管理
        val START_TYPE_PUSH_MESSAGE_REMOTE_CONFIG = "14_7"
        //自升级
        val START_TYPE_PUSH_MESSAGE_AU = "14_8"
        //主题浮窗
        val START_TYPE_PUSH_MESSAGE_FLOATING = "14_9"
        //日志上报
        val START_TYPE_PUSH_MESSAGE_LOG_REPORT = "14_10"
        //拉模式
        val START_TYPE_PUSH_MESSAGE_PULL_MESSAGE = "14_11"
        //刷机/机型变更
        val START_TYPE_PUSH_MESSAGE_SAFE_CHECK = "14_12"
        //应用启动页更新提示
        val START_TYPE_PUSH_MESSAGE_UPDATE_NOTIFY = "14_13"
        //未知应用管理
        val START_TYPE_PUSH_MESSAGE_UNKNOWN_APP = "14_14"

        val START_TYPE_HOT_TIME_ALARM = "15"

        val START_TYPE_UPDATER_NIGHTTIME = "16"

        val START_TYPE_TOP_APPS = "17"

        val START_TYPE_SILENT_UPDATE = "20"

        /**
         * This sub-coded value has no bare parent code in this list.
         */
        val START_TYPE_KEEP_ALIVE_JOB = "19_1"
    }
}
