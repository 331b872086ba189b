package com.hihonor.gamecenter.bu_gamedetailpage

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.bean.Forum
import com.hihonor.gamecenter.base_net.data.AppDetailInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.CommentBean
import com.hihonor.gamecenter.base_net.data.GiftInfoBean
import com.hihonor.gamecenter.base_net.response.AppNode
import com.hihonor.gamecenter.base_net.response.LikeOrDislikeCommentResp
import com.hihonor.gamecenter.base_report.constant.ReportHomePageType
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.base_ui.view.GcListPopupWindow
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.CommunityAssReportHelper
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportHelper
import com.hihonor.gamecenter.bu_base.community.adapter.CommunityAssemblyAdapter
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseCommonAssemblyFragment
import com.hihonor.gamecenter.bu_base.report.ReportManager
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.bu_base.videoplayer.VideoPlayerHelper
import com.hihonor.gamecenter.bu_gamedetailpage.adapter.AppDetailHorizontalScroll1Adapter
import com.hihonor.gamecenter.bu_gamedetailpage.adapter.AppRecommendProviderMultiAdapter
import com.hihonor.gamecenter.bu_gamedetailpage.adapter.AppWelfareListAdapter
import com.hihonor.gamecenter.bu_gamedetailpage.adapter.PlayerCommentAdapter
import com.hihonor.gamecenter.bu_gamedetailpage.bean.AppBriefInfoBean
import com.hihonor.gamecenter.bu_gamedetailpage.comment.OnCommentClickListener
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ZyAppDetailPageFragmentBinding
import com.hihonor.gamecenter.bu_gamedetailpage.model.AppDetailDataModel
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.IntentHelper
import com.hihonor.gamecenter.com_utils.utils.ToastHelper

class AppDetailFragment : BaseCommonAssemblyFragment<NewAppDetailsViewModel, ZyAppDetailPageFragmentBinding, AssemblyInfoBean>(), OnCommentClickListener {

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
    }

    private val TAG = "_AppDetailFragment_"
    private var headerView: View? = null
    private var recommendAdapter: AppRecommendProviderMultiAdapter? = null
    private var appDetailInfo: AppDetailInfoBean? = null
    private var assId: String? = null
    private var isImmersive: Boolean = false
    private var sourcePage: String? = null
    private var sourceAssId: String? = null
    private var launchSource: Int? = null
    private var welfareRecyclerView: RecyclerView? = null
    private var welfareAdapter: AppWelfareListAdapter? = null
    private var commentEnabled = false
    private var isMinorsMode = false
    private var isWelfareInflated = false
    private var isAboutAppExposed = false
    private var isDeveloperExposed = false
    private var isCommentAreaExposed = false
    private var welfareExposedPositions = ArrayList<Int>()
    private var observeStarted = false
    private var isAddReportCommentListener = false
    private var isCircleExposed = false
    private var isEventNodeExposed = false
    private var isPermissionExposed = false
    private var isPrivacyExposed = false
    private var isFirstLoad = true
    private var recommendExposedPositions = ArrayList<Int>()
    private var isDataLoaded = false
    private var isFirstVisible = true
    private var giftList: MutableList<GiftInfoBean>? = null
    private var giftDialog: DialogCustomFragment? = null
    private var currentGift: GiftInfoBean? = null
    private var communityAdapter: CommunityAssemblyAdapter? = null
    private var reportSource: String = ""
    /**
     * The colour is resolved once, from the application context, when the fragment is constructed.
     */
    private var accentColor = ContextCompat.getColor(AppContext.context, R.color.game_accent)
    private var appBriefInfo: AppBriefInfoBean? = null
    private var commentPopupWindow: GcListPopupWindow? = null
    private var selectedComment: CommentBean? = null
    /**
     * A value of -1 means no comment position is recorded for a like or dislike.
     */
    private var likeCommentPosition = -1
    private var playerCommentAdapter: PlayerCommentAdapter? = null
    /**
     * The handler is on the main looper because the runnable reads view geometry, which must
     * happen on the UI thread.
     */
    private val exposureHandler = Handler(Looper.getMainLooper())
    /**
     * This is the delay in milliseconds before an exposure check runs.
     */
    private val exposureDelay = 200L

    // Checks which sections of the detail page are on screen and reports each exposure once
    private val exposureRunnable = Runnable {
        // The rect is only an output buffer. Each getLocalVisibleRect call below overwrites it,
        // and only the boolean each call returns decides whether a section is reported.
        val rect = Rect()
        binding.scrollLayout.getHitRect(rect)
        if (binding.clAboutApp.getLocalVisibleRect(rect) && !isAboutAppExposed) {
            reportAboutAppExposure()
        }
        val localVisibleRect = binding.layoutCommentScore.getLocalVisibleRect(rect)
        // Every section has a flag that is set before or at its first report, so a section is
        // reported at most once for the life of the fragment, however often this runnable runs.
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
        if (binding.gotoCircleView.getLocalVisibleRect(rect) && !isCircleExposed) {
            isCircleExposed = true
            val forum = AppDetailDataModel.getForum(appDetailInfo?.forumDetail?.categoryList)
            ReportManager.reportAppCommunityCycleExposure(
                ReportArgsHelper.getFirstPageCode(),
                ReportPageCode.AppDetails.code,
                ReportArgsHelper.getFromPageCode(),
                XReportParams.AssParams.getAssId(),
                null,
                appDetailInfo?.pName,
                appDetailInfo?.apkId,
                appDetailInfo?.verCode,
                appDetailInfo?.channelInfo,
                forum?.forumId
            )
        }
        // The event node appears in a top and a bottom layout, and both share one flag, so
        // whichever becomes visible first sends the single exposure.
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
        // Unlike the sections above, this has no once-only flag here and runs on every pass while
        // the community list is visible.
        if (binding.rvCommunityData.getLocalVisibleRect(rect)) {
            CommunityAssReportHelper.reportVisibleItems(binding.rvCommunityData)
        }
        reportWelfareListExposure()
        reportRecommendListExposure()
        // A page counts as a topic page if either the page type or the first page code marks it as
        // the topic page.
        val isTopicPage = XReportParams.PagesParams.getPageType() ==
                ReportHomePageType.PAGE_TYPE_GC_TOPIC.code.toString()
                || MainAssReportHelper.first_page_code == ReportPageCode.GC_TOPIC_PAGE.code
        val adapter = getAssemblyAdapter()
        if (adapter != null) {
            reportAssemblyExposure(adapter.recyclerView, adapter.data, isTopicPage)
        }
    }
    private val accountInfoListener = AppDetailListener(this, 2)
    private val accountLogoutListener = AppDetailListener(this, 3)
    private val refreshCommentListener = AppDetailListener(this, 4)
    private val appDetailAdapter = lazy(AppDetailInitializer(1))

    private fun onVideoSoundChanged(it: Any) {
        val adapter = binding.zyAppDetailShotList.adapter as AppDetailHorizontalScroll1Adapter?
        if (adapter != null) {
            val view = adapter.getCurrentPlayerView()
            if (view != null && view.player != null) {
                // The current player is kept in step with the global sound setting, on or off.
                if (VideoPlayerHelper.isSoundOn()) {
                    view.videoSoundStatusChange(true)
                } else {
                    view.videoSoundStatusChange(false)
                }
            }
        }
    }

    private fun onAppNodeChanged(appNode: AppNode): Unit {
        // Only a node for the same package as this app's first node is applied. Both the top and
        // bottom views are rebound so they stay in step, and the stored node is replaced so later
        // reads see the update.
        if (TextUtils.equals(appNode.packageName, appDetailInfo?.firstNode?.packageName)) {
            binding.itemEventNodeViewBottom.bindAppNode(appNode, 0)
            binding.itemEventNodeViewTop.bindAppNode(appNode, 0)
            appDetailInfo?.firstNode = appNode
        }
        return Unit
    }

    private fun onCircleClick(forum: Forum, view: View) {
        NewAppDetailsViewModel.openForum(forum, appBriefInfo)
        ReportManager.reportAppCommunityCycleClick(
            ReportArgsHelper.getFirstPageCode(),
            ReportPageCode.AppDetails.code,
            ReportArgsHelper.getFromPageCode(),
            "F181",
            null,
            appDetailInfo?.pName,
            appDetailInfo?.apkId,
            appDetailInfo?.verCode,
            appDetailInfo?.channelInfo,
            forum.forumId
        )
    }

    private fun onPackageInstalled(packageName: String): Unit {
        GCLog.d(TAG, "observeEvent packageName:$packageName")
        val isShowing = giftDialog?.isShowing()
        GCLog.d(TAG, "observeEvent isShowing:$isShowing")
        // isShowing is nullable, so it is compared with true. The dialog is closed only when the
        // installed package is the one the current gift needs.
        if (packageName == currentGift?.packageName && giftDialog != null && isShowing == true) {
            giftDialog?.dismiss()
            ToastHelper.showToast(getString(R.string.install_complete_and_continue_claim_gift_tip))
        }
        return Unit
    }

    private fun onLikeOrDislikeResult(resp: LikeOrDislikeCommentResp?) {
        if (resp != null && resp.errorCode == 0) {
            // The recorded position may no longer be valid if the list changed, so it is
            // bounds-checked. When the adapter or data is null, the upper bound becomes -1 and the
            // check fails.
            val position = likeCommentPosition
            if (position >= 0 && position < (playerCommentAdapter?.data?.size ?: -1)) {
                val item = playerCommentAdapter?.data?.getOrNull(likeCommentPosition)
                val comment = item?.comment
                if (comment != null) {
                    // The server's counts and like state replace the local ones before only that
                    // row is redrawn.
                    comment.like = resp.like
                    comment.poorCount = resp.badNum
                    comment.niceCount = resp.goodNum
                    playerCommentAdapter?.notifyItemChanged(likeCommentPosition)
                }
            }
        } else {
            GCLog.e(TAG, "likeOrDislikeComment error,null == resp || resp.getErrorCode() != 0")
            // The server's error message is shown only when there is a response. A null response
            // is logged without a toast.
            if (resp != null) {
                ToastHelper.showMessage(resp.errorMessage)
            }
        }
    }

    private fun onPrivacyPolicyClick(view: View) {
        val info = appDetailInfo
        // A missing info bean or an empty agreement falls through to the "policy unavailable"
        // toast instead of opening a page.
        if (info != null && !TextUtils.isEmpty(info.privacyAgreement)) {
            // Rapid repeat taps are dropped so the web page is not opened twice.
            if (ViewClickUtil.isFastDoubleClick()) {
                GCLog.d(TAG, "isFastDoubleClick")
            } else {
                val fragmentActivity = activity
                // activity is null while the fragment is detached, and in that case nothing is
                // opened.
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
}
