package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.hihonor.gamecenter.base_net.data.BenefitBriefInfoBean
import com.hihonor.gamecenter.base_report.aop.annotation.VarReportPoint
import com.hihonor.gamecenter.base_report.constant.Constant
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams

object ReportManager {

    /**
     * Changed through updateNeedReportBackToForeground, which also logs the new value.
     */
    var mIsNeedReportBackToForeground = false

    /**
     * Holds the launch type of the most recent startApp call. It is "" until startApp has run
     * once.
     */
    var current_launch_type: String = ""

    /**
     * Each constant has an explicit type, so reordering or adding entries does not change the
     * numbers. The values are 0 and 3, not consecutive.
     */
    enum class GameBigEventClick(val type: Int) {
        APP(0),
        MORE(3)
    }

    /**
     * 自动轮播-Feeds流
     */
    @AopKeep
    @VarReportPoint(eventId = ReportEventId.FEEDS_SLIDE_EXT_AUTO_FULL_EXPOSURE)
    fun feedsAutoBannerExposure(ass_pos: String) {

    }

    /**
     * Only the annotated event id and the parameter list define this event; the body is empty.
     */
    @AopKeep
    @VarReportPoint(eventId = "10000000003")
    fun aiUploadPageExposure(slot_type: String) {

    }


    /**
     * 领取
     */
    @AopKeep
    @VarReportPoint(eventId = ReportEventId.UP_GIFT_CLICK)
    fun reportGiftReceiveClick(current_page_code: String, first_page_code: String, from_page_code: String, app_package: String, gift_id: String) {

    }

    /**
     * 升级 app_type 装备:equipment
     */
    @AopKeep
    @VarReportPoint(eventId = ReportEventId.UP_LVL_CLICK)
    fun reportUpLvlClick(
        current_page_code: String,
        button_id: String,
        first_page_code: String,
        from_page_code: String,
        app_package: String,
        app_type: String?,
    ) {

    }


    /**
     * 游戏大事件-浮窗内应用点击
     *
     * @param click_type
     * @param first_page_code
     * @param app_package
     * @param app_id
     * @param icon_pos
     */
    @AopKeep
    @VarReportPoint(eventId = ReportEventId.GAME_BIG_EVENT_WINDOW_CLICK)
    fun reportGameBigEventWindowClick(click_type: Int, first_page_code: String, app_package: String, app_id: Int, icon_pos: Int, ass_code: String?) {

    }

    /**
     * 礼包剩余库存反馈曝光
     * @param first_page_code
     * @param from_page_code
     */
    @AopKeep
    @VarReportPoint(eventId = ReportEventId.GIFT_STOCK_FEEDBACK_EXPOSURE)
    fun reportGiftStockFeedbackVisit(
        first_page_code: String,
        from_page_code: String,
    ) {

    }

    /**
     * 礼包剩余库存反馈点击
     * @param first_page_code
     * @param from_page_code
     * @param button_id
     */
    @AopKeep
    @VarReportPoint(eventId = ReportEventId.GIFT_STOCK_FEEDBACK_CLICK)
    fun reportGiftStockFeedbackClick(
        first_page_code: String,
        from_page_code: String,
        button_id: Int,
    ) {

    }


    /**
     * 福利卡片取消预约弹窗点击
     */
    @AopKeep
    @VarReportPoint(eventId = ReportEventId.WELFARE_ACTIVITY_CANCEL_RESERVE_CLICK)
    fun reportWelfareCancelReserveClick(
        first_page_code: String,
        click_type: Int,
    ) {

    }

    /**
     * 福利卡片取消预约弹窗曝光
     */
    @AopKeep
    @VarReportPoint(eventId = ReportEventId.WELFARE_ACTIVITY_CANCEL_RESERVE_VISIBLE)
    fun reportWelfareCancelReserveVisible(
        first_page_code: String,
    ) {

    }

    /**
     * 原点曝光
     */
    @AopKeep
    @VarReportPoint(eventId = "8810083802")
    fun reportWelfareGiftVisible(
        first_page_code: String,
        app_package: String,
        app_id: Int,
        app_version: Int,
        exposure: String,
    ) {

    }

    /**
     * 点复制按钮
     */
    @AopKeep
    @VarReportPoint(eventId = "8810000047")
    fun reportWelfareGiftCopy(
        current_page_code: String,
        gift_id: String,
        app_package: String?,
        first_page_code: String?,
        from_page_code: String?,
    ) {

    }

    /**
     * 复制成功领取提示弹窗点击
     */
    @AopKeep
    @VarReportPoint(eventId = "88100016403")
    fun reportWelfareGiftInstallTipClick(click_type: Int) {

    }

    /**
     * 复制成功领取提示弹窗曝光
     */
    @AopKeep
    @VarReportPoint(eventId = "88100016402")
    fun reportWelfareGiftInstallTipEXPOSURE() {

    }

    /**
     * 礼包复制后点击打开游戏
     */
    @AopKeep
    @VarReportPoint(eventId = "8810005903")
    fun reportWelfareGiftCopyClick(
        current_page_code: String,
        gift_id: String,
        app_package: String?,
        click_type: Int,
    ) {

    }

    /**
     * 福利正式包跳转福利中心到游戏tab
     */
    @AopKeep
    @VarReportPoint(eventId = "8810340001")
    fun reportWelfareGameListVisit(
        from_page_code: String,
        first_page_code: String
    ) {

    }

    /**
     * 福利正式包跳转应用详情
     */
    @AopKeep
    @VarReportPoint(eventId = "8810340003")
    fun reportWelfareGameToCenter(
        from_page_code: String,
        first_page_code: String
    ) {

    }

    /**
     * 福利正式包跳转到福利详情
     */
    @AopKeep
    @VarReportPoint(eventId = "8810300001")
    fun reportWelfareDetailVisit(
        from_page_code: String,
        first_page_code: String
    ) {

    }

    /**
     * 福利列表中福利卡片跳转到福利详情时上报
     */
    @AopKeep
    @VarReportPoint(eventId = "8810300003")
    fun reportWelfareDetailToCenter(
        from_page_code: String,
        first_page_code: String,
        item_id: String,
        ass_pos: Int,
        item_pos: Int,
    ) {

    }


    /**
     * 点击动态Tab时上报
     * @param current_page_code
     * @param ticket_id
     */
    fun reportForumTabEventClick(
        current_page_code: String,
        ticket_id: String
    ) {
        // Passes straight through to ForumReportManager with the same named arguments.
        ForumReportManager.reportForumTabEventClick(
            current_page_code = current_page_code,
            ticket_id = ticket_id
        )
    }

    /**
     * 点击评论详情的custom_context_data（点赞数量、发帖时间、点赞手势、app_id），
     * 其余参数和基础公参一致
     * @param ass_id
     * @param ass_pos
     * @param item_pos
     * @param app_package
     * @param first_page_code
     */
    fun reportForumCommentClickWithCustomData(
        ass_id: String?,
        ass_pos: String?,
        item_pos: String?,
        app_package: String?,
        first_page_code: String?,
        attitudeNumber: Int?,
        submitDate: Long?,
        handClick: Boolean?,
        id: String?,
        forumName: String?,
    ) {
        // Only forwards to ForumReportManager. Each nullable value is passed on unchanged, and
        // none is defaulted here.
        ForumReportManager.reportForumCommentClickWithCustomData(
            ass_id = ass_id,
            ass_pos = ass_pos,
            item_pos = item_pos,
            app_package = app_package,
            first_page_code = first_page_code,
            attitudeNumber = attitudeNumber,
            submitDate = submitDate,
            handClick = handClick,
            id = id,
            forumName = forumName
        )
    }

    /**
     * 点击评论列表的custom_context_data（点赞数量、发帖时间、点赞手势、app_id），
     * 其余参数和基础公参一致
     * @param is_liked
     * @param attention_type
     * @param ass_pos
     * @param item_pos
     * @param ass_type
     * @param is_app
     */
    fun reportVideoTabCommentClickWithCustomData(
        is_liked: Boolean?,
        attention_type: Boolean?,
        ass_pos: Int?,
        item_pos: Int?,
        ass_type: Int?,
        is_app: Int?,
        thumbs: String?,
        field_num: String?,
        content: String?,
    ) {
        // Only forwards to VideoTabReportManager, with every argument passed by name and left
        // unchanged.
        VideoTabReportManager.reportVideoTabCommentClickWithCustomData(
            is_liked = is_liked,
            attention_type = attention_type,
            ass_pos = ass_pos,
            item_pos = item_pos,
            ass_type = ass_type,
            is_app = is_app,
            thumbs = thumbs,
            field_num = field_num,
            content = content
        )

    }

    /**
     * 应用详情页游戏大事件卡片点击
     */
    fun reportDetailEventCardClick(currentPageCode: String?) {
        LogUtil.d("reportUserTallyEventClick $currentPageCode")
        ReportManager.reportDetailEventCardClick(currentPageCode)
    }

    /**
     * 原点曝光
     */
    @AopKeep
    @VarReportPoint(eventId = ReportEventId.FEEDS_ACTIVITY_FULLCARD)
    fun reportFeedsActivityFullcard(ass_pos: String) {

    }

    /**
     * This overload carries the event id. The List overload below only converts its input into
     * this nested array shape.
     */
    @AopKeep
    @VarWithoutInterval(eventId = "8810181401")
    fun reportReservationCardExposureList(jsonArray: JsonArray) {

    }

    /**
     * A null list sends nothing, while an empty list still sends an empty array. Positions are
     * 1-based strings, so ["x","y"] becomes [["1","x"],["2","y"]].
     */
    fun reportReservationCardExposureList(list: List<String>?) {
        if (list != null) {
            val jsArray = JsonArray()
            list.forEachIndexed { i, s ->
                val arr = JsonArray()
                arr.add((i + 1).toString())
                arr.add(s)
                jsArray.add(arr)
            }
            reportReservationCardExposureList(jsArray)
        }
    }

    /**
     * Builds one nested array per call. The first entry is always [EVENT_CODE_84, status]. After
     * it comes one entry per non-empty stored key group, shaped [position, ["", key], ...]. With
     * stored keys [["a","b"], null, ["c"]] the result is [[EVENT_CODE_84, status], ["1", ["","a"],
     * ["","b"]], ["3", ["","c"]]].
     */
    fun entryResultExposureList(eventAssId: ReportEventId.EventAssId, status: Int) {
        val jsonArray = JsonArray()
        val jsonArray1 = JsonArray()
        jsonArray1.add(EVENT_CODE_84)
        jsonArray1.add(status)
        jsonArray.add(jsonArray1)

        val eventAssIdString = eventAssId.id

        val busData = GlobalPageDetailManager.getInstance().getData(eventAssIdString)
        // If there is no page data or no "exposure_keys" entry, this falls back to an empty list,
        // and only the status entry is sent.
        val list = busData?.getValue("exposure_keys", ArrayList<Array<String?>?>()) ?: arrayListOf()
        // The position comes from the index in the stored list, counting empty or null groups too.
        // Skipped groups therefore leave gaps in the numbering, as with "1" then "3" above.
        list.forEachIndexed { index, strings ->
            if (!strings.isNullOrEmpty()) {
                val doubleArray1 = JsonArray()
                doubleArray1.add((index + 1).toString())
                strings.forEach {
                    val doubleArray2 = JsonArray()
                    // Each key is paired with an empty first slot, so every key item has the same
                    // two-element shape.
                    doubleArray2.add("")
                    doubleArray2.add(it)
                    doubleArray1.add(doubleArray2)
                }
                jsonArray.add(doubleArray1)
            }
        }

        // Only these three ids are sent. Any other id returns here, before the cleanup below, so
        // its stored keys stay in place.
        when (eventAssId) {
            ReportEventId.EventAssId.REPORT_GOT_IT_ID -> {
                ReportManager.reportBubbleTipList(jsonArray)
            }
            ReportEventId.EventAssId.REPORT_ACHIEVEMENT_DETAIL_ID -> {
                // Both achievement ids go to the same reporting method with the same array.
                ReportManager.reportEventAssIdList(jsonArray)
            }
            ReportEventId.EventAssId.REPORT_ACHIEVEMENT_CANCEL_ID -> {
                ReportManager.reportEventAssIdList(jsonArray)
            }
            else -> {
                LogUtil.d(TAG1, "entryResultExposureList eventAssId is error")
                return
            }
        }
        // The keys are cleared only after a send, so a later call does not report the same keys
        // again.
        if (list.isNotEmpty()) {
            list.clear()
            busData?.remove("exposure_keys")
        }
    }

    /**
     * Receives the array built in entryResultExposureList for REPORT_GOT_IT_ID.
     */
    @AopKeep
    @VarWithoutInterval(eventId = "8810141502")
    fun reportBubbleTipList(jsonArray: JsonArray) {
    }


    /**
     * 启动game center，并记录本次启动类型
     *
     * @param launch_type
     * @param launch_package
     * @param red_num
     * @param isCold
     * @param caller
     * @param channel
     */
    @AopKeep
    @VarReportPoint(eventId = "8810000005")
    fun startApp(
        launch_type: String?,
        launch_package: String?,
        red_num: Int?,
        isCold: Int?,
        caller: String?,
        channel: String?,
        isMaintenance: String,
        internal_badge: Int?,
        push_trans_badge: Int?,
    ) {
        // Keeps the launch type for later reads. A null launch_type is stored as the text "null",
        // not as "".
        current_launch_type = launch_type.toString()
    }


    /**
     * 上报关闭相同任务事件
     * @param click_type 点击按钮名称
     * @param uncheck_num 取消勾选相同任务数量
     * @param save_num 收藏相同任务数量
     * @param free_claim 领取相同任务数量
     */
    @AopKeep
    @VarReportPoint(eventId = ReportEventId.REPORT_WELFARE_TO_DETAIL)
    fun reportCloseSameTypeTaskNew(
        click_type: String,
        uncheck_num: String,
        save_num: String,
        free_claim: String
    ) {

    }

    @AopKeep
    @VarReportPoint(eventId = ReportEventId.EVENT_HOT_GAME_WELFARE_VISIBLE_ID)
    fun reportHotSaleGameWelfareList(
        ass_pos: String,
    ) {

    }

    @AopKeep
    @VarReportPoint(eventId = ReportEventId.EVENT_HOT_SALE_APP_ASSID_ID)
    fun reportHotSaleGame(
        ass_pos: String,
        item_pos: String,
        item_id: String,
        isRec: Int,
        recId: String,
        recName: String,
    ) {

    }

    @AopKeep
    @VarReportPoint(eventId = ReportEventId.EVENT_WELFARE_LIST_DETAIL)
    fun reportBenefitListItemClick(
        click_type: String,
        ass_pos: String,
        item_pos: String,
        item_id: String,
        target_page_code: String,
        livekit_id: String,
    ) {

    }

    /**
     * A null list sends nothing, while an empty list still reports "[]". Items are numbered from 1
     * in list order.
     */
    fun reportWelfareList(data: List<BenefitBriefInfoBean>?) {
        if (data == null) return
        val array = JsonArray()
        data.forEachIndexed { index, item ->
            val itemObj = item.appInfo
            array.add(JsonObject().apply {
                addProperty(Constant.itemPos, "${index + 1}")
                // Without appInfo the item still gets both keys, set to "" and "0", so every
                // object has the same fields. Two items where only the first has appInfo give
                // [{itemPos:"1", package, version}, {itemPos:"2", "", "0"}].
                if (itemObj != null) {
                    addProperty(Constant.appPackage, itemObj.packageName)
                    addProperty(Constant.appVersion, "${itemObj.versionCode}")
                } else {
                    addProperty(Constant.appPackage, "")
                    addProperty(Constant.appVersion, "0")
                }
            })
        }
        // The list goes in as a JSON string. The page and assembly fields are read from
        // ReportArgsHelper and XReportParams when this runs, so they reflect whatever was set
        // last.
        reportExposureList(
            "8810014002",
            ReportArgsHelper.firstPageCode,
            ReportArgsHelper.fromPageCode,
            ReportArgsHelper.currentPageId,
            ReportArgsHelper.assPos,
            ReportArgsHelper.currentPageCode,
            ReportArgsHelper.currentVersion,
            XReportParams.AssParams.assCode,
            ReportArgsHelper.assType,
            array.toString()
        )
    }

    /**
     * The click_type passed here is a number, unlike the String click_type in
     * reportBenefitListItemClick.
     */
    @AopKeep
    @VarReportPoint(eventId = "8810300303")
    fun reportWelfarePageActivitiesItemClick(
        first_page_code: String,
        ass_pos: Int,
        activity_code: String?,
        click_type: Int
    ) {

    }

    /**
     * This takes a button value where the item click takes click_type, with the same first three
     * parameters.
     */
    @AopKeep
    @VarReportPoint(eventId = "8810300304")
    fun reportWelfarePageActivitiesBtnClick(
        first_page_code: String,
        ass_pos: Int,
        activity_code: String?,
        button: Int
    ) {

    }

    /**
     * Together with the two methods above, this forms one group for the same page activity:
     * 8810300302 for visible, 8810300303 for item click and 8810300304 for button click.
     */
    @AopKeep
    @VarReportPoint(eventId = "8810300302")
    fun reportWelfarePageActivitiesVisible(
        first_page_code: String,
        ass_pos: Int,
        activity_code: String?
    ) {

    }

    /**
     * 日期事件点击
     */
    @AopKeep
    @VarReportPoint(eventId = ReportEventId.DATE_EVENT_CLICK)
    fun reportDateEventClick(multi: String, event_name: String, event_flag: Int) {

    }

    /**
     * 福利Banner分享
     */
    @AopKeep
    @VarReportPoint(eventId = ReportEventId.WELFARE_BANNER_SHARD)
    fun reportWelfareBannerShard(ass_code: String?, banner: String) {

    }

    @AopKeep
    @VarReportPoint(eventId = "8810000097")
    fun reportWriteCalendarPermissionClick(
        first_page_code: String?,
        current_page_code: String,
        first_page_id: Int?,
        current_page_id: Int?,
        click_type: Int,
        main_app_package: String?
    ){

    }

    /**
     * The log line records every change to the flag, whether it is set or cleared.
     */
    fun updateNeedReportBackToForeground(isNeedReportBackToForeground: Boolean) {
        LogUtil.d("ReportManager", "updateNeedReportBackToForeground isNeedReportBackToForeground = $isNeedReportBackToForeground")
        mIsNeedReportBackToForeground = isNeedReportBackToForeground
    }


    /**
     * 应用详情页删除应用
     * @param ass_id
     */
    fun xReportAppDetailRemovedVisible(
        first_page_code: String?,
        exposure: String?,
        ass_id: String
    ) {

    }
    /**
     * 应用详情页删除应用的点击
     * @param ass_id
     */
    fun xReportAppDetailRemovedClick(
        first_page_code: String?,
        click_type: Int?,
        app_package: String?,
        app_version: Int?,
        item_pos: Int?,
        ass_id: String,
        sale_id: String?,
        sale_type: String?,
        sale_icon_type: String?
    ) {
    }

}
