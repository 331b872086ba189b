/*
 * Loads the user's message list through the repository and publishes it in msgListLiveData, and
 * sends analytics events for message clicks, on-screen message exposures and page visits.
 * getMsgList hands the request to the base class's requestData, whose callbacks either clear the
 * list on error or decide between posting the response and switching the page to the empty state.
 * The exposure method depends on the caller keeping alreadyReportList across calls, so each
 * adapter position is reported once.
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

class MsgCenterMsgViewModel @JvmOverloads constructor(
    application: Application,
) : BaseDataViewModel<MsgCenterMsgRepository>(application) {

    /**
     * Holds the latest list response; it becomes null after a failed request.
     */
    var msgListLiveData = MutableLiveData<CommonDataResponse<MyMsgListResp>?>()

    /**
     * 请求消息
     */
    fun getMsgList(getListDataType: GetListDataType = GetListDataType.PULL_REFRESH) {
        // Only a logged-in user with an empty access token stops here, with the page set to empty;
        // a logged-out user still goes on to request data.
        if (GcAccountManager.isUserLogin && GcAccountManager.getAccessToken().isEmpty()){
            GCLog.e("getMsgList getAccessToken isEmpty return！")
            pageStateLiveData.value = BaseViewModel.PageState.EMPTY
            return
        }
        requestData(
            block = { mRepository.getMsgList() },
            getListDataType = getListDataType,
            requestError = {
                // a failed request clears the list
                msgListLiveData.value = null
                false
            },
            dealData = { response ->
                if (response.data?.briefMsgList.isNullOrEmpty()){
                    // When isPullOrPageRefresh is true for the load type, an empty list shows the
                    // empty page; for other load types the empty response is still posted and the
                    // page state is not changed here.
                    if (isPullOrPageRefresh(getListDataType)) {
                        pageStateLiveData.value = BaseViewModel.PageState.EMPTY
                    } else {
                        msgListLiveData.value = response
                    }
                } else {
                    msgListLiveData.value = response
                }
            },
        )
    }

    fun reportMsgClick(
        from_page_code:String,
        from_page_id:Int,
        msgId: Long?,
        item_pos:Int,
        scene: String?,
        app_package: String?,
        activityId: String?
    ) {
        // Two click events are sent, this one with the message page code, the first page code and
        // a fixed 1; a null msgId is passed on as the string "null" by toString.
        MsgCenterReportManager.reportMsgClick(
            ReportPageCode.PersonalMsgRemind.code,
            ReportArgsHelper.first_page_code,
            item_pos,
            from_page_code,
            from_page_id,
            msgId.toString(),
            1,
            scene,
            app_package = app_package,
            activity_code = activityId
        )
        XMessageCenterReportManager.reportMsgClick(
            msgId.toString(),
            item_pos)
    }

    fun reportMsgExposure(
        rv: RecyclerView,
        alreadyReportList: MutableList<Int>,
        from_page_code:String,
        from_page_id:Int,
        tab_pos:Int
    ) {
        // Any exception from the lookup or the reporting is swallowed here; items reported before
        // the failure stay recorded in alreadyReportList.
        runCatching{
            val visibleItem = RecyclerViewHelper.getVisibleItem(rv, false) ?: return
            if (rv.adapter !is MsgCenterMsgAdapter) return
            val adapter = rv.adapter as MsgCenterMsgAdapter? ?: return
            val data = adapter.data ?: return
            for (i in visibleItem) {
                val item = data.getOrNull(i)
                val msgId = item?.msgId.toString()
                val activityId = data.getOrNull(i)?.activityId
                // Visible positions outside the adapter's data are skipped; the id and activityId
                // read above are only used after this check.
                if (i < 0 || i >= data.size) continue
                if (alreadyReportList.contains(i)) continue
                // The position is recorded before the event is sent, so a position whose reporting
                // throws is not retried on later calls.
                alreadyReportList.add(i)

                val msg = data.getOrNull(i) ?: continue
                val pkgName = data.getOrNull(i)?.packageName
                val theDeeplink = msg.deeplink?.trim()
                val msgDeepLinkPckName = DeepLinkUtils.getPackageName(theDeeplink)

                // For the scene "LOSS_RECALL_UID" the reported package is the item's own
                // packageName; for any other scene it is the package DeepLinkUtils takes from the
                // trimmed deeplink.
                MsgCenterReportManager.reportMsgExposure(
                    ReportPageCode.PersonalMsgRemind.code,
                    ReportPageCode.PersonalMsgRemind.code,
                    i,
                    from_page_code,
                    from_page_id,
                    msgId,
                    data.get(i).scene,
                    tab_pos,
                    app_package = if (msg.scene == "LOSS_RECALL_UID") pkgName else msgDeepLinkPckName,
                    activity_code = activityId
                )
            }
        }
    }



    fun reportVisit(
        from_page_code:String,
        from_page_id:Int,
        from_ass_id:String,
        item_pos:Int
    ){
        // The visit event uses a fixed event code with the first page code, marks the personal
        // message page as current and copies the caller's source fields before CommReportManager
        // sends it.
        val commReportBean = CommReportBean(
            "8810350001",
            ReportArgsHelper.first_page_code
        )
        commReportBean.current_page_code = ReportPageCode.PersonalMsgRemind.code
        commReportBean.item_pos = item_pos
        commReportBean.from_ass_id = from_ass_id
        commReportBean.from_page_code = from_page_code
        commReportBean.from_page_id = from_page_id
        CommReportManager.report(commReportBean)
    }
}
