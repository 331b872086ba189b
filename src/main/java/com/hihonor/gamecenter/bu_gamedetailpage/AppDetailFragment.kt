/*
 * Builds the detail page for one app from the AppDetailInfoBean passed in the arguments:
 * screenshots and video, description, labels, welfare gifts and coupons, activity banners, event
 * nodes, community posts, player comments and recommendations. initData reads the arguments, fills
 * each section, registers event-bus listeners and LiveData observers, and chooses between a single
 * recommendation row and a paged assembly list. Companion helpers take the fragment as a parameter
 * and handle gift, banner and node clicks and exposure listeners. Exposure is reported once per
 * section through exposureRunnable, which is re-posted 500 ms after the latest call, while
 * per-item position lists reset in onInvisible. Claiming a gift is gated by giftReceived, which is
 * cleared when a claim starts and set again when the response or dialog arrives, and onDestroyView
 * removes the listeners and releases the screenshot adapter.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalrarix.router.model.Card
import com.google.android.exoplayer2.Player
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.bean.CommunityStrategyMessageItemBean
import com.hihonor.gamecenter.base_net.bean.Forum
import com.hihonor.gamecenter.base_net.bean.ResourcePositionBean
import com.hihonor.gamecenter.base_net.data.ActivityInfoBean
import com.hihonor.gamecenter.base_net.data.AppDetailInfoBean
import com.hihonor.gamecenter.base_net.data.AppDetailShotInfoBean
import com.hihonor.gamecenter.base_net.data.AppType
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.CardType
import com.hihonor.gamecenter.base_net.data.CommentBean
import com.hihonor.gamecenter.base_net.data.GiftInfoBean
import com.hihonor.gamecenter.base_net.data.GiftRoleBean
import com.hihonor.gamecenter.base_net.data.GiftServiceAreaBean
import com.hihonor.gamecenter.base_net.data.PageInfoBean
import com.hihonor.gamecenter.base_net.exception.RequestErrorException
import com.hihonor.gamecenter.base_net.response.AppNode
import com.hihonor.gamecenter.base_net.response.DirectGiftBaseResponse
import com.hihonor.gamecenter.base_net.response.GetActivityListResp
import com.hihonor.gamecenter.base_net.response.GetIntelligentRecommendResp
import com.hihonor.gamecenter.base_net.response.LikeOrDislikeCommentResp
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.base_net.response.WelfareGiftListResp
import com.hihonor.gamecenter.base_net.response.WelfareGiftVipListResp
import com.hihonor.gamecenter.base_net.response.WelfareTakeGiftResp
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.base_report.constant.Constant
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.constant.ReportHomePageType
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.base_ui.layoutManager.WrapLinearLayoutManager
import com.hihonor.gamecenter.base_ui.view.ClickImageView
import com.hihonor.gamecenter.base_ui.view.GcListPopupWindow
import com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout
import com.hihonor.gamecenter.base_ui.view.TextPopupWindowAdapter
import com.hihonor.gamecenter.base_ui.view.banner.BannerSnapHelper
import com.hihonor.gamecenter.boot.export.AccountManager
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.event.AccountInfoFinishEvent
import com.hihonor.gamecenter.boot.export.event.AccountLogoutEvent
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssemblyProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.CommunityAssReportHelper
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportHelper
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainPageItemHelper
import com.hihonor.gamecenter.bu_base.basewelfare.util.ReceiveGiftDialogHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadStatus
import com.hihonor.gamecenter.bu_base.budownloadinstall.XDownloadInstallHelper
import com.hihonor.gamecenter.bu_base.community.adapter.CommunityAssemblyAdapter
import com.hihonor.gamecenter.bu_base.community.help.CommunityAssHelper
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.ext.initRecyclerView
import com.hihonor.gamecenter.bu_base.ext.setupRecyclerView
import com.hihonor.gamecenter.bu_base.listener.BaseObserver
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseCommonAssemblyFragment
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.report.ReportHelperUtils
import com.hihonor.gamecenter.bu_base.report.ReportManager
import com.hihonor.gamecenter.bu_base.report.XMarketingReportManager
import com.hihonor.gamecenter.bu_base.reserve.ReserveHelper
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.router.nav.WelfareNavHelper
import com.hihonor.gamecenter.bu_base.uitls.DeviceCompatUtils
import com.hihonor.gamecenter.bu_base.uitls.SettingProvider
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.bu_base.uitls.isFastClick
import com.hihonor.gamecenter.bu_base.videoplayer.VideoPlayerHelper
import com.hihonor.gamecenter.bu_base.widget.GravitySnapHelper
import com.hihonor.gamecenter.bu_base.widget.ItemEventNodeView
import com.hihonor.gamecenter.bu_base.widget.decoration.LinearCommonDecoration
import com.hihonor.gamecenter.bu_gamedetailpage.adapter.AppDetailAdapter
import com.hihonor.gamecenter.bu_gamedetailpage.adapter.AppDetailHorizontalScroll1Adapter
import com.hihonor.gamecenter.bu_gamedetailpage.adapter.AppRecommendProviderMultiAdapter
import com.hihonor.gamecenter.bu_gamedetailpage.adapter.AppWelfareListAdapter
import com.hihonor.gamecenter.bu_gamedetailpage.adapter.NewDetailLabelListAdapter
import com.hihonor.gamecenter.bu_gamedetailpage.adapter.PlayerCommentAdapter
import com.hihonor.gamecenter.bu_gamedetailpage.bean.AppBriefInfoBean
import com.hihonor.gamecenter.bu_gamedetailpage.bean.ReportCommentBean
import com.hihonor.gamecenter.bu_gamedetailpage.comment.CommentReportActivity
import com.hihonor.gamecenter.bu_gamedetailpage.comment.OnCommentClickListener
import com.hihonor.gamecenter.bu_gamedetailpage.comment.PostCommentBottomSheetActivity
import com.hihonor.gamecenter.bu_gamedetailpage.comment.ReplyCommentActivity
import com.hihonor.gamecenter.bu_gamedetailpage.comment.data.CommentContentData
import com.hihonor.gamecenter.bu_gamedetailpage.comment.data.CommentOverallScoreData
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ZyAppDetailPageFragmentBinding
import com.hihonor.gamecenter.bu_gamedetailpage.model.AppDetailDataModel
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_eventbus.flow.AppScopeViewModelProvider
import com.hihonor.gamecenter.com_eventbus.flow.FlowEventBus
import com.hihonor.gamecenter.com_eventbus.flow.FlowEventBusCore
import com.hihonor.gamecenter.com_utils.GsonUtil
import com.hihonor.gamecenter.com_utils.utils.AMSCountryCodeHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.HtmlUtil
import com.hihonor.gamecenter.com_utils.utils.IntentHelper
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewUtils
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.com_utils.utils.ToastHelper
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.gamecenter.compat.MagicSystemBlurManager
import com.hihonor.secure.android.common.intent.IntentUtils
import com.hihonor.uikit.hwbutton.widget.HwButton
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.lang.ref.WeakReference
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.KoinHelper
import unnamed.LabelClickListener
import unnamed.Outlined
import unnamed.RouterBuilders

/**
 * Runs on top of BaseCommonAssemblyFragment with NewAppDetailsViewModel and the page binding, and
 * implements OnCommentClickListener so PlayerCommentAdapter and the score layout can call back
 * into it for likes, replies, reports and new comments.
 */
class AppDetailFragment : BaseCommonAssemblyFragment<NewAppDetailsViewModel, ZyAppDetailPageFragmentBinding, AssemblyInfoBean>(), OnCommentClickListener {

    /**
     * Helpers that take the fragment as an argument; being in the companion they can read and
     * write its private fields such as giftReceived, appDetailInfo and the listener flags.
     */
    companion object {
        private const val ITEM_TYPE_1 = 1
        private const val ITEM_TYPE_2 = 2
        private const val ITEM_TYPE_3 = 3
        private const val ITEM_TYPE_4 = 4
        private const val ITEM_TYPE_5 = 5
        private const val ITEM_TYPE_6 = 6
        private const val ITEM_TYPE_7 = 7
        private const val ITEM_TYPE_8 = 8
        private const val ITEM_TYPE_9 = 9
        private const val ITEM_TYPE_10 = 10
        private const val ITEM_TYPE_11 = 11

        /**
         * Sent as the last argument of reportCommentReport when a user picks the report entry in
         * the comment popup.
         */
        private val COMMENT_REPORT_TYPE: Int = 0

        private val DEFAULT_PADDING_PX: Int = 0

        /**
         * Acts only when the "expanded_type" argument read in initData equals
         * "app_detail_expanded_gift"; the host activity is cast to NewAppDetailActivity and asked
         * to show its expanded gift view, and a null activity skips the call.
         */
        @JvmStatic
        fun showGiftPageIfExpanded(fragment: AppDetailFragment) {
            if (TextUtils.equals(fragment.expandedType, "app_detail_expanded_gift")) {
                (fragment.activity as NewAppDetailActivity?)?.showExpandedGift()
            }
        }

        /**
         * The new tab name is not used; switching tabs only re-applies the start margin of the
         * welfare activity card, whose correct value depends on screen size and orientation.
         */
        @JvmStatic
        fun onTabChanged(fragment: AppDetailFragment, newName: String) {
            fragment.adjustWelfareLayoutMargin()
        }

        /**
         * Reached through accountInfoListener once account information has loaded. It fetches the
         * regular welfare data and the reserve welfare again; getAppReserveWelfare returns early
         * unless proType is 7, so in practice only one of the two produces a request for a given
         * app.
         */
        @JvmStatic
        fun onAccountInfoFinish(fragment: AppDetailFragment, event: AccountInfoFinishEvent) {
            GCLog.i(fragment.logTag, "getInfoSuccess")
            fragment.loadWelfareData()
            fragment.getAppReserveWelfare()
        }

        /**
         * Opens the event node page anchored at the tapped node's applyId, or 0 when the node is
         * null, then reports a click of type APP. The NBS enter and exit calls bracket the handler
         * so the instrumentation sees one complete click.
         */
        @JvmStatic
        fun onAppNodeClick(fragment: AppDetailFragment, item: AppNode?, view: View?) {
            NBSActionInstrumentation.onClickEventEnter(view)
            fragment.openEventNodeActivity(item?.applyId ?: 0L)
            fragment.reportActivityNodeClick(ReportManager.GameBigEventClick.APP.type)
            NBSActionInstrumentation.onClickEventExit()
        }

        /**
         * Shared item-child click handler for the welfare gift list. It records the item position
         * in both report helpers before anything else, so every report sent later for this tap
         * carries that position, even when the item turns out to be null.
         */
        private fun handleGiftItemClick(
            fragment: AppDetailFragment,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // A tap that isFastClick treats as a repeat is dropped before any position is
            // recorded.
            if (isFastClick(0L, "AppDetailFragment", 3)) {
                return
            }
            ReportArgsHelper.setItemPosition(position)
            XReportParams.AssParams.setItemPosition(position)
            val gift = adapter.getItem(position) as GiftInfoBean? ?: return
            // A tap on the receive button is split by the button's current label; a tap anywhere
            // else on the item opens the gift detail page.
            if (view.id == R.id.zy_app_detail_welfare_receive) {
                if (view is TextView && fragment.isAdded) {
                    // The label is compared with the receive string from resources: when it
                    // matches, the claim flow starts; any other label, for example after the gift
                    // has been claimed, opens the gift package page for this app and gift instead.
                    if (view.text == AppContext.context.resources.getText(R.string.app_welfare_gift_receive)) {
                        handleReceiveGift(fragment, gift, adapter)
                    } else {
                        WelfareNavHelper.toGiftPackage(
                            fragment.appDetailInfo?.pName,
                            fragment.appDetailInfo?.apkName,
                            gift.giftId,
                            ReportPageCode.AppDetails.code
                        )
                        // The same package, app id, version code and gift id are sent to both
                        // ReportManager and XMarketingReportManager; the two trailing numbers here
                        // differ from those sent by the claim and detail paths.
                        ReportManager.reportClickGiftList(
                            ReportPageCode.AppDetails.code,
                            fragment.appDetailInfo?.pName ?: "",
                            fragment.appDetailInfo?.apkId ?: 0,
                            fragment.appDetailInfo?.verCode ?: 0,
                            gift.giftId,
                            2,
                            3
                        )
                        XMarketingReportManager.reportClickGiftList(
                            fragment.appDetailInfo?.pName ?: "",
                            fragment.appDetailInfo?.apkId ?: 0,
                            fragment.appDetailInfo?.verCode ?: 0,
                            gift.giftId,
                            2,
                            3
                        )
                    }
                }
            } else {
                handleGiftDetail(fragment, gift)
            }
        }

        /**
         * Claim flow for one gift: a login check, a one-at-a-time gate, then either a claim
         * request when the game is installed or an install prompt when it is not. Both branches
         * end with the same pair of click reports.
         */
        private fun handleReceiveGift(
            fragment: AppDetailFragment,
            gift: GiftInfoBean,
            adapter: BaseQuickAdapter<*, *>
        ) {
            val accountManager = AccountManager.instance
            // A user who is not logged in has the account cleared and nothing is reported or
            // requested.
            if (!accountManager.isLoggedIn()) {
                accountManager.clearAccount()
                return
            }
            // giftReceived works as a gate: the flow continues only while it is true, clears it
            // here, and it becomes true again in onWelfareGiftTaken, onDirectGiftReceived, or on
            // the two paths below that send no request, so a second tap before the server answers
            // is ignored.
            if (!fragment.giftReceived) {
                return
            }
            fragment.giftReceived = false
            if (PackageHelper.isAppInstalled(gift.packageName)) {
                // Gifts with giftType 3 that also need a role lookup go through queryGameRole
                // first, so the claim is sent only after a role is known; the gate stays closed
                // meanwhile.
                if (gift.giftType == 3 && gift.needQueryGameRole == 1) {
                    fragment.mViewModel.queryGameRole(gift)
                } else {
                    GCLog.d(BaseUIActivity.tag, "start receive")
                    val giftLevel = (adapter as AppWelfareListAdapter).getUserLevel()
                    // Level-1 gifts can be claimed by anyone; otherwise the user level reported by
                    // the adapter must reach the gift level. Example: giftLevel 3 with user level
                    // 2 sends nothing and reopens the gate; user level 3 or higher sends
                    // receiveGift with no role or area.
                    if (gift.giftLevel == 1 || giftLevel >= gift.giftLevel) {
                        fragment.mViewModel.receiveGift(gift, null, null)
                    } else {
                        fragment.giftReceived = true
                    }
                }
            } else {
                // The game is not installed, so a dialog asks the user to install it first. The
                // dialog text depends on the download record: START, WAITING or DOWNLOADING gives
                // zy_app_install_now, any other recorded state gives continue_install_tip, and no
                // record at all gives dialog_receive_install_now.
                val defaultStringId = R.string.dialog_receive_install_now
                val downloadInfo = XDownloadInstallHelper.getDownloadInfo(gift.packageName)

                GCLog.d(fragment.logTag, "downloadInfoEntity state:${downloadInfo?.state}")

                val finalStringId = if (downloadInfo != null) {
                    if (downloadInfo.state == DownloadStatus.START.status
                        || downloadInfo.state == DownloadStatus.WAITING.status
                        || downloadInfo.state == DownloadStatus.DOWNLOADING.status
                    ) {
                        R.string.zy_app_install_now
                    } else {
                        R.string.continue_install_tip
                    }
                } else {
                    defaultStringId
                }
                // The dialog is kept so onPackageInstalled can close it once the package arrives
                // and onDestroyView can dismiss it when the view goes away.
                fragment.dialogFragment = ReceiveGiftDialogHelper.showReceiveGiftDialog(
                    false,
                    gift,
                    fragment.activity,
                    finalStringId
                )
                // Remembers which gift's package install should close the prompt; the gate is
                // reopened because no claim request was sent.
                fragment.pendingGift = gift
                fragment.giftReceived = true
            }
            ReportManager.reportClickGiftList(
                ReportPageCode.AppDetails.code,
                fragment.appDetailInfo?.pName ?: "",
                fragment.appDetailInfo?.apkId ?: 0,
                fragment.appDetailInfo?.verCode ?: 0,
                gift.giftId,
                2,
                2
            )
            XMarketingReportManager.reportClickGiftList(
                fragment.appDetailInfo?.pName ?: "",
                fragment.appDetailInfo?.apkId ?: 0,
                fragment.appDetailInfo?.verCode ?: 0,
                gift.giftId,
                2,
                2
            )
        }

        /**
         * Opens the gift detail page by gift id and reports the tap to both reporters; only the
         * ReportManager call also carries the gift's channelInfo.
         */
        private fun handleGiftDetail(fragment: AppDetailFragment, gift: GiftInfoBean) {
            WelfareNavHelper.toGiftDetail(giftId = gift.giftId)
            ReportManager.reportClickGiftList(
                ReportPageCode.AppDetails.code,
                fragment.appDetailInfo?.pName ?: "",
                fragment.appDetailInfo?.apkId ?: 0,
                fragment.appDetailInfo?.verCode ?: 0,
                gift.giftId,
                1,
                0,
                gift.channelInfo
            )
            XMarketingReportManager.reportClickGiftList(
                fragment.appDetailInfo?.pName ?: "",
                fragment.appDetailInfo?.apkId ?: 0,
                fragment.appDetailInfo?.verCode ?: 0,
                gift.giftId,
                1,
                0
            )
        }

        /**
         * Opens AppDescActivity with the whole AppDetailInfoBean under "app_detail_info". Every
         * exit path calls onClickEventExit so the instrumentation's enter and exit stay paired,
         * including the early return on a fast double click.
         */
        fun openAppDescription(fragment: AppDetailFragment, view: View) {
            NBSActionInstrumentation.onClickEventEnter(view)
            GCLog.d(fragment.logTag, "AppDescVBActivity onCreate")
            if (ViewClickUtil.isFastDoubleClick()) {
                GCLog.d(fragment.logTag, "isFastDoubleClick")
                NBSActionInstrumentation.onClickEventExit()

                return
            }
            val intent = Intent(fragment.context, AppDescActivity::class.java)
            intent.putExtra("app_detail_info", fragment.appDetailInfo)
            fragment.context?.startActivity(intent)
            NBSActionInstrumentation.onClickEventExit()

        }

        /**
         * Opens an activity banner in the shared web view route with the banner's url and title
         * and key_is_inside set to true, then reports the item click to ReportManager and
         * XAppDetailPageReportManager. A null bean still routes and reports, with null url, title
         * and activity code.
         */
        fun onActivityBannerClick(fragment: AppDetailFragment, bean: ActivityInfoBean?, view: View) {
            NBSActionInstrumentation.onClickEventEnter(view)
            val top = fragment
            if (ViewClickUtil.isFastDoubleClick()) {
                GCLog.d(top.logTag, "isFastDoubleClick")
                NBSActionInstrumentation.onClickEventExit()

                return
            }
            RouterBuilders.withStringAndBoolean(
                RouterBuilders.buildWithString(
                    GoRouterHelper,
                    "/bu_h5/WebViewCommonActivity",
                    "key_web_url",
                    bean?.url
                ),
                "key_web_title",
                bean?.title,
                "key_is_inside",
                true
            )
            ReportManager.reportActivitiesItemClick(
                ReportPageCode.AppDetails.code,
                top.appDetailInfo?.pName ?: "",
                top.appDetailInfo?.verCode ?: 0,
                top.appDetailInfo?.channelInfo ?: "",
                bean?.activityCode,
                ReportClickType.ITEM.code
            )
            XAppDetailPageReportManager.reportActivitiesItemClick(
                ReportPageCode.AppDetails.code,
                top.appDetailInfo?.pName,
                top.appDetailInfo?.verCode,
                bean?.activityCode,
                ReportClickType.ITEM.code
            )
            NBSActionInstrumentation.onClickEventExit()

        }

        /**
         * Posting GiftLayoutRunnable on linearGift runs it later on the UI thread rather than
         * inside the current call, so it works on the view after the work already queued for it.
         */
        fun applyGiftLayoutParams(
            params: ViewGroup.MarginLayoutParams,
            fragment: AppDetailFragment,
            layoutGift: RoundedConstraintLayout?
        ) = fragment.run {
            binding.linearGift.post(
                GiftLayoutRunnable(
                    params,
                    fragment,
                    layoutGift
                )
            )

        }

        /**
         * Reports the comments that are on screen right now and then, at most once per view,
         * attaches a scroll listener that keeps reporting while the user swipes through comments.
         * When the list is off screen the flag stays false, so a later call can still attach the
         * listener.
         */
        fun addCommentReportListener(fragment: AppDetailFragment) {
            if (fragment.isAdded && fragment.isBindingReady()) {
                fragment.apply {
                    GCLog.i(
                        logTag,
                        "addCommentReportListener isAddReportCommentListener=$isAddReportCommentListener"
                    )
                }
                fragment.reportCommentExposure()
                //只曝光给用户真实能够看到的上报
                if (fragment.isAddReportCommentListener.not()) {
                    // getLocalVisibleRect refills rect with the visible part of the comment list
                    // and returns false when no part of it is on screen; only that boolean is used
                    // here.
                    val rect = Rect()
                    fragment.binding.scrollLayout.getHitRect(rect)
                    if (!fragment.binding.rvPlayerCommentList.getLocalVisibleRect(rect)) {
                        GCLog.i(fragment.logTag, "addCommentReportListener rvPlayerCommentList not visible")
                        return
                    }
                    fragment.isAddReportCommentListener = true
                    // Read once when the listener is attached, so a later change of the
                    // light-report setting does not affect an existing listener.
                    val isLightReportEnable = fragment.isLightReportEnable()
                    fragment.binding.rvPlayerCommentList.addOnScrollListener(
                        object : RecyclerView.OnScrollListener() {
                            // light reporting waits until scrolling settles
                            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                                if (isLightReportEnable && newState == RecyclerView.SCROLL_STATE_IDLE) {
                                    fragment.reportCommentExposure()
                                }
                            }

                            // Without light reporting every scroll step with movement triggers a
                            // report; duplicates are avoided because reportCommentExposure skips
                            // positions already listed in exposedPositions.
                            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                                if (!isLightReportEnable && (dx != 0 || dy != 0)) {
                                    fragment.reportCommentExposure()
                                }
                            }
                        })
                }
            } else {
                GCLog.i(fragment.logTag, "addCommentReportListener fragment is not added")

            }
        }

        /**
         * Same pattern as addCommentReportListener for the recommendation row, with
         * reportedPositions doing the deduplication; unlike the comment variant it does not check
         * isAdded first, so it needs a ready binding when called.
         */
        fun addRecommendReportListener(fragment: AppDetailFragment) {
            GCLog.i(
                fragment.logTag,
                "addRecommendReportListener isAddReportRecommendListener=${fragment.isAddReportRecommendListener}"
            )
            fragment.apply {
                fragment.reportRecommendExposure()
                //只曝光给用户真实能够看到的上报
                if (fragment.isAddReportRecommendListener.not()) {
                    val rect = Rect()
                    fragment.binding.scrollLayout.getHitRect(rect)
                    if (!fragment.binding.rvAppRecommend.getLocalVisibleRect(rect)) {
                        GCLog.i(fragment.logTag, "addRecommendReportListener rvAppRecommend not visible")
                        return
                    }
                    fragment.isAddReportRecommendListener = true
                    val isLightReportEnable = fragment.isLightReportEnable()
                    fragment.binding.rvAppRecommend.addOnScrollListener(
                        object : RecyclerView.OnScrollListener() {
                            // light reporting waits until scrolling settles
                            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                                if (isLightReportEnable && newState == RecyclerView.SCROLL_STATE_IDLE) {
                                    fragment.reportRecommendExposure()
                                }
                            }

                            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                                if (!isLightReportEnable && (dx != 0 || dy != 0)) {
                                    fragment.reportRecommendExposure()
                                }
                            }
                        })
                }
            }
        }

        /**
         * Reports that the first event node was shown, combining the "from" values held by
         * ReportArgsHelper with the node's position type, apply id, online time, node type, jump
         * type and link and tracking parameter; each field is null when appDetailInfo or firstNode
         * is missing.
         */
        fun reportEventActivityExposure(fragment: AppDetailFragment) {
            fragment.run {
                ReportManager.reportAppGameEventActivityExposure(
                    ReportArgsHelper.getFromPage(),
                    ReportPageCode.AppDetails.code,
                    ReportArgsHelper.getFromType(),
                    ReportArgsHelper.getFromId(),
                    ReportArgsHelper.getFromRef(),
                    ReportArgsHelper.getFromPos(),
                    XReportParams.AssParams.getAssParams(),
                    appDetailInfo?.firstNode?.positionType,
                    0,
                    appDetailInfo?.pName,
                    appDetailInfo?.apkId,
                    appDetailInfo?.verCode,
                    appDetailInfo?.firstNode?.applyId,
                    appDetailInfo?.firstNode?.onlineTime,
                    appDetailInfo?.firstNode?.nodeType,
                    appDetailInfo?.firstNode?.jumpType,
                    appDetailInfo?.firstNode?.jumpLink,
                    appDetailInfo?.firstNode?.trackingParameter
                )
            }
        }

        /**
         * onPostComment sends this value as the click type for the post-comment entry.
         */
        private const val TAB_ID_PERMISSION = 10001

        // The comment click reports 99 for a tap on the reply count and 1 for a tap on the comment.
        private const val TAB_ID_WELFARE = 99

        // Not read anywhere; these values only keep the ids distinct.
        private const val TAB_ID_COMMENTS = 2

        private const val TAB_ID_DETAIL = 1

        private const val TAB_ID_SHOTS = 3

        private const val TAB_ID_DEVELOPER = 4

        private const val TAB_ID_EVENT_NODES = 5

        private const val TAB_ID_RECOMMEND = 6

        private const val TAB_ID_OVERVIEW = 7

        private const val TAB_ID_OVERVIEW2 = 8

        private const val TAB_ID_POLICY = 9

        private const val DEFAULT_ITEM_SPACING = 8

        /**
         * onLikeOrDislikeClick sends this value when assType is 0 and DEFAULT_CARD_MARGIN_DP
         * otherwise.
         */
        private const val COMMENT_SPACING_PX = 18

        private const val DEFAULT_CARD_MARGIN_DP = 16

        /**
         * Six density-independent pixels turned into pixels with the system display density,
         * truncated to Int; for example a density of 3.0 gives 18. onAppBriefLoaded sends it as
         * the last report argument.
         */
        private val DEFAULT_MARGIN = (6 * Resources.getSystem().displayMetrics.density).toInt()
    }

    /**
     * Log tag for the install, like-result and privacy handlers; most other methods log with
     * logTag.
     */
    private val TAG = "_AppDetailFragment_"
    private var headerView: View? = null
    /**
     * Created in initData only on the single-row recommendation path when a detail exists and the
     * recommend switch is on; getAssemblyAdapter returns it, so on every other path the
     * recommendation exposure and assembly exposure checks find null and do nothing.
     */
    internal var recommendAdapter: AppRecommendProviderMultiAdapter? = null
    /**
     * Parsed from the "app_detail_info" argument in initData; remains null when parsing fails, and
     * then every report falls back to empty strings, 0 or -1 and most sections stay hidden.
     */
    private var appDetailInfo: AppDetailInfoBean? = null
    private var assId: String? = null
    /**
     * Set from KEY_IS_IMMERSIVE in initData and then passed to every adapter and style switch so
     * the page uses inverse text colors and immersive card backgrounds.
     */
    private var isImmersive: Boolean = false
    private var sourcePage: String? = null
    private var sourceAssId: String? = null
    private var launchSource: Int? = null
    private var welfareRecyclerView: RecyclerView? = null
    private var welfareAdapter: AppWelfareListAdapter? = null
    private var commentEnabled: Boolean = false
    private var isMinorsMode: Boolean = false
    /**
     * A ViewStub can inflate only once, so bindWelfare inflates the welfare stub on its first call
     * only.
     */
    private var isWelfareInflated = false
    private var isAboutAppExposed = false
    private var isDeveloperExposed = false
    /**
     * Set together with the first comment-area report in exposureRunnable; onInvisible does not
     * reset this or the other section flags, so each section reports once per fragment instance.
     */
    private var isCommentAreaExposed = false
    private var welfareExposedPositions = ArrayList<Int>()
    /**
     * Set on the first pass through observeLiveData so the detail state LiveData is observed once,
     * however many times onResume calls it.
     */
    private var observeStarted = false
    /**
     * True once a scroll listener has been added to the comment list, so addCommentReportListener
     * never stacks a second one.
     */
    private var isAddReportCommentListener: Boolean = false
    private var isCircleExposed = false
    private var isEventNodeExposed = false
    private var isPermissionExposed = false
    private var isPrivacyExposed = false
    private var isFirstLoad = false
    private var recommendExposedPositions = ArrayList<Int>()
    private var isDataLoaded = false
    private var isFirstVisible = true
    /**
     * The gift list as shown, trimmed to three items by setWelfareGiftVipData or five by
     * onWelfareGiftListChanged; onVisible reports it again on each return to the page.
     */
    private var giftList: MutableList<GiftInfoBean>? = null
    private var communityAdapter: CommunityAssemblyAdapter? = null
    private var reportSource: String = ""
    /**
     * Resolved once from the application context when the fragment object is created, so it does
     * not follow later theme changes.
     */
    private var accentColor = ContextCompat.getColor(AppContext.context, R.color.game_accent)
    /**
     * Built in initData from the view model and appDetailInfo; passed to forum, label and
     * recommendation navigation and to the comment score data.
     */
    private var appBriefInfo: AppBriefInfoBean? = null
    private var commentPopupWindow: GcListPopupWindow? = null
    /**
     * The comment whose report popup was opened last; read when the report entry is chosen to
     * start CommentReportActivity.
     */
    private var selectedComment: CommentBean? = null
    /**
     * -1 means no like is pending; onLikeOrDislikeClick sets it from its dy argument and
     * onLikeOrDislikeResult updates the adapter item at this index after a range check.
     */
    private var likeCommentPosition = -1
    private var playerCommentAdapter: PlayerCommentAdapter? = null
    private val exposureHandler = Handler(Looper.getMainLooper())
    private val exposureDelay = 200L

    // Checks which sections of the detail page are on screen and reports each exposure once
    private val exposureRunnable = Runnable {
        // Each getLocalVisibleRect call below refills rect and returns whether any part of that
        // view is on screen, so one Rect is reused for all the checks.
        val rect = Rect()
        binding.scrollLayout.getHitRect(rect)
        if (binding.clAboutApp.getLocalVisibleRect(rect) && !isAboutAppExposed) {
            reportAboutAppExposure()
        }
        // The comment score area is reported once with an empty extra string, while
        // reportCommentExposure later sends the JSON of individual comments through the same
        // report call.
        val localVisibleRect = binding.layoutCommentScore.getLocalVisibleRect(rect)
        if (localVisibleRect && !isCommentAreaExposed) {
            isCommentAreaExposed = true
            ReportManager.reportAppDetailsCommentAreaExposure(
                appDetailInfo?.pName,
                appDetailInfo?.apkId,
                appDetailInfo?.verCode,
                ""
            )
        }
        if (binding.zyDeveloperContent.getLocalVisibleRect(rect) && !isDeveloperExposed) {
            isDeveloperExposed = true
        }
        // The community circle entry is reported once, with the forum chosen by getForum from the
        // forum's category list; forumId is null when no forum is found.
        if (binding.gotoCircleView.getLocalVisibleRect(rect) && !isCircleExposed) {
            isCircleExposed = true
            val forum = AppDetailDataModel.getForum(appDetailInfo?.forumDetail?.categoryList)
            ReportManager.reportAppCommunityCycleExposure(
                ReportArgsHelper.first_page_code,
                ReportPageCode.AppDetails.code,
                ReportArgsHelper.from_page_code,
                XReportParams.AssParams.ass_id,
                null,
                appDetailInfo?.pName,
                appDetailInfo?.apkId,
                appDetailInfo?.verCode,
                appDetailInfo?.channelInfo,
                forum?.forumId
            )
        }
        // The event node counts as seen when either the top or the bottom layout is visible, since
        // bindCommunityAndEventNodes shows only one of them.
        if ((binding.itemEventNodeViewLayoutTop.getLocalVisibleRect(rect)
                    || binding.itemEventNodeViewLayoutBottom.getLocalVisibleRect(rect)) && !isEventNodeExposed
        ) {
            isEventNodeExposed = true
            reportEventNodeExposure()
        }
        if (binding.zyAppDetailPermissionDetail.getLocalVisibleRect(rect) && !isPermissionExposed) {
            isPermissionExposed = true
        }
        if (binding.zyAppDetailPrivacyPolicy.getLocalVisibleRect(rect) && !isPrivacyExposed) {
            isPrivacyExposed = true
        }
        // Community items are handed to CommunityAssReportHelper on every pass while the list is
        // visible; there is no once-only flag here, and onInvisible calls flush on the same
        // helper.
        if (binding.rvCommunityData.getLocalVisibleRect(rect)) {
            CommunityAssReportHelper.reportVisibleItems(binding.rvCommunityData)
        }
        reportWelfareListExposure()
        reportRecommendListExposure()
        // A page counts as a topic page when either the page type or the first page code says so;
        // the result is passed to the assembly exposure report.
        val isTopicPage = XReportParams.PagesParams.getPageType() ==
                ReportHomePageType.PAGE_TYPE_GC_TOPIC.code.toString()
                || MainAssReportHelper.first_page_code == ReportPageCode.GC_TOPIC_PAGE.code
        // getAssemblyAdapter returns recommendAdapter, so this covers the recommendation row when
        // it exists and is skipped otherwise.
        val adapter = getAssemblyAdapter()
        if (adapter != null) {
            reportAssemblyExposure(adapter.recyclerView, adapter.data, isTopicPage)
        }
    }
    /**
     * Forwards AccountInfoFinishEvent to the companion onAccountInfoFinish with this fragment; the
     * same instance is registered in initData and removed in onDestroyView.
     */
    private val accountInfoListener = Observer<AccountInfoFinishEvent> { onAccountInfoFinish(this, it) }
    private val accountLogoutListener = Observer<AccountLogoutEvent> { onAccountLogout(it) }
    /**
     * Hands each comment posted under REFRESH_COMMENT to onCommentUpdated.
     */
    private val refreshCommentListener = Observer<CommentBean> { onCommentUpdated(it) }
    /**
     * Created on first access, which happens through getAssembliesAdapter.
     */
    private val appDetailAdapter = lazy(AppDetailInitializer(1))

    /**
     * Syncs the sound state of the current screenshot video with VideoPlayerHelper.isSoundOn;
     * nothing happens when the adapter, the player view or its player is missing.
     */
    private fun onVideoSoundChanged(it: Any) {
        val adapter = binding.zyAppDetailShotList.adapter as AppDetailHorizontalScroll1Adapter?
        if (adapter != null) {
            val view = adapter.getCurrentPlayerView()
            if (view != null && view.player != null) {
                if (VideoPlayerHelper.isSoundOn()) {
                    view.videoSoundStatusChange(true)
                } else {
                    view.videoSoundStatusChange(false)
                }
            }
        }
    }

    /**
     * Applies an updated node only when its package matches the current first node; both the top
     * and the bottom node views are rebound, although only one is visible, and firstNode is
     * replaced so later click and exposure reports carry the new node's fields.
     */
    private fun onAppNodeChanged(appNode: AppNode): Unit {
        if (TextUtils.equals(appNode.packageName, appDetailInfo?.firstNode?.packageName)) {
            binding.itemEventNodeViewBottom.bindAppNode(appNode, 0)
            binding.itemEventNodeViewTop.bindAppNode(appNode, 0)
            appDetailInfo?.firstNode = appNode
        }
        return Unit
    }

    /**
     * Opens the forum through the view model with the brief info and reports the circle click with
     * the forum id; the view argument is not used.
     */
    private fun onCircleClick(forum: Forum, view: View) {
        NewAppDetailsViewModel.openForum(forum, appBriefInfo)
        ReportManager.reportAppCommunityCycleClick(
            ReportArgsHelper.first_page_code,
            ReportPageCode.AppDetails.code,
            ReportArgsHelper.from_page_code,
            "F181",
            null,
            appDetailInfo?.pName,
            appDetailInfo?.apkId,
            appDetailInfo?.verCode,
            appDetailInfo?.channelInfo,
            forum.forumId
        )
    }

    /**
     * Closes the install prompt opened by handleReceiveGift when the just-installed package is the
     * pending gift's package and the dialog is still showing, then tells the user to claim again;
     * any other package only logs.
     */
    private fun onPackageInstalled(packageName: String): Unit {
        GCLog.d(TAG, "observeEvent packageName:$packageName")
        val isShowing = dialogFragment?.isShowing
        GCLog.d(TAG, "observeEvent isShowing:$isShowing")
        if (packageName == pendingGift?.packageName && dialogFragment != null && isShowing == true) {
            dialogFragment?.dismiss()
            ToastHelper.showToast(getString(R.string.install_complete_and_continue_claim_gift_tip))
        }
        return Unit
    }

    /**
     * On errorCode 0 the like state and the good and bad counts of the stored item are refreshed
     * in place. Example: likeCommentPosition 2 with five items updates item 2; -1 or an index at
     * or past the size changes nothing, and a null adapter makes the bound -1 so the check fails.
     * On failure the server message is shown when a response exists.
     */
    private fun onLikeOrDislikeResult(resp: LikeOrDislikeCommentResp?) {
        if (resp != null && resp.errorCode == 0) {
            val position = likeCommentPosition
            // With no adapter the upper bound becomes -1, so no position passes.
            if (position >= 0 && position < (playerCommentAdapter?.data?.size ?: -1)) {
                val item = playerCommentAdapter?.data?.getOrNull(likeCommentPosition)
                val comment = item?.comment
                if (comment != null) {
                    comment.like = resp.like
                    comment.poorCount = resp.badNum
                    comment.niceCount = resp.goodNum
                    playerCommentAdapter?.notifyItemChanged(likeCommentPosition)
                }
            }
        } else {
            GCLog.e(TAG, "likeOrDislikeComment error,null == resp || resp.getErrorCode() != 0")
            if (resp != null) {
                ToastHelper.showMessage(resp.errorMessage)
            }
        }
    }

    /**
     * Opens the privacy agreement URL in a web page; a missing detail or empty URL shows the
     * unavailable toast instead, and a fast double click does nothing.
     */
    private fun onPrivacyPolicyClick(view: View) {
        val info = appDetailInfo
        if (info != null && !TextUtils.isEmpty(info.privacyAgreement)) {
            if (ViewClickUtil.isFastDoubleClick()) {
                GCLog.d(TAG, "isFastDoubleClick")
            } else {
                val fragmentActivity = activity
                if (fragmentActivity != null) {
                    val privacyAgreement = appDetailInfo?.privacyAgreement
                    if (privacyAgreement != null) {
                        IntentHelper.openWebPage(fragmentActivity, privacyAgreement)
                    }
                }
            }
        } else {
            GCLog.e(
                TAG,
                "mPrivacyPolicy OnClick, mAppDetailInfo == null || TextUtils.isEmpty(mAppDetailInfo.getPrivacyAgreement())"
            )
            ToastHelper.showToastRes(R.string.zy_policy_unavailable)
        }
    }

    private val logTag: String = AppDetailFragment::class.java.simpleName

    private var recyclerView: RecyclerView?= null

    // 是否领取过礼包标志
    private var giftReceived = false

    /**
     * The comment report popup from onCommentReportClick, kept so the report handler can dismiss
     * it.
     */
    private var popupWindow: GcListPopupWindow? = null

    /**
     * Fills the activity banner from the first entry of the response. It returns without changes
     * when the fragment is detached or its activity is finishing, or when the response is missing,
     * has a non-zero error code, or has no data.
     */
    internal fun setWelfareActivityData(resp: GetActivityListResp?) {
        if (activity == null || requireActivity().isFinishing) {
            GCLog.e(logTag, "setWelfareActivityData type = ${appDetailInfo?.proType} return")
        } else if (resp == null || resp.errorCode != 0 || resp.data == null || resp.data?.size == 0 || context == null) {
            GCLog.e(
                logTag,"setWelfareActivityData error, resp == null || resp.getData() == null || resp.getData().size() == 0")
        } else {
            GCLog.d(BaseUIActivity.logTag(), "setWelfareActivityData")
            initWelfareMore()
            val activityData: ActivityInfoBean? = resp.data?.get(0)
            // The banner layout comes from a ViewStub; once inflated, ViewStubProxy no longer
            // returns the stub, so this inflation happens on the first successful call.
            headerView = binding.vsAppDetailActivity.viewStub?.inflate()
            // Must run after headerView is set, because adjustWelfareLayoutMargin looks up the
            // banner card inside headerView.
            adjustWelfareLayoutMargin()
            // BtmView
            val btnGo: HwButton? = headerView?.findViewById(R.id.btn_go)
            // image
            val ivImageCover: ClickImageView? = headerView?.findViewById(R.id.iv_image_cover)
            val viewImageShadow = headerView?.findViewById<View>(R.id.view_image_shadow)
            // The button and the cover image do the same thing: report the activity click and open
            // the activity detail URL; both do nothing when the first entry is null.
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

            // Visibility is reported as soon as the banner is bound, not when it scrolls into
            // view.
            ReportManager.reportActivitiesVisible(ReportPageCode.AppDetails.code,
                appDetailInfo?.pName ?: "", appDetailInfo?.verCode ?: 0, activityData?.activityCode)
            XAppDetailPageReportManager.reportActivityExposure(ReportPageCode.AppDetails.code,
                appDetailInfo?.pName, appDetailInfo?.verCode, activityData?.activityCode)
        }
    }

    /**
     * Only giftResp is validated here; activityResp is handed to bindWelfare as is and may be null.
     */
    private fun setWelfareGiftVipData(activityResp: GetActivityListResp?,
    giftResp: WelfareGiftVipListResp?) {
        // proType 7 is skipped here; for those apps getAppReserveWelfare loads reserve welfare
        // instead.
        if ((appDetailInfo != null
                    && appDetailInfo?.proType == 7)
            || activity == null
            || requireActivity().isFinishing){
            GCLog.e(
                logTag,"setWelfareGiftVipData type = ${appDetailInfo?.proType} return")
        }else if (giftResp == null || giftResp.errorCode != 0
            || giftResp.data?.giftList == null || (giftResp.data != null
                    && giftResp.data?.giftList != null && giftResp.data?.giftList?.size == 0)){
            GCLog.e(
                logTag,"setWelfareGiftVipData error, resp == null || resp.getData() == null || resp.getData().size() == 0")
        } else {
            GCLog.d(BaseUIActivity.logTag(), "setWelfareGiftVipData")
            giftList = giftResp.data?.giftList
            //总条数
            val totalCount: Int = giftResp.data?.totalCount ?: 0
            binding.ivWelfareMore.visibility = View.VISIBLE
            // 跳转入口
            binding.clWelfareMore.isEnabled = true
            // At most three gifts are shown. subList gives a view of the response list, so the
            // first three entries are shared, not copied; example: five gifts show the first three
            // while totalCount stays 5.
            if (giftList != null && giftList?.size!! > 3) {
                giftList = giftList?.subList(0, 3)
            }
            bindWelfare(giftList, totalCount, activityResp)
        }
    }

    /**
     * errCode 3 shows the account-disabled message; every other API error shows the no-network
     * message.
     */
    private fun onLikeCommentError(apiException: RequestErrorException) {
        GCLog.e(logTag,
            "likeOrDislikeComment api error, errorCode = ${apiException.errCode} errorMsg = ${apiException.errMsg}")
        if (apiException.errCode == 3) {
            ToastHelper.instance.showShortRes(R.string.account_disabled)
        } else {
            ToastHelper.instance.showShortRes(R.string.zy_no_network_error)
        }
    }

    /**
     * Handles the report entry of a comment popup: reports the action first, then dismisses the
     * stored popup, then either clears the account when not logged in or opens
     * CommentReportActivity for selectedComment. The popup passed in is dismissed last on every
     * path.
     */
    private fun onCommentReportClick(position: Int, bean: CommentBean,
                                      thisApply: GcListPopupWindow) {
        NewAppDetailsViewModel.reportCommentReport(appDetailInfo?.pName,
            bean.commentId.toString(),
            appDetailInfo?.apkId ?: -1, appDetailInfo?.verCode ?: -1,
            position,
            COMMENT_REPORT_TYPE)
        popupWindow?.dismiss()
        val accountManager = AccountManager.instance
        if (!accountManager.isLoggedIn) {
            accountManager.clearAccount()
        } else {
            activity?.let {
                CommentReportActivity.start(it, selectedComment, appDetailInfo?.pName)
            }
        }
        thisApply.dismiss()
    }

    /**
     * Applies a successful claim to the welfare list: the gate is reopened first, then the item
     * with the same giftId is marked received and given the returned type and code, a dialog is
     * shown, and the loop stops at the first match. WELFARE_GIFT_RECEIVE_SUCCESS is posted even
     * when the response is null.
     */
    private fun onWelfareGiftTaken(resp: WelfareTakeGiftResp?) {
        giftReceived = true
        resp?.let {
            val serviceAreaBean: GiftServiceAreaBean? = it.serviceAreaBean
            val giftRoleBean: GiftRoleBean? = it.giftRoleBean
            val data = it.data
            welfareAdapter?.data?.let { it1 ->
                for (i in it1.indices){
                    if (it1[i].giftId == data?.giftId){
                        data!!.let { it2 ->
                            it1[i].giftReceived = true
                            it1[i].giftType = it2.giftType
                            it1[i].giftCode = it2.giftCode
                            // giftType 3 gifts show the role dialog with the service area and role
                            // from the response; every other type shows the plain gift dialog.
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
                // refreshData and a full notify redraw every row, since the claimed item's button
                // label changes.
                welfareAdapter?.refreshData()
                welfareAdapter?.notifyDataSetChanged()
            }
        }
        XEventBus.post("", "WELFARE_GIFT_RECEIVE_SUCCESS")
    }

    /**
     * Makes the welfare count visible and fills it through the app_welfare_count format string.
     */
    internal fun setWelfareCount(welfareCount: Int?) {
        GCLog.i(logTag, "addWelfareCount count is $welfareCount")
        GCLog.i(logTag, "addWelfareCount welfareCount is $welfareCount")
        if (binding.tvWelfareCount.visibility != View.VISIBLE){
            binding.tvWelfareCount.visibility = View.VISIBLE
        }
        binding.tvWelfareCount.text =
                String.format(AppContext.application.resources.getString(R.string.app_welfare_count), "$welfareCount")
    }

    /**
     * Registered listeners route WELFARE_GIFT_RECEIVE_SUCCESS here, which reloads the welfare list
     * so claim states match the server.
     */
    private fun onGiftReceiveSuccess(it: Any) {
        GCLog.i(logTag, "WELFARE_GIFT_RECEIVE_SUCCESS")
        loadWelfareData()
    }

    // Opens the label list page for the tapped assembly label
    private fun onAssemblyLabelClick(list: List<String>, position: Int) {
        // position must be a valid index into list. The assembly name is stored for reports before
        // the label list page is opened.
        ReportArgsHelper.setAssemblyName(list[position])
        XReportParams.AssParams.setAssCode("F29")
        val card: Card = GoRouterHelper.build("/gameCenter/AssemblyLabelListActivity")
        // The card carries the apk id (0 when missing), the label name, the package name, the
        // version code and the current report page data under the keys shown, and D() is called on
        // it last.
        card.P(appDetailInfo?.apkId?.toLong() ?: 0L, "key_res_id")
        card.R("key_ass_name", list[position])
        card.R("key_pkg_name", appDetailInfo?.pName)
        card.O(appDetailInfo?.verCode ?: 0, "key_ver_code")
        card.Q("report_page_data", ReportHelper.getReportPageData())
        card.D()
        NewAppDetailsViewModel.reportLabelClick(appBriefInfo, list[position])
    }

    /**
     * Read from "expanded_type" in initData and compared in showGiftPageIfExpanded.
     */
    private var expandedType: String? = null

    /**
     * observeLiveData returns at once while this is true.
     */
    private var observeDisabled = false

    /**
     * Created on first use and returned by getAppDetailAdapter; it holds the paged assembly list
     * filled by onPageAssemblyListChanged.
     */
    private val detailAdapter by lazy { AppDetailAdapter() }

    /**
     * Reports a tap on the event node area; clickType distinguishes an app tap from the More
     * entry, and the other values come from ReportArgsHelper and the first node.
     */
    private fun reportActivityNodeClick(clickType: Int) {
        val args = ReportArgsHelper
        ReportManager.reportAppGameEventActivityNodeClick(
            args.getActivityCenterId(),
            ReportPageCode.AppDetails.code,
            args.getPosition(),
            args.getRefPosition(),
            args.getGamePkg(),
            args.getContentId(),
            XReportParams.AssParams.getTraceId(),
            appDetailInfo?.firstNode?.positionType,
            0,
            appDetailInfo?.pName,
            appDetailInfo?.apkId,
            appDetailInfo?.verCode,
            appDetailInfo?.firstNode?.applyId,
            appDetailInfo?.firstNode?.onlineTime,
            appDetailInfo?.firstNode?.nodeType,
            appDetailInfo?.firstNode?.jumpType,
            appDetailInfo?.firstNode?.jumpLink,
            clickType
        )
    }

    /**
     * true resumes, false pauses. Pausing first records whether the video was playing; resuming
     * plays only when that record is set and the player is not already playing. Example: a playing
     * video scrolled away is paused with the flag set and plays again when it returns; a video the
     * user paused stays paused.
     */
    private fun updateVideoPlayback(player: Player?, isFullscreen: Boolean) {
        val tag = logTag
        if (isFullscreen) {
            val adapter = getShotAdapter()
            if (adapter != null && adapter.isVideoPlayingBeforePause()) {
                if (player == null || !player.isPlaying) {
                    GCLog.d(tag, "video_tag initScrollView,play")
                    player?.play()
                }
                return
            }
            return
        }
        val adapter = getShotAdapter()
        adapter?.setVideoPlayingBeforePause(player != null && player.isPlaying)
        GCLog.d(tag, "video_tag initScrollView,pause")
        player?.pause()
    }

    /**
     * Loads reserve welfare for proType 7 apps only, while the activity is alive. The reserve card
     * flow and the reserve gift flow are zipped, so each emission pairs one value from each and
     * stops when the shorter flow ends; the pair is saved in locals and collect passes it to
     * updateWelfareUi.
     */
    private fun getAppReserveWelfare() {
        val appInfoBean = appDetailInfo ?: return
        if (appInfoBean.proType != 7 || activity == null || requireActivity().isFinishing) {
            return
        }
        // The collection runs in viewModelScope, so it is tied to the view model's lifetime rather
        // than to this view.
        getViewModel().viewModelScope.launch {
            GCLog.i(logTag, "getAppReserveWelfareData() launch")
            val flowUtil = getViewModel().getReserveGiftList(appDetailInfo?.pName ?: "")
            var welfareGifts: Any? = null
            val reserve = getViewModel().getAppReserveCard(appDetailInfo?.pName ?: "")
            var welfareReserve: Any? = null
            reserve.zip(flowUtil) { appReserveCardItemDTO, giftList ->
                welfareReserve = appReserveCardItemDTO
                welfareGifts = giftList
            }.collect {
                updateWelfareUi(welfareReserve, welfareGifts)
            }
        }
    }

    /**
     * Starts observing the detail state at most once. observeStarted is set before the attachment
     * check, so a first call while detached or finishing still counts as the one start.
     */
    private fun observeLiveData() {
        if (observeDisabled) {
            return
        }
        // 防止多次调用初始化LiveData
        if (observeStarted) {
            return
        }
        observeStarted = true
        val activity = activity
        if (isAdded && activity != null && !activity.isFinishing) {
            // The activity is the lifecycle owner, so this observer lives as long as the activity;
            // the first callback does nothing and the other three switch the page to loading,
            // content and error state.
            getViewModel().getDetailStateLiveData().observe(
                activity,
                BaseObserver.create(
                    { },
                    { showLoadingState() },
                    { showContentState() },
                    { showErrorState() }
                )
            )
        }
    }

    private fun getAppDetailAdapter(): AppDetailAdapter = detailAdapter

    /**
     * Filled from the "lastPageCode" argument and passed on to the view model and to the comment
     * activities as the last page code.
     */
    private var currentPackageName: String? = null

    private var dialogFragment: DialogCustomFragment? = null

    private var pendingGift: GiftInfoBean? = null

    /**
     * Sets the layout width to linearGift's width minus twice the 24dp dimension; example: 1080 px
     * with 24dp equal to 72 px gives 936 px. The params object is assigned back so the change is
     * applied, including when it is null.
     */
    private fun updateGiftLayoutParams(
        layoutParams1: ViewGroup.MarginLayoutParams?,
        fragment: AppDetailFragment,
        layout1: RoundedConstraintLayout
    ) {
        layoutParams1?.let { params ->
            val gift = fragment.mBinding.linearGift
            val layoutWidth = gift.width - SizeHelper.getPxFromDp(R.dimen.compat_width_height_24dp) * 2
            params.width = layoutWidth
        }
        layout1.layoutParams = layoutParams1
    }

    /**
     * Loads gifts and coupons for apps whose proType is not 7, while the activity is alive. The
     * coupon and gift flows are zipped into one pair per emission, and the UI work switches to the
     * main thread.
     */
    private fun getWelfareData() {
        if (appDetailInfo?.proType == 7 || activity == null || requireActivity().isFinishing) {
            GCLog.i(logTag, "getWelfareData type = ${appDetailInfo?.proType} return")
            return
        }
        mViewModel.viewModelScope.launch {
            GCLog.i(logTag, "getWelfareData() launch")

            val giftFlow = mViewModel.getWelfareGiftVipList(appDetailInfo?.pName ?: "")

            // coupon list
            var couponFlow =
                mViewModel.couponList(appDetailInfo?.pName ?: "")

            couponFlow.zip(giftFlow) { couponList, giftList ->
                giftList to couponList
            }.collect { (giftList, couponList) ->
                GCLog.d(logTag, "getWelfareDataallWelfareResult giftList size: ${giftList.size}, couponList size: ${couponList.couponList?.size ?: 0}")

                withContext(Dispatchers.Main) {
                    // With neither gifts nor coupons, the welfare list and the continue entry are
                    // hidden and the scroll view gets a listener that does nothing;
                    // return@withContext leaves only this block.
                    if (giftList.isNullOrEmpty() && couponList.couponList.isNullOrEmpty()) {

                        mBinding.zyAppDetailScrollView.setOnScrollChangeListener{ _, _, _, _, _ -> }

                        mBinding.zyAppDetailWelfareRecyclerview.visibility = View.GONE
                        mBinding.zyAppDetailWelfareContinue.visibility = View.GONE
                        return@withContext
                    }
                    // A new adapter is built for each emission; gifts are added first and coupons
                    // after, so both share one list.
                    val adapter = AppWelfareListAdapter(
                        isFirstScroll = true,
                        onScrolledCallback = null,
                        requireContext(),
                        mutableListOf(),
                        onItemClickListener = { adapter, view, position ->
                            handleGiftItemClick(this@AppDetailFragment, adapter, view, position)
                        })

                    if (!giftList.isNullOrEmpty()) {
                        mBinding.zyAppDetailWelfareRecyclerview.visibility = View.VISIBLE
                        adapter.addAll(giftList)
                        mBinding.appDetailWelfareHeaderTitle.text =
                            getString(R.string.zy_app_detail_welfare_content_title,
                                appDetailInfo?.apkName)
                        // Spread apps show the header and info layouts narrowed by
                        // updateGiftLayoutParams, plus the continue entry when the view model has
                        // no giftInfos and the bottom entry otherwise.
                        if (appDetailInfo?.isSpread() == true) {
                            mBinding.zyAppDetailWelfareHeaderLayout.apply {
                                visibility = View.VISIBLE
                                val layoutParams1 =
                                    layoutParams as ViewGroup.MarginLayoutParams?
                                updateGiftLayoutParams(layoutParams1, this@AppDetailFragment, this)
                            }
                            mBinding.gameGiftInfoCl.apply {
                                visibility = View.VISIBLE
                                val layoutParams2 =
                                    layoutParams as ViewGroup.MarginLayoutParams?
                                updateGiftLayoutParams(layoutParams2, this@AppDetailFragment, this)
                            }
                            if (mViewModel.appDetailInfo?.giftInfos.isNullOrEmpty()) {
                                mBinding.zyAppDetailWelfareContinue.visibility = View.VISIBLE
                            } else {
                                mBinding.zyAppDetailWelfareBottom.visibility = View.VISIBLE
                            }
                        }
                        mBinding.zyAppDetailWelfareRecyclerview.adapter = adapter

                    } else if (appDetailInfo?.isSpread() == true && !couponList.couponList.isNullOrEmpty()) {
                        mBinding.zyAppDetailWelfareHeaderLayout.apply {
                            visibility = View.VISIBLE
                            val layoutParams1 =
                                layoutParams as ViewGroup.MarginLayoutParams?
                            updateGiftLayoutParams(layoutParams1, this@AppDetailFragment, this)
                        }
                        mBinding.gameGiftInfoCl.apply {
                            visibility = View.VISIBLE
                            val layoutParams2 =
                                layoutParams as ViewGroup.MarginLayoutParams?
                            updateGiftLayoutParams(layoutParams2, this@AppDetailFragment, this)
                        }
                        if (mViewModel.appDetailInfo?.giftInfos.isNullOrEmpty()) {
                            mBinding.zyAppDetailWelfareContinue.visibility = View.VISIBLE
                        } else {
                            mBinding.zyAppDetailWelfareBottom.visibility = View.VISIBLE
                        }
                    }

                    // 单个优惠券列表
                    if (!couponList.couponList.isNullOrEmpty()) {
                        mBinding.zyAppDetailWelfareHeaderLayout.apply {
                            visibility = View.VISIBLE
                            val layoutParams1 =
                                layoutParams as ViewGroup.MarginLayoutParams?
                            updateGiftLayoutParams(layoutParams1, this@AppDetailFragment, this)
                        }
                        mBinding.gameGiftInfoCl.apply {
                            visibility = View.VISIBLE
                            val layoutParams2 =
                                layoutParams as ViewGroup.MarginLayoutParams?
                            updateGiftLayoutParams(layoutParams2, this@AppDetailFragment, this)
                        }
                        mBinding.zyAppDetailWelfareRecyclerview.visibility = View.VISIBLE
                        adapter.setCanReceiveCoupon(couponList.canReceiveCoupon)
                        val couponBeans = couponList.couponList?.map { couponGiftBean ->
                            CouponItem(
                                giftNum = couponGiftBean.giftNum,
                                giftSurplus = if (couponGiftBean.giftNum==-99) Int.MAX_VALUE else couponGiftBean.giftSurplus,
                                receiveStatus = couponGiftBean.receiveStatus,
                                coupon = couponGiftBean.coupon,
                                startValidTime = couponGiftBean.startValidTime,
                                endValidTime = couponGiftBean.endValidTime
                            )
                        } ?: emptyList()
                        adapter.addAll(couponBeans)
                        // When the gift branch already attached an adapter this only refreshes it;
                        // otherwise this adapter is attached here.
                        if (mBinding.zyAppDetailWelfareRecyclerview.adapter == null) {
                            mBinding.zyAppDetailWelfareRecyclerview.adapter = adapter
                        } else {
                            mBinding.zyAppDetailWelfareRecyclerview.adapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    /**
     * Asks the view model for assembly data with this page's info and ids; the page number
     * defaults to 1. onLoadMore uses LOAD_MORE and initData uses PAGE_REFRESH.
     */
    private fun loadListData(type: BaseDataViewModel.GetListDataType) {
        mViewModel.getListData(
            type,
            getPageInfo(),
            getPageNum() ?: 1,
            getPageId(),
            getAssemblyId(),
            getPageCode(),
            getPageType(),
            "app_detail",
            1,
            2
        )
    }

    /**
     * Returns the screenshot adapter only when the fragment is added, the binding exists and the
     * adapter has the expected type; callers treat null as "no screenshots".
     */
    private fun getShotAdapter(): AppDetailHorizontalScroll1Adapter? {
        if (isAdded && isBindingInitialized()) {
            val adapter = mBinding.zyAppDetailShotList.adapter
            if (adapter is AppDetailHorizontalScroll1Adapter) {
                return adapter
            }
        } else {
            GCLog.i(logTag,"addCommentReportListener fragment is not added")
        }
        return null
    }

    /**
     * Binds the welfare gift list. The type argument is the server total from
     * setWelfareGiftVipData or 0 from onWelfareGiftListChanged. Only the first call inflates the
     * stub; on later calls the title and the RecyclerView are not looked up again and recyclerView
     * is set to null, while the existing welfareAdapter still receives the new list.
     */
    private fun bindWelfare(
        welfareList: List<GiftInfoBean>?, type: Int,
        it: GetActivityListResp?
    ) {
        val viewStub = if (!isWelfareInflated) {
            isWelfareInflated = true
            binding.vsAppDetailWelfare.viewStub?.inflate()
        } else {
            null
        }
        val vTitle = viewStub?.findViewById<TextView>(R.id.zy_app_detail_welfare_title)
        // When the activity response has entries, the title gets a small horizontal-element top
        // padding; otherwise it gets the large vertical-element padding.
        if (it?.data?.isEmpty() == false) {
            vTitle?.setPadding(
                SizeHelper.getPxFromDp(R.dimen.magic_dimens_max_start), SizeHelper.getPxFromDp(R.dimen.magic_dimens_element_horizontal_small),
                SizeHelper.getPxFromDp(R.dimen.magic_dimens_max_end), 0
            )
        } else {
            vTitle?.setPadding(
                SizeHelper.getPxFromDp(R.dimen.magic_dimens_max_start), SizeHelper.getPxFromDp(R.dimen.magic_dimens_element_vertical_large),
                SizeHelper.getPxFromDp(R.dimen.magic_dimens_max_end), 0
            )
        }

        if(isImmersive){
            vTitle?.setTextColor(ContextCompat.getColor(AppContext.appContext, R.color.magic_text_secondary_inverse))
        }else{
            vTitle?.setTextColor(ContextCompat.getColor(AppContext.appContext, R.color.magic_color_text_secondary))
        }
        initWelfareMore()
        recyclerView = viewStub?.findViewById(R.id.zy_app_detail_welfare_list)
        recyclerView?.isNestedScrollingEnabled = false
        recyclerView?.clipToPadding = false
        recyclerView?.overScrollMode = View.OVER_SCROLL_NEVER
        recyclerView?.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // The adapter and its click handler are created once; later calls only change its type and
        // list.
        if (welfareAdapter == null) {
            welfareAdapter = AppWelfareListAdapter(type, isImmersive)
            recyclerView?.adapter = welfareAdapter
            welfareAdapter?.setOnItemChildClickListener { adapter, view, position ->
                handleGiftItemClick(this, adapter, view, position)
            }
        }
        welfareAdapter?.setType(type)
        welfareAdapter?.setList(welfareList?.toMutableList())
        // Visibility is reported on every bind, including refreshes after a claim.
        reportWelfareGiftVisible(welfareList)
    }

    /**
     * Builds one JSON object per gift with item_id and the tracking parameter and sends the same
     * string to both reporters; example: two gifts give an array of two objects. A null or empty
     * list sends nothing.
     */
    private fun reportWelfareGiftVisible(welfareList: List<GiftInfoBean>?) {
        if (welfareList.isNullOrEmpty().not()) {
            val jsonArray = JsonArray()
            welfareList?.forEach {
                val jsonObject = JsonObject()
                jsonObject.addProperty("item_id", it.giftId)
                jsonObject.addProperty(Constant.getTrackingParameter(), it.channelInfo)
                jsonArray.add(jsonObject)
            }
            ReportManager.reportWelfareGiftVisible(
                pageCode = ReportPageCode.AppDetails.code,
                packageName = appDetailInfo?.pName ?: "",
                appId = appDetailInfo?.apkId ?: 0,
                appVersion = appDetailInfo?.verCode ?: 0,
                extinfo = jsonArray.toString()
            )
            XMarketingReportManager.reportWelfareGiftVisible(
                pkgName = appDetailInfo?.pName ?: "",
                appId = appDetailInfo?.apkId ?: 0,
                appVersionCode = appDetailInfo?.verCode ?: 0,
                extendInfo = jsonArray.toString()
            )
        }
    }

    /**
     * Shows and enables the More entry, posts its exposure report so it runs after the current
     * pass, and sets a click listener that reports and opens GiftMoreFragment with package, name,
     * icon and app id; each call replaces the previous listener.
     */
    private fun initWelfareMore() {
        binding.clWelfareMore.visibility = View.VISIBLE
        binding.ivWelfareMore.visibility = View.VISIBLE
        binding.clWelfareMore.isEnabled = true
        binding.clWelfareMore.post {
            reportWelfareMoreExp()
        }
        binding.clWelfareMore.setOnClickListener {
            reportWelfareMoreClk()
            val appId = appDetailInfo?.apkId ?: 0
            GoRouterHelper.createCard("/bu_gamedetailpage/GiftMoreFragment")
                .R("packageName", appDetailInfo?.pName ?: "")
                .R("appName", appDetailInfo?.appCName ?: "")
                .R("apkImgUrl", appDetailInfo?.icon ?: "")
                .O(appId, "appId")
                .D()

        }
    }

    /**
     * Opens the event node page for this app with the node to scroll to, after a double-click
     * check; T() and then D() are called on the card.
     */
    private fun openEventNodeActivity(anchorApplyId: Long) {
        if (ViewClickUtil.isFastDoubleClick()) {
            GCLog.d(logTag, "isFastDoubleClick")
            return
        }
        val card = GoRouterHelper.createCard("/bu_gamedetailpage/EventNodeActivity")
        card.R("packageName", appDetailInfo?.pName)
        card.O(appDetailInfo?.apkId ?: 0, "appId")
        card.O(appDetailInfo?.verCode ?: 0, "appVersion")
        card.P(anchorApplyId, "anchor_apply_id")
        card.T()
        card.D()
    }

    /**
     * Comment positions already reported; cleared in onInvisible so they are reported again after
     * the page comes back.
     */
    private var exposedPositions = ArrayList<Int>()

    private var isAddReportRecommendListener: Boolean = false

    /**
     * Reports each newly visible comment once. Example: visible positions [0, 1] with
     * exposedPositions {0} report only position 1 and leave {0, 1}; positions beyond the list and
     * items without a comment are skipped, and nothing is sent when no new position remains.
     */
    private fun reportCommentExposure() {
        val rect = Rect()
        binding.scrollLayout.getHitRect(rect)
        if (!binding.rvPlayerCommentList.getLocalVisibleRect(rect)) {
            GCLog.d(logTag, "addCommentReportListener rvPlayerCommentList not visible")
            return
        }
        val adapter: PlayerCommentAdapter = playerCommentAdapter ?: return
        val list: List<CommentContentData> = adapter.data
        if (list.isNotEmpty()) {
            val lastVisibleItem: IntArray? = RecyclerViewUtils.getVisiblePositions(
                binding.rvPlayerCommentList,
                false
            )
            if (lastVisibleItem == null || lastVisibleItem.isEmpty()) {
                return
            }
            val reportCommentList = ArrayList<ReportCommentBean>()
            for (position in lastVisibleItem) {
                if (list.size <= position) {
                    continue
                }
                val data = list[position]
                val commentDetail = data.comment
                commentDetail?.let { bean ->
                    if (exposedPositions.contains(position).not()) {
                        reportCommentList.add(
                            ReportCommentBean(position, bean.commentId, bean.star)
                        )
                        exposedPositions.add(position)
                    }
                }
            }
            if (reportCommentList.isEmpty()) {
                return
            }

            // The report runs on Dispatchers.IO in a scope of its own, which no lifecycle cancels;
            // appDetailInfo is read when the coroutine runs.
            CoroutineScope(Dispatchers.IO).launch {
                ReportManager.reportAppDetailsCommentAreaExposure(
                    appDetailInfo?.pName,
                    appDetailInfo?.apkId,
                    appDetailInfo?.verCode,
                    GsonUtil.toJson(reportCommentList)
                )
            }
        }

    }

    /** 已经上报过曝光的游戏位置. */
    private val reportedPositions = ArrayList<Int>()

    /** 请求id. */
    private var requestId: String = ""

    /**
     * Reports each newly visible recommended app once, to ReportManager and
     * XAppDetailPageReportManager. Entries without appInfo and positions already in
     * reportedPositions are skipped; the immersive flag goes out as 1 or 0.
     */
    private fun reportRecommendExposure() {
        // 上报游戏推荐列表数据埋点
        // 先判断区域是否可见
        val rect = Rect()
        binding.scrollLayout.getHitRect(rect)
        if (!binding.rvAppRecommend.getLocalVisibleRect(rect)) {
            GCLog.d(logTag, "addRecommendReportListener rvAppRecommend not visible")
            return
        }
        if (recommendAdapter == null) {
            return
        }
        recommendAdapter?.let { notNullRecommendAdapter ->
            if (notNullRecommendAdapter.data.isEmpty()) {
                return
            }
            val range =
                RecyclerViewUtils.getVisibleItemPositions(binding.rvAppRecommend, false)
                    ?: return
            for (position in range) {
                val dataList = notNullRecommendAdapter.data
                if (dataList.size > position) {
                    val assemblyInfo = dataList[position]
                    val appBean = assemblyInfo.appInfo ?: continue
                    if (reportedPositions.contains(position)) {
                        continue
                    }
                    ReportManager.reportAppDetailsGuessYouLikeExposure(
                        appDetailInfo?.pName,
                        appDetailInfo?.apkId ?: 0,
                        appDetailInfo?.verCode ?: 0,
                        position,
                        appBean.packageName ?: "",
                        appBean.versionCode?.toInt() ?: 0,
                        appBean.channelInfo,
                        if (isImmersive) 1 else 0,
                        btnType = ReportHelperUtils.getExposureBtnType(appBean)
                    )
                    XAppDetailPageReportManager.reportAppDetailsGuessYouLikeExposure(
                        appDetailInfo?.pName,
                        appDetailInfo?.apkId,
                        appDetailInfo?.verCode,
                        position,
                        appBean.packageName,
                        appBean.versionCode?.toInt(),
                        appBean.channelInfo
                    )
                    reportedPositions.add(position)
                }
            }
        }
    }

    /** 更新卡片背景样式. */
    private fun updateCardBackgrounds() {
        val permissionVisible = binding.zyAppDetailPermissionDetail.isVisible
        val privacyVisible = binding.zyAppDetailPrivacyPolicy.isVisible

        // 处理沉浸式情况
        val topBg: Int
        val bottomBg: Int
        val singleBg: Int
        if (isImmersive) {
            topBg = R.drawable.card_layout_top_background_immersive
            bottomBg = R.drawable.card_layout_bottom_background_immersive
            singleBg = R.drawable.card_layout_single_background_immersive
        } else {
            topBg = R.drawable.card_layout_top_background
            bottomBg = R.drawable.card_layout_bottom_background
            singleBg = R.drawable.card_layout_single_background
        }

        if (permissionVisible && privacyVisible) {
            binding.zyAppDetailPermissionDetail.setBackgroundResource(topBg)
            binding.zyAppDetailPrivacyPolicy.setBackgroundResource(bottomBg)
        } else {
            binding.zyAppDetailPermissionDetail.setBackgroundResource(singleBg)
            binding.zyAppDetailPrivacyPolicy.setBackgroundResource(singleBg)
        }
    }

    /**
     * Binds the community list, the circle entry and the first event node. An empty resource list
     * hides the community list and gives the circle entry a 12dp top margin; otherwise the margin
     * is 0 and a CommunityAssemblyAdapter of type 2 in immersive mode, or 0, shows the filtered
     * items.
     */
    private fun bindCommunityAndEventNodes() {

        if (appDetailInfo?.resourcePositionList.isNullOrEmpty()) {
            binding.rvCommunityData.isVisible = false
            (binding.gotoCircleView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
                SizeHelper.getPxFromDp(R.dimen.compat_margin_padding_12dp)
        } else {
            (binding.gotoCircleView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = 0
            binding.rvCommunityData.isVisible = true
            val communityAdapterType = if (isImmersive) 2 else 0
            communityAdapter = CommunityAssemblyAdapter(type = communityAdapterType)
            binding.rvCommunityData.apply {
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                this@AppDetailFragment.context?.let {
                    val layoutManager = WrapLinearLayoutManager(it)
                    layoutManager.setScrollEnabled(false)
                    initRecyclerView(
                        recyclerView = binding.rvCommunityData,
                        context = it,
                        adapter = communityAdapter,
                        layoutManager = layoutManager
                    )
                }
            }
            val list = arrayListOf<ResourcePositionBean>()
            // Items of type 3 or 4 are kept as they are; type 5 items are kept only when they end
            // up with at least one message.
            appDetailInfo?.resourcePositionList?.forEachIndexed { position, item ->
                if (item.itemType == 3 || item.itemType == 4) {
                    list.add(item)
                }
                if (item.itemType == 5) {
                    val topicPositionList = appDetailInfo?.topicPositionVOList
                    // 如果是论坛组件，需要重新给item设置回帖信息
                    if (item.resourceType == 5 && topicPositionList != null) {
                        topicPositionList.forEach { itemPosition ->
                            if (itemPosition.positionIndex == position) {
                                val forumId = item.forumId
                                // Every matching forum overwrites ReportArgsHelper.forum_id, so
                                // the last one processed remains.
                                ReportArgsHelper.forum_id = forumId
                                val messageItemBeanList =
                                    mutableListOf<CommunityStrategyMessageItemBean>()
                                val analyticsId = CommunityAssReportHelper.getAssemblyId(item)
                                itemPosition.forumTopicList?.forEach {
                                    messageItemBeanList.add(
                                        CommunityStrategyMessageItemBean().apply {
                                            postBean = it
                                            assName = item.xCatalogueName
                                            assId = analyticsId
                                            isMore = 0
                                            isVideo =
                                                if (CommunityAssHelper.isVideoPost(it)) 1 else 0
                                            itemType = 5
                                        }
                                    )
                                }
                                item.messageItemBeanList = messageItemBeanList
                            }
                        }
                    }
                    item.messageItemBeanList?.let {
                        if (it.isNotEmpty()) {
                            list.add(item)
                        }
                    }
                }
            }
            communityAdapter?.setList(list)
        }

        // The circle entry is shown only when findForum returns a result and the community is not
        // closed in the config.
        val categoryList = appDetailInfo?.forumDetail?.categoryList
        val selectedCategories = AppDetailDataModel.findForum(categoryList)
        // 进入圈子 && 是否关闭游戏社区
        if (selectedCategories != null) {
            if (!BaseConfigMonitor.isCommunityClosed()) {
                binding.gotoCircleView.bindForum(selectedCategories) {
                }
            } else {
                binding.gotoCircleView.isVisible = false
            }
        } else {
            binding.gotoCircleView.isVisible = false
        }
        FlowEventBus.observeEvent<Any>(this, "REFRESH_NODE_RESERVATION") {
        }

        // 活动、开测节点逻辑
        val node = appDetailInfo?.firstNode
        // Attaches the "request_id" argument to the node before it is bound.
        node?.reqId = requestId
        // 查看详情
        binding.itemEventNodeViewLayoutTop.setOnClickListener {
        }
        binding.itemEventNodeViewLayoutBottom.setOnClickListener {

        }
        // positionType 1 shows the top node with the preview title, 2 shows the bottom node
        // without it, and any other value or a missing node hides both. Both bindings use the
        // track string "pageCode_apkId", with "null" when the apk id is missing.
        when (node?.positionType) {
            1 -> {
                binding.itemEventNodeViewLayoutTop.isVisible = true
                binding.itemEventNodeMore.isVisible = true

                binding.itemEventNodeMoreBottom.isVisible = false
                binding.itemEventNodeViewLayoutBottom.isVisible = false

                binding.itemEventNodeViewTop.bindNode(
                    fragment = this,
                    item = node,
                    onItemClickListener = MyOnItemClickListener(this),
                    adapterPosition = 0,
                    isAboveNode = true,
                    isImmersive = isImmersive,
                    track = "${ReportPageCode.AppDetails.code}_${appDetailInfo?.apkId?.toString() ?: "null"}"
                )
                binding.previewTitleTv.isVisible = true
            }
            2 -> {
                binding.itemEventNodeViewLayoutBottom.isVisible = true
                binding.itemEventNodeViewLayoutTop.isVisible = false

                binding.itemEventNodeMore.isVisible = false
                binding.itemEventNodeMoreBottom.isVisible = true

                binding.itemEventNodeViewBottom.bindNode(
                    fragment = this,
                    item = node,
                    onItemClickListener = MyOnItemClickListener(this),
                    adapterPosition = 0,
                    isAboveNode = true,
                    isImmersive = isImmersive,
                    track = "${ReportPageCode.AppDetails.code}_${appDetailInfo?.apkId?.toString() ?: "null"}"
                )
                binding.previewTitleTv.isVisible = false
            }
            else -> {
                binding.itemEventNodeViewLayoutTop.isVisible = false
                binding.itemEventNodeViewLayoutBottom.isVisible = false
                binding.itemEventNodeMore.isVisible = false
                binding.itemEventNodeMoreBottom.isVisible = false

                binding.previewTitleTv.isVisible = false
            }
        }

        binding.itemEventNodeMoreTv.setCompoundDrawablesRelative(
            null, null,
            AppContext.getDrawable(R.drawable.list_item_right),
            null
        )
        binding.itemEventNodeMoreTvBottom.setCompoundDrawablesRelative(
            null, null,
            AppContext.getDrawable(R.drawable.list_item_right),
            null
        )

        binding.itemEventNodeMore.setOnClickListener {
        }

        binding.itemEventNodeMoreBottom.setOnClickListener {
        }
    }

    private var isCommentExpanded = false

    private var isPageLoaded: Boolean = false

    private var isFragmentVisible = false

    private val handler = Handler(Looper.getMainLooper())

    private val refreshDelayMillis = 500L

    /**
     * Initialised from exposureRunnable, which is declared earlier; property initialisers run in
     * declaration order, so that field already holds the runnable here.
     */
    private var scrollRunnable: Runnable = exposureRunnable

    // Re-arms the delayed scroll runnable and updates video playback for the screenshot list
    private fun refreshScrollView() {
        // Removing and re-posting restarts the 500 ms countdown, so a burst of scroll events leads
        // to one exposure pass 500 ms after the last call.
        handler.removeCallbacks(scrollRunnable)
        handler.postDelayed(scrollRunnable, refreshDelayMillis)
        GCLog.i(logTag, "initScrollView,mIsFragmentVisible=$isFragmentVisible")
        if (!isFragmentVisible) {
            return
        }
        val rect = Rect()
        getBinding().scrollLayout.getHitRect(rect)
        val localVisibleRect = getBinding().zyAppDetailShotList.getLocalVisibleRect(rect)
        // Playback changes only when the screenshot list's visibility differs from the cached
        // mVisibleRect or there is no adapter. Example: the list scrolls off screen, the cache
        // flips to false and the video pauses; when it scrolls back, the cache becomes true and
        // the video resumes if it was playing.
        if (getShotAdapter() == null || localVisibleRect != getShotAdapter()!!.mVisibleRect) {
            getShotAdapter()?.mVisibleRect = localVisibleRect
            val visible = getShotAdapter()?.mVisibleRect ?: false
            val videoPlayer = getShotAdapter()?.findVideoView()?.player// 获取mVideoView
            updateVideoPlayback(videoPlayer, visible)
        }
    }

    /**
     * Only the circle view's immersive flag is set in both modes; the other colors, arrows and
     * card shapes change only in immersive mode, so the layout's normal style stays otherwise.
     */
    private fun applyImmersiveStyle() {
        getBinding().gotoCircleView.setImmersive(isImmersive)

        if (isImmersive) {// 沉浸式样式恢复
            headerView?.findViewById<TextView>(R.id.iv_image_title)
                ?.setTextColor(ContextCompat.getColor(AppContext.context, R.color.magic_text_secondary_inverse))
            getBinding().zyAppDetailDesc.setTextColor(
                ContextCompat.getColor(
                    AppContext.context, R.color.magic_text_secondary_inverse
                )
            )
            getBinding().tvWelfare.setTextColor(ContextCompat.getColor(AppContext.context, R.color.magic_primary_inverse))

            getBinding().tvWelfareCount.setTextColor(ContextCompat.getColor(AppContext.context, R.color.magic_text_secondary_inverse))

            getBinding().linearGift.setBackgroundResource(R.drawable.card_layout_single_background_immersive)

            getBinding().tvAboutAppTitle.setTextColor(ContextCompat.getColor(AppContext.context, R.color.magic_primary_inverse))
            getBinding().tvMore.setTextColor(
                ContextCompat.getColor(
                    AppContext.context, R.color.magic_text_secondary_inverse
                )
            )
            getBinding().linearAboutContent.setBackgroundResource(R.drawable.card_layout_single_background_immersive)
            getBinding().zyTvVersionName.setTextColor(
                ContextCompat.getColor(
                    AppContext.context, R.color.magic_text_secondary_inverse
                )
            )
            getBinding().zyAppDescDetailContent.setTextColor(
                ContextCompat.getColor(
                    AppContext.context, R.color.magic_text_secondary_inverse
                )
            )
            getBinding().zyDeveloperTitle.setTextColor(ContextCompat.getColor(AppContext.context, R.color.magic_primary_inverse))
            getBinding().zyDeveloperContent.setTextColor(
                ContextCompat.getColor(
                    AppContext.context, R.color.magic_text_secondary_inverse
                )
            )
            getBinding().zyDiscoverTitleNameTv.setTextColor(ContextCompat.getColor(AppContext.context, R.color.magic_primary_inverse))
            getBinding().permissionDetailTv.setTextColor(ContextCompat.getColor(AppContext.context, R.color.magic_primary_inverse))
            getBinding().policyDetailTv.setTextColor(ContextCompat.getColor(AppContext.context, R.color.magic_primary_inverse))

            getBinding().ivWelfareMore.setImageResource(R.drawable.list_item_right_immersive)
            // The arrow drawables get bounds before setCompoundDrawablesRelative, which does not
            // measure them itself.
            val leftDrawable1 = AppContext.getDrawable(R.drawable.list_item_right_immersive)
            leftDrawable1.setBounds(0, 0, leftDrawable1.minimumWidth, leftDrawable1.minimumHeight)
            getBinding().tvMore.setCompoundDrawablesRelative(null, null, leftDrawable1, null)
            getBinding().permissionDetailIv.setImageResource(R.drawable.list_item_right_immersive)
            getBinding().policyDetailIv.setImageResource(R.drawable.list_item_right_immersive)

            getBinding().previewTitleTv.setTextColor(ContextCompat.getColor(AppContext.context, R.color.magic_primary_inverse))
            getBinding().itemEventNodeMoreTitle.setTextColor(ContextCompat.getColor(AppContext.context, R.color.magic_primary_inverse))
            val leftDrawable = AppContext.getDrawable(R.drawable.list_item_right_immersive)
            leftDrawable.setBounds(0, 0, leftDrawable.minimumWidth, leftDrawable.minimumHeight)
            getBinding().itemEventNodeMoreTv.setCompoundDrawablesRelative(null, null, leftDrawable, null)
            getBinding().itemEventNodeMoreTv.setTextColor(
                ContextCompat.getColor(
                    AppContext.context, R.color.magic_text_secondary_inverse
                )
            )
            getBinding().itemEventNodeMoreTitleBottom.setTextColor(
                ContextCompat.getColor(
                    AppContext.context, R.color.magic_primary_inverse
                )
            )
            val leftDrawableBottom = AppContext.getDrawable(R.drawable.list_item_right_immersive)
            leftDrawableBottom.setBounds(0, 0, leftDrawableBottom.minimumWidth, leftDrawableBottom.minimumHeight)
            getBinding().itemEventNodeMoreTvBottom.setCompoundDrawablesRelative(null, null, leftDrawableBottom, null)
            getBinding().itemEventNodeMoreTvBottom.setTextColor(
                ContextCompat.getColor(
                    AppContext.context, R.color.magic_text_secondary_inverse
                )
            )
            getBinding().itemEventNodeViewLayoutTop.setBackgroundResource(R.drawable.card_layout_single_background_immersive)
            getBinding().itemEventNodeViewLayoutBottom.setBackgroundResource(R.drawable.card_layout_single_background_immersive)
            getBinding().zyAppDetailRecommendContainer.setBackgroundResource(R.drawable.card_layout_single_background_immersive)
        }
    }

    /**
     * On large screens in landscape the banner card's start margin becomes the screen width minus
     * the card width, and it is 0 in portrait and on other devices. Example: a 2560 px screen with
     * a 1200 px card gives 1360. The work is posted so the card's width has been measured; nothing
     * happens when the banner was never inflated.
     */
    private fun adjustWelfareLayoutMargin() {
        val layoutWelfareActivities =
            headerView?.findViewById<RoundedConstraintLayout>(R.id.layout_welfare_activities_item)
        val marginParams = layoutWelfareActivities?.layoutParams as ViewGroup.MarginLayoutParams?

        if (HonorDeviceUtils.isLargeScreen()) {
            layoutWelfareActivities?.post {
                val widthMain = resources.displayMetrics.widthPixels
                val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                val leftMargin = if (isLandscape) {
                    widthMain - layoutWelfareActivities.width
                } else {
                    0
                }
                marginParams?.marginStart = leftMargin
                layoutWelfareActivities.layoutParams = marginParams

            }
        } else {
            layoutWelfareActivities?.post {
                marginParams?.marginStart = 0
                layoutWelfareActivities.layoutParams = marginParams
            }
        }
    }

    private fun logIntelligentRecommendError(exception: Exception) {
        GCLog.e(logTag, "getIntelligentRecommendRespLiveData error, errorMsg = ${exception.message}")
    }

    private fun logIntelligentRecommendApiError(requestErrorException: RequestErrorException) {
        GCLog.e(
            logTag,
            "getIntelligentRecommendRespLiveData api error, errorCode = ${requestErrorException.errCode} errorMsg = ${requestErrorException.errMsg}"
        )
    }

    /**
     * The More entry above the top node opens the node page anchored at that node and reports a
     * MORE click.
     */
    private fun onEventNodeMoreClick(node: AppNode?) {
        openEventNodeActivity(node?.applyId ?: 0L)
        reportActivityNodeClick(ReportManager.GameBigEventClick.MORE.type)
    }

    /**
     * Opens PermissionDetailActivity for the package; a missing detail shows the unavailable toast
     * and a fast double click does nothing.
     */
    private fun onPermissionDetailClick() {
        if (appDetailInfo == null) {
            GCLog.e(logTag, "mPermissionDetail OnClick, mAppDetailInfo == null")
            ToastHelper.show(R.string.zy_app_permission_unavailable)
        } else if (ViewClickUtil.isFastDoubleClick()) {
            GCLog.d(logTag, "isFastDoubleClick")
        } else {
            val intent = Intent(activity, PermissionDetailActivity::class.java)
            intent.putExtra("pName", appDetailInfo?.pName)
            startActivity(intent)
        }
    }

    private fun onEventNodeMoreBottomClick(node: AppNode?) {
        openEventNodeActivity(node?.applyId ?: 0L)
        reportActivityNodeClick(ReportManager.GameBigEventClick.MORE.type)
    }

    // Replaces the matching visible comment item with the updated one
    private fun onCommentUpdated(message: CommentBean) {
        val data = playerCommentAdapter?.data
        val rvPlayerCommentList = getBinding().rvPlayerCommentList
        // Only on-screen positions are searched, so a refreshed comment that is not visible stays
        // as it was.
        val positions = RecyclerViewUtils.findVisibleItemPositions(rvPlayerCommentList, false)
        if (positions != null) {
            for (position in positions) {
                val item = data?.getOrNull(position) as CommentContentData?
                if (item != null) {
                    // A visible item without a comment ends the search; otherwise the stored
                    // comment's component1() is compared with the message's commentId and the
                    // first match is replaced and redrawn.
                    val comment = item.comment ?: return
                    if (comment.component1() == message.commentId) {
                        item.comment = message
                        playerCommentAdapter?.notifyItemChanged(position)
                        return
                    }
                }
            }
        }
    }

    /**
     * Reopens the claim gate and shows the receive dialog for a direct gift; requireActivity
     * throws when the fragment is detached.
     */
    private fun onDirectGiftReceived(response: DirectGiftBaseResponse) {
        giftReceived = true
        val activity = requireActivity()
        ReceiveGiftDialogHelper.showReceiveGiftDialog(response, { }, activity)
    }

    private fun onEventNodeAppClick(node: AppNode?) {
        openEventNodeActivity(node?.applyId ?: 0L)
        reportActivityNodeClick(ReportManager.GameBigEventClick.APP.type)
    }

    private var isFirstPageLoaded: Boolean = false

    private var contentRecyclerView: RecyclerView? = null

    private var isBottomLoading: Boolean = false

    private var isRefreshing: Boolean = false

    private var lastNetworkType: Int = 0

    private var isPendingRefresh: Boolean = false

    /**
     * Applies one page of the paged assembly list. A later page whose pageNum equals the current
     * page index and that is not assembly page data is dropped as a repeat. First-page data
     * replaces the list and scrolls to the top unless the view model asks to keep the position;
     * later pages are appended.
     */
    private fun onPageAssemblyListChanged(resp: PageAssemblyListResp?) {
        GCLog.d(logTag, "pageAssListLiveData $resp")
        if (getPageIndex() > 1 && resp != null && getPageIndex() == resp.pageNum && !resp.isAssPageData) {
            GCLog.e(logTag, "dealData: pageIndex = respData.pageNum(${getPageIndex()}),return")
            return
        }
        if (getViewModel().isFirstPageData(resp?.getListDataType)) {
            if (resp != null && !resp.assList.isNullOrEmpty()) {
                GCLog.i(logTag, "dealWithFirstPageData respData is not null")
                getPagePlayDetector()?.reset()
                showContentView()
                if (!getViewModel().isKeepScrollPosition()) {
                    getRecyclerView()?.scrollToPosition(0)
                }
                getViewModel().setKeepScrollPosition(false)
                val firstInfo = resp.assList?.firstOrNull()
                // A first card of inner style 1 with no apps and no app info sets the inner style
                // and reservation type for the page.
                if (firstInfo != null && firstInfo.innerStyle == 1 && firstInfo.appList.isEmpty() &&
                    firstInfo.appInfo == null
                ) {
                    setInnerStyle(firstInfo.innerStyle)
                    setReservationType(firstInfo.reservationType)
                }
                getAppDetailAdapter()?.setList(resp.assList)
                GCLog.i(logTag, "dealWithFirstPageData respData is not null   mAdapter = ${getAppDetailAdapter()}")
                if (firstInfo != null) {
                    addItemViewType(firstInfo.itemViewType)
                }
            } else {
                GCLog.i(logTag, "dealWithFirstPageData respData is null")
                showContentView()
            }
        } else if (resp != null && !resp.assList.isNullOrEmpty()) {
            resp.assList?.let { list ->
                val lastInfo = getViewModel().getLastAssemblyInfo()
                // 新一页首个卡片为中部/底部样式时，上一页最后一个卡片需改为相连样式
                val isJoined =
                    list.first().cardType == CardType.MIDDLE || list.first().cardType == CardType.BOTTOM
                if (lastInfo != null && isJoined) {
                    if (lastInfo.cardType == CardType.SINGLE) {
                        lastInfo.cardType = CardType.TOP
                    } else {
                        lastInfo.cardType = CardType.MIDDLE
                    }
                    getAppDetailAdapter()?.let { adapter ->
                        val columnCount = UIColumnHelper.getColumnCount()
                        if (columnCount == 1) {
                            adapter.notifyItemChanged(adapter.data.size - 1)
                        } else {
                            // 刷新末尾两行，使卡片背景随样式更新
                            for (i in 1..columnCount * 2) {
                                if (adapter.data.size >= i) {
                                    adapter.notifyItemChanged(adapter.data.size - i)
                                }
                            }
                        }
                    }
                }
                // The adapter's n() helper gets the list size through u and then l(); r(false) is
                // called when a later page brings no items.
                getAppDetailAdapter()?.n()?.u(list.size)
                getAppDetailAdapter()?.n()?.l()
                if (list.isEmpty()) {
                    getAppDetailAdapter()?.n()?.r(false)
                } else {
                    getAppDetailAdapter()?.addData(list)
                }
            }
            resp.assList?.forEach { info ->
                addItemViewType(info.itemViewType)
            }
        } else {
            getAppDetailAdapter()?.n()?.r(false)
        }
        // Every delivered list is also saved in the view model before handlePageState updates the
        // page state.
        resp?.assList?.let { getViewModel().saveAssemblyList(it) }
        handlePageState(getViewModel(), resp)
    }

    /**
     * Restarts the 500 ms exposure countdown without the video checks that refreshScrollView
     * makes.
     */
    private fun postDelayedRefresh() {
        handler.removeCallbacks(scrollRunnable)
        handler.postDelayed(scrollRunnable, refreshDelayMillis)
    }

    /**
     * 推荐应用点击事件函数
     */
    private fun onRecommendItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
        appList: ArrayList<*>
    ) {
        NewAppDetailsViewModel.jumpToRecommendApp(
            appBriefInfo,
            appList,
            position,
        )
    }

    private fun onWelfareMoreClick(view: View) {
        if (ViewClickUtil.isFastDoubleClick()) {
            GCLog.d(logTag, "isFastDoubleClick")
            return
        }
        WelfareNavHelper.toWelfarePage(
            appDetailInfo?.pName,
            appDetailInfo?.apkName,
            pageCode = ReportPageCode.AppDetails.code,
        )
    }

    /**
     * Opens the activity in the shared web view with its url and title, after a double-click
     * check, and reports a button click to both reporters.
     */
    private fun onActivityItemClick(
        item: ActivityInfoBean?,
        view: View,
    ) {
        if (ViewClickUtil.isFastDoubleClick()) {
            GCLog.d(logTag, "isFastDoubleClick")
            return
        }

        Outlined.withStringAndBoolean(
            Outlined.routeWithString(GoRouterHelper, "/bu_h5/WebViewCommonActivity", "key_web_url", item?.url),
            "key_web_title",
            item?.title,
            "key_is_inside",
            true,
        )

        ReportManager.reportActivitiesBtnClick(
            ReportPageCode.AppDetails.code,
            appDetailInfo?.pName ?: "",
            appDetailInfo?.verCode ?: 0,
            item?.activityCode,
            8,
        )

        XAppDetailPageReportManager.reportActivityClick(
            ReportPageCode.AppDetails.code,
            appDetailInfo?.pName,
            appDetailInfo?.verCode,
            item?.activityCode,
        )
    }

    private fun onLikeDislikeError(exception: Exception) {
        GCLog.e(logTag, "likeOrDislikeComment error, errorMsg = ${exception.message}")
        ToastHelper.showToast(exception.message ?: "")
    }

    /**
     * A null or empty response hides the recommendation container; otherwise it is made visible
     * through a coroutine on the fragment's lifecycle scope. This method does not fill the
     * adapter.
     */
    private fun onIntelligentRecommendChanged(resp: GetIntelligentRecommendResp?) {
        if (resp == null || resp.appList.size == 0) {
            GCLog.e(
                logTag,
                "getIntelligentRecommendRespLiveData error, " +
                    "resp == null || resp.getAppList() == null || resp.getAppList().size() == 0",
            )
            getBinding()
                .zyAppDetailRecommendContainer.setVisibility(View.GONE)
            return
        }

        lifecycle.coroutineScope.launch {
            getBinding().zyAppDetailRecommendContainer.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Binds the reserve gift list from a WelfareGiftListResp. Like setWelfareGiftVipData it stops
     * on an invalid response or a dead activity, but it trims to five gifts and passes 0 as the
     * type.
     */
    internal fun onWelfareGiftListChanged(
        it: GetActivityListResp?,
        resp: WelfareGiftListResp?,
    ) {
        if (resp == null ||
            resp.data == null ||
            resp.data!!.size == 0 ||
            context == null
        ) {
            GCLog.e(
                logTag,
                "getReserveGiftListLiveData error, resp == null || resp.getData() == null || resp.getData().size() == 0",
            )
            return
        }

        val isSuitable =
            activity != null &&
                !requireActivity().isFinishing()
        val getProType = appDetailInfo?.proType
        if (!isSuitable) {
            GCLog.e(
                logTag,
                "setWelfareGiftVipData type = $getProType return",
            )
            return
        }

        GCLog.d(BaseUIActivity.getLogTag(), "setWelfareGiftVipData")

        // The response list is cast to MutableList and stored, so giftList and subList below share
        // its entries.
        giftList = resp.data as MutableList<GiftInfoBean>

        getBinding()
            .ivWelfareMore
            .setVisibility(View.VISIBLE)

        getBinding()
            .clWelfareMore
            .setEnabled(true)

        if (giftList != null && giftList!!.size > 5) {
            giftList = giftList!!.subList(0, 5)
        }

        bindWelfare(giftList, 0, it)

        // bindWelfare has already reported the trimmed list; this reports every gift in the
        // response once more, in the same JSON form, to both reporters.
        resp.data?.let { data ->
            if (data.isNotEmpty()) {
                val dataArray = JsonArray()
                for (i in data.indices) {
                    val giftInfo = data.getOrNull(i)
                    dataArray.add(
                        JsonObject().apply {
                            addProperty(
                                "item_id",
                                giftInfo?.giftId ?: "",
                            )
                            addProperty(Constant.getTrackingParameter(), giftInfo?.channelInfo)
                        },
                    )
                }

                ReportManager.reportWelfareGiftVisible(
                    ReportPageCode.AppDetails.code,
                    appDetailInfo?.pName ?: "",
                    appDetailInfo?.apkId ?: 0,
                    appDetailInfo?.verCode ?: 0,
                    dataArray.toString(),
                )

                XMarketingReportManager.reportWelfareGiftVisible(
                    appDetailInfo?.pName ?: "",
                    appDetailInfo?.apkId ?: 0,
                    appDetailInfo?.verCode ?: 0,
                    dataArray.toString(),
                )
            }
        }
    }

    /**
     * Reacts only when the account really is logged out, then reloads both welfare sources.
     */
    private fun onAccountLogout(event: AccountLogoutEvent) {
        if (!AccountManager.instance.isLoggedIn()) {
            GCLog.i(logTag, "accountLoginOutObserver")
            loadWelfareData()
            loadAppReserveWelfare()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.zy_app_detail_page_fragment
    }

    override fun onScrollStateChanged(scrollState: Int) {
    }

    /**
     * Reports the like tap first, then stores dy in lastNetworkType and likeCommentPosition;
     * onLikeOrDislikeResult later uses likeCommentPosition as the adapter index. Users who are not
     * logged in have the account cleared, a network type of -1 shows the no-network toast, and
     * otherwise the view model sends the like with position and assType.
     */
    override fun onLikeOrDislikeClick(
        dy: Int,
        position: Int,
        assType: Int,
    ) {
        // assType 0 sends COMMENT_SPACING_PX (18) and anything else DEFAULT_CARD_MARGIN_DP (16) as
        // the spacing value of the report.
        val itemSpacing = if (assType == 0) COMMENT_SPACING_PX else DEFAULT_CARD_MARGIN_DP

        NewAppDetailsViewModel.reportCommentLikeClick(
            appDetailInfo?.pName,
            position.toString(),
            appDetailInfo?.apkId ?: -1,
            appDetailInfo?.verCode ?: -1,
            dy,
            itemSpacing,
        )
        lastNetworkType = dy
        likeCommentPosition = dy
        val accountManager = AccountManager.instance
        if (!accountManager.isLoggedIn()) {
            accountManager.clearAccount()
            return
        }
        if (NetworkHelper.getNetworkType() != -1) {
            getViewModel().likeOrDislikeComment(
                position,
                assType,
                appDetailInfo?.pName,
            )
        } else {
            ToastHelper.showToast(AppContext.context?.getString(R.string.zy_no_network_error) ?: "")
        }
    }

    private var immersiveButtonColor = 0

    private var lastAssId: String? = null

    private var lastPageId: Int? = null

    /**
     * Builds the whole page from the arguments: parses the detail, passes page context to the view
     * model, sets up screenshots, text, labels, welfare, developer row, recommendations or the
     * assembly list, tags, comments, and the privacy and permission rows, then registers the
     * scroll listener and the install event. It returns at once when there are no arguments.
     */
    override fun initData() {
        val arguments = arguments ?: return
        // A parse failure is swallowed and leaves appDetailInfo null, so later sections use
        // defaults and mostly stay hidden.
        try {
            this.appDetailInfo = IntentUtils.b<AppDetailInfoBean>(
                arguments,
                "app_detail_info",
                AppDetailInfoBean::class.java
            )
        } catch (e: Throwable) {
            // Ignored
        }
        arguments.getString("page_path", "")
        arguments.getString("parent_path", "")
        arguments.getInt("topic_id", 0)
        arguments.getString("brief", "")
        arguments.getString("report_flag", "")
        arguments.getString("source_flag", "")
        // The previous page's assembly id, page code and page id are stored and handed to the view
        // model, with empty strings or 0 in place of null.
        this.lastAssId = arguments.getString("lastAssId", "")
        this.currentPackageName = arguments.getString("lastPageCode", "")
        this.lastPageId = Integer.valueOf(arguments.getInt("lastPageId", 0))
        getViewModel().setLastPageId(this.lastPageId ?: 0)
        getViewModel().setLastPageCode(this.currentPackageName ?: "")
        getViewModel().setLastAssId(this.lastAssId ?: "")
        arguments.getString("lastFirstPage", "")
        this.expandedType = arguments.getString("expanded_type", "")
        this.isImmersive = arguments.getBoolean("KEY_IS_IMMERSIVE", false)
        val immersiveBackgroundColor = arguments.getInt("KEY_IMMERSIVE_BACKGROUND_COLOR", 0)
        // In immersive mode the detail adapter gets style 2 and the background color from
        // KEY_IMMERSIVE_BACKGROUND_COLOR.
        if (this.isImmersive) {
            getAppDetailAdapter()?.setImmersiveStyle(2)
            getAppDetailAdapter()?.setImmersiveBackgroundColor(immersiveBackgroundColor)
        }
        this.requestId = arguments.getString("request_id", "")
        // Comment buttons use KEY_IMMERSIVE_BUTTON_COLOR, falling back to game_accent.
        this.immersiveButtonColor = arguments.getInt(
            "KEY_IMMERSIVE_BUTTON_COLOR",
            ContextCompat.getColor(AppContext.appContext, R.color.game_accent)
        )
        this.appBriefInfo = AppBriefInfoBean.getAppBriefInfoBean(getViewModel(), this.appDetailInfo)
        val minorsModeEnabled = MinorsModeSetting.isMinorsModeEnabled()
        this.isMinorsMode = minorsModeEnabled
        this.appDetailInfo?.ageForbidden
        initImmersiveTitle()
        getBinding().zyAppDetailShotList.setClipToPadding(false)
        // With clipToPadding off, items scroll into the side padding.
        getBinding().zyAppDetailShotList.setOverScrollMode(View.OVER_SCROLL_NEVER)
        if (isAdded()) {
            getBinding().zyAppDetailShotList.setPadding(
                AppContext.appContext.getResources()
                    .getDimensionPixelOffset(R.dimen.magic_dimens_element_horizontal_middle),
                0,
                AppContext.appContext.getResources()
                    .getDimensionPixelOffset(R.dimen.magic_dimens_element_horizontal_middle),
                0
            )
        }
        getBinding().zyAppDetailShotList.setNestedScrollingEnabled(false)
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the screenshots scroll sideways.
        getBinding().zyAppDetailShotList.setLayoutManager(
            LinearLayoutManager(getContext(), 0, false)
        )
        // The screenshot list puts the video first when it has a URL and a cover image, then one
        // entry per comma-separated image URL. Example: "a.jpg,b.jpg" with a video gives [video
        // cover, a.jpg, b.jpg], with 0 as the third argument for the video and 1 for images. An
        // empty string hides the list.
        val shotImg = this.appDetailInfo?.getShotImg()
        if (!TextUtils.isEmpty(shotImg)) {
            val shotUrls = shotImg?.split(",")
            val shotList: ArrayList<AppDetailShotInfoBean> = ArrayList()
            if (this.appDetailInfo?.getScreenshotVideoInfo() != null &&
                !TextUtils.isEmpty(this.appDetailInfo?.getScreenshotVideoInfo()?.getVideoUrl())) {
                this.appDetailInfo?.getScreenshotVideoInfo()?.getVideoImg()?.let {
                    shotList.add(
                        0,
                        AppDetailShotInfoBean(it,
                            this.appDetailInfo?.getScreenshotVideoInfo()?.getVideoUrl(), 0)
                    )
                }
            }
            if (shotUrls != null) {
                for (str in shotUrls) {
                    shotList.add(AppDetailShotInfoBean(str, null, 1))
                }
            }
            val appDetailHorizontalScroll1Adapter =
                AppDetailHorizontalScroll1Adapter(getContext())
            getBinding().zyAppDetailShotList.setAdapter(appDetailHorizontalScroll1Adapter)
            appDetailHorizontalScroll1Adapter.setOnShotClickListener(InitAppShotListClickListener(this@AppDetailFragment))
            appDetailHorizontalScroll1Adapter.setData(shotList, this.appDetailInfo?.isLandScape ?: false)
            // The sound-change listener and the video listener are registered only when
            // screenshots exist.
            XEventBus.register(this, "video_sound_status_change", false,
                AppDetailEventListener(this, 0)
            )
            val shotAdapter = getShotAdapter()
            shotAdapter?.setOnVideoListener(InitAppShotListClickListener2(this@AppDetailFragment))
        } else {
            getBinding().zyAppDetailShotList.setVisibility(View.GONE)
        }
        val desc = this.appDetailInfo?.getBrief()
        if (!TextUtils.isEmpty(desc)) {
            val zyAppDetailDesc = getBinding().zyAppDetailDesc
            // Text that HtmlUtil recognises as HTML is rendered with Html.fromHtml; plain text is
            // set as it is.
            zyAppDetailDesc.setText(if (HtmlUtil.isHtml(desc)) Html.fromHtml(desc) else desc)
            getBinding().zyAppDetailDesc.setVisibility(View.VISIBLE)
        } else {
            getBinding().zyAppDetailDesc.setVisibility(View.GONE)
        }
        getBinding().zyTvVersionName.setText(getString(R.string.version_name) + " " + this.appDetailInfo?.getVerName())
        // The About title's content description also carries the version line, so screen readers
        // announce both together.
        val contentDescriptionBuilder = (getBinding().tvAboutAppTitle.getText()
            .toString() + "," + getBinding().zyTvVersionName.getText())
        getBinding().tvAboutAppTitle.setContentDescription(contentDescriptionBuilder)
        // proType 7 hides the version line here, and the same value hides the privacy and
        // permission entries below.
        getBinding().zyTvVersionName.setVisibility(
            if (this.appDetailInfo != null && this.appDetailInfo?.getProType() == 7) View.GONE else View.VISIBLE
        )
        var appDesc = this.appDetailInfo?.getDesc()
        if (appDesc != null) {
            getBinding().zyAppDescDetailContent
                .setText(if (HtmlUtil.isHtml(appDesc)) Html.fromHtml(appDesc) else appDesc)
        }
        getViewModel().loadDetailExtra()
        var flowLayout = getBinding().layoutDetailsLable.zyDetailsLable
        val labelList = this.appDetailInfo?.getLabelList()
        // Labels are shown only when KoinHelper.checkCountryCode passes; otherwise the label
        // layout is hidden, as it is with no labels.
        if (labelList != null && labelList.isNotEmpty()) {
            if (KoinHelper.checkCountryCode(BootController, AMSCountryCodeHelper)) {
                flowLayout.setAdapter(InitAppLabelListTagAdapter(labelList, this@AppDetailFragment))
                flowLayout.setOnTagClickListener(
                    LabelClickListener(
                        18,
                        labelList,
                        this@AppDetailFragment
                    )
                )
                getBinding().layoutDetailsLable.getRoot().setVisibility(View.VISIBLE)
            } else {
                getBinding().layoutDetailsLable.getRoot().setVisibility(View.GONE)
            }
        } else {
            getBinding().layoutDetailsLable.getRoot().setVisibility(View.GONE)
        }
        loadAppReserveWelfare()
        val tag: String = logTag
        // Regular welfare is set up for apps whose proType is not 7 while the activity is alive;
        // proType 7 apps use loadAppReserveWelfare above instead.
        if (this.appDetailInfo?.getProType() != 7 && activity != null && (activity == null || !activity!!.isFinishing())) {
            // This observer uses the activity as lifecycle owner, while the refresh observer below
            // uses the fragment.
            getViewModel().getWelfareLiveData().observe(
                requireActivity(),
                Observer(ReservationRefreshObserver(this@AppDetailFragment, 4))
            )
            GCLog.i(tag, "initAppWelfare")

            loadWelfareData()
            XEventBus.register(this, "WELFARE_GIFT_RECEIVE_SUCCESS", false,
                AppDetailEventListener(this@AppDetailFragment, 5)
            )
            getViewModel().getWelfareRefreshLiveData().observe(
                this,
                Observer(ReservationRefreshObserver(this@AppDetailFragment, 5))
            )

            // accountInfoListener and accountLogoutListener are set where they are declared, so
            // onDestroyView can remove them on every path.
            XEventBus.register(
                this,
                "AccountInfoFinishEvent",
                false,
                accountInfoListener
            )
            XEventBus.register(
                this,
                "AccountLogoutEvent",
                false,
                accountLogoutListener
            )
        }

        // The developer row is shown when the company is not empty and either AppType shows
        // developers for this proType or proType is 7.
        val isOverseasUser = AppType.isDeveloperShown(this.appDetailInfo?.getProType() ?: 0)
        val isClientProduct = this.appDetailInfo != null && this.appDetailInfo?.getProType() == 7
        if (!TextUtils.isEmpty(this.appDetailInfo?.getCompany()) && (isOverseasUser || isClientProduct)) {
            getBinding().zyDeveloperTitle.setVisibility(View.VISIBLE)
            getBinding().zyDeveloperContent.setVisibility(View.VISIBLE)
            getBinding().zyDeveloperContent.setText(this.appDetailInfo?.getCompany())
        } else {
            getBinding().zyDeveloperTitle.setVisibility(View.GONE)
            getBinding().zyDeveloperContent.setVisibility(View.GONE)
        }
        getBinding().tvMore.setOnClickListener(AppDetailClickListener(this, 2))
        // Without a detail-introduce sub-menu in fixedList, the page uses the single
        // recommendation row; with one, it loads the paged assembly list of that sub-menu from
        // page 1.
        val bean = BaseConfigMonitor.findSubMenu(
            BaseConfigMonitor,
            this.appDetailInfo?.fixedList,
            ReportHomePageType.PAGE_TYPE_DETAIL_INTRODUCE.getCode(),
            2
        )
        if (bean == null) {
            observeLiveData()
            // The container stays hidden until onIntelligentRecommendChanged receives a non-empty
            // list.
            getBinding().zyAppDetailRecommendContainer.setVisibility(View.GONE)
            getBinding().rvAppRecommend.setNestedScrollingEnabled(false)
            if (this.appDetailInfo != null && SettingProvider.isRecommendSwitchOn()) {
                getBinding().rvAppRecommend.setClipToPadding(false)
                getBinding().rvAppRecommend.setOverScrollMode(View.OVER_SCROLL_NEVER)
                getBinding().rvAppRecommend.setLayoutManager(
                        LinearLayoutManager(
                                getActivity(),
                                LinearLayoutManager.HORIZONTAL,
                                false
                        )
                )
                this.recommendAdapter = AppRecommendProviderMultiAdapter(this.isImmersive)
                getBinding().rvAppRecommend.setAdapter(this.recommendAdapter)
                AppContext.appContext.getResources()?.let { resources ->
                    getBinding().rvAppRecommend.addItemDecoration(
                            LinearCommonDecoration(
                                    AppContext.appContext.getResources()
                                            .getDimensionPixelSize(R.dimen.compat_margin_padding_10dp),
                                    0,
                                    resources.getDimensionPixelSize(R.dimen.margin_s),
                                    resources.getDimensionPixelSize(R.dimen.margin_s)
                            )
                    )
                }
                try {
                    getViewModel().getIntelligentRecommend(
                        this.appDetailInfo?.pName ?: "",
                        this.appDetailInfo?.getNewLabelName() ?: ""
                    )
                } catch (e: Exception) {
                    GCLog.e(tag, "getIntelligentRecommend error")
                }
            }
        } else {
            // The page index is reset and the old list cleared before the sub-menu's page type and
            // id are set and a PAGE_REFRESH request is sent.
            setPageIndex(1)
            getViewModel().getDataList().clear()
            val bean1 = BaseConfigMonitor.findSubMenu(
                BaseConfigMonitor,
                this.appDetailInfo?.fixedList,
                ReportHomePageType.PAGE_TYPE_DETAIL_INTRODUCE.getCode(),
                2
            )
            var pageInfoBean = PageInfoBean()
            pageInfoBean.setPageType(bean1?.getPageType() ?: 0)
            pageInfoBean.setPageId(bean1?.getPageId() ?: 0)
            setPageInfoBean(pageInfoBean)
            setPageId(pageInfoBean.getPageId())
            val pageId = getPageId()
            ReportArgsHelper.setReportPageId(pageId ?: 0)
            loadListData(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
        }
        if (this.appDetailInfo?.gameLabelList != null && this.appDetailInfo?.gameLabelList?.isEmpty() == false) {
            val appDetailInfoBeanList = this.appDetailInfo?.gameLabelList
            val newDetailLabelListAdapter = NewDetailLabelListAdapter(this.isImmersive)
            newDetailLabelListAdapter.setOnItemClickListener(
                LabelClickListener(
                    1,
                    this,
                    appDetailInfoBeanList
                )
            )
            getBinding().rvGameTagList.setAdapter(newDetailLabelListAdapter)
            getBinding().rvGameTagList.setupRecyclerView(
                AppContext.appContext,
                newDetailLabelListAdapter,
                WrapLinearLayoutManager(
                    getContext(),
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            )
            getBinding().rvGameTagList.addItemDecoration(
                LinearCommonDecoration(
                    AppContext.appContext.getResources()
                        .getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_small),
                    0,
                    AppContext.appContext.getResources()
                        .getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_small),
                    AppContext.appContext.getResources()
                        .getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_small)
                )
            )
            newDetailLabelListAdapter.setList(appDetailInfoBeanList)
        } else {
            getBinding().rvGameTagList.setVisibility(View.GONE)
            GCLog.i(tag, "initGameTagList gameLabelList is null")
        }
        // The comment area appears only when there is a score text, comments are not disabled for
        // this proType, minors mode is off, minors are not restricted and the average stars are
        // above 0; example: 0 stars hide both the score and the list.
        if (!TextUtils.isEmpty(this.appDetailInfo?.getScoreNum()) &&
            !AppType.isCommentDisabled(this.appDetailInfo?.getProType() ?: 0) && !this.isMinorsMode
        ) {
            if (!MinorsModeSetting.isMinorsRestricted()) {
                val stars =
                    this.appDetailInfo?.appCommentListVO?.getStars()
                        ?.toDouble() ?: 0.0
                if (!(stars > 0.0)) {
                    getBinding().layoutCommentScore.setVisibility(View.GONE)
                    getBinding().rvPlayerCommentList.setVisibility(View.GONE)
                } else {
                    getBinding().layoutCommentScore.setVisibility(View.VISIBLE)
                    // The comment list starts hidden even in this branch.
                    getBinding().rvPlayerCommentList.setVisibility(View.GONE)
                    val commentOverallScoreData = CommentOverallScoreData()
                    val averageScore = this.appDetailInfo?.appCommentListVO?.getStars() ?: 0.0f
                    commentOverallScoreData.setAverageScore(averageScore)
                    commentOverallScoreData.setAllCommenterNum(
                        this.appDetailInfo?.appCommentListVO?.getTotalPeople() ?: 0
                    )
                    commentOverallScoreData.setStarsList(this.appDetailInfo?.appCommentListVO?.getScoreList())
                    commentOverallScoreData.setDeveloperTips(null)
                    commentOverallScoreData.setAppBriefInfoBean(this.appBriefInfo)
                    getBinding().layoutCommentScore.h(
                        AppContext.appContext.getString(R.string.zy_game_player_comments),
                        this.isImmersive,
                        commentOverallScoreData,
                        this,
                        true
                    )
                    if (activity != null) {
                        // Comment data is observed with the activity as owner; the three
                        // CommentDataCallback instances take the later callback slots of
                        // BaseObserver.
                        getViewModel().getCommentLiveData().observe(
                            requireActivity(),
                            BaseObserver.create(
                                CommentStateCallback(1),
                                CommentDataCallback(this@AppDetailFragment, 3),
                                CommentDataCallback(this@AppDetailFragment, 4),
                                CommentDataCallback(this@AppDetailFragment, 5)
                            )
                        )
                    }
                    // refreshCommentListener passes each refreshed comment on to onCommentUpdated.
                    XEventBus.register(this, "REFRESH_COMMENT", false,
                        refreshCommentListener
                    )
                    val commentList =
                        this.appDetailInfo?.appCommentListVO?.getCommentList()
                    this.playerCommentAdapter = PlayerCommentAdapter(
                        this.isImmersive,
                        this@AppDetailFragment,
                        this.immersiveButtonColor
                    )
                    getBinding().rvPlayerCommentList.setAdapter(this.playerCommentAdapter)
                    getBinding().rvPlayerCommentList.setupRecyclerView(
                        AppContext.appContext,
                        this.playerCommentAdapter,
                        WrapLinearLayoutManager(
                            getContext(),
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                    )
                    getBinding().rvPlayerCommentList.addItemDecoration(
                        LinearCommonDecoration(
                            AppContext.appContext.getResources()
                                .getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_small),
                            0,
                            AppContext.appContext.getResources()
                                .getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_small),
                            AppContext.appContext.getResources()
                                .getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_small)
                        )
                    )
                    BannerSnapHelper().attachToRecyclerView(getBinding().rvPlayerCommentList)
                    // Each comment is wrapped in CommentContentData with the same now value from
                    // appCommentListVO.
                    val commentDataList: ArrayList<CommentContentData> = ArrayList()
                    if (commentList != null) {
                        for (commentBean in commentList) {
                            val commentContentData = CommentContentData()
                            commentContentData.setComment(commentBean)
                            commentContentData.setNowTime(
                                this.appDetailInfo?.appCommentListVO?.getNow()
                            )
                            commentDataList.add(commentContentData)
                        }
                    }
                    this.playerCommentAdapter?.setList(commentDataList)
                }
            } else {
                getBinding().layoutCommentScore.setVisibility(View.GONE)
                getBinding().rvPlayerCommentList.setVisibility(View.GONE)
            }
        } else {
            getBinding().layoutCommentScore.setVisibility(View.GONE)
            getBinding().rvPlayerCommentList.setVisibility(View.GONE)
        }
        getBinding().zyAppDetailPrivacyPolicy.setOnClickListener(AppDetailClickListener(this, 0))
        // 8 and 0 are the values of View.GONE and View.VISIBLE: proType 7 hides the privacy row,
        // and otherwise it is shown only when a privacy URL exists.
        getBinding().zyAppDetailPrivacyPolicy.setVisibility(
            if (this.appDetailInfo != null && this.appDetailInfo?.getProType() == 7) 8
            else if (!TextUtils.isEmpty(this.appDetailInfo?.getPrivacyAgreement())) 0 else 8
        )
        updateCardBackgrounds()
        getBinding().zyAppDetailPermissionDetail.setOnClickListener(AppDetailClickListener(this, 1))
        PackageHelper.checkPackage(this.appDetailInfo?.pName)
        getBinding().zyAppDetailPermissionDetail.setVisibility(
            if (this.appDetailInfo != null && this.appDetailInfo?.getProType() == 7) 8 else 0
        )
        // Called again now that the permission row's visibility is final.
        updateCardBackgrounds()
        getBinding().scrollLayout.setOnScrollChangeListener(ScrollChangeListener(this))
        // Install-success events are observed while the fragment is at least STARTED and delivered
        // on Dispatchers.Main.immediate.
        val core = AppScopeViewModelProvider.getViewModel() as FlowEventBusCore?
        core?.observeEvent(
            this,
            "app_install_success",
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            ReservationRefreshObserver(this@AppDetailFragment, 3)
        )
        afterInitData()
    }

    private var needsAdapterRefresh = false

    override fun getReportPageId(): String {
        return "8810083004"
    }

    /**
     * rvAssembly is handed to the base class before super.initView runs, and its nested scrolling
     * is turned off afterwards.
     */
    override fun initView() {
        setAssemblyRecyclerView(getBinding().rvAssembly)
        super.initView()
        getAssemblyRecyclerView()?.isNestedScrollingEnabled = false
        val smartRefreshLayout = getBinding().smartRefreshLayout
        smartRefreshLayout.p()
        smartRefreshLayout.o()
        smartRefreshLayout.q(1.0f)
        // GravitySnapHelper is attached to the screenshot list, and its overscroll and physical
        // fling are turned off.
        GravitySnapHelper().attachToRecyclerView(getBinding().zyAppDetailShotList)
        getBinding().zyAppDetailShotList.enableOverScroll(false)
        getBinding().zyAppDetailShotList.enablePhysicalFling(false)
        // The welfare banner margin is recalculated when the side region reports it has finished
        // initialising.
        XEventBus.observe(this, "side_region_init_success", true) {
            adjustWelfareLayoutMargin()
        }
        val clAboutApp = getBinding().clAboutApp
        val linearAboutContent = getBinding().linearAboutContent
        DeviceCompatUtils.adaptView(clAboutApp)
        DeviceCompatUtils.adaptView(linearAboutContent)
        val clWelfareMore = getBinding().clWelfareMore
        val linearGift = getBinding().linearGift
        DeviceCompatUtils.adaptView(clWelfareMore)
        DeviceCompatUtils.adaptView(linearGift)
        val zyAppDetailPermissionDetail = getBinding().zyAppDetailPermissionDetail
        DeviceCompatUtils.adaptView(zyAppDetailPermissionDetail)
        val zyAppDetailPrivacyPolicy = getBinding().zyAppDetailPrivacyPolicy
        DeviceCompatUtils.adaptView(zyAppDetailPrivacyPolicy)
        DeviceCompatUtils.adaptView(getBinding().zyAppDetailShotList)
    }

    /**
     * Redraws the screenshot list only when commentEnabled returns true.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun refreshUi() {
        if (commentEnabled()) {
            GCLog.d(logTag, "uiReset")
            getBinding().zyAppDetailShotList.adapter?.notifyDataSetChanged()
        }
    }

    override fun getAssemblyAdapter(): BaseAssemblyProviderMultiAdapter<AssemblyInfoBean>? {
        return recommendAdapter
    }

    /**
     * The clicked flag is set before super.onItemClick so reports made inside it can read it; true
     * marks the click as handled.
     */
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ): Boolean {
        ReportArgsHelper.setItemClicked(true)
        super.onItemClick(adapter, view, position)
        return true
    }

    /**
     * Reports the brief view with DEFAULT_MARGIN as the last argument, then asks the host to show
     * the brief when it is a NewAppDetailActivity.
     */
    override fun onAppBriefLoaded(bean: AppBriefInfoBean?) {
        NewAppDetailsViewModel.reportBriefInfo(
            appDetailInfo?.pName, null, appDetailInfo?.getApkId()?:-1, appDetailInfo?.verCode?:-1, 0,
            DEFAULT_MARGIN
        )
        (activity as? NewAppDetailActivity)?.showAppBrief()
    }

    override fun onBannerImageLoaded(view: ImageView, index: Int, total: Int) {

    }

    override fun onDataReady() {
    }

    /**
     * Pauses a screenshot video while remembering whether it was playing, and clears both position
     * lists so comments and recommendations are reported again on the next visit; pending
     * community reports are flushed.
     */
    override fun onInvisible() {
        super.onInvisible()
        GCLog.i(logTag, "onInvisible")
        isFragmentVisible = false
        val previewController = getShotAdapter()?.getPlayerView()
        val player = previewController?.getPlayer()
        if (getShotAdapter()?.hasVideo == true) {
            updateVideoPlayback(player, false)
        }
        reportedPositions.clear() // 清空已上报位置记录

        exposedPositions.clear()
        getViewModel().onPageInvisible()
        CommunityAssReportHelper.flush()
    }

    /**
     * Applies a screenshot refresh deferred by onConfigurationChanged, resumes a video that was
     * playing, posts DelayedReportRunnable with startY 2 and reports the shown gifts again.
     */
    override fun onVisible() {
        super.onVisible()
        GCLog.i(logTag, "onVisible")
        if (needsAdapterRefresh) {
            getShotAdapter()?.notifyDataSetChanged()
            needsAdapterRefresh = false
        }
        this.isPageLoaded = false
        isPendingRefresh = false
        isFragmentVisible = true
        val previewController = getShotAdapter()?.getPlayerView()
        val player = previewController?.getPlayer()
        if (getShotAdapter()?.hasVideo == true) {
            updateVideoPlayback(player, true)
        }
        getBinding().scrollLayout.post(
            DelayedReportRunnable(this, 2)
        )
        reportWelfareGiftVisible(giftList)
    }

    /**
     * Redraws the adapters whose layout depends on orientation; the screenshot adapter is redrawn
     * at once only while visible, otherwise needsAdapterRefresh makes onVisible do it.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        recommendAdapter?.notifyDataSetChanged()

        // 刷新横屏还是竖屏样式
        playerCommentAdapter?.notifyDataSetChanged()
        if (isFragmentVisible) {
            getShotAdapter()?.notifyDataSetChanged()
            needsAdapterRefresh = false
        } else {
            needsAdapterRefresh = true
        }
        // 调整福利视图的边距
        adjustWelfareLayoutMargin()
        // 刷新节点
        getBinding().itemEventNodeViewTop.refresh()
        getBinding().itemEventNodeViewBottom.refresh()


        // 刷新组件适配器
        communityAdapter?.notifyDataSetChanged()
    }

    /**
     * Minors mode is read again on each resume and observeLiveData runs only when it is off; the
     * app's package, version and apk id are copied into both report helpers so later reports from
     * any screen carry this app.
     */
    override fun onResume() {
        super.onResume()
        isMinorsMode = MinorsModeSetting.isMinorsMode
        if (!isMinorsMode) {
            observeLiveData()
        }
        appDetailInfo?.let {
            ReportArgsHelper.setPackageName(it.pName ?: "")
            ReportArgsHelper.setVerCode(it.verCode)
            ReportArgsHelper.setApkId(it.getApkId())
            XReportParams.BusinessParams.setApkId(it.getApkId().toLong())
            XReportParams.BusinessParams.setPackageName(it.pName ?: "")
            XReportParams.BusinessParams.setVerCode(it.verCode)
        }
    }

    override fun onPageScrolled(position: Int) {
    }

    override fun onLoadMore() {
        loadListData(BaseDataViewModel.GetListDataType.LOAD_MORE)
    }

    /**
     * Cancels the pending exposure pass, releases the screenshot players, unregisters the
     * event-bus listeners, clears the video listener and dismisses the claim dialog before
     * super.onDestroyView.
     */
    override fun onDestroyView() {
        handler.removeCallbacks(scrollRunnable)
        (getBinding().zyAppDetailShotList.adapter as? AppDetailHorizontalScroll1Adapter)?.release()
        XEventBus.remove("WELFARE_GIFT_RECEIVE_SUCCESS", this)
        XEventBus.remove("video_sound_status_change", this)
        XEventBus.remove("app_install_success", this)
        XEventBus.removeObserver("AccountInfoFinishEvent", accountInfoListener)
        XEventBus.removeObserver("AccountLogoutEvent", accountLogoutListener)
        getShotAdapter()?.setVideoListener(null)
        XEventBus.remove("side_region_init_success", this)
        dialogFragment?.dismiss()
        dialogFragment = null
        super.onDestroyView()
    }

    fun reportAppNodeClick(appNode: AppNode){
        ItemEventNodeView.handleNodeClick(appNode)
        reportActivityNodeClick(ReportManager.GameBigEventClick.APP.type)
    }

    /**
     * index goes out as operationSlideNum; MyOnItemClickListener passes 7 for reserve, 6 for
     * cancelling a reservation and 8 for open.
     */
    fun reportActivityBtnClick(index: Int) {
        ReportManager.reportAppGameEventActivityBtnClick(sourceType = ReportArgsHelper.getSourceType(),
            pageCode = ReportPageCode.AppDetails.code,
            hasLogin = ReportArgsHelper.getLoginStatus(),
                gameType = ReportArgsHelper.getGameType(),
            channel = ReportArgsHelper.channel,
            gameScene = ReportArgsHelper.getGameScene(),
            gameGroup = XReportParams.AssParams.getGameGroup(),
            operationGroupType = appDetailInfo?.firstNode?.getPositionType(),
            operationTab = 0,
            pkgName = appDetailInfo?.pName,
            promotionId = appDetailInfo?.getApkId(),
            verCode = appDetailInfo?.verCode,
            adId = appDetailInfo?.firstNode?.getApplyId(),
            onlineTime = appDetailInfo?.firstNode?.getOnlineTime(),
            activityType = appDetailInfo?.firstNode?.getNodeType(),
            jumpType = appDetailInfo?.firstNode?.getJumpType(),
            jumpLink = appDetailInfo?.firstNode?.getJumpLink(),
            operationSlideNum = index,
            trackingParameter = appDetailInfo?.firstNode?.getTrackingParameter()
        )
    }

    /**
     * Every refresh signal from the view model redraws the recommendation adapter.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        getViewModel().getRefreshLiveData().observe(this) {
            recommendAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Despite its name it only scrolls: when the scroll layout's y is below startY, zyScrollView
     * returns to the top. Example: onVisible passes 2, so a y of 0 scrolls to the top and a y of 5
     * does not.
     */
    class DelayedReportRunnable(private val owner: AppDetailFragment,private val startY: Int,) : Runnable {
        override fun run() {
            if (owner.getBinding().scrollLayout.y.toInt() < startY) {
                owner.getBinding().zyScrollView.scrollTo(0, 0)
            }
        }
    }

    override fun onCommentItemClick(
        position: Int,
        view: View?,
        bean: CommentBean?,
        id: Long,
        isReply: Boolean
    ) {
        // A tap on the reply count is reported with 99 and needs the game installed; any other tap
        // is reported with 1.
        val isReplyCount = view?.id == R.id.tvCommentReplyCount
        // A user who is not logged in is reported and has the account cleared before the null-bean
        // check, so this report can carry the text "null" as the comment id.
        if (!AccountManager.isLoggedIn()) {
            NewAppDetailsViewModel.reportCommentClick(
                appDetailInfo?.pName, bean?.commentId.toString(),
                appDetailInfo?.apkId ?: -1,
                appDetailInfo?.verCode ?: -1,
                position, if (isReplyCount) {
                    TAB_ID_WELFARE
                } else {
                    TAB_ID_DETAIL
                }
            )

            AccountManager.clearAccount()
            return
        }

        if (bean == null) {
            return
        }

        if (isReplyCount && !PackageHelper.isAppInstalled(appDetailInfo?.pName)) {
            ToastHelper.showShort(AppContext.instance.getString(R.string.install_the_app_first))
            NewAppDetailsViewModel.reportCommentClick(
                appDetailInfo?.pName, bean.commentId.toString(),
                appDetailInfo?.apkId ?: -1,
                appDetailInfo?.verCode ?: -1,
                position, TAB_ID_WELFARE
            )
            return
        }

        NewAppDetailsViewModel.reportCommentClick(
            appDetailInfo?.pName, bean.commentId.toString(),
            appDetailInfo?.apkId ?: -1,
            appDetailInfo?.verCode ?: -1,
            position, if (isReplyCount) {
                TAB_ID_WELFARE
            } else {
                TAB_ID_DETAIL
            }
        )


        val activity = activity ?: return
        if (NetworkHelper.getNetworkType() != -1) {
            // The subtitle combines the company with the app_score plural; the quantity is the
            // stars value truncated to Int and the format argument is the raw stars value, e.g.
            // 4.5 stars selects the plural form for 4.
            ReplyCommentActivity.start(
                activity, bean, id, isReply,
                appDetailInfo?.iconUrl, appDetailInfo?.apkName,
                "${appDetailInfo?.company} ${AppContext.instance.resources
                    .getQuantityString(
                        R.plurals.app_score,
                        appDetailInfo?.stars?.toInt() ?: 0,
                        appDetailInfo?.stars
                    )}",
                appDetailInfo?.pName,
                appDetailInfo?.apkId ?: -1, appDetailInfo?.verCode ?: -1,
                appDetailInfo?.verName, isReplyCount,
                ReportPageCode.AppDetails.code,
                ReportPageCode.PAGE_APP_DETAIL_INTRODUCE.code,
                currentPackageName,
                getViewModel().getAssemblyPosition().toString(), lastAssId,
                false,
                ContextCompat.getColor(AppContext.instance, R.color.game_accent)
            )
        } else {
            ToastHelper.showShort(activity.getString(R.string.zy_no_network_error))
        }
    }

    /**
     * Shows a modal popup with a single report entry anchored at the tapped icon, blurs behind the
     * icon and keeps the popup so the report handler can dismiss it; a null comment or missing
     * activity shows nothing.
     */
    override fun onCommentReportClick(view: ImageView, bean: CommentBean?, position: Int) {
        if (bean == null) {
            return
        }
        selectedComment = bean
        val activity = activity ?: return
        val list: MutableList<String> = mutableListOf(getString(R.string.title_report))
        val adapter = TextPopupWindowAdapter(activity, list)
        val listPopupWindow = GcListPopupWindow(activity)
        listPopupWindow.applyAdapter(adapter)
        listPopupWindow.isModal = true
        listPopupWindow.onItemClickListener =
            CommentItemClickListener(this, position, bean, listPopupWindow)
        listPopupWindow.anchorView = view
        MagicSystemBlurManager.applyBlur(view)
        listPopupWindow.show()
        popupWindow = listPopupWindow
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        ReportArgsHelper.setItemChildClicked(true)
        super.onItemChildClick(adapter, view, position)
        return true
    }

    override fun getAssembliesAdapter(): BaseAssembliesProviderMultiAdapter<AssemblyInfoBean>? {
        return appDetailAdapter.value
    }

    /**
     * The post-comment tap is reported before any check, so it is counted even when the user is
     * not logged in, the game is not installed or there is no network.
     */
    override fun onPostComment(position: Int, bean: AppBriefInfoBean?) {
        NewAppDetailsViewModel.reportCommentClick(
            appDetailInfo?.pName,
            null,
            appDetailInfo?.apkId ?: -1,
            appDetailInfo?.verCode ?: -1,
            null,
            TAB_ID_PERMISSION
        )

        val activity = activity ?: return

        if (activity.isFinishing) {
            return
        }

        if (!AccountManager.isLoggedIn()) {
            AccountManager.clearAccount()
            return
        }

        if (!PackageHelper.isAppInstalled(appDetailInfo?.pName)) {
            ToastHelper.showShort(activity.getString(R.string.install_the_app_first))
            return
        }

        if (NetworkHelper.getNetworkType() != -1) {
            PostCommentBottomSheetActivity.start(
                activity,
                null, appDetailInfo?.iconUrl, appDetailInfo?.apkName,
                appDetailInfo?.pName, appDetailInfo?.apkId, appDetailInfo?.verCode,
                appDetailInfo?.verName,
                position, ReportPageCode.AppDetails.code,
                ReportPageCode.PAGE_APP_DETAIL_INTRODUCE.code,
                currentPackageName, getViewModel().getAssemblyPosition().toString(), lastAssId
            )
        } else {
            ToastHelper.showShort(activity.getString(R.string.zy_no_network_error))
        }
    }

    /**
     * Holds the fragment through a WeakReference so the node views that keep this listener do not
     * keep the fragment alive; each callback does nothing once the fragment has been collected.
     */
    private class MyOnItemClickListener(appDetailFragment: AppDetailFragment) :
        ItemEventNodeView.OnItemClickListener {

        private val appDetailRef: WeakReference<AppDetailFragment> = WeakReference(appDetailFragment)

        /**
         * Reserves the node through ReserveHelper and reports button click 7; onCancelReserveClick
         * toggles with true and reports 6.
         */
        override fun onReserveClick(itemEvent: AppNode, position: Int) {
            val appDetail: AppDetailFragment = appDetailRef.get() ?: return
            ReserveHelper.toggleReserve(ReserveHelper.instance, itemEvent, false)
            appDetail.reportActivityBtnClick(7)
        }

        override fun onOpenClick(itemEvent: AppNode, position: Int) {
            val appDetail: AppDetailFragment = appDetailRef.get() ?: return
            ItemEventNodeView.openItemEvent(itemEvent)
            appDetail.reportActivityBtnClick(8)
        }

        override fun onItemClick(itemEvent: AppNode, position: Int) {
            val appDetail: AppDetailFragment = appDetailRef.get() ?: return
            appDetail.reportAppNodeClick(itemEvent)
        }

        override fun onCancelReserveClick(itemEvent: AppNode, position: Int) {
            val appDetail: AppDetailFragment = appDetailRef.get() ?: return
            ReserveHelper.toggleReserve(ReserveHelper.instance, itemEvent, true)
            appDetail.reportActivityBtnClick(6)
        }
    }
}
