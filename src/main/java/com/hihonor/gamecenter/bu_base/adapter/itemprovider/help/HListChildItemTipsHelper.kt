/*
 * Builds the short tip line shown under an app in a horizontal list child item, such as an install
 * or reservation count, a server-open or test time, a category, a score or a package size. The tip
 * type code picks the field of the item's app info to read. That value is formatted through the
 * count, date and reserve-time utilities and, for counts, placed into a string resource chosen by
 * the system locale's language. Unknown or null tip types give null. Types whose data does not
 * apply fall through to an empty string.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider.help

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppType
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils
import com.hihonor.gamecenter.bu_base.uitls.DiffLanguageMatchNumUtils
import com.hihonor.gamecenter.bu_base.uitls.ReserveTimeUtil
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import unnamed.LogRegistryHelper

object HListChildItemTipsHelper {
    private const val LANGUAGE_ZH = "zh"
    private const val LANGUAGE_EN = "en"
    /**
     * Log tag shared by every debug line in this helper, so each tip lookup can be traced under
     * one tag.
     */
    const val TAG = "externPosition"

    /**
     * 1	显示下载量
     * 2	显示预约量
     * 3	显示开服时间
     * 4	显示测试时间
     * 5	显示结束时间
     * 6	显示应用分类
     * 7	显示上线时间
     * 8	显示评分
     * 9	显示安装包大小
     * */
    private const val EXTERNAL_DOWNLOAD_NUM = 1           // 显示下载量
    private const val EXTERNAL_RESERVE_NUM = 2             // 显示预约量
    private const val EXTERNAL_GAME_START_TIME = 3         // 显示开服时间
    private const val EXTERNAL_BETA_START_TIME = 4         // 显示测试开始时间
    private const val EXTERNAL_BETA_END_TIME = 5           // 显示测试结束时间
    private const val EXTERNAL_ELEMENT = 6                 // 显示应用分类
    private const val EXTERNAL_ONLINE_TIME = 7             // 显示上线时间

    @JvmField                                               // 显示评分
    val EXTERNAL_SCORE = 8

    private const val EXTERNAL_APK_SIZE = 9               // 显示安装包大小


    /**
     * Returns null only for a tipType outside 1..9, or for category tips with no third-level
     * category. Every other miss returns an empty string, so callers can tell "no such tip type"
     * apart from "nothing to show".
     */
    fun getTipText(tipType: Int?, item: AssemblyInfoBean): String? {

        LogRegistryHelper.logDebug("appName", item.appInfo?.name, TAG)
        when (tipType) {
            EXTERNAL_DOWNLOAD_NUM -> {
                // 当前应用下载量
                GCLog.d(TAG, "downTimes${item.appInfo?.downTimes}")
                // Only normal, beta and reserved-beta apps show an install count. Every other
                // type, including a missing appInfo, falls to the reservation-count branch below,
                // even though the download tip was requested.
                if ((item.appInfo?.proType == AppType.APP_TYPE_NORMAL) ||
                    (item.appInfo?.proType == AppType.APP_TYPE_BATE) ||
                    (item.appInfo?.proType == AppType.APP_TYPE_RESRVED_BATE)
                ) {
                    // A null appInfo or downTimes is counted as 0 before formatting, so the tip is
                    // still built rather than skipped.
                    val downNumDown = DiffLanguageMatchNumUtils.getDownNum(item.appInfo?.downTimes ?: 0)
                    // Chinese and English locales get the newer game-zone wording, and every other
                    // language keeps the older install string. Both receive the same formatted
                    // count.
                    return if (isSpecialLanguage()) {
                        AppContext.appContext.resources.getString(
                            R.string.new_game_zone_install_tip,
                            downNumDown
                        )
                    } else {
                        AppContext.appContext.resources.getString(
                            R.string.rank_top_already_install,
                            downNumDown
                        )
                    }
                } else {
                    // Reservation count stands in for downloads here, read from orderInfo.num and
                    // defaulting to 0 when absent.
                    val downNumReserve = DiffLanguageMatchNumUtils.getDownNum(item.appInfo?.orderInfo?.num ?: 0)
                    LogRegistryHelper.logDebug("downTimes -> reserve", downNumReserve, TAG)
                    return if (isSpecialLanguage()) {
                        AppContext.appContext.resources.getString(
                            R.string.new_game_zone_reserve_tip,
                            downNumReserve
                        )
                    } else {
                        AppContext.appContext.resources.getString(
                            R.string.Number_of_reservations_old,
                            downNumReserve
                        )
                    }
                }
            }

            EXTERNAL_RESERVE_NUM -> {
                // 当前应用预约量
                val itemValue = item.appInfo?.orderInfo?.num ?: 0

                // The same number formatter as the download tip is reused for the reservation
                // count, so both tips share one number style.
                val downNum = DiffLanguageMatchNumUtils.getDownNum(itemValue)
                LogRegistryHelper.logDebug("reserve", downNum, TAG)
                return if (isSpecialLanguage()) {
                    AppContext.appContext.resources.getString(
                        R.string.new_game_zone_reserve_tip,
                        downNum
                    )
                } else {
                    AppContext.appContext.resources.getString(
                        R.string.Number_of_reservations_old,
                        downNum
                    )
                }
            }

            EXTERNAL_GAME_START_TIME -> {
                // 当前应用开服时间
                val briefOnlineDesc = item.appInfo?.orderInfo?.briefOnlineDesc ?: ""
                val publishTime = item.appInfo?.orderInfo?.publishTime ?: ""

                GCLog.d(TAG, "onlineDesc:$briefOnlineDesc publishTime$publishTime")

                // isReserveApp is true only when proType is APP_TYPE_RESRVED. Reserved-beta and
                // all other types are passed as false.
                val timeString = ReserveTimeUtil.getFullReserveTime(
                    briefOnlineDesc, publishTime,
                    isFullDate = true,
                    isFullYear = true,
                    isReserveApp = if (item.appInfo?.proType != AppType.APP_TYPE_RESRVED) false else true
                )

                return timeString
            }

            EXTERNAL_BETA_START_TIME -> {
                // 当前应用测试开始时间
                val briefOnlineDesc = item.appInfo?.innerTestInfo?.briefOnlineDesc ?: ""
                val testStartTime = item.appInfo?.innerTestInfo?.testStartTime ?: ""

                GCLog.d(TAG, "onlineDesc:$briefOnlineDesc testStartTime$testStartTime")

                // Unlike the server-open branch, isReserveApp is true here only for
                // APP_TYPE_NORMAL, while the date comes from innerTestInfo instead of orderInfo.
                val timeString = ReserveTimeUtil.getFullReserveTime(
                    briefOnlineDesc, testStartTime,
                    isFullDate = true,
                    isFullYear = true,
                    isReserveApp = if (item.appInfo?.proType != AppType.APP_TYPE_NORMAL) false else true
                )

                return timeString
            }

            EXTERNAL_BETA_END_TIME -> {
                // 测试结束时间
                val testEndTime = item.appInfo?.innerTestInfo?.testEndTime ?: ""

                GCLog.d(TAG, "testEndTime$testEndTime")

                // An absent end time is passed on as an empty string rather than short-circuiting.
                // The result is whatever DateTimeUtils returns for it.
                val testEndTimeFormat = DateTimeUtils.getSimpleDateByTime(testEndTime)

                val timeString = AppContext.appContext.getString(R.string.provide_test_end_time)
                // The resource text is used as a Kotlin format pattern with the converted date as
                // its single argument.
                return timeString.format(testEndTimeFormat)
            }

            EXTERNAL_ELEMENT -> {
                // 当前应用分类
                // 三级分类名称
                val classifyName = item.appInfo?.thirdLevelCategory?.classifyName
                GCLog.d(TAG, "classifyName$classifyName")
                // Null when appInfo or its third-level category is missing, the same result
                // callers get for an unknown tip type.
                return item.appInfo?.thirdLevelCategory?.classifyName
            }

            EXTERNAL_ONLINE_TIME -> {
                // 当前应用上线时间
                if ((item.appInfo?.proType == AppType.APP_TYPE_NORMAL) || (item.appInfo?.proType == AppType.APP_TYPE_BATE) || (item.appInfo?.proType == AppType.APP_TYPE_RESRVED_BATE)) {
                    val onlineDesc = item.appInfo?.newGameInfo?.briefOnlineDesc ?: ""
                    val onlineTm = item.appInfo?.newGameInfo?.onlineTm ?: ""

                    GCLog.d(TAG, "onlineTm$onlineTm")
                    return ReserveTimeUtil.getFullReserveTime(
                        onlineDesc, onlineTm, true, true, item.appInfo?.proType == AppType.APP_TYPE_NORMAL
                    )
                }
            }

            EXTERNAL_APK_SIZE -> {
                // 安装包大小
                GCLog.d(TAG, "fileSizeString${item.appInfo?.fileSizeString}")

                // A literal "0 B" size is hidden by falling through to "". A null size also passes
                // this check, because null != "0 B", and then becomes "" through the elvis.
                if (item.appInfo?.fileSizeString != "0 B") {
                    return item.appInfo?.fileSizeString ?: ""
                }
            }

            EXTERNAL_SCORE -> {
                // 评分
                GCLog.d(TAG, "stars${item.appInfo?.stars}")
                // A null stars value gives an empty tip.
                return item.appInfo?.stars?.toString() ?: ""
            }

            else -> return null
        }
        // Reached only by the online-time branch for other app types and the package-size branch
        // when the size is "0 B".
        return ""
    }

    /**
     * True when the system preferred locale's language starts with "zh" or "en". For example, "fr"
     * gives false and selects the older count strings.
     */
    private fun isSpecialLanguage():Boolean{
        return (LanguageHelper.getSysPreferredLocale().language.startsWith(LANGUAGE_ZH) ||
                LanguageHelper.getSysPreferredLocale().language.startsWith(LANGUAGE_EN))
    }


}
