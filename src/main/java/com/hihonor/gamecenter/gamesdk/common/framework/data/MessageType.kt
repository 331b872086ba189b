/*
 * Defines string keys for messages, split by prefix: TO_SERVER_ constants hold values starting
 * with server_, and TO_CLIENT_ constants hold values starting with client_. The annotation takes
 * no parameters, so it acts only as a marker. Its keys live in the companion as compile-time
 * constants, which makes them usable in when branches and annotation arguments. Every value is
 * distinct, so a received string matches at most one constant.
 */
package com.hihonor.gamecenter.gamesdk.common.framework.data

/**
 * RUNTIME retention keeps the marker visible to reflection; with a shorter retention, reflective
 * lookups would not find it.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class MessageType {
    companion object {
        /**
         * Matching is by exact string, so changing a value breaks any sender or receiver that
         * still uses the old text.
         */
        const val TO_SERVER_INIT: String = "server_init"
        const val TO_SERVER_GET_VERSION: String = "server_get_version"
        const val TO_SERVER_CP_LOGIN: String = "server_cp_login"
        const val TO_SERVER_HONOR_LOGIN: String = "server_honor_login"
        const val TO_SERVER_HONOR_JOINT_LOGIN_BOX: String = "server_honor_joint_login_box"
        const val TO_SERVER_CP_LOGIN_SUCCESS: String = "server_cp_login_success"
        const val TO_SERVER_JUMP_TO_COMMUNITY: String = "server_jump_community"
        const val TO_SERVER_SHOW_GAME_EXIT_DIALOG: String = "server_show_game_exit_dialog"
        const val TO_SERVER_CHECK_UPDATE: String = "server_check_update"
        const val TO_SERVER_NOTICE_PAY_PULL_UP: String = "server_notice_pay_pull_up"
        const val TO_SERVER_NOTICE_PAY_FINISH: String = "server_notice_pay_finish"
        const val TO_SERVER_SDK_INITIATE: String = "server_sdk_initiate"
        const val TO_SERVER_DOWNLOAD_MANAGER: String = "server_download_manager"
        const val TO_SERVER_QUERY_TASK_DOWNLOAD: String = "server_query_task_download"
        /**
         * Name and value differ here: the value carries query_, so match on the value and not the
         * name.
         */
        const val TO_SERVER_KEEP_LIVE_SWITCH: String = "server_query_keep_live_switch"

        const val TO_CLIENT_GET_VERSION: String = "client_get_version"
        const val TO_CLIENT_SHOW_TOAST: String = "client_show_toast"
        /**
         * Although it sits among the client keys, this value starts with server_, like the other
         * TO_SERVER_ keys.
         */
        const val TO_SERVER_SHOW_GAME_OVER_DIALOG: String = "server_show_game_over_dialog"
        const val TO_CLIENT_RUN_ON_VISIBLE: String = "client_run_on_visible"
        const val TO_CLIENT_INTENT_START_ACTIVITY: String = "client_intent_start_activity"
        const val TO_CLIENT_START_DIALOG_ACTIVITY: String = "client_start_dialog_activity"
        const val TO_CLIENT_INSTALL_PACKAGE_NORMAL: String = "client_install_package_normal"
        const val TO_CLIENT_SAVE_EXIT_DIALOG_DATA: String = "client_save_exit_dialog_data"
        const val TO_CLIENT_APP_MARKET_DETAIL_JUMP: String = "client_app_market_detail_jump"
        const val TO_CLIENT_GET_SP: String = "client_get_sp"
        const val TO_CLIENT_PUT_SP: String = "client_put_sp"
        const val TO_CLIENT_LOGIN_HONOR_ACCOUNT: String = "client_login_honor_account"

        /**
         * From here on, the type is inferred as String from the literal, the same as the explicit
         * declarations above.
         */
        const val TO_CLIENT_START_DOWNLOAD = "client_start_download"
        const val TO_CLIENT_KILL_PROCESS = "client_kill_process" // 关闭进程消息
        const val TO_CLIENT_GET_TRACKING_INFO = "client_get_tracking_info"
        const val TO_CLIENT_GET_P_N_AUTH = "client_get_p_n_auth"
        const val TO_CLIENT_DISCONNECT = "client_disconnect"
        const val TO_CLIENT_OPEN_HONOR_ACCOUNT = "client_open_honor_account"
        const val TO_SERVER_UNAPPLY_RES = "server_unapply_res"
        const val TO_SERVER_RUN_BACKGROUND_INVISIBLE = "server_run_background_invisible" // 后台不可见
        const val TO_SERVER_HEART_BEAT = "server_heartbeat" // 心跳
        const val TO_SERVER_REPORT_GAME_INFO = "server_report_game_info" // 游戏信息
        const val TO_SERVER_REPORT_BANGCLE_INIT_STATUS = "server_report_bangcle_init_status"
        const val TO_SERVER_REPORT_DATA = "server_report_data" // 上报数据
        const val TO_SERVER_CONNECT = "server_connect"
        const val TO_SERVER_DOWNLOAD_FINISH = "server_download_finish" // 下载完成
    }
}
