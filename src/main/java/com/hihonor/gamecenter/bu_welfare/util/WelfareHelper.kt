/*
 * Builds and sends analytics reports for the welfare screens: gift detail, hot-game gifts,
 * exclusive and VIP gifts, welfare-center cards and the hot-game ranking list. Most public methods
 * take a RecyclerView and read its visible positions from RecyclerViewHelper. They check the
 * adapter's type and skip any item whose exposure key is already in a de-duplication list, which
 * is usually passed in by the caller. They then build Gson JSON payloads and pass them to the
 * annotated empty methods at the top, to GCReportManager, XMarketingReportManager or the card
 * report helpers. Two fields on this object hold state shared by every caller: the gift-detail
 * flag and the hot-gift position list.
 */
package com.hihonor.gamecenter.bu_welfare.util

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.ExclusiveActivityBean
import com.hihonor.gamecenter.base_net.data.GiftInfoBean
import com.hihonor.gamecenter.base_net.data.VipUserCouponBean
import com.hihonor.gamecenter.base_net.data.WelfareCenterGiftBean
import com.hihonor.gamecenter.base_net.data.WelfareCenterHotGameActivityInfoBean
import com.hihonor.gamecenter.base_net.data.WelfareEnjoyCardDataBean
import com.hihonor.gamecenter.base_net.data.WelfareEnjoyCardPrivilegeBean
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.constant.ReportConstant
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportHelper
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportManager
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.report.ReportHelperUtils
import com.hihonor.gamecenter.bu_base.report.XMarketingReportManager
import com.hihonor.gamecenter.bu_welfare.card.util.WelfareEnjoyCardReportHelper
import com.hihonor.gamecenter.bu_welfare.card.util.WelfareHotGameActivityReportHelper
import com.hihonor.gamecenter.bu_welfare.center.GcWelfareProviderMultiAdapter
import com.hihonor.gamecenter.bu_welfare.center.GridWelfareCenterAssemblyDecoration
import com.hihonor.gamecenter.bu_welfare.center.adapter.HotGameWelfareCenterAdapter
import com.hihonor.gamecenter.bu_welfare.hot.HotGameWelfareGiftSingleAdapter
import com.hihonor.gamecenter.bu_welfare.vipgift.ExclusiveGiftAdapter
import com.hihonor.gamecenter.bu_welfare.vipgift.VipGradeExclusiveGiftListAdapter
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper
import java.util.stream.Collectors

object WelfareHelper {

    /**
     * Log tag passed to GCLog for the failures and early exits below.
     */
    const val TAG = "WelfareHelper"
    const val listItemNumberLimit = 6
    /**
     * One-way latch for reportGiftDetailExposure(from_page_code, giftInfoBean). It is only ever
     * set to true in this object, so after the first report later calls return at once.
     */
    var mIsGiftDetailExposure = false
    /**
     * Adapter positions already reported by reportHotGiftListExposure. It lives on the object
     * rather than with a caller, so a position stays reported across calls and across
     * RecyclerViews until something else clears the list.
     */
    var mHotGiftExposureIndexList: MutableList<Int> = mutableListOf()

    @AopKeep
    @GCVarReportPoint(eventId = "8810583802")
    fun reportGiftDetailExposure(
        from_page_code: String,
        first_page_code: String,
        gift_id: String,
        trackingParameter: String?
    ) {
    }

    /**
     * Sends at most one gift-detail exposure while the flag is set. The first page code is always
     * the GiftDetail page code, and the gift's channelInfo goes in as trackingParameter.
     */
    fun reportGiftDetailExposure(
        from_page_code: String,
        giftInfoBean: GiftInfoBean?,
    ) {
        // A null bean returns without setting the latch, so a later call with real data can still
        // report.
        if (giftInfoBean == null || mIsGiftDetailExposure) {
            return
        }
        // The latch is set before the report is sent, so a second call made during the first one
        // also returns early.
        mIsGiftDetailExposure = true
        reportGiftDetailExposure(
            from_page_code,
            ReportPageCode.GiftDetail.code,
            giftInfoBean.giftId,
            giftInfoBean.channelInfo
        )
    }

    /**
     * Called from reportHotGiftListExposure with exposure set to a JSON array string, one object
     * per newly visible gift.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810854202")
    fun reportHotGiftExposure(
        from_page_code: String?, first_page_code: String?, current_page_code: String?,
        ass_id: Int?, exposure: String?
    ) {
    }

    @AopKeep
    @GCVarReportPoint(eventId = "8810854203")
    fun reportHotGiftClick(
        from_page_code: String?,
        first_page_code: String?,
        current_page_code: String?,
        app_package: String?,
        app_version: Int?, trackingParameter: String?,
        item_pos: Int?, click_type: Int?, ass_id: Int?
    ) {
    }

    @AopKeep
    @GCVarReportPoint(eventId = "8810854201")
    fun reportHotGiftVisit(
        from_page_code: String?,
        first_page_code: String?,
        current_page_code: String?,
        ass_id: Int?
    ) {
    }

    @AopKeep
    @GCVarReportPoint(eventId = "8810580001")
    fun reportGiftDetailVisit(
        from_page_code: String?,
        first_page_code: String,
        gift_id: String?,
    ) {
    }

    @AopKeep
    @GCVarReportPoint(eventId = "8810580047")
    fun reportGiftDetailClick(
        from_page_code: String?,
        first_page_code: String,
        gift_id: String?,
        app_package: String?,
        click_type: Int?
    ) {
    }

    /**
     * The visit report takes only page codes, with no item data.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810570001")
    fun reportExclusiveGiftVisit(from_page_code: String?, first_page_code: String) {}

    /**
     * reportExclusiveGiftData fills this with the raw 0-based adapter position as item_pos, "F64"
     * as ass_id and a JSON array of the row's gifts as exposure.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810576402")
    fun reportExclusiveGiftExposure(
        from_page_code: String?,
        first_page_code: String,
        item_pos: Int?,
        vip_level: Int?,
        ass_id: String?,
        exposure: String?
    ) {
    }

    @AopKeep
    @GCVarReportPoint(eventId = "8810576403")
    fun reportExclusiveGiftClick(
        from_page_code: String?,
        first_page_code: String,
        item_pos: Int?,
        vip_level: Int?,
        ass_id: String?,
        app_package: String?,
        click_type: Int?,
    ) {
    }

    @AopKeep
    @GCVarReportPoint(eventId = "8810590001")
    fun reportExclusiveGiftMoreVisit(from_page_code: String?, first_page_code: String) {}

    /**
     * reportExclusiveGiftMoreData fills this with the raw 0-based position and the gift's
     * channelInfo as trackingParameter.
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810591202")
    fun reportExclusiveGiftMoreExposure(
        from_page_code: String?,
        first_page_code: String,
        item_pos: Int?,
        vip_level: Int?,
        gift_id: String?,
        app_package: String?,
        trackingParameter: String?
    ) {
    }

    @AopKeep
    @GCVarReportPoint(eventId = "8810591203")
    fun reportExclusiveGiftMoreClick(
        from_page_code: String?,
        first_page_code: String,
        item_pos: Int?,
        vip_level: Int?,
        ass_id: String?,
        app_package: String?,
        click_type: Int?,
    ) {
    }

    /**
     * 支持卡项曝光
     */
    private fun reportWelfareEnjoyCardItemExposure(
        WelfareEnjoyCardDataBean: WelfareEnjoyCardDataBean,
        ass_id: Int?,
        ass_pos: Int?,
        ass_type: Int?){
        val userMonCardStatus = WelfareEnjoyCardDataBean.userMonthlyCardStatus
        // Status 0, 2 or 4 gives card type 2 and selects advancedRight. Any other value, null
        // included, gives type 1 and ordinarRight. For example, status 3 leads to type 1 and the
        // ordinary rights.
        val userCardType = if (userMonCardStatus == 0 || userMonCardStatus == 2 || userMonCardStatus == 4) 2 else 1
        // 卡项信息
        val cardInfo: WelfareEnjoyCardPrivilegeBean? =
            if (userCardType == 2) WelfareEnjoyCardDataBean.advancedRight else WelfareEnjoyCardDataBean.ordinarRight

        // 券信息上报
        val couponsArray = JsonArray()
        // 1.无门槛券
        val unconditionalCoupon =  cardInfo?.unconditionalCoupon
        // Each coupon kind is added only when present. Its coupon type and item_pos are fixed to
        // its kind, not to its place in the array. If only the threshold and discount coupons
        // exist, the array has two objects, with item_pos 2 and 3.
        if (unconditionalCoupon != null) {
            val couponObject = JsonObject()
            couponObject.addProperty(
                ReportConstant.KEY_AMOUNT,
                unconditionalCoupon.totalAmount)
            couponObject.addProperty(
                ReportConstant.KEY_COUPON_TYPE,
                1)
            // A null cardInfo leaves all three coupons null, so the report still goes out with an
            // empty array "[]".
            couponObject.addProperty(ReportConstant.ITEM_POS, 1)
            couponsArray.add(couponObject)
        }

        // 2.有门槛券
        val thresholdCoupon =  cardInfo?.thresholdCoupon
        if (thresholdCoupon != null) {
            val couponObject = JsonObject()
            couponObject.addProperty(
                ReportConstant.KEY_AMOUNT,
                thresholdCoupon.totalAmount)
            couponObject.addProperty(
                ReportConstant.KEY_COUPON_TYPE,
                2)
            couponObject.addProperty(ReportConstant.ITEM_POS, 2)
            couponsArray.add(couponObject)
        }

        // 3.折扣券
        val discountCoupon =  cardInfo?.discountCoupon
        if (discountCoupon != null) {
            val couponObject = JsonObject()
            couponObject.addProperty(
                ReportConstant.KEY_AMOUNT,
                discountCoupon.totalAmount)
            couponObject.addProperty(
                ReportConstant.KEY_COUPON_TYPE,
                3)
            couponObject.addProperty(ReportConstant.ITEM_POS, 3)
            couponsArray.add(couponObject)
        }
        // The raw monthly-card status is sent next to the derived card type. ass_pos is the
        // adapter position passed in by reportSingleItem.
        WelfareEnjoyCardReportHelper.reportWelfareEnjoyCardItemExposure(
            userCardType,
            WelfareEnjoyCardDataBean.userMonthlyCardStatus,
            couponsArray.toString(), ass_id, ass_pos, ass_type, "F190")
    }

    /**
     * 热游礼包曝光
     */
    fun reportHotGiftListExposure(recyclerView: RecyclerView, assId: Int?) {
        // runCatching has no onFailure here, so a cast or index exception ends the method without
        // logging. The inline return statements inside exit the whole method.
        kotlin.runCatching {
            val visibleItemPositions =
                RecyclerViewHelper.getVisibleItem(recyclerView, false) ?: return
            // The type check comes first, so the nullable cast on the next line only guards a null
            // adapter.
            if (recyclerView.adapter !is HotGameWelfareGiftSingleAdapter) return
            val adapter = recyclerView.adapter as HotGameWelfareGiftSingleAdapter? ?: return
            val data = adapter.data
            val couponsArray = JsonArray()
            for (position in visibleItemPositions) {
                // The list is checked before the item lookup, so a position already reported is
                // skipped even if its data has since changed.
                if (!mHotGiftExposureIndexList.contains(position)) {
                    val item = data.getOrNull(position) as WelfareCenterGiftBean?
                    if (item != null) {
                        // A position is recorded only when its item exists. An out-of-range
                        // position can therefore be reported later, once data arrives.
                        mHotGiftExposureIndexList.add(position)
                        val couponObject = JsonObject()
                        couponObject.addProperty("app_package", item.appInfo?.packageName)
                        couponObject.addProperty("app_version", item.appInfo?.verCode)
                        // Reported positions are 1-based: adapter position 0 is sent as item_pos
                        // 1.
                        couponObject.addProperty("item_pos", position + 1)
                        couponObject.addProperty(
                            ReportConstant.TRACKING_PARAMETER,
                            item.appInfo?.channelInfo
                        )
                        couponsArray.add(couponObject)
                    }
                }
            }
            // Nothing is sent when every visible item was already reported or missing.
            if (couponsArray.isEmpty) {
                return
            }
            // The apply block lets from_page_code, first_page_code and current_page_code resolve
            // to ReportArgsHelper's properties.
            ReportArgsHelper.apply {
                reportHotGiftExposure(
                    from_page_code,
                    first_page_code,
                    current_page_code,
                    assId,
                    couponsArray.toString()
                )
            }
        }
    }

    /**
     * 专属礼包列表曝光
     */
    fun reportExclusiveGiftData(
        recyclerView: RecyclerView,
        mExposureIndexList: MutableList<String>,
    ) {
        // Each adapter item is a list of GiftInfoBean, one row per gift level. Each row not yet
        // seen is reported once, to both the annotated method and XMarketingReportManager.
        kotlin.runCatching {
            val visibleItemPositions =
                RecyclerViewHelper.getVisibleItem(recyclerView, false) ?: return
            if (recyclerView.adapter !is ExclusiveGiftAdapter) return
            val adapter = recyclerView.adapter as ExclusiveGiftAdapter? ?: return
            val data = adapter.data

            for (position in visibleItemPositions) {
                val dataArray = data.getOrNull(position) as ArrayList<GiftInfoBean>?
                val item = dataArray?.getOrNull(0)
                // The key joins the first gift's level with the position. Level 3 at position 1
                // gives "3_1". An empty or missing row gives "null_1", so such rows are still
                // de-duplicated by position.
                val exposureKey = getKey(item?.giftLevel.toString(), position)
                // A position past the end of data is skipped here before its key is recorded.
                if (position < data.size && !mExposureIndexList.contains(exposureKey)) {
                    mExposureIndexList.add(exposureKey)
                    val array = JsonArray()
                    // The !! throws when the row is null. runCatching catches that, and onFailure
                    // logs it, which also stops reporting the remaining visible rows for this
                    // call.
                    val giftList = data[position] as ArrayList<GiftInfoBean>?

                    giftList!!.forEachIndexed { index, giftInfo ->
                        val itemObject = JsonObject()
                        itemObject.addProperty("gift_id", giftInfo.giftId)
                        itemObject.addProperty("app_package", giftInfo.packageName)
                        itemObject.addProperty("item_pos", index + 1)
                        array.add(itemObject)
                    }
                    // item_pos is the 0-based row position, while each gift inside the array gets
                    // a 1-based index within its row.
                    reportExclusiveGiftExposure(
                        ReportPageCode.VIP.code,
                        ReportPageCode.ExclusiveGift.code,
                        position,
                        item?.giftLevel,
                        "F64",
                        array.toString()
                    )
                    XMarketingReportManager.reportExclusiveGiftExposure(
                        position, item?.giftLevel,
                        "F64",
                        array.toString()
                    )
                }
            }
        }.onFailure {
            // Logs only the message; the stack trace is not passed on.
            GCLog.e(TAG, it.message.toString())
        }
    }

    /**
     * 专属所有礼包列表曝光
     */
    fun reportExclusiveGiftMoreData(
        recyclerView: RecyclerView,
        mExposureIndexList: MutableList<String>,
    ) {
        // Each adapter item is a single GiftInfoBean, and null entries are skipped with continue
        // instead of ending the loop.
        kotlin.runCatching {
            val visibleItemPositions =
                RecyclerViewHelper.getVisibleItem(recyclerView, false) ?: return
            if (recyclerView.adapter !is VipGradeExclusiveGiftListAdapter) return
            val adapter = recyclerView.adapter as VipGradeExclusiveGiftListAdapter? ?: return
            val data = adapter.data

            for (position in visibleItemPositions) {
                val item = data.getOrNull(position) as GiftInfoBean? ?: continue
                // A missing gift id becomes "", so the key for position 4 is "_4", and the same ""
                // is sent as gift_id.
                val exposureKey = getKey(item.giftId ?: "", position)
                if (!mExposureIndexList.contains(exposureKey)) {
                    mExposureIndexList.add(exposureKey)
                    reportExclusiveGiftMoreExposure(
                        ReportPageCode.ExclusiveGift.code,
                        ReportPageCode.ExclusiveGiftMore.code,
                        position,
                        item.giftLevel,
                        item.giftId ?: "",
                        item.packageName,
                        item.channelInfo
                    )
                    // The marketing report gets the same position, level, id and package but no
                    // channel info.
                    XMarketingReportManager.reportExclusiveGiftMoreExposure(
                        "F12",
                        position, item.giftLevel,
                        item.giftId ?: "", item.packageName,
                    )
                }
            }
        }.onFailure {
            GCLog.e(TAG, it.message.toString())
        }
    }

    /**
     * 上报曝光新等级信息,包含vip信息
     */
    fun reportExposureNewVipItem(
        recyclerView: RecyclerView,
        mGcExposureList: ArrayList<String>,
        exposureState: Int = 0,
        parentAssPosition: Int,
        firstPageCode: String,
        firstPageId: Int,
        secondPageCode: String,
        currentPageCode: String,
        currentPageId: Int,
        secondPagePos: Int
    ) {
        // Reports the new-VIP component's visible items as one combined event. exposureState
        // chooses the kind of item: 1 for gifts, 2 for activities and anything else for coupons.
        // Header fields are always taken from the first list entry.
        kotlin.runCatching {
            val visibleItemPositions =
                RecyclerViewHelper.getVisibleItem(recyclerView, false) ?: return
            // Every adapter item is cast to AssemblyInfoBean. A different type throws, and
            // runCatching ends the method silently.
            val finalList: List<AssemblyInfoBean>? = if (recyclerView.adapter is BaseProviderMultiAdapter<*>) {
                (recyclerView.adapter as BaseProviderMultiAdapter<*>).data.stream()
                    .map { item ->
                        item as AssemblyInfoBean
                    }.collect(Collectors.toList())
            } else {
                null
            }
            if(finalList == null || finalList.isNullOrEmpty()){
                return
            }

            val jsonArray = JsonArray()
            for (position in visibleItemPositions) {
                if(position<0 || position >= finalList.size){
                    continue
                }
                val item:AssemblyInfoBean? = finalList.getOrNull(position)
                // The key is the view type, then the VIP grade (0 when missing), then "_" and the
                // position. View type 7 with grade 3 at position 2 gives "73_2", so a grade change
                // reports the same position again.
                val exposureKey = "${item?.itemViewType}${finalList.getOrNull(position)?.vipUserDetailInfo?.grade ?: 0}" + "_" + "$position"
                if(!mGcExposureList.contains(exposureKey)){
                    var itemObj :JsonObject? = null
                    // exposureState 1 reads vipGiftInfo and 2 reads vipActivityInfo. The default
                    // reads vipUserCouponBean, so an unexpected state is reported as coupons.
                    when(exposureState){
                        1->{   itemObj = getNewVipExposureGiftItem(finalList[position].vipGiftInfo,position)}
                        2->{   itemObj = getNewVipExposureActivityItem(finalList[position].vipActivityInfo,position)}
                        else->{   itemObj = getNewVipExposureCouponItem(finalList[position].vipUserCouponBean,position)}
                    }
                    mGcExposureList.add(exposureKey)
                    jsonArray.add(itemObj)
                }
            }
            // A logged-in user with nothing new sends nothing. A user who is not logged in still
            // sends the event with an empty "[]" array.
            if (finalList.getOrNull(0)?.vipComponent?.hasLogin == true && jsonArray.isEmpty) {
                // 登录用户,无曝光项
                return
            }
            // Login state is sent as 2 when logged in and 1 otherwise, and snag-user as 1 or 0.
            // The last two strings are the state and state plus one: state 1 sends "1" and "2".
            GCReportManager.reportWelfareCenterNewVipExposure(
                firstPageCode,
                firstPageId,
                secondPageCode,
                currentPageCode,
                currentPageId,
                secondPagePos,
                finalList.getOrNull(0)?.assId ?: 0,
                parentAssPosition,
                0,
                finalList.getOrNull(0)?.vipUserDetailInfo?.grade ?: 0,
                if (finalList.getOrNull(0)?.vipComponent?.hasLogin == true) 2 else 1,
                if (finalList.getOrNull(0)?.vipComponent?.isSnagUser() == true) 1 else 0,
                "$exposureState",
                "${(exposureState + 1).toString()}",
                jsonArray.toString()
            )
        }
    }

    /**
     * Builds one coupon object with a 1-based item_pos, or a null item_pos when itemPos is null.
     */
    private fun getNewVipExposureCouponItem(itemCoupon: VipUserCouponBean?, itemPos:Int?): JsonObject {
        return JsonObject().apply {
            addProperty(ReportConstant.ITEM_POS,itemPos?.plus(1))
            addProperty("coupon_id",itemCoupon?.couponNo)
            addProperty("coupon_name",itemCoupon?.couponName)
            // A received coupon is state 1. An unreceived coupon with couponState 1 is state 2.
            // Everything else, including a null coupon, is state 3.
            var couponState = 0
            if(itemCoupon?.isReceive == true){
                couponState = 1
            } else {
                if(itemCoupon?.couponState == 1){
                    couponState = 2
                } else {
                    couponState = 3
                }
            }
            addProperty("coupon_state",couponState)
        }
    }

    /**
     * Only the 1-based position and gift id are sent; a null gift gives a null gift_id.
     */
    private fun getNewVipExposureGiftItem(itemGift: GiftInfoBean?, itemPos: Int?): JsonObject {
        return JsonObject().apply {
            addProperty(ReportConstant.ITEM_POS,itemPos?.plus(1))
            addProperty("gift_id",itemGift?.giftId)
        }
    }

    /**
     * Only the 1-based position and the activity's link URL are sent.
     */
    private fun getNewVipExposureActivityItem(itemActivity: ExclusiveActivityBean?, itemPos: Int?): JsonObject {
        return JsonObject().apply {
            addProperty(ReportConstant.ITEM_POS,itemPos?.plus(1))
            addProperty("link",itemActivity?.linkUrl)
        }
    }

    /**
     * Handles the visible assemblies whose view type passes singleAss, sending one kind of report
     * per type. Page codes come from reportPageParamBean when set, falling back to
     * MainAssReportHelper field by field.
     */
    fun reportSingleItem(
        recyclerView: RecyclerView, mGcExposureList: ArrayList<String>,
        mAdapter: GcWelfareProviderMultiAdapter?,
        reportPageParamBean: ReportPageParamBean?
    ) {
        kotlin.runCatching {
            val visibleItemPositions =
                RecyclerViewHelper.getVisibleItem(recyclerView, false) ?: return
            // The same cast of every adapter item to AssemblyInfoBean as in
            // reportExposureNewVipItem. A failure is swallowed by runCatching.
            val finalList: List<AssemblyInfoBean>? =
                if (recyclerView.adapter is BaseProviderMultiAdapter<*>) {
                    (recyclerView.adapter as BaseProviderMultiAdapter<*>).data.stream()
                        .map { item -> item as AssemblyInfoBean }
                        .collect(Collectors.toList())
                } else {
                    null
                }
            // An empty list is not rejected here; the loop then skips every position as out of
            // range.
            if (finalList == null) {
                return
            }
            // Computed at most once per call, at the first visible type-111 item, and reused for
            // every later 111 item in the same pass.
            var hotGameAssemblyIdx = -1 //最近邻的热游榜单排行索引
            for (position in visibleItemPositions) {
                if (position < 0 || position >= finalList.size) {
                    continue
                }
                // Only types 58, 78, 101, 108 and 111 reach the when below.
                if (!singleAss(finalList[position].itemViewType)) {
                    continue
                }
                when (finalList[position].itemViewType) {
                    // 畅享卡
                    58 -> {
                        // Keyed by view type and position only, so a changed card at the same
                        // position is not reported again.
                        val exposureKey = "${finalList[position].itemViewType}_$position"
                        if (!mGcExposureList.contains(exposureKey)) {
                            mGcExposureList.add(exposureKey)
                            finalList[position].mcardInfo?.apply {
                                reportWelfareEnjoyCardItemExposure(
                                    this,
                                    finalList[position].assId,
                                    position,
                                    finalList[position].itemViewType
                                )
                            }
                        }
                    }

                    // 会员信息
                    78 -> {
                        // The VIP grade is in the key, so a grade change at the same position is
                        // reported again.
                        val exposureKey =
                            "${finalList[position].itemViewType}${finalList.getOrNull(position)?.vipInfoVO?.vipInfo?.grade ?: 0}" + "_" + "$position"
                        if (!mGcExposureList.contains(exposureKey)) {
                            mGcExposureList.add(exposureKey)
                            // second_page_code and second_page_pos always come from
                            // MainAssReportHelper. The other page fields prefer
                            // reportPageParamBean.
                            GCReportManager.reportWelfareCenterVipExposure(
                                reportPageParamBean?.first_page_code
                                    ?: MainAssReportHelper.first_page_code,
                                reportPageParamBean?.first_page_id
                                    ?: MainAssReportHelper.first_page_id.toString(),
                                MainAssReportHelper.second_page_code,
                                reportPageParamBean?.current_page_code
                                    ?: MainAssReportHelper.current_page_code,
                                reportPageParamBean?.current_page_id
                                    ?: MainAssReportHelper.current_page_id.toString(),
                                MainAssReportHelper.second_page_pos,
                                finalList.getOrNull(position)?.assId ?: 0,
                                position,
                                finalList.getOrNull(position)?.vipInfoVO?.vipInfo?.grade ?: 0,
                                if (finalList.getOrNull(position)?.vipInfoVO?.hasLogin == true) 2 else 1,
                                getCoupList(finalList.getOrNull(position)?.vipInfoVO?.coupons).toString()
                            )
                            // The marketing copy uses MainAssReportHelper page values only and
                            // ignores reportPageParamBean.
                            XMarketingReportManager.reportWelfareCenterVipExposure(
                                MainAssReportHelper.first_page_code,
                                MainAssReportHelper.first_page_id,
                                MainAssReportHelper.current_page_code,
                                MainAssReportHelper.current_page_id,
                                MainAssReportHelper.second_page_pos,
                                finalList.getOrNull(position)?.assId ?: 0,
                                position,
                                finalList.getOrNull(position)?.vipInfoVO?.vipInfo?.grade ?: 0,
                                if (finalList.getOrNull(position)?.vipInfoVO?.hasLogin == true) 2 else 1,
                                getCoupList(finalList.getOrNull(position)?.vipInfoVO?.coupons).toString()
                            )
                        }
                    }

                    // 新会员信息
                    101 -> {
                        // No key is checked here. De-duplication, if any, rests with the adapter's
                        // reportVipInfoNewData, which is called on every pass while the item is
                        // visible.
                        val hasLogin = finalList.getOrNull(position)?.vipComponent?.hasLogin ?: false
                        mAdapter?.reportVipInfoNewData(hasLogin)
                    }

                    // 破冰卡
                    108 -> {
                        val exposureKey = "${finalList[position].itemViewType}_$position"
                        if (!mGcExposureList.contains(exposureKey)) {
                            mGcExposureList.add(exposureKey)
                            // Keyed like case 58. The constant 0 and the adapter position are
                            // passed along with the assembly's app, button type and
                            // download-benefit link fields.
                            MainAssReportManager.reportIceBreakerCardExposureList(
                                reportPageParamBean?.first_page_code
                                    ?: MainAssReportHelper.first_page_code,
                                reportPageParamBean?.current_page_code
                                    ?: MainAssReportHelper.current_page_code,
                                reportPageParamBean?.first_page_id
                                    ?: MainAssReportHelper.first_page_id.toString(),
                                reportPageParamBean?.current_page_id
                                    ?: MainAssReportHelper.current_page_id.toString(),
                                finalList[position].assId.toString(),
                                finalList[position].itemViewType,
                                position,
                                0,
                                finalList[position].appInfo?.packageName,
                                finalList[position].appInfo?.versionCode,
                                ReportHelperUtils.getExposureBtnType(finalList[position].appInfo,
                                    finalList[position]),
                                finalList[position].downloadBenefit?.cardLinkType,
                                finalList[position].downloadBenefit?.cardLink,
                                finalList[position].downloadBenefit?.toMoreLinkType,
                                finalList[position].downloadBenefit?.toMoreLink,
                                finalList[position].appInfo?.identifyId,
                                finalList[position].appInfo?.channelInfo
                            )
                        }
                    }
                    // 热游榜单卡片曝光
                    111 -> {
                        // Searches 0..position with 110 mapped to 0, 111 to 1 and every other type
                        // to -1. The result is used as the index of the heading assembly, whose
                        // activityInfo and assId describe the list.
                        if (hotGameAssemblyIdx < 0) {
                            hotGameAssemblyIdx =
                                GridWelfareCenterAssemblyDecoration.binarySearch(
                                    0,
                                    position,
                                    { index -> finalList[index].itemViewType }
                                ) { itemViewType ->
                                    // 将条目类型映射为查找比较值
                                    when (itemViewType) {
                                        110 -> 0
                                        111 -> 1
                                        else -> -1
                                    }
                                }
                        }

                        // With no heading found, this item is skipped but the loop goes on.
                        // Because the search is not repeated, later 111 items in the same call are
                        // skipped too.
                        if (hotGameAssemblyIdx < 0) continue
                        val infoInAdapter = finalList.getOrNull(hotGameAssemblyIdx)
                        // The 0-based place inside the ranking list: a heading at 5 and an item at
                        // 8 give 2.
                        val hotGameListIdx = position - hotGameAssemblyIdx - 1
                        val curHotGameAssBean = finalList.getOrNull(position)?.hotGameActivityBean
                        val jumpLink = curHotGameAssBean?.url
                        // The key is view type, title and URL without the position. The same entry
                        // seen at another position after a scroll or refresh is not reported
                        // again.
                        val exposureKey =
                            "${finalList[position].itemViewType}_${finalList[position].hotGameActivityBean?.mainTitle}_${finalList.getOrNull(
                                position
                            )?.hotGameActivityBean?.url}"
                        if (!mGcExposureList.contains(exposureKey)) {
                            mGcExposureList.add(exposureKey) // 存在就不曝光
                            reportHotGameExposure(
                                infoInAdapter?.activityInfo, hotGameAssemblyIdx,
                                finalList[hotGameAssemblyIdx].assId, hotGameListIdx, jumpLink,
                                reportPageParamBean
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Joins a discriminator and a position with "_": ("3", 4) gives "3_4".
     */
    private fun getKey(firstKey: String, position: Int): String {
        return "${firstKey}_$position"
    }

    /**
     * Reports welfare-center hot gifts once per app id and position, to GCReportManager and
     * XMarketingReportManager, with the raw 0-based position.
     */
    fun reportWelfareCenterHotGiftExposure(
        recyclerView: RecyclerView, mExposureIndexList: MutableList<String>, assId: Int?,
        assPos: Int?,
    ) {
        kotlin.runCatching {
            val visibleItemPositions =
                RecyclerViewHelper.getVisibleItem(recyclerView, false) ?: return
            if (recyclerView.adapter !is HotGameWelfareCenterAdapter) return
            val adapter = recyclerView.adapter as HotGameWelfareCenterAdapter? ?: return
            val data = adapter.data
            for (position in visibleItemPositions) {
                val item = data.getOrNull(position) as WelfareCenterGiftBean?
                if (item == null) {
                    continue
                }
                // A missing app id gives "null_<position>", so apps without ids still de-duplicate
                // by position.
                val exposureKey = getKey((item.appInfo?.id).toString(), position)
                if (!mExposureIndexList.contains(exposureKey)) {
                    mExposureIndexList.add(exposureKey)
                    // from_page_code comes from MainAssReportHelper, and the current page is
                    // always BenefitCenter. A missing package becomes "" and a missing version
                    // becomes 0.
                    GCReportManager.reportWelfareCenterExposure(
                        MainAssReportHelper.from_page_code,
                        ReportPageCode.BenefitCenter.code,
                        item.appInfo?.packageName ?: "",
                        item.appInfo?.verCode ?: 0,
                        position,
                        assId,
                        assPos,
                        item.appInfo?.channelInfo
                    )
                    XMarketingReportManager.reportWelfareCenterExposure(
                        assId,
                        item.appInfo?.packageName ?: "", item.appInfo?.verCode ?: 0,
                        position, assPos
                    )
                }

            }

        }
    }

    /**
     * Reports a tab click on the hot-game list. The heading is searched for in the list, and the
     * selected tab decides the rank id.
     */
    fun reportHotGameLabelClick(
        assemblies: List<AssemblyInfoBean>?, reportPageParamBean: ReportPageParamBean? = null
    ) {
        if (assemblies.isNullOrEmpty()) {
            GCLog.e(TAG, "reportHotGameLabelClick datas is empty")
            return
        }
        val listSize = assemblies.size
        // The search range stops at size minus 2. A single-item list gives the range 0..-1, and
        // the result then decides whether anything is reported.
        val hotGameAssemblyIdx = GridWelfareCenterAssemblyDecoration.binarySearch(
            0,
            listSize - 2,
            { i -> assemblies[i].itemViewType }
        ) { itemViewType ->
            // 将条目类型映射为查找比较值
            when (itemViewType) {
                110 -> 0
                111 -> 1
                else -> -1
            }
        }
        // Both this failure and an unmatched tab are only logged, never reported.
        if (hotGameAssemblyIdx < 0) {
            GCLog.e(TAG, "reportHotGameLabelClick hotGameAssemblyIdx:$hotGameAssemblyIdx")
            return
        }
        val hotGameAssemblyBean = assemblies[hotGameAssemblyIdx].activityInfo
        val assId = assemblies[hotGameAssemblyIdx].assId
        if (hotGameAssemblyBean != null) {
            // selectedPostion is compared in order with the reserve, download and more positions,
            // and the first equal one wins. If two of them share a value, the earlier rank id is
            // used.
            val rankId = when (hotGameAssemblyBean.selectedPostion) {
                hotGameAssemblyBean.reservePosition -> 1// 预约
                hotGameAssemblyBean.downloadPosition -> 2 // 下载
                hotGameAssemblyBean.morePosition -> 3// 热游榜单
                else -> -1
            }
            // A tab click sends null for item position and URL and 11 as the final argument, where
            // the item click below sends 0.
            if (rankId > 0) {
                WelfareHotGameActivityReportHelper.reportWelfareHotGameActivityClick(
                    reportPageParamBean?.first_page_code
                        ?: MainAssReportHelper.first_page_code,
                    reportPageParamBean?.current_page_code
                        ?: MainAssReportHelper.current_page_code,
                    reportPageParamBean?.first_page_id
                        ?: MainAssReportHelper.first_page_id.toString(),
                    reportPageParamBean?.current_page_id
                        ?: MainAssReportHelper.current_page_id.toString(),
                    assId,
                    hotGameAssemblyIdx,
                    111,
                    rankId,
                    hotGameAssemblyBean.selectedPostion,
                    null,
                    null,
                    11
                )
            } else {
                GCLog.e(TAG, "reportHotGameLabelClick rankId:$rankId")
            }
        }
    }

    /**
     * index must be a valid position in assemblies, because assemblies[index] is read directly. No
     * runCatching surrounds this method.
     */
    fun reportHotGameActivityClick(
        assemblies: List<AssemblyInfoBean>,
        index: Int,
        reportPageParamBean: ReportPageParamBean?
    ) {
        // Same heading search as in reportSingleItem, bounded by the clicked index.
        val hotGameAssemblyIdx =
            GridWelfareCenterAssemblyDecoration.binarySearch(
                0,
                index,
                { i -> assemblies[i].itemViewType }
            ) { itemViewType ->
                // 将条目类型映射为查找比较值
                when (itemViewType) {
                    110 -> 0
                    111 -> 1
                    else -> -1
                }
            }
        if (hotGameAssemblyIdx < 0) {
            GCLog.e(TAG, "reportHotGameClick hotGameAssemblyIdx:$hotGameAssemblyIdx")
            return
        }
        val hotGameAssemblyBean = assemblies[hotGameAssemblyIdx].activityInfo
        // The 0-based offset from the heading: heading 2 and index 6 give 4.
        val itemPos = index - hotGameAssemblyIdx - 1
        // A missing hotGameActivityBean reports a null URL but does not stop the click report.
        val itemInfo = assemblies[index].hotGameActivityBean
        val itemUrl = itemInfo?.url
        val assId = assemblies[hotGameAssemblyIdx].assId
        if (hotGameAssemblyBean != null) {
            val rankId = when (hotGameAssemblyBean.selectedPostion) {
                hotGameAssemblyBean.reservePosition -> 1// 预约
                hotGameAssemblyBean.downloadPosition -> 2 // 下载
                hotGameAssemblyBean.morePosition -> 3// 热游榜单
                else -> -1
            }
            if (rankId > 0) {
                WelfareHotGameActivityReportHelper.reportWelfareHotGameActivityClick(
                    reportPageParamBean?.first_page_code
                        ?: MainAssReportHelper.first_page_code,
                    reportPageParamBean?.current_page_code
                        ?: MainAssReportHelper.current_page_code,
                    reportPageParamBean?.first_page_id
                        ?: MainAssReportHelper.first_page_id.toString(),
                    reportPageParamBean?.current_page_id
                        ?: MainAssReportHelper.current_page_id.toString(),
                    assId,
                    hotGameAssemblyIdx,
                    111,
                    rankId,
                    hotGameAssemblyBean.selectedPostion,
                    itemPos,
                    itemUrl,
                    0
                )
            } else {
                GCLog.e(TAG, "reportHotGameLabelClick rankId:$rankId")
            }
        }
    }

    /**
     * The exposure counterpart of reportHotGameActivityClick, called from case 111 of
     * reportSingleItem with the heading's activityInfo and index.
     */
    private fun reportHotGameExposure(
        hotGameAssemblyBean: WelfareCenterHotGameActivityInfoBean?,
        hotGameAssemblyIdx: Int,
        assId: Int,
        itemPos: Int,
        itemUrl: String?,
        reportPageParamBean: ReportPageParamBean?
    ) {
        // A null bean or an unmatched tab sends nothing and, unlike the click methods, logs
        // nothing.
        if (hotGameAssemblyBean != null) {
            val rankId = when (hotGameAssemblyBean.selectedPostion) {
                hotGameAssemblyBean.reservePosition -> 1 // 预约
                hotGameAssemblyBean.downloadPosition -> 2 // 下载
                hotGameAssemblyBean.morePosition -> 3 // 热游榜单
                else -> -1
            }
            if (rankId > 0) {
                WelfareHotGameActivityReportHelper.reportWelfareHotGameActivityExposure(
                    reportPageParamBean?.first_page_code
                        ?: MainAssReportHelper.first_page_code,
                    reportPageParamBean?.current_page_code
                        ?: MainAssReportHelper.current_page_code,
                    reportPageParamBean?.first_page_id
                        ?: MainAssReportHelper.first_page_id.toString(),
                    reportPageParamBean?.current_page_id
                        ?: MainAssReportHelper.current_page_id.toString(),
                    assId,
                    hotGameAssemblyIdx,
                    111,
                    rankId,
                    hotGameAssemblyBean.selectedPostion,
                    itemPos,
                    itemUrl
                )
            }
        }
    }

    /**
     * Lists exactly the view types handled by the when in reportSingleItem. A type added there
     * must also be added here, or it is filtered out first.
     */
    private fun singleAss(itemViewType: Int): Boolean {
        return itemViewType == 58 || itemViewType == 78 ||
                itemViewType == 101 ||
                itemViewType == 108 || itemViewType == 111
    }

    /**
     * A null list gives an empty array, which is serialised as "[]".
     */
    private fun getCoupList(coupons: ArrayList<VipUserCouponBean>?): JsonArray {
        val array = JsonArray()
        if (coupons != null) {
            for (i in coupons.indices) {
                val item = JsonObject()
                // item_pos is a 1-based string here ("1", "2", …), where the other builders add it
                // as a number.
                item.addProperty(ReportConstant.ITEM_POS, (i + 1).toString())
                item.addProperty("coupon_name", coupons[i].couponName)
                array.add(item)
            }
        }
        return array
    }

}
