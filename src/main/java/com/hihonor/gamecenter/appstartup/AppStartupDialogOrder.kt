/*
 * Lists the startup dialogs, each with an order number, a mutable isShow flag and a restartUrl set
 * through chained setters; enum constants are single shared instances, so these values are shared
 * process-wide.
 */
package com.hihonor.gamecenter.appstartup

enum class AppStartupDialogOrder(val order: Int, var isShow: Boolean) {
    DEFAULT(-1, false),
    COUNTRY_CHANGE(0, false),
    CHILD_MODE_WITH_NOT_LOGIN(1, false),
    CHILD_MODE_START_UP_TIPS(2, false),
    KIDS_MODE_START_UP_TIPS(3, false),
    MINORS_ACCOUNT_GUARDIAN_VERIFICATION(4, false),
    SELF_UPDATE(5, false),
    AGREE_UPDATE(6, false),
    NOTICE_EMPOWER(7, false),
    WIFI_AUTO_UPDATE_APP(8, false),
    RECOMMEND_DIALOG(9, false);

    fun isShow(isShow: Boolean): AppStartupDialogOrder {
        this.isShow = isShow
        return this
    }

    var restartUrl: String = ""

    fun restartUrl(restartUrl: String): AppStartupDialogOrder {
        this.restartUrl = restartUrl
        return this
    }

    companion object {
        /**
         * Linear scan by order; returns null when no constant matches, for example for 10.
         */
        fun getDialogOrder(order: Int): AppStartupDialogOrder? {
            values().forEach {
                if (it.order == order) return it
            }
            return null
        }

        /**
         * Counts every constant except one, which gives 10 and matches the orders 0 to 9.
         */
        fun getDialogSize(): Int {
            return values().size - 1
        }
    }
}
