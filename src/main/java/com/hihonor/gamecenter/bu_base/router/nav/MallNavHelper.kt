/*
 * Starts the flash sale shop and commodity detail screens through the router, attaching reporting
 * source extras (page code, page id, ass id, first page id) plus schedule or product ids. The two
 * flash sale overloads differ in where the source page comes from: the first takes it as
 * arguments, while the second reads it from ReportArgsHelper at call time.
 */
package com.hihonor.gamecenter.bu_base.router.nav

import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext

object MallNavHelper {
    fun toFlashSaleShopActivity(
        fromAssId: String ="F28",
        fromPageCode : String = ReportPageCode.Mine.code,
        fromPageId : Int = 0,
        firstPageId: String = "",
        scheduleId: Long = -1,
        scheduleStatus: Boolean = true
    ) {
        with(GoRouterHelper) {
            GoRouterHelper.build("/bu_mall/FlashSaleShopActivity").apply {
                putString("from_page_code", fromPageCode)
                // Int and Long extras take the value before the key, the reverse of the string and
                // boolean calls.
                putInt(fromPageId, "from_page_id")
                putString("from_ass_id", fromAssId)
                putString("first_page_id", firstPageId)
                // With the defaults, scheduleId is sent as -1 and scheduleStatus as true.
                putLong(scheduleId, "key_jump_schedule_id")
                putBoolean("key_jump_schedule_status", scheduleStatus)
            }
                .safeGo()
        }
    }
    /**
     * scheduleDate, scheduleId and flowCode have no defaults, so a call with no arguments, or with
     * only fromPageCode or fromPageId named, resolves to the overload above.
     */
    fun toFlashSaleShopActivity(
        scheduleDate: String,
        scheduleId: Long,
        flowCode: String?,
        fromAssId: String ="F28",
        firstPageId: String = "",
        scheduleStatus: Boolean = true
    ) {
        with(GoRouterHelper) {
            GoRouterHelper.build("/bu_mall/FlashSaleShopActivity").apply {
                putString("key_jump_schedule_date", scheduleDate)
                putLong(scheduleId, "key_jump_schedule_id")
                putString("key_flow_code", flowCode)
                putString("from_page_code",ReportArgsHelper.current_page_code)
                putInt(ReportArgsHelper.current_page_id,"from_page_id")
                putString("from_ass_id", fromAssId)
                putString("first_page_id", firstPageId)
                putBoolean("key_jump_schedule_status", scheduleStatus)
            }
                .safeGo()
        }
    }
    fun toCommodityDetailsActivity(productId: Long,scheduleId: Long, fromAssId: String ="F54", fromPageCode : String = ReportPageCode.FLASH_SALE_HOME.code,fromPageId : Int = 0, firstPageId: String = "") {
        with(GoRouterHelper) {
            // Launches with AppContext.appContext instead of an activity, unlike the flash sale
            // methods.
            GoRouterHelper.build("/bu_mall/CommodityDetailsActivity").apply {
                putLong(productId, "productId")
                putLong(scheduleId, "scheduleId")
                putString("from_page_code",fromPageCode)
                putInt(fromPageId,"from_page_id")
                putString("from_ass_id", fromAssId)
                putString("first_page_id", firstPageId)
            }
                .safeGo(AppContext.appContext)
        }
    }
}
