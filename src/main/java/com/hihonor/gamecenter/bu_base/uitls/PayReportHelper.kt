package com.hihonor.gamecenter.bu_base.uitls

import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams

/**
 * The methods have empty bodies, so a call runs nothing here beyond evaluating its arguments; the
 * event ids live only in the annotations. Kotlin evaluates default arguments at each call, so the
 * wait-payment methods read the current ReportArgsHelper and XReportParams values when invoked,
 * not when this object loads. from_page_id turns 0 into an empty string: 0 gives "", 37 gives
 * "37". reportPaymentSuccess instead defaults every page field to "", so callers must pass page
 * context themselves.
 */
object PayReportHelper {
    /**
     * 支付成功事件上报
     *
     * @param product_id 商品id
     * @param transaction_id 交易流水id
     * @param pay_id 支付id
     * @param type 支付类型
     */
    @GCVarReportPoint(eventId = "8810000074")
    @AopKeep
    fun reportPaymentSuccess(
        product_id:String,
        transaction_id:String,
        pay_id:String,
        type:String,
        first_page_code:String="",
        current_page_code:String="",
        from_page_code:String="",
        first_page_type:String="",
        current_page_type:String="",
        from_page_type:String="",
        first_page_id:String="",
        current_page_id:String="",
        from_page_id:String="",
    ){
    }

    /**
     * 等待付款弹出框点击事件上报
     *
     * @param product_id     单品档ID
     * @param transaction_id 交易id
     * @param click_type 弹窗点击类型
     * @param first_page_code 一级页面code
     * @param current_page_code 当前页面code
     * @param first_page_id 一级页面id
     * @param current_page_id 当前页面id
     * @param from_page_code 来源页面code
     * @param from_page_id 来源页面id
     * @param from_ass_id 推荐位ID
     */
    @GCVarReportPoint(eventId = "8810005703")
    @AopKeep
    fun reportWaitPaymentDialogClick(
        product_id:String,
        transaction_id:String,
        click_type:Int,
        first_page_code:String = ReportArgsHelper.first_page_code,
        current_page_code:String = ReportArgsHelper.current_page_code,
        first_page_id:String = XReportParams.PagesParams.first_page_id,
        current_page_id:Int = ReportArgsHelper.current_page_id,
        from_page_code:String = ReportArgsHelper.from_page_code,
        from_page_id:String = if (ReportArgsHelper.from_page_id == 0) "" else ReportArgsHelper.from_page_id.toString(),
        from_ass_id:String = XReportParams.AssParams.from_ass_id
    ){
    }

    /**
     * 等待付款弹出框曝光事件上报
     *
     * @param product_id     单品档ID
     * @param transaction_id 交易id
     * @param first_page_code 一级页面code
     * @param current_page_code 当前页面code
     * @param first_page_id 一级页面id
     * @param current_page_id 当前页面id
     * @param from_page_code 来源页面code
     * @param from_page_id 来源页面id
     * @param from_ass_id 推荐位ID
     */
    @GCVarReportPoint(eventId = "8810005702")
    @AopKeep
    fun reportWaitPaymentDialogVisit(
        product_id:String,
        transaction_id:String,
        first_page_code:String = ReportArgsHelper.first_page_code,
        current_page_code:String = ReportArgsHelper.current_page_code,
        first_page_id:String = XReportParams.PagesParams.first_page_id,
        current_page_id:Int = ReportArgsHelper.current_page_id,
        from_page_code:String = ReportArgsHelper.from_page_code,
        from_page_id:String = if (ReportArgsHelper.from_page_id == 0) "" else ReportArgsHelper.from_page_id.toString(),
        from_ass_id:String = XReportParams.AssParams.from_ass_id
    ){
    }


}
