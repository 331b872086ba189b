/*
 * Maps each known message type string to the minimum API level it requires. The levels sit in a
 * static table that is filled once, when the companion is first loaded. Message calls
 * getRequireApiLevel when it is constructed, and types missing from the table get Int.MAX_VALUE.
 */
package com.hihonor.gamecenter.gamesdk.common.framework.data

import com.hihonor.gamecenter.gamesdk.common.framework.annotation.Keep

@Keep
class APILevel(private val requireApiLevel: Int) {
    companion object {
        /**
         * An insertion-ordered map keyed by the exact, case-sensitive type string; putting the
         * same key again would replace the earlier entry.
         */
        private val apiLevels = LinkedHashMap<String, APILevel>()

        /**
         * Runs once when the companion initializes, so the table is complete before any lookup;
         * server_ and client_ keys share a single namespace.
         */
        init {
            apiLevels["server_connect"] = APILevel(20008100)
            apiLevels["server_init"] = APILevel(20008100)
            apiLevels["server_download_manager"] = APILevel(20008100)
            apiLevels["server_report_game_info"] = APILevel(20008100)
            apiLevels["server_show_game_over_dialog"] = APILevel(20008100)
            apiLevels["server_show_game_exit_dialog"] = APILevel(20008100)
            apiLevels["server_run_background_invisible"] = APILevel(20008100)
            apiLevels["server_report_data"] = APILevel(20008100)
            apiLevels["server_notice_pay_finish"] = APILevel(20008100)
            apiLevels["server_notice_pay_pull_up"] = APILevel(20008100)
            apiLevels["server_sdk_initiate"] = APILevel(20008100)
            apiLevels["server_heartbeat"] = APILevel(20008100)
            apiLevels["server_get_version"] = APILevel(20008100)
            // This is the only entry that needs a level higher than the common 20008100.
            apiLevels["server_jump_community"] = APILevel(20011100)

            apiLevels["client_start_dialog_activity"] = APILevel(20008100)
            apiLevels["client_disconnect"] = APILevel(20008100)
            apiLevels["client_run_on_visible"] = APILevel(20008100)
            apiLevels["client_start_download"] = APILevel(20008100)
            apiLevels["client_install_package_normal"] = APILevel(20008100)
            apiLevels["client_login_honor_account"] = APILevel(20008100)
            apiLevels["client_app_market_detail_jump"] = APILevel(20008100)
            apiLevels["client_get_sp"] = APILevel(20008100)
            apiLevels["client_put_sp"] = APILevel(20008100)
            apiLevels["client_open_honor_account"] = APILevel(20008100)
            apiLevels["client_kill_process"] = APILevel(20008100)
            apiLevels["client_get_tracking_info"] = APILevel(20008100)
            apiLevels["client_intent_start_activity"] = APILevel(20008100)
            apiLevels["client_save_exit_dialog_data"] = APILevel(20008100)
            apiLevels["client_get_version"] = APILevel(20008100)
            apiLevels["client_show_toast"] = APILevel(20008100)
        }

        /**
         * Looks up the exact key, so getRequireApiLevel("server_jump_community") returns 20011100,
         * while an unknown or misspelled type such as "foo" returns 2147483647, which is higher
         * than any level listed here.
         */
        fun getRequireApiLevel(messageType: String): Int {
            return apiLevels[messageType]?.requireApiLevel ?: Int.MAX_VALUE
        }
    }
}
