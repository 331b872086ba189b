/*
 * Builds visit and exposure reports for the voucher list, the voucher detail page's game list and
 * its purchasable goods list. The scroll helpers read the positions currently visible in a
 * RecyclerView. They skip positions outside the adapter data or already in the caller's exposure
 * list, and record each new position. Each new item then gets two reports: one through a local
 * empty-bodied function carrying @GCVarReportPoint and an event id, and one through
 * XMarketingReportManager. The caller owns the exposure list and must pass the same instance on
 * every call for each position to be reported only once. The page visit helper only unpacks
 * VoucherReportBaseParams into the annotated visit function.
 */
package com.hihonor.gamecenter.bu_mine.voucher.util

import androidx.recyclerview.widget.RecyclerView
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.bu_base.report.XMarketingReportManager
import com.hihonor.gamecenter.bu_base.vip.VoucherEx
import com.hihonor.gamecenter.bu_base.vip.VoucherReportBaseParams
import com.hihonor.gamecenter.bu_mine.voucher.detail.VoucherDetailAdapter
import com.hihonor.gamecenter.bu_mine.voucher.detail.VoucherGoodsAdapter
import com.hihonor.gamecenter.bu_mine.voucher.receive.VoucherAdapter
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper

/**
 * Holds no state of its own; the record of which positions were already reported lives in the
 * lists callers pass in. The annotated functions have empty bodies, so their parameter lists and
 * event ids are all they carry.
 */
object VoucherReportHelper {

    /**
     * 我的优惠券页面 访问
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810500001")
    private fun reportCouponPageVisit(
        first_page_code:String?,
        current_page_code: String?,
        first_page_id: String?,
        current_page_id: String?,
        from_page_code: String?,
        from_page_id: Int?,
        from_ass_id: String?,
        page_pos: Int?,
        src_package: String?,
        src_channel: String?,
        src_pg: String?,
        src_ssd: String?,
        src_pos: String?,
        src_type: String?,
        from_package: String?,
        from_type: Int?,
    ) {
    }

    /**
     * 我的优惠券列表 曝光
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810504502")
    private fun reportCouponListExposure(
        first_page_code:String?,
        current_page_code: String?,
        first_page_id: String?,
        current_page_id: String?,
        from_page_code: String? = ReportArgsHelper.from_page_code,
        from_page_id: Int?,
        from_ass_id: String? = XReportParams.AssParams.from_ass_id,
        ass_id: String?,
        page_pos: Int?,
        item_pos: Int?,
        type: Int?,
        coupon_name: String?,
        coupon_id: String?,
        src_package: String?,
        src_channel: String?,
        src_pg: String?,
        src_ssd: String?,
        src_pos: String?,
        src_type: String?,
        from_package: String?,
        from_type: Int?,
    ) {
    }

    /**
     * 优惠券详情页 访问
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810510001")
    fun reportCouponDetailVisit(
        current_page_code: String?,
        coupon_name: String?,
        coupon_id: String?,
    ) {
    }

    /**
     * 优惠券详情页 - 可用游戏 点击
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810514503")
    fun reportCouponDetailGameClick(
        current_page_code: String?,
        coupon_name: String?,
        coupon_id: String?,
        ass_id: String = "F45",
        app_package: String?,
        app_version: String?,
        trackingParameter: String,
        item_pos: Int?,
        click_type: Int,
        type: Int,
        coupon_type: Int,
        extendReportMap: HashMap<String, String>? = null,
    ) {
    }

    /**
     * 优惠券详情页 - 可用游戏 曝光
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810514502")
    fun reportCouponDetailGameListExposure(
        current_page_code: String?,
        ass_id: String? = "F45",
        coupon_name: String?,
        coupon_id: String?,
        app_package: String?,
        app_version: String?,
        trackingParameter: String?,
        item_pos: Int?,
        type: Int,
        button: Int? = 0,
        extendReportMap: HashMap<String, String>? = null,
    ) {
    }

    /**
     * 优惠券详情页 - 可购买道具 点击
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810514803")
    fun reportCoupnDetailGoodsClick(
        current_page_code: String?,
        coupon_name: String?,
        item_pos: Int?,
        type: Int?,
        product_id: String?,
        status: String?,
    ) {
    }

    /**
     * 优惠券详情页 - 可购买道具 曝光
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810514802")
    private fun reportCoupnDetailGoodsListExposure(
        current_page_code: String?,
        coupon_name: String?,
        item_pos: Int?,
        type: Int?,
        product_id: String?,
        status: String?,
    ) {
    }

    /**
     * 优惠券可用游戏 进入搜索 曝光
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810051001002")
    fun reportCouponGameEnterSearchExposure(
        first_page_code: String?,
        current_page_code: String?,
        first_page_id: String?,
        current_page_id: String?,
        from_page_code: String?,
        from_page_id: String?,
        from_ass_id: String?,
        ass_id: String?,
    ) {
    }

    /**
     * 优惠券可用游戏 进入搜索 点击
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810051001003")
    fun reportCouponGameEnterSearchClick(
        first_page_code: String?,
        current_page_code: String?,
        first_page_id: String?,
        current_page_id: String?,
        from_page_code: String?,
        from_page_id: String?,
        from_ass_id: String?,
        ass_id: String?,
    ) {
    }

    /**
     * 我的优惠券界面 访问上报
     */
    fun reportOnCouponPageVisit(
        baseParams: VoucherReportBaseParams?,
        pagePos: Int?
    ) {
        // page_pos is named but still sits in its declared slot, so the positional arguments
        // before and after it must keep the declaration order. When baseParams is null, every
        // other argument is null.
        reportCouponPageVisit(
            baseParams?.first_page_code,
            baseParams?.current_page_code,
            baseParams?.first_page_id,
            baseParams?.current_page_id,
            baseParams?.from_page_code,
            baseParams?.from_page_id,
            baseParams?.from_ass_id,
            page_pos = pagePos,
            baseParams?.src_package,
            baseParams?.src_channel,
            baseParams?.src_pg,
            baseParams?.src_ssd,
            baseParams?.src_pos,
            baseParams?.src_type,
            baseParams?.from_package,
            baseParams?.from_type,
        )
    }

    /* recyclerView 优惠券列表 recyclerView 曝光上报*/
    fun reportCouponListItem(
        recyclerView: RecyclerView, mExposureIndexList: MutableList<Int>, reportBaseParams: VoucherReportBaseParams? = null
    ) {
        // Any exception thrown while reading adapters or reporting is caught and dropped. A bare
        // return inside this inline lambda leaves reportCouponListItem itself.
        runCatching<Unit> {
            // If no visible positions can be obtained, the whole call ends without reporting
            // anything.
            val currentItems = RecyclerViewHelper.getVisibleItem(recyclerView, false) ?: return
            // Only a VoucherAdapter is handled; any other adapter, or no adapter at all, reports
            // nothing.
            if (recyclerView.adapter is VoucherAdapter) {
                val adapter = recyclerView.adapter as? VoucherAdapter ?: return
                // A null data list ends the call before any position is added to the exposure
                // list.
                val data = adapter.data ?: return
                for (i in currentItems.indices) {
                    val currentIndex = currentItems[i]
                    // Guards against stale positions, for example position 5 when data.size is 5,
                    // which would otherwise index past the end.
                    if (currentIndex < 0 || currentIndex >= data.size) {
                        continue
                    }
                    // Entries are only ever added here, never removed, so a position stays
                    // suppressed until the caller clears its list.
                    if (mExposureIndexList.contains(currentIndex)) {
                        continue
                    }
                    // The position is recorded before reporting, so if a report call throws, that
                    // position is still treated as reported and is not retried.
                    mExposureIndexList.add(currentIndex)
                    // getOrNull yields null for a missing item; the index has already been
                    // bounds-checked, so the item exists here.
                    val product_type = VoucherEx.getVoucherType(data.getOrNull(currentIndex))
                    // ass_id is fixed to "F45" and page_pos is adapter.voucherType minus one, so a
                    // voucherType of 1 gives page_pos 0. type takes the value from
                    // VoucherEx.getVoucherType, and item_pos is the adapter position.
                    reportCouponListExposure(
                        reportBaseParams?.first_page_code, reportBaseParams?.current_page_code, reportBaseParams?.first_page_id, reportBaseParams?.current_page_id,
                        reportBaseParams?.from_page_code, reportBaseParams?.from_page_id, reportBaseParams?.from_ass_id, "F45", adapter.voucherType-1,
                        currentIndex, product_type, data.getOrNull(currentIndex)?.couponName,
                        data.getOrNull(currentIndex)?.couponNo,
                        reportBaseParams?.src_package, reportBaseParams?.src_channel, reportBaseParams?.src_pg, reportBaseParams?.src_ssd,
                        reportBaseParams?.src_pos, reportBaseParams?.src_type, reportBaseParams?.from_package, reportBaseParams?.from_type)

                    // This second report takes voucherType without the minus one, and takes 2 when
                    // the item's subBizType is 22 and 1 for any other value.
                    XMarketingReportManager.reportCouponListExposure(
                        "F45", adapter.voucherType, item_pos = currentIndex, if (data[currentIndex].subBizType == 22) 2 else 1, data[currentIndex].couponName)
                }
            }
        }
    }

    /* recyclerView 优惠券详情页面页面 - 可用游戏位 上报*/
    fun reportGameListExposure(
        coupon_name: String?, coupon_id: String?, recyclerView: RecyclerView, mExposureIndexList: MutableList<Int>,
        type: Int
    ) {
        // Follows the same visible-position, bounds, dedup and record steps as
        // reportCouponListItem, but for VoucherDetailAdapter; the caller's type is passed through
        // unchanged.
        runCatching<Unit> {
            val currentItems = RecyclerViewHelper.getVisibleItem(recyclerView, false) ?: return
            // Any adapter other than VoucherDetailAdapter produces no reports.
            if (recyclerView.adapter is VoucherDetailAdapter) {
                val adapter = recyclerView.adapter as? VoucherDetailAdapter ?: return
                val data = adapter.data ?: return
                for (i in currentItems.indices) {
                    val currentIndex = currentItems[i]
                    if (currentIndex < 0 || currentIndex >= data.size) {
                        continue
                    }
                    // The list passed here should be kept separate from the one used for the
                    // voucher list, since both store plain adapter positions.
                    if (mExposureIndexList.contains(currentIndex)) {
                        continue
                    }
                    mExposureIndexList.add(currentIndex)

                    // Arguments are positional: current_page_code is the detail page code, ass_id
                    // is "F45", and trackingParameter is the item's channelInfo. button keeps its
                    // default 0 and extendReportMap stays null.
                    reportCouponDetailGameListExposure(
                        ReportPageCode.COUPON_DETAIL.code, "F45", coupon_name, coupon_id,
                        data[currentIndex].packageName, data[currentIndex].versionCode.toString(), data[currentIndex].channelInfo, currentIndex, type
                    )

                    // This report passes the item's versionName, while the annotated call above
                    // passes versionCode converted to a string.
                    XMarketingReportManager.reportCouponDetailGameListExposure("F45", coupon_name, data[currentIndex].packageName, data[currentIndex].versionName, data[currentIndex].channelInfo, currentIndex, type)
                }
            }
        }
    }

    /* recyclerView 优惠券可购买的道具详情页面页面 - 可购买的道具列表 上报 */
    fun reportGoodsListExposure(
        coupon_name: String?, recyclerView: RecyclerView, mExposureIndexList: MutableList<Int>
    ) {
        // Same flow for the purchasable goods list on the detail page; the caller supplies only
        // the coupon name and no coupon id.
        runCatching<Unit> {
            val currentItems = RecyclerViewHelper.getVisibleItem(recyclerView, false) ?: return
            if (recyclerView.adapter is VoucherGoodsAdapter) {
                // The is check on the line above guarantees this plain cast succeeds.
                val adapter = recyclerView.adapter as VoucherGoodsAdapter
                val data = adapter.data
                // currentItems holds adapter positions, and each one is used both as the data
                // index and as item_pos.
                for (i in currentItems.indices) {
                    val currentIndex = currentItems[i]
                    if (currentIndex < 0 || currentIndex >= data.size) {
                        continue
                    }
                    if (mExposureIndexList.contains(currentIndex)) {
                        continue
                    }
                    mExposureIndexList.add(currentIndex)
                    // Named arguments map each item's productType, productNo and status to type,
                    // product_id and status.
                    reportCoupnDetailGoodsListExposure(
                        current_page_code = ReportPageCode.COUPON_DETAIL.code,
                        coupon_name = coupon_name,
                        item_pos = currentIndex,
                        type = data[currentIndex].productType,
                        product_id = data[currentIndex].productNo,
                        status = data[currentIndex].status,
                    )

                    // This report passes "F48" as its first argument, where the two other list
                    // helpers pass "F45".
                    XMarketingReportManager.reportCouponDetailGoodsListExposure("F48", coupon_name, currentIndex, data[currentIndex].productType, data[currentIndex].productNo, data[currentIndex].status)

                }
            }
        }
    }
}
