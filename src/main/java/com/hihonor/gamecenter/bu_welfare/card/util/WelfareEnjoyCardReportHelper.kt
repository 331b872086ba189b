/*
 * Builds and sends exposure and click reports for the welfare enjoy card screens, and turns card
 * data into the JSON strings those reports carry. Each report* function has an empty body and
 * carries a GCVarReportPoint annotation with its own eventId. The helpers shape arguments: badge
 * and repeat flags, privilege lists and pending-card time ranges. reportRvExposure walks the
 * visible rows of the outer list, and of nested coupon and gift lists, and reports each once. Two
 * shared maps hold what has already been reported until clearMap empties them, so callers clear
 * them to allow a full re-report.
 */
package com.hihonor.gamecenter.bu_welfare.card.util

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.ToBeEffectiveMcard
import com.hihonor.gamecenter.base_net.data.WelfareEnjoyCardDataBean
import com.hihonor.gamecenter.base_net.data.WelfareEnjoyCardPrivilegeExposureBean
import com.hihonor.gamecenter.base_net.response.ProductComboBean
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.constant.ReportConstant
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.card.data.WelfareEnjoyCardBean
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper

object WelfareEnjoyCardReportHelper {

    const val TAG = "WelfareEnjoyCardReportHelper"

    /**
     * JSON keys for each item built by getToBeEffectiveMcard.
     */
    private const val START_TIME = "start_time"
    private const val END_TIME = "end_time"

    /**
     * Set of guide card and user info card keys already reported by reportRvExposure; a true value
     * makes later scroll passes skip that card until clearMap runs.
     */
    private var mCardInfoAndGuideExposureMap = HashMap<String, Boolean>()

    /**
     * Child indices already reported per gift or coupon key, so a nested item that scrolls out and
     * back is not reported twice; lists are created on first use and live until clearMap.
     */
    private var mPrivilegeExposureMap = HashMap<String, MutableList<Int>>()

    /**
     * Status sent with the account exposure in reportRvExposure, picked from
     * BootController.isLoginAccount().
     */
    const val ACCOUNT_STATUS_NOT_LOGIN: Int = 0
    const val ACCOUNT_STATUS_LOGIN: Int = 1

    const val CLICK_FROM_CARD = 0
    const val CLICK_TO_PRIVILEGE = 5
    const val CLICK_TO_RELEASE_RECODE = 6
    const val CLICK_TO_VALID_UNTIL = 7

    /**
     * 是否为续费及升级痕迹
     */
    const val IS_REPEAT_FALSE = 0
    /**
     * Returned by getRepeatParam when the product's productType is 2; every other case, null
     * included, gives IS_REPEAT_FALSE.
     */
    const val IS_REPEAT_TRUE = 1

    const val CLICK_TYPE_COUPON = 1
    const val CLICK_TYPE_SCOPE_APPLICATION = 2

    /**
     * 礼包
     */
    const val TYPE_PRIVILEGE_GIFT = 4

    /**
     * 1-首次开通
     * 2-续费
     * 3-升级
     * 2,3-升级+续费
     */
    const val GUIDE_BUTTON_STATUS_OPEN = "1"
    const val GUIDE_BUTTON_STATUS_RENEWAL = "2"
    const val GUIDE_BUTTON_STATUS_UPGRADE = "3"
    const val GUIDE_BUTTON_STATUS_UPGRADE_AND_RENEWAL = "2,3"

    const val GUIDE_CLICK_TYPE_APPLICATION_SCOPE = 1
    const val GUIDE_CLICK_TYPE_COUPON = 2
    const val GUIDE_CLICK_TYPE_PRIVILEGES_ICON  = 3
    const val GUIDE_CLICK_TYPE_BUTTON  = 4


    const val COUPON_TYPE_UNCONDITIONAL = 1
    const val COUPON_TYPE_THRESHOLD = 2
    const val COUPON_TYPE_DISCOUNT = 3


    /**
     * Separator appended between the parent position and the coupon type when reportRvExposure
     * builds coupon keys.
     */
    const val DIV = "_"

    /**
     * Empties both dedup maps, so the next reportRvExposure pass reports every visible card and
     * child again.
     */
    fun clearMap() {
        mPrivilegeExposureMap.clear()
        mCardInfoAndGuideExposureMap.clear()
    }


    /**
     * 1-未开通 曾开通 /已开通
     * 2-未开通 从未开通
     */
    fun getBadgeType(product: ProductComboBean?): String {
        // Order matters: a non-null product with promptTagStatus 0 gives an empty badge before the
        // WelfareEnjoyCardEx.mActiveBefore flag is read; a null product skips that check and gives
        // "1" or "2" from the flag alone.
        return if (product != null &&
            product.promptTagStatus == 0){
            ""
        }else  if (WelfareEnjoyCardEx.mActiveBefore){
            "1"
        }else "2"
    }

    /**
     * Wraps reportWelfareEnjoyCardActivatedClick for a tapped product, turning a missing product
     * into safe defaults.
     */
    fun reportActivatedViewClick(
        productComboBean: ProductComboBean?,
        cardType: Int,
        itemPos: Int,
        activatedType: Int,
        clickType: Int,
        checkedAgreement: String,
        result: String
    ){
        // A null product sends is_repeat 0, period 0, current_amount 0, an empty product_id and a
        // badge decided by mActiveBefore alone; activatedType goes to the button field.
        reportWelfareEnjoyCardActivatedClick(
            cardType, getRepeatParam(productComboBean), productComboBean?.monthCount?:0, productComboBean?.price?:0, itemPos,
            productComboBean?.pmsProductId?:"",
            getBadgeType(productComboBean),
            activatedType,
            clickType,
            checkedAgreement,
            result,
        )

    }

    /**
     * Maps the product to the is_repeat flag, e.g. productType 2 gives 1 and productType 1 or a
     * null product gives 0.
     */
    fun getRepeatParam(product: ProductComboBean?): Int {
       return if (product?.productType == 2){
            IS_REPEAT_TRUE
        }else IS_REPEAT_FALSE
    }

    /**
     * RecyclerView曝光埋点
     */
    fun reportRvExposure(
        recyclerView: RecyclerView,
        dataList: List<WelfareEnjoyCardBean>,
        data: WelfareEnjoyCardDataBean?,
        cardInfoType: Int,
    ) {
        // Positions of the visible outer rows; if RecyclerViewHelper returns null, nothing is
        // reported in this pass.
        val visibleItemList = RecyclerViewHelper.getVisibleItem(recyclerView, false)
            ?: return
        var privilegeExposureKey: String
        // Each visible position is checked against dataList, so stale or negative positions from
        // the layout are skipped instead of throwing.
        for (parentIndex in visibleItemList){
            if (parentIndex < 0 || parentIndex >= dataList.size
                || dataList.getOrNull(parentIndex) == null) {
                continue
            }
            val item = dataList[parentIndex]
            // The key joins cardInfoType with the row type around the literal text " + _ +", e.g.
            // cardInfoType 1 and type 5 give "1 + _ +5"; it is reset for each row, so a coupon
            // suffix added below never carries into the next row.
            privilegeExposureKey = "$cardInfoType + _ +" + item.type
            // Only row types 7, 8, 6, 5 and 4 are reported; other types fall through with no
            // report.
            when (item.type){
                // 引导卡片
                7, 8 -> {
                    // Guide cards report once per key; since the key has no position, two guide
                    // rows of the same type and cardInfoType share one report.
                    if (mCardInfoAndGuideExposureMap[privilegeExposureKey] == true){
                        continue
                    }
                    // ass_pos is 1-based; the guiding type, privilege list and button are all
                    // derived from the page data, which may be null.
                    reportWelfareEnjoyCardGuideExposure(
                        parentIndex + 1,
                        cardInfoType,
                        WelfareEnjoyCardEx.getExposureGuidingType(
                            data?.userMonthlyCardStatus,
                            data?.startTime,
                        ),
                        getPrivilegeList(data, cardInfoType),
                        WelfareEnjoyCardEx.getExposureButton(data?.userMonthlyCardStatus),
                        "F190",
                    )
                    // Marked only after the report call, so a pass that stops before this line
                    // leaves the card reportable again.
                    mCardInfoAndGuideExposureMap[privilegeExposureKey] = true
                }
                // 用户信息卡片
                6 -> {
                    if (mCardInfoAndGuideExposureMap[privilegeExposureKey] == true){
                        continue
                    }
                    // The account exposure gets the 0-based parentIndex while the user info
                    // exposure just after it gets parentIndex + 1.
                    reportWelfareEnjoyCardAccountExposure(
                        parentIndex,
                        if (BootController.isLoginAccount()) ACCOUNT_STATUS_LOGIN else ACCOUNT_STATUS_NOT_LOGIN
                    )
                    reportWelfareEnjoyCardUserInfoExposure(
                        parentIndex + 1,
                        data?.userMonthlyCardStatus,
                        cardInfoType,
                        getToBeEffectiveMcard(cardInfoType, data?.toBeEffectiveMcard),
                        "F190",
                    )
                    // Marks both reports for this card done; the two are always sent together and
                    // never one without the other.
                    mCardInfoAndGuideExposureMap[privilegeExposureKey] = true
                }
                // 礼包权益
                5 -> {
                    // Any missing piece (gift list, bound row view, nested RecyclerView, or its
                    // visible positions) skips this row; a row not laid out yet is simply tried
                    // again on a later pass.
                    val listBean = item.giftList ?: continue
                    val view = recyclerView.layoutManager?.findViewByPosition(parentIndex)
                        ?: continue
                    val rvPrivilege = view.findViewById<RecyclerView>(R.id.rvPrivilege)?:continue
                    val visibleItemEntity = RecyclerViewHelper.getVisibleItem(rvPrivilege, false)?: continue
                    val giftListJsonArray = JsonArray()
                    // Creates the per-key list on first sight so the lookup below is non-null for
                    // every later check.
                    if (!mPrivilegeExposureMap.containsKey(privilegeExposureKey)) {
                        mPrivilegeExposureMap[privilegeExposureKey] = mutableListOf()
                    }
                    val childPrivilegeExposureList =
                        mPrivilegeExposureMap[privilegeExposureKey]
                    // Only in-range, non-null visible gifts not yet in the list are added; others
                    // just log and are skipped.
                    for (childIndex in visibleItemEntity) {
                        if (childIndex < 0 || childIndex >= listBean.size
                            || listBean.getOrNull(childIndex) == null
                        ) {
                            continue
                        }
                        if (childPrivilegeExposureList != null &&
                            !childPrivilegeExposureList.contains(childIndex)
                        ){
                            val giftInfoBean = listBean.getOrNull(childIndex)
                            val giftItem = JsonObject()
                            giftItem.addProperty(
                                ReportConstant.KEY_GIFT_ID,
                                giftInfoBean?.giftId)
                            // Gift item_pos is the child's 1-based index in the gift list, e.g.
                            // childIndex 2 reports item_pos 3.
                            giftItem.addProperty(ReportConstant.ITEM_POS, childIndex+1)

                            childPrivilegeExposureList.add(childIndex)
                            giftListJsonArray.add(giftItem)
                        }else{
                            GCLog.d(
                                TAG,
                                "gift list key=$privilegeExposureKey" +
                                        " ,childIndex= $childIndex,has report,continue")
                        }
                    }
                    // When every visible gift was already reported, no event is sent.
                    if (giftListJsonArray.isEmpty){
                        continue
                    }
                    // Gift rows fill gift_list and leave coupon_list null; the coupon branch does
                    // the reverse.
                    reportWelfareEnjoyCardPrivilegeExposure(
                        parentIndex + 1,
                        cardInfoType,
                        null,
                        giftListJsonArray.toString(),
                        "F190",
                    )
                }

                // 优惠券权益
                4 -> {
                    // A null coupon block or an empty couponList skips the row before any view
                    // lookup.
                    val couponInfo = item.couponInfo ?: continue
                    if (couponInfo.couponList.isNullOrEmpty())continue
                    val view = recyclerView.layoutManager?.findViewByPosition(parentIndex)
                        ?: continue

                    val rvCouponList = view.findViewById<RecyclerView>(R.id.rv_coupon_list)?:continue
                    val visibleItemEntity = RecyclerViewHelper.getVisibleItem(rvCouponList, false)?: continue
                    // The coupon key also holds the parent position and the first coupon's type,
                    // e.g. base "2 + _ +4", position 3 and type 1 give "2 + _ +4_3_1"; a null type
                    // appends "null".
                    privilegeExposureKey += DIV+parentIndex+ DIV +couponInfo.couponList!!.getOrNull(0)?.couponType.toString()
                    if (!mPrivilegeExposureMap.containsKey(privilegeExposureKey)) {
                        mPrivilegeExposureMap[privilegeExposureKey] = mutableListOf()
                    }
                    val childPrivilegeExposureList =
                        mPrivilegeExposureMap[privilegeExposureKey]
                    val couponListJsonArray = JsonArray()
                    // Running 1-based item_pos across every expanded coupon entry in this row, not
                    // the child index.
                    var count = 0
                    for (childIndex in visibleItemEntity) {
                        if (childIndex < 0 || childIndex >= couponInfo.couponList!!.size
                            || couponInfo.couponList!!.getOrNull(childIndex) == null
                        ) {
                            continue
                        }
                        if (childPrivilegeExposureList != null &&
                            !childPrivilegeExposureList.contains(childIndex)
                        ){
                            val reportBean = couponInfo.couponList?.getOrNull(childIndex)
                            val amount = reportBean?.discountFormat
                            val couponId = reportBean?.couponNo
                            // batchReceiveCounter sets how many entries a coupon gives; a null or
                            // zero value adds no entry and does not record the child, so it is
                            // checked again on the next pass.
                            val availableTimes = reportBean?.batchReceiveCounter?:0

                            // Each coupon is repeated once per available receipt, e.g. child 0
                            // with counter 2 and child 1 with counter 1 give item_pos 1, 2 and 3.
                            for (index in 0 until availableTimes){
                                val couponItem = JsonObject()
                                ++count
                                // The reported coupon type is the block's couponType plus one,
                                // e.g. 0 becomes 1, not the per-coupon type used in the key.
                                couponItem.addProperty(
                                    ReportConstant.KEY_COUPON_TYPE,
                                    couponInfo.couponType+1
                                )
                                couponItem.addProperty(
                                    ReportConstant.KEY_COUPON_ID,
                                    couponId)
                                couponItem.addProperty(
                                    ReportConstant.KEY_AMOUNT,
                                    amount)
                                couponItem.addProperty(ReportConstant.ITEM_POS, count)
                                couponListJsonArray.add(couponItem)
                                // Runs once per entry, so the child index is added as many times
                                // as it was expanded; contains() still treats it as reported.
                                childPrivilegeExposureList.add(childIndex)
                            }
                        }else{
                            GCLog.d(
                                TAG,
                                "key=$privilegeExposureKey" +
                                        " ,childIndex= $childIndex,has report,continue")
                        }
                    }
                    // No event is sent when all visible coupons were already reported or none had
                    // a positive counter.
                    if (couponListJsonArray.isEmpty){
                        continue
                    }
                    // Coupon rows fill coupon_list and leave gift_list null, with the same 1-based
                    // ass_pos and from_ass_id as the other branches.
                    reportWelfareEnjoyCardPrivilegeExposure(
                        parentIndex + 1,
                        cardInfoType,
                        couponListJsonArray.toString(),
                        null,
                        "F190"

                    )
                }
            }
        }

    }

    /**
     * 权益列表
     *  unconditional_coupon，无门槛优惠券
     * threshold_coupon，门槛优惠券
     * discount_coupon，折扣优惠券
     * gift，赠送礼包
     */
    fun getPrivilegeList(
        data: WelfareEnjoyCardDataBean?,
        cardInfoType: Int
    ): String {
        // cardInfoType 1 selects ordinarRight and any other value selects advancedRight; a null
        // result returns an empty string, not "[]".
        val rightBean = (if (cardInfoType == 1){
            data?.ordinarRight
        }else {
            data?.advancedRight
        }) ?: return ""
        // Entries are added in a fixed order (unconditional, threshold, discount, gift), and a
        // missing block adds nothing.
        val levelUpList = mutableListOf<WelfareEnjoyCardPrivilegeExposureBean>()
        // Each coupon entry takes its type from the first coupon in its list (null if the list is
        // empty) and its amount from the block total.
        rightBean.unconditionalCoupon?.let {
            levelUpList.add(
                WelfareEnjoyCardPrivilegeExposureBean(
                    it.couponList?.getOrNull(0)?.couponType,
                    rightBean.unconditionalCoupon!!.totalAmount
                )
            )
        }
        rightBean.thresholdCoupon?.let {
            levelUpList.add(
                WelfareEnjoyCardPrivilegeExposureBean(
                    it.couponList?.getOrNull(0)?.couponType,
                    rightBean.thresholdCoupon!!.totalAmount
                )
            )
        }
        rightBean.discountCoupon?.let {
            levelUpList.add(
                WelfareEnjoyCardPrivilegeExposureBean(
                    it.couponList?.getOrNull(0)?.couponType,
                    rightBean.discountCoupon!!.totalAmount
                )
            )
        }
        // Gift entries always use TYPE_PRIVILEGE_GIFT with amount 0, whatever the gift data holds.
        rightBean.gift?.let {
            levelUpList.add(
                WelfareEnjoyCardPrivilegeExposureBean(TYPE_PRIVILEGE_GIFT, 0)
            )
        }

        val privilegeListArray = JsonArray()
        // item_pos follows the compacted order, e.g. only a threshold coupon and a gift give
        // positions 1 and 2; a right with no blocks returns "[]".
        levelUpList.forEachIndexed { index, privilegeExposureBean ->
            val privilegeListItem = JsonObject()
            privilegeListItem.addProperty(
                ReportConstant.KEY_PRIVILEGE_TYPE,
                privilegeExposureBean.privilege_type
            )
            privilegeListItem.addProperty(
                ReportConstant.KEY_AMOUNT,
                privilegeExposureBean.amount
            )
            privilegeListItem.addProperty(ReportConstant.ITEM_POS, index+1)
            privilegeListArray.add(privilegeListItem)
        }
        return privilegeListArray.toString()
    }

    /**
     * 指定卡类型的待生效卡起止时间列表（JSON）
     */
    fun getToBeEffectiveMcard(
        cardType: Int,
        data: List<ToBeEffectiveMcard>?
    ): String {
        // A null list or no matching cardType gives "[]".
        val toBeEffectiveMcardArray = JsonArray()
        if (data != null) {
            for (toBeEffectiveMcard in data) {
                // Only pending cards of the requested type are kept, in input order, each as one
                // object with start_time and end_time.
                if (cardType == toBeEffectiveMcard.cardType) {
                    val toBeEffectiveMcardItem = JsonObject()
                    toBeEffectiveMcardItem.addProperty(
                        START_TIME,
                        toBeEffectiveMcard.startTime
                    )
                    toBeEffectiveMcardItem.addProperty(
                        END_TIME,
                        toBeEffectiveMcard.endTime
                    )
                    toBeEffectiveMcardArray.add(toBeEffectiveMcardItem)
                }
            }
        }
        return toBeEffectiveMcardArray.toString()
    }

    /**
     * 开通点击
     */
    @GCVarReportPoint(eventId = "88100018903")
    fun reportWelfareEnjoyCardActivatedClick(
        card_type: Int,
        is_repeat: Int = 0,
        period: Int,
        current_amount: Int,
        item_pos: Int = 1,
        product_id: String,
        badge_type: String,
        button: Int,
        click_type: Int,
        checked_agreement: String,
        result: String,
    ) {

    }

    /**
     * 开通曝光
     */
    @GCVarReportPoint(eventId = "88100018902")
    fun reportWelfareEnjoyCardActivatedExposure(
        card_type: Int,
        method: String,
        button: String,
    ) {

    }

    /**
     * 浮标入口点击
     */
    @GCVarReportPoint(eventId = "88108218703")
    fun reportWelfareEnjoyCardGuideClick(
        card_type: Int?,
        guiding_type: Int?,
        click_type: Int?,
        click_coupon_type: Int? = null,
        amount: Int?=null,
        click_privilege_type: Int?=null,
        button: String?=null,
        from_ass_id: String?,
    ) {

    }

    /**
     * 浮标入口曝光
     */
    @GCVarReportPoint(eventId = "88108218702")
    fun reportWelfareEnjoyCardGuideExposure(
        ass_pos: Int?,
        card_type: Int?,
        guiding_type: Int?,
        privilege_list: String?,
        button: String?,
        from_ass_id: String?
    ) {
    }


    /**
     * 凭证点击
     */
    @GCVarReportPoint(eventId = "88108216103")
    fun reportWelfareEnjoyCardAccountClick(
        status: Int?
    ) {
    }

    /**
     * 凭证曝光
     */
    @GCVarReportPoint(eventId = "88108216102")
    fun reportWelfareEnjoyCardAccountExposure(
        ass_pos: Int?,
        status: Int?
    ) {
    }

    /**
     * 权益列表点击
     */
    @GCVarReportPoint(eventId = "88108218803")
    fun reportWelfareEnjoyCardPrivilegeClick(
        card_type: Int?=0,
        amount: String?="",
        coupon_type: Int?=0,
        coupon_id: String?="",
        click_type: Int?=0,
        gift_id: String?="",
        from_ass_id: String?
    ) {
    }

    /**
     * 权益列表曝光
     */
    @GCVarReportPoint(eventId = "88108218802")
    fun reportWelfareEnjoyCardPrivilegeExposure(
        ass_pos: Int?,
        card_type: Int?,
        coupon_list: String?,
        gift_list: String?,
        from_ass_id: String?,
    ) {
    }


    /**
     * 权益介绍点击按钮
     */
    @GCVarReportPoint(eventId = "88108319003")
    fun reportWelfareEnjoyCardStatementButtonClick(
        card_type: Int,
        privilege_type: Int,
        badge_type: Int?=null,
        button: Int,
    ) {
    }

    /**
     * 权益一览-已获取优惠券列表点击
     */
    @GCVarReportPoint(eventId = "8810834503")
    fun reportWelfareEnjoyCardStatementCouponListClick(
        card_type: Int,
        privilege_type: Int,
        total_amount: String?,
        item_pos: Int = 0,
        click_type: Int?,
        from_page_code: String? = ReportArgsHelper.from_page_code,
        from_ass_id: String? = XReportParams.AssParams.from_ass_id
    ) {
    }

    /**
     * 权益一览-已获取优惠券列表曝光
     */
    @GCVarReportPoint(eventId = "8810834502")
    fun reportWelfareEnjoyCardStatementCouponListExposure(
        card_type: Int,
        privilege_type: Int,
        total_amount: String?,
        item_pos: Int = 0,
        from_page_code: String? = ReportArgsHelper.from_page_code,
        from_ass_id: String? = XReportParams.AssParams.from_ass_id
    ) {
    }

    /**
     * 权益一览-礼包列表曝光
     */
    @GCVarReportPoint(eventId = "8810837302")
    fun reportWelfareEnjoyCardStatementGiftListExposure(
        card_type: Int,
        privilege_type: Int,
        gift_list: String,
        item_pos: Int = 0
    ) {

    }

    /**
     * 权益一览页面进入
     */
    @GCVarReportPoint(eventId = "8810830001")
    fun reportWelfareEnjoyCardStatementVisit(
        card_type: Int,
        privilege_type: Int,
        button: Int,
    ) {
    }

    /**
     * 用户信息浮标点击
     */
    @GCVarReportPoint(eventId = "88108218603")
    fun reportWelfareEnjoyCardUserInfoClick(
        status: Int?,
        card_type: Int?,
        is_repeat: Int?,
        click_type: Int?=0,
        effective_duration: String?,
        from_ass_id: String?
    ) {
    }

    /**
     * 用户信息浮标曝光
     */
    @GCVarReportPoint(eventId = "88108218602")
    fun reportWelfareEnjoyCardUserInfoExposure(
        ass_pos: Int?,
        status: Int?,
        card_type: Int?,
        effective_duration: String?,
        from_ass_id: String?
    ) {
    }

    /**
     * 星享卡入口页面进入
     */
    @GCVarReportPoint(eventId = "8810820001")
    fun reportWelfareEnjoyCardVisit(
    ) {
    }

    /**
     * 福利热区进入及曝光
     */
    @GCVarReportPoint(eventId = "88103119002")
    fun reportWelfareEnjoyCardItemExposure(
        card_type: Int?,
        status: Int?,
        coupon_list: String?,
        ass_id: Int?,
        ass_pos: Int?,
        ass_type: Int?,
        from_ass_id: String?
    ) {
    }

    /**
     * 福利热区点击
     */
    @GCVarReportPoint(eventId = "88103119003")
    fun reportWelfareEnjoyCardItemClick(
        first_page_code: String?=null,
        first_page_id: String?=null,
        current_page_code: String?=null,
        current_page_id: String?=null,
        card_type: Int?,
        status: Int?,
        amount: Int?=null,
        ass_id: Int?,
        ass_pos: Int?,
        ass_type: Int?,
        from_ass_id: String?
    ) {
    }

    /**
     * 权益角标曝光
     */
    @GCVarReportPoint(eventId = "88108219502")
    fun reportWelfareEnjoyCardMenuExposure(
        exposure: String?
    ) {
    }

    /**
     * 权益角标点击
     */
    @GCVarReportPoint(eventId = "88108219503")
    fun reportWelfareEnjoyCardMenuClick(
        click_type: String?
    ) {
    }

}
