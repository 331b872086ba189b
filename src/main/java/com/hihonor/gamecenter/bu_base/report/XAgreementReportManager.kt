/*
 * Groups the report calls for the first-launch agreement dialog in one stateless singleton. That
 * dialog covers the privacy policy, automatic updates on Wi-Fi and marketing notifications. Every
 * method body is empty, so the parameters and their defaults are all that describe each event.
 */
package com.hihonor.gamecenter.bu_base.report

import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.constant.XReportDialogType

/**
 * 首次打开应用：同意隐私政策&软件自动更新&应用营销通知
 */
object XAgreementReportManager {




    /**
     * Takes no arguments, like its counterpart reportKidsModeOff, so the event carries no page or
     * dialog context.
     */
    fun reportKidsModeOn() {

    }

    fun reportKidsModeOff() {

    }

    /**
     *     同意时上报
     */
    fun reportAgreementFirstConfirm(
        from:String,
        first_page_type: Int = ReportPageCode.AGREEMENT.code.toInt(),   //首次启动/用户同意弹窗
        current_page_type: Int = ReportPageCode.AGREEMENT.code.toInt(),
        first_page_id: Int = 0,
        current_page_id: Int = 0,
        wifi_auto_update:Int,//wifi网络环境下自动更新
        marketing_notification:Int//营销通知
    ) {

    }

    /**
     * 信息展示及操作类
     */
    fun reportAgreementVisit(
        type: Int,                                                         //位置（title、privacyPolicy、service、automaticUpdates、marketingNotification）
        dialog_type: String = XReportDialogType.HOME_PAGE_AGREE_UPDATE.code,    //弹窗类型
        first_page_type: Int = ReportPageCode.AGREEMENT.code.toInt(),   //首次启动/用户同意弹窗
        current_page_type: Int = ReportPageCode.AGREEMENT.code.toInt(),
        first_page_id: Int = 0,
        current_page_id: Int = 0,
    ) {

    }

    /**
     * When they are omitted, both page types are computed on each call from
     * ReportPageCode.AGREEMENT.code through toInt(), and both page ids fall back to 0. dialog_type
     * falls back to the HOME_PAGE_AGREE_UPDATE code.
     */
    fun reportAgreementClick(
        type: Int,//位置（区域子位置）
        click_type:Int,//1点击，2状态
        dialog_type: String = XReportDialogType.HOME_PAGE_AGREE_UPDATE.code,    //弹窗类型
        first_page_type: Int = ReportPageCode.AGREEMENT.code.toInt(),   //首次启动/用户同意弹窗
        current_page_type: Int = ReportPageCode.AGREEMENT.code.toInt(),
        first_page_id: Int = 0,
        current_page_id: Int = 0,
    ) {

    }


}
