/*
 * View model for the game dynamics tab: getMsgList fetches the list through the repository and
 * publishes either the response or an empty page state, and three report methods send click,
 * exposure and visit events. Exposure reporting depends on the caller's list of reported positions
 * to report each visible item once.
 */
package com.hihonor.gamecenter.bu_messagecenter

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.report.CommReportBean
import com.hihonor.bu_community.report.CommReportManager
import com.hihonor.gamecenter.base_net.base.CommonDataResponse
import com.hihonor.gamecenter.base_net.response.MyMsgListResp
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel
import com.hihonor.gamecenter.bu_base.report.MsgCenterReportManager
import com.hihonor.gamecenter.bu_base.uitls.DeepLinkUtils
import com.hihonor.gamecenter.bu_messagecenter.utils.XMessageCenterReportManager
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper

/**
 * 消息中心-游戏动态
 */
class MsgCenterGameDynamicsViewModel @JvmOverloads constructor(
    application: Application,
) : BaseDataViewModel<MsgCenterGameDynamicsRepository>(application) {

    /**
     * Holds the last list response, set to null when the request fails.
     */
    var msgListLiveData = MutableLiveData<CommonDataResponse<MyMsgListResp>?>()

    /**
     * 请求游戏动态
     */
    fun getMsgList(getListDataType: GetListDataType = GetListDataType.PULL_REFRESH) {
        // A logged-in user with an empty token gets the empty page without any request; a
        // logged-out user still requests.
        if (GcAccountManager.isUserLogin && GcAccountManager.getAccessToken().isEmpty()) {
            GCLog.e("getMsgList getAccessToken isEmpty return！")
            pageStateLiveData.value = BaseViewModel.PageState.EMPTY
            return
        }
        requestData(
            block = { mRepository.getMsgList() },
            getListDataType = getListDataType,
            requestError = {
                msgListLiveData.value = null
                false
            },
            dealData = { response ->
                if (response.data?.briefMsgList.isNullOrEmpty() && isPullOrPageRefresh(getListDataType)) {
                    pageStateLiveData.value = BaseViewModel.PageState.EMPTY
                } else {
                    msgListLiveData.value = response
                }
            },
        )
    }

    fun reportMsgClick(
        from_page_code: String,
        from_page_id: Int,
        msgId: Long?,
        item_pos: Int,
        scene: String?,
        app_package: String?,
    ) {
        // The same click goes to both report managers.
        MsgCenterReportManager.reportMsgClick(
            ReportPageCode.PersonalMsgRemind.code,
            ReportArgsHelper.first_page_code,
            item_pos,
            from_page_code,
            from_page_id,
            msgId.toString(),
            2,
            scene,
            app_package = app_package,
            activity_code = null
        )
        XMessageCenterReportManager.reportMsgClick(msgId.toString(), item_pos)
    }

    fun reportMsgGameDynamicsExposure(
        rv: RecyclerView,
        alreadyReportList: MutableList<Int>,
        from_page_code: String,
        from_page_id: Int,
        tab_pos: Int
    ) {
        runCatching {
            // The return inside runCatching leaves the whole method when nothing is visible or the
            // adapter is not the dynamics adapter; any exception in the loop is swallowed.
            val visibleItem = RecyclerViewHelper.getVisibleItem(rv, false) ?: return
            val adapter = rv.adapter as? MsgCenterGameDynamicsAdapter ?: return
            val data = adapter.data
            for (i in visibleItem) {
                // Out-of-range indices are skipped, and the caller's alreadyReportList keeps
                // positions across scrolls, so visible 3 to 6 after 0 to 4 reports only 5 and 6.
                if (i < 0 || i >= data.size) continue
                if (alreadyReportList.contains(i)) continue
                alreadyReportList.add(i)
                val msg = data[i]
                MsgCenterReportManager.reportMsgExposure(
                    ReportPageCode.PersonalMsgRemind.code,
                    ReportPageCode.PersonalMsgRemind.code,
                    i,
                    from_page_code,
                    from_page_id,
                    msg.msgId.toString(),
                    msg.scene,
                    tab_pos,
                    app_package = DeepLinkUtils.getPackageName(msg.deeplink?.trim()),
                    activity_code = msg.activityId
                )
            }
        }
    }

    fun reportVisit(
        from_page_code: String,
        from_page_id: Int,
        item_pos: Int
    ) {
        // The visit event uses a fixed event id and the first page code, then overrides the
        // current page with the message page code.
        val commReportBean = CommReportBean(
            "8810350001",
            ReportArgsHelper.first_page_code
        )
        commReportBean.current_page_code = ReportPageCode.PersonalMsgRemind.code
        commReportBean.item_pos = item_pos
        commReportBean.from_page_code = from_page_code
        commReportBean.from_page_id = from_page_id
        CommReportManager.report(commReportBean)
    }
}
