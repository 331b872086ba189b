/*
 * Shows one tab of a home or channel page as a list of assemblies loaded through
 * CommonSubViewModel, and holds back each request until boot is ready and, for a logged-in user,
 * an access token exists. Loads start from lazyLoad or reGetPageData and pass through
 * loadPageData. That method either calls viewModel.loadPageList, or subscribes to boot and account
 * events and arms a timeout. Responses come back through pageListLiveData into dealData, which
 * replaces or appends adapter items and updates the paging cursor and style fields sent with the
 * next request. Mall assemblies take a separate path from mallListLiveData through
 * onMessageResponse to assemblyInfoLiveData and onAssemblyChanged.
 */
package com.hihonor.gamecenter.module.newmain

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.util.SizeF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.R
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.CardType
import com.hihonor.gamecenter.base_net.data.SubMenuBean
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.base_report.constant.ReportHomePageType
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.boot.export.AccountManager
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.event.AccountChangeEvent
import com.hihonor.gamecenter.boot.export.event.AccountInfoFinishEvent
import com.hihonor.gamecenter.boot.export.event.BootStartupResultEvent
import com.hihonor.gamecenter.bu_base.adapter.base.BaseMainPageAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.base.MainPageAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportHelper
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportManager
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainPageItemHelper
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.XMainAssReportHelper
import com.hihonor.gamecenter.bu_base.bean.ScheduleChangeBean
import com.hihonor.gamecenter.bu_base.core.AssemblyItemTypes
import com.hihonor.gamecenter.bu_base.core.MainShareViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.preload.PreInflater
import com.hihonor.gamecenter.com_utils.scope.appCoroutineScope
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.AppExecutors
import com.hihonor.gamecenter.com_utils.utils.ProcessHelper
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(path = "/gameCenter/CommonSubFragment")
open class CommonSubFragment<VM : CommonSubViewModel> : CommonSubBaseFragment() {

    private var packageName: String? = null
    private var fromPage: String? = null
    /**
     * Tab position; when it is 0, observeMessage pre-inflates item layouts and dealData may report
     * exposure again after a fresh first-page load.
     */
    private var pagePos = 0
    /**
     * Passed to the adapter only for pages that are not ranking lists.
     */
    private var isImmersive = false
    /**
     * Activity-scoped and obtained in onPageStart; until then the dataLoadUpdate call in lazyLoad
     * is skipped.
     */
    private var mainShareViewModel: MainShareViewModel? = null
    /**
     * Captured in onEmptyViewCreated so that updateEmptyView can restyle it.
     */
    private var emptyView: View? = null

    /**
     * These three values are copied from the first assembly of a response and sent back on the
     * next loadPageList call. innerStyle 1 together with reservationType 1 switches the empty view
     * to the beta hint.
     */
    private var innerStyle = 0
    private var reservationType = 0
    private var itemViewType: Int = 0

    /**
     * Delay in milliseconds before exposure is reported again at the end of dealData.
     */
    private val waitTimeout = 800L
    /**
     * Set by the first deferred load, so later deferred loads neither subscribe again nor restart
     * the timer; no code here clears it.
     */
    private var isWaitLogin = false
    /**
     * Once true, loadPageData needs only boot readiness and no longer waits for a token.
     */
    private var isAccountFinishTimeout = false

    /**
     * The observers are kept as fields so that onDestroyView can remove the same instances.
     */
    private val newBootReadyObserver = Observer<BootStartupResultEvent> {
        onBootReady(it)
    }
    private val accountInfoFinishObserver = Observer<AccountInfoFinishEvent> {
        onAccountInfoFinish(it)
    }
    private val accountChangeObserver = Observer<AccountChangeEvent> {
        onAccountChange(it)
    }

    // Fires when boot/account info did not arrive in time; stops waiting and shows what is available
    private val waitTimeOutRunnable = Runnable {
        GCLog.e(TAG, "waitTimeOutRunnable: accountInfoFinish isTimeout, data == null: " +
                "${multiAdapter?.data.isNullOrEmpty()}")
        // This does not reload by itself; the next loadPageData call goes ahead despite an empty
        // token.
        isAccountFinishTimeout = true
        if (multiAdapter?.data.isNullOrEmpty()) {
            showEmptyState()
        } else {
            multiAdapter?.loadMoreModule?.loadMoreComplete()
        }
    }

    /**
     * Request cursor, replaced from pageNum of responses that are not assembly pages. dealData
     * also compares it with pageNum to drop a repeated page.
     */
    private var pageIndex: Int = 1
    /**
     * Nullable because it is copied from the response; loadPageData sends 1 when it is null.
     */
    private var assIndex: Int? = 1

    /**
     * dealData writes the schedule item's cursor into this bean, and retryRequestMallAssData reads
     * it back.
     */
    private fun getScheduleChangeBean(): ScheduleChangeBean? = scheduleChange()

    override fun readArguments() {
        super.readArguments()
        packageName = arguments?.getString(KEY_PACKAGE_NAME)
        fromPage = arguments?.getString(KEY_FROM_PAGE)
        pagePos = arguments?.getInt(KEY_PAGE_POS, 0) ?: 0
        isImmersive = arguments?.getBoolean(KEY_IS_IMMERSIVE, false) ?: false

        val reportName = arguments?.getString(KEY_CHANNEL_INFO_PAGE_ID_NO)
        // A missing report name becomes an empty string.
        viewModel.reportName = reportName ?: ""
    }

    override fun onPageStart() {
        super.onPageStart()
        playDetector?.setPlayArea(SizeF(0.1f, 0.8f))
        mainShareViewModel = activity?.let { ViewModelProvider(it).get(MainShareViewModel::class.java) }
        // With no subMenuBean this gives the string "null", so the intent is handed over only when
        // the launch extra names this page's id.
        val homeId = subMenuBean?.pageId.toString()
        val extraHomeId = activity?.intent?.getStringExtra(KEY_HOME_ID)
        if (homeId == extraHomeId) {
            viewModel.intent = activity?.intent
        }
        viewModel.isImitatePreview = arguments?.getBoolean(KEY_IS_IMITATE_PREVIEW) ?: false
        packageName = arguments?.getString(KEY_PACKAGE_NAME)
        // For a preloaded ranking query (page, package, 1, 1), the posted refresh runs after the
        // current main-thread work, which is after the PAGE_REFRESH that lazyLoad below has
        // already issued.
        if (isRankingList()) {
            val params = PreLoadSubFragmentData.TabQueryParams(subMenuBean?.pageId, packageName, 1, 1)
            if (PreLoadSubFragmentData.isPreLoad(params)) {
                mBinding.recyclerView.post {
                    getPageDataOnStart()
                }
            }
        }

        setNeedLoadCacheFlag(true)
        lazyLoad()
    }


    private fun getPageDataOnStart() {
        loadPageData(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
    }



    /**
     * Connects the schedule, page, mall and assembly-info streams; each one is delivered only
     * while this fragment's lifecycle is active.
     */
    override fun observeMessage() {
        super.observeMessage()
        viewModel.getScheduleChangeLiveData().observe(this, ScheduleChangeObserver(this))
        viewModel.pageListLiveData.observe(this) {
            dealData(it)
        }
        viewModel.mallListLiveData.observe(this) {
            onMessageResponse(it)
        }
        viewModel.assemblyInfoLiveData.observe(this) {
            onAssemblyChanged(it)
        }
        // Read here rather than in readArguments because the pre-inflation checks below need it.
        viewModel.needLoadCache = arguments?.getBoolean(KEY_NEED_LOAD_CACHE) ?: false

        var bindModel = false
        // The first tab always pre-inflates when it is a ranking list; bindModel keeps the cache
        // branch below from inflating a second time.
        if (pagePos == 0 && subMenuBean?.pageType == ReportHomePageType.PAGE_TYPE_RANKING_LIST.code) {
            bindModel = true
            viewModel.preInflateLayouts(
                PreInflater.getPreInflateCount(), R.layout.item_provider_single_line, "item_provider_single_line",
                mBinding.recyclerView, requireContext()
            )
        }
        if (!bindModel && pagePos == 0 && viewModel.needLoadCache) {
            GCLog.d(TAG, "preload inflate items ")
            viewModel.preInflateLayouts(
                PreInflater.getPreInflateCount(), R.layout.item_provider_single_line, "item_provider_single_line",
                mBinding.recyclerView, requireContext()
            )
            // The view cache size is only raised when the adapter already exists.
            recyclerView?.let {
                if (multiAdapter != null) {
                    val poolSize = PreInflater.getCacheSize()
                    it.setItemViewCacheSize(poolSize)
                    GCLog.d("setMaxRecycledViews $poolSize")
                }
            }
        }

        viewModel.refreshScheduleTime(subMenuBean?.pageId)

        // Account changes are observed for the fragment's whole life, while boot and account-info
        // events are observed only once a load has been deferred.
        XEventBus.observe(this, "AccountChangeEvent", false, accountChangeObserver)
    }

    private fun onAccountChange(it: AccountChangeEvent) {
        reGetPageData()
    }

    private fun onBootReady(it: BootStartupResultEvent) {
        reGetPageData()
    }



    private fun onMessageResponse(it: PageAssemblyListResp?) {
        // The counter grows with every mall response, null ones included, and onScheduleChanged
        // resets it to 0; its value is passed to dealMallAssData below.
        viewModel.lastPageIndex = viewModel.lastPageIndex + 1
        it?.let { respData ->
            respData.pageId
            dealMallAssData(
                TAG,
                it.assList,
                multiAdapter,
                {
                    // Retry lambda, which re-requests mall data for the current schedule assembly.
                    retryRequestMallAssData(
                        multiAdapter, scheduleChange()?.assId,
                        scheduleChange()?.flashShopActivityEmpty ?: false
                    )
                },
                {
                    if (it != null) {
                        // Marks the info as a mall refresh; postValue delivers it later on the
                        // main thread to onAssemblyChanged.
                        it.mallRefreshData = true
                    }
                    viewModel.assemblyInfoLiveData.postValue(it)
                },
                viewModel.lastPageIndex
            )
        }
    }

    private fun retryRequestMallAssData(
        adapter: BaseMainPageAssembliesProviderMultiAdapter<*>?,
        scheduleId: Int?,
        isFlashShopActivityEmpty: Boolean
    ) {
        // shouldRetryMallData decides from the adapter, schedule id and flash-shop flag whether a
        // request is made.
        if (!shouldRetryMallData(adapter, scheduleId, isFlashShopActivityEmpty)) {
            GCLog.i(TAG, "retryRequestMallAssData needUpdate false, return")
            return
        }
        val menuBean = subMenuBean
        // Falls back to assIndex 1 and pageIndex 0 when dealData has stored no schedule cursor
        // yet.
        val assIndex: Int = getScheduleChangeBean()?.assIndex ?: 1
        val pageIndex: Int = getScheduleChangeBean()?.pageIndex ?: 0
        viewModel.updatePageMallInfo(menuBean, assIndex, pageIndex)
    }

    private fun onAssemblyChanged(assInfo: AssemblyInfoBean?) {
        // Updates only while the fragment is active; with no schedule bean the assembly id is -1.
        if (isFragmentActive) {
            updateMallAssInfo(TAG, scheduleChange()?.assId ?: -1, multiAdapter, assInfo, isReportAgain = false)
        }
    }

    private fun reGetPageData() {
        if (isReadyToLoad()) {
            GCLog.d(TAG, "reGetPageData onRefresh")
            // An empty list gets a first-page refresh, which also shows the loading state if the
            // load is deferred. A filled list is pull-refreshed from the start, with assembly and
            // view-model page indexes reset to 1 and load-more switched off.
            if (multiAdapter?.data.isNullOrEmpty()) {
                loadPageData(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
            } else {
                assIndex = 1
                viewModel.setLoadMoreEnabled(false)
                viewModel.pageIndex = 1
                loadPageData(BaseDataViewModel.GetListDataType.PULL_REFRESH)
            }
        }
    }

    override fun onPaySuccessRefresh() {
        GCLog.i(TAG, "paySuccessRefresh")
        reGetPageData()

    }

    override fun onScheduleChanged(changeBean: ScheduleChangeBean) {
        super.onScheduleChanged(changeBean)
        // Restarts the mall response count before the retry, so that the next response counts from
        // 1.
        viewModel.lastPageIndex = 0
        retryRequestMallAssData(multiAdapter, changeBean.assId, changeBean.flashShopActivityEmpty)
    }

    private fun loadPageData(getListDataType: BaseDataViewModel.GetListDataType) {
        val isBootSuccess = BootController.isBootReady()
        // A user who is not logged in counts as having a token; only a logged-in user with an
        // empty token makes the load wait.
        val isTokenEmpty = if (AccountManager.isLogin()) AccountManager.getAccessToken().isEmpty() else false
        GCLog.e(TAG, "CommonSubFragment getPageData() getListDataType is:$getListDataType," +
                " isBootReady:$isBootSuccess, isUserTokenEmpty:$isTokenEmpty")
        // For example, boot ready with a logged-in empty token waits; after the timeout has fired,
        // the same call goes ahead.
        if (isBootSuccess && (!isTokenEmpty || isAccountFinishTimeout)) {
            // A request is going out, so a pending timeout must not later show the empty state.
            AppExecutors.mainThread().removeCallbacks(waitTimeOutRunnable)
            viewModel.loadPageList(getListDataType, subMenuBean, assIndex ?: 1, pageIndex, innerStyle,
                packageName, reservationType, itemViewType)
        } else {
            GCLog.e(TAG, "CommonSubFragment wait BootControl boot ready")
            // Only a first-page refresh shows the loading state; pull-refresh and load-more keep
            // the current list.
            if (getListDataType == BaseDataViewModel.GetListDataType.PAGE_REFRESH) {
                showLoadingState()
            }
            if (!isWaitLogin) {
                isWaitLogin = true
                GCLog.i(TAG, "wait login")
                XEventBus.observe(this, "BootHotStartup", false, newBootReadyObserver)
                XEventBus.observe(this, "AccountInfoFinishEvent", false, accountInfoFinishObserver)
                AppExecutors.mainThread().removeCallbacks(waitTimeOutRunnable)
                // postDelayed takes milliseconds, so the wait ends after 35 seconds unless an
                // event or a load cancels it first.
                AppExecutors.mainThread().postDelayed(waitTimeOutRunnable, 35000L)
            }
        }
    }

    private fun onAccountInfoFinish(it: AccountInfoFinishEvent) {
        // Cancels the timeout before reloading, so it cannot fire after the token has arrived.
        AppExecutors.mainThread().removeCallbacks(waitTimeOutRunnable)
        reGetPageData()
    }


    /**
     * Works in three steps. A repeated non-assembly page beyond the first is dropped entirely. A
     * list type accepted by needsRequest replaces the list, and a fresh first-page load can ask
     * for exposure to be reported again. Any other type appends a page. Afterwards the cache, the
     * schedule cursor and the paging state are updated, and the delayed exposure report starts
     * only when the replace branch asked for it.
     */
    private fun dealData(it: PageAssemblyListResp?) {
        val needReportAgain: Boolean = if (pageIndex > 1 && it != null && pageIndex == it.pageNum && !it.isAssPageData) {
            GCLog.e(
                TAG,
                "dealData: pageIndex = respData.pageNum($pageIndex),return"
            )
            return
        } else if (viewModel.needsRequest(it?.getListDataType)) {
            // A null response keeps any items already shown; subscribing to the boot event lets a
            // later boot retry the load.
            if (it == null) {
                if (multiAdapter?.data.isNullOrEmpty()) {
                    showEmptyState()
                }
                XEventBus.observe(this, "BootHotStartup", false, newBootReadyObserver)
                return
            }

            if (it.assList.isNullOrEmpty()) {
                updateEmptyView()
                XEventBus.observe(this, "BootHotStartup", false, newBootReadyObserver)
                return
            }
            // For fresh data, the preload threshold becomes the number of assemblies just
            // received.
            if (!it.isCache) {
                multiAdapter?.loadMoreModule?.setPreLoadNumber(
                    it.assList?.size ?: viewModel.getLoadedCount())
            }
            it.assList?.onEach { assembliesInfo ->
                assembliesInfo.isCache = if (it.isCache) 1 else 0
            }
            if (it.assList.isNullOrEmpty()) {
                XEventBus.observe(this, "BootHotStartup", false, newBootReadyObserver)
            }
            // Playback is paused before the items under it are replaced.
            playDetector?.pause()
            multiAdapter?.setList(it.assList)
            if (isViewAlive()) {
                recyclerView?.post(ScrollToTopTask(this))
            }

            showEmptyStateIfNeeded()
            // Exposure is reported again after a fresh (non-cache) first-page load
            val isRefreshedWithData = !multiAdapter?.data.isNullOrEmpty() && !it.isCache &&
                it.getListDataType == BaseDataViewModel.GetListDataType.PAGE_REFRESH.type &&
                ((arguments?.getInt(KEY_PAGE_POS, 0) == 0 &&
                    MainAssReportHelper.first_page_code == ReportPageCode.First.code) ||
                    subMenuBean?.pageType == ReportHomePageType.PAGE_TYPE_RANKING_LIST.code)
            // Cached data asks for a reload on resume. Fresh data scrolls to the top only when no
            // such reload was pending, and then clears the flag.
            if (it.isCache) {
                viewModel.setReloadOnResume(true)
            } else {
                if (!viewModel.getReloadOnResume()) {
                    recyclerView?.scrollToPosition(0)
                }
                viewModel.setReloadOnResume(false)
            }

            // Cached helper items are cleared on every replace except a pull refresh.
            if (viewModel.resolveListDataType(it.getListDataType) != BaseDataViewModel.GetListDataType.PULL_REFRESH) {
                MainPageItemHelper.getCachedItems().clear()
            }
            // A first assembly with innerStyle 1 and no apps means the page has nothing to show,
            // so the empty view takes the matching style.
            it.assList?.firstOrNull()?.let { parent ->
                if (parent.innerStyle == 1 &&
                    parent.appList.isEmpty() && parent.appInfo == null) {
                    innerStyle = parent.innerStyle
                    reservationType = parent.reservationType
                    updateEmptyView()
                }
            }
            it.assList?.firstOrNull()?.let { parent -> itemViewType = parent.itemViewType}
            isRefreshedWithData
        } else {
            // Append branch: a null or empty page switches load-more off. Otherwise the new page
            // is added and the load-more round is completed.
            it?.assList?.takeUnless { assemblies ->
                assemblies.isNullOrEmpty()
            }?.let { assemblies ->
                val lastAssModel = viewModel.getCurrentAssembly()
                // When the new page ends in a MIDDLE or BOTTOM card, the last displayed card is
                // turned into a TOP card (from SINGLE) or otherwise into a MIDDLE card, so that
                // the group continues, and that row is redrawn.
                val isListNeedSetting = !assemblies.isEmpty() && (assemblies.last().cardType == CardType.MIDDLE || assemblies.last().cardType == CardType.BOTTOM)
                if (lastAssModel != null && isListNeedSetting) {
                    if (lastAssModel.cardType == CardType.SINGLE) {
                        lastAssModel.cardType = CardType.TOP
                    } else {
                        lastAssModel.cardType = CardType.MIDDLE
                    }
                    multiAdapter?.notifyItemChanged(multiAdapter!!.data.size - 1)
                }
                multiAdapter?.loadMoreModule?.setPreLoadNumber(assemblies.size)
                multiAdapter?.loadMoreModule?.loadMoreComplete()
                if (assemblies.isEmpty()) {
                    multiAdapter?.loadMoreModule?.isEnableLoadMore = false
                } else {
                    multiAdapter?.addData(assemblies)
                }
                // itemViewType ends up as the value of the page's last assembly.
                it.assList?.forEach { assembly ->
                    itemViewType = assembly.itemViewType
                }
            } ?: run {
                multiAdapter?.loadMoreModule?.isEnableLoadMore = false
            }
            false
        }

        // Every list that reaches this point, empty ones included, is passed to the view-model
        // cache.
        it?.assList?.let { assList ->
            viewModel.updateAssemblyCache(assList)
        }

        GCLog.i(
            "START_UP_PROCESS",
            buildString {
                append("CommonSubFrament dealData() lastPageIndex is:").append(pageIndex)
                append(", respData.pageNum is:").append(it?.pageNum)
                append(", getListDataType is:").append(viewModel.resolveListDataType(it?.getListDataType))
                append('.')
            },
        )
        // Captured before the cursor is updated from this response, so a schedule item stores the
        // indexes that were used to request it.
        val currentScheduleAssIndex = assIndex ?: 0
        val currentSchedulePageIndex = pageIndex
        it?.assList?.onEach { assBean->
            if (AssemblyItemTypes.getItemType(assBean, assBean.type) == 0x60) {
                getScheduleChangeBean()?.assIndex = currentScheduleAssIndex
                getScheduleChangeBean()?.pageIndex = currentSchedulePageIndex
            }
        }

        if (it != null) {
            // Assembly pages advance only the view-model page index. A pageTotal of -1 never ends
            // loading; any other value ends it once pageNum reaches it.
            if (it.isAssPageData) {
                viewModel.pageIndex = it.pageNum
                if (it.pageTotal > -1 && it.pageNum >= it.pageTotal) {
                    multiAdapter?.loadMoreModule?.loadMoreEnd(true)
                }
            } else {
                assIndex = it.assIndex
                pageIndex = it.pageNum
                var noAction = false
                val parent = it.assList?.firstOrNull()
                // On the last page, a first assembly of one of the listed types that still has
                // more items than lastAssSize keeps load-more on for its assId. For example,
                // pageTotal 3, pageNum 3, lastAssSize 10 and itemTotal 30 keep paging inside that
                // assembly.
                if (parent != null && it.pageTotal == it.pageNum) {
                    innerStyle = parent.innerStyle
                    reservationType = parent.reservationType
                    val type = if (parent.itemViewType > 0) parent.itemViewType else AssemblyItemTypes.getItemType(parent,
                        parent.type)
                    if ((type == 5 || (type == 48 && innerStyle == 1)
                            || type == 0x37 || type == 0x25) && it.lastAssSize < parent.itemTotal) {
                        multiAdapter?.loadMoreModule?.isEnableLoadMore = true
                        viewModel.setLoadMoreEnabled(true)
                        viewModel.assId = parent.assId
                        noAction = true
                    }
                }
                if (!noAction) {
                    viewModel.setLoadMoreEnabled(false)
                    if (it.pageTotal > -1 && it.pageNum >= it.pageTotal) {
                        multiAdapter?.loadMoreModule?.loadMoreEnd(true)
                    }
                }
            }
        }


        if (!needReportAgain) {
            return
        }
        // Runs after the delay and stops when the adapter is gone, when this is not the main
        // process or when isCacheEmpty is true. Otherwise it resets both report helpers and
        // reports exposure; topic pages use the new report format. Errors are logged and not
        // rethrown.
        appCoroutineScope().launch {
            try {
                withContext(Dispatchers.b()) { delay(waitTimeout) }
                val adapter = providerAdapter ?: return@launch
                if (ProcessHelper.isMainProcess(AppContext.appContext)) {
                    if (isCacheEmpty()) return@launch
                    MainAssReportHelper.reset()
                    XMainAssReportHelper.reset()
                    val isNewReport = XReportParams.PagesParams.pageHomeId == ReportHomePageType.PAGE_TYPE_GC_TOPIC.code.toString() ||
                        MainAssReportHelper.first_page_code == ReportPageCode.GC_TOPIC_PAGE.code
                    it?.assList?.let { assList ->
                        reportExposure(adapter.recyclerView, assList, isNewReport)
                    }
                }
            } catch (e: Throwable) {
                GCLog.e(TAG, "isNeedReportAgain error:${e.message}")
            }
        }
    }


    override fun getLayoutResId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_common_sub
    }

    override fun createViewModel(): BaseDataViewModel {
        // Scoped to the fragment, so each tab has its own view model.
        return ViewModelProvider(this).get(CommonSubViewModel::class.java)
    }

    override fun getRecyclerView2(): View {
        return mBinding.recyclerView
    }

    override fun initRecyclerView() {
        recyclerView = mBinding.recyclerView
        // On the app detail page, a negative 12dp top padding and a 60dp bottom padding are set
        // before the base setup runs.
        if (TextUtils.equals(fromPage, "NewAppDetailActivity")) {
            recyclerView?.apply {
                setPadding(
                    0, -resources.getDimensionPixelSize(R.dimen.compat_margin_padding_12dp), 0,
                    resources.getDimensionPixelSize(
                        R.dimen.compat_margin_padding_60dp
                    )
                )
            }
        }
        super.initRecyclerView()

    }

    override fun createAdapter() {
        // Ranking lists get the same adapter without the immersive flag.
        multiAdapter = if (subMenuBean?.pageType == ReportHomePageType.PAGE_TYPE_RANKING_LIST.code) {
            MainPageAssembliesProviderMultiAdapter(pageType = subMenuBean?.pageType,
                preInflater = viewModel.getPreInflater())
        } else {
            MainPageAssembliesProviderMultiAdapter(
                pageType = subMenuBean?.pageType,
                preInflater = viewModel.getPreInflater(),
                isImmersive = isImmersive
            )
        }
    }

    override fun createEmptyView(): View? {
        // Only minors mode has a custom empty view: a kids-mode hint with the refresh button
        // hidden. Inflating with a null root ignores the layout parameters of the root element.
        return if (MinorsModeSetting.isMinorsMode) {
            val emptyView = layoutInflater.inflate(R.layout.page_retry_empty_view, null)
            emptyView.findViewById<TextView>(R.id.zy_no_data_tv).setText(R.string.kids_mode_empty_page_tips)
            emptyView.findViewById<TextView>(R.id.empty_refresh_btn).visibility = View.GONE
            emptyView
        } else {
            null
        }
    }

    override fun updateEmptyView() {
        super.updateEmptyView()
        // Beta-reservation pages show a non-clickable hint with no refresh button.
        if (innerStyle == 1 && reservationType == 1) {
            emptyView?.run {
                findViewById<ImageView>(R.id.iv_no_data).setImageResource(R.drawable.ic_empty_app_update)
                findViewById<TextView>(R.id.zy_no_data_tv).setText(R.string.beta_game_empty_hint)
                findViewById<TextView>(R.id.empty_refresh_btn).visibility = View.GONE
                findViewById<LinearLayout>(R.id.view_empty).isClickable = false
            }
        }
    }

    /**
     * Every call starts a new first-page refresh from assembly 1. The page index is not reset
     * here, and the shared model is told that this position has loaded.
     */
    override fun lazyLoad() {
        GCLog.i(TAG, "lazyLoad，subMenuBean?.pageType=${subMenuBean?.pageType}")
        if (isRankingList()) {
            viewModel.repositoryState = true
        }
        assIndex = 1
        loadPageData(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
        mainShareViewModel?.dataLoadUpdate(pagePos)
    }

    override fun onVisible() {
        super.onVisible()
        if (isRankingList()) {
            MainAssReportManager.reportVisitRankingList(subMenuBean?.pageId)
        }
        MainAssReportHelper.onPageVisible(subMenuBean?.pageId)
        // Re-applies the last assembly info, so mall state changed while the tab was hidden is
        // shown.
        updateMallAssInfo(TAG, scheduleChange()?.assId ?: -1, multiAdapter, viewModel.assemblyInfoLiveData.value, isReportAgain = false)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        GCLog.d(TAG, "Fragment config changed")
        // Without an attached context nothing is updated.
        context ?: return
        if (innerStyle == 1) {
            NodeDataHelper.updateList(pageIndex, multiAdapter?.data)
        }

        // A non-zero device type rebuilds the node lists for the new layout before the full
        // redraw.
        if (HonorDeviceUtils.getDeviceType() != 0) {
            NodeDataHelper.refreshList(multiAdapter?.data)
            NodeDataHelper.updateSubRankingList(multiAdapter?.data, isRankingList())
            NodeDataHelper.updateSubRankingList(multiAdapter?.data, itemType = 37)
        }
        multiAdapter?.notifyDataSetChanged()
    }

    override fun onUserVisibleChanged(visible: Boolean) {
        // A visibility change reloads, except when the tab is hidden in minors mode.
        if (!visible && MinorsModeSetting.isMinorsMode) {
            return
        }
        lazyLoad()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter and pre-inflater are released and every observer and the timeout are
        // removed, so no callback reaches a destroyed view.
        multiAdapter = null
        (viewModel.getPreInflater() as PreInflater).release()
        XEventBus.removeObserver("BootHotStartup", newBootReadyObserver)
        XEventBus.removeObserver("AccountInfoFinishEvent", accountInfoFinishObserver)
        XEventBus.removeObserver("AccountChangeEvent", accountChangeObserver)
        AppExecutors.mainThread().removeCallbacks(waitTimeOutRunnable)
    }

    override fun onEmptyViewCreated(emptyView: View) {
        super.onEmptyViewCreated(emptyView)
        this.emptyView = emptyView
    }

    override fun onLoadMore() {
        GCLog.d(TAG, "onLoadMore: OkHttp")
        val response = viewModel.pageListLiveData.value
        // Load-more is refused while cached data is shown; it starts only from a network response.
        if (response?.isCache == true) {
            GCLog.e(TAG, "onLoadMore: isCache = true,return")
            return
        }
        loadPageData(BaseDataViewModel.GetListDataType.LOAD_MORE)
    }

    override fun shouldSetPadding(): Boolean = false

    companion object {
        /**
         * Packs the sub menu, position, preview and cache flags into the arguments that
         * readArguments, onPageStart and observeMessage read.
         */
        fun newInstance(
            subMenuBean: SubMenuBean,
            position: Int,
            needLoadCache: Boolean,
            isImitateVisitorCode: Boolean
        ): CommonSubFragment<CommonSubViewModel> {
            GCLog.d(TAG, "CommonSubFragment start init")
            return CommonSubFragment<CommonSubViewModel>().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_SUB_MENU_BEAN, subMenuBean)
                    putInt(KEY_PAGE_POS, position)
                    putBoolean(KEY_IS_IMITATE_PREVIEW, isImitateVisitorCode)
                    putBoolean(KEY_NEED_LOAD_CACHE, needLoadCache)
                }
            }
        }

        private const val KEY_SUB_MENU_BEAN = "sub_menu"
        private const val KEY_PAGE_POS = "page_pos"
        private const val KEY_PACKAGE_NAME = "packageName"
        private const val KEY_FROM_PAGE = "fromPage"
        private const val KEY_IS_IMMERSIVE = "KEY_IS_IMMERSIVE"
        private const val KEY_CHANNEL_INFO_PAGE_ID_NO = "key_channel_info_page_id_no"
        private const val KEY_IS_IMITATE_PREVIEW = "key_is_imitate_preview"
        private const val KEY_NEED_LOAD_CACHE = "need_load_cache"
        private const val KEY_HOME_ID = "key_home_id"
        private const val TAG = "CommonSubFragment"
    }
}
