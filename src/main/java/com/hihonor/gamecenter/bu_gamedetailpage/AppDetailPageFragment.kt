/*
 * Builds an app detail page as a list of assembly cards and keeps those cards current. On the
 * introduce tab, initData builds local cards from the AppDetailInfoBean in the arguments and shows
 * them at once. getAppDetailPageData then fetches gift, activity and recommend data and patches
 * those cards in place by their index in assemblyList. On the recommend tab, or when a fixed
 * sub-page is configured, cards come from the view model's paged request, whose LiveData results
 * reach dealData, and onLoadMore asks for later pages. Account, install, reservation and gift
 * events refresh welfare data or single cards, while scroll and visibility callbacks drive
 * exposure reports guarded by flags that onVisible resets.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

import android.content.Intent
import android.graphics.Rect
import android.text.Html
import android.text.TextUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.bean.CommunityStrategyMessageItemBean
import com.hihonor.gamecenter.base_net.bean.ResourcePositionBean
import com.hihonor.gamecenter.base_net.data.AppDetailInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.CardType
import com.hihonor.gamecenter.base_net.data.GiftInfoBean
import com.hihonor.gamecenter.base_net.data.PageInfoBean
import com.hihonor.gamecenter.base_net.response.AppNode
import com.hihonor.gamecenter.base_net.response.GetActivityListResp
import com.hihonor.gamecenter.base_net.response.GetIntelligentRecommendResp
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.base_net.response.WelfareGiftResp
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.base_report.constant.GCReportPageCode
import com.hihonor.gamecenter.base_report.constant.ReportHomePageType
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.boot.export.event.AccountInfoFinishEvent
import com.hihonor.gamecenter.boot.export.event.AccountLogoutEvent
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.CommunityAssReportHelper
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportHelper
import com.hihonor.gamecenter.bu_base.basewelfare.util.ReceiveGiftDialogHelper
import com.hihonor.gamecenter.bu_base.bean.RecommendAppPageAssemblyInfoBean
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadStatus
import com.hihonor.gamecenter.bu_base.budownloadinstall.XDownloadInstallHelper
import com.hihonor.gamecenter.bu_base.community.help.CommunityAssHelper
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.gift.GiftHelper
import com.hihonor.gamecenter.bu_base.gift.GiftViewModel
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseCommonAssemblyFragment
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.widget.LoadingMoreView
import com.hihonor.gamecenter.bu_gamedetailpage.adapter.AppDetailAdapter
import com.hihonor.gamecenter.bu_gamedetailpage.bean.AboutAppPageAssemblyInfoBean
import com.hihonor.gamecenter.bu_gamedetailpage.bean.AppBriefInfoBean
import com.hihonor.gamecenter.bu_gamedetailpage.bean.BigEventPageAssemblyInfoBean
import com.hihonor.gamecenter.bu_gamedetailpage.bean.CommentOverViewPageAssemblyInfoBean
import com.hihonor.gamecenter.bu_gamedetailpage.bean.CommunityPageAssemblyInfoBean
import com.hihonor.gamecenter.bu_gamedetailpage.bean.PermissionPageAssemblyInfoBean
import com.hihonor.gamecenter.bu_gamedetailpage.bean.WelfarePageAssemblyInfoBean
import com.hihonor.gamecenter.bu_gamedetailpage.comment.data.CommentOverallScoreData
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.FragmentAppDetailPageBinding
import com.hihonor.gamecenter.bu_gamedetailpage.model.AppDetailDataModel
import com.hihonor.gamecenter.bu_gamedetailpage.provider.DetailAppRecommendProvider
import com.hihonor.gamecenter.bu_gamedetailpage.provider.DetailCommunityProvider
import com.hihonor.gamecenter.bu_gamedetailpage.report.AppDetailReportHelper
import com.hihonor.gamecenter.bu_gamedetailpage.viewmodel.AppDetailClickManager
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_eventbus.flow.AppScopeViewModelProvider
import com.hihonor.gamecenter.com_eventbus.flow.FlowEventBus
import com.hihonor.gamecenter.com_eventbus.flow.FlowEventBusCore
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.HtmlUtil
import com.hihonor.gamecenter.com_utils.utils.IntentHelper
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.secure.android.common.intent.IntentUtils
import com.hihonor.uikit.hwprogressbar.widget.HwProgressBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Detail page fragment on top of the common assembly base, with NewAppDetailsViewModel as its view
 * model and AssemblyInfoBean as the list item type.
 */
class AppDetailPageFragment : BaseCommonAssemblyFragment<NewAppDetailsViewModel, FragmentAppDetailPageBinding, AssemblyInfoBean>() {

    /**
     * One adapter instance serves initView's styling, initData's setList, the base class through
     * getAssembliesAdapter, and every notifyItemChanged issued by the welfare and recommend
     * updates.
     */
    internal val adapter: AppDetailAdapter? by lazy {
        AppDetailAdapter()
    }

    private var emptyView: View? = null
    private var retryView: View? = null
    private var loadingView: View? = null
    /**
     * Holds the last value given to updateBottomPadding, so initRecyclerView can apply padding
     * that arrived before the views existed.
     */
    private var bottomPadding = 0
    private var clickManager: AppDetailClickManager? = null
    /**
     * Locally built card list for the introduce tab. Indices into it are used directly as adapter
     * positions by the update callbacks, by reportVisibleAssemblyExposure and by the
     * preview-provider lookups.
     */
    internal var assemblyList: ArrayList<AssemblyInfoBean>? = null
    internal var appDetailInfo: AppDetailInfoBean? = null
    /**
     * Read from the arguments in initView. It switches the adapter to item style 2 with inverse
     * colors and is passed to click handling and scroll exposure reports.
     */
    private var isImmersive = false
    private var immersiveButtonColor = 0
    /**
     * Set together with currentGift when a welfare click needs an install first. The
     * app_install_success observer dismisses it when the installed package matches currentGift.
     */
    private var receiveGiftDialog: DialogCustomFragment? = null
    private var currentGift: GiftInfoBean? = null
    /**
     * The previous page's assembly id, page code and page id come from the arguments. They are
     * copied to the view model in initView and written back to the report args on every onResume.
     */
    private var lastAssId: String? = null
    private var lastPageCode: String? = null
    private var lastPageId: Int = 0
    /**
     * Once-per-visit exposure flags: onVisible clears them and reportVisibleAssemblyExposure sets
     * them, so each of these sections is reported at most once while the page stays visible.
     */
    private var hasCommentAreaExposed: Boolean = false
    private var hasCommunityExposed: Boolean = false
    private var hasBigEventExposed: Boolean = false
    /**
     * Created in initViewModel with this fragment as owner. It carries giftIdMaybeRedeemed between
     * a token-link claim and the next onResume.
     */
    private var giftViewModel: GiftViewModel? = null
    internal var appDetailDataModel: AppDetailDataModel = AppDetailDataModel()
    /**
     * Passed to DetailAppRecommendProvider.reportExposure on each exposure pass and emptied in
     * onInvisible.
     */
    private var recommendAppIds = ArrayList<Int>()
    private var requestId: String = ""
    /**
     * Read in initView. A value equal to PAGE_APP_DETAIL_RECOMMEND's code selects the paged
     * recommend path in initData, onRetryRequestData and isRecommendListShown; any other value
     * selects the introduce path.
     */
    private var tabType: String = ""

    /**
     * After account info arrives, gifts and activities are fetched again so the welfare card
     * matches the account.
     */
    private val accountInfoFinishCallback = Observer<AccountInfoFinishEvent> {
        GCLog.i(TAG, "getInfoSuccess")
        getWelfareData()
    }

    /**
     * The logout event refreshes welfare only when the account manager confirms no user is logged
     * in.
     */
    private val accountLogoutCallback = Observer<AccountLogoutEvent> {
        if (!GcAccountManager.isUserLogin()) {
            GCLog.i(TAG, "accountLoginOutObserver")
            getWelfareData()
        }
    }

    /**
     * Turns one page response into adapter changes. isPullOrPageRefresh on the response's list
     * type chooses between first-page handling and load-more handling.
     */
    private fun dealData(respData: PageAssemblyListResp?) {
        // A later page whose pageNum equals the current page index and is not assembly page data
        // is dropped before anything is added. setupLoadMore is not called for it either.
        if (pageIndex > 1) {
            if (respData != null && pageIndex == respData.pageNum && !respData.isAssPageData) {
                GCLog.e(TAG, "dealData: pageIndex = respData.pageNum(${pageIndex}),return")
                return
            }
        }
        var assInfo: AssemblyInfoBean? = null
        // First-page branch: PAGE_REFRESH responses from getRecommendPageData land here. Load-more
        // responses go to the else branch.
        if (getViewModel().isPullOrPageRefresh(respData?.getListDataType)) {
            if (respData != null && respData.assList?.isNotEmpty() == true) {
                GCLog.i(TAG, "dealWithFirstPageData respData is not null")
                // The play detector is paused before new cards are added.
                val trackDetector = pagePlayDetector
                trackDetector?.pause()

                showContentView()
                // A list served from cache keeps its scroll position. The flag is then cleared, so
                // the next non-cache refresh scrolls back to the top.
                if (!getViewModel().getDataIsCache()) {
                    assRecyclerView?.scrollToPosition(0)
                }
                getViewModel().setDataIsCache(false)
                assInfo = respData.assList?.firstOrNull()
                // A first assembly with innerStyle 1, no apps and no appInfo has its innerStyle
                // and reservationType stored. getRecommendPageData and onLoadMore send both with
                // every later page request.
                if (assInfo != null && assInfo.innerStyle == 1 && assInfo.appList
                        .isEmpty() && assInfo.appInfo == null
                ) {
                    innerStyle = assInfo.innerStyle
                    reservationType = assInfo.reservationType
                }
                // addData appends. On the introduce tab with a fixed sub-page, the fetched cards
                // therefore follow the locally built ones instead of replacing them.
                respData.assList?.let { adapter?.addData(it) }
                assInfo?.let { itemViewType = it.itemViewType }
            } else {
                GCLog.i(TAG, "dealWithFirstPageData respData is null")
                showContentView()
            }
        } else {
            if (respData != null && respData.assList?.isNotEmpty() == true) {
                respData.assList?.let { assList ->
                    val recommendInfoBean = getViewModel().lastItemData
                    // A new page that opens with a MIDDLE or BOTTOM card continues a full-screen
                    // group. The last card already shown is then re-typed: SINGLE becomes TOP, and
                    // any other type becomes MIDDLE, so the group's edges join across pages.
                    val isLastFullScreenAssembly = assList.first().cardType == CardType.MIDDLE || assList.first().cardType == CardType.BOTTOM
                    if (recommendInfoBean != null && isLastFullScreenAssembly) {
                        if (recommendInfoBean.cardType == CardType.SINGLE) {
                            recommendInfoBean.cardType = CardType.TOP
                        } else {
                            recommendInfoBean.cardType = CardType.MIDDLE
                        }
                        adapter?.apply {
                            // With one column only the last position is rebound. With n columns
                            // the last 2n positions are rebound, bounded by the data size. For
                            // example, 3 columns and 4 items rebind positions 3, 2, 1 and 0.
                            val uiColumnCount = UIColumnHelper.getColumnCount()
                            if (uiColumnCount == 1) {
                                notifyItemChanged(this.data.size - 1)
                            } else {
                                repeat(uiColumnCount * 2) { index ->
                                    if (this.data.size > index) {
                                        notifyItemChanged(this.data.size - (index + 1))
                                    }
                                }
                            }
                        }
                    }
                    // The preload threshold follows the size of the page just received, so the
                    // next load starts that many items before the end.
                    adapter?.loadMoreModule?.preLoadNumber = assList.size
                    adapter?.loadMoreModule?.loadMoreComplete()
                    if (assList.isEmpty()) {
                        adapter?.loadMoreModule?.loadMoreEnd(false)
                    } else {
                        assList.let { adapter?.addData(it) }
                    }
                }
                // itemViewType ends as the type of the page's last assembly, and the next
                // getPageAssList call sends that value.
                respData.assList?.forEach { assemblyInfoBean ->
                    itemViewType = assemblyInfoBean.itemViewType
                }
            } else {
                // A null or empty load-more page stops further loading. The false argument is
                // passed to loadMoreEnd as is.
                adapter?.loadMoreModule?.loadMoreEnd(false)
            }
        }
        // Both paths record the received list in the view model before setupLoadMore runs, even
        // when the list is empty.
        respData?.assList?.let { getViewModel().saveLastSingleItem(it) }
        setupLoadMore(getViewModel(), respData)
    }

    override fun onInvisible() {
        super.onInvisible()
        GCLog.i(TAG, "onInvisible")
        // Clearing the helpers and recommendAppIds lets everything be reported again the next
        // time the page is shown.
        AppDetailReportHelper.clearExposureMap()
        CommunityAssReportHelper.clear()
        recommendAppIds.clear()
        // Notifies the preview provider found through assemblyList and adapter that the page is
        // hidden. onVisible makes the matching call.
        NewAppDetailsViewModel.getPreviewProvider(assemblyList, adapter)?.onInvisible()
    }

    override fun onVisible() {
        super.onVisible()
        GCLog.i(TAG, "onVisible")
        // Makes this page's id the current report page, with 0 when mPageId is null, before any
        // exposure from this visit is reported.
        ReportArgsHelper.current_page_id = mPageId ?: 0
        XReportParams.PagesParams.current_page_id = (mPageId ?: 0).toString()
        // Resetting these flags lets the big event, comment and community sections be reported
        // again in this visit.
        hasCommentAreaExposed = false
        hasBigEventExposed = false
        hasCommunityExposed = false

        NewAppDetailsViewModel.getPreviewProvider(assemblyList, adapter)?.onVisible()
    }

    override fun onDestroyView() {
        // The preview player is released and both account observers are removed before the base
        // class tears down the view.
        NewAppDetailsViewModel.getPreviewProvider(assemblyList, adapter)?.releasePlayer()
        XEventBus.removeObserver("AccountInfoFinishEvent", accountInfoFinishCallback)
        XEventBus.removeObserver("AccountLogoutEvent", accountLogoutCallback)
        super.onDestroyView()
    }

    /**
     * A retry on the recommend tab shows loading and re-requests the first page. Any other tab
     * reruns the full detail fetch, which includes welfare data.
     */
    override fun onRetryRequestData(isRetryView: Boolean) {
        if (tabType == GCReportPageCode.PAGE_APP_DETAIL_RECOMMEND.code) {
            showLoadingView()
            getRecommendPageData()
        } else {
            getAppDetailPageData()
        }
    }

    /**
     * The page list arrives through pageAssListLiveData, which initLiveDataObserve hands to
     * dealData.
     */
    private fun getRecommendPageData() {
        GCLog.i(TAG, "getRecommendPageData()")
        // PAGE_REFRESH makes dealData take its first-page branch. The list arguments after
        // pageIndex match those used by onLoadMore.
        getViewModel().getPageAssList(
            BaseDataViewModel.GetListDataType.PAGE_REFRESH, subMenuBean, mAssIndex ?: 1, pageIndex, innerStyle,
            packageName, reservationType, itemViewType, "app_detail", 1, 2
        )
    }

    /**
     * Refetches only welfare data. zip pairs the activity and gift emissions, and each pair
     * updates the welfare card in assemblyList and rebinds its index. A null appDetailInfo sends
     * an empty package name.
     */
    private fun getWelfareData() {
        getViewModel().viewModelScope.launch {
            GCLog.i(TAG, "getPageInfoData() launch")
            var activityList: GetActivityListResp? = null
            var firstWelfare: WelfareGiftResp? = null
            val giftFlow = getViewModel().getGiftList(appDetailInfo?.pName ?: "")
            val activityFlow = getViewModel().getActivityListByPkgList(appDetailInfo?.pName ?: "")
            activityFlow.zip(giftFlow) { activityListResp, welfare ->
                activityList = activityListResp
                firstWelfare = welfare
            }.collect {
                appDetailDataModel.updateWelfareData(firstWelfare, activityList, assemblyList) { index, _ ->
                    adapter?.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Loads the detail page's remote data. Activity and gift flows are always zipped. Without a
     * sub-menu the recommend flow is zipped in as well, so collect runs only after all three have
     * emitted.
     */
    private fun getAppDetailPageData() {
        getViewModel().viewModelScope.launch {
            GCLog.i(TAG, "getPageInfoData() launch")
            var activityList: GetActivityListResp? = null
            var firstWelfare: WelfareGiftResp? = null
            var recommendResult: GetIntelligentRecommendResp? = null
            val giftFlow = getViewModel().getGiftList(appDetailInfo?.pName ?: "")
            val activityFlow = getViewModel().getActivityListByPkgList(appDetailInfo?.pName ?: "")
            val zipResult = activityFlow.zip(giftFlow) { activityListResp, welfare ->
                activityList = activityListResp
                firstWelfare = welfare
            }
            // subMenuBean is the field set in initData, so its value at this point decides whether
            // recommendations are fetched here or through the paged request.
            val resultFlow = if (subMenuBean == null) {
                GCLog.i(TAG, "getPageInfoData() zip4 start")
                val startTime = System.currentTimeMillis()
                getViewModel().getRecommendList(
                    appDetailInfo?.pName ?: "",
                    appDetailInfo?.newLabelName ?: "",
                    4
                ).zip(zipResult) { recommend, _ ->
                    recommendResult = recommend
                    GCLog.i(TAG, "getPageInfoData() zip4 cost ${System.currentTimeMillis() - startTime}")
                }
            } else {
                // With a sub-menu, the paged request starts at once and only the welfare pair is
                // awaited here.
                GCLog.i(TAG, "getPageInfoData() zip3 start")
                getRecommendPageData()
                zipResult
            }
            GCLog.i(TAG, "getPageInfoData() collect start")
            resultFlow.collect {
                // Both update calls report the changed card's index, which is rebound in the
                // adapter by that position.
                appDetailDataModel.updateWelfareData(firstWelfare, activityList, assemblyList) { index, _ ->
                    adapter?.notifyItemChanged(index)
                }
                // recommendResult is filled only without a sub-menu, when initData added the local
                // recommend placeholder it goes into.
                appDetailDataModel.updateRecommendAppData(
                    appDetailInfo, recommendResult, assemblyList, getViewModel().reportPageParamBean
                ) { index, _ -> adapter?.notifyItemChanged(index) }
            }
        }
    }

    private fun initScrollListener() {
        // Over-scroll and physical fling are both switched off on the assembly list.
        binding.rvAssembly.enableOverScroll(false)
        binding.rvAssembly.enablePhysicalFling(false)
        binding.rvAssembly.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Exposure is reported only once scrolling settles. The local section pass and the
                // helper's scroll exposure both run on every idle state.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportVisibleAssemblyExposure()
                    AppDetailReportHelper.reportScrollAssemblyExposure(
                        binding.rvAssembly, appDetailInfo, isImmersive, getViewModel().reportPageParamBean
                    )
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // RecyclerView calls onScrolled with 0 and 0 after a layout that changes the
                // visible range. This covers the first display and content changes, where no
                // scroll idle state follows.
                if (dx == 0 && dy == 0) {
                    reportVisibleAssemblyExposure()
                }
                // Preview visibility is rechecked on every scroll step, including the zero-delta
                // layout callback.
                NewAppDetailsViewModel.observePreviewProviderVisible(assemblyList, adapter, binding.rvAssembly)
            }
        })
    }

    override fun getLayoutId(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_app_detail_page
    }

    fun isLoadMoreEnabled(): Boolean {
        return true
    }

    /**
     * Left empty; initData starts the first data load instead.
     */
    override fun lazyLoad() {}

    override fun initView() {
        super.initView()
        // Without arguments, none of the setup below runs, including the install observer and the
        // scroll listener.
        val bundle = arguments ?: return
        // If reading the bean throws, appDetailInfo stays null and the later steps fall back to
        // their null defaults, such as an empty package name.
        try {
            appDetailInfo = IntentUtils.d(arguments, "app_detail_info", AppDetailInfoBean::class.java)
        } catch (e: Throwable) {
        }
        lastAssId = bundle.getString("lastAssId", "")
        lastPageCode = bundle.getString("lastPageCode", "")
        lastPageId = bundle.getInt("lastPageId", 0)
        // The view model gets the same previous-page values, with empty strings in place of null.
        getViewModel().mLastPageId = lastPageId
        getViewModel().mLastAssId = lastAssId ?: ""
        getViewModel().mLastPageCode = lastPageCode ?: ""

        isImmersive = bundle.getBoolean("KEY_IS_IMMERSIVE", false)
        val maskBackgroundColor = bundle.getInt("KEY_IMMERSIVE_BACKGROUND_COLOR", 0)
        immersiveButtonColor = bundle.getInt("KEY_IMMERSIVE_BUTTON_COLOR", 0)

        // Immersive mode uses item style 2, the mask background color and inverse colors for the
        // load-more view.
        if (isImmersive) {
            adapter?.itemStyle = 2
            adapter?.immersiveColor = maskBackgroundColor
            adapter?.loadMoreModule?.loadMoreView =
                LoadingMoreView(ContextCompat.getColor(AppContext.context, R.color.magic_primary_inverse))

            val progressColor = AppContext.context.getColor(R.color.magic_primary_inverse)
            val textColor = AppContext.context.getColor(R.color.magic_text_secondary_inverse)
            // These tints reach the loading view only if onLoadingViewCreated has already stored
            // it. Until then loadingView is null and the calls do nothing.
            loadingView
                ?.findViewById<TextView>(R.id.loading_tips_text)
                ?.setTextColor(textColor)
            loadingView
                ?.findViewById<HwProgressBar>(R.id.loading_progress_bar_text)
                ?.setIndeterminateColor(progressColor)
        } else {
            // Outside immersive mode the adapter receives the button color instead.
            // updateImmersiveButtonColor can change it later.
            adapter?.immersiveBtnColor = immersiveButtonColor

            adapter?.loadMoreModule?.loadMoreView =
                LoadingMoreView(ContextCompat.getColor(AppContext.context, R.color.textColorSecondary))
        }
        // The manager keeps the view models and the appDetailInfo present at this moment.
        clickManager = AppDetailClickManager(getViewModel(), giftViewModel, appDetailInfo)

        getViewModel().setAppDetailInfo(appDetailInfo)
        requestId = bundle.getString("request_id", "")
        tabType = bundle.getString("KEY_TAB_TYPE", "")
        (AppScopeViewModelProvider.getEventBusCore() as FlowEventBusCore?)?.observeEvent(
            this,
            "app_install_success",
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { packageName: String ->
            val isShowing = receiveGiftDialog?.isShowing
            GCLog.d(TAG, "observeEvent packageName:$packageName, isShowing:$isShowing")
            if (packageName == currentGift?.packageName && receiveGiftDialog != null && isShowing == true) {
                receiveGiftDialog?.dismiss()
                XToast.showShortToast(getString(R.string.install_complete_and_continue_claim_gift_tip))
            }
        }
        initScrollListener()
    }

    override fun initData() {
        val localAdapter = adapter
        if (localAdapter != null) {
            // The recommend tab starts with an empty list, and every card comes from the paged
            // request.
            val data: ArrayList<AssemblyInfoBean> = if (tabType == GCReportPageCode.PAGE_APP_DETAIL_RECOMMEND.code) {
                ArrayList()
            } else {
                var currentList = assemblyList
                // Cards are built only when assemblyList is null or empty, so a second initData
                // call reuses the list built earlier.
                if (currentList.isNullOrEmpty()) {
                    currentList = ArrayList()
                    assemblyList = currentList
                    val node = appDetailInfo?.firstNode

                    node?.reqId = requestId
                    // positionType 1 puts the big event card first and passes VISIBLE to
                    // getShotImgData. positionType 2 puts it after the screenshot and tag cards
                    // and passes GONE. Any other value, including a null node, adds no big event
                    // card.
                    when (node?.positionType) {
                        1 -> {
                            val assemblyInfoBean = BigEventPageAssemblyInfoBean().apply {
                                bigEventData = appDetailInfo?.firstNode
                                itemViewType = 10001
                            }
                            assemblyList?.add(assemblyInfoBean)

                            // 应用详情介绍组件
                            assemblyList?.add(appDetailDataModel.getShotImgData(appDetailInfo, getViewModel(), View.VISIBLE))
                            assemblyList?.add(appDetailDataModel.getTagListData(appDetailInfo, getViewModel()))
                        }
                        2 -> {
                            assemblyList?.add(appDetailDataModel.getShotImgData(appDetailInfo, getViewModel(), View.GONE))

                            // 应用重要信息组件
                            assemblyList?.add(appDetailDataModel.getTagListData(appDetailInfo, getViewModel()))

                            // 大事件组件
                            val bigEventPage = BigEventPageAssemblyInfoBean()
                            bigEventPage.bigEventData = appDetailInfo?.firstNode
                            bigEventPage.itemViewType = 10001
                            assemblyList?.add(bigEventPage)
                        }
                        else -> {
                            assemblyList?.add(appDetailDataModel.getShotImgData(appDetailInfo, getViewModel(), View.GONE))

                            // 应用重要信息组件
                            assemblyList?.add(appDetailDataModel.getTagListData(appDetailInfo, getViewModel()))
                        }
                    }

                    // 应用评论组件
                    val model = appDetailInfo
                    // Missing comment statistics default to a score of 0 and 0 commenters.
                    val commentData = CommentOverallScoreData().apply {
                        averageScore = model?.appCommentListVO?.stars ?: 0F
                        allCommenterNum = model?.appCommentListVO?.totalPeople ?: 0
                        starsList = model?.appCommentListVO?.scoreList
                        appBriefInfoBean = AppBriefInfoBean.getAppBriefInfoBean(getViewModel(), model)
                        developerTips = null
                    }
                    val commentPage = CommentOverViewPageAssemblyInfoBean()
                    commentPage.commentOverview = commentData
                    commentPage.scoreNum = model?.scoreNum
                    commentPage.proType = model?.proType
                    commentPage.mContentLimit = MinorsModeSetting.getContentLimit()
                    commentPage.itemViewType = 10004

                    assemblyList?.add(commentPage)

                    // 福利组件
                    val welfarePage = WelfarePageAssemblyInfoBean()
                    welfarePage.welfareCount = 0
                    welfarePage.vipGrade = null
                    welfarePage.giftDetailsList = null
                    welfarePage.activitiesInfoList = null
                    welfarePage.packageName = model?.pName
                    welfarePage.proType = model?.proType
                    welfarePage.itemViewType = 10006
                    assemblyList?.add(welfarePage)

                    // 社区组件
                    val resourcePositionVOList = ArrayList<ResourcePositionBean>()
                    // Resource positions of itemType 3 or 4 are kept as they are. itemType 5 with
                    // resourceType 5 collects the topics whose positionIndex equals this bean's
                    // index in resourcePositionList. For example, the bean at index 2 takes topics
                    // from the entry whose positionIndex is 2.
                    model?.resourcePositionList?.forEachIndexed { index, bean ->
                        if (bean.itemType == 3 || bean.itemType == 4) {
                            resourcePositionVOList.add(bean)
                        }
                        if (bean.itemType == 5) {
                            val topicPositionListVOList = model.topicPositionVOList
                            val resourceType = bean.resourceType
                            if (resourceType == 5
                                && topicPositionListVOList != null
                            ) {
                                topicPositionListVOList.forEach { itemBean ->
                                    if (itemBean.positionIndex == index) {
                                        // forum_id is overwritten for each match, so it ends as
                                        // the forumId of the last matching type-5 position.
                                        ReportArgsHelper.forum_id = bean.forumId
                                        val messageItemList = ArrayList<CommunityStrategyMessageItemBean>()

                                        val assId = CommunityAssReportHelper.getAssId(bean)
                                        itemBean.forumTopicList?.forEach { topicBean ->
                                            val messageItemBean = CommunityStrategyMessageItemBean().apply {
                                                postBean = topicBean
                                                assName = bean.xCatalogueName
                                                this.assId = assId
                                                isMore = 0
                                                // Video posts are flagged 1 and all others 0, as
                                                // decided by CommunityAssHelper.isVideoPost.
                                                isVideo =
                                                    if (CommunityAssHelper.isVideoPost(topicBean)) {
                                                        1
                                                    } else {
                                                        0
                                                    }
                                                itemType = 5
                                            }
                                            messageItemList.add(messageItemBean)
                                        }
                                        bean.messageItemBeanList = messageItemList
                                    }
                                }
                            }
                            // A type-5 position is shown only if it ended up with at least one
                            // message item.
                            if (!bean.messageItemBeanList.isNullOrEmpty()) {
                                resourcePositionVOList.add(bean)
                            }
                        }
                    }
                    val forumData = AppDetailDataModel.getForumData(model?.forumDetail?.categoryList)
                    val communityPage = CommunityPageAssemblyInfoBean()
                    communityPage.communityDataList = resourcePositionVOList
                    communityPage.topicPositionVOList = model?.topicPositionVOList
                    communityPage.forumData = forumData
                    communityPage.appBriefInfoBean = AppBriefInfoBean.getAppBriefInfoBean(getViewModel(), model)
                    communityPage.channelInfo = model?.channelInfo
                    communityPage.itemViewType = 10007
                    assemblyList?.add(communityPage)

                    // 关于该应用组件
                    val desc: Any? = if (HtmlUtil.checkHtml(model?.desc)) {
                        Html.fromHtml(model?.desc)
                    } else {
                        model?.desc
                    }

                    val list = model?.labelList
                    val company = model?.company
                    val aboutPage = AboutAppPageAssemblyInfoBean()
                    aboutPage.apkId = model?.apkId
                    aboutPage.proType = model?.proType
                    aboutPage.packageName = model?.pName
                    aboutPage.versionName = model?.verName
                    aboutPage.versionCode = model?.verCode
                    aboutPage.appDesc = desc?.toString()
                    aboutPage.labelList = list
                    aboutPage.developerName = company
                    aboutPage.itemViewType = 10008
                    assemblyList?.add(aboutPage)
                    // The local recommend placeholder is added only when no introduce sub-page is
                    // configured. In that case subMenuBean stays null, and getAppDetailPageData
                    // fills the placeholder from the recommend flow.
                    if (BaseConfigMonitor.getFixedPageInfoAtDetailPage(
                            appDetailInfo?.fixedList,
                            subPageType = ReportHomePageType.PAGE_TYPE_DETAIL_INTRODUCE.code
                        ) == null) {
                        val bean = RecommendAppPageAssemblyInfoBean()
                        bean.assName = null
                        bean.recommendAppList = null
                        bean.itemViewType = 10009
                        assemblyList?.add(bean)
                    }

                    // 隐私部分组件
                    val proType = appDetailInfo
                    // proType 7 hides the permission row. A null appDetailInfo still shows it.
                    val permissionTypeVisible = if ((proType != null) && (proType.proType == 7)) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                    // This parses as (proType is 7) or (empty agreement). A null agreement counts
                    // as empty, so a missing appDetailInfo also hides the privacy row.
                    val privacyTypeVisible = if ((proType != null) && (proType.proType == 7) || TextUtils.isEmpty(proType?.privacyAgreement)) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                    val permissionPage = PermissionPageAssemblyInfoBean()
                    permissionPage.permissionItemVisible = permissionTypeVisible
                    permissionPage.privacyItemVisible = privacyTypeVisible
                    permissionPage.packageName = proType?.pName
                    permissionPage.privacyAgreement = proType?.privacyAgreement
                    permissionPage.itemViewType = 10010
                    assemblyList?.add(permissionPage)
                }
                // currentList is the same ArrayList object as assemblyList, so the adapter starts
                // from exactly the list that the updates index into.
                currentList
            }

            localAdapter.setList(data)
        }

        // The recommend tab accepts any fixed page. The introduce tab accepts only the introduce
        // sub-page type, which is the same check isRecommendListShown makes.
        val subMenuBean = if (tabType == GCReportPageCode.PAGE_APP_DETAIL_RECOMMEND.code) {
            BaseConfigMonitor.getFixedPageInfoAtDetailPage(appDetailInfo?.fixedList)
        } else {
            BaseConfigMonitor.getFixedPageInfoAtDetailPage(
                appDetailInfo?.fixedList,
                subPageType = ReportHomePageType.PAGE_TYPE_DETAIL_INTRODUCE.code
            )
        }

        // A configured page resets the view model's single-line item map and becomes the page used
        // for paged requests, preview tracking and report page ids.
        if (subMenuBean != null) {
            getViewModel().mSingleLineItemMap.clear()
            val pageInfo = PageInfoBean()
            pageInfo.pageType = subMenuBean.pageType
            pageInfo.pageId = subMenuBean.pageId
            this.subMenuBean = pageInfo
            mPageId = pageInfo.pageId
            pagePlayDetector?.pageId = pageInfo.pageId
            ReportArgsHelper.current_page_id = mPageId ?: 0
            XReportParams.PagesParams.current_page_id = (mPageId ?: 0).toString()
        }
        // The order matters: subMenuBean has to be set above before getAppDetailPageData reads it
        // to choose between its two fetch paths.
        if (tabType == GCReportPageCode.PAGE_APP_DETAIL_RECOMMEND.code) {
            showLoadingView()
            getRecommendPageData()
        } else {
            getAppDetailPageData()
        }
    }

    override fun initRecyclerView() {
        // The base class's list field is set before its setup runs. Afterwards, any bottom padding
        // stored earlier is applied.
        assRecyclerView = binding.rvAssembly
        super.initRecyclerView()
        updateBottomPadding(bottomPadding)
    }

    override fun getAssembliesAdapter(): BaseAssembliesProviderMultiAdapter<AssemblyInfoBean>? {
        return adapter
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        // Both account observers are registered by reference so onDestroyView can remove them.
        XEventBus.observe(this, "AccountInfoFinishEvent", false, accountInfoFinishCallback)
        XEventBus.observe(this, "AccountLogoutEvent", false, accountLogoutCallback)

        getViewModel().getPageAssListLiveData().observe(this) { resp ->
            GCLog.d(TAG, "pageAssListLiveData $resp")
            dealData(resp)
        }
        // Only a reservation node for this page's app is applied. It replaces firstNode, keeps the
        // request id and updates the matching card.
        FlowEventBus.observeEvent<AppNode>(this, "REFRESH_NODE_RESERVATION") { node ->
            if (TextUtils.equals(node.packageName, appDetailInfo?.firstNode?.packageName)) {
                appDetailInfo?.let {
                    it.firstNode = node
                    it.reqId = requestId
                }
                adapter?.updateAppNode(node)
            }
        }

        // A loaded gift detail clears giftIdMaybeRedeemed, so the next onResume does not query it
        // again, and refreshes that gift in the welfare card.
        giftViewModel?.updateGiftDetailLiveData?.observe(this) { giftDetail ->
            val giftInfo = giftDetail?.giftDetail
            if (giftInfo != null) {
                giftViewModel?.giftIdMaybeRedeemed = null
                adapter?.updateWelfareInfo(giftInfo, null)
            }
        }

        // The roles asked for by a role gift's click: the service area dialog picks one, and the
        // callback receives the gift for it.
        getViewModel().userRoleListResp.observe(this) {
            ReceiveGiftDialogHelper.showServiceAreaDialog(it, ServiceAreaDialogCallback(this), requireActivity())
        }

        // This observer follows the fragment view's lifecycle. giftType 3 opens the
        // role dialog. giftType 4 opens the token link and, once it opens successfully, marks the
        // gift as possibly redeemed so onResume rechecks it. Other gifts show a code dialog.
        getViewModel().receiveGiftLiveData.observe(viewLifecycleOwner) { resp ->
            if (resp != null) {
                val giftData = resp.data
                adapter?.updateWelfareInfo(giftData) { gift: GiftInfoBean ->
                    if (gift != null && gift.giftType == 3) {
                        // The app name is built with toString, so a null apkName gives the text
                        // "null".
                        gift.appName = appDetailInfo?.apkName.toString()
                        ReceiveGiftDialogHelper.showDirectGiftReceiveSuccessDialog(
                            gift,
                            resp.serviceAreaBean,
                            resp.giftRoleBean,
                            activity
                        )
                    } else if (gift != null && gift.giftType == 4) {
                        XToast.showLongToast(R.string.dialog_receive_success)
                        val tokenLinkRst = gift.tokenLinkRst
                        if (!tokenLinkRst.isNullOrEmpty()) {
                            // The gift is flagged for recheck only when the game launch reports
                            // success. A failed launch leaves the flag unchanged.
                            GiftHelper.startGameAppWithTokenLink(tokenLinkRst, gift.packageName) { isSuccess: Boolean ->
                                if (isSuccess) {
                                    giftViewModel?.giftIdMaybeRedeemed = gift.giftId
                                }
                            }
                        } else {
                            GCLog.e(TAG, "tokenLink is null")
                        }
                    } else if (gift != null) {
                        ReceiveGiftDialogHelper.showReceiveSuccessDialog(gift, activity)
                    }
                }
            }
            // This post runs even when resp is null. The observer below turns it into a full
            // welfare refetch.
            XEventBus.post("WELFARE_GIFT_RECEIVE_SUCCESS", "")
        }

        XEventBus.observe(this, "WELFARE_GIFT_RECEIVE_SUCCESS", false, Observer<String> {
            getWelfareData()
        })
    }

    /**
     * Only a changed color in non-immersive mode is applied, and it rebinds every item because the
     * button color affects cards throughout the list.
     */
    fun updateImmersiveButtonColor(backgroundColor: Int) {
        if (immersiveButtonColor != backgroundColor
            && !isImmersive
        ) {
            immersiveButtonColor = backgroundColor
            adapter?.immersiveBtnColor = immersiveButtonColor
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * 底部留白
     */
    fun updateBottomPadding(bottomHeight: Int) {
        bottomPadding = bottomHeight
        // Padding is applied only once the binding exists. The stored value covers the time before
        // that, and each view receives it only if its created callback has already run.
        if (bindingIsInitialized()) {
            emptyView?.setPadding(0, 0, 0, bottomHeight)
            retryView?.setPadding(0, 0, 0, bottomHeight)
            loadingView?.setPadding(0, 0, 0, bottomHeight)
        }
    }

    /**
     * Rechecks which preview should play against the list's current layout; nothing happens before
     * the binding exists.
     */
    fun checkPreviewPlayState() {
        if (bindingIsInitialized()) {
            NewAppDetailsViewModel.observePreviewProviderVisible(
                assemblyList,
                adapter,
                binding.rvAssembly
            )
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        // Scoped to this fragment, so it lives as long as the fragment.
        giftViewModel = ViewModelProvider(this)[GiftViewModel::class.java]
    }

    /**
     * Routes a child click by card type. The card's position comes from the view's tag, with 0
     * when the tag is not an Int.
     */
    override fun dispatchItemChildClick(assInfoBean: AssemblyInfoBean?, view: View, position: Int, subPosition: Int): Boolean {
        try {
            val assPosition = view.tag as? Int ?: 0
            val viewId = view.id

            // Big event, permission and about cards return right after their own handling and
            // never reach clickOther.
            if (assInfoBean is BigEventPageAssemblyInfoBean) {
                clickManager?.clickBigEvent(viewId, assInfoBean, isImmersive, immersiveButtonColor)
                return false
            }

            if (assInfoBean is PermissionPageAssemblyInfoBean) {
                if (clickManager != null) {
                    val context = activity
                    val permissionPageBean = assInfoBean
                    when (viewId) {
                        // Permission details open with the package name. When the package name is
                        // null the click does nothing.
                        R.id.view_point_permission_details -> {
                            val pName = permissionPageBean.packageName
                            if (pName != null) {
                                val intent = Intent(context, PermissionDetailActivity::class.java)
                                intent.putExtra("pName", pName)
                                context?.startActivity(intent)
                            }
                        }
                        R.id.view_point_privacy_statement -> {
                            permissionPageBean.privacyAgreement?.apply {
                                IntentHelper.startExternalBrowser(context, this@apply)
                            }
                        }
                        else -> {}
                    }
                }
                return false
            }

            if (assInfoBean is AboutAppPageAssemblyInfoBean) {
                clickManager?.clickAboutApp(viewId, assPosition, activity, assInfoBean, subPosition)
                return false
            }

            // Welfare cards have no early return, so after clickWelfare runs the click also
            // reaches clickOther.
            if (assInfoBean is WelfarePageAssemblyInfoBean) {
                clickManager?.clickWelfare(viewId, assPosition, assInfoBean) { isDownloaded: Boolean, gift: GiftInfoBean? ->
                    if (!NetworkHelper.isNetworkAvailable()) {
                        XToast.showShortToast(R.string.error_tip_not_network)
                    } else {
                        val transfer = XDownloadInstallHelper.findDownloadInfo(gift?.packageName)
                        GCLog.d(TAG, "downloadInfoEntity state:${transfer?.state}")
                        // The tip resource depends on the download record. If a record exists but
                        // is not in START, WAITING or DOWNLOADING, the tip is
                        // continue_install_tip. An active download gives zy_app_install_now, and
                        // no record gives dialog_receive_install_now.
                        val tipResId = if (transfer != null) {
                            if (transfer.state != DownloadStatus.START.status
                                && transfer.state != DownloadStatus.WAITING.status
                                && transfer.state != DownloadStatus.DOWNLOADING.status
                            ) {
                                R.string.continue_install_tip
                            } else {
                                R.string.zy_app_install_now
                            }
                        } else {
                            R.string.dialog_receive_install_now
                        }
                        receiveGiftDialog =
                            ReceiveGiftDialogHelper.needInstallDialog(isDownloaded, gift, activity, tipResId)
                        currentGift = gift
                    }
                }
            }

            clickManager?.clickOther(viewId, assPosition, this, assInfoBean, isImmersive)
        } catch (e: Throwable) {
            GCLog.e(TAG, "dispatchItemChildClick error: ${e.message}")
        }
        return false
    }

    /**
     * True when an introduce sub-page is configured or this is the recommend tab. Only in those
     * cases does the paged list exist, and with it the extra exposure pass in
     * reportVisibleAssemblyExposure.
     */
    fun isRecommendListShown(): Boolean {
        return BaseConfigMonitor.getFixedPageInfoAtDetailPage(
            appDetailInfo?.fixedList,
            subPageType = ReportHomePageType.PAGE_TYPE_DETAIL_INTRODUCE.code
        ) != null || tabType == GCReportPageCode.PAGE_APP_DETAIL_RECOMMEND.code
    }

    override fun onRetryViewCreated(view: View) {
        super.onRetryViewCreated(view)
        // The stored view is used by updateBottomPadding.
        retryView = view
    }

    override fun onEmptyViewCreated(view: View) {
        super.onEmptyViewCreated(view)
        emptyView = view
    }

    override fun onLoadingViewCreated(view: View) {
        super.onLoadingViewCreated(view)
        // The stored view is also used by initView's immersive tinting.
        loadingView = view
    }

    override fun onLoadMore() {
        // LOAD_MORE sends the response into dealData's append branch, with the same sub-menu,
        // style and reservation values as the first page.
        getViewModel().getPageAssList(
            BaseDataViewModel.GetListDataType.LOAD_MORE,
            subMenuBean,
            mAssIndex ?: 1,
            pageIndex,
            innerStyle,
            packageName,
            reservationType,
            itemViewType,
            "app_detail",
            1,
            2
        )
    }

    override fun onResume() {
        super.onResume()
        // A non-empty giftIdMaybeRedeemed means a token-link claim launched the game. Its detail
        // is fetched again, and the updateGiftDetailLiveData observer refreshes the card and
        // clears the id.
        val giftIdMaybeRedeemed: String? = giftViewModel?.giftIdMaybeRedeemed
        // The previous page's values are written back each time the page resumes. Null values
        // become the text "null" through toString.
        ReportArgsHelper.from_page_code = lastPageCode.toString()
        ReportArgsHelper.from_page_id = lastPageId
        XReportParams.AssParams.from_ass_id = lastAssId.toString()
        if (!giftIdMaybeRedeemed.isNullOrEmpty()) {
            giftViewModel?.getGiftDetail(giftIdMaybeRedeemed)
        } else {
            GCLog.i(TAG, "onResume giftIdMaybeRedeemed is not exist")
        }
    }

    /**
     * 应用详情曝光上报
     */
    private fun reportVisibleAssemblyExposure() {
        val rvAssembly = binding.rvAssembly
        // Checks each visible position and reports the local sections that have not been reported
        // yet.
        val positions = RecyclerViewHelper.getVisibleItem(rvAssembly, false)
        positions?.let {
            val visibleRect = Rect()
            for (index in positions) {
                // The loop stops at the first position outside assemblyList, so paged cards added
                // after the local ones are not checked here.
                if (index >= (assemblyList?.size ?: 0) || index < 0) {
                    break
                }
                val itemView = rvAssembly.layoutManager?.findViewByPosition(index)
                // Only items with some part on screen, as measured by getLocalVisibleRect, are
                // reported.
                if (itemView?.getLocalVisibleRect(visibleRect) == true) {
                    val provider = adapter?.getChildItemProvider(index)
                    val assInfoBean: AssemblyInfoBean? = assemblyList?.getOrNull(index)
                    if (assInfoBean != null && assInfoBean.itemViewType == 10001 && !hasBigEventExposed) {
                        hasBigEventExposed = true
                        // 上报大事件曝光
                        getViewModel().exposureEventActivity()
                    } else if (assInfoBean != null && assInfoBean.itemViewType == 10004 && !hasCommentAreaExposed) {
                        hasCommentAreaExposed = true
                        // 上报详情评论区评论曝光
                        GCReportManager.reportAppDetailsCommentAreaExposure(
                            appDetailInfo?.pName,
                            appDetailInfo?.apkId,
                            appDetailInfo?.verCode,
                            "",
                            ReportArgsHelper.current_page_code,
                            ReportArgsHelper.ass_id,
                            getViewModel().reportPageParamBean
                        )
                    } else if (assInfoBean != null && assInfoBean.itemViewType == 10007) {
                        // The community provider receives the current flag and returns the new
                        // one, so it decides whether this pass counts as the exposure.
                        if (provider is DetailCommunityProvider) {
                            hasCommunityExposed =
                                provider.reportExposure(
                                    hasCommunityExposed,
                                    appDetailInfo?.forumDetail?.categoryList,
                                    appDetailInfo?.pName,
                                    appDetailInfo?.apkId,
                                    appDetailInfo?.verCode,
                                    appDetailInfo?.channelInfo
                                )
                        }
                    } else if (assInfoBean != null && assInfoBean.itemViewType == 10009
                        && provider is DetailAppRecommendProvider
                    ) {
                        // The recommend provider receives recommendAppIds, which collects ids
                        // across passes until onInvisible clears it, and the page's visibility
                        // state.
                        provider.reportExposure(
                            recommendAppIds,
                            mIsPageVisible,
                            appDetailInfo?.pName,
                            appDetailInfo?.apkId,
                            appDetailInfo?.verCode
                        )
                    }
                }
            }
        }
        // When the paged list exists, the base class reports its items too. A page counts as a
        // topic if either the current page type or the first page code matches the topic values.
        if (isRecommendListShown()) {
            val isTopic =
                XReportParams.PagesParams.current_page_type == ReportHomePageType.PAGE_TYPE_GC_TOPIC.code.toString()
                        || MainAssReportHelper.first_page_code ==
                        GCReportPageCode.GC_TOPIC_PAGE.code
            adapter?.let {
                reportRvExposure(it.recyclerView, it.data, isTopic)
            }
        }
    }

    companion object {
        /**
         * Log tag for every message from this fragment.
         */
        private const val TAG = "_AppDetailPageFragment_"
    }

}
