/*
 * Report calls for the general self dialog under ass_id F32, the refusal of the notice permission,
 * and the silent-install tip dialog under F164. Every body is empty.
 */
package com.hihonor.gamecenter.bu_base.report

object XDialogReportManager {


    /**
     * 通用弹窗
     */
    fun reportSelfDialogVisit(after_app_version: Int, ass_id: String = "F32") {

    }

    fun reportSelfDialogClick(
        after_app_version: Int,
        click_type: Int,



        ass_id: String = "F32"
    ) {

    }

    /**
     * Unlike every other method here, takes no ass_id or any other argument.
     */
    fun refuseNoticePermission() {

    }

    /**
     * 静默安装 弹窗展示
     */
    fun reportWelfareGiftInstallTipDialogVisit(ass_id: String = "F164") {

    }

    /**
     * 静默安装 弹窗操作
     */
    fun reportWelfareGiftInstallTipClick(
        click_type: Int,


        ass_id: String = "F164"
    ) {

    }
}
