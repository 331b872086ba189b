/*
 * Declares string keys and format patterns for report parameters, plus empty nested objects
 * grouping further constants.
 */
package com.hihonor.gamecenter.base_report.constant

/**
 * All fields are var, so any code can reassign one at runtime, and every later reader then sees
 * the new key text.
 */
object Constant {
    var itemPos: String = "item_pos"
    var word: String = "word"
    var wordPos: String = "word_pos"
    var assWord: String = "ass_word"
    var appPackage: String = "app_package"
    var appVersion: String = "app_version"
    var updateType: String = "update_type"
    var code: String = "code"
    var msg: String = "msg"
    var exposure: String = "exposure"
    var assType: String = "ass_type"
    var identifyId: String = "identify_id"
    var button: String = "button"
    var linkType: String = "linkType"
    var link: String = "link"
    var toAssId: String = "to_ass_id"
    var applyId: String = "apply_id"
    var onlineTime: String = "onlinetime"
    var nodeType: String = "node_type"
    var type: String = "type"
    var privilegeType: String = "privilege_type"
    var couponType: String = "coupon_type"
    var couponId: String = "coupon_id"
    var amount: String = "amount"
    var giftId: String = "gift_id"
    var materialSource: String = "material_source"
    var hotType: String = "hot_type"
    var hotId: String = "hot_id"
    var gameType: String = "game_type"
    var saleId: String = "sale_id"
    var saleType: String = "sale_type"
    var saleIconType: String = "sale_icon_type"
    /**
     * Holds the same text as giftId, so both names produce an identical key.
     */
    var giftIdAlt: String = "gift_id"
    var format: String = "%s"
    /**
     * These take one argument through String.format; for example, posFormat with 3 gives "pos=3",
     * and format simply returns the argument as text.
     */
    var posFormat: String = "pos=%s"
    var trackingParameter: String = "trackingParameter"
    var exItemReportInfo: String = "ex_item_report_info"
    /**
     * The prefix variants end with "=" so a value can be appended directly; for example,
     * algotraceIdPrefix plus "x" gives "algotrace_id=x".
     */
    var exItemReportInfoPrefix: String = "ex_item_report_info="
    var algotraceIdPrefix: String = "algotrace_id="
    var algotraceId: String = "algotrace_id"
    var externalJson: String = "externalJson"
    var dlType: String = "dl_type"
    var isReserve: String = "is_reserve"
    var installLibType: String = "install_lib_type"
    var isSame: String = "is_same"
    var isTimely: String = "isTimely"
    var isMaintenance: String = "isMaintenance"
    var isAttribution: String = "isAttribution"
    private val codes = listOf("01", "02")

    /**
     * None of these nested objects declares any members.
     */
    object TabType

    object SwitchType

    object ProcessStatus

    object ScreenStatus

    object SaleConfig

    object ConfigType

    object PaymentResult
}
