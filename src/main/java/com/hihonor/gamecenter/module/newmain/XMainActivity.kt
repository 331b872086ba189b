/*
 * Hosts the main screen: a bottom navigation bar whose tabs each map to a fragment placed in
 * layout_content. Frame responses reach showFrame through viewModel.getFrameInfoLiveData(), from
 * cache, from the network, or from the REFRESH_HOME_PAGE_DATA bus event. showFrame compares each
 * response with the last applied page list, framework type and refresh page, and only rebuilds the
 * menu, the per-tab fragment class list and the tab fragments when one of them differs. The nav
 * list observer then fills in titles, colors and icons and reveals the bar once every tab is set.
 * Icon choice follows immersive mode, dark mode and navSelectIndex, and tab 0 has an extra go-top
 * Lottie state that setTopNav switches in and out.
 */
package com.hihonor.gamecenter.module.newmain

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieDrawable
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.android.support.utils.device.isHonorDevice
import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.forum.fragment.CommunityCircleListFragment
import com.hihonor.bu_community.forum.repository.PreLoadCommunityData
import com.hihonor.bu_community.report.CommunityCircleReportManager
import com.hihonor.bu_community.util.CommunityCircleHelper
import com.hihonor.bu_community.util.CommunityPageHelper
import com.hihonor.gamecenter.R
import com.hihonor.gamecenter.appstartup.AppStartUpRecommendDialogHelper
import com.hihonor.gamecenter.appstartup.AppStartupDialogOrder
import com.hihonor.gamecenter.appstartup.report.AppStartupRepository
import com.hihonor.gamecenter.appstartup.report.MainFrameLoadDuration
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.PageInfoBean
import com.hihonor.gamecenter.base_net.response.Capsule
import com.hihonor.gamecenter.base_net.response.GameCircleIconListResp
import com.hihonor.gamecenter.base_net.response.GameConfigFrameResp
import com.hihonor.gamecenter.base_net.response.UserNotificationsResp
import com.hihonor.gamecenter.base_net.utils.AlgorithmParamUtil
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.constant.ReportHomePageType
import com.hihonor.gamecenter.base_report.utils.LocalReqIdUtils
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.boot.export.event.SysRestartEvent
import com.hihonor.gamecenter.bu_base.bean.GestureBean
import com.hihonor.gamecenter.bu_base.bean.MainTabNotifyDotBean
import com.hihonor.gamecenter.bu_base.budownloadinstall.TrackingChannelHelper
import com.hihonor.gamecenter.bu_base.constant.BizConstants
import com.hihonor.gamecenter.bu_base.constant.BuBaseConstants
import com.hihonor.gamecenter.bu_base.manager.InstalledActiveSPManager
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseFragment
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseUIFragment
import com.hihonor.gamecenter.bu_base.report.XTechEventReportManager
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_base.uitls.PaletteForHeaderImageHelper
import com.hihonor.gamecenter.bu_base.widget.dialog.InstalledActiveInfoFragment
import com.hihonor.gamecenter.bu_classification.china.repository.ClassificationRepository
import com.hihonor.gamecenter.bu_game_space.fragment.GameSpaceFragment
import com.hihonor.gamecenter.bu_games_display.splash.CommonDialogFragmentActivity
import com.hihonor.gamecenter.bu_games_display.splash.RestartManager
import com.hihonor.gamecenter.bu_h5.TabWebViewFragment
import com.hihonor.gamecenter.bu_messagecenter.MsgCenterShowRedHotHelper
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_eventbus.flow.FlowEventBus
import com.hihonor.gamecenter.com_utils.image.ContextUtils
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AMSCountryCodeHelper
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ColorUtils
import com.hihonor.gamecenter.com_utils.utils.GrayManager
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.gamecenter.module.mine.MineFragment
import com.hihonor.gamecenter.module.mine.PreMineRepository
import com.hihonor.secure.android.common.intent.IntentUtils
import com.hihonor.uikit.hnblurswitch.widget.HnBlurSwitch
import com.hihonor.uikit.hnbubble.widget.HnBubbleStyle
import com.hihonor.uikit.hwbottomnavigationview.widget.HwBottomNavigationView
import com.hihonor.uikit.hwtextview.widget.HwTextView
import com.hihonor.uikit.phone.hnbubble.widget.HnBubblePop
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.lang.ref.WeakReference
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import kotlinx.coroutines.launch

/**
 * application main page view.
 */
@NBSInstrumented
open class XMainActivity: XMainPopWindowProxyAbstractActivity() {

    /**
     * Built once by setViewGestureDetector and shared by every bottom tab's touch listener. Its
     * callbacks read tabTouchIndex and lastTabTouchIndex to learn which tab was tapped.
     */
    var mMenuGestureDetector: GestureDetector? = null
    /**
     * Inside member code this instance TAG takes priority over the companion's TAG, so the log
     * calls in this class use this value.
     */
    internal val TAG = "XMainActivity_"
    /**
     * Window orientation captured in onCreate. onConfigurationChanged compares it with the new
     * orientation on devices that are not foldable and not device type 1.
     */
    private var isPortrait = false
    /**
     * Dark-mode state captured in onCreate. If onConfigurationChanged finds a different state
     * while in a floating window, the activity is recreated.
     */
    private var isNightModeActive = false
    /**
     * Records whether the frame last applied by showFrame came from cache. The nav list observer
     * passes !isLoadCache to deeplinkOrPageTypeJump.
     */
    private var isLoadCache = false
    /**
     * Built lazily by showAiSearchBubblePop and set back to null on dismissal, so the next call
     * builds a new bubble.
     */
    private var mAiSearchBubblePop: HnBubblePop? = null
    /**
     * Page list of the last applied frame. showFrame compares a new list with it to skip a
     * rebuild. A non-null value also suppresses the retry view and makes later cached frames be
     * ignored.
     */
    private var pageInfoCache: List<PageInfoBean>? = null
    /**
     * Index of the tab treated as selected. Readers fall back to MAIN_NAV_FIRST_INDEX when it is
     * outside the list. getCurChildFragment also uses it as the fragment tag to look up.
     */
    internal var navSelectIndex = 0

    companion object {

        const val MAIN_NAV_FIRST_INDEX = 0

        /**
         * Member code sees the instance TAG instead, so this one only serves where no instance is
         * in scope.
         */
        val TAG: String? = XMainActivity::class.simpleName

        /**
         * Builds the intent that opens the main screen for a deep link. The URI is stored twice:
         * as a Parcelable under schemeUri and as a string under deep_link_uri. When
         * MAIN_AGREE_AGREEMENT is set, SINGLE_TOP and CLEAR_TOP reuse a running instance, which
         * then receives the intent in onNewIntent. Otherwise NEW_TASK and CLEAR_TASK start a fresh
         * task. The default dpType of -1 means no deeplink_type extra is added.
         */
        fun schemeStart(context: Context, schemeUri: Uri?, dpType: Int = -1) {

            val intent = Intent(context, XMainActivity::class.java)
            if (schemeUri != null) {
                intent.putExtra("schemeUri", schemeUri)
                intent.putExtra("deep_link_uri", schemeUri.toString())
            }
            if (XMainBaseAbstractActivity.MAIN_AGREE_AGREEMENT) {
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }

            // Set on every launch made here, whichever flag branch ran.
            intent.putExtra("key_agt_page_agree", true)
            if (dpType != -1) {
                intent.putExtra("deeplink_type", dpType)
            }
            IntentUtils.safeStartActivity(context, intent)
        }
    }

    override fun canOpenInBasicService(): Boolean {
        return true
    }

    // reported by the GCVarReportPoint aspect
    @AopKeep
    @GCVarReportPoint(eventId = "8810010068")
    private fun reportMainFrameRetry(is_api: String) {
    }

    /**
     * Hooks the tab at index into the shared gesture detector and returns early when the bar has
     * no child there. On ACTION_DOWN the old tabTouchIndex moves into lastTabTouchIndex before the
     * new index is stored. Tapping tab 0 twice in a row therefore leaves both values at 0, and
     * only that case can move tab 0 out of its go-top state.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setViewGestureDetector(index: Int) {
        val child = binding.navBottom.getChildAt(index) ?: return
        if (mMenuGestureDetector == null) {
            mMenuGestureDetector = GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
                // Posts gesture type 1, while a confirmed single tap posts type 0, so bus
                // listeners can tell the two apart.
                override fun onDoubleTap(e: MotionEvent): Boolean {
                    XEventBus.post(
                        "bottom_menu_tab_click",
                        GestureBean(1, tabTouchIndex, lastTabTouchIndex)
                    )
                    if (tabTouchIndex == 0 && lastTabTouchIndex == 0 && isShowTopNav(tabTouchIndex)) {
                        //双击事件
                        setTopNav(true)
                    }
                    return super.onDoubleTap(e)
                }

                // The detector confirms a single tap only after the double-tap window has passed,
                // so this callback fires later than the touch itself.
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    XEventBus.post(
                        "bottom_menu_tab_click",
                        GestureBean(0, tabTouchIndex, lastTabTouchIndex)
                    )
                    if (tabTouchIndex == 0 && lastTabTouchIndex == 0 && isShowTopNav(tabTouchIndex)) {
                        setTopNav(true)
                    }
                    return super.onSingleTapConfirmed(e)
                }
            })
        }

        child.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastTabTouchIndex = tabTouchIndex
                    tabTouchIndex = index
                }
            }
            // The listener returns the detector's result, so whether the tab consumes the touch
            // follows the detector. The activity's own onTouchEvent would only be used if the
            // detector were null.
            mMenuGestureDetector?.onTouchEvent(event) ?: super.onTouchEvent(event)
        }
    }

    /**
     * Reads the tab background color of the current child page of the selected MainNavFragment. It
     * returns 0 when that child is missing or is not a HomePageComSubFragment. The active-info
     * dialog is also created with this color.
     */
    override fun getBackgroundColorForImmersivePage(): Int {
        val fragment = getCurChildFragment()
        return when (fragment) {
            is HomePageComSubFragment<*> -> {
                fragment.tabBackgroundColor
            }
            else -> 0
        }
    }

    /**
     * Passes every touch event to the instrumentation first, then returns the result of normal
     * dispatch.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    /**
     * Gives mFragmentNameList a new empty list; showFrame later fills it with one fragment class
     * name per tab.
     */
    override fun initData() {
        super.initData()
        mFragmentNameList = ArrayList()
        GCLog.i(
            "START_UP_PROCESS",
            "XMainActivity initData() viewModel.collectMainFrameData() will execute."
        )
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        // When the current navigation-bar visibility differs from the state RestartManager
        // recorded, the saved frame in tempFrameInfo is dropped and the new state stored.
        val oldHasNavigationBar = SizeHelper.hasVisibleNavigationBar(AppContext.appContext)
        if (oldHasNavigationBar != RestartManager.hasNavigationBar) {
            RestartManager.tempFrameInfo = null
            RestartManager.hasNavigationBar = oldHasNavigationBar
        }
        GCLog.i(TAG, "XMainActivity initLiveDataObserve register getHomePageData")
        // Writes a successful response into the same LiveData the view model fills, so an
        // externally refreshed frame goes through the normal showFrame path. Failed responses are
        // only logged. setValue dispatches to active observers synchronously, so an exception
        // thrown by them is caught and logged here.
        XEventBus.observe(
            this,
            "REFRESH_HOME_PAGE_DATA",
            true
        ) { resp: GameConfigFrameResp ->
            try {
                if (resp.isSuccess()) {
                    GCLog.i(TAG, "XMainActivity getHomePage data suc")
                    viewModel.getFrameInfoLiveData().value = resp
                } else {
                    GCLog.i(TAG, "XMainActivity getHomePage data fail")
                }
            } catch (e: Throwable) {
                GCLog.d(TAG, "XMainActivity getHomePage data suc error ${e.message}")
            }
        }
        // Per-frame pipeline: filter the page list, apply it with showFrame, report how long that
        // took, then queue the startup recommend dialog. Network frames also start the follow-up
        // requests for update counts, for-you notifications and circle icons.
        viewModel.getFrameInfoLiveData().observe(this) { resp: GameConfigFrameResp ->
            val timeMillis = System.currentTimeMillis()
            GCLog.i(
                "START_UP_PROCESS",
                "MainActivity initLiveDataObserve load frameInfo success, showFrame(resp) will execute. isLoadCache:${resp.isLoadCache}"
            )
            // The filter helpers get resp.pageList before showFrame reads it, so showFrame sees
            // the list as the helpers leave it.
            MainSubPageFilterHelper.dealHomeDefaultPage(resp.pageList)
            if (resp.isLoadCache) {
                // Only cached frames re-initialise kids mode from the response.
                MainPageFrameRepository.initKidsMode(resp)
            }
            MainSubPageFilterHelper.dealData(resp.pageList as MutableList<PageInfoBean>?)
            val reportParamBean = MainSubPageFilterHelper.filterCommunityPage(resp.pageList as MutableList<PageInfoBean>?)
            showFrame(resp)
            // The duration covers the filtering and showFrame, measured from the start of this
            // callback.
            val bean = MainFrameLoadDuration().apply {
                duration = (System.currentTimeMillis() - timeMillis)
            }
            AppStartupRepository.getInstance().sendMainFrameLoadDuration(bean)
            // Cached frames skip these requests, so they run once per network frame. Inside this
            // branch resp.isLoadCache is always false, so the fourth argument is false.
            if (!resp.isLoadCache) {
                MsgCenterShowRedHotHelper.refreshUpdateAppCount()
                viewModel.getForYouNotification()
                viewModel.getGameCircleIconShow(false, false, true, resp.isLoadCache, reportParamBean)
            }

            // The recommend dialog is queued for cached and network frames alike. Its isShow flag
            // is true only when basic service is not working, minors mode is off and
            // isNotUserRecreateActivity() returns false.
            val currentActivity = RestartManager.isNotUserRecreateActivity()
            mAppStartUpDialogQueueProxy?.addDialog(
                AppStartupDialogOrder.RECOMMEND_DIALOG.isShow(
                    !BootController.isBasicServiceWork() && !MinorsModeSetting.getMinorsMode() && !currentActivity
                )
            )
        }

        // Applies the loaded nav entries to menu items showFrame already created. Each tab gets
        // its gesture listener, title, text color and a selected or unselected icon, and Lottie
        // icons are started. The selected tab is navSelectIndex when it is a valid index into
        // navBeanList, otherwise 0.
        viewModel.mNavListLiveData.observe(this) { navBeanList ->
            GCLog.i("START_UP_PROCESS", "XMainActivity load bottom nav success.")
            val isDarkMode = ImmersionBarHelper.isDarkMode(AppContext.appContext)
            val isImmersivePage = isImmersivePage()
            var index = 0
            for (navBean in navBeanList) {
                setViewGestureDetector(navBean.index)
                val navIconView = getNavBottomIcoView(navBean.index)
                // Clearing the tint lets each drawable show its own colors instead of a tint
                // applied to the item.
                navIconView?.imageTintList = null
                binding.navBottom.setTitle(navBean.index, navBean.text, true)
                // Compares the loop counter with the chosen tab; for example, navSelectIndex 7
                // with 4 entries selects index 0.
                if (index == if (navSelectIndex in navBeanList.indices) navSelectIndex else MAIN_NAV_FIRST_INDEX) {
                    setNavBottomTextColor(index, true, isImmersivePage, isDarkMode)
                    val selectedIcon = getNavIconDrawable(index, true)
                    navIconView?.setImageDrawable(selectedIcon)
                    (selectedIcon as? LottieDrawable)?.start()
                    GCLog.i(
                        "START_UP_PROCESS",
                        "XMainActivity load bottom nav success.index=0,selectDrawable.isNull=${selectedIcon == null},navIconView.isNull=${navIconView == null}"
                    )
                } else {
                    setNavBottomTextColor(index, false, isImmersivePage, isDarkMode)
                    val unSelectIcon = getNavIconDrawable(index, false)
                    navIconView?.setImageDrawable(unSelectIcon)
                    (unSelectIcon as? LottieDrawable)?.start()
                }
                // An item with no icon view gets its menu item replaced, passing the unselected
                // icon directly.
                if (navIconView == null) {
                    GCLog.i("START_UP_PROCESS", "XMainActivity load bottom nav success,but navIconView == null")
                    binding.navBottom.replaceMenuItem(navBean.text, getNavIconDrawable(index, false), navBean.index, true)
                }
                // index counts processed entries. The block below runs when that count equals the
                // page list size, which is after the last entry when both lists have the same
                // length. For example, with 4 pages and 4 nav entries it runs once, in the fourth
                // pass.
                index++
                if ((mPageInfoList != null) && index == mPageInfoList?.size) {
                    // The bar was made invisible in showFrame and becomes visible only here, once
                    // every title and icon is set.
                    binding.navBottom.visibility = View.VISIBLE
                    showContentView()
                    isShowContent = true
                    // Runs only when no deep link or page-type jump took over: the chosen tab is
                    // checked and its selected Lottie drawable from the nav entry is set and
                    // started.
                    if (!deeplinkOrPageTypeJump(!isLoadCache)) {
                        val selectIndex =
                            if (navSelectIndex in navBeanList.indices)
                                navSelectIndex
                            else
                                MAIN_NAV_FIRST_INDEX
                        binding.navBottom.setItemChecked(selectIndex)
                        val selectDrawable = navBeanList[selectIndex].selectDrawable
                        if (selectDrawable is LottieDrawable) {
                            getNavBottomIcoView(selectIndex)?.apply {
                                setImageDrawable(selectDrawable)
                                selectDrawable.start()
                            }
                        }
                    }
                }
            }
            // Posted so that it runs after layout, when navBottom.height holds the measured
            // height.
            binding.navBottom.post {
                // the bottom bar height may change after the menu is built, keep the blur container in sync
                for (fragment in supportFragmentManager.fragments) {
                    if (fragment is MainNavFragment) {
                        // Updates a tab fragment only when its binding exists, the bar has a
                        // non-zero height and the blur container height is unset or different.
                        if (fragment.bindingIsInitialized() && binding.navBottom.height != 0 &&
                            (fragment.dataBinding.hnBlurPattern.bottomContainerHeight == 0 ||
                                fragment.dataBinding.hnBlurPattern.bottomContainerHeight != binding.navBottom.height)
                        ) {
                            fragment.setBlurBottomContainerHeight(binding.navBottom.height)
                            // Only the visible fragment rebinds its blur at once; the others just
                            // store the new height.
                            if (fragment == mCurFragment?.get()) {
                                GCLog.i(TAG, "mNavListLiveData.observe() navBottom.height change, again bind blur.")
                                fragment.blurBindSelectedPage()
                            }
                        }
                    }
                }
                // Runs after layout, because the AI search bubble it may show is anchored to a nav
                // icon view.
                checkRecommendDialogIsFinish()
            }
        }

        // Decides the community tab red dot. The dot shows when the current circle icon bean has a
        // non-zero dotType. With no such dot and a circleCount of 0, it also shows if the tab was
        // never clicked or was last clicked more than 259,200,000 ms (72 hours) ago. For example,
        // a last click at T with the clock now at T plus 80 hours gives a dot.
        viewModel.gameCircleIconLiveData.observe(this) { resp: GameCircleIconListResp? ->
            if (resp == null) {
                return@observe
            }
            val bean = CommunityCircleHelper.showIconBean
            val tabCircleIndex = CommunityCircleHelper.tabCircleIndex
            var isRed = bean?.let { it.dotType != 0 } ?: false
            val isLongUnClickRed = if (!isRed && resp.circleCount == 0) {
                val lastClickCommunityTabTime = GcSPHelper.lastClickCommunityTabTime
                ((lastClickCommunityTabTime == 0L) || (System.currentTimeMillis() > 259200000L + lastClickCommunityTabTime))
            } else {
                false
            }
            CommunityCircleHelper.isLongUnClickCommunity = isLongUnClickRed
            if (isLongUnClickRed) {
                isRed = true
            }
            GCLog.i(TAG, "gameCircleIconLiveData: isShowRed:$isRed,isLongUnClickRed:$isLongUnClickRed")
            val mainTabNotifyDotBean = MainTabNotifyDotBean().apply {
                // Each tab index falls back to -1 when tabCircleIndex has fewer entries.
                firstTabIndex = tabCircleIndex.getOrNull(0) ?: -1
                secondTabIndex = tabCircleIndex.getOrNull(1) ?: -1
                isShowNotifyDot = isRed
            }
            FlowEventBus.postEvent("refresh_tab_red_dot", mainTabNotifyDotBean)
            // With an icon bean the tab shows the remote icon; without one it returns to its
            // default nav icon.
            bean?.let {
                loadCircleIcon(it.iconUrl)
            } ?: resetCircleIcon()
        }

        // A font-scale restart recreates the activity so layouts are rebuilt with the new scale;
        // other restart types are ignored.
        XEventBus.observe(this, "SysRestartEvent", false) { it: SysRestartEvent ->
            if ("event_font_scale" == it.restartType) {
                recreate()
            }
        }

        // The for-you red dot follows the unread private message count parsed from the response.
        // The helper flag is always updated, but the event is posted only when the for-you index
        // list has a first entry above -1.
        viewModel.forYouNotLiveData.observe(this) { userNotificationsResp: UserNotificationsResp? ->
            userNotificationsResp ?: return@observe
            val forYouUnReadPrivmsg = StringUtil.parseInt(userNotificationsResp.unreadPrivmsgs)
            CommunityPageHelper.isForYouTabShowRedDot = forYouUnReadPrivmsg > 0
            val forYouIndex = CommunityPageHelper.TAB_FOR_YOU_INDEX.getOrNull(0)
            if (forYouIndex != null && forYouIndex > -1) {
                CommunityPageHelper.TAB_FOR_YOU_INDEX.apply {
                    val mainTabNotifyDotBean = MainTabNotifyDotBean().apply {
                        firstTabIndex = getOrNull(0) ?: -1
                        secondTabIndex = getOrNull(1) ?: -1
                        isShowNotifyDot = (forYouUnReadPrivmsg > 0)
                    }
                    FlowEventBus.postEvent(
                        "refresh_tab_red_dot",
                        mainTabNotifyDotBean
                    )
                }
            }
        }

        // Shows the installed-app activity dialog at most once per value. It marks the value
        // consumed, skips values with no package name, and skips them once today's show count
        // reaches the daily limit.
        viewModel.activeInfoLiveData.observe(this) {
            GCLog.d(TAG, "activeInfoLiveData")
            it ?: return@observe
            // Returning here leaves the value in place while the recommend dialog is still open.
            // The finish listener set in checkRecommendDialogIsFinish re-posts that value later.
            if (!AppStartUpRecommendDialogHelper.mIsDialogFinished || it.isConsume) {
                GCLog.e(TAG, "activeInfoLiveData mIsDialogFinished:false isConsume:${it.isConsume}, return")
                return@observe
            }
            it.isConsume = true
            val dialogBean = it.data ?: return@observe
            if (dialogBean.pName.isNullOrEmpty()) return@observe
            if (InstalledActiveSPManager.getAllTodayActiveShowTimes() >= InstalledActiveSPManager.oneDayLimit) {
                GCLog.e(TAG, "activeInfoLiveData oneDayLimit return")
                return@observe
            }
            var fragment : InstalledActiveInfoFragment? = null
            // A dialog fragment still held by the weak reference is reused; a new one is created
            // only when the reference is empty or cleared.
            if (mInstalledActiveInfoRef?.get() == null) {
                fragment = InstalledActiveInfoFragment.newInstance(getBackgroundColorForImmersivePage(), dialogBean)
                mInstalledActiveInfoRef = WeakReference(fragment)
            } else {
                fragment = mInstalledActiveInfoRef?.get()
            }
            if (fragment == null || !fragment.installedActiveVisible) {
                fragment?.show(this)
            }
            // Clearing the value means a later re-post by the recommend-dialog listener finds
            // nothing to show again.
            viewModel.activeInfoLiveData.value = null
        }

        // State 0 is ignored. State 2 calls setTopNav(true), which puts tab 0 back to its normal
        // icon and title. Any other value calls setTopNav(false), which shows the go-top label.
        XEventBus.observe(this, "home_list_roll_state", false) { state: Int ->
            GCLog.i(TAG, "HOME_LIST_ROLL_STATE: $state}")
            if (state == 0) {
                return@observe
            }
            setTopNav(state == 2)
        }

    }

    /**
     * Kept as a weak reference so this activity does not hold the dialog fragment alive; onDestroy
     * dismisses and clears it if present.
     */
    private var mInstalledActiveInfoRef: WeakReference<InstalledActiveInfoFragment>? = null

    override fun initView() {
        // Reset before anything else, so the active-info dialog and the AI search tips wait for
        // this launch's recommend dialog.
        AppStartUpRecommendDialogHelper.mIsDialogFinished = false
        showContentView()
        super.initView()

        // Icons switch to their immersive variant whenever the color is neither transparent nor
        // the default card background color.
        mainShareViewModel.navBackgroundColorLiveData.observe(this) { integer: Int? ->
            binding.navBottom.setBackgroundColor(integer!!)
            resetNavBottomIcoAndTextColor(
                integer != Color.TRANSPARENT && AppContext.getColor(R.color.magic_color_bg_cardview) != integer
            )
        }
        // The window background is recolored only when the root insets report a non-zero left or
        // right system window inset.
        mainShareViewModel.windowBackgroundColorLiveData.observe(this) { integer: Int? ->
            val insets = ViewCompat.getRootWindowInsets(window.decorView)
            if (insets != null && (insets.systemWindowInsetLeft != 0 || insets.systemWindowInsetRight != 0)) {
                window.decorView.setBackgroundColor(integer!!)
            }
        }

        binding.navBottom.setBottomNavListener(XMainActivityBottomNavListener(this))
        // With device blur on, the bar blurs what is behind it and drops its background. Without
        // blur it uses the solid card color.
        if (HnBlurSwitch.isDeviceBlurAbilityOn(this)) {
            binding.navBottom.setViewBlurEnable(true)
            binding.navBottom.setBackgroundResource(0)
        } else {
            binding.navBottom.setBackgroundResource(R.color.magic_color_bg_cardview)
        }
        binding.navBottom.doChildColorEnhance(false)
        setBottomViewPadding()
    }

    /**
     * Applies a frame response. An error response from the network with no pages stops early. Any
     * other error response falls through and works on the existing mPageInfoList. Once a frame was
     * applied, later cached frames are ignored. When the page list, framework type and refresh
     * page match the previous frame, the fragments are kept. Otherwise the tab fragments are
     * removed and rebuilt with one menu item and fragment class per page, the chosen tab is shown,
     * and several preloads start.
     */
    @SuppressLint("ResourceAsColor")
    private fun showFrame(resp: GameConfigFrameResp) {
        if (resp.errorCode == 0) {
            mPageInfoList = resp.pageList
            // Each capsule gets its tracking channel info before the list is stored and shared.
            resp.capsule?.forEach {
                setCapsuleChannelInfo(it)
            }
            mCapsules = resp.capsule
            mainShareViewModel.saveMainPageInfo( mPageInfoList, mCapsules)
        } else {
            if (!resp.isLoadCache && (resp.pageList.isNullOrEmpty())) {
                GCLog.e(
                    "START_UP_PROCESS",
                    "XmainActivity showFrame error resp.errorCode:${resp.errorCode}, errorMessage:${resp.errorMessage}, return"
                )
                // The retry view appears only if no frame was applied before and the AMS intercept
                // check is false; the method returns either way.
                if (pageInfoCache == null && (!BootController.isAmsServiceIntercept())) {
                    showRetryView()
                }
                return
            }
        }

        if (!mPageInfoList.isNullOrEmpty()) {
            // Skips a cached frame once pageInfoCache holds a previous frame, so a late cache read
            // never replaces data already shown.
            if (!(pageInfoCache != null && resp.isLoadCache)) {
                this.isLoadCache = resp.isLoadCache
                val preFrameworkType: Int? = mFrameworkType
                var isSameFrameworkType = false
                // Counts as the same type only when the response carries a type equal to the
                // previous one. A missing type is stored as 1 but never counts as the same.
                if (resp.frameworkType?.let {
                        preFrameworkType == it
                } == true) {
                    isSameFrameworkType = true
                }
                mFrameworkType = resp.frameworkType ?: 1

                //Determine whether server request and cache request is the same
                var isSamePageInfo = mPageInfoList != null && mPageInfoList?.size == pageInfoCache?.size
                mPageInfoList?.forEachIndexed { index, pageInfoBean ->
                    if (pageInfoBean != pageInfoCache?.getOrNull(index)) {
                        isSamePageInfo = false
                    }
                }
                // Compares the pageId of the refresh sub page of each first page, using -1 when
                // there is none.
                val isSameRefreshPage = findRefreshPage(resp.pageList?.getOrNull(0)) == findRefreshPage(pageInfoCache?.getOrNull(0))
                // The cache and RestartManager's saved frame are updated before the early return,
                // so the next frame is compared with this one.
                this.pageInfoCache = mPageInfoList
                //缓存当前的页面，最近一次请求页面
                RestartManager.tempFrameInfo = resp
                // When nothing differs, the existing fragments stay; only a pending jump is
                // handled and the content is shown.
                if (isSamePageInfo && isSameFrameworkType && isSameRefreshPage) {
                    deeplinkOrPageTypeJump(!resp.isLoadCache)
                    showContentView()
                    GCLog.i(
                        "START_UP_PROCESS",
                        "XmainActivity showFrame Network data and cache are the same so return！"
                    )
                    return
                }
                // Drops the previous frame's algorithm cache and stores the response's AB test id
                // when it has one.
                AlgorithmParamUtil.removeFrameCacheAbs()
                resp.abSId?.let {
                    AlgorithmParamUtil.setAbTestID(it)
                }
                // Stays false until the nav list observer has set every tab and sets it back to
                // true.
                isShowContent = false
                mFragmentNameList?.clear()
                binding.navBottom.removeMenuItems()
                val transaction = supportFragmentManager.beginTransaction()
                // Old tab fragments are reset from immersive state and removed in one transaction,
                // committed synchronously before the new menu and fragments are built.
                supportFragmentManager.fragments.forEach { fragment: Fragment ->
                    if (fragment is MainNavFragment || fragment is MineFragment ||fragment is GameSpaceFragment ||  fragment is CommunityCircleListFragment) {
                        resetImmersive(fragment)
                        transaction.remove(fragment)
                    }
                }
                transaction.commitNowAllowingStateLoss()

                mPageInfoList?.forEachIndexed { index, it ->
                    binding.navBottom.apply {
                        visibility = View.INVISIBLE
                        addMenu(
                            it.pageName,
                            ColorDrawable(R.color.transparent)
                        )
                    }
                    when {
                        // Picks the fragment class per tab. The last page always gets
                        // MineFragment, community pages get the circle list, and all others get a
                        // MainNavFragment. For example, 4 pages with community at index 2 give
                        // Nav, Nav, Circle, Mine.
                        index == mPageInfoList!!.size - 1 -> {
                            mFragmentNameList?.add(MineFragment::class.java.name)
                        }

                        MainSubPageFilterHelper.isCommunityPage(index, mPageInfoList) -> {
                            mFragmentNameList?.add(CommunityCircleListFragment::class.java.name)
                        }

                        else -> {
                            mFragmentNameList?.add(MainNavFragment::class.java.name)
                        }
                    }
                    // For the "me" page, its game zone goes into the shared view model and its
                    // game-space info is preloaded.
                    if (it.pageType == ReportHomePageType.PAGE_TYPE_ME.code) {
                        mainShareViewModel.setGameSpace(it.gameZone)
                        GCLog.d(TAG, "preGameSpaceInfo")
                        PreMineRepository.preGameSpaceInfo(it.gameZone)
                    }
                    // The first classify sub page found sets the page id used by the
                    // classification repository.
                    it.subMenu?.apply {
                        for (sub in this) {
                            if (sub.pageType == ReportHomePageType.PAGE_TYPE_CLASSIFY.code) {
                                ClassificationRepository.pageId = sub.pageId.toLong()
                                break
                            }
                        }
                    }
                    // Notification permission is requested only when the first sub page of the
                    // first tab is not a common sub fragment type.
                    if (index == 0) {
                        it.subMenu?.getOrNull(0)?.let { sub ->
                            GCLog.i(TAG, "main nav first tab pageType:${sub.pageType}")
                            if (!MainSubPageFilterHelper.isCommonSubFragmentByType(sub)) {
                                requestNoticePermission()
                            }
                        }
                    }
                }
                // Keeps navSelectIndex only when it is within the new fragment list; for example,
                // index 5 with 4 tabs falls back to 0.
                val realSelectIndex = if (navSelectIndex >= 0 && navSelectIndex < (mFragmentNameList?.size ?: 0)) {
                    navSelectIndex
                } else {
                    MAIN_NAV_FIRST_INDEX
                }
                val fragment = getFragment(realSelectIndex)
                val switchStartTime = System.currentTimeMillis()
                switchFragment(fragment, realSelectIndex)
                GCLog.i("START_UP_TAG", "switchFragmentStartTime time=${System.currentTimeMillis()-switchStartTime}")
                binding.navBottom.setItemChecked(realSelectIndex)
                //处理底部导航的icon
                viewModel.dealMenuIcons(mPageInfoList)
                ClassificationRepository.preGetSecondClassification()
                //如果是不登录直接可以进入，则预加载个人信息，如果是登录登录，则拦截不做此请求
                if (!GcAccountManager.isUserLogin()) {
                    GCLog.d(TAG, "preGetMineInfo by unLogin")
                    PreMineRepository.preGetMineInfo(false)
                }
                PreMineRepository.preCommunityMeInfo()
                PreLoadSubFragmentData.preSendRequest(mPageInfoList)
                PreLoadCommunityData.preCommunityHomeData()
                // Pre-inflates one fragment_main_nav layout per page from index 2 onward. For
                // example, 5 pages give 3 inflations, and 2 or fewer pages give none. onCreate
                // already pre-inflated one.
                for(index in 2 until (mPageInfoList?.size ?: 2)){
                    MainPageFrameRepository.preInflate(R.layout.fragment_main_nav, "fragment_main_nav", binding.layoutContent, baseContext)
                }
            }
        } else {
            // Only network responses show an empty view (on success) or a retry view (on failure).
            // A cached empty list shows neither and waits for the network frame.
            GCLog.e(
                "START_UP_PROCESS",
                "XmainActivity showFrame error mPageInfoList isNullOrEmpty, showEmptyView()"
            )
            if (!resp.isLoadCache) {
                if (resp.isSuccess()) {
                    showEmptyView()
                } else {
                    showRetryView()
                }
                isShowContent = true
            }
        }
    }

    /**
     * Returns the pageId of the first sub menu entry whose refresh is 1, or -1 when the bean or
     * its sub menu is null or no entry matches.
     */
    private fun findRefreshPage(pageInfoBean: PageInfoBean?): Int{
        pageInfoBean?.subMenu?.forEach {
            if (it.refresh == 1) return it.pageId
        }
        return -1
    }

    /**
     * Shows the fragment for tab index and hides the previous one in a synchronous transaction. It
     * then updates the report params, colors, any pending jump, tab dots, community click
     * bookkeeping and the page-switch LiveData. Nothing happens when the fragment is null, already
     * current, or the fragment manager is destroyed.
     */
    internal fun switchFragment(fragment: Fragment?, index: Int) {
        GCLog.i(TAG, "switchFragment index=$index")
        if (fragment == null) return
        if (fragment != mCurFragment?.get() && !supportFragmentManager.isDestroyed) {
            mPageInfoList?.let {
                if (index < it.size) {
                    ReportArgsHelper.apply {
                        first_page_id = it[index].pageId
                        first_page_code = ReportHelper.getPageCode(it[index].pageType, null)
                    }
                    it[index].apply {
                        XReportParams.PagesParams.first_page_id = pageId.toString()
                        XReportParams.PagesParams.first_page_type = pageType.toString()
                    }
                }
            }
            // Records the shown tab; onResume reads it to restore the report page params.
            currentIndex = index
            // The bar and window go back to the default card color first. The new child's colors
            // arrive later through the shared view model observers set up in initView.
            binding.navBottom.setBackgroundColor(AppContext.getColor(R.color.magic_color_bg_cardview))
            window.decorView.setBackgroundColor(AppContext.getColor(R.color.magic_color_bg_cardview))
            resetNavBottomIcoAndTextColor(false, false)
            val transaction = supportFragmentManager.beginTransaction()
            if (!fragment.isAdded) {
                // The tab index becomes the fragment tag, which is how getCurChildFragment and
                // isEnabledSwipeRefresh look tab fragments up.
                transaction.add(R.id.layout_content, fragment, index.toString())
                if (fragment == mCurFragment?.get()) {
                    transaction.show(fragment)
                } else {
                    if (null != mCurFragment) {
                        mCurFragment?.get()?.let { transaction.hide(it) }
                    }
                }
                transaction.commitNowAllowingStateLoss()
            } else {
                if (null != mCurFragment) {
                    mCurFragment?.get()?.let { transaction.hide(it) }
                }
                transaction.show(fragment).commitNowAllowingStateLoss()
            }
            // A weak reference, so the activity does not keep a removed fragment alive.
            mCurFragment = WeakReference(fragment)

            // A pending jump is used once. Its second entry, unless -1, selects a sub tab inside a
            // MainNavFragment, and the list is cleared either way.
            if (!jumpPageIndexList.isNullOrEmpty()) {
                if (jumpPageIndexList!![1] != -1 && fragment is MainNavFragment) {
                    fragment.switchFragment(jumpPageIndexList!!)
                }
                jumpPageIndexList = null
            }


            (fragment as? MainNavFragment)?.apply {
                // Passes the visible child page to the shared view model so the nav bar and window
                // take its colors.
                currentChildFragment?.let {
                    mainShareViewModel.setNavBackgroundColor(it)
                    mainShareViewModel.setWindowBackgroundColor(it)
                }
            }

            // Lets the tab dot manager refresh the red dots for the newly shown tab.
            mTabNotifyDotManager?.sendNotify(index, supportFragmentManager, binding.navBottom)
            val tabCircleIndex = CommunityCircleHelper.tabCircleIndex
            // Selecting the community tab stores the click time used by the 72-hour red-dot rule
            // and reports the click. If a circle icon was showing, it also restores the default
            // icon, clears the bean and tells the circle page.
            tabCircleIndex.getOrNull(0)?.let {
                if (it == index) {
                    GcSPHelper.lastClickCommunityTabTime = System.currentTimeMillis()
                    CommunityCircleReportManager.circleBottomTabClick((fragment as? CommunityCircleListFragment)?.reportFragmentParamBean)
                    if (CommunityCircleHelper.showIconBean != null) {
                        resetCircleIcon()
                        CommunityCircleHelper.showIconBean = null
                        XEventBus.post("circle_top_click_community_tab", true)
                    }
                }
            }
            mPageInfoList?.getOrNull(index)?.let {
                // Publishes the pageId of the shown tab so observers of pageSwitchIdLiveData can
                // react to the switch.
                mainShareViewModel.pageSwitchIdLiveData.value = it.pageId
            }
        }
    }

    /**
     * While the startup recommend dialog is open, the AI search tips wait for its finish listener.
     * That listener also re-posts any held active-info value so its observer can show it.
     * Otherwise the tips show at once. The listener clears itself first, so it runs only once.
     */
    fun checkRecommendDialogIsFinish() {
        if (!AppStartUpRecommendDialogHelper.mIsDialogFinished) {
            AppStartUpRecommendDialogHelper.mDialogFinishListener = {
                clearRecommendDialogFinishListener()
                showMainCommunityAiSearchTipsView()
                // re-deliver a pending active info once the recommend dialog is gone
                if (viewModel.activeInfoLiveData.value != null) {
                    viewModel.activeInfoLiveData.postValue(viewModel.activeInfoLiveData.value)
                }
            }
        } else {
            showMainCommunityAiSearchTipsView()
        }
    }

    /**
     * Also called from onDestroy, because the listener lambda calls this activity's methods and
     * would otherwise stay reachable from the static helper.
     */
    fun clearRecommendDialogFinishListener() {
        AppStartUpRecommendDialogHelper.mDialogFinishListener = null
    }

    /**
     * Runs only for the China country code. The loop keeps the last community page index it finds.
     * The bubble is posted onto that tab's icon view so it is placed after layout.
     */
    fun showMainCommunityAiSearchTipsView() {
        if(!AMSCountryCodeHelper.isChinaCountryCode(BootController.getCountryCode())) {
            return
        }

        var index = -1
        for (ind in 0 until (mPageInfoList?.size ?: 0)) {
            if (MainSubPageFilterHelper.isCommunityPage(ind, mPageInfoList)) {
                index = ind
            }
        }

        if (index <= -1) {
            return
        }
        val navIconView = getNavBottomIcoView(index)
        navIconView?.post { showAiSearchBubblePop(navIconView) }
    }

    /**
     * Shows the AI search tips bubble until the user has seen it once. Dismissal turns the
     * isMainShowAiSearchTips preference off, so later calls return early. The bubble is built
     * once, re-anchored on every call, auto-dismissed after 4,000 ms, and not shown again while
     * already showing.
     */
    private fun showAiSearchBubblePop(anchor: View) {
        if (ContextUtils.isDestroy(this)) {
            GCLog.e(TAG, "showAiSearchBubblePop but MainActivity is destroy , return")
            return
        }
        if (!GcSPHelper.isMainShowAiSearchTips) {
            return
        }

        if (mAiSearchBubblePop == null) {
            val pop = HnBubblePop(this, 258)
            pop.apply {
                setAnchorView(anchor)
                setMessage(getString(R.string.community_ai_search_launched))
                setArrowDirection(HnBubbleStyle.ArrowDirection.BOTTOM)
                setBubbleColor(AppContext.getColor(R.color.game_accent))
                val tv = findViewById<HwTextView>(R.id.hnbubble_message)
                tv.setTextColor(AppContext.getColor(R.color.game_center_base_white))
                if (GrayManager.getInstance().isGrayModel()) {
                    GrayManager.getInstance().setLayerGrayType(this)
                }
            }
            mAiSearchBubblePop = pop
        }
        // Anchors at the icon's horizontal center and top edge; for example, an icon at window x
        // 300 with width 48 gives an anchor x of 324.
        val location = IntArray(2)
        anchor.getLocationInWindow(location)
        mAiSearchBubblePop?.setAnchorLocation(location[0] + anchor.width / 2, location[1])
        mAiSearchBubblePop?.let {
            if (it.isShowing) {
                return
            }
        }

        // On dismissal the preference is cleared and the field set to null, so the next call would
        // build a new bubble if the preference allowed it.
        mAiSearchBubblePop?.setOnBubbleDismissListener {
            GcSPHelper.isMainShowAiSearchTips = false
            mAiSearchBubblePop?.removeDismissDelayAction()
            mAiSearchBubblePop = null
        }
        mAiSearchBubblePop?.setActivityIsEmbedded(true)
        mAiSearchBubblePop?.dismissDelay(4_000)
        mAiSearchBubblePop?.show()
    }

    /**
     * Dismissing this way also turns the preference off, so the tips do not come back.
     */
    fun dismissCommunityAiSearchTipsView() {
        mAiSearchBubblePop?.apply {
            GcSPHelper.isMainShowAiSearchTips = false
            removeDismissDelayAction()
            dismiss()
            mAiSearchBubblePop = null
        }
    }

    /**
     * Handles back on web, sub-tabs and nav tab pages. If a ranking-card jump led to the current
     * nav page, it switches to the tab that owns the card, clears the jump info and returns false
     * without calling super. Otherwise back goes to super only when the page's canGoBack() is
     * true; when it is false, false is returned and super's back handling is skipped.
     */
    override fun onKeyDown(keyCode: Int, keyEvent: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        val fragment = mCurFragment?.get()
        if (fragment is TabWebViewFragment || fragment is SubTabsFragment || fragment is MainNavFragment) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                val isRankingCard = BuBaseConstants.haveRankingCardJumpInfo()
                if (isRankingCard && fragment is MainNavFragment &&
                    XReportParams.PagesParams.current_page_id ==
                    BuBaseConstants.RANKING_CARD_JUMP_PAGE_ID) {
                    // An unparsable owner page id becomes -1 before the index lookup.
                    val index = MainSubPageFilterHelper.findPageIndexById(
                        mPageInfoList, StringUtil.parseInt(BuBaseConstants.RANKING_CARD_BELONG_PAGE_ID, -1))
                    switchPage(index)
                    //clear info
                    BuBaseConstants.clearRankingCardJumpInfo()
                    return false
                }
                GCLog.i(TAG, "onKeyDown dispatch click back")
                return if ((fragment as BaseUIFragment<*, *>).canGoBack()) {
                    super.onKeyDown(keyCode, keyEvent)
                } else {
                    false
                }
            }
            return super.onKeyDown(keyCode, keyEvent)
        }
        GCLog.i(TAG, "onKeyDown is not targetPage")
        return super.onKeyDown(keyCode, keyEvent)
    }

    /**
     * Handles a return from a scheme activity. When needToMainTab is set and not cancelled, it
     * switches to tab 0 at its default sub tab and asks that sub page to scroll to top. The extra
     * is reset on the intent so it fires once, and the cancel flag is cleared after the check.
     * runCatching swallows any exception thrown here.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        runCatching {
            val needToMainTab = intent?.getBooleanExtra("needToMainTab", false) == true
            intent?.putExtra("needToMainTab", false)
            if (needToMainTab && !BizConstants.SchemeActivity.cancelLastBackToMainActivity) {
                val defaultSubTabIndex = (getFragment(0) as? MainNavFragment)?.defaultSubTabIndex ?: 0
                // A three-entry jump path: tab 0, its default sub tab index, then 0.
                switchPage(listOf(0, defaultSubTabIndex, 0))
                val pageId = mPageInfoList?.getOrNull(0)?.subMenu?.getOrNull(defaultSubTabIndex)?.pageId
                if (pageId != null) {
                    XEventBus.post("main_tab_scroll_to_top", pageId)
                }
            }
            BizConstants.SchemeActivity.cancelLastBackToMainActivity = false
        }
    }

    /**
     * Puts the community tab's default icon back, chosen by the current selection, immersive mode
     * and dark mode, and starts it when it is a Lottie drawable.
     */
    override fun resetCircleIcon() {
        val index = CommunityCircleHelper.tabCircleIndex.getOrNull(0) ?: return
        getNavBottomIcoView(index)?.apply {
            val drawable = getNavIconDrawable(index)
            drawable?.apply {
                setImageDrawable(drawable)
                (drawable as? LottieDrawable)?.start()
            }
        }
    }

    /**
     * Loads the remote icon into the community tab at nav icon size, with a corner radius one
     * pixel below half the size. For example, a 24 px icon gets an 11 px radius on all corners.
     */
    private fun loadCircleIcon(iconUrl: String?) {
        if (iconUrl.isNullOrEmpty()) {
            return
        }
        val icon = getNavBottomIcoView(CommunityCircleHelper.tabCircleIndex[0])
        val navIconSize =
            SizeHelper.getPxFromDp(R.dimen.hwbottomnavigationview_item_icon_size)
        GlideHelper.loadImageRoundedCorners(
            this,
            icon,
            iconUrl,
            navIconSize,
            navIconSize,
            (navIconSize / 2) - 1,
            RoundedCornersTransformation.CornerType.ALL
        )
    }

    /**
     * Builds tracking channel info through a temporary AppInfoBean whose impId is "0", using the
     * content id pageId_0 (for example, page 12 gives "12_0"). The result is copied onto the
     * capsule.
     */
    private fun setCapsuleChannelInfo(capsule: Capsule) {
        val appInfoBean = AppInfoBean()
        appInfoBean.impId = "0"
        val contentId = "${capsule.pageId}_0"
        TrackingChannelHelper.setChannelInfo(appInfoBean, contentId, LocalReqIdUtils.getReqId(), null, "F211", -1)
        capsule.channelInfo = appInfoBean.channelInfo
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        // On every resume, the report first-page params are set again from the tab in
        // currentIndex, when that index is within the page list.
        mPageInfoList?.let {
            if (currentIndex != -1 && currentIndex < it.size) {
                ReportArgsHelper.apply {
                    first_page_id = it[currentIndex].pageId
                    first_page_code = ReportHelper.getPageCode(it[currentIndex].pageType,null)
                }

                it[currentIndex].apply {
                    XReportParams.PagesParams.first_page_id = pageId.toString()
                    XReportParams.PagesParams.first_page_type = pageType.toString()
                }
            }
        }
        // A visible float ball is hidden and showFloatLayout() is called again.
        if(binding.layoutFloatBall.visibility ==  View.VISIBLE){
            binding.layoutFloatBall.visibility = View.GONE
            showFloatLayout()
        }
        NBSAppInstrumentation.activityResumeEndIns()
    }

    /**
     * When boot is ready, only the frame is requested again; otherwise boot is shut down and
     * restarted. Both paths report the retry twice: through reportMainFrameRetry with is_api "1",
     * which the report aspect handles, and through the tech event manager.
     */
    override fun onRetryRequestData(isRetryView: Boolean) {
        GCLog.d("START_UP_PROCESS", "main retry load frame")
        if (BootController.isBootReady()) {
            viewModel.getFrameInfoFromNet()
        } else {
            BootController.shutdownBoot()
            BootController.appStartInit("XMainActivity onRetryRequestData()")
        }
        reportMainFrameRetry("1")
        XTechEventReportManager.reportMainFrameRetry()
    }

    override fun onActivityReenter(resultCode: Int, data: Intent?) {
        super.onActivityReenter(resultCode, data)
        // Only a RESULT_OK return is logged; other results return at once.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        GCLog.i(TAG, "onActivityReenter ")
    }

    /**
     * Recolors nav icons and titles after layout. On foldables and device type 1 this always
     * happens. On other devices it happens when the orientation differs from the one captured in
     * onCreate, or when it is the same and isHonorDevice() is false. A dark-mode change in a
     * floating window recreates the activity. Bottom padding is applied again every time.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val isImmersivePage = isImmersivePage()
        var isSameOrientation = false
        //切换windows模式
        if (HonorDeviceUtils.isFoldable() || HonorDeviceUtils.getDeviceType() == 1) {
            binding.navBottom.post { resetNavBottomIcoAndTextColor(isImmersivePage, isConfigChange = true) }
        } else {
            val isPortraitNew = HonorDeviceUtils.isWindowPortrait(this)
            if (isPortrait != isPortraitNew) {
                binding.navBottom.post { resetNavBottomIcoAndTextColor(isImmersivePage, isConfigChange = true) }
            } else {
                isSameOrientation = true
            }
        }
        if (isNightModeActive != ImmersionBarHelper.isDarkMode(applicationContext) &&
            HonorDeviceUtils.isFloatingWindow(this)) {
            GCLog.i(TAG, "XMainActivity recreate by isFloatingWindow and mode change")
            recreate()
        }
        if (isSameOrientation && !isHonorDevice()) {
            binding.navBottom.post { resetNavBottomIcoAndTextColor(isImmersivePage, isConfigChange = true) }
        }
        setBottomViewPadding()
    }

    /**
     * Acts only on device type 2 with the root view inside a FrameLayout. The root's right margin
     * follows the system bars' right inset. The params are re-applied in a post, and only when the
     * margin changes, so repeated inset callbacks do not relayout each time.
     */
    private fun adjustFoldSplitMarginRight(windowInsetsCompat: WindowInsetsCompat) {
        if (ContextUtils.isDestroy(this)) {
            return
        }

        if (HonorDeviceUtils.getDeviceType() != 2) {
            return
        }

        if (mRootView.parent !is FrameLayout) {
            return
        }
        val layoutParam = mRootView.layoutParams as FrameLayout.LayoutParams
        val inset = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars())
        val right = inset?.right ?: 0
        if (layoutParam.rightMargin != right) {
            layoutParam.rightMargin = right
            mRootView.post { mRootView.layoutParams = layoutParam }
        }
    }

    /**
     * Looks up the tab fragment by its index tag, set in switchFragment. It returns false when
     * that tab is not a MainNavFragment or its current child is not a HomePageComSubFragment.
     */
    private fun isEnabledSwipeRefresh(pos: Int): Boolean {
        val mainNavFragment = supportFragmentManager.findFragmentByTag(pos.toString()) as? MainNavFragment
        val fragment = mainNavFragment?.currentChildFragment
        if (fragment !is HomePageComSubFragment<*>) {
            return false
        }

        return fragment.isEnabledGoBackTopAndAutoRefresh()
    }

    /**
     * Returns the current child page of the MainNavFragment tagged with navSelectIndex, or null
     * when that tab is another fragment type or has no BaseFragment child.
     */
    private fun getCurChildFragment(): BaseFragment<*>? {
        val navFragment = supportFragmentManager?.findFragmentByTag(navSelectIndex.toString()) as? MainNavFragment
        return (navFragment?.currentChildFragment) as? BaseFragment<*>
    }

    internal fun isImmersivePage(): Boolean {
        return getCurChildFragment()?.isImmersivePage ?: false
    }


    /**
     * Picks one of six drawables from the nav entry: immersive wins over dark mode, which wins
     * over the plain set. Selection defaults to index == navSelectIndex, and immersion defaults to
     * the current child page. For example, index 2 unselected in dark mode on a normal page gives
     * unSelectDrawableDark. Returns null when the nav list is not loaded or index is out of range.
     */
    internal fun getNavIconDrawable(index: Int, isSelectTab: Boolean? = null, isImmersivePage: Boolean? = null): Drawable? {
        val navBeanList = viewModel.mNavListLiveData.value ?: return null
        val isDarkMode = ImmersionBarHelper.isDarkMode(applicationContext)
        val isImmersive = isImmersivePage ?: this.isImmersivePage()
        val isSelect = isSelectTab ?: if (index == navSelectIndex) {
            true
        } else {
            false
        }

        navBeanList.getOrNull(index)?.apply {
            return when {
                isImmersive -> if (isSelect) selectorDrawableImmersive else unSelectDrawableImmersive
                isDarkMode -> if (isSelect) selectDrawableDark else unSelectDrawableDark
                else -> if (isSelect) selectDrawable else unSelectDrawable
            }
        }
        return null
    }

    /**
     * Lets resetNavBottomIcoAndTextColor start a Lottie icon only once; the first start sets it to
     * false.
     */
    internal var isChangeMenu = true

    /**
     * True only for tab 0 when it is not already in its normal top state and its current sub page
     * allows go-back-top and auto-refresh. The top-nav entry must also have an icon for the
     * current mode (immersive, dark or default). Callers use this to decide whether tab 0 shows
     * the top-nav icon instead of its regular icon.
     */
    private fun isShowTopNav(pos: Int? = navSelectIndex): Boolean {
        if (pos == null || pos != 0) {
            return false
        }
        if (viewModel.mTopNavBean.isTop) {
            return false
        }
        if (!isEnabledSwipeRefresh(pos)) {
            return false
        }
        val darkMode = ImmersionBarHelper.isDarkMode(this)
        return (if (isImmersivePage()) {
            viewModel.mTopNavBean.immersiveTopIcon
        } else if (darkMode) {
            viewModel.mTopNavBean.darkTopIcon
        } else {
            viewModel.mTopNavBean.defaultTopIcon
        }) != null
    }

    /**
     * Switches tab 0 between its normal state and its go-top state. isTop true plays the Lottie
     * from 0.5 to 1 and restores the nav title. isTop false plays it from 0 to 0.5 and shows the
     * go_top string. It returns without change when the icon and state already match, or when the
     * current mode has no icon.
     */
    private fun setTopNav(isTop : Boolean) {
        getNavBottomIcoView(MAIN_NAV_FIRST_INDEX)?.apply {
            val darkMode = ImmersionBarHelper.isDarkMode(this@XMainActivity)
            val icon = if (isImmersivePage()) {
              viewModel.mTopNavBean.immersiveTopIcon
            } else if (darkMode) {
                viewModel.mTopNavBean.darkTopIcon
            } else {
                viewModel.mTopNavBean.defaultTopIcon
            }
            if (drawable == icon && viewModel.mTopNavBean.isTop == isTop) {
                return
            }
            if (icon == null) return
            viewModel.mTopNavBean.isTop = isTop
            // Setting null first makes the view accept the drawable again even when the same
            // instance is already set.
            setImageDrawable(null)
            setImageDrawable(icon)
            if (isTop) {
                (icon as? LottieDrawable)?.apply {
                    setMinProgress(0.5f)
                    setMaxProgress(1f)
                    start()
                }
            } else {
                (icon as? LottieDrawable)?.apply {
                    setMinProgress(0.0f)
                    setMaxProgress(0.5f)
                    start()
                }
            }
            val text = if (isTop) {
                viewModel.mNavListLiveData.value?.getOrNull(MAIN_NAV_FIRST_INDEX)?.text
            } else {
                AppContext.getString(R.string.go_top)
            }
            binding.navBottom.replaceMenuItem(text, null, MAIN_NAV_FIRST_INDEX, false)
        }
    }

    /**
     * Re-applies icons and title colors on every tab, and stops if the bar's child count differs
     * from the nav list size. The community tab with a remote icon reloads that icon. Tab 0, when
     * selected and eligible for go-top, keeps its top-nav icon and re-applies it only on
     * configuration changes. Every other tab gets its mode drawable, and tab 0 also gets its
     * normal title back.
     */
    private fun resetNavBottomIcoAndTextColor(
        isImmersivePage: Boolean = false,
        isShowAnimation: Boolean = true,
        isConfigChange: Boolean = false
    ) {
        val navBeanList = viewModel.mNavListLiveData.value ?: return
        // Immersive pages count as dark for the text colors.
        val isDarkMode = ImmersionBarHelper.isDarkMode(applicationContext) || isImmersivePage
        val childCount = binding.navBottom.childCount
        if (childCount != navBeanList.size) {
            GCLog.e(TAG, "navBeanList size error")
            return
        }

        for (i in 0 until childCount) {
            val navIconView = getNavBottomIcoView(i)
            val iconUrl = CommunityCircleHelper.iconUrl
            val firstTabIndex = CommunityCircleHelper.tabCircleIndex.getOrNull(0)
            if (firstTabIndex != null && i == firstTabIndex && !iconUrl.isNullOrEmpty()) {
                loadCircleIcon(iconUrl)
            } else if (isShowTopNav(i) && i == 0 && i == navSelectIndex) {
                if (isConfigChange && isShowTopNav(i)) {
                    setTopNav(viewModel.mTopNavBean.isTop)
                }
            } else {
                val drawable = getNavIconDrawable(i, isImmersivePage = isImmersivePage)
                navIconView?.setImageDrawable(drawable)
                (drawable as? LottieDrawable)?.apply {
                    if (isChangeMenu && isShowAnimation) {
                        start()
                        isChangeMenu = false
                    }
                }
                if (i == 0) {
                    val text = viewModel.mNavListLiveData.value?.getOrNull(0)?.text
                    binding.navBottom.replaceMenuItem(text, null, 0, false)
                }
            }
            setNavBottomTextColor(i, (i == navSelectIndex), isImmersivePage, isDarkMode)
        }
    }

    /**
     * Items that are not in landscape direction read top_icon, and landscape items read
     * start_icon. When isHonorDevice() is true on a pad in split mode and that view is missing or
     * not visible, the other id is tried. Returns null when the bar has no child at index.
     */
    internal fun getNavBottomIcoView(index: Int): AppCompatImageView? {
        val view = binding.navBottom.getChildAt(index)
        var navIconView: AppCompatImageView?
        if (view == null) {
            GCLog.i("START_UP_PROCESS", "getNavBottomIcoView,view == null")
            return null
        }

        //BottomNavigationItemView
        val barItem = (view as? HwBottomNavigationView.BottomNavigationItemView)
        val icon: Int
        if (barItem == null || !barItem.isDirectionLand) {
            icon = R.id.start_icon
            navIconView = view.findViewById(R.id.top_icon)
        } else {
            icon = R.id.top_icon
            navIconView = (view as HwBottomNavigationView.BottomNavigationItemView).findViewById(R.id.start_icon)
        }
        if (isHonorDevice() && SizeHelper.isPadAndSplitMode(this) &&
            (navIconView == null || navIconView.visibility != View.VISIBLE)) {
            navIconView = view.findViewById(icon)
        }
        return navIconView
    }

    /**
     * Selected titles are white on immersive pages. Otherwise they use the entry's sub text color
     * string, dark or light variant, with the theme's bottombar "on" color passed in as the second
     * argument. Unselected titles use the off-immersive color, or the main text color strings with
     * the "off" color passed in the same way.
     */
    internal fun setNavBottomTextColor(index: Int, isSelect: Boolean, isImmersivePage: Boolean, isDarkMode: Boolean) {
        viewModel.mNavListLiveData.value?.getOrNull(index)?.apply {
            if (isSelect) {
                val curColor = if (isImmersivePage) {
                    getColor(R.color.game_center_base_white)
                } else {
                    ColorUtils.getColorFormStringColor(if (isDarkMode) subTextColorDark else subTextColor, getColor(R.color.magic_bottombar_text_on))
                }
                binding.navBottom.setItemTitleActiveColor(curColor, index)
            } else {
                val curColor = if (isImmersivePage) {
                    getColor(R.color.magic_bottombar_text_off_immersive)
                } else {
                    ColorUtils.getColorFormStringColor(if (isDarkMode) mainTextColorDark else mainTextColor, getColor(R.color.magic_bottombar_text_off))
                }
                binding.navBottom.setItemTitleDefaultColor(curColor, index)
            }
        }
    }

    /**
     * When the tab qualifies for go-top, the given drawable is ignored and the top-nav icon for
     * the stored isTop state is applied instead.
     */
    internal fun setNavDrawable(index: Int, drawable: Drawable?) {
        if (isShowTopNav(index)){
            setTopNav(viewModel.mTopNavBean.isTop)
            return
        }
        val iconView = getNavBottomIcoView(index)
        iconView?.apply {
            setImageDrawable(drawable)
            (drawable as? LottieDrawable)?.start()
        }
    }

    /**
     * Before removal, a MainNavFragment is set non-immersive and its tab and nav backgrounds are
     * reset through the shared view model, to the card color and white.
     */
    private fun resetImmersive(fragment: Fragment?) {
        if (fragment is MainNavFragment) {
            fragment.setImmersivePage(false)
            mainShareViewModel.setTabViewBackground(fragment, AppContext.appContext.getColor(R.color.magic_color_bg_cardview), Color.WHITE)
            mainShareViewModel.setNavBackgroundColor(fragment)
        }
    }
    override fun onApplyWindowInsetsListener(view: View, insets: WindowInsetsCompat) {
        super.onApplyWindowInsetsListener(view, insets)
        // Each inset change re-applies the bottom padding and the fold split margin.
        setBottomViewPadding()
        adjustFoldSplitMarginRight(insets)
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }


    override fun needHwColumnRelativeLayout() = false
    /**
     * Before super.onCreate, records the creation time and the starting dark-mode and orientation
     * values that onConfigurationChanged later compares against. It also requests the transition
     * window features, which only take effect before the content view is set, and pre-inflates one
     * fragment_main_nav layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        window.decorView
        GCLog.i("START_UP_PROCESS", "XMainActivity onCreate().")
        requestWindowFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        requestWindowFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        val curTime = System.currentTimeMillis()
        ReportArgsHelper.createMainActivityTime = curTime
        isNightModeActive = ImmersionBarHelper.isDarkMode(applicationContext)
        isPortrait = HonorDeviceUtils.isWindowPortrait(this)
        AppStartupRepository.getInstance().setMainActivityCreateTime(curTime)

        MainPageFrameRepository.preInflate(R.layout.fragment_main_nav, "fragment_main_nav", binding.layoutContent, this)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)


    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
        // Saves the cached header image palettes on every stop.
        PaletteForHeaderImageHelper.saveImagePaletteFromCache()
    }

    /**
     * Resets tab 0 to its normal top state, clears shared-element transitions and removes the bus
     * observers registered with removeObserve. It then dismisses the active-info dialog and the AI
     * bubble and detaches the recommend-dialog listener. After super, it clears the pre-inflated
     * views and finishes a CommonDialogFragmentActivity if that is now the current activity.
     */
    override fun onDestroy() {
        GCLog.i(TAG, "XMainActivity onDestroy!")
        viewModel.mTopNavBean.isTop = true
        window.apply {
            sharedElementEnterTransition = null
            sharedElementReturnTransition = null
            sharedElementExitTransition = null
            sharedElementReenterTransition = null
        }
        XEventBus.removeObserve("REFRESH_HOME_PAGE_DATA", this)
        XEventBus.removeObserve("SysRestartEvent", this)
        if (mInstalledActiveInfoRef != null && mInstalledActiveInfoRef?.get() != null) {
            mInstalledActiveInfoRef?.get()?.dismiss()
            mInstalledActiveInfoRef?.clear()
            mInstalledActiveInfoRef = null
        }
        dismissCommunityAiSearchTipsView()
        clearRecommendDialogFinishListener()
        super.onDestroy()
        MainPageFrameRepository.clearPreView()
        if (ActivityManagerHelper.getCurrentActivity() is CommonDialogFragmentActivity) {
            ActivityManagerHelper.getCurrentActivity()?.finish()
        }
    }
}
