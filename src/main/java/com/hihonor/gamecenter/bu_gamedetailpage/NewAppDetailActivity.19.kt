package com.hihonor.gamecenter.bu_gamedetailpage

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.bean.Forum
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportHelper
import com.hihonor.gamecenter.base_report.utils.ReportItemParamBean
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.base_ui.player.PagePlayManager
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.bean.AppDetailHeaderBean
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseBuDownloadActivity
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.router.nav.SearchNavHelper
import com.hihonor.gamecenter.bu_base.uitls.CloudGameHelper
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ZyAppDetailActivityBinding
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ZyAppDetailAppinfoInnerLayoutBinding
import com.hihonor.gamecenter.bu_gamedetailpage.viewmodel.LoadingManager
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.SPreferenceWrap
import com.hihonor.uikit.hwsubtab.widget.HwSubTabWidget
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@NBSInstrumented
class NewAppDetailActivity :
    BaseBuDownloadActivity<NewAppDetailsViewModel, ZyAppDetailActivityBinding>() {

    @JvmField
    var isAutoJumpPage: Boolean = false

    private var mInnerAppInfoBinding: ZyAppDetailAppinfoInnerLayoutBinding? = null

    // tab position -> report page code
    private val pageCodeMap: MutableMap<Int, String> = LinkedHashMap()

    private var loc_from_page_id: String = ""
    private var loc_from_ass_id: String = ""
    private var loc_from_page_code: String = ""
    private var loc_from_page_type: String = ""

    internal var forum: Forum? = null

    //上一次的fragment位置
    private var lastFragmentPosition = 0

    private lateinit var messageHandler: Handler
    private lateinit var showPostCommentIconRunnable: Runnable

    private var mAppInfoBean: AppInfoBean? = null
    private lateinit var reportItemPosData: ReportItemParamBean
    private var isFirst = false
    private var subTabWidget: HwSubTabWidget? = null

    internal var mCloudGameStarting = false

    internal lateinit var loadingManager: LoadingManager
    private var appDetailHeaderBean: AppDetailHeaderBean? = null
    private var isDarkMode: Boolean? = null

    /**
     * Records the dark-mode state at creation so onSaveInstanceState can tell whether the theme
     * has changed since then.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        isDarkMode = ImmersionBarHelper.isDarkMode(AppContext.appContext)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * Click-type values passed to reportAppDetailsFollowClick to tell the search icon from the
     * install-manager icon.
     */
    private val typeSearchClick = 0
    private val typeInstallManagerClick = 1

    override fun onIconMenuClick(view: View) {
        super.onIconMenuClick(view)
        SearchNavHelper.toSearchAppActivity(
            activity = this,
            reportPageParamBean = reportActivityParams(),
            isFromAppDetail = true
        )
        getViewModel().reportAppDetailsFollowClick(
            pageCodeMap[lastFragmentPosition] ?: "",
            appDetailHeaderBean?.packageName,
            appDetailHeaderBean?.apkId,
            appDetailHeaderBean?.versionCode,
            typeSearchClick
        )
    }

    override fun onIconMenuSecondClick(view: View) {
        super.onIconMenuSecondClick(view)
        // Sets the source id in the shared report state and on the bean passed to the next page;
        // if reportActivityParams() returns null, the bean gets no id.
        XReportParams.AssParams.from_ass_id = "F183"
        with(GoRouterHelper) {
            build("/bu_mine/installmanage/InstallManageActivity")
                .R(
                    "report_from_page_param_bean",
                    reportActivityParams()?.apply {
                        intentAssId = "F183"
                    }
                )
                .safeGo(this@NewAppDetailActivity)
        }
        getViewModel().reportAppDetailsFollowClick(
            pageCodeMap[lastFragmentPosition] ?: "",
            appDetailHeaderBean?.packageName,
            appDetailHeaderBean?.apkId,
            appDetailHeaderBean?.versionCode,
            typeInstallManagerClick
        )
    }

    override fun onIconShareClick(view: View) {
        // Ignores rapid repeat taps, and does nothing while the agreement still has to be signed,
        // so neither a report nor a share link is made.
        if (ViewClickUtil.isFastDoubleClick()) {
            return
        }
        if (BootController.shouldShowAgreementSignDialog()) {
            GCLog.i(TAG, "onIconShareClick, isBasicServiceWork return")
            return
        }
        GCReportManager.reportDetailsShareMenuClick(
            firstPageId = ReportArgsHelper.first_page_id,
            currentPageId = ReportArgsHelper.current_page_id,
            packageName = getViewModel().mAppDetailInfo?.pName,
            apkId = getViewModel().mAppDetailInfo?.apkId,
            versionCode = getViewModel().mAppDetailInfo?.verCode,
            reportPageParamBean = getViewModel().reportPageParamBean
        )
        getShareLink()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * super is not called, so no instance state is written. When the dark mode differs from the
     * recorded value, clearing viewModelStore makes the recreated activity build new view models
     * instead of reusing the old ones.
     */
    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
        val isDarkModeTemp = ImmersionBarHelper.isDarkMode(AppContext.appContext)
        GCLog.i(Companion.TAG, "onSaveInstanceState   isDarkModeTemp = $isDarkModeTemp    isDarkMode = $isDarkMode")
        if (isDarkMode != isDarkModeTemp) {
            isDarkMode = isDarkModeTemp
            viewModelStore.clear()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Layout sizes depend on the configuration and are all recomputed; the label row is only
        // rebuilt when it is visible.
        mInnerAppInfoBinding?.llLabelContent?.let {
            if (it.visibility == View.VISIBLE) {
                updateNewLabelView()
            }
        }
        updateAppInfoMarginTop()
        updateTopBannerImageSize()
        initFakerToolbarHeight()
        setTopBarStatusBarHeight()
        initScrollHeight()
        showDownloadWelfareSellInfo()
        showSaleInfo()
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        // The report fields are shared globals that other pages may overwrite while this one is
        // paused, so this page's own source values are restored on every resume.
        ReportArgsHelper.from_page_code = loc_from_page_code
        XReportParams.AssParams.from_ass_id = loc_from_ass_id
        XReportParams.PagesParams.apply {
            from_page_id = loc_from_page_id
            from_page_type = loc_from_page_type
        }
        ReportArgsHelper.apply {
            first_page_code = ReportPageCode.AppDetails.code
            // Each branch needs the tab flag both to be added and to sit at the current position.
            // For example, the tab with flag 8 yields the comment page code. Any other position
            // falls back to the details code.
            current_page_code = when {
                lastFragmentPosition == getTabInsertPosition(4) && isAddTab(4) -> {
                    ReportPageCode.PAGE_APP_DETAIL_RECOMMEND.code
                }

                lastFragmentPosition == getTabInsertPosition(16) && isAddTab(16) -> {
                    ReportPageCode.PAGE_APP_DETAIL_INTRODUCE.code
                }

                lastFragmentPosition == getTabInsertPosition(8) && isAddTab(8) -> {
                    ReportPageCode.PAGE_APP_DETAIL_COMMENT.code
                }

                lastFragmentPosition == getTabInsertPosition(32) && isAddTab(32) -> {
                    ReportPageCode.PAGE_APP_DETAIL_H5.code
                }

                else -> {
                    ReportPageCode.AppDetails.code
                }
            }
        }
        XReportParams.PagesParams.first_page_type = "F08"
        ReportHelper.reportItemPosData = reportItemPosData
        refreshKidsModeConfigure()
        // A one-shot flag, cleared before the click so a later resume does not switch tabs again.
        if (isAutoJumpPage) {
            isAutoJumpPage = false
            subTabWidget?.let {
                subTabWidget?.getSubTabViewAt(lastFragmentPosition)?.performClick()
            }
        }
        // The first resume skips the visit report; every later resume (returning to this page)
        // reports a fresh visit.
        if (isFirst) {
            isFirst = false
        } else {
            extReportParamHashMap("8810080001")
            getViewModel().mIsReportVisit = false
            getViewModel().reportAppDetailsVisit(
                pageCodeMap[lastFragmentPosition],
                if (isSupportImmersive()) 1 else 0,
                mAppInfoBean,
                mExtActivityReportParamMap
            )
        }
        if (isAddTab(2)) {
            // The badge shows 1 until the strategy guide has been opened. The record is read per
            // package name, defaults to false, and uses an empty name while the details are not
            // loaded.
            getViewModel().mAppDetailInfo?.pName.orEmpty().run {
                val isStrategyGuideOpened by SPreferenceWrap(
                    "sp_strategy_guide_open_record",
                    this,
                    false
                )
                subTabWidget?.getTargetEventBadgeDrawable(getTabInsertPosition(2))
                    ?.apply {
                        badgeCount = if (isStrategyGuideOpened) {
                            0
                        } else {
                            1
                        }
                    }
            }
        }
        // The login state is read off the main thread, and the cloud game check then runs on Main.
        // It only runs when a cloud game start is pending and the user is not logged in.
        viewModelScope.launch(Dispatchers.IO) {
            if (mCloudGameStarting && !GcAccountManager.isLoginHonorId()) {
                withContext(Dispatchers.Main) {
                    onResumeCloudGameCheck(this@NewAppDetailActivity)
                }
            }
        }
        // Falls back to an empty page type when the current tab has no page code.
        XReportParams.PagesParams.current_page_type = pageCodeMap.getOrDefault(lastFragmentPosition, "")
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onRetryViewCreated(retryView: View) {
        super.onRetryViewCreated(retryView)
        // Retrying reissues all three requests the page depends on, not just the details.
        retryView.setOnClickListener {
            getViewModel().tryRequestAppDetailsInfo()
            getViewModel().tryRequestRecommendList()
            getViewModel().getStandAloneGameTestData()
        }
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        appDetailHeaderBean?.let {
            // The main-app report fields change only when a package name is known. A missing
            // version becomes an empty string and a missing id becomes 0.
            if (it.packageName != null) {
                ReportArgsHelper.main_app_package = it.packageName ?: ""
                ReportArgsHelper.main_app_version = it.versionCode?.toString() ?: ""
                ReportArgsHelper.main_app_id = it.apkId ?: 0
            }
        }
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
        getViewModel().clearExposureLabelList()
    }

    override fun onDestroy() {
        binding.btnDownload.textClearSpans()
        // Cleanup runs before super.onDestroy. The pending comment-icon runnable is removed so it
        // cannot fire on a destroyed activity. The helper's static callbacks are cleared so they
        // no longer reference this page.
        cancelJumpTask()
        PagePlayManager.release(hashCode().toString())
        loadingManager.release()
        messageHandler.removeCallbacks(showPostCommentIconRunnable)
        CloudGameHelper.mOnCloudGameResult = null
        CloudGameHelper.mRequestGameData = null
        dismissAppInstalledGuideTipsView()
        ReportArgsHelper.immersive = null
        binding.zyAppDetailViewpager.removeAllViews()
        binding.zyAppDetailViewpager.clearOnPageChangeListeners()
        XEventBus.removeObserve("AccountInfoFinishEvent", this)
        XEventBus.removeObserve("AccountLogoutEvent", this)
        XEventBus.removeObserve("forum_follow_change", this)
        super.onDestroy()
    }

    companion object {
        const val TAG = "NewAppDetailActivity"
    }

    override fun onIconFollowClick(view: View) {
        if (ViewClickUtil.isFastDoubleClick()) {
            return
        }
        // A status of 1 requires confirmation before following is undone; any other status toggles
        // straight away.
        if (getFollowStatus() == 1) {
            getViewModel().reportFollowCancelDialog(
                pageCodeMap[lastFragmentPosition] ?: "",
                getViewModel().mAppDetailInfo?.pName ?: "",
                getViewModel().mAppDetailInfo?.verCode ?: 0,
                getViewModel().mAppDetailInfo?.apkId ?: 0
            )
            // The positive slot carries the "cancel" label and does nothing, while the negative
            // "ensure" button performs the unfollow. The dialog text depends on whether a forum is
            // attached.
            DialogCustomFragment.Builder()
                .setDialogType(0)
                .setTitle(R.string.game_detail_cancel_follow_dialog_title)
                .setContent(
                    if (null == forum) {
                        R.string.game_detail_cancel_follow_dialog_content_no_forum
                    } else {
                        R.string.game_detail_cancel_follow_dialog_content_obtain_forum
                    }
                )
                .setPositive(R.string.game_detail_cancel_follow_dialog_button_cancel)
                .setNegative(R.string.game_detail_cancel_follow_dialog_button_ensure)
                .isCancelable(true)
                .isCancelByBackPress(true)
                .setOnClickPositiveListener {
                }
                .setOnClickNegativeListener {
                    clickFollow(view)
                }
                .build()
                .showInActivity(this)
        } else {
            clickFollow(view)
        }
    }
}
