/*
 * When invoked, marks the item with status 4 and type 20001, redraws the whole list and hides the
 * stop control. It then brings back the input buttons and sends a response-result report.
 */
package com.hihonor.gamecenter.bu_ai

import android.view.View
import com.hihonor.gamecenter.base_net.bean.AiSearchItemBean
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.bu_ai.utils.AiSearchReportHelper

internal class AiSearchStopGenerateAction(
    private val bean:AiSearchItemBean,
    private val activity: AiSearchActivity
) : () -> Unit {
    override fun invoke() {
        // The bean is changed before notifyDataSetChanged so that the redraw binds the new status
        // and type.
        bean.status = 4
        activity.replaceTitle(3)
        bean.type = 20001
        activity.mAdapter?.notifyDataSetChanged()
        if (activity.mIsAutomaticallyTopUp) {
            activity.smoothScrollToLastPosition()
        }
        activity.binding.clStopGenerate.visibility = View.GONE
        activity.findViewById<View>(R.id.cl_button_contain)?.visibility =
            View.VISIBLE
        activity.mIsEnable = true
        // The send button is enabled only when the search box text is non-empty.
        if (activity.mSearchEdit?.text.toString().isEmpty()) {
            activity.setSendBtn(false)
        } else {
            activity.setSendBtn(true)
        }
        // Each page argument falls back to the ReportArgsHelper value, or to an empty string, when
        // reportFragmentParamBean or its field is null. The last argument is "F227" only when
        // mDpPkgName is empty.
        AiSearchReportHelper.reportAiResponseResult(
            activity.mCurrentResSearchAiResponseBean?.mQaMode ?: activity.mQaMode,
            activity.mSysSessionId,
            activity.mRoundID,
            0,
            activity.mAiEntrance,
            activity.mainAppPackage, activity.reportFragmentParamBean?.first_page_code ?: ReportArgsHelper.first_page_code, activity.reportFragmentParamBean?.current_page_code?:ReportArgsHelper.current_page_code,
            activity.reportFragmentParamBean?.first_page_id?:"",activity.reportFragmentParamBean?.current_page_id?:"",activity.reportFragmentParamBean?.from_page_code ?: ReportArgsHelper.from_page_code, activity.reportFragmentParamBean?.from_page_id?:ReportArgsHelper.from_page_id.toString(),
            if(activity.mDpPkgName.isEmpty()) "F227" else ""
        )
    }
}
