/*
 * Reports tag-area exposure on the app detail page once per label for a given view model. It keeps
 * only labels not already in `viewModel.hasExposureLabelList` and sends them as one JSON list to
 * two report managers. It then records them so later calls skip them.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_net.data.AppDetailInfoBean
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_gamedetailpage.bean.ReportLabelBean
import com.hihonor.iap.framework.utils.JsonUtil

fun reportNewLabelExposure(
    viewModel: DetailsViewModel<*>,
    labelList: List<ReportLabelBean>,
    mAppDetailInfo: AppDetailInfoBean?,
    fromPageCode: String,
    fromAssId: String,
    assPos: Int,
) {
    val tempList = ArrayList<ReportLabelBean>()
    labelList.forEach {
        // Uses `contains`, so equality follows `ReportLabelBean.equals`. For example, with labels
        // [A, B] and A already recorded, only B is reported.
        if (!viewModel.hasExposureLabelList.contains(it)) {
            tempList.add(it)
        }
    }
    // When every label was already reported, or the list is empty, nothing is sent.
    if (tempList.isNotEmpty()) {
        GCReportManager.reportAppDetailsTagAreaExposure(
            mAppDetailInfo?.pName ?: "",
            mAppDetailInfo?.apkId ?: -1,
            mAppDetailInfo?.verCode ?: 0,
            JsonUtil.toJson(tempList),
            fromPageCode, fromAssId, assPos,1, ReportArgsHelper.ass_id, reportPageParamBean = viewModel.reportPageParamBean
        )
        //x_app_detail_page 页面暴露
        XAppDetailPageReportManager.reportAssExposure(
            mAppDetailInfo?.pName ?: "",
            mAppDetailInfo?.apkId ?: -1,
            mAppDetailInfo?.verCode ?: 0,
            "F29",
            JsonUtil.toJson(tempList),
            assPos
        )
        // Recording happens only after both reports are sent. A label repeated inside `labelList`
        // is therefore reported and added twice within one call.
        viewModel.hasExposureLabelList.addAll(tempList)
    }
}
