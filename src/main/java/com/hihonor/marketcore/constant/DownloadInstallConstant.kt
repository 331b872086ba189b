/*
 * Shared constants for the download and install flow: pause-reason strings, order (reservation)
 * states, app-info type flags, button tags and download event keys, all read through the companion
 * object.
 */
package com.hihonor.marketcore.constant

class DownloadInstallConstant {
    companion object {

        //用于网络判断条件中
        const val PAUSE_REASON_NETWORK = "network"

        //用于需要等待wifi的时设置下载状态
        const val PAUSE_REASON_WAITING_WIFI = "waiting_wifi"

        //应用内通知栏引起的用户暂停
        const val PAUSE_REASON_NOTIFICATION = "notification"

        //应用内通知栏引起的用户取消暂停
        const val PAUSE_CANCELED_PAUSE = "cancel_pause"

        /**
         * Default order state, used before any of the three states below applies.
         */
        const val ORDER_STATE_DEFAULT = 0

        //可预约（只显示时默认值）
        const val ORDER_STATE_AVAILABLE = 1

        //已预约
        const val ORDER_STATE_RESERVED = 2

        //预约不可用
        const val ORDER_STATE_TIMEOUT = 3

        /**
         * Default for the other state; -1 lies outside the 0 to 3 order-state values.
         */
        const val OTHER_STATE_DEFAULT = -1

        //测试类型的appInfo默认标志
        const val PROTYPE_INTERNAL_TEST = 6

        //预约类型的appInfo默认标志
        const val PROTYPE_RESERVE = 7

        //普通Apk
        const val PROTYPE_NORMAL = 0

        //已预约或者已内测
        const val PROTYPE_ORDERED_AND_CLOSED_BETA = 67


        /**
         * The two button tags must stay distinct so that a tag picks out one button.
         */
        const val RESVER_BTN_TAG = 1
        const val TYR_BTN_TAG = 2

        //全部下载任务暂停
        val DL_ALL_PAUSE = "dl_all_pause"

        //网络连接断开
        val DL_NET_LOST = "dl_net_lost"

        //网络变为移动网络
        val DL_CUR_MOBILE = "dl_cur_mobile"

        //省流开关设置变更
        val DL_TRAFFIC_SET_CHANGE = "dl_traffic_set_change"
    }
}
