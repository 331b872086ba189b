/*
 * Maps a home-page card's item view type to the analytics event id reported when the card is shown
 * and when it is clicked. Both lookups are fixed `when` tables in which types with no entry yield
 * an empty id. A few types switch to another id when the current report context is the
 * welfare/benefit center, read from the shared report args and page-type params. The exposure and
 * click tables cover different type sets and are kept separately.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider.help

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_report.constant.ReportHomePageType
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.BaseReportArgs
import com.hihonor.gamecenter.base_report.utils.XReportParams

/**
 * 首页卡片eventId上报 相关
 */
object MainAssReportEventIdHelper {


    /**
     * Tag used for the debug and info logs written by the lookup methods and by
     * isWelfareCenterPage.
     */
    const val TAG = "MainAssReportEventIdHelper"

    /**
     * 获取卡片曝光eventId
     * @param itemViewType 卡片类型
     * @param currentPageCode 当前页面code
     */
    fun getAssExposureEvenId(itemViewType: Int, currentPageCode: String): String {
        // Several types share one exposure id, for example 10, 54 and 140, or 22, 52 and 95, so
        // one id does not identify a single card type.
        val eventId: String = when (itemViewType) {
            10 -> "8810011102"
            11 -> {
                // Type 11, like 23 and 80, is one of only three types in this table whose id
                // depends on isWelfareCenterPage. Each call logs and re-reads the report context.
                if (isWelfareCenterPage()) "8810310202" else "8810010202"
            }
            95 -> "8810010602"
            96 -> "8810015402"
            // 详情页推荐与其他页面分别上报
            5, 128, 131, 132 -> {
                GCLog.d(
                    TAG,
                    "${TAG},getAssExposureEvenId ，itemViewType = $itemViewType "
                )
                if (currentPageCode == ReportPageCode.PAGE_APP_DETAIL_RECOMMEND.code) {
                    "8810791202"
                } else {
                    "8810011202"
                }
            }
            31 -> "8810010702"
            48 -> "8810016102"
            57 -> "88100121402"
            77 -> "8810314302"
            80 -> {
                if (isWelfareCenterPage()) "8810314602" else "8810014602"
            }
            106 -> "8810014902"
            108 -> "88100121502"
            119 -> "8810017002"
            126 -> "8810001201002"
            140 -> "8810011102"
            1001 -> "88100121202"
            21 -> "8810010502"
            22 -> "8810010602"
            23 -> {
                if (isWelfareCenterPage()) "8810310302" else "8810010302"
            }
            24 -> "8810010402"
            25 -> "8810011002"
            26 -> "8810014002"
            33 -> "8810010802"
            34 -> "8810016102"
            35 -> "8810016802"
            36 -> "8810017002"
            37 -> "8810016902"
            50 -> "8810010902"
            51 -> "88100117902"
            52 -> "8810010602"
            53 -> "88100118102"
            54 -> "8810011102"
            55 -> "88100118502"
            121, 122, 123 -> "8810001221002"
            129 -> "8810430002"
            130 -> "8810043225002"
            else -> ""
        }

        return eventId
    }

    /**
     * 获取卡片点击eventId
     * @param itemViewType 卡片类型
     */
    fun getClickAssEvenId(itemViewType: Int): String {
        // Click ids ignore the page code, so 5, 128, 131 and 132 report the same id on the detail
        // recommend page too. Type 78 has a click id but no exposure id, while 96, 122 and 129
        // have exposure ids only.
        val eventId: String = when (itemViewType) {
            10 -> "8810011103"
            11 -> {
                if (isWelfareCenterPage()) "8810310203" else "8810010203"
            }
            77 -> "8810314303"
            78, 5, 128, 131, 132 -> "8810011203"
            31 -> "8810010703"
            48, 34 -> "8810016103"
            57 -> "88100121403"
            80 -> {
                if (isWelfareCenterPage()) "8810314603" else "8810014603"
            }
            95 -> "8810010603"
            106 -> "8810014903"
            108 -> "88100121503"
            119 -> "8810017003"
            121, 123 -> "8810001221003"
            126 -> "8810001201003"
            140 -> "8810011103"
            1001 -> "88100121203"
            21 -> "8810010503"
            22 -> "8810010603"
            23 -> {
                if (isWelfareCenterPage()) "8810310303" else "8810010303"
            }
            24 -> "8810010403"
            25 -> "8810011003"
            26 -> "8810014003"
            33 -> "8810010803"
            35 -> "8810016803"
            36 -> "8810017003"
            37 -> "8810016903"
            50 -> "8810010903"
            51 -> "88100117903"
            52 -> "8810010603"
            53 -> "88100118103"
            54 -> "8810011103"
            55 -> "88100118503"
            130 -> "8810043225003"
            else -> ""
        }

        return eventId
    }

    //是否属于福利中心页面
    fun isWelfareCenterPage(): Boolean {
        // Reads the shared report state held by MainAssReportHelper through its BaseReportArgs
        // type, so the answer follows whatever page codes were last set there.
        val baseReportArgs: BaseReportArgs = MainAssReportHelper
        GCLog.i(
            TAG, "isWelfareCenterPage:" +
                    "current_page_code=${baseReportArgs.current_page_code}," +
                    "first_page_code=${baseReportArgs.first_page_code}"
        )
        // The page type is compared after converting the enum code to a string, because
        // XReportParams stores it as a string.
        return baseReportArgs.first_page_code == ReportPageCode.BenefitCenter.code ||
                baseReportArgs.current_page_code == ReportPageCode.BenefitCenter.code ||
                XReportParams.PagesParams.current_page_type == ReportHomePageType.PAGE_TYPE_WELFARE_CENTER.code.toString()
    }
}
