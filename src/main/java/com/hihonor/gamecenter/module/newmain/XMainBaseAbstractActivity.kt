/*
 * Hosts the main tabbed screen: it reads launch intents, gates startup on the privacy agreement,
 * shows the bottom-tab content and routes deep links and page types to a tab and sub-page. Launch
 * data flows from initParam (schemeUri, pageType) into deeplinkJump or pageTypeJump, which resolve
 * a three-slot index list and hand it to switchPage. That method either checks a bottom-nav item
 * or forwards the list to the current MainNavFragment. Agreement acceptance runs
 * agreeAgreePrivacy, then showMainContent, which hides the splash, sets the bars, checks for
 * self-update and starts the dialog check or permission request. Subclasses supply the splash
 * hiding and the notice-permission request.
 */
package com.hihonor.gamecenter.module.newmain

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider

import com.hihonor.appmarket.ktext.getSafeQueryParameter
import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.util.CommunityCircleHelper
import com.hihonor.gamecenter.R
import com.hihonor.gamecenter.appstartup.AppStartUpShowDialogManager
import com.hihonor.gamecenter.appstartup.report.AppStartupRepository
import com.hihonor.gamecenter.appstartup.report.LoadHomePageInfoReportHelper
import com.hihonor.gamecenter.base_net.data.PageInfoBean
import com.hihonor.gamecenter.base_net.response.Capsule
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.constant.ReportHomePageType
import com.hihonor.gamecenter.base_ui.player.PagePlayManager
import com.hihonor.gamecenter.boot.core.BootSpHelper
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.boot.export.event.BootEventDispatcher
import com.hihonor.gamecenter.boot.export.event.SysRestartEvent
import com.hihonor.gamecenter.boot.imitate.ImitateParamHelper
import com.hihonor.gamecenter.boot.report.BootReportArgsHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.GCDownloadInstallServiceStartHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.InstallGuideHelper
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.constant.GcConstant.EPageId
import com.hihonor.gamecenter.bu_base.core.MainShareViewModel
import com.hihonor.gamecenter.bu_base.ext.getNavigationBarHeight
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.report.XAgreementReportManager
import com.hihonor.gamecenter.bu_base.uitls.DeepLinkUtils
import com.hihonor.gamecenter.bu_base.uitls.desktop.BadgeNumHelper
import com.hihonor.gamecenter.bu_games_display.splash.AmsDialogManager
import com.hihonor.gamecenter.bu_games_display.splash.IAmsControl
import com.hihonor.gamecenter.bu_games_display.splash.RestartManager
import com.hihonor.gamecenter.bu_games_display.splash.SplashAdFloatBallHelper
import com.hihonor.gamecenter.bu_messagecenter.MsgCenterShowRedHotHelper
import com.hihonor.gamecenter.bu_mine.setting.selfupdate.SelfUpdateFrom
import com.hihonor.gamecenter.bu_mine.setting.selfupdate.SelfUpdateManagerService
import com.hihonor.gamecenter.com_utils.image.ContextUtils
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.AppExecutors
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.gamecenter.compat.ActivityManagerCompat
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.gamecenter.databinding.ActivityMainxBinding
import com.hihonor.gamecenter.scheme.SchemeActivity
import com.hihonor.immersionbar.ImmersionBar
import com.hihonor.secure.android.common.intent.IntentUtils
import com.hihonor.uikit.hnblurswitch.widget.HnBlurSwitch

import java.lang.ref.WeakReference
import java.util.ArrayList

import kotlin.system.exitProcess

import kotlinx.coroutines.launch

abstract class XMainBaseAbstractActivity :
    BaseUIActivity<XMainViewModel, ActivityMainxBinding>(),
    IAmsControl {
    private val TAG = "BaseUIActivity"
    /**
     * Tab framework selector: getFragment passes it to every fragment it creates, and any value
     * other than 1 sets "is_new_framework" to true.
     */
    var mFrameworkType = 1
    /**
     * One-shot guard for updateStatusBar. It is reset to false in onCreate, so the full bar
     * styling is applied once per activity instance.
     */
    private var isStatusBarUpdate = false
    /**
     * Fully qualified fragment class names, one per bottom tab. getFragment instantiates them by
     * reflection, and the last position is the user/login tab for deep links.
     */
    protected var mFragmentNameList: ArrayList<String>? = null
    protected var mPageInfoList: List<PageInfoBean>? = null
    /**
     * Held weakly so the activity does not keep a removed fragment alive; switchPage only forwards
     * sub-page jumps when it still resolves to a MainNavFragment.
     */
    protected var mCurFragment: WeakReference<Fragment>? = null

    var mSelfUpdateManagerService: SelfUpdateManagerService? = null
    /**
     * Deep link read from the intent; switchPage(indexList, isClear, pageId) nulls it when isClear
     * is true, so each link is consumed once.
     */
    protected var schemeUri: Uri? = null
    /**
     * Full index list of the last cross-tab jump, kept when the target tab differs from the
     * current one so the sub-page part can be applied after the tab changes.
     */
    protected var jumpPageIndexList: List<Int>? = null
    var tabTouchIndex = 0
    var lastTabTouchIndex = 0

    // 当前显示的Fragment的index
    protected var currentIndex = -1
    /**
     * Page type from the "pagetype" extra; -1 means none, and pageTypeJump returns false for any
     * negative value.
     */
    protected var pageType = -1
    /**
     * Time of the first back press, used by onKeyDown for the 2000 ms exit window.
     */
    private var lastBackKeyDownTime: Long = 0
    private var lastNavBottomHeight = 0
    /**
     * When set, overrides the system dark-mode check in updateStatusBar.
     */
    var mIsDarkColor: Boolean? = null

    private var currentUiMode = Configuration.UI_MODE_NIGHT_UNDEFINED

    internal lateinit var mainShareViewModel: MainShareViewModel

    var amsFragmentContainer: FragmentContainerView? = null

    protected var mTabNotifyDotManager: MainTabNotifyDotManager? = null
    internal var mStartUpShowDialogManager: AppStartUpShowDialogManager? = null

    abstract fun requestNoticePermission()

    abstract fun hideSplashFragment()

    protected var mCapsules: Array<Capsule>? = null

    /**
     * Set true once main content is shown; onNewIntent only routes new deep links while it is
     * true, and showMainContent skips the loading view when it is.
     */
    internal var isShowContent = false

    internal var isNeedShowFirstDialog = false

    open fun onApplyWindowInsetsListener(
        view: View,
        insets: WindowInsetsCompat,
    ) {
    }

    /**
     * Reads the deep link and page type from an intent. isNewIntent separates the first launch
     * from onNewIntent redelivery.
     */
    private fun initParam(
        intent: Intent?,
        isNewIntent: Boolean,
    ) {
        GCLog.i(TAG, "initParam() isNewIntent=$isNewIntent")
        intent?.apply {
            schemeUri = IntentUtils.safeGetParcelableExtra(this, "schemeUri") as Uri?
            schemeUri?.let {
                // The message-center red dot is cleared only on first launch from a floating-layer
                // link, not when the same kind of link arrives through onNewIntent.
                if (DeepLinkUtils.isFromFloatingLayer(it) && !isNewIntent) {
                    MsgCenterShowRedHotHelper.clear()
                }
            }
            pageType = getIntExtra("pagetype", -1)
        }
        // Overwrites the extra with null, so later reads of this same intent (for example after
        // the activity is recreated) do not return and replay the link.
        intent?.putExtra("schemeUri", null as Parcelable?)
    }

    override fun initParam(): Boolean {
        this.initParam(intent, false)
        return super.initParam()
    }

    override fun initData() {
        GCDownloadInstallServiceStartHelper.execute("XMainBaseAbstractActivity initData()", true, true)
        mSelfUpdateManagerService = SelfUpdateManagerService(this)
    }

    override fun initView() {
        mainShareViewModel = ViewModelProvider(this)[MainShareViewModel::class.java]
        ViewCompat.setOnApplyWindowInsetsListener(binding.navBottom) { v, insets ->
            onApplyWindowInsetsListener(v, insets)
            insets
        }
    }

    /**
     * Treats the agreement as accepted if any of four sources says so: a UDID sign click stored in
     * prefs, the "key_agt_page_agree" intent flag, an agreement page already showing, or an agreed
     * UDID. When none holds, it marks the agreement page as showing. The result is also cached in
     * the process-wide MAIN_AGREE_AGREEMENT.
     */
    override fun isAgreePrivacy(): Boolean {
        val isUdidAgreeing = BootSpHelper.isClickAgreeToSignUdid()
        val isAgtAgreed = intent.getBooleanExtra("key_agt_page_agree", false)
        val isAgtShowing = BootController.amsServiceContext.isShowingAgreementPage()
        GCLog.i("START_UP_PROCESS", "isUdidAgreeing:$isUdidAgreeing, isAgtAgreed:$isAgtAgreed, isAgtShowing:$isAgtShowing")
        val isAgree = isAgtAgreed || isAgtShowing || BootController.amsServiceContext.isUdidAgreed() || isUdidAgreeing
        BootController.amsServiceContext.setShowingAgreementPage(!isAgree)
        MAIN_AGREE_AGREEMENT = isAgree
        return MAIN_AGREE_AGREEMENT
    }

    /**
     * Finishes every tracked activity first, then kills the process 500 ms later on the main
     * thread, giving the finishes time to run.
     */
    override fun exitApp() {
        GCLog.i(TAG, "exitApp")
        ActivityManagerHelper.finishAll()
        AppExecutors.mainThread().execute(
            Runnable {
                exitProcess(0)
            },
            500L,
        )
    }

    /**
     * Runs after the user accepts: it records the flag, reports, and shows content. Its tail runs
     * only in the opposite case from showMainContent's branch (child mode, not logged in, UDID not
     * agreed). So exactly one of the two starts the dialog check or permission request.
     */
    override fun agreeAgreePrivacy() {
        MAIN_AGREE_AGREEMENT = true
        reportStartFinish()
        LoadHomePageInfoReportHelper.onFinishSplash()
        AppStartupRepository.getInstance().sendMainSplashEnd(System.currentTimeMillis())
        showMainContent()
        if (!MinorsModeSetting.getChildMode() || GcAccountManager.isUserLogin || BootController.amsServiceContext.isUdidAgreed()) return
        // With no lazy-load value yet and no first dialog pending, the view model's dialog check
        // job runs; otherwise the notice permission is requested directly.
        if (mainShareViewModel.comSubLazyLoadLiveData.value == null && !isNeedShowFirstDialog) {
            viewModel.startDialogCheckJob()
        } else {
            GCLog.i(TAG, "agreeAgreePrivacy,start requestNoticePermission")
            requestNoticePermission()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_mainx

    @GCVarReportPoint(eventId = "8810180030")
    private fun reportStartFinish() {
        // do nothing
    }

    /**
     * Empty body; each call passes the agreement choices as arguments to this method, which
     * carries the event id annotation. Switch values are encoded as 1 for on and 2 for off.
     */
    @GCVarReportPoint(eventId = "8810000070")
    fun reportAgreementFirstConfirm(
        from: String,
        wifi_auto_update: Int,
        recommend_state: Int,
        personalized_recommend: Int,
    ) {
        // do nothing
    }

    /**
     * The first-sign report fires only when BootReportArgsHelper says this is a first signing. The
     * splash is hidden in every case, but the rest of the content setup is skipped for a
     * child-mode user who is not logged in and has no UDID agreement.
     */
    private fun showMainContent() {
        if (BootReportArgsHelper.isFirstSign) {
            reportAgreementFirstConfirm(
                BootReportArgsHelper.agt_sign_source,
                if (AmsDialogManager.isAutoUpdateSwitch) 1 else 2,
                if (AmsDialogManager.isRecommendationSwitchChecked) 1 else 2,
                if (AmsDialogManager.isInterestSwitch) 1 else 2,
            )
            XAgreementReportManager.reportAgreementFirstConfirm(
                from = BootReportArgsHelper.agt_sign_source,
                wifi_auto_update = if (AmsDialogManager.isAutoUpdateSwitch) 1 else 2,
                marketing_notification = if (AmsDialogManager.isInterestSwitch) 1 else 2,
            )
        }
        hideSplashFragment()
        if (!MinorsModeSetting.getChildMode() || GcAccountManager.isUserLogin || BootController.amsServiceContext.isUdidAgreed()) {
            if (!isShowContent) {
                showLoadingView()
            }
            updateStatusBar()
            mSelfUpdateManagerService?.checkUpdate(SelfUpdateFrom.SELF_UPDATE_REQ_FROM_MAINACTIVITY_RESUME)
            initInstalledGuide()
            if (mainShareViewModel.comSubLazyLoadLiveData.value == null && !isNeedShowFirstDialog) {
                viewModel.startDialogCheckJob()
            } else {
                GCLog.i(TAG, "agreeAgreePrivacy,start requestNoticePermission")
                requestNoticePermission()
            }
        }
    }

    /**
     * Install-guide setup runs in a coroutine tied to this activity's lifecycle, so it is
     * cancelled if the activity is destroyed first.
     */
    private fun initInstalledGuide() {
        lifecycleScope.launch {
            InstallGuideHelper.init()
        }
    }

    /**
     *
     * deeplink跳转
     * @return 是否处理scheme
     */
    protected fun deeplinkJump(isClear: Boolean = true): Boolean {
        // Builds a [tab, sub-page, third] index list from schemeUri and returns false when no
        // usable target exists. A USER or LOGIN link always targets the last tab; with five
        // fragment names that gives [4, -1, -1].
        GCLog.i(TAG, "deeplinkJump() isClear:$isClear")
        val uri = schemeUri ?: return false
        var indexList: List<Int>
        val pageId = SchemeActivity.getValue(uri, PAGE_ID) ?: return false
        if (pageId == EPageId.USER.pageId || pageId == EPageId.LOGIN_PAGE.pageId) {
            // A null fragment list means tabs are not set up yet, so the link is left in schemeUri
            // for a later call.
            indexList = mFragmentNameList?.let { listOf(it.size - 1, -1, -1) } ?: return false
        } else if (pageId == EPageId.GAME_SPACE.pageId) {
            val indexes =
                MainSubPageFilterHelper.findPageIndexByType(mPageInfoList, ReportHomePageType.PAGE_TYPE_GAME_SPACE.code)
            indexList = indexes
        } else if (pageId == EPageId.COMMUNITY_CIRCLE.pageId) {
            // Only the first two circle indexes are used; an empty helper list gives [-1, -1, -1],
            // which switchPage(List) ignores while this method still returns true.
            val indexes = CommunityCircleHelper.tabCircleIndex
            indexList =
                listOf(
                    if (indexes.isNotEmpty()) indexes[0] else -1,
                    if (indexes.size > 1) indexes[1] else -1,
                    -1,
                )
        } else {
            // Without a jump page id only HOME can proceed, as [0, -1, 0]; any other page id
            // returns false here.
            val jumpPageId =
                SchemeActivity.getJumpPageId(schemeUri, pageId)
                    ?: if (pageId == EPageId.HOME.pageId) {
                        indexList = listOf(0, -1, 0)
                        return switchPage(indexList, isClear, pageId)
                    } else {
                        return false
                    }
            val schemeCaller = SchemeActivity.getSchemeCaller(schemeUri)
            indexList =
                if (pageId == EPageId.SPECIAL_TOPIC.pageId) {
                    MainSubPageFilterHelper.findPageIndexByTopic(mPageInfoList, jumpPageId)
                } else if (schemeCaller == "5") {
                    if (schemeUri?.getSafeQueryParameter("shortcut_page") != null) {
                        GCLog.d(TAG, "deeplinkJump by launcher shortcut, to page: $jumpPageId")
                        MainSubPageFilterHelper.findPageIndexByName(mPageInfoList, jumpPageId)
                    } else {
                        val jumpIndex = StringUtil.parseInt(jumpPageId, -1)
                        MainSubPageFilterHelper.findPageIndexById(mPageInfoList, jumpIndex)
                    }
                } else {
                    val jumpIndex = StringUtil.parseInt(jumpPageId, -1)
                    MainSubPageFilterHelper.findPageIndexById(mPageInfoList, jumpIndex)
                }
            // SPECIAL_TOPIC is let through with no tab index because switchPage then opens the
            // topic page directly instead of switching tabs.
            if (indexList[0] <= -1 && pageId != EPageId.SPECIAL_TOPIC.pageId) {
                GCLog.e(TAG, "deeplinkJump fail\uff0cno find page index")
                return false
            }
        }
        return switchPage(indexList, isClear, pageId)
    }

    /**
     * 跳转到相应页面
     *
     * @param indexList List<Int>
     * @param isClear Boolean
     * @param pageId String
     * @return Boolean
     */
    private fun switchPage(
        indexList: List<Int>,
        isClear: Boolean,
        pageId: String,
    ): Boolean {
        GCLog.i(TAG, "deeplinkJump() indexList:$indexList")
        // Login is started only when the login tab is not already the current tab, so a repeated
        // login link does not reopen login.
        if (pageId == EPageId.LOGIN_PAGE.pageId && currentIndex != indexList[0]) {
            GcAccountManager.startLogin()
        }
        // A topic with no tab is opened only when the link is being consumed (isClear). A peek
        // call with isClear false just reports true and leaves the link pending.
        if (indexList[0] <= -1 && pageId == EPageId.SPECIAL_TOPIC.pageId) {
            if (isClear) {
                SchemeActivity.jumpTopic(schemeUri)
            }
        } else {
            switchPage(indexList)
        }
        if (isClear) {
            schemeUri = null
        }
        // Always true once reached, even if switchPage(List) ignores an index of -1.
        return true
    }

    /**
     * A deep link takes priority; the page type is only tried when no deep link could be resolved.
     */
    protected fun deeplinkOrPageTypeJump(isClear: Boolean = true): Boolean {
        if (deeplinkJump(isClear)) return true
        if (pageTypeJump(isClear)) return true
        return false
    }

    /**
     * A non-numeric pageId parses to -1, and the lookup result is passed on unchecked.
     */
    protected fun pageIdJump(pageId: String) {
        val jumpIndex = StringUtil.parseInt(pageId, -1)
        switchPage(MainSubPageFilterHelper.findPageIndexById(mPageInfoList, jumpIndex))
    }

    override fun enableBasicServiceMode() {
        GCLog.d(TAG, "enable basic service mode")
        showMainContent()
    }

    /**
     * Only the first slot picks the tab. Switching to a different tab (or the first switch, when
     * currentIndex is -1) records the list and checks the nav item. Re-targeting the current tab
     * forwards the whole list to the MainNavFragment, but only when a sub-page index is given.
     */
    protected fun switchPage(indexList: List<Int>) {
        GCLog.i("switchPage: $indexList currentIndex = $currentIndex")
        val index = indexList.getOrElse(0) { -1 }
        if (index != -1) {
            if (currentIndex == -1 || currentIndex != index) {
                tabTouchIndex = index
                jumpPageIndexList = indexList
                binding.navBottom.setItemChecked(index)
            } else if (indexList[1] != -1 && mCurFragment != null && mCurFragment?.get() is MainNavFragment) {
                (mCurFragment?.get() as? MainNavFragment)?.switchFragment(indexList)
            }
        }
    }

    /**
     * Returns true whenever a page type was set, even if the type lookup finds no tab. When
     * isClearPageType is true the type is cleared, so the jump happens once.
     */
    protected fun pageTypeJump(isClearPageType: Boolean = true): Boolean {
        if (pageType < 0) return false
        switchPage(MainSubPageFilterHelper.findPageIndexByType(mPageInfoList, pageType))
        if (isClearPageType) {
            pageType = -1
        }
        return true
    }

    override fun getTopbarStyle(): BaseUIActivity.TOPBAR_STYLE = BaseUIActivity.TOPBAR_STYLE.NONE

    override fun onCreate(savedInstanceState: Bundle?) {
        // The view model is assigned before super.onCreate, so it is already set while the base
        // class's creation runs.
        viewModel = ViewModelProvider(this)[XMainViewModel::class.java]
        super.onCreate(savedInstanceState)
        isStatusBarUpdate = false
        currentUiMode = resources.configuration.uiMode
        val isDarkModel = ImmersionBarHelper.isDarkMode(this)
        // Initial bar setup before any splash or agreement decision: navigation-bar icons are dark
        // in light mode and light in dark mode.
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .navigationBarDarkIcon(!isDarkModel)
            .navigationBarColor(getNavigationBarColor())
            .keyboardEnable(false, android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            .init()
        mTabNotifyDotManager = MainTabNotifyDotManager()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        HonorDeviceUtils.initDevice(this)
    }

    /**
     * Transparent navigation bar when the device's blur ability is on, otherwise the card
     * background color.
     */
    open fun getNavigationBarColor(): Int =
        if (HnBlurSwitch.isDeviceBlurAbilityOn(this)) {
            R.color.transparent
        } else {
            R.color.magic_color_bg_cardview
        }

    /**
     * With no splash ad to show, the regular one-shot status bar is applied. With a splash ad, the
     * bars become transparent and the icon shade follows the ad's isDark flag instead of the
     * system theme.
     */
    override fun setStatusBar() {
        val splashOperationBean = SplashAdFloatBallHelper.isShowSplashAd()
        if (splashOperationBean == null) {
            GCLog.i(TAG, "isShowSplashAd==null,return")
            updateStatusBar()
            return
        }
        val isDarkMode = splashOperationBean.isDark
        ImmersionBar
            .with(this)
            .fitsSystemWindows(false)
            .transparentNavigationBar()
            .transparentStatusBar()
            .navigationBarDarkIcon(!isDarkMode)
            .navigationBarColor(getNavigationBarColor())
            .keyboardEnable(false, android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            .init()
    }

    /**
     * 初始化顶部和底部导航的模糊view的支持
     */
    override fun supportBlurTopAndBottomBar(): Boolean = false

    /**
     * Releases self-update, download-install and playback resources, and detaches this activity's
     * observer from the shared switch-list live data.
     */
    override fun onDestroy() {
        super.onDestroy()
        mSelfUpdateManagerService?.release()
        GCDownloadInstallServiceStartHelper.release()
        BaseConfigMonitor.notifySwitchListLiveData.removeObservers(this)
        PagePlayManager.allRelease()
        MinorsModeSetting.clearEvent()
    }

    /**
     * In imitate mode the retry view gets an error panel. Refresh retries the request with true,
     * and exit turns imitate mode off, saves it and posts a restart event. The empty view below is
     * handled the same way.
     */
    override fun onRetryViewCreated(retryView: View) {
        if (ImitateParamHelper.noSafeImitateParam.isOpenImitate) {
            retryView.findViewById<View>(R.id.ll_imitate_error).visibility = View.VISIBLE
            retryView
                .findViewById<TextView>(R.id.common_refresh_btn)
                .setOnClickListener { onRetryRequestData(true) }
            retryView.findViewById<TextView>(R.id.common_exit_imitate).setOnClickListener {
                // 关闭模拟参数后重启
                val imitateParam = ImitateParamHelper.noSafeImitateParam
                imitateParam.isOpenImitate = false
                ImitateParamHelper.saveImitateParam(imitateParam)
                BootEventDispatcher.postEvent(SysRestartEvent(""))
            }
        } else {
            super.onRetryViewCreated(retryView)
        }
    }

    override fun onEmptyViewCreated(emptyView: View) {
        if (ImitateParamHelper.noSafeImitateParam.isOpenImitate) {
            emptyView.findViewById<View>(R.id.ll_imitate_error).visibility = View.VISIBLE
            emptyView
                .findViewById<TextView>(R.id.empty_refresh_btn)
                .setOnClickListener { onRetryRequestData(true) }
            emptyView
                .findViewById<TextView>(R.id.common_exit_imitate)
                .setOnClickListener {
                    // 关闭模拟参数后重启
                    val imitateParam = ImitateParamHelper.noSafeImitateParam
                    imitateParam.isOpenImitate = false
                    ImitateParamHelper.saveImitateParam(imitateParam)
                    BootEventDispatcher.postEvent(SysRestartEvent(""))
                }
        } else {
            super.onEmptyViewCreated(emptyView)
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        GCLog.i(TAG, "onActivityResult,requestCode=$requestCode")

        // 未成年协议
        if (requestCode == 1200 && requestCode == 1200 && MinorsModeSetting.minorsAccount) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    BootReportArgsHelper.privacySignFrom = 2
                    BootSpHelper.setIsClickAgreeToSignUdid(true)
                    if (GcAccountManager.isUserLogin) {
                        BootSpHelper.setIsClickAgreeToSignUid(true)
                    }
                    BootSpHelper.setIsClickAgreeToUpdateAgreement(true)
                    // 签署协议
                    BootController.signAms()
                }
                else -> {
                    ActivityManagerHelper.finishAll()
                    exitProcess(0)
                }
            }
        } else {
            // Every other result is forwarded to each attached fragment.
            supportFragmentManager.apply {
                if (fragments.isNotEmpty()) {
                    val manager = this
                    for (fragment in manager.fragments) {
                        fragment.onActivityResult(requestCode, resultCode, data)
                    }
                }
            }
        }
    }

    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent?,
    ): Boolean =
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - lastBackKeyDownTime > 2000) {
                XToast.showShortToast(R.string.zy_exit_press_again)
                lastBackKeyDownTime = System.currentTimeMillis()
            } else {
                // Before finishing, the current theme, font scale, density and navigation-bar
                // state are stored in RestartManager, and the agreement page is marked as not
                // showing.
                RestartManager.isConfigChange = false
                RestartManager.isNightModeActive =
                    ImmersionBarHelper.isDarkMode(
                        AppContext.appContext,
                    )
                RestartManager.fontScale = AppContext.appContext.resources.configuration.fontScale
                RestartManager.densityDpi = AppContext.appContext.resources.configuration.densityDpi
                RestartManager.hasNavigationBar = SizeHelper.hasVisibleNavigationBar(AppContext.appContext)
                RestartManager.tempFrameInfo = null
                BootController.amsServiceContext.setShowingAgreementPage(false)
                ActivityManagerHelper.finishAll()
            }
            true
        } else {
            super.onKeyDown(keyCode, event)
        }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes later reads of intent, such as the agreement flag in isAgreePrivacy, see
        // the new intent.
        setIntent(intent)
        initParam(intent, true)
        // Before content is shown the parsed link and page type stay stored, for a later
        // deeplinkOrPageTypeJump call.
        if (isShowContent) {
            deeplinkOrPageTypeJump()
        }
    }

    override fun onResume() {
        super.onResume()
        BadgeNumHelper.initBadge()
        MsgCenterShowRedHotHelper.refreshCommunityUnRead()
        MsgCenterShowRedHotHelper.refreshDownloadingCount()
    }

    fun updateStatusBar() {
        if (isStatusBarUpdate) {
            return
        }
        // mIsDarkColor, when set, wins over the system theme; the dark-font choice is the inverse
        // of the dark-mode flag for both bars.
        val isDarkMode = mIsDarkColor ?: ImmersionBarHelper.isDarkMode(this)
        GCLog.i(TAG, "updateStatusBar() isDarkColor=$mIsDarkColor, isDarkMode=$isDarkMode")
        ImmersionBar
            .with(this)
            .fitsSystemWindows(false)
            .transparentNavigationBar()
            .transparentStatusBar()
            .navigationBarColor(R.color.magic_color_bg_cardview)
            .statusBarDarkFont(!isDarkMode)
            .navigationBarDarkIcon(!isDarkMode)
            .keyboardEnable(false, android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            .init()
        isStatusBarUpdate = true
    }

    fun setBottomViewPadding() {
        if (ContextUtils.isDestroy(this)) return
        // Posted so the measured heights of navBottom and the root view are available. It bails
        // out first if the activity is already destroyed.
        binding.navBottom.post {
            var navigationBarHeight = this@XMainBaseAbstractActivity.getNavigationBarHeight()
            val navBottomView = binding.navBottom
            val r = Rect()
            mRootView.getWindowVisibleDisplayFrame(r)
            // The condition reduces to: the visible frame reaches the root's bottom, the device
            // type is 2, and either the frame top is not 0 or the window mode is not 101. In that
            // case no navigation-bar padding is added.
            if ((
                    r.bottom != mRootView.height ||
                        r.top != 0 ||
                        ActivityManagerCompat.getWindowMode(this@XMainBaseAbstractActivity) != 101 ||
                        HonorDeviceUtils.getDeviceType() != 2
                ) &&
                r.bottom == mRootView.height &&
                HonorDeviceUtils.getDeviceType() == 2
            ) {
                navigationBarHeight = 0
            }

            // Padding is reapplied only when the bar height or the wanted padding changed since
            // the last call.
            if (lastNavBottomHeight != navBottomView.height || navigationBarHeight != navBottomView.paddingBottom) {
                GCLog.d(
                    TAG,
                    StringBuilder().apply {
                        append("setBottomViewPadding ")
                        append("navigationBarHeight=")
                        append(navigationBarHeight)
                    }.toString(),
                )
                lastNavBottomHeight = navBottomView.height
                navBottomView.setPadding(
                    0,
                    0,
                    0,
                    if (this@XMainBaseAbstractActivity.window.decorView.height == this@XMainBaseAbstractActivity.mRootView.height) {
                        navigationBarHeight
                    } else {
                        0
                    },
                )
                val childView = binding.navBottom.getChildAt(0)
                // Bottom height is the first child's height plus the navigation-bar height once
                // the child is measured; otherwise it falls back to navBottom's own height. For
                // example, a child of 150 with a bar of 90 gives 240. This value is pushed to
                // every MainNavFragment for its blurred bottom area.
                var bottomHeight = binding.navBottom.height
                if (childView != null && childView.height != 0) {
                    bottomHeight = childView.height + navigationBarHeight
                }
                supportFragmentManager.fragments.forEach { fragment ->
                    if (fragment is MainNavFragment) {
                        fragment.setBlurBottomContainerHeight(bottomHeight)
                    }
                }
            } else {
                GCLog.d(
                    TAG,
                    StringBuilder().apply {
                        append("setBottomViewPadding navBottom height no change")
                    }.toString(),
                )
                // 避免出现异常页面，不显示tab栏，重置页面
                if (this@XMainBaseAbstractActivity.window.decorView.height != this@XMainBaseAbstractActivity.mRootView.height) {
                    GCLog.e(TAG, "layout is abnormal, reset navBottom padding")
                    binding.navBottom.setPadding(0, 0, 0, 0)
                }
            }
        }
    }

    /**
     * get fragment
     *
     */
    fun getFragment(index: Int): Fragment? {
        // Fragments are tagged with their index as a string. An existing one is reused; otherwise
        // a new one is created by reflection with its arguments set. This method does not add the
        // new fragment to the fragment manager.
        var fragment: Fragment?
        if (mFragmentNameList.isNullOrEmpty() || index >= mFragmentNameList!!.size) {
            GCLog.e(TAG, "getFragment() mFragmentNameList is empty!")
            return null
        }
        try {
            fragment = supportFragmentManager.findFragmentByTag(index.toString())
            if (null == fragment && index < mFragmentNameList!!.size && !mFragmentNameList.isNullOrEmpty()) {
                fragment =
                    Class.forName(mFragmentNameList!![index]).newInstance() as Fragment?
                val bundle = Bundle()
                bundle.putSerializable("page_index", index)
                if (index == 0) {
                    // Only the first tab is told to load from cache.
                    bundle.putBoolean("is_load_cache", true)
                }
                bundle.putBoolean("is_new_framework", mFrameworkType != 1)
                bundle.putInt("framework_type", mFrameworkType)
                bundle.putBoolean("key_is_from_main_activity", true)
                fragment?.arguments = bundle
            }
            return fragment
        } catch (e: ClassNotFoundException) {
            GCLog.e(TAG, "getFragment() Exception: ${e.message}")
        } catch (e: NoClassDefFoundError) {
            GCLog.e(TAG, "getFragment() Exception: ${e.message}")
        } catch (e: Exception) {
            GCLog.e(TAG, "getFragment() Exception: ${e.message}")
        }
        // Reached only after a caught failure; any class-loading or instantiation error yields
        // null.
        GCLog.e(TAG, "getFragment() mFragmentNameList is empty!")
        return null
    }

    fun updateBottomNavNotifyDotMessage(
        position: Int,
        isNeedUpdate: Boolean,
    ) {
        binding.navBottom.notifyDotMessage(position, isNeedUpdate)
    }

    companion object {
        private const val PAGE_ID = "pageid"

        /**
         * Process-wide flag written by isAgreePrivacy and agreeAgreePrivacy; it outlives this
         * activity instance.
         */
        var MAIN_AGREE_AGREEMENT = false
    }

    override fun supportLoadAndRetry(): Boolean = true

    override fun isNeedReportPageVisit(): Boolean = false
}
