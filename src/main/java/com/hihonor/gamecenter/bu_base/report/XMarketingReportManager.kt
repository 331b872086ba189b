/*
 * Groups the tracking events for marketing, coupons, gifts, esports activities and the welfare
 * center as a set of functions. Each function takes the fields of one event as named parameters.
 * Every function body is empty, so a call only evaluates its arguments and returns Unit. Nothing
 * is stored, sent or shared between calls, so the calls can be made in any order. Some parameters
 * have call-site defaults, such as an ass_id of "F03", "F38" or "F64", an ass_type of 78 or 79, or
 * a welfare_click_type of 5. A caller gets these values by leaving the argument out.
 */
package com.hihonor.gamecenter.bu_base.report

/**
 * As a Kotlin object it is a single instance with no fields, reached as
 * XMarketingReportManager.reportCouponClick(...) and so on. The type of ass_id differs between
 * functions. It is a non-null String in most of them and a nullable String in the esports activity
 * and some gift ones. It is an Int in reportAssExposure, reportAssClick and
 * reportWelfareCenterVipExposure, and a nullable Int in the welfare-center esports and home-module
 * ones, so each call must match its own signature. Some defaults sit mid-list: ass_id in
 * reportExclusiveGiftClick comes before app_package, so leaving it out forces the later arguments
 * to be named.
 */
object XMarketingReportManager {

    /**最新预约商品曝光*/
    fun reportExposureCommodity(
        ass_id: String,
        product_id: String,
        section_id: String,
    ) {
    }

    /**最新预约商品点击*/
    fun reportCommodityClick(
        ass_id: String,
        product_id: String,
        section_id: String,
        click_type: Int,
    ) {
    }

    /**最新预约商品购买点击*/
    fun reportCommodityBuyClick(
        ass_id: String,
        product_id: String,
        section_id: String,
    ) {
    }

    /**最新预约商品优惠券点击*/
    fun reportCommodityCouponClick(
        ass_id: String,
        product_id: String,
        coupon_name: String,
    ) {
    }

    /**最新预约分期域展示*/
    fun reportExposureSchedule(
        ass_id: String,
        section_id: String,
        status: Int,
    ) {
    }

    /**最新预约分期域点击*/
    fun reportScheduleClick(
        ass_id: String,
        section_id: String,
        mall_click_type: Int,
    ) {
    }

    /**商品购买结果监听*/
    fun reportPaymentResult(
        product_id: String,
        transaction_id: String,
        pay_id: String,
        type: Int,
    ) {
    }

    /**等待支付弹窗访问*/
    fun reportWaitPaymentDialogVisit(
        product_id: String,
        transaction_id: String,
        ass_id: String = "F57",
    ) {
    }

    /**等待支付弹窗点击*/
    fun reportWaitPaymentDialogClick(
        product_id: String,
        transaction_id: String,
        payment_click_type: Int,
        ass_id: String = "F57",
    ) {
    }

    /**
     * 电竞预约活动 展现
     * [ass_pos] 模块位置0开始
     * [activity_code] 活动编号
     */
    fun reportWelfarePageActivitiesVisible(
        ass_pos: Int,
        activity_code: String?,
        ass_id: String? = "F03"
    ) {
    }

    /**
     * 电竞预约活动 页面点击
     * [first_page_code] 页面编号
     * [ass_pos] 模块位置0开始
     * [activity_code] 点击活动编号
     */
    fun reportWelfarePageActivitiesBtnClick(
        first_page_code: String,
        ass_pos: Int,
        activity_code: String?,
        button: Int,
        ass_id: String? = "F03"
    ) {
    }

    /**
     * 电竞预约活动 条目点击
     * [ass_pos] 模块位置0开始
     * [activity_code] 活动编号
     */
    fun reportWelfarePageActivitiesItemClick(
        ass_pos: Int,
        activity_code: String?,
        click_type: Int,
        ass_id: String? = "F03"
    ) {
    }

    /**
     * 电竞预约活动 phone或pad分享按钮点击
     * [app_package] 应用包名
     * [app_version] 应用版本号
     * [activity_code] 活动编号
     * [share_channel] 分享渠道
     * [ass_id] 场景ID
     */
    fun reportShareType(
        activity_code: String?,
        app_package: String?,
        app_version: String?,
        share_channel: Int?,
        ass_id: String? = "F03"
    ) {
    }


    /**优惠券活动中心优惠券模块曝光*/
    fun reportCouponListExposure(
        ass_id: String,
        page_pos: Int?,
        item_pos: Int?,
        type: Int?,
        coupon_name: String?
    ) {
    }

    /**优惠券活动中心优惠券模块点击*/
    fun reportCouponClick(
        ass_id: String,
        page_pos: Int?,
        item_pos: Int?,
        type: Int?,
        coupon_name: String?
    ) {
    }

    /**升舱券列表曝光*/
    fun reportUpgradeCouponListExposure(
        ass_id: String,
        biz_id: String,
        item_pos: Int?
    ) {
    }

    /**升舱券列表点击*/
    fun reportUpgradeCouponListItemClick(
        item_pos: Int?,
        click_type: Int?
    ) {
    }

    /**优惠券详情商品列表曝光*/
    fun reportCouponDetailGoodsListExposure(
        ass_id: String,
        coupon_name: String?,
        item_pos: Int?,
        type: Int?,
        product_id: String?,
        status: String?
    ) {
    }

    /**优惠券详情游戏列表曝光*/
    fun reportCouponDetailGameListExposure(
        ass_id: String,
        coupon_name: String?,
        app_package: String?,
        app_version: String?,
        trackingParameter: String?,
        item_pos: Int?,
        type: Int
    ) {
    }

    /**优惠券详情商品列表点击*/
    fun reportCouponDetailGoodsClick(
        coupon_name: String?,
        ass_id: String,
        item_pos: Int?,
        type: Int?,
        product_id: String?,
        status: String?
    ) {
    }

    /**优惠券详情游戏列表点击*/
    fun reportCouponDetailGameClick(
        coupon_name: String?,
        app_package: String?,
        app_version: String?,
        item_pos: Int?,
        ass_id: String,
        click_type: Int,
        type: Int
    ) {
    }

    /**
     * 用户打开福利兑换领域借口
     */
    fun reportWelfareGiftVisible(
        app_package: String,
        app_id: Int,
        app_version: Int,
        exposure: String,
        ass_id: String = "F38"
    ) {
    }

    /**点击礼包详情*/
    fun reportGiftDetailClick(
        gift_id: String?,
        app_package: String?,
        welfare_click_type: Int?
    ) {
    }

    /**一键复制*/
    fun reportWelfareGiftCopy(gift_id: String, app_package: String?, welfare_click_type: Int = 5) {
    }

    /**一键复制*/
    fun reportWelfareGiftCopyClick(gift_id: String?, app_package: String?, click_type: Int?, ass_id: String = "F59") {
    }

    /**独家礼包列表曝光*/
    fun reportExclusiveGiftExposure(item_pos: Int?, vip_level: Int?, ass_id: String?, exposure: String?) {
    }

    /**独家礼包列表点击*/
    fun reportExclusiveGiftClick(item_pos: Int?, vip_level: Int?, ass_id: String = "F64", app_package: String?, welfare_click_type: Int?) {
    }

    /**独家礼包更多礼包列表曝光*/
    fun reportExclusiveGiftMoreExposure(ass_id: String, item_pos: Int?, vip_level: Int?,gift_id: String?, app_package: String?) {
    }

    /**独家礼包更多礼包列表点击*/
    fun reportExclusiveGiftMoreClick(item_pos: Int?, vip_level: Int?, ass_id: String = "F64", app_package: String?, welfare_click_type: Int?) {
    }

    /**我的领取其他抽奖列表曝光*/
    fun reportMyOtherPrizeListExposure(prize_id: String?, item_pos: Int?, ass_id: String = "F12") {
    }

    /**我的领取其他抽奖列表点击*/
    fun reportMyOtherPrizeListClick(prize_id: String?, item_pos: Int?, click_type: Int?, ass_id: String = "F12") {
    }

    /**我的福利领取弹窗曝光*/
    fun reportMyReceiveGiftListExposure(page_pos: Int?, gift_id: String?, item_pos: Int?, ass_id: String = "F73") {
    }

    /**我的福利领取弹窗点击*/
    fun reportMyReceiveGiftListClick(page_pos: Int?, gift_id: String?, item_pos: Int?, click_type: Int?, ass_id: String = "F73") {
    }

    /**福利中心-涨薪卡模块曝光*/
    fun reportAssExposure(
        first_page_code: String, current_page_code: String,
        section_id: String, status: Int, page_type: Int,
        item_pos: Int, ass_id: Int
    ) {
    }

    /**福利中心-涨薪卡模块点击*/
    fun reportAssClick(
        section_id: String, mall_click_type: Int, page_type: Int,
        item_pos: Int, ass_id: Int,
    ) {
    }

    /**礼包详情页领取确认弹窗*/
    fun reportClickGiftList(
        app_package: String,
        app_id: Int,
        app_version: Int,
        item_id: String,
        click_type: Int,
        button: Int,
        ass_id: String = "F38"
    ) {
    }


    /**福利中心-会员模块曝光*/
    fun reportWelfareCenterVipExposure(
        first_page_code: String?, first_page_id: Int?,
        current_page_code: String?, current_page_id: Int?,
        second_page_pos: Int?, ass_id: Int,
        ass_pos: Int, grade: Int, status: Int?,
        exposure: String?,
        ass_type: Int = 78
    ) {
    }

    /**福利中心-会员模块点击*/
    fun reportWelfareCenterVipClick(
        first_page_code: String?, first_page_id: Int?,
        current_page_code: String?, current_page_id: Int?,
        ass_id: String, ass_pos: Int,
        vip_click_type: Int, grade: Int,
        status: Int?, coupon_name: String?,
        ass_type: Int = 78
    ) {
    }

    /**福利中心-电竞赛事点击*/
    fun reportWelfareCenterClick(
        app_package: String,
        app_version: Int,
        item_pos: Int,
        click_type: Int,
        ass_id: Int?,
        ass_pos: Int?,
        ass_type: Int = 79
    ) {
    }

    /**福利中心-电竞赛事曝光*/
    fun reportWelfareCenterExposure(
        ass_id: Int?,
        app_package: String,
        app_version: Int,
        item_pos: Int?,
        ass_pos: Int?,
    ) {
    }

    /**首页福利模块点击*/
    fun reportHomeWelfareModuleClick(
        ass_id: Int?, ass_pos: Int?, item_pos: Int, app_package: String,
        app_version: Int, click_type: Int
    ) {
    }

    /**福利中心-我的游戏点击*/
    fun reportWelfareCenterMyGameClick(
        ass_id: String?, ass_pos: Int?, item_pos: Int?, app_package: String,
        app_version: Int, click_type: Int
    ) {
    }

    /**福利详情-礼包点击*/
    fun reportWelfareDetailGiftClick(ass_id: String, item_id: String, item_pos: Int) {
    }

    /**福利详情-礼包曝光*/
    fun reportWelfareDetailGiftExposure(ass_id: String, item_id: String, item_pos: Int) {
    }

    /**福利详情-跳转福利中心*/
    fun reportWelfareDetailToCenter(ass_id: String, item_id: String, ass_pos: Int, item_pos: Int) {
    }

    /**
     * 我的福利页领取礼包相关点击事件
     */
    fun reportMyWelfareHomeClick(
        ass_id: String,
        welfare_click_type: Int
    ) {
    }
}
