/*
 * Routes taps on the game detail page's assembly cards (about-app, exclusive event, permission,
 * welfare and recommendation) to navigation, reservation, gift and report calls. The class keeps
 * the detail view model, an optional gift view model and the current app detail bean, all fixed at
 * construction. Each public method switches on the clicked view id, runs the action, then reports
 * the click through the view model or GCReportManager. Some branches write the static report
 * fields in ReportArgsHelper and XReportParams before they navigate. Gift receiving goes to a
 * private helper, which picks a role lookup, a level block or a direct receive.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.viewmodel

import android.app.Activity
import android.content.Intent
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppDetailInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.GiftInfoBean
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.bu_base.assembly.AssemblyHelper
import com.hihonor.gamecenter.bu_base.gift.GiftHelper
import com.hihonor.gamecenter.bu_base.gift.GiftViewModel
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.reserve.ReserveHelper
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.router.nav.WelfareNavHelper
import com.hihonor.gamecenter.bu_base.uitls.TransToAppInfoHelper
import com.hihonor.gamecenter.bu_base.widget.ItemEventNodeView
import com.hihonor.gamecenter.bu_gamedetailpage.AppDescActivity
import com.hihonor.gamecenter.bu_gamedetailpage.AppDetailPageFragment
import com.hihonor.gamecenter.bu_gamedetailpage.NewAppDetailsViewModel
import com.hihonor.gamecenter.bu_gamedetailpage.PermissionDetailActivity
import com.hihonor.gamecenter.bu_gamedetailpage.R
import com.hihonor.gamecenter.bu_gamedetailpage.bean.AboutAppPageAssemblyInfoBean
import com.hihonor.gamecenter.bu_gamedetailpage.bean.AppBriefInfoBean
import com.hihonor.gamecenter.bu_gamedetailpage.bean.BigEventPageAssemblyInfoBean
import com.hihonor.gamecenter.bu_gamedetailpage.bean.PermissionPageAssemblyInfoBean
import com.hihonor.gamecenter.bu_gamedetailpage.bean.WelfarePageAssemblyInfoBean
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper
import com.hihonor.gamecenter.com_utils.utils.IntentHelper
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.secure.android.common.intent.IntentUtils

/**
 * 处理详情页：福利、条码、链接、独家活动（重大赛事）的点击事件
 */
class AppDetailClickManager(
    private val viewModel: NewAppDetailsViewModel,
    private val giftViewModel: GiftViewModel?,
    private val mAppDetailInfo: AppDetailInfoBean?
) {

    companion object {
        /**
         * Log tag for this class's GCLog entries.
         */
        const val TAG = "AppDetailClickManager"
    }

    /**
     * Handles the about-app card: the "more" view opens the description screen, and a label tap
     * opens the label list. childPosition picks the label, while childPos is only passed on as the
     * report position.
     */
    fun clickAboutApp(
        viewId: Int,
        childPosition: Int,
        activity: Activity?,
        clickItemInfo: AboutAppPageAssemblyInfoBean,
        childPos: Int
    ) {
        when (viewId) {
            R.id.view_point_about_more -> {
                // mAppDetailInfo may be null, and the extra is put either way, so the description
                // screen gets whatever bean this manager was built with.
                val intent = Intent(activity, AppDescActivity::class.java).apply {
                    putExtra("app_detail_info", mAppDetailInfo)
                }
                IntentUtils.safeStartActivity(activity, intent)
            }

            R.id.view_point_about_label_item -> {
                // getOrNull gives null for an out-of-range position or a missing list, and then
                // neither the jump nor the report runs.
                val labelInfo = clickItemInfo.labelList?.getOrNull(childPosition)
                labelInfo?.also {
                    // The label text is stored as the global tag id and the from-assembly id is
                    // set to F29 before the router is built and fired.
                    ReportArgsHelper.tag_id = it
                    XReportParams.AssParams.from_ass_id = "F29"
                    val card = GoRouterHelper.build("/gameCenter/AssemblyLabelListActivity")
                    // The value comes first and the key second here. A null apkId or versionCode
                    // is sent as 0.
                    card.putLong(clickItemInfo.apkId?.toLong() ?: 0L, "key_res_id")
                    card.putString("key_ass_name", it)
                    card.putString("key_pkg_name", clickItemInfo.packageName)
                    card.putInt(clickItemInfo.versionCode ?: 0, "key_ver_code")
                    // goWithCurrentActivity is an extension declared inside GoRouterHelper, so it
                    // needs the with() scope.
                    with(GoRouterHelper) { card.goWithCurrentActivity() }

                    // Reported after navigation, with the tapped label text and childPos as its
                    // position.
                    NewAppDetailsViewModel.reportLabelClick(
                        AppBriefInfoBean.getAppBriefInfoBean(viewModel, mAppDetailInfo),
                        it,
                        null,
                        2,
                        childPos
                    )
                }
            }
        }
    }

    /**
     * Handles the exclusive event card. Every branch reports the click, whether or not
     * bigEventData is present, except the reserve branch when it exits early.
     */
    fun clickBigEvent(
        viewId: Int,
        clickItemInfo: BigEventPageAssemblyInfoBean,
        isImmersive: Boolean,
        immersiveBtnColor: Int
    ) {
        when (viewId) {
            R.id.view_point_event_node_more_click -> {
                // "More" and item taps make the same jump and differ only in the reported click
                // type. A missing event gives applyId 0.
                viewModel.jumpToEventNode(clickItemInfo.bigEventData?.applyId ?: 0L, isImmersive, immersiveBtnColor)
                viewModel.reportClickEventNode(GCReportManager.GameBigEventClick.MORE.type)
            }

            R.id.view_point_event_node_item_click -> {
                viewModel.jumpToEventNode(clickItemInfo.bigEventData?.applyId ?: 0L, isImmersive, immersiveBtnColor)
                viewModel.reportClickEventNode(GCReportManager.GameBigEventClick.APP.type)
            }

            R.id.view_point_event_node_banner_click -> {
                // The banner and the view button both hand the event to ItemEventNodeView. They
                // differ only in how the click is reported.
                clickItemInfo.bigEventData?.also { ItemEventNodeView.dealItemClick(it) }
                viewModel.reportClickEventNode(GCReportManager.GameBigEventClick.APP.type)
            }

            /**
             * 独家活动之跳转某个比赛
             */
            R.id.view_point_event_node_view_button_click -> {
                clickItemInfo.bigEventData?.also { ItemEventNodeView.dealItemClick(it) }
                viewModel.reportButtonClick(8)
            }

            /**
             * 独家活动之预约
             */
            R.id.view_point_event_node_reserve_button_click -> {
                // With no network the method shows a toast and returns before the reservation or
                // any report.
                if (!NetworkHelper.isNetworkConnected()) {
                    XToast.showShortToast(R.string.error_tip_not_network)
                    return
                }
                //需要签署协议时不处理预约
                if (BootController.shouldShowAgreementSignDialog()) {
                    GCLog.i(TAG, "appDetailClickManager, event_node_reserve_button click, isBasicServiceWork return")
                    return
                }
                clickItemInfo.bigEventData?.also {
                    // The converted app info is tagged with the reserve click type before it
                    // reaches ReserveHelper.
                    ReserveHelper.handleReserveOperation(
                        TransToAppInfoHelper.transAppInfo(it).apply { clickBtnType = ReportClickType.RESERVE_TYPE.code }
                    )
                }
                viewModel.reportButtonClick(6)
            }

            /**
             * 独家活动之取消预约
             */
            R.id.view_point_event_node_cancel_reserve_button_click -> {
                // Cancelling goes through the same handleReserveOperation call and click type as
                // reserving, without the network or agreement checks. Only the reported button
                // code 7 sets it apart here.
                clickItemInfo.bigEventData?.also {
                    ReserveHelper.handleReserveOperation(
                        TransToAppInfoHelper.transAppInfo(it).apply { clickBtnType = ReportClickType.RESERVE_TYPE.code }
                    )
                }
                viewModel.reportButtonClick(7)
            }
        }
    }

    /**
     * Handles the permission card. Each branch does nothing when the value it needs is null.
     */
    fun clickPermission(
        viewId: Int,
        activity: Activity?,
        clickItemInfo: PermissionPageAssemblyInfoBean
    ) {
        when (viewId) {
            R.id.view_point_permission_details -> {
                clickItemInfo.packageName?.apply {
                    val intent = Intent(activity, PermissionDetailActivity::class.java)
                    // The package name is passed under the "pName" key to the permission detail
                    // screen.
                    intent.putExtra("pName", this)
                    IntentUtils.safeStartActivity(activity, intent)
                }
            }

            R.id.view_point_privacy_statement -> {
                clickItemInfo.privacyAgreement?.apply {
                    // The privacy agreement string is opened in an external browser.
                    IntentHelper.startExternalBrowser(activity, this)
                }
            }
        }
    }

    /**
     * Handles the welfare card. showUnInstallDialog is called back with true for a gift to use and
     * false for a reserve gift.
     */
    fun clickWelfare(
        viewId: Int,
        childPosition: Int,
        clickItemInfo: WelfarePageAssemblyInfoBean,
        showUnInstallDialog: (Boolean, GiftInfoBean?) -> Unit
    ) {
        // The item position is written to both report holders before the switch, so it is updated
        // even for ids that no branch matches.
        ReportArgsHelper.item_pos = childPosition
        XReportParams.AssParams.item_pos = childPosition
        when (viewId) {
            R.id.view_point_btn_welfare_participate_activities, R.id.view_point_image_welfare_participate_activities -> {
                // Only the first activity in the list is used, whatever childPosition is.
                val act = clickItemInfo.activitiesInfoList?.getOrNull(0)
                act?.also {
                    viewModel.jumpToActivityDetailPage(it.url, it.title)
                    // The reported click type depends on which view was tapped: WELFARE_JOIN for
                    // the button and ITEM for the image.
                    GCReportManager.reportActivitiesItemClick(
                        ReportPageCode.AppDetails.code,
                        mAppDetailInfo?.pName ?: "",
                        mAppDetailInfo?.verCode ?: 0,
                        it.activityCode,
                        if (viewId == R.id.view_point_btn_welfare_participate_activities) ReportClickType.WELFARE_JOIN.code else ReportClickType.ITEM.code,
                        pageParam =  viewModel.reportPageParamBean
                    )
                }
            }

            R.id.view_point_welfare_more -> {
                // The report context is set up before the jump: the current page becomes the
                // "from" page, the from-assembly id is cleared, and the assembly id is F03.
                ReportArgsHelper.from_page_code = ReportArgsHelper.current_page_code
                XReportParams.AssParams.from_ass_id = ""
                XReportParams.AssParams.ass_id = "F03"
                XReportParams.PagesParams.from_page_id =
                    ReportArgsHelper.current_page_id.toString()
                XReportParams.PagesParams.from_page_type = XReportParams.PagesParams.current_page_type
                // The target activity comes from ActivityManagerHelper, because this method takes
                // no activity parameter.
                WelfareNavHelper.toAppWelfareDetailActivity(
                    packageName = mAppDetailInfo?.pName,
                    apkName = mAppDetailInfo?.apkName,
                    activity = ActivityManagerHelper.getCurrentActivity(),
                    fromPageCode = ReportPageCode.AppDetails.code
                )
                // Navigation always happens, but the report is sent only when a first activity
                // exists.
                clickItemInfo.activitiesInfoList?.getOrNull(0)?.also {
                    GCReportManager.reportActivitiesItemClick(
                        ReportPageCode.AppDetails.code,
                        mAppDetailInfo?.pName ?: "",
                        mAppDetailInfo?.verCode ?: 0,
                        it.activityCode,
                        ReportClickType.MORE.code,
                        pageParam =  viewModel.reportPageParamBean
                    )
                }
            }

            R.id.view_point_welfare_gift_item_go_use -> {
                // giftInfo may be null, and it is still passed to goUseTLGift and to the report.
                // The use call is skipped only when there is no gift view model.
                val giftInfo = clickItemInfo.giftDetailsList?.getOrNull(childPosition)
                giftViewModel?.let { GiftHelper.goUseTLGift(it, giftInfo?.giftId, giftInfo) }
                viewModel.reportGiftClick(giftInfo, 2, 4)
            }

            R.id.view_point_welfare_gift_reserve_show_dialog -> {
                val giftInfo = clickItemInfo.giftDetailsList?.getOrNull(childPosition)
                // A reserve gift opens the dialog with false and is reported as (2, 2).
                showUnInstallDialog(false, giftInfo)
                viewModel.reportGiftClick(giftInfo, 2, 2)
            }

            R.id.view_point_welfare_gift_use_show_dialog -> {
                val giftInfo = clickItemInfo.giftDetailsList?.getOrNull(childPosition)
                // A usable gift opens the dialog with true and is reported as (2, 4), the same
                // codes as the go-use branch.
                showUnInstallDialog(true, giftInfo)
                viewModel.reportGiftClick(giftInfo, 2, 4)
            }

            R.id.view_point_welfare_gift_special_receive -> {
                val giftInfo = clickItemInfo.giftDetailsList?.getOrNull(childPosition)
                WelfareNavHelper.toGiftDetailActivity(
                    giftId = giftInfo?.giftId,
                    activity = ActivityManagerHelper.getCurrentActivity()
                )
                viewModel.reportGiftClick(giftInfo, 2, 3)
            }

            // Normal and reserve receive taps share this path. The helper reads the gift again by
            // position, so an out-of-range tap only sends the report.
            R.id.view_point_welfare_gift_item_receive, R.id.view_point_welfare_gift_reserve_item_receive -> {
                val giftInfo = clickItemInfo.giftDetailsList?.getOrNull(childPosition)
                receiveWelfareGiftClick(childPosition, clickItemInfo)
                viewModel.reportGiftClick(giftInfo, 2, 2)
            }

            // A tap on the gift row itself opens gift detail and is reported as (1, 0).
            R.id.view_point_welfare_gift_item, R.id.view_point_welfare_gift_reserve_item -> {
                val giftInfo = clickItemInfo.giftDetailsList?.getOrNull(childPosition)
                WelfareNavHelper.toGiftDetailActivity(
                    giftId = giftInfo?.giftId,
                    activity = ActivityManagerHelper.getCurrentActivity()
                )
                viewModel.reportGiftClick(giftInfo, 1, 0)
            }

        }
    }

    /**
     * Decides how to receive a gift. Type 3 with needQueryGameRole 1 first asks for the user's
     * role list. Otherwise the vip grade is compared with the gift level. Examples: level 1 is
     * always received; level 4 with grade 2 is only logged; level 4 with grade 5 is received; a
     * null grade counts as 0.
     */
    private fun receiveWelfareGiftClick(clickPosition: Int, welfareInfo: WelfarePageAssemblyInfoBean) {
        val giftInfo = welfareInfo.giftDetailsList?.getOrNull(clickPosition) ?: return
        GCLog.d(
            TAG,
            "receiveWelfareGiftClick childPosition:" + clickPosition + ", giftType:" + giftInfo.giftType + ", needQueryGameRole:" + giftInfo.needQueryGameRole
        )
        // Both conditions must hold for the role lookup, so type 3 with needQueryGameRole 0 falls
        // through to the level check.
        if (giftInfo.giftType == 3 && giftInfo.needQueryGameRole == 1) {
            viewModel.getUserRoleListResp(giftInfo)
        } else {
            val grade = welfareInfo.vipGrade ?: 0
            GCLog.d(TAG, "receiveWelfareGiftClick grade:" + grade + ", giftLevel:" + giftInfo.giftLevel)
            // A gift level of 1 skips the grade check entirely. For example, level 0 with grade 0
            // passes, because 0 < 0 is false.
            if (giftInfo.giftLevel != 1 && grade < giftInfo.giftLevel) {
                GCLog.i(TAG, "receiveWelfareGiftClick unable to trigger receive")
            } else {
                // The two null arguments are passed because no role has been chosen on this path.
                viewModel.getReceiveGiftInfo(giftInfo, null, null)
            }
        }
    }

    /**
     * Handles the recommendation card: an item tap opens that app's detail page, and a download
     * tap starts a download through the fragment.
     */
    fun clickOther(
        viewId: Int,
        childPosition: Int,
        fragment: AppDetailPageFragment,
        clickItemInfo: AssemblyInfoBean?,
        isImmersive: Boolean
    ) {
        when (viewId) {
            R.id.view_point_recommend_item -> {
                // The position is written to both report holders before jumping, as in the welfare
                // branch.
                ReportArgsHelper.item_pos = childPosition
                XReportParams.AssParams.item_pos = childPosition
                AssemblyHelper.jumpDetailPage(
                    clickItemInfo,
                    childPosition,
                    reportPageParamBean = viewModel.reportPageParamBean
                )
                viewModel.reportAppDetailGuessYouLikeClickClick(childPosition, clickItemInfo, isImmersive)
            }

            R.id.view_point_recommend_download -> {
                // The shared assembly bean's itemViewType is set to 10009 before the download.
                // Nothing happens here when the bean is null.
                clickItemInfo?.itemViewType = 10009
                // The child app at childPosition is taken from the assembly, and a fixed code
                // string is sent with the download click.
                fragment.dealDownloadClick(AssemblyHelper.getChildAppInfo(clickItemInfo, childPosition), "8810083004")
            }

        }
    }
}
