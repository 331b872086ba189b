package com.hihonor.gamecenter.bu_gamedetailpage

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.text.TextUtils
import android.view.View
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.bean.Forum
import com.hihonor.gamecenter.base_net.data.AppDetailInfoBean
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.response.ShareDetailVO
import com.hihonor.gamecenter.base_net.utils.AlgorithmParamUtil
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.base_report.constant.ReportLaunchType
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.boot.export.event.AccountInfoFinishEvent
import com.hihonor.gamecenter.boot.export.event.AccountLogoutEvent
import com.hihonor.gamecenter.bu_base.adapter.HwSubTabFragmentHwPagerAdapter
import com.hihonor.gamecenter.bu_base.app.MainProcessStartHelper
import com.hihonor.gamecenter.bu_base.bean.AppDetailHeaderBean
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadStatus
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseBuDownloadActivity
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.report.XAppStartReportManager
import com.hihonor.gamecenter.bu_base.uitls.DeepLinkUtils
import com.hihonor.gamecenter.bu_base.uitls.desktop.BadgeNumHelper
import com.hihonor.gamecenter.bu_gamedetailpage.bean.AppBriefInfoBean
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ZyAppDetailActivityBinding
import com.hihonor.gamecenter.bu_gamedetailpage.model.AppDetailDataModel
import com.hihonor.gamecenter.bu_gamedetailpage.viewmodel.LoadingManager
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.secure.android.common.intent.IntentUtils
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 游戏详情新页面
 */
@NBSInstrumented
class NewAppDetailActivity : BaseBuDownloadActivity<NewAppDetailsViewModel, ZyAppDetailActivityBinding>() {
    lateinit var loadingManager: LoadingManager

    /**
     * 关注圈子
     */
    private var forum: Forum? = null

    private var mUri: Uri? = null
    private var mQueryAppName: String? = null
    private var shareH5Link: String? = null
    private var mLaunchPackage: String? = null
    private var mBrowseTask: String? = null
    private var downloadFailWifiToFlowType: String = ""

    private var tintColor: Int? = Color.WHITE
    private var mAppInfoBean: AppInfoBean? = null

    /**
     * 卡片详情使用实体
     */
    private var appBriefInfoBean: AppBriefInfoBean? = null

    /**
     * 每个bit代表对应的动态tab是否已添加
     */
    private var tabAddState = 0

    private var mExpandedType: String? = null
    private var followCircleStatus: Int? = null
    private var gameSubscribeStatus: Int? = null
    private var followButtonLayout = 0
    private var mIsAutoReservation = false

    private var isNeedSelectCommentTab = false
    private var mIsSearchDistribution: Boolean? = null
    private var isFromSmallCard = false
    //开始云游戏
    var mCloudGameStarting = false
    private var isUserTokenEmpty = false
    private var mAdapter: HwSubTabFragmentHwPagerAdapter? = null

    private fun getIntentInfo(): Boolean {
        val intent = intent ?: return false
        viewModel.mRefId = intent.getIntExtra("refId", -1)
        isNeedSelectCommentTab = intent.getBooleanExtra("isNeedSelectCommentTab", false)

        // Defaults to an empty string so later checks never meet null.
        downloadFailWifiToFlowType = intent.getStringExtra("notification_type") ?: ""
        viewModel.mIsAutoDownload = intent.getBooleanExtra("auto_download", false)
        viewModel.mIsAutoOpen = intent.getBooleanExtra("auto_open", false)

        viewModel.mPagePath = intent.getStringExtra("page_path")
        viewModel.mParentPath = intent.getStringExtra("parent_path")
        viewModel.mSourceFlag = intent.getStringExtra("source_flag")

        viewModel.quickGameCenter = intent.getBooleanExtra("key_app_type_quick_game_center", false)
        viewModel.mTopicId = intent.getIntExtra("assId", -1)
        viewModel.mPackageName = intent.getStringExtra("package_name")
        mExpandedType = intent.getStringExtra("expanded_type")
        // This action carries the package under "packageName" rather than "package_name", so that
        // key replaces the value read above.
        if (!TextUtils.isEmpty(intent.getAction()) && intent.getAction() == "com.hihonor.appDetailInfo") {
            viewModel.mPackageName = intent.getStringExtra("packageName")
        }
        //try to open uri
        val uriStr = IntentUtils.safeGetStringExtra(intent, "deep_link_uri")
        mUri = DeepLinkUtils.uriStrToUri(uriStr)
        mLaunchPackage = IntentUtils.safeGetStringExtra(intent, "key_launch_package")
        isFromSmallCard = IntentUtils.safeGetBooleanExtra(intent, "KEY_SEARCH_IS_SMALL_CARD_ITEM", false)
        alternativeDownloadBeanParam(mUri)
        mBrowseTask = DeepLinkUtils.getUriValue(mUri, "browse_task")
        viewModel.isDeepLinkOpen = intent.getBooleanExtra("isDeepLinkOpen", false)
        // Fallback for callers that only send "packageName".
        if (viewModel.mPackageName.isNullOrEmpty()) {
            viewModel.mPackageName = intent.getStringExtra("packageName")
        }
        if (viewModel.isDeepLinkOpen) {
            mQueryAppName = intent.getStringExtra("appName")
            viewModel.isDeepLinkOpen = true
            // A deep link without a package cannot load any detail, so the caller is told intent
            // parsing failed.
            if (TextUtils.isEmpty(viewModel.mPackageName)) {
                return false
            }
        }
        // Reporting failures are only logged, so the remaining extras below are still read.
        runCatching {
            if (intent.getBooleanExtra("generalize", false)) {
                viewModel.generalize = true
            }

            if (intent.getBooleanExtra("notification_click", false)) {
                ReportArgsHelper.launch_type = ReportLaunchType.NOTIFICATION.code
                // A cold start is recorded when no other activity is alive.
                ReportArgsHelper.is_cold = if (!ActivityManagerHelper.hasAliveActivity()) 1 else 0
                ReportArgsHelper.launch_package = AppContext.appContext.packageName
                GCReportManager.startApp(
                    ReportLaunchType.NOTIFICATION.code,
                    AppContext.appContext.packageName,
                    BadgeNumHelper.getTotalNum(),
                    ReportArgsHelper.is_cold,
                    internalBadge = BadgeNumHelper.getInternalBadge(),
                    pushTransBadge = BadgeNumHelper.getPushTransBadge(),
                    badgeStyle = MainProcessStartHelper.getBadgeStyle(),
                    badgeSwitch = MainProcessStartHelper.getBadgeSwitch(),
                    reportPageParamBean = viewModel.reportPageParamBean
                )
                XAppStartReportManager.reportStartApp(
                    ReportLaunchType.NOTIFICATION.code,
                    AppContext.appContext.packageName,
                    BadgeNumHelper.getTotalNum(),
                    ReportArgsHelper.is_cold
                )
            }
        }.onFailure {
            GCLog.e(TAG, "Exception e is: ${it.message}")
        }
        viewModel.mLastPageCode = intent.getStringExtra("lastPageCode") ?: ""
        mIsAutoReservation = intent.getBooleanExtra("auto_reservation", false)
        mIsSearchDistribution = intent.getBooleanExtra("key_search_distribution", false)
        return true
    }

    private fun getReportClickType(position: Int): Int {
        // A tab that is not added gets the same position as the next added tab, so several
        // branches can match one position and the first matching branch in this order wins. With
        // no tabs added every call returns 0 and position 0 reports 3.
        return when (position) {
            getTabInsertPosition(4) -> {
                3
            }
            getTabInsertPosition(8) -> {
                4
            }
            getTabInsertPosition(16) -> {
                5
            }
            getTabInsertPosition(1) -> {
                1
            }
            getTabInsertPosition(2) -> {
                2
            }
            getTabInsertPosition(32) -> {
                6
            }
            else -> -1
        }
    }

    private fun getShareLink() {
        GCLog.i(TAG, "getShareLink")
        // 已有分享链接时直接打开分享面板
        if (!shareH5Link.isNullOrEmpty()) {
            openSharePanel(shareH5Link)
            return
        }
        loadingManager.showDelayLoading()
        viewModelScope.launch(Dispatchers.Main) {
            GCLog.i(TAG, "getShareLink launch(Dispatchers.Main)")
            val pName = viewModel.mAppDetailInfo?.pName ?: ""
            val data: ShareDetailVO? = viewModel.getShareLinkLiveData(pName).data
            val shareUrl = data?.shareUrl
            if (!shareUrl.isNullOrEmpty()) {
                shareH5Link = shareUrl + "&shareTo=?&fromPageCode=" + ReportPageCode.AppDetails.code + "&assId=F196"
                openSharePanel(shareH5Link)
                return@launch
            }
            // On an empty or missing URL the cache stays empty, so the next tap requests the link
            // again.
            showToast(R.string.pin_fail)
            loadingManager.hideDelayLoading()
        }
    }

    private fun getTabInsertPosition(tab: Int): Int {
        //按bit从高到低统计在目标tab之前已添加的tab数量，即插入位置
        var position = 0
        // Walks bits 5 down to 0 and stops at the target tab's bit, so only tabs with a higher bit
        // are counted; higher bits therefore come first in tab order. Example: tabAddState =
        // 0b101101 (32, 8, 4, 1 added) and tab = 4 gives bit 5 set (+1), bit 4 clear, bit 3 set
        // (+1), then stop at bit 2, so position 2. Bits above 5 are never examined.
        for (i in 5 downTo 0) {
            if (tab shr i and 1 == 1) {
                break
            }
            //判断当前位置是否已经插入tab；
            if (tabAddState shr i and 1 == 1) {
                position++
            }
        }
        return position
    }

    /**
     * 获取合适的字体大小
     */
    private fun getTextSize(postNum: String?): Float {
        val textSizeMax = SizeHelper.dp2px(this, 16).toFloat()
        val textSizeMin = SizeHelper.dp2px(this, 10).toFloat()
        val screenWidth = SizeHelper.getScreenWidth(this)
        val paint = Paint()
        var textSize = textSizeMax
        // Tries 16dp, 14dp and 12dp in that order. If none of them fits, 10dp is returned.
        while (textSize > textSizeMin) {
            val textWidth = getTextWidth(postNum, paint, textSize)
            // Six times the largest size is kept free beyond the measured labels. At density 3
            // that reserve is 6 × 48px = 288px.
            if (screenWidth > textWidth + textSizeMax * 6) {
                return textSize
            }
            textSize -= 2.0f
        }
        return textSizeMin
    }

    private fun getTextWidth(postNum: String?, paint: Paint, textSize: Float): Float {
        paint.textSize = textSize
        val introduction = AppContext.getString(R.string.zy_detail_introduction)
        // The comment label only takes width when the pager has more than one page.
        val comment = if (mAdapter != null && mAdapter!!.count > 1) AppContext.getString(R.string.zy_detail_comments) else ""
        val note = AppContext.getString(R.string.gc_forum)
        val introductionWidth = paint.measureText(introduction)
        val commentWidth = paint.measureText(comment)
        val posWidth = paint.measureText(note)
        // The post count is measured 3dp smaller than the labels, matching its smaller display
        // size.
        paint.textSize = textSize - SizeHelper.dp2px(this, 3.0f)
        val posNumWidth = paint.measureText(postNum)
        return introductionWidth + commentWidth + posWidth + posNumWidth
    }

    @SuppressLint("SetTextI18n")
    private fun initAppDetailHeader(appDetailInfoBto: AppDetailInfoBean?) {
        ReportArgsHelper.main_app_package = appDetailInfoBto?.pName ?: ""
        ReportArgsHelper.main_app_version = appDetailInfoBto?.verCode?.toString() ?: ""
        ReportArgsHelper.main_app_id = appDetailInfoBto?.apkId ?: 0
        ReportArgsHelper.immersive = if (isSupportImmersive) 1 else 0
        forum = AppDetailDataModel.getForumData(appDetailInfoBto?.forumDetail?.categoryList)
        followCircleStatus = forum?.followStatus ?: 0
        gameSubscribeStatus = appDetailInfoBto?.subscribeInfo?.status
        followButtonLayout = viewModel.mAppDetailInfo?.followButtonLayout ?: 0
        val abSId = viewModel.mAppDetailInfo?.abSId ?: ""
        // An empty id is not sent, so it never clears an AB test id set earlier.
        if (abSId.isNotEmpty()) {
            AlgorithmParamUtil.setAbTestID(abSId, true)
        }
        appDetailInfoBto?.let {
            initFollowBtnStatus(it)
        }
        initGameScore(viewModel.mAppDetailInfo?.stars ?: 0.0f)
        appBriefInfoBean = AppBriefInfoBean.getAppBriefInfoBean(viewModel, viewModel.mAppDetailInfo)
        showBaseData(AppDetailHeaderBean.getAppBaseInfoBean(appDetailInfoBto), false)
        showFollowMenu()?.contentDescription = AppContext.getString(R.string.gc_follow)
        showFollowMenu(hwToolbarWithColorLableColor = tintColor)
        setupDetailAndScorePage()
        setFragmentBottomPadding()
        showSaleInfo()
    }

    /**
     * 初始化伪标题栏
     */
    private fun initFakerToolbarHeight() {
        binding.fakeToolBar.layoutParams.height = suspendedBarHeight
    }

    private val suspendedBarHeight: Int
        get() {
            val barHeight = SizeHelper.getPxFromDp(R.dimen.compat_width_height_56dp)
            // Height of the status bar plus a 56dp toolbar.
            return pageTopBarStatusBarHeight + barHeight
        }

    companion object {
        private val TAG = NewAppDetailActivity::class.java.simpleName

        private fun onAccountInfoFinish(activity: NewAppDetailActivity, accountInfoFinishEvent: AccountInfoFinishEvent) {
            GCLog.i(
                TAG,
                "accinfoevent usrtoEmpty:" + activity.isUserTokenEmpty + " autoReserve:" + activity.mIsAutoReservation
            )
            // The detail was loaded while the token was empty, so it is fetched again now that
            // account info is available, unless getAPNType returns -1.
            if (activity.isUserTokenEmpty) {
                if (NetworkHelper.getAPNType() != -1) {
                    activity.viewModel.getPackageAppDetail()
                }
                // The flag stays set only while the user is logged in and the token is still
                // empty, so a later event retries the fetch.
                activity.isUserTokenEmpty = GcAccountManager.isUserLogin() && GcAccountManager.getAccessToken().isEmpty()
            }
            val isInstalled = activity.mAppInfoBean != null && activity.mAppInfoBean!!.downloadState == DownloadStatus.INSTALLED.status
            val isMinorsMode = MinorsModeSetting.getMinorsMode()
            GCLog.i(TAG, "PlayWhileDownLoad login success: mCloudGameStarting: " + activity.mCloudGameStarting + ", isInstalled: " + isInstalled + ", isMinorsMode:" + isMinorsMode)
            // A cloud game start waiting for login resumes only when the game is not installed and
            // minors mode is off. Otherwise the pending flag is cleared and the spare button is
            // hidden so it is not left showing.
            if (activity.mCloudGameStarting) {
                if (!isInstalled && !isMinorsMode) {
                    activity.startCloudGame()
                } else {
                    activity.mCloudGameStarting = false
                    activity.binding.llSpareBtn.visibility = View.GONE
                }
            }
            activity.viewModel.refreshSubscribeStatus()
        }

        private fun onAccountLogout(activity: NewAppDetailActivity, accountLogoutEvent: AccountLogoutEvent) {
            activity.followCircleStatus = 0
            // Only a status that already exists is reset, so a null value still means no subscribe
            // info was received.
            activity.gameSubscribeStatus?.let { activity.gameSubscribeStatus = 0 }
            activity.forum?.let {
                it.followStatus = 0
                // Other holders of the preloaded circle data are told that the follow status was
                // cleared.
                XEventBus.post("refresh_circle_preload_data", activity.forum)
            }
            activity.showFollowMenu(hwToolbarWithColorLableColor = activity.tintColor)
        }
    }
}
