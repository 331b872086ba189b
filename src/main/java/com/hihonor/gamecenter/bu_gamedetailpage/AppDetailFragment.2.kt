package com.hihonor.gamecenter.bu_gamedetailpage

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.ActivityInfoBean
import com.hihonor.gamecenter.base_net.data.AppDetailInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.CommentBean
import com.hihonor.gamecenter.base_net.data.GiftInfoBean
import com.hihonor.gamecenter.base_net.data.GiftRoleBean
import com.hihonor.gamecenter.base_net.data.GiftServiceAreaBean
import com.hihonor.gamecenter.base_net.exception.RequestErrorException
import com.hihonor.gamecenter.base_net.response.GetActivityListResp
import com.hihonor.gamecenter.base_net.response.WelfareGiftVipListResp
import com.hihonor.gamecenter.base_net.response.WelfareTakeGiftResp
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.base_ui.view.ClickImageView
import com.hihonor.gamecenter.base_ui.view.GcListPopupWindow
import com.hihonor.gamecenter.boot.export.AccountManager
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainPageItemHelper
import com.hihonor.gamecenter.bu_base.basewelfare.util.ReceiveGiftDialogHelper
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseCommonAssemblyFragment
import com.hihonor.gamecenter.bu_base.report.ReportManager
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_gamedetailpage.adapter.AppWelfareListAdapter
import com.hihonor.gamecenter.bu_gamedetailpage.bean.AppBriefInfoBean
import com.hihonor.gamecenter.bu_gamedetailpage.comment.CommentReportActivity
import com.hihonor.gamecenter.bu_gamedetailpage.comment.OnCommentClickListener
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ZyAppDetailPageFragmentBinding
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ToastHelper
import com.hihonor.uikit.hwbutton.widget.HwButton
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.dalrarix.router.model.Card

@NBSInstrumented
class AppDetailFragment : BaseCommonAssemblyFragment<NewAppDetailsViewModel, ZyAppDetailPageFragmentBinding,
        AssemblyInfoBean>(), OnCommentClickListener {

    private val logTag: String = getLogTag(this)

    private var recyclerView: RecyclerView?= null
    private var welfareAdapter: AppWelfareListAdapter ?= null
    //激活码数据
    private var giftList: List<GiftInfoBean>? = null
    //第一次加载
    private var isFirstLoad = true
    // 是否领取过礼包标志
    private var giftReceived = false

    private var appBriefInfo: AppBriefInfoBean? = null
    private var appDetailInfo: AppDetailInfoBean? = null
    private var selectedComment: CommentBean? = null

    private var popupWindow: GcListPopupWindow? = null
    private var headerView: View? = null

    // 是否找评论区引导
    private var commentEnabled = false

    private fun setWelfareActivityData(resp: GetActivityListResp?) {
        // The null check must come before requireActivity(), which throws when the fragment is not
        // attached.
        if (activity == null || requireActivity().isFinishing) {
            GCLog.e(logTag, "setWelfareActivityData type = ${appDetailInfo?.proType} return")
        } else if (resp == null || resp.errorCode != 0 || resp.data == null || resp.data?.size == 0 || context == null) {
            GCLog.e(
                logTag,"setWelfareActivityData error, resp == null || resp.getData() == null || resp.getData().size() == 0")
        } else {
            GCLog.d(BaseUIActivity.logTag(), "setWelfareActivityData")
            initWelfareMore()
            val activityData: ActivityInfoBean? = resp.data?.get(0)
            // A ViewStub inflates only once. When it is already inflated, viewStub is null,
            // headerView becomes null and every lookup and binding below is skipped.
            headerView = binding.vsAppDetailActivity.viewStub?.inflate()
            adjustWelfareLayoutMargin()
            // BtmView
            val btnGo: HwButton? = headerView?.findViewById(R.id.btn_go)
            // image
            val ivImageCover: ClickImageView? = headerView?.findViewById(R.id.iv_image_cover)
            val viewImageShadow = headerView?.findViewById<View>(R.id.view_image_shadow)
            // The button and the cover both open the same detail page; taps are ignored when there
            // is no activity data.
            btnGo?.setOnClickListener{
                if (activityData != null) {
                        ReportManager.reportActivitiesClick(
                            ReportPageCode.AppDetails.code, appDetailInfo?.pName, appDetailInfo?.verCode, activityData.activityCode)
                        WelfareBridge.INSTANCE.toWelfareActivityDetail(activity, activityData.url)
                }
            }
            if (ivImageCover != null && viewImageShadow != null) {
                MainPageItemHelper.render(
                    this@AppDetailFragment,
                    activityData?.image,
                    ivImageCover,
                    viewImageShadow,true,
                    R.drawable.shape_icon_stroke_mediums)
            }
            ivImageCover?.setOnClickListener {
                if (activityData != null) {
                    ReportManager.reportActivitiesClick(
                        ReportPageCode.AppDetails.code, appDetailInfo?.pName, appDetailInfo?.verCode, activityData.activityCode)
                    WelfareBridge.INSTANCE.toWelfareActivityDetail(activity, activityData.url)
                }
            }
            val tvAppName = headerView?.findViewById<HwTextView>(R.id.tv_app_name)
            tvAppName?.text = activityData?.title
            val tvDesc = headerView?.findViewById<HwTextView>(R.id.tv_desc)
            tvDesc?.text = activityData?.description

            // This report takes an empty name and version 0 when the detail is missing, while the
            // exposure report below gets the nullable values.
            ReportManager.reportActivitiesVisible(ReportPageCode.AppDetails.code,
                appDetailInfo?.pName ?: "", appDetailInfo?.verCode ?: 0, activityData?.activityCode)
            XAppDetailPageReportManager.reportActivityExposure(ReportPageCode.AppDetails.code,
                appDetailInfo?.pName, appDetailInfo?.verCode, activityData?.activityCode)
        }
    }

    /**
     * Only resp1 is validated here; resp is handed to bindWelfare as is and may be null.
     */
    private fun setWelfareGiftVipData(resp: GetActivityListResp?,
    resp1: WelfareGiftVipListResp?) {
        // When proType is 7, or the host is gone or finishing, gifts are not bound and the earlier
        // state stays.
        if ((appDetailInfo != null
                    && appDetailInfo?.proType == 7)
            || activity == null
            || requireActivity().isFinishing){
            GCLog.e(
                logTag,"setWelfareGiftVipData type = ${appDetailInfo?.proType} return")
        }else if (resp1 == null || resp1.errorCode != 0
            || resp1.data?.giftList == null || (resp1.data != null
                    && resp1.data?.giftList != null && resp1.data?.giftList?.size == 0)){
            GCLog.e(
                logTag,"setWelfareGiftVipData error, resp == null || resp.getData() == null || resp.getData().size() == 0")
        } else {
            GCLog.d(BaseUIActivity.logTag(), "setWelfareGiftVipData")
            giftList = resp1.data?.giftList
            //总条数
            val totalCount: Int = resp1.data?.totalCount ?: 0
            binding.ivWelfareMore.visibility = View.VISIBLE
            // 跳转入口
            binding.clWelfareMore.isEnabled = true
            // Only the first three gifts are bound, but totalCount still comes from the response,
            // so 10 gifts show 3 rows with a total of 10. subList is a view over the response
            // list, not a copy.
            if (giftList != null && giftList?.size!! > 3) {
                giftList = giftList?.subList(0, 3)
            }
            bindWelfare(giftList, totalCount, resp)
        }
    }

    private fun onLikeCommentError(apiException: RequestErrorException) {
        GCLog.e(logTag,
            "likeOrDislikeComment api error, errorCode = ${apiException.errCode} errorMsg = ${apiException.errMsg}")
        // Error code 3 shows the account-disabled toast; every other code shows the network error
        // toast.
        if (apiException.errCode == 3) {
            ToastHelper.instance.showShortRes(R.string.account_disabled)
        } else {
            ToastHelper.instance.showShortRes(R.string.zy_no_network_error)
        }
    }

    private fun onCommentReportClick(position: Int, bean: CommentBean,
                                      thisApply: GcListPopupWindow) {
        // The report is sent before the login check, so it is recorded even for a user who is not
        // logged in. Missing detail data is sent as -1.
        NewAppDetailsViewModel.reportCommentReport(appDetailInfo?.pName,
            bean.commentId.toString(),
            appDetailInfo?.apkId ?: -1, appDetailInfo?.verCode ?: -1,
            position,
            COMMENT_REPORT_TYPE)
        popupWindow?.dismiss()
        val accountManager = AccountManager.instance
        // When not logged in, the account is cleared and the report page is not opened.
        if (!accountManager.isLoggedIn) {
            accountManager.clearAccount()
        } else {
            activity?.let {
                CommentReportActivity.start(it, selectedComment, appDetailInfo?.pName)
            }
        }
        thisApply.dismiss()
    }

    private fun onWelfareGiftTaken(resp: WelfareTakeGiftResp?) {
        // The flag and the event below are set and posted even when resp is null.
        giftReceived = true
        resp?.let {
            val serviceAreaBean: GiftServiceAreaBean? = it.serviceAreaBean
            val giftRoleBean: GiftRoleBean? = it.giftRoleBean
            val data = it.data
            welfareAdapter?.data?.let { it1 ->
                for (i in it1.indices){
                    // Gifts are matched by giftId. The break means only the first matching row is
                    // updated.
                    if (it1[i].giftId == data?.giftId){
                        data!!.let { it2 ->
                            it1[i].giftReceived = true
                            it1[i].giftType = it2.giftType
                            it1[i].giftCode = it2.giftCode
                            // A giftType of 3 shows the role dialog with the server area and role
                            // from the response; any other type shows the plain gift dialog.
                            if (it1[i].giftType == 3){
                                it1[i].appName = appDetailInfo?.apkName.toString()
                                ReceiveGiftDialogHelper.showRoleGiftDialog(
                                    it1[i],
                                    serviceAreaBean,
                                    giftRoleBean,
                                    activity
                                )
                            } else{
                                ReceiveGiftDialogHelper.showGiftDialog(
                                    it1[i],
                                    activity
                                )
                            }

                        }
                        break
                    }
                }
                // The adapter is refreshed even when no row matched.
                welfareAdapter?.refreshData()
                welfareAdapter?.notifyDataSetChanged()
            }
        }
        XEventBus.post("", "WELFARE_GIFT_RECEIVE_SUCCESS")
    }

    private fun setWelfareCount(welfareCount: Int?) {
        GCLog.i(logTag, "addWelfareCount count is $welfareCount")
        GCLog.i(logTag, "addWelfareCount welfareCount is $welfareCount")
        // Visibility is only changed when it is not already visible.
        if (binding.tvWelfareCount.visibility != View.VISIBLE){
            binding.tvWelfareCount.visibility = View.VISIBLE
        }
        binding.tvWelfareCount.text =
                String.format(AppContext.application.resources.getString(R.string.app_welfare_count), "$welfareCount")
    }

    /**
     * Reloads the welfare data after a gift is received.
     */
    private fun onGiftReceiveSuccess(it: Any) {
        GCLog.i(logTag, "WELFARE_GIFT_RECEIVE_SUCCESS")
        loadWelfareData()
    }

    // Opens the label list page for the tapped assembly label
    private fun onAssemblyLabelClick(list: List<String>, position: Int) {
        // position must be a valid index into list, or list[position] throws.
        ReportArgsHelper.setAssemblyName(list[position])
        XReportParams.AssParams.setAssCode("F29")
        val card: Card = GoRouterHelper.build("/gameCenter/AssemblyLabelListActivity")
        // A missing detail falls back to 0 for the resource id and the version code.
        card.P(appDetailInfo?.apkId?.toLong() ?: 0L, "key_res_id")
        card.R("key_ass_name", list[position])
        card.R("key_pkg_name", appDetailInfo?.pName)
        card.O(appDetailInfo?.verCode ?: 0, "key_ver_code")
        card.Q("report_page_data", ReportHelper.getReportPageData())
        card.D()
        NewAppDetailsViewModel.reportLabelClick(appBriefInfo, list[position])
    }

    companion object{
        private val COMMENT_REPORT_TYPE: Int = 0
        private val DEFAULT_PADDING_PX: Int = 0
    }

}
