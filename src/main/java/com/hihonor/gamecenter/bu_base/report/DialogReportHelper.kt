/*
 * Declares report points for custom dialogs. Each function has an empty body and marks its event
 * id with @ReportId and each value with @ReportParam for the @GCVarReportPoint handling. The
 * constants give the codes that callers pass as click_type and dialog_type.
 */
package com.hihonor.gamecenter.bu_base.report

import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.aop.annotation.ReportId
import com.hihonor.gamecenter.base_report.aop.annotation.ReportParam

object DialogReportHelper {
    /**
     * Click codes for click_type: 1 for the positive button and 2 for the negative one; 1 is also
     * the default in reportCustomDialogClick.
     */
    const val CUSTOM_DIALOG_CLICK_TYPE_POSITIVE = 1
    const val CUSTOM_DIALOG_CLICK_TYPE_NEGATIVE = 2
    /**
     * Dialog type codes passed as dialog_type to either report function.
     */
    const val CUSTOM_DIALOG_TYPE_ENJOY_CARD_DISCOUNT = 13
    const val CUSTOM_DIALOG_TYPE_ENJOY_CARD_UNREGISTER = 14
    const val CUSTOM_DIALOG_TYP_PERSONAL_MESSAGE = 15
    const val CUSTOM_DIALOG_PLAY_WHILE_DOWNLOAD = 17

    // Body is woven in by the AOP report point
    @AopKeep
    @GCVarReportPoint
    fun reportCustomDialogClick(
        @ReportId
        evenId: String?,
        @ReportParam
        first_page_code: String?,
        @ReportParam
        current_page_code: String?,
        @ReportParam
        first_page_id: String?,
        @ReportParam
        current_page_id: String?,
        @ReportParam
        dialog_type: Int?,
        @ReportParam
        click_type: Int? = CUSTOM_DIALOG_CLICK_TYPE_POSITIVE,
        @ReportParam
        app_package: String? = null,
        @ReportParam
        app_version: Int? = null
    ) {}

    /**
     * Unlike the click report, this one has no click_type and no default values, so every argument
     * must be passed explicitly, even when it is null.
     */
    @AopKeep
    @GCVarReportPoint
    fun reportCustomDialogExposure(
        @ReportId
        evenId: String?,
        @ReportParam
        first_page_code: String?,
        @ReportParam
        current_page_code: String?,
        @ReportParam
        first_page_id: String?,
        @ReportParam
        current_page_id: String?,
        @ReportParam
        dialog_type: Int?,
        @ReportParam
        app_package: String?,
        @ReportParam
        app_version: Int?
    ) {}
}
