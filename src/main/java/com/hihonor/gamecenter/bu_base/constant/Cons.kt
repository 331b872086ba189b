/*
 * Groups app constants and small helpers in nested objects. Package names are built at call time.
 * A purchase-state check accepts two fixed codes. Shortcut deep-link URLs are built from
 * GcConstant page ids. Push-notification download types are mapped to report codes. Each helper
 * works alone, with no shared state and no call order.
 */
package com.hihonor.gamecenter.bu_base.constant

import com.hihonor.gamecenter.base_report.constant.ReportDownloadType

object Cons {

    /**
     * 关于圆度
     */
    object ImageIconRoundRadius

    object Notification

    object AppDetail

    object ActionConstant

    object HConstant {
        /**
         * 获取应用市场包名（去除字符串中的非字母字符后拼接）
         */
        fun getAppMarketPackage(): String {
            // Each call compiles a new Regex and removes from the literal every character that is
            // not a letter or a parenthesis. The remainder is placed between "com." and
            // ".appmarket". Nothing is cached, so every call repeats this work.
            return "com." + Regex("[^(A-Za-z)]").replace("11h22u33a44w55e66i77", "") + ".appmarket"
        }

        fun getGameBoxPackage(): String {
            // Uses the same stripping on the same literal as getAppMarketPackage, so the two names
            // differ only in their suffix.
            return "com." + Regex("[^(A-Za-z)]").replace("11h22u33a44w55e66i77", "") + ".gamebox"
        }

    }

    object VerificationActionCode

    object DeepLink {
        object SourceInfo
    }

    object PurchaseState {
        /**
         * 是否已经购买
         * @param purchaseState [Int]
         * @return [Boolean]
         */
        fun isPurchased(purchaseState: Int): Boolean {
            return when (purchaseState) {
                // Only 0 and 10 count as purchased. Every other value, including negatives,
                // returns false.
                PurchaseState0, PurchaseState10 -> true
                else -> false
            }
        }

        const val PurchaseState0: Int = 0
        const val PurchaseState10: Int = 10
    }

    object AppStartUp

    object Common

    object IntentParamKey

    object VerificationType

    object EventBusKeys

    object MsgLabelType

    /**
     * 关于gamecenter的scheme地址
     */
    object ShortcutToolBar {
        /**
         * These strings are built once, when ShortcutToolBar is first accessed, from the
         * GcConstant enum page ids. Every URL carries caller=4.
         */
        private val HOME_URL = "gamecenter://contents?pageid=${GcConstant.EPageId.HOME.pageId}&caller=4"
        private val SEARCH_URL = "gamecenter://contents?pageid=${GcConstant.EPageId.SEARCH.pageId}&caller=4"
        /**
         * The welfare, setting and update-manager URLs all use the USER page id and differ only in
         * profileid.
         */
        private val WELFARE_URL = "gamecenter://contents?pageid=${GcConstant.EPageId.USER.pageId}&profileid=${GcConstant.EUserPageId.MY_WELFARE.pageId}&caller=4"
        private val SETTING_URL = "gamecenter://contents?pageid=${GcConstant.EPageId.USER.pageId}&profileid=${GcConstant.EUserPageId.SETTING.pageId}&caller=4"
        private val UPDATE_MANAGER_URL = "gamecenter://contents?pageid=${GcConstant.EPageId.USER.pageId}&profileid=${GcConstant.EUserPageId.UPDATE_MANAGER.pageId}&caller=4"
        fun getHomeUrl() = HOME_URL
        fun getWelfareUrl() = WELFARE_URL
        fun getSearchUrl() = SEARCH_URL
        fun getSettingUrl() = SETTING_URL
        fun getUpdateManagerUrl() = UPDATE_MANAGER_URL
    }

    object Vip

    object FlashShop

    object PushNotifyDownloadType {
        fun getReportType(type: Int?): String {
            // The type is nullable. Null and any unlisted value, such as 1, fall to else and get
            // the same code as 2 (RESERVE). For example, 6 gives RESERVE_H_CALENDAR_RESERVE.code.
            return when (type) {
                2 -> ReportDownloadType.RESERVE.code
                3 -> ReportDownloadType.RESERVE_WISH_LIST.code
                6 -> ReportDownloadType.RESERVE_H_CALENDAR_RESERVE.code
                7 -> ReportDownloadType.RESERVE_RESERVATION_FOR_MAJOR_VERSIONS.code
                10 -> ReportDownloadType.RESERVE_FAKE_TYPE.code
                else -> ReportDownloadType.RESERVE.code
            }
        }
    }

    object AutoUpdateSetting

    object LoadType

    object NotificationType

    object KidsMode

    object FrequencyCycleType

    object DownloadFailedWifiToFlowType

    object DownloadFailedWifiToFlowTimes

    object SettingSwitchCons

    object Splash

    object Search

    object Ams

    object CalculatingOperator

    object Lifecycle

    object DeeplinkFromType

    object NewRecommendItemCounts

    object Welfare

    /**
     * 游戏使用频率场景
     */
    object GameFrequencyScene

    object Permission

    object RankFilterMode

}
