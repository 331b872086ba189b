/*
 * Holds the flash-sale reporting entry points: annotated functions with empty bodies whose
 * parameters carry the event fields, a scan that reports each visible list item once, and a mapper
 * from an item's state to a button status code. reportExposure walks the RecyclerView's visible
 * positions and looks each one up in the caller's data list. For each new item it calls the
 * schedule or commodity exposure function here and the matching XMarketingReportManager call. The
 * lists that record what was already reported belong to the caller, so that record lasts only as
 * long as the caller keeps them.
 */
package com.hihonor.gamecenter.bu_mall.utils

import androidx.recyclerview.widget.RecyclerView

import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.bu_base.assembly.MallAssemblyHelper
import com.hihonor.gamecenter.bu_base.bean.FlashSaleBean
import com.hihonor.gamecenter.bu_base.report.XMarketingReportManager
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper

/**
 * 抢购上报帮助类
 */
object MallReportHelper {

    /**
     * 首页打点
     */
    @GCVarReportPoint(
        eventId = "8810540001",
    )
    /**
     * The body is empty, so a call only evaluates its arguments. Kotlin evaluates default
     * arguments on each call, so the from_* fields take the ReportArgsHelper and XReportParams
     * values current at that moment.
     */
    fun reportFlashSaleHomeVisit(
        first_page_code: String = ReportPageCode.FLASH_SALE_HOME.code,
        from_page_code: String = ReportArgsHelper.from_page_code,
        from_page_id: String = if (ReportArgsHelper.from_page_id == 0) {
            ""
        } else {
            // A from_page_id of 0 is sent as an empty string and any other value as its decimal
            // text, e.g. 12 becomes "12". Every function below repeats this rule.
            ReportArgsHelper.from_page_id.toString()
        },
        from_ass_id: String = XReportParams.AssParams.from_ass_id,
    ) {
    }

    /**
     * 抢购活动代码
     */
    @GCVarReportPoint(
        eventId = "8810545402",
    )
    /**
     * status has no default; reportExposure fills it from
     * MallAssemblyHelper.getExposureSectionType using the schedule's order flag and started state.
     */
    fun reportExposureSchedule(
        section_id: String = "",
        status: Int,
        from_page_code: String = ReportArgsHelper.from_page_code,
        from_page_id: String = if (ReportArgsHelper.from_page_id == 0) {
            ""
        } else {
            ReportArgsHelper.from_page_id.toString()
        },
        from_ass_id: String = XReportParams.AssParams.from_ass_id,
    ) {
    }

    /**
     * 商品曝光代码
     */
    @GCVarReportPoint(
        eventId = "8810544802",
    )
    /**
     * Both ids default to empty strings, so a call that omits them still goes through with blank
     * fields instead of failing.
     */
    fun reportExposureCommodity(
        product_id: String = "",
        section_id: String = "",
        from_page_code: String = ReportArgsHelper.from_page_code,
        from_page_id: String = if (ReportArgsHelper.from_page_id == 0) {
            ""
        } else {
            ReportArgsHelper.from_page_id.toString()
        },
        from_ass_id: String = XReportParams.AssParams.from_ass_id,
    ) {
    }

    /**
     * 活动预约点击代码
     */
    @GCVarReportPoint(
        eventId = "8810545403",
    )
    /**
     * As with the other functions here, the body is empty and the arguments are the whole content
     * of the call; click_type must always be supplied.
     */
    fun reportScheduleClick(
        section_id: String = "",
        click_type: Int,
        from_page_code: String = ReportArgsHelper.from_page_code,
        from_page_id: String = if (ReportArgsHelper.from_page_id == 0) {
            ""
        } else {
            ReportArgsHelper.from_page_id.toString()
        },
        from_ass_id: String = XReportParams.AssParams.from_ass_id,
    ) {
    }

    /**
     * 商品点击代码
     */
    @GCVarReportPoint(
        eventId = "8810544803",
    )
    fun reportCommodityClick(
        product_id: String = "",
        section_id: String = "",
        click_type: Int,
        from_page_code: String = ReportArgsHelper.from_page_code,
        from_page_id: String = if (ReportArgsHelper.from_page_id == 0) {
            ""
        } else {
            ReportArgsHelper.from_page_id.toString()
        },
        from_ass_id: String = XReportParams.AssParams.from_ass_id,
    ) {
    }

    /**
     * 商品购买点击代码
     */
    @GCVarReportPoint(
        eventId = "8810544875",
    )
    fun reportCommodityBuyClick(
        product_id: String = "",
        section_id: String = "",
        from_page_code: String = ReportArgsHelper.from_page_code,
        from_page_id: String = if (ReportArgsHelper.from_page_id == 0) {
            ""
        } else {
            ReportArgsHelper.from_page_id.toString()
        },
        from_ass_id: String = XReportParams.AssParams.from_ass_id,
    ) {
    }

    /**
     * 商品详情页访问
     */
    @GCVarReportPoint(
        eventId = "8810550001",
    )
    fun reportCommodityDetailsVisit(
        product_id: String = "",
        status: Int,
        from_page_code: String = ReportArgsHelper.from_page_code,
        from_page_id: String = if (ReportArgsHelper.from_page_id == 0) {
            ""
        } else {
            ReportArgsHelper.from_page_id.toString()
        },
        from_ass_id: String = XReportParams.AssParams.from_ass_id,
    ) {
    }

    /**
     * 商品详情页购买点击
     */
    @GCVarReportPoint(
        eventId = "8810550075",
    )
    fun reportCommodityDetailsBuyClick(
        product_id: String = "",
        section_id: String = "",
        from_page_code: String = ReportArgsHelper.from_page_code,
        from_page_id: String = if (ReportArgsHelper.from_page_id == 0) {
            ""
        } else {
            ReportArgsHelper.from_page_id.toString()
        },
        from_ass_id: String = XReportParams.AssParams.from_ass_id,
    ) {
    }

    /**
     * 优惠券点击
     */
    @GCVarReportPoint(
        eventId = "8810554503",
    )
    fun reportCommodityCouponClick(
        product_id: String = "",
        coupon_name: String = "",
        from_page_code: String = ReportArgsHelper.from_page_code,
        from_page_id: String = if (ReportArgsHelper.from_page_id == 0) {
            ""
        } else {
            ReportArgsHelper.from_page_id.toString()
        },
        from_ass_id: String = XReportParams.AssParams.from_ass_id,
    ) {
    }

    /**
     * Each visible item is reported at most once per key across calls, because its key is added to
     * a caller-owned list before reporting. Passing fresh or cleared lists makes every visible
     * item report again.
     */
    fun reportExposure(
        recyclerView: RecyclerView,
        data: List<FlashSaleBean>,
        reportScheduleList: MutableList<String>,
        reportCommodityList: MutableList<String>,
    ) {
        // If the helper returns null, nothing is reported; otherwise its values are used as
        // positions into data.
        val visibleItem = RecyclerViewHelper.getVisibleItem(recyclerView, false) ?: return
        for (index in visibleItem) {
            // Positions past the end of data are skipped instead of throwing, e.g. a visible
            // position 8 when data holds 6 beans.
            val bean = data.getOrNull(index) ?: continue
            // 0、1 为场次条目，2 为商品条目
            when (bean.mItemType) {
                0, 1 -> {
                    val schedule = bean.scheduleBean ?: continue
                    // The key pairs position with id, so the same schedule at two positions is
                    // reported twice. Position 3 with schedule 105 gives "3_105".
                    val key = "${index}_${schedule.scheduleId}"
                    // contains scans the list linearly, so each check costs more as more items are
                    // reported.
                    if (!reportScheduleList.contains(key)) {
                        reportScheduleList.add(key)
                        reportExposureSchedule(
                            "${schedule.scheduleId}",
                            MallAssemblyHelper.getExposureSectionType(schedule.orderInfo?.hasOrdered, schedule.started)
                        )
                        // The marketing report receives the same schedule id and section type as
                        // the call above, plus a fixed code.
                        XMarketingReportManager.reportExposureSchedule(
                            "F54",
                            "${schedule.scheduleId}",
                            MallAssemblyHelper.getExposureSectionType(schedule.orderInfo?.hasOrdered, schedule.started)
                        )
                    }
                }

                // A product row is reported only when both its schedule and its product are
                // present. Item types other than 0, 1 and 2 match no branch and are ignored.
                2 -> {
                    val schedule = bean.scheduleBean ?: continue
                    val product = bean.productBean ?: continue
                    // Commodity keys go into a separate list from schedule keys, so a schedule and
                    // a product with the same id at the same position do not block each other.
                    val key = "${index}_${product.productId}"
                    if (!reportCommodityList.contains(key)) {
                        reportCommodityList.add(key)
                        reportExposureCommodity(
                            "${product.productId}",
                            "${schedule.scheduleId}"
                        )
                        XMarketingReportManager.reportExposureCommodity(
                            "F48",
                            "${product.productId}",
                            "${schedule.scheduleId}"
                        )
                    }
                }
            }
        }
    }

    /**
     * Checks run in a fixed order and the first match wins: finished, then not started, then
     * buyable, then sold out. LIMITS covers a started product that cannot be bought and is not
     * sold out. A missing schedule or product also yields NOT_STARTED.
     */
    fun getBtnStatus(item: FlashSaleBean):Int{
        val schedule = item.scheduleBean ?: return ReportClickType.PRODUCT_STATUS_NOT_STARTED.code
        val product = item.productBean ?: return ReportClickType.PRODUCT_STATUS_NOT_STARTED.code
        // Example: for a started, unfinished schedule whose product has canBuy true and hasSoldOut
        // true, the result is SELL_OUT, because the buy branch requires the product not to be sold
        // out.
        return if(schedule.isFinish) ReportClickType.PRODUCT_STATUS_FINISH.code
        else if (!schedule.started) ReportClickType.PRODUCT_STATUS_NOT_STARTED.code
        else if (product.canBuy && !product.hasSoldOut) ReportClickType.PRODUCT_STATUS_BUY.code
        else if (product.hasSoldOut) ReportClickType.PRODUCT_STATUS_SELL_OUT.code
        else ReportClickType.PRODUCT_STATUS_LIMITS.code
    }
}
