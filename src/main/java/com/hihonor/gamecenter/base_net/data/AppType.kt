/*
 * Collects integer and string codes for app product types, channels, traffic and reserve state,
 * and offers checks on the product type.
 */
package com.hihonor.gamecenter.base_net.data

object AppType {
    const val APP_CHANER_AP_BUSINESS = 4
    const val APP_CHANER_AP_NOMAL = 3
    const val APP_CHANER_GP = 2
    const val APP_TRAFFIC_TYPE_AD = "ad"
    const val APP_TRAFFIC_TYPE_AT = "at"
    const val APP_TYPE_BATE = 6
    const val APP_TYPE_CLOUD_GAME = 3
    const val APP_TYPE_NORMAL = 0
    const val APP_TYPE_QUICK_GAME = 1
    const val APP_TYPE_QUICK_GAME_CENTER = 2
    const val APP_TYPE_RESRVED = 7
    const val APP_TYPE_RESRVED_BATE = 67
    const val APP_TYPE_ZONE_COMMUNITY = 9
    const val APP_TYPE_ZONE_RESERVE_SHOW = 8
    const val RESERVE_TYPE_BOOKED = 2
    const val RESERVE_TYPE_UNAPPOINTED = 1

    /**
     * True for types 6, 7 and 67; every other code shows a score.
     */
    fun doNotShowScore(proType: Int): Boolean {
        return proType == APP_TYPE_BATE || proType == APP_TYPE_RESRVED || proType == APP_TYPE_RESRVED_BATE
    }

    /**
     * Needs a non-null app of type 0 whose isPreDownload is exactly true; a null app or a null
     * flag gives false.
     */
    fun isPreDownloadApp(appInfo: AppInfoBean?): Boolean {
        return appInfo != null && appInfo.proType == APP_TYPE_NORMAL && appInfo.isPreDownload == true
    }

    /**
     * A subset of doNotShowScore that covers 6 and 67 but not 7.
     */
    fun showBateType(proType: Int): Boolean {
        return proType == APP_TYPE_BATE || proType == APP_TYPE_RESRVED_BATE
    }
}
