/*
 * Shows a forum's strategy-guide page. It requests the guide detail by forumId, and when
 * resourcePositionResp delivers it, the page builds the assembly list once, paints the header as
 * immersive or not, sets the title and, unless hidden, shows a floating game card with a download
 * button. Scrolling the list drives two things: the top bar fades in once the list passes half the
 * banner height, and the float card hides or reappears after 20 px of scroll in one direction.
 * setInstallButton does the first download-state sync off the main thread, and later state arrives
 * through the BuDownloadManager callbacks in refreshItem. An event-bus message about installed
 * apps shows the install guide and briefly hides the card, and the report globals are snapshotted
 * in initView and written back on every onResume.
 */
package com.hihonor.bu_community.forum.strategy

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.R
import com.hihonor.bu_community.base.BaseCommunityActivity
import com.hihonor.bu_community.databinding.ActivityCommunityStrategyGuideBinding
import com.hihonor.bu_community.forum.repository.PreLoadCommunityData
import com.hihonor.bu_community.util.AppJump
import com.hihonor.gamecenter.base_net.base.BaseCommunityAssBean
import com.hihonor.gamecenter.base_net.data.AppDetailInfoBean
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.base_ui.layoutManager.WrapLinearLayoutManager
import com.hihonor.gamecenter.base_ui.view.AssListRecyclerView
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.CommunityAssReportHelper
import com.hihonor.gamecenter.bu_base.assembly.AssemblyRefreshBean
import com.hihonor.gamecenter.bu_base.budownloadinstall.BuDownloadManager
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadInstallDataConvertHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadStatus
import com.hihonor.gamecenter.bu_base.budownloadinstall.IBuDownloaderCallback
import com.hihonor.gamecenter.bu_base.community.adapter.BaseCommunityAssemblyAdapter
import com.hihonor.gamecenter.bu_base.community.adapter.CommunityAssemblyAdapter
import com.hihonor.gamecenter.bu_base.community.help.CommunityAssHelper
import com.hihonor.gamecenter.bu_base.community.help.CommunityStrategyCardDataHolder
import com.hihonor.gamecenter.bu_base.ext.init
import com.hihonor.gamecenter.bu_base.manager.InstalledGuideSPManager
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.report.ReportHelperUtils
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.router.nav.SearchNavHelper
import com.hihonor.gamecenter.bu_base.uitls.DeviceCompatUtils
import com.hihonor.gamecenter.bu_base.uitls.DiffLanguageMatchNumUtils
import com.hihonor.gamecenter.bu_base.uitls.TransToAppInfoHelper
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.uitls.ViewBlurHelper
import com.hihonor.gamecenter.bu_base.widget.GlowingCardView
import com.hihonor.gamecenter.bu_base.widget.InstalledGuideView
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.image.ContextUtils
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ColorUtils
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.SPreferenceWrap
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer
import com.hihonor.gamecenter.gcdownloadinstallservice.listener.IDownloader
import com.hihonor.immersionbar.ImmersionBar
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.dalrarix.router.annotation.Param
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@NBSInstrumented
class CommunityStrategyGuideActivity :
    BaseCommunityActivity<CommunityStrategyGuideDataViewModel, ActivityCommunityStrategyGuideBinding>(),
    IDownloader.Callback, IBuDownloaderCallback {
    companion object {
        //气泡显示延迟时长
        private const val BUBBLE_DELAYED_TIME = 500L
    }

    /**
     * Running sum of every dy the list's scroll listener sees, so it is the list's distance from
     * the top; it drives the top-bar alpha.
     */
    private var totalY = 0
    /**
     * Banner height in px for the current screen width, set by initImageHeight; the top bar starts
     * fading in at half of it.
     */
    private var imageHeight = 0
    /**
     * True until the first onResume in which the float-card exposure report is not sent. This lets
     * the first visit skip that report, because setInstallButton reports exposure once the card is
     * filled.
     */
    var isFirst = true
    /**
     * Set by setGameData: true only while a card with apkId > 0 has been filled.
     */
    var isGameCard: Boolean = false
    /**
     * Whether the float card counts as shown; toggled by the scroll listener and setGameData, and
     * read when the install guide has to hide the card.
     */
    var floatCardVisible = false
    /**
     * Scroll accumulated only in the direction that would toggle the float card; reset to 0 at
     * each toggle.
     */
    var scrolledDistance = 0
    /**
     * Amount of scroll that must build up before the float card hides (scrolling down) or
     * reappears (scrolling up).
     */
    val hideThreshold = 20
    /**
     * Download helper created in initView; click handling, progress and button refreshes for the
     * float card go through it.
     */
    private var mBuDownloadLifecycleProxy: BuDownloadManager? = null
    /**
     * Card data last passed to setGameData; its brief, orderInfo and downNum fill the line under
     * the game name.
     */
    internal var mGameCardData: AppDetailInfoBean? = null

    //安装引导
    private var installedGuide: InstalledGuideView? = null

    /**
     * Filled from the intent extra of the same name by CommunityStrategyGuideActivityParam; used
     * for the detail request, reports, search and the preloaded-data lookup.
     */
    @Param(name = "forumId")
    @JvmField
    var forumId = ""
    /**
     * Snapshot of the shared report globals, taken in saveFromParam and written back in onResume.
     */
    private var fromPageType: String? = null
    private var fromAssId: String? = null
    private var fromPageCode: String? = null

    /**
     * When true the float card is never set up, and saveFromParam blanks fromAssId and
     * fromPageCode.
     */
    @Param(name = "is_hide_game_card")
    @JvmField
    var isHideGameCard: Boolean = false

    override fun setStatusBar() {
        setStatusBar(AppContext.getColor(R.color.magic_color_bg_cardview))
    }

    /**
     * The status bar is transparent and drawn over. Dark fonts and icons are used only when
     * isDarkColor is false, so refreshHeadView passes true to get light icons on an immersive
     * colored header.
     */
    private fun setStatusBar(
        @ColorInt navigationBarColor: Int,
        isDarkColor: Boolean = ImmersionBarHelper.isDarkMode(this),
    ) {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .transparentStatusBar()
            .navigationBarColorInt(navigationBarColor)
            .statusBarDarkFont(!isDarkColor)
            .navigationBarDarkIcon(!isDarkColor)
            .keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            .init()
    }

    private fun getDarkMode(isPageImmersive: Boolean): Boolean {
        return CommunityAssHelper.getPageDarkMode(isPageImmersive)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_community_strategy_guide
    }

    override fun getTopbarStyle(): BaseUIActivity.TOPBAR_STYLE {
        return BaseUIActivity.TOPBAR_STYLE.OVERLAY
    }

    /**
     * Also starts the glow on the custom loading layout's card, if that layout contains one.
     */
    override fun showLoadingView() {
        super.showLoadingView()
        findViewById<GlowingCardView>(R.id.glowing_card_view)?.startGlowing()
    }

    override fun customLoadingLayoutId(): Int {
        return R.layout.strategy_guide_frame_layout
    }

    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    /**
     * A retry just repeats the detail request; its result arrives through resourcePositionResp
     * like the first one.
     */
    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        viewModel.getStrategyGuideDetail(forumId)
    }

    override fun supportBlurTopAndBottomBar(): Boolean {
        return false
    }

    /**
     * Pushes the loading title below the overlay top bar: top margin = status/top bar height + the
     * 56dp and 8dp dimensions. The margin is only applied when the view's params are
     * ConstraintLayout params; otherwise the view keeps its layout margin.
     */
    override fun onLoadingViewCreated(loadingView: View) {
        super.onLoadingViewCreated(loadingView)
        val makeDownView: View = loadingView.findViewById(R.id.title_text)
        val topMargin: Int = getPageTopBarStatusBarHeight() +
            SizeHelper.getPxFromDp(R.dimen.compat_width_height_56dp) +
            SizeHelper.getPxFromDp(R.dimen.compat_width_height_8dp)
        val layoutParams = makeDownView.layoutParams
        if (layoutParams is ConstraintLayout.LayoutParams) {
            layoutParams.topMargin = topMargin
            makeDownView.layoutParams = layoutParams
        }
    }

    /**
     * The status-bar height can change with configuration, so the overlay offset is recomputed.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setTopBarStatusBarHeight()
    }

    /**
     * Re-reads forumId and is_hide_game_card from the new bundle; keys that are missing keep their
     * current values.
     */
    override fun onNewIntentParams(bundle: Bundle?) {
        super.onNewIntentParams(bundle)
        CommunityStrategyGuideActivityParam.inject(this, bundle)
    }

    override fun initData() {
        viewModel.forumId = forumId
        viewModel.getStrategyGuideDetail(forumId)
        // Sets the click handler on the shared CommunityAssHelper, so banner jumps from the
        // assembly views go through AppJump with a null first argument and the given page code.
        CommunityAssHelper.communityBannerJump = { banner, reportPageCode ->
            AppJump.jumpTo(
                null,
                banner,
                reportPageCode
            )
        }
    }

    override fun initView() {
        // Snapshot the report globals now; onResume writes them back each time, because other
        // pages change these shared values.
        saveFromParam()
        setTopBarStatusBarHeight()
        // The page starts at the top, so the title mask and search icon start fully transparent
        // until the list scrolls.
        setTitleMaskAlpha(0f)
        setIconMenuAlpha(0f)
        initImageHeight()
        if (isSupportToolBar()) {
            setTitleTextColor(Color.TRANSPARENT)
            setActivityTitle("")
        }
        installedGuide = findViewById(R.id.guide_view)
        // Created before any data arrives, since the float card's button and refreshItem both rely
        // on it.
        initBuDownloadProxy()
        setGuideDialogLayout()
        refreshHeadView(isPageImmersive())
        binding.strategyGuideAssView.mAssRecyclerView?.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                totalY += dy
                // Worked example: with imageHeight 600 the offset is 300. At totalY 450, alpha =
                // |150 / 600| * 2 = 0.5; at 600 it reaches 1.0, and anything further is capped at
                // 1. At 300 or less, alpha is 0.
                val offset = imageHeight / 2
                if (totalY > offset) {
                    // 计算在顶部是透明，往上滑要趋向并达到完全不透明
                    val alpha =
                        kotlin.math.abs((totalY - offset).toFloat() / imageHeight) * 2
                    refreshAlpha(alpha.coerceAtMost(1f))
                } else {
                    refreshAlpha(0f)
                }
            }
        })
        // When a KV item's red dot is dismissed, also clear its notice flag in the preloaded data.
        binding.strategyGuideAssView.setOnKvRedGoneListener { _, _, resId -> kvAssRead(resId) }
        //设置高斯模糊背景
        ViewBlurHelper.setViewBlur(binding.guideDialog.layoutFloat)
        ViewBlurHelper.setViewBlur(binding.guideView)
    }

    /**
     * Adds another scroll listener on every call, and it only acts while a game card is shown and
     * not hidden by the intent flag. The card is filled only when isHideGameCard is false.
     */
    private fun handleInstallFloatCard(appDetailInfo: AppDetailInfoBean?) {
        if (appDetailInfo == null) return
        binding.strategyGuideAssView.mAssRecyclerView?.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (isGameCard && !isHideGameCard) {
                    if (scrolledDistance > hideThreshold && floatCardVisible) {
                        onFloatCardHide(binding.guideDialog.layoutFloat)
                        floatCardVisible = false
                        scrolledDistance = 0
                    } else if (scrolledDistance < -hideThreshold && !floatCardVisible) {
                        onFloatCardShow(binding.guideDialog.layoutFloat)
                        floatCardVisible = true
                        scrolledDistance = 0
                    }
                    // Only scroll toward a toggle is added, and the check runs before the current
                    // dy is added. Example: the card is visible and dy is 15, then 10, giving 25;
                    // the next callback sees 25 > 20, hides the card and resets the sum to 0.
                    if ((floatCardVisible && dy > 0) || (!floatCardVisible && dy < 0)) {
                        scrolledDistance += dy
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
        if (!isHideGameCard) {
            setGameData(appDetailInfo)
        }
    }

    /**
     * Plays the exit animation and marks the card INVISIBLE, so it keeps its space in the layout.
     */
    fun onFloatCardHide(view: View) {
        view.startAnimation(
            AnimationUtils.loadAnimation(
                this, R.anim.installed_dialog_exit
            )
        )
        binding.guideDialog.layoutFloat.visibility = View.INVISIBLE
    }

    /**
     * Every time the card reappears it is reported as exposed again.
     */
    fun onFloatCardShow(view: View) {
        binding.guideDialog.layoutFloat.visibility = View.VISIBLE
        view.startAnimation(
            AnimationUtils.loadAnimation(
                this, R.anim.installed_dialog_enter
            )
        )
        viewModel.reportFloatDownloadExposure()
    }

    private fun saveFromParam() {
        fromPageType = XReportParams.PagesParams.from_page_type
        fromAssId = XReportParams.AssParams.from_ass_id
        fromPageCode = ReportArgsHelper.from_page_code
        if (isHideGameCard) {
            fromAssId = ""
            fromPageCode = ""
        }
    }

    override fun onResume() {
        super.onResume()
        // Rewrites the shared report globals whenever this page comes to the front, so later
        // reports carry this page's codes even after another page changed them.
        ReportArgsHelper.forum_id = forumId
        ReportArgsHelper.from_page_id = 0
        XReportParams.PagesParams.from_page_id = ""
        XReportParams.PagesParams.from_page_type = fromPageType ?: ""
        XReportParams.AssParams.from_ass_id = fromAssId ?: ""
        ReportArgsHelper.from_page_code = fromPageCode ?: ""
        ReportArgsHelper.first_page_code = ReportPageCode.COMMUNITY_STRATEGY.code
        ReportArgsHelper.current_page_code = ReportPageCode.COMMUNITY_STRATEGY.code
        XReportParams.PagesParams.first_page_type = "F87"
        XReportParams.PagesParams.current_page_type = "F87"
        setAppDetailReportParam()
        binding.strategyGuideAssView.onVisible()
        // A later resume re-reports float-card exposure while a game card is shown. The first
        // resume only clears isFirst, as does any resume without a card.
        if (!isFirst && isGameCard && !isHideGameCard) {
            viewModel.reportFloatDownloadExposure()
        } else {
            isFirst = false
        }
    }

    /**
     * Copies the app's package, version and id into the report globals. Does nothing before the
     * detail response arrives or when it has no appDetail.
     */
    private fun setAppDetailReportParam() {
        viewModel.resourcePositionResp.value
            ?.apply {
                appDetail?.let {
                    ReportArgsHelper.app_package = it.pName ?: ""
                    ReportArgsHelper.app_version = it.verCode
                    ReportArgsHelper.app_id = it.apkId.toLong()
                }
            }
    }

    private fun initImageHeight() {
        val width = SizeHelper.getScreenWidth(this@CommunityStrategyGuideActivity)
        imageHeight = UIColumnHelper.getBannerHeight(width)
    }

    //强制透明度变化
    private fun refreshAlpha(alpha: Float) {
        setTitleMaskAlpha(alpha)
        setIconMenuAlpha(alpha)
        if (isSupportToolBar()) {
            val isPageImmersive = isPageImmersive() //沉浸式
            if (isPageImmersive) {
                if (alpha == 0F) {
                    setToolBarImmersive(true)
                } else {
                    setToolBarImmersive(false)
                    refreshHeadView(isPageImmersive(), false)
                }
            }
            val titleTextColor: Int = if (getDarkMode(isPageImmersive = isPageImmersive)) {
                R.color.color_white_p_14
            } else {
                R.color.color_black_p_11
            }
            setTitleTextColor(
                ColorUtils.setAlphaComponent(
                    AppContext.getColor(titleTextColor), alpha
                )
            )
        }
    }

    /**
     * With isInit true on an immersive page, it paints the root, status bar and title mask with
     * the title item's tagColor, using the card background color as the default, and shows the top
     * shadow. The back and search icons are re-tinted on every call: white in dark mode, black
     * otherwise.
     */
    private fun refreshHeadView(isPageImmersive: Boolean, isInit: Boolean = true) {
        if (isPageImmersive && isInit) {
            val bgColorInt: Int = ColorUtils.getColorFormStringColor(
                viewModel.getTitleItemData()?.tagColor,
                AppContext.getColor(R.color.magic_color_bg_cardview)
            )
            setToolBarImmersive(true)
            setStatusBar(bgColorInt, true)
            binding.root.setBackgroundColor(bgColorInt)
            getTitleShow()?.maskView?.setBackgroundColor(bgColorInt)
            binding.strategyGuideHeadShadowTop.visibility = View.VISIBLE
            setTitleTextColor(AppContext.getColor(R.color.color_white_p_14))
        }
        val iconColor: Int = if (getDarkMode(isPageImmersive = isPageImmersive)) {
            R.color.color_white_p_14
        } else {
            R.color.color_black_p_11
        }
        showBackNavBtn(true, R.drawable.title_icsvg_public_toolbar_previous, iconColor)
        showIconMenu(R.drawable.title_icsvg_public_toolbar_search, iconColor)
    }

    private fun isPageImmersive(): Boolean {
        return CommunityAssHelper.isStrategyGuidePageImmersive(viewModel.getTitleItemData())
    }

    /**
     * Appends an end-of-list text row whose color follows the page mode; if the inflated root is
     * not a TextView, no footer is added.
     */
    private fun setFooterView(adapter: CommunityAssemblyAdapter) {
        val footerView = LayoutInflater.from(this)
            .inflate(R.layout.item_strategy_guide_end_layout, null, false) as? TextView ?: return
        if (isPageImmersive()) {
            footerView.setTextColor(AppContext.getColor(R.color.magic_text_primary_inverse))
        } else {
            footerView.setTextColor(AppContext.getColor(R.color.magic_color_text_primary))
        }
        adapter.setFooterView(footerView)
    }


    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        // The payload is a list of download entries. Packages that InstalledGuideSPManager already
        // lists are removed from a copy of it, and if any entries remain the install guide is
        // shown. Failures are only logged.
        XEventBus.observe(this, "installed_count_changed", false) { list: List<DownloadInfoTransfer> ->
            runCatching {
                if (list.isNotEmpty()) {
                    val list2 = ArrayList(list)
                    val installedList = InstalledGuideSPManager.getAllInstalledGuideClickShow()
                    if (!installedList.isNullOrEmpty()) {
                        val it = list2.iterator()
                        while (it.hasNext()) {
                            val info = it.next()
                            for (pkgName in installedList) {
                                if (info.pkgName == pkgName) {
                                    it.remove()
                                    break
                                }
                            }
                        }
                    }
                    if (list2.isNotEmpty()) {
                        // If the float card is up, it is hidden now and showGuideDialog is told to
                        // bring it back later; floatCardVisible stays true meanwhile.
                        if (floatCardVisible) {
                            binding.guideDialog.layoutFloat.visibility = View.INVISIBLE
                            showGuideDialog(list2, true)
                        } else {
                            showGuideDialog(list2, false)
                        }
                    }
                }
            }.onFailure {
                GCLog.e("BaseUIActivity", "installed msg = ${it.message}")
            }
        }
        //设置攻略详情数据
        viewModel.resourcePositionResp.observe(this) { resp ->
            resp.apply {
                //更改用户已经打开过攻略历史数据
                appDetail?.pName?.let { pName ->
                    var result: Boolean by SPreferenceWrap("sp_strategy_guide_open_record", pName, false)
                    // Assigning through the SPreferenceWrap delegate stores true under this
                    // package name.
                    result = true
                }
                setAppDetailReportParam()
                // 初始化组件适配器
                initAssAdapter()
                // 设置页面沉浸式显示
                val isImmersive = isPageImmersive()
                // refreshHeadView already ran in initView before any data existed; it runs again
                // now that the title item is known.
                refreshHeadView(isImmersive)
                // A new ArrayList, so the list view and the delayed bubble get their own list.
                val positionList = ArrayList(positionList)
                binding.strategyGuideAssView.setData(positionList)
                setTitleText()
                GCLog.i("BaseUIActivity", "communityStrategyGuideActivity isHideGameCard = $isHideGameCard")
                // handleInstallFloatCard itself also returns when the response has no appDetail.
                if (!isHideGameCard) {
                    handleInstallFloatCard(appDetail)
                }
                // The bubble appears BUBBLE_DELAYED_TIME (500 ms) later; showBubblePop first
                // checks that the activity can still take UI requests.
                binding.strategyGuideAssView.postDelayed({
                    showBubblePop(positionList)
                }, BUBBLE_DELAYED_TIME)
                // 上报
                viewModel.reportStrategyVisit(
                    forumId,
                    ReportPageCode.COMMUNITY_STRATEGY.code,
                    ReportPageCode.COMMUNITY_STRATEGY.code,
                    "",
                    "",
                    appDetail?.pName,
                    appDetail?.apkId?.toString(),
                    appDetail?.verCode?.toString(),
                    ReportArgsHelper.from_page_code,
                    "",
                    ReportArgsHelper.from_ass_id
                )
                //搜索框曝光
                GCReportManager.reportStrategyGuideSearchExposure()
            }
        }
    }

    /**
     * Runs only once: later responses reuse the existing adapter, so the adapter type chosen from
     * the first response stays.
     */
    private fun initAssAdapter() {
        if (binding.strategyGuideAssView.mAdapter != null) {
            GCLog.i("BaseUIActivity", "initAssAdapter(), mAdapter != null, return")
            return
        }
        GCLog.i("BaseUIActivity", "initAssAdapter() start")
        // 沉浸式页面使用类型 3，否则为 0
        val adapterType = if (isPageImmersive()) 3 else 0
        binding.strategyGuideAssView.initView {
            this.createAssAdapter(adapterType)
        }
        binding.strategyGuideAssView.forumId = forumId
    }

    /**
     * Bottom padding of 36dp with clipToPadding off lets the last rows scroll into the padded area
     * instead of being clipped at its edge.
     */
    private fun AssListRecyclerView.createAssAdapter(adapterType: Int): BaseCommunityAssemblyAdapter<BaseCommunityAssBean> {
        val adapter = CommunityAssemblyAdapter(adapterType)
        this.init(
            this@CommunityStrategyGuideActivity,
            adapter,
            WrapLinearLayoutManager(this@CommunityStrategyGuideActivity),
        )
        this.setPaddingRelative(0, 0, 0, SizeHelper.dp2px(36f))
        this.clipToPadding = false
        setFooterView(adapter)
        return adapter
    }

    /**
     * Clears CommunityAssReportHelper and marks the list hidden; onResume calls onVisible to
     * match.
     */
    override fun onStop() {
        super.onStop()
        CommunityAssReportHelper.clear()
        binding.strategyGuideAssView.onInvisible()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.strategyGuideAssView.onDestroy()
        // Clears the shared strategy-card holder when the page goes away.
        CommunityStrategyCardDataHolder.clearData()
    }

    /**
     * The title comes from the title item, or else the forum name; when both are null or empty,
     * the empty title set in initView stays.
     */
    private fun setTitleText() {
        val title = viewModel.getTitleItemData()?.title
            ?: viewModel.titleData?.forumBean?.forumName
        if (!title.isNullOrEmpty()) {
            setActivityTitle(title)
        }
    }

    /**
     * Guide bottom margin = the 12dp dimension minus the 24dp dimension, a negative value; for
     * example, 36 px and 72 px give -36 px. setGameData sets the same value again next to the
     * float card's margin.
     */
    private fun setGuideDialogLayout() {
        val btnLayoutInfo = (binding.guideView.layoutParams as ConstraintLayout.LayoutParams)
        val margin12dp = AppContext.appContext.resources.getDimensionPixelSize(
            R.dimen.compat_width_height_12dp
        )
        val margin24dp = AppContext.appContext.resources.getDimensionPixelSize(
            R.dimen.compat_width_height_24dp
        )
        btnLayoutInfo.bottomMargin = margin12dp - margin24dp
    }

    /**
     * No data, or an apkId of 0 or less, means no card: the flags are cleared and the card becomes
     * GONE, taking no space. Otherwise the card is filled, shown, and wired to the download button
     * and the card click.
     */
    private fun setGameData(data: AppDetailInfoBean?) {
        if (data == null || data.apkId <= 0) {
            isGameCard = false
            floatCardVisible = false
            binding.guideDialog.layoutFloat.visibility = View.GONE
        } else {
            val layoutFloatInfo =
                (binding.guideDialog.layoutFloat.layoutParams as ConstraintLayout.LayoutParams)
            val dialogInfo = (binding.guideView.layoutParams as ConstraintLayout.LayoutParams)
            val dialogBottomMargin = AppContext.appContext.resources.getDimensionPixelSize(
                R.dimen.compat_width_height_12dp
            )
            val bottomMargin = AppContext.appContext.resources.getDimensionPixelSize(
                R.dimen.compat_width_height_24dp
            )
            layoutFloatInfo.bottomMargin = dialogBottomMargin
            dialogInfo.bottomMargin = dialogBottomMargin - bottomMargin
            DeviceCompatUtils.regionCompat(binding.guideDialog.layoutFloat)
            GlideHelper.loadImage(
                this,
                binding.guideDialog.ivAppIcon,
                data.iconUrl,
                8,
                R.drawable.place_holder_default,
            )
            binding.guideDialog.tvGameName.text = data.apkName ?: ""
            // setInstallButton reads viewModel.mAppDetailInfo and returns early when it is null,
            // so the data is handed to the view model first.
            viewModel.setAppDetailInfo(data)
            mGameCardData = data
            //设置按钮
            setInstallButton()
            isGameCard = true
            floatCardVisible = true
            binding.guideDialog.layoutFloat.visibility = View.VISIBLE
            binding.guideDialog.btnDownload.setOnClickListener {
                ReportArgsHelper.forum_id = forumId
                // The same event id that itemDownloadEventId returns.
                processDownLoadEvent("88108717704")
            }
            binding.guideDialog.layoutFloat.setOnClickListener { onGameCardClick(data) }
        }
    }

    /**
     * Reports the click first. A urlType of 4 opens the app's url in the in-app web view; any
     * other value opens the app detail page by apkId and package name. Both routes carry the
     * channel info fields.
     */
    private fun onGameCardClick(data: AppDetailInfoBean) {
        if (data.apkId <= 0) return
        viewModel.reportFloatDownloadClick()
        GCLog.i("BaseUIActivity", "app urlType = ${data.urlType}")
        when (data.urlType) {
            4 -> {
                val card = GoRouterHelper.build("/bu_h5/WebViewCommonActivity").apply {
                    withString("key_web_url", data.url)
                    withString("key_web_title", data.apkName)
                    withBoolean("key_is_inside", true)
                    withString("key_channel_info", data.channelInfo)
                    withString("key_ext_channel_info", data.extraChannelInfo)
                }
                GoRouterHelper.safeGo(card)
            }

            else -> {
                val card = GoRouterHelper.build("/bu_gamedetailpage/NewAppDetailActivity").apply {
                    withInt("refId", data.apkId)
                    withString("lastPageCode", ReportPageCode.COMMUNITY_STRATEGY.code)
                    withString("packageName", data.pName)
                    withString("key_channel_info", data.channelInfo)
                    withString("key_ext_channel_info", data.extraChannelInfo)
                }
                GoRouterHelper.safeGo(card)
            }
        }
    }

    /**
     * Converts and syncs download state on Dispatchers.IO in the view model's scope, then copies
     * state, channel info and progress back into viewModel.mAppDetailInfo. It then switches to
     * Main for the button and info line; the button type and exposure report run after withContext
     * returns, back on IO.
     */
    private fun setInstallButton() {
        val referenceAppDetailInfo = viewModel.mAppDetailInfo ?: return
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            val appInfoBean = TransToAppInfoHelper.transAppInfo(referenceAppDetailInfo)
            appInfoBean.impId = referenceAppDetailInfo.impId
            DownloadInstallDataConvertHelper.syncItemAppInfo(
                appInfoBean,
                null,
                null,
                0,
                null,
                intent,
                viewModel.reqId,
                "F177"
            )
            viewModel.mAppDetailInfo?.downloadState = appInfoBean.downloadState
            viewModel.mAppDetailInfo?.channelInfo = appInfoBean.channelInfo
            viewModel.mAppDetailInfo?.extraChannelInfo = appInfoBean.extraChannelInfo
            viewModel.mAppDetailInfo?.downloadProgress = appInfoBean.downloadProgress
            withContext(Dispatchers.Main) {
                binding.guideDialog.btnDownload.setText(appInfoBean, false, lifecycle)
                // The info line has three forms. For reservations not yet installed, or
                // reservationType 0 with proType 7, it is the booked count plus the zy_Booked
                // string, with " · brief" added when brief is non-empty. For installed apps it is
                // just the brief, or hidden when the brief is blank. Otherwise it is "category ·
                // count + zy_app_download", and missing parts become empty strings.
                if ((appInfoBean.isReserveType() && !appInfoBean.isLinkGP() && (appInfoBean.downloadState != DownloadStatus.INSTALLED.status))
                    || (appInfoBean.reservationType == 0 && appInfoBean.proType == 7)
                ) {
                    if (TextUtils.isEmpty(mGameCardData?.brief ?: "")) {
                        binding.guideDialog.tvDownloadInfo.text =
                            "${mGameCardData?.orderInfo?.num?.let { DiffLanguageMatchNumUtils.getDownNum(it) } ?: ""}${
                                AppContext.appContext.getString(R.string.zy_Booked)
                            }"
                    } else {
                        binding.guideDialog.tvDownloadInfo.text =
                            "${mGameCardData?.orderInfo?.num?.let { DiffLanguageMatchNumUtils.getDownNum(it) } ?: ""}${
                                AppContext.appContext.getString(R.string.zy_Booked)
                            } · ${mGameCardData?.brief ?: ""}"
                    }
                } else if (appInfoBean.downloadState == DownloadStatus.INSTALLED.status) {
                    if (mGameCardData?.brief.isNullOrBlank()
                    ) {
                        binding.guideDialog.tvDownloadInfo.visibility = View.GONE
                    } else {
                        binding.guideDialog.tvDownloadInfo.visibility = View.VISIBLE
                        binding.guideDialog.tvDownloadInfo.text = mGameCardData?.brief ?: ""
                    }
                } else {
                    binding.guideDialog.tvDownloadInfo.text =
                        "${appInfoBean.thirdLevelCategory?.classifyName ?: ""} · ${
                            mGameCardData?.downNum?.let {
                                "${DiffLanguageMatchNumUtils.getDownNum(it.toLong())}${
                                    AppContext.appContext.getString(R.string.zy_app_download)
                                }"
                            } ?: ""
                        }"
                }
            }

            viewModel.button = ReportHelperUtils.getExposureBtnType(appInfoBean).toString()
            viewModel.reportFloatDownloadExposure()
        }

    }

    private fun isCanRefreshItem(
        appinfo: AppInfoBean,
        refreshBean: AssemblyRefreshBean,
    ): Boolean {
        // False while the download proxy is null.
        return mBuDownloadLifecycleProxy?.isCanRefreshItem(appinfo, refreshBean) == true
    }

    override fun itemDownloadEventId(): String = "88108717704"

    /**
     * Nothing happens when mAppDetailInfo is null. Otherwise it sets app_id in both report
     * holders, keeps the button's current buttonShowType (0 when the button has no bean) and hands
     * the click to the proxy.
     */
    private fun processDownLoadEvent(eventId: String) {
        val referenceAppDetailInfo = viewModel.mAppDetailInfo ?: return
        val appinfo = TransToAppInfoHelper.transAppInfo(referenceAppDetailInfo)
        ReportArgsHelper.app_id = referenceAppDetailInfo.apkId.toLong()
        XReportParams.BusinessParams.app_id = referenceAppDetailInfo.apkId.toLong()
        appinfo.buttonShowType = binding.guideDialog.btnDownload.mAppInfoBean?.buttonShowType ?: 0
        mBuDownloadLifecycleProxy?.dealDownloadClick(appinfo, eventId)
    }

    private fun initBuDownloadProxy() {
        mBuDownloadLifecycleProxy =
            BuDownloadManager(this, this, null, this).also { it.registerLifecycleProgressObserve() }
    }

    override suspend fun onDownloadProgress(downloadInfoTransfer: DownloadInfoTransfer) {
        // Progress is forwarded to the proxy unchanged.
        mBuDownloadLifecycleProxy?.onDownloadProgress(downloadInfoTransfer)
    }

    /**
     * Copies the non-null fields of refreshBean into the view model's app info, redraws the button
     * from a fresh conversion and rebuilds the info line. The case test uses appinfo, which was
     * converted before the update and has only downloadState patched in. The installed branch
     * tests refreshBean.downloadState directly.
     */
    override suspend fun refreshItem(refreshBean: AssemblyRefreshBean) {
        val referenceAppDetailInfo = viewModel.mAppDetailInfo ?: return
        val appinfo = TransToAppInfoHelper.transAppInfo(referenceAppDetailInfo)
        if (isCanRefreshItem(appinfo, refreshBean)) {
            refreshBean.downloadState?.let {
                referenceAppDetailInfo.downloadState = it
            }
            refreshBean.downloadProgress?.let {
                referenceAppDetailInfo.downloadProgress = it
            }
            refreshBean.proType?.let {
                referenceAppDetailInfo.proType = it
            }
            refreshBean.orderInfo?.let {
                referenceAppDetailInfo.orderInfo = it
            }
            mBuDownloadLifecycleProxy?.refreshXBtnProgress(
                binding.guideDialog.btnDownload,
                TransToAppInfoHelper.transAppInfo(referenceAppDetailInfo),
                refreshBean
            )
            refreshBean.downloadState?.let {
                appinfo.downloadState = it
            }
            viewModel.button = ReportHelperUtils.getExposureBtnType(appinfo, null).toString()
            if ((appinfo.isReserveType() && !appinfo.isLinkGP() && (appinfo.downloadState != DownloadStatus.INSTALLED.status))
                || (appinfo.reservationType == 0 && appinfo.proType == 7)
            ) {
                if (TextUtils.isEmpty(mGameCardData?.brief ?: "")) {

                    binding.guideDialog.tvDownloadInfo.text =
                        "${mGameCardData?.orderInfo?.num?.let { DiffLanguageMatchNumUtils.getDownNum(it) } ?: ""}${
                            AppContext.appContext.getString(R.string.zy_Booked)
                        }"
                } else {
                    binding.guideDialog.tvDownloadInfo.text =
                        "${mGameCardData?.orderInfo?.num?.let { DiffLanguageMatchNumUtils.getDownNum(it) } ?: ""}${
                            AppContext.appContext.getString(R.string.zy_Booked)
                        } · ${mGameCardData?.brief ?: ""}"
                }
            } else if (refreshBean.downloadState == DownloadStatus.INSTALLED.status) {
                if ((mGameCardData?.brief ?: "").isBlank()
                ) {
                    binding.guideDialog.tvDownloadInfo.visibility = View.GONE
                } else {
                    binding.guideDialog.tvDownloadInfo.visibility = View.VISIBLE
                    binding.guideDialog.tvDownloadInfo.text = mGameCardData?.brief ?: ""
                }
            } else {
                binding.guideDialog.tvDownloadInfo.text =
                    "${appinfo.thirdLevelCategory?.classifyName ?: ""} · ${
                        mGameCardData?.downNum?.let {
                            "${DiffLanguageMatchNumUtils.getDownNum(it.toLong())}${
                                AppContext.appContext.getString(R.string.zy_app_download)
                            }"
                        } ?: ""
                    }"
            }
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        return super.dispatchTouchEvent(event)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    override fun onIconMenuClick(view: View) {
        super.onIconMenuClick(view)
        // Taps are ignored while the search icon is fully transparent, which is its state whenever
        // totalY is at or below half the banner height; otherwise community search opens for this
        // forum.
        if (view.alpha == 0f) {
            return
        }
        SearchNavHelper.toCommunitySearchActivity(
            forumId = forumId
        )
    }

    private fun showBubblePop(list: List<BaseCommunityAssBean>) {
        // Runs from a delayed post, so it first checks that the activity can still take UI
        // requests.
        if (!ContextUtils.assertValidRequest(this)) return
        binding.strategyGuideAssView.showBubblePop(list)
    }


    /**
     * The first entry must have both a package name and an app name, otherwise nothing is shown.
     * With isInterrupt true, the float card the caller hid is made VISIBLE again 6000 ms later.
     */
    private fun showGuideDialog(
        downloadList: ArrayList<DownloadInfoTransfer>,
        isInterrupt: Boolean,
    ) {
        if (downloadList.isNotEmpty()) {
            if (TextUtils.isEmpty(downloadList[0].pkgName) || TextUtils.isEmpty(downloadList[0].appName)) return
            installedGuide?.let { guide ->
                guide.setData(
                    downloadList, reportActivityParams()
                )
                guide.visibility = View.VISIBLE
            }
            if (isInterrupt) {
                binding.guideDialog.layoutFloat.postDelayed({
                    binding.guideDialog.layoutFloat.visibility = View.VISIBLE
                }, 6000L)
            }
        }
    }

    /**
     * Looks in the preloaded guide detail for this forum. Among positions of resourceType 2, the
     * first item that shows a notice and whose id equals resId gets showNotice 0, and the bare
     * return leaves the whole method. Without preloaded data nothing changes.
     */
    private fun kvAssRead(resId: String) {
        val strategyGuideDetail = PreLoadCommunityData.getStrategyGuideDetail(forumId) ?: return
        strategyGuideDetail.resourcePositionList?.forEach { resourcePosition ->
            if (resourcePosition.resourceType == 2) {
                resourcePosition.resourcePositionItem?.forEach { resourcePositionItem ->
                    if (resourcePositionItem.isShowNotice() && (resourcePositionItem.id == resId)) {
                        resourcePositionItem.showNotice = 0
                        return
                    }
                }
                return@forEach
            }
        }
    }

}
