/*
 * Shows search results for a game-store search inside a SearchAppActivity and keeps the list, its
 * card layout and the analytics reports in step. A query from the arguments, a related-search tap
 * or a word-suggestion tap asks the shared SearchAppViewModel for results. Its LiveData then drive
 * onSearchAppResp for a first page, onSearchAppRespMore for later pages, the recommendation and
 * error handlers, and the gift and download-recommendation updates. Each handler edits
 * mSearchAppAdapter.data in place and fixes the TOP/MIDDLE/BOTTOM/SINGLE card types of neighbours.
 * The list scroll and the first welfare item drive the related-search bar and the activity's
 * immersive background. Page ids and visit, exposure and stay-time reports are refreshed in
 * onVisible and onInvisible, and resetSearchList must run before a new search so the welfare and
 * big-card state start clean.
 */
package com.hihonor.gamecenter.bu_search.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.CardType
import com.hihonor.gamecenter.base_net.data.InterveneAppBean
import com.hihonor.gamecenter.base_net.data.WelfareSearchShowBean
import com.hihonor.gamecenter.base_net.exception.RequestErrorException
import com.hihonor.gamecenter.base_net.response.WelfareTakeGiftResp
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.constant.ReportHomePageType
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.base_ui.view.banner.BannerLayoutManager
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.assembly.AssemblyHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.XDownloadReportHelper
import com.hihonor.gamecenter.base_ui.view.AssListRecyclerView
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadStatus
import com.hihonor.gamecenter.bu_base.budownloadinstall.XDownloadInstallHelper
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.ext.disableOverScroll
import com.hihonor.gamecenter.bu_base.ext.doWithDelay
import com.hihonor.gamecenter.bu_base.ext.init
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.quickgame.QuickGameUtils
import com.hihonor.gamecenter.bu_base.report.XTimeReportManager
import com.hihonor.gamecenter.bu_base.reserve.ReserveHelper
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.uitls.DeepLinkUtils
import com.hihonor.gamecenter.bu_base.uitls.PictureSelectorHelper
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.bu_base.widget.LoadingMoreView
import com.hihonor.gamecenter.bu_base.widget.XProgressButton
import com.hihonor.gamecenter.bu_base.widget.decoration.LinearCommonDecoration
import com.hihonor.gamecenter.bu_search.R
import com.hihonor.gamecenter.bu_search.SearchAppActivity
import com.hihonor.gamecenter.bu_search.SearchAppViewModel
import com.hihonor.gamecenter.bu_search.SearchReportHelper
import com.hihonor.gamecenter.bu_search.XSearchReportManager
import com.hihonor.gamecenter.bu_search.adapter.RelatedSearchAdapter
import com.hihonor.gamecenter.bu_search.adapter.SearchAppProviderMultiAdapter
import com.hihonor.gamecenter.bu_search.bean.SearchAssemblyInfoBean
import com.hihonor.gamecenter.bu_search.bean.SearchWordBean
import com.hihonor.gamecenter.bu_search.databinding.FragmentSearchResultBinding
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_eventbus.flow.FlowEventBus
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.scope.getAppScope
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ColorUtils
import com.hihonor.gamecenter.com_utils.utils.IntentHelper
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The handlers often edit adapter.data directly and then call notifyDataSetChanged, which is why
 * that lint warning is suppressed for the whole class.
 */
@SuppressLint("NotifyDataSetChanged")
class SearchResultFragment :
    SearchAssembliesDownloadFragment<SearchAppViewModel, FragmentSearchResultBinding>() {
    /**
     * Event id passed to the exposure reports; the error and first-page handlers set it to this
     * value and the recommendation handler switches it to another id.
     */
    private var mReportId = "8810072702"
    /**
     * Stays true until the end of the first onVisible, so the visit report and the UI resets in
     * resetSearchList are skipped on the first showing.
     */
    private var mIsFirstLoad = true
    /**
     * Adapter index of the word-suggestion card, used by the scroll listener to decide when the
     * related-search bar appears; addWordSuggestion sets it and each addAssembly call adds one to
     * it.
     */
    private var mWordSuggestionPos: Int = 0
    internal val mSearchAppAdapter by lazy { SearchAppProviderMultiAdapter() }
    private val mRelatedSearchAdapter by lazy { RelatedSearchAdapter() }
    /**
     * Background colour worked out for the first welfare item's big card, kept so onVisible can
     * apply it again; null means no tint.
     */
    internal var mBgColor: Int? = null
    /**
     * Colour last pushed to the activity by setImmersiveBg, which may be null even while mBgColor
     * holds a value.
     */
    private var mCurrentBgColor: Int? = null
    private var mCurrentBgDrawable: GradientDrawable? = null
    /**
     * Height in pixels of the first welfare item, measured lazily in onScrolled; null until
     * measured and reset to null by resetSearchList.
     */
    private var mFirstWelfareItemHeight: Float? = null
    /**
     * App info of the first welfare item found by getFirstWelfareShowIndex; isShowBigCard and
     * getImmersiveColor read it.
     */
    private var mFirstWelfareShowAppInfo: AppInfoBean? = null
    /**
     * Adapter index of that welfare item, or DEFAULT_WELFARE_SHOW_INDEX (-1) when none has been
     * found.
     */
    private var mFirstWelfareShowIndex = DEFAULT_WELFARE_SHOW_INDEX
    /**
     * Vertical scroll since the list was last at the top, summed from onScrolled dy values and
     * used to fade the immersive background.
     */
    private var mScrollHeight = 0f
    private var mInUp: Animation? = null
    private var mOutUp: Animation? = null
    /**
     * Cached answer of isShowBigCard: null means not yet decided, so the check runs again on the
     * next call.
     */
    private var mIsShowBigCard: Boolean? = null
    /**
     * Dialog shown before an external jump; kept while it is open and set back to null when it is
     * dismissed.
     */
    private var mInterveneDialogFragment: DialogCustomFragment? = null
    /**
     * Intervene data of the item whose dialog was last shown, reused to report the dialog's
     * exposure again when the page becomes visible.
     */
    private var mInterveneAppBean: InterveneAppBean? = null
    /**
     * From-page type and id captured in onVisible and sent with the stay-time report in
     * onInvisible.
     */
    private var fromPageType = ""
    private var fromPageId = ""
    private var mDeviceStatus = HonorDeviceUtils.getDeviceCurrentStatus(AppContext.appContext)
    private var mOrientation =
        AppContext.appContext.resources.configuration.orientation //横竖屏状态 ORIENTATION_PORTRAIT竖屏 ORIENTATION_LANDSCAPE横屏

    companion object {
        const val TAG = "SearchResultFragment"
        private const val DEFAULT_WELFARE_SHOW_INDEX = -1

        private const val CLICK_TAG = "click"
        private const val DELAY_POST_TIME = 300L

        /**
         * The query name is optional; when given, initData uses it to start a search as soon as
         * the fragment is set up.
         */
        fun newInstance(
            queryName: String? = null, reportPageParamBean: ReportPageParamBean? = null
        ): SearchResultFragment {
            val fragment = SearchResultFragment()
            val args = Bundle()
            args.putSerializable("report_page_param_bean", reportPageParamBean)
            queryName?.let {
                args.putSerializable("key_query_name", queryName)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The base download fragment uses this adapter to find items and refresh their download
     * buttons.
     */
    override fun getAssembliesAdapter(): SearchAppProviderMultiAdapter {
        return mSearchAppAdapter
    }

    /**
     * Left empty because the search is started from initData or from outside through the shared
     * view model, not by lazy loading.
     */
    override fun lazyLoad() {
    }

    override fun getLayoutId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_search_result
    }

    override fun isNeedReportPageVisit(): Boolean {
        return true
    }

    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    /**
     * Reuses the existing fragment param bean when there is one and forces the search-result page
     * code, type "F07" and empty page ids on it; setPageId fills in real ids later.
     */
    override fun initReportFragmentParams(reportActivityParamBean: ReportPageParamBean?): ReportPageParamBean {
        return (reportFragmentParamBean ?: ReportPageParamBean()).apply {
            first_page_code = ReportPageCode.SearchResult.code
            current_page_code = ReportPageCode.SearchResult.code
            this.first_page_type = "F07"
            this.current_page_type = "F07"
            current_page_id = ""
            first_page_id = ""
        }
    }

    /**
     * The list and the related-search bar need a Context; load-more is set up even without one.
     */
    override fun initView() {
        context?.let {
            initSearchResultRv(it)
            initRelatedSearches()
        }
        // Auto load-more asks the view model for the next page; the answer comes back through
        // searchAppRespMoreLiveData to onSearchAppRespMore, and loadMoreEnd turns this off once
        // the last page is reached.
        mSearchAppAdapter.loadMoreModule.apply {
            enableLoadMoreEndClick = true
            loadMoreView = LoadingMoreView()
            isAutoLoadMore = true
            isEnableLoadMore = true
            setOnLoadMoreListener { viewModel.getSearchKeyList(BaseDataViewModel.GetListDataType.LOAD_MORE) }
        }
    }

    //设置沉浸式背景透明度
    private fun setImmersiveBgAlpha(alpha: Float = 0f) {
        // Cast to SearchAppActivity, so this fragment must be hosted by that activity; with no
        // activity attached the call does nothing.
        activity?.let {
            (it as SearchAppActivity).setImmersiveAlpha(alpha)
        }
    }

    //沉浸式状态
    internal fun setImmersiveBg(bgColor: Int?) {
        // Recorded before the activity call so the latest requested colour is known even while
        // detached.
        mCurrentBgColor = bgColor
        activity?.let {
            (it as SearchAppActivity).setImmersive(mCurrentBgColor)
        }
    }

    /**
     * Each stream of the shared view model is routed to its handler with the fragment as lifecycle
     * owner, so updates stop when the fragment is destroyed.
     */
    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        viewModel.searchAppRespMoreLiveData.observe(this) {
            onSearchAppRespMore(it)
        }
        viewModel.searchResultErrorLiveData.observe(this) {
            onSearchResultError(it)
        }
        viewModel.searchAppRespLiveData.observe(this) {
            onSearchAppResp(it)
        }
        viewModel.searchAppRecommendRespMoreLiveData.observe(this) {
            onSearchAppRecommendRespMore(it)
        }
        viewModel.mReceiveGiftLiveData.observe(this) {
            onReceiveGiftResp(it)
        }
        viewModel.downloadRecommendLiveData.observe(this) {
            onDownloadRecommend(it)
        }
        observeInstallOrReservation()
    }

    override fun initViewModel() {
        // Scoped to the activity so the search box and this fragment share one SearchAppViewModel;
        // with no activity, viewModel stays unset.
        activity?.let { viewModel = ViewModelProvider(it)[SearchAppViewModel::class.java] }
    }

    override fun initData() {
        // newInstance stores the query only when it is non-null, so a missing or empty name here
        // means no initial search is started.
        val queryName = arguments?.getString("key_query_name")
        if (!TextUtils.isEmpty(queryName)) {
            viewModel.getSearchKeyList(
                SearchWordBean(
                    6, queryName!!
                )
            )
        }
    }

    /**
     * Rebinding every item lets cards adapt to the new orientation or size; it is skipped before
     * the binding exists or while the list is off screen.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (!bindingIsInitialized()) return
        if (!binding.recyclerView.isAttachedToWindow) return
        mSearchAppAdapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        setPageId()
    }

    /**
     * Removes observers under the same event keys that observeInstallOrReservation subscribes to,
     * and cancels the bar animations so they do not run on a destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        XEventBus.removeObserve("app_install_success", this)
        XEventBus.removeObserve("REFRESH_MY_RESERVATION_V2", this)
        mInUp?.cancel()
        mOutUp?.cancel()
    }

    /**
     * A BannerLayoutManager lays the words out in one horizontal row.
     */
    private fun initRelatedSearches() {
        binding.rvRelatedSearches.adapter = mRelatedSearchAdapter
        binding.rvRelatedSearches.layoutManager =
            BannerLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Only one decoration is added, so a recreated view does not stack extra spacing.
        if (binding.rvRelatedSearches.itemDecorationCount == 0) {
            binding.rvRelatedSearches.addItemDecoration(
                LinearCommonDecoration(
                    AppContext.appContext.resources.getDimensionPixelSize(
                        R.dimen.margin_s
                    ),
                    0,
                    0,
                    AppContext.appContext.resources.getDimensionPixelSize(R.dimen.magic_dimens_max_start)
                )
            )
        }
        // The tapped word is looked up in the view model's related-search data by adapter
        // position; runCatching plus getOrNull turn a stale position into a logged failure or a
        // no-op instead of a crash.
        mRelatedSearchAdapter.setOnItemChildClickListener { _, _, position ->
            runCatching {
                viewModel.mRelatedSearchesData?.searchWordList?.getOrNull(position)
            }.onSuccess { relatedWord ->
                if (relatedWord != null) {
                    // The entrance is set before the search is posted so the reports made for the
                    // new search carry the related-search click type.
                    ReportArgsHelper.entrance = ReportClickType.RELATED_SEARCH.code
                    // Posting to searchHistoryClickLiveData starts a new search the same way a
                    // history-word tap does.
                    viewModel.searchHistoryClickLiveData.value =
                        SearchWordBean(
                            8, relatedWord
                        )
                    viewModel.mRelatedSearchesData?.let {
                        SearchReportHelper.reportResultWordClick(
                            position,
                            it.assId.toString(),
                            it.itemViewType,
                            relatedWord,
                            reportPageParamBean = reportFragmentParams()
                        )
                    }
                    // The bar is hidden right away; the scroll listener may show it again after
                    // the new results arrive.
                    binding.clRelatedSearches.visibility = View.GONE
                }
            }.onFailure {
                GCLog.e(
                    TAG,
                    "$TAG dispatchItemChildClick() click relatedSearches item failed by ${it.message}"
                )
            }
        }
        // Exposure of the related-search words is tracked on this list with its own event id.
        SearchReportHelper.initRelatedSearchReportExposure(
            binding.rvRelatedSearches,
            mIsPageVisible,
            "88100719802",
            reportFragmentParamBean
        )
    }

    /**
     * Builds the main result list: bar animations, spacing, adapter binding, banner preview, video
     * play detection, and a scroll listener that drives both the related-search bar and the
     * immersive fade.
     */
    private fun initSearchResultRv(it: Context) {
        mInUp =
            AnimationUtils.loadAnimation(AppContext.appContext, R.anim.related_search_in_animation)
        mOutUp =
            AnimationUtils.loadAnimation(AppContext.appContext, R.anim.related_search_out_animation)
        // With no item animator, the many notifyItemChanged calls on card-type changes redraw in
        // place without flicker.
        binding.recyclerView.itemAnimator = null
        // Guarded the same way as the related-search list so a recreated view does not get a
        // second decoration.
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(
                LinearCommonDecoration(
                    0,
                    0,
                    SizeHelper.getPxFromDp(R.dimen.magic_dimens_element_vertical_middle_2),
                    SizeHelper.getPxFromDp(R.dimen.magic_dimens_element_vertical_middle_2)
                )
            )
        }
        binding.recyclerView.init(it, mSearchAppAdapter)
        // A tap on a banner image opens a full-screen preview of all its URLs, starting at the
        // tapped index.
        mSearchAppAdapter.mOnHomeClickListener = object :
            SearchAppProviderMultiAdapter.BannerClickClickListener {
            override fun onBannerClick(position: Int, urls: List<String>) {
                PictureSelectorHelper.clickImageViewPreviewPicture(
                    requireActivity(), urls, position
                )
            }

        }
        initPagePlayDetector()
        // Holds its own state: initLastPos is the last visible position from the first scroll
        // event, and the related-search decision is made only when scrolling stops.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var dx = 0
            private var dy = 0
            var initLastPos = 0
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val lastVisibleItemPosition =
                        (binding.recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    val firstVisibleItemPosition =
                        (binding.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    // Nothing happens unless related-search data with a word list exists.
                    viewModel.mRelatedSearchesData?.let {
                        it.searchWordList ?: return
                        // When word suggestions exist, the bar is shown once the first visible
                        // item is past the suggestion card's index (for example,
                        // mWordSuggestionPos 10 and first visible 11), and hidden otherwise.
                        if (viewModel.mWordSuggestionData?.wordSuggestionList?.isNotEmpty() == true) {
                            if (firstVisibleItemPosition > mWordSuggestionPos) {
                                //展示相关搜索
                                if (binding.clRelatedSearches.visibility != View.VISIBLE) {
                                    showRelatedSearches(it)
                                }
                            } else {
                                //关闭相关搜索
                                if (binding.clRelatedSearches.visibility != View.GONE) {
                                    hideRelatedSearches()
                                }
                            }
                            return
                        }
                        // With no word suggestions, the bar is shown once the last visible
                        // position moves past where it was at the first scroll, meaning the user
                        // has scrolled down.
                        if (lastVisibleItemPosition > initLastPos) {
                            //展示相关搜索
                            if (binding.clRelatedSearches.visibility != View.VISIBLE) {
                                showRelatedSearches(it)
                            }
                        } else {
                            //关闭相关搜索
                            if (binding.clRelatedSearches.visibility != View.GONE) {
                                hideRelatedSearches()
                            }
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager =
                    recyclerView.layoutManager as? LinearLayoutManager ?: return
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                // initLastPos is captured only once, so later scrolls are compared with the
                // starting screen.
                if (initLastPos == 0) {
                    initLastPos = lastVisibleItemPosition
                }
                //根据滑动距离调整沉浸式背景透明度
                if (mFirstWelfareShowIndex != DEFAULT_WELFARE_SHOW_INDEX && isShowBigCard() && mFirstWelfareItemHeight != null) {
                    mScrollHeight += dy
                    val alphaOn = mFirstWelfareItemHeight!! / 10
                    val diff = when {
                        mScrollHeight / alphaOn < 0 -> {
                            0
                        }

                        mScrollHeight / alphaOn > 10 -> {
                            10
                        }

                        else -> {
                            (mScrollHeight / alphaOn).toInt()
                        }
                    }
                    val alpha = 1.0f - 0.1f * diff
                    setImmersiveBgAlpha(alpha)
                } else if (mFirstWelfareShowIndex != DEFAULT_WELFARE_SHOW_INDEX && isShowBigCard() && mFirstWelfareItemHeight == null && mFirstWelfareShowIndex >= 0) {
                    if (mFirstWelfareShowIndex < (recyclerView.adapter?.itemCount ?: 0)) {
                        val firstView = layoutManager.findViewByPosition(mFirstWelfareShowIndex)
                        mFirstWelfareItemHeight = firstView?.height?.toFloat() ?: 0f
                    }
                }
                //如果RecyclerView滑动到顶部，重置背景透明度
                if (!recyclerView.canScrollVertically(-1)) {
                    mScrollHeight = 0f
                    setImmersiveBgAlpha(1.0f)
                }
            }
        })
    }

    //调起沉浸式
    private fun getImmersiveColor(appInfo: AppInfoBean?) {
        // The colour source is read from the first welfare item's big card: backColor 0 takes the
        // configured colour string, 1 takes the app icon's dominant colour, and anything else
        // clears the tint.
        val bigCard =
            mFirstWelfareShowAppInfo?.welfareSearchShowBean?.bigCardInfoBean
        when (bigCard?.backColor) {
            //后台获取
            0 -> {
                // A configured colour that parses to 0 is ignored and mBgColor keeps its previous
                // value; a missing colour string clears both mBgColor and the activity tint.
                mFirstWelfareShowAppInfo?.welfareSearchShowBean?.bigCardInfoBean?.colorVal?.let {
                    val bgColor = ColorUtils.getColorFormStringColor(it)
                    if (bgColor != 0) {
                        mBgColor = bgColor
                        if (isShowBigCard()) {
                            setImmersiveBg(mBgColor)
                        }
                    }
                } ?: run {
                    mBgColor = null
                    setImmersiveBg(null)
                }
            }
            //取图标主色
            1 -> {
                appInfo?.imgUrl?.let {
                    // The icon bitmap loads asynchronously, so the colour is applied later in
                    // onResourceReady; isShowBigCard is checked again there.
                    GlideHelper.getBitmap(context, it, 0, 0, object : SimpleTarget<Bitmap>() {
                        override fun onLoadCleared(placeholder: Drawable?) = Unit
                        override fun onResourceReady(
                            resource: Bitmap, transition: Transition<in Bitmap>?
                        ) {
                            val palette = Palette.from(resource).generate()
                            val dominantColor =
                                palette.getDominantColor(Color.TRANSPARENT)
                            // Alpha 51 out of 255 gives the dominant colour about 20% opacity;
                            // with a fully transparent fallback the result stays transparent.
                            androidx.core.graphics.ColorUtils.setAlphaComponent(dominantColor, 51)
                                .also { modifiedColor ->
                                    mBgColor = modifiedColor
                                    if (isShowBigCard()) {
                                        setImmersiveBg(mBgColor)
                                    }
                                }
                        }
                    })
                }
            }

            else -> {
                mBgColor = null
                setImmersiveBg(null)
            }
        }
    }

    /**
     * Only visible items of view type 100 are rebound, so welfare cards update their state without
     * redrawing the whole list.
     */
    private fun freshWelfareShowItem() {
        RecyclerViewHelper.getVisibleItem(binding.recyclerView, false)?.forEach {
            mSearchAppAdapter.getItemOrNull(it)?.let { item ->
                if (item.itemViewType == 100) {
                    mSearchAppAdapter.notifyItemChanged(it)
                }
            }
        }
    }

    private fun observeInstallOrReservation() {
        //安装状态观察
        FlowEventBus.observeEvent<String>(this, "app_install_success") {
            freshWelfareShowItem()
        }
        //预约状态观察
        FlowEventBus.observeEvent<AppInfoBean>(lifecycleScope, "REFRESH_MY_RESERVATION_V2") {
            if (it.welfareSearchShowBean != null) {
                mSearchAppAdapter.notifyItemChanged(it.itemPosition, "payload_reserve")
            }
        }
    }

    private fun setPageId() {
        // Runs only when a search-result page config exists; its page id then overrides the empty
        // ids set in onVisible and initReportFragmentParams.
        BaseConfigMonitor.getSearchResultPageExist()?.let {
            ReportArgsHelper.current_page_id = it.pageId
            XReportParams.PagesParams.current_page_id = it.pageId.toString()
            XReportParams.PagesParams.first_page_id = it.pageId.toString()
            reportFragmentParams()?.current_page_id = it.pageId.toString()
            reportFragmentParams()?.first_page_id = it.pageId.toString()
        }
    }

    /**
     * The order matters: global and fragment report params are first reset to the search-result
     * page, then setPageId fills in real ids, and only then do super.onVisible and the success
     * report run, so they see the final values.
     */
    override fun onVisible() {
        ReportArgsHelper.current_page_code = ReportPageCode.SearchResult.code
        // The previous current page type becomes the from-page type before the current one is set
        // to "F07".
        XReportParams.PagesParams.from_page_type = XReportParams.PagesParams.current_page_type
        XReportParams.PagesParams.first_page_type = "F07"
        XReportParams.PagesParams.current_page_type = "F07"
        XReportParams.PagesParams.current_page_id = ""
        XReportParams.PagesParams.first_page_id = ""
        reportFragmentParams()?.current_page_id = ""
        reportFragmentParams()?.first_page_id = ""
        reportFragmentParams()?.current_page_code = ReportPageCode.SearchResult.code
        reportFragmentParams()?.current_page_type = "F07"
        reportFragmentParams()?.from_page_code =
            viewModel.reportResultPageParamBean?.from_page_code
        reportFragmentParams()?.from_page_id = viewModel.reportResultPageParamBean?.from_page_id
        setPageId()
        // The view model's copy is replaced only when it differs, so later reports from the view
        // model use these params.
        if (viewModel.reportPageParamBean != reportFragmentParams()) {
            viewModel.reportPageParamBean = reportFragmentParams()
        }
        super.onVisible()
        SearchReportHelper.reportResultSuccess(reportFragmentParams())
        fromPageType = XReportParams.PagesParams.from_page_type
        fromPageId = XReportParams.PagesParams.from_page_id
        // On the first showing the list is still loading, so the delayed visit report runs only on
        // later returns to the page.
        if (!mIsFirstLoad) {
            reportVisit()
        }
        //处理弹窗曝光上报
        if (mInterveneDialogFragment?.isShowing == true) {
            SearchReportHelper.reportSearchResultInterveneDialogVisit(
                mInterveneAppBean?.jumpUrl,
                reportFragmentParamBean?.first_page_id,
                reportFragmentParamBean?.current_page_id,
                reportFragmentParamBean?.first_page_code,
                reportFragmentParamBean?.current_page_code,
                reportFragmentParamBean
            )
        }
        //处理福利组件曝光
        freshWelfareShowItem()
        //切换调色流程
        if (isShowBigCard()) {
            setImmersiveBg(mBgColor)
        } else {
            setImmersiveBg(null)
        }
        mIsFirstLoad = false
        mSearchAppAdapter.onResume()
    }

    /**
     * Delayed on the list so visible items are laid out before reporting; it reports the app items
     * and the nested child lists.
     */
    private fun reportVisit() {
        binding.recyclerView.doWithDelay({
            SearchReportHelper.reportAppVisit(
                binding.recyclerView,
                false,
                mReportId,
                reportFragmentParamBean
            )
            SearchReportHelper.childRvVisit(
                binding.recyclerView,
                true,
                reportFragmentParamBean
            )
        })
    }

    /**
     * Reports how long the page was visible, in both report systems, clears the result exposure
     * map so the next showing reports again, and removes the tint.
     */
    override fun onInvisible() {
        super.onInvisible()
        SearchReportHelper.reportSearchResultStayTime(
            visibleTime,
            reportFragmentParamBean?.first_page_id,
            reportFragmentParamBean?.current_page_id,
            reportFragmentParamBean?.first_page_code,
            reportFragmentParamBean?.current_page_code,
            reportFragmentParams()
        )
        XTimeReportManager.reportPageStayTime(
            visibleTime,
            "F07",
            "",
            "F07",
            "",
            fromPageType,
            fromPageId
        )
        SearchReportHelper.clearResultMap()
        setImmersiveBg(null)
    }

    /**
     * A null response is ignored. A response with data shows a toast, broadcasts the gift receipt,
     * marks the gift received on the item at resp.position and rebinds that item; a position
     * outside the list only skips the update.
     */
    private fun onReceiveGiftResp(resp: WelfareTakeGiftResp?) {
        resp ?: return
        if (resp.data != null) {
            XToast.showShortToast(R.string.search_result_welfare_gift_receive_success_toast)
            XEventBus.post("WELFARE_GIFT_RECEIVE_SUCCESS", "")
            mSearchAppAdapter.data.getOrNull(resp.position)?.appInfo?.welfareSearchShowBean?.giftInfoBean?.let {
                it.giftReceived = true
                mSearchAppAdapter.notifyItemChanged(resp.position)
            }
        }
    }

    /**
     * Inserts a recommendation row after a downloaded item, replacing any earlier one, and always
     * marks the recommendation as finished at the end, even after a failure.
     */
    private fun onDownloadRecommend(bean: SearchAssemblyInfoBean) {
        //上报第一个推荐结果
        SearchReportHelper.reportDownloadRecommendRequestSuccess(
            reportFragmentParams()?.first_page_id,
            reportFragmentParams()?.current_page_id?.toIntOrNull(),
            reportFragmentParams()?.first_page_code,
            reportFragmentParams()?.current_page_code,
            reportPageParamBean = reportFragmentParams()
        )
        // The insert index is the item's position plus one, adjusted for removing the old row.
        // With no old row, position 4 becomes 5. With the old row at 7, position 4 becomes 5,
        // while position 9 stays 9, because removing index 7 shifts that item to 8.
        var position = bean.position
        if (viewModel.lastSearchDownloadRecommendIndex != null) {
            if (position < viewModel.lastSearchDownloadRecommendIndex!!) {
                position += 1
            }
        } else {
            position += 1
        }
        runCatching {
            // Before removing the old row at index it, the item before it becomes BOTTOM unless
            // the item after it has view type 5 or 40, and that item is rebound.
            viewModel.lastSearchDownloadRecommendIndex?.let {
                val lastLastData = mSearchAppAdapter.data.getOrNull(it - 1)
                val nextData = mSearchAppAdapter.data.getOrNull(it + 1)
                val nextViewType = nextData?.itemViewType
                if (nextViewType != 5 && nextViewType != 40) {
                    lastLastData?.cardType = CardType.BOTTOM
                }
                lastLastData?.let { data ->
                    mSearchAppAdapter.notifyItemChanged(it - 1)
                }
                mSearchAppAdapter.removeAt(it)
                viewModel.lastSearchDownloadRecommendIndex = null
                SearchReportHelper.clearResultDownloadRecommendExposureMap()
            }
            // Only recommendations with at least five apps are inserted, and only at an index that
            // still fits the list.
            if (bean.appList.size >= 5) {
                if (position <= mSearchAppAdapter.data.size) {
                    GCLog.i(TAG, "update item for recommendation after downloading successfully.")
                    mSearchAppAdapter.addData(position, bean)
                    viewModel.lastSearchDownloadRecommendIndex = position
                    // The row above is rebound so its card edges match the inserted row, and the
                    // list scrolls to show the new row.
                    if (position > 0) {
                        mSearchAppAdapter.notifyItemChanged(position - 1)
                    }
                    binding.recyclerView.smoothScrollToPosition(position)
                }
            } else {
                GCLog.i(
                    TAG,
                    "update item failed for recommendation after downloading, recommended app size less than DOWNLOAD_RECOMMEND_MINI_NUM=5"
                )
            }
        }.onFailure {
            GCLog.e(
                TAG,
                "update item failed for recommendation after downloading, errorMsg=${it.message}"
            )
        }
        viewModel.isSearchDownloadRecommendFinish = true
    }

    /**
     * On a failed search the list is emptied, load-more is ended, the activity shows its content,
     * and the violation view is filled with two formatted description strings and shown.
     */
    private fun onSearchResultError(error: RequestErrorException) {
        mReportId = "8810072702"
        mSearchAppAdapter.data.clear()
        loadMoreEnd()
        mSearchAppAdapter.notifyDataSetChanged()
        (activity as SearchAppActivity).showContentView()
        binding.violationContent.findViewById<TextView>(R.id.tv_search_result_empty_description_1)
            .text = context?.resources?.getString(R.string.search_result_empty_description_1, 1)
        binding.violationContent.findViewById<TextView>(R.id.tv_search_result_empty_description_2)
            .text = context?.resources?.getString(R.string.search_result_empty_description_2, 2)
        binding.violationContent.visibility = View.VISIBLE
        SearchReportHelper.initReportExposure(
            binding.recyclerView,
            mIsPageVisible,
            3,
            mReportId,
            reportFragmentParamBean
        )
    }

    /**
     * Replaces the whole list with recommendation results instead of search hits; these use their
     * own exposure id and end load-more at once.
     */
    private fun onSearchAppRecommendRespMore(bean: List<SearchAssemblyInfoBean>) {
        mReportId = "8810073002"
        // The view model is told the result page is shown before the list is set, and the old
        // exposure map is cleared so the new items report again.
        viewModel.intoResultPage()
        SearchReportHelper.clearResultMap()
        mSearchAppAdapter.setList(bean)
        viewModel.saveLastSingleItem(bean)
        loadMoreEnd()
        if (bean.isNotEmpty()) {
            showContentView()
        } else {
            showEmptyView()
        }
        SearchReportHelper.initReportExposure(
            binding.recyclerView,
            mIsPageVisible,
            3,
            mReportId,
            reportFragmentParamBean
        )
    }

    /**
     * Appends a later page, doing nothing if the fragment is not visible. Card edges are joined
     * across pages, and vertical recommendations are added after the last page.
     */
    private fun onSearchAppRespMore(bean: MutableList<SearchAssemblyInfoBean>) {
        if (!isVisible) {
            return
        }
        if (bean.isNotEmpty()) {
            val lastItemData = viewModel.lastItemData
            //新一页首项为中部或底部卡片时，原最后一项改为中部卡片
            val isContinuousCard =
                bean.first().cardType == CardType.MIDDLE || bean.first().cardType == CardType.BOTTOM
            if (bean.isNotEmpty() && isContinuousCard && lastItemData != null) {
                lastItemData.cardType = CardType.MIDDLE
                mSearchAppAdapter.notifyItemChanged(
                    mSearchAppAdapter.data.size - 1,
                    mSearchAppAdapter.data
                )
            }
            // The page is the last when the server says there is no next page, or, if it says
            // nothing, when the page has fewer than 16 items; for example, 12 items with a null
            // flag ends loading.
            if (viewModel.searchResultHasNextPage == null && bean.size < 16 ||
                viewModel.searchResultHasNextPage == false
            ) {
                // The vertical recommendations are placed after the last hit, whose card becomes
                // MIDDLE so it joins them, and their positions continue the result numbering.
                if (viewModel.longitudinalRecommendDta.isNotEmpty()) {
                    bean.last().cardType = CardType.MIDDLE
                    formatLongitudeData(viewModel.longitudinalRecommendDta)
                    bean.addAll(viewModel.longitudinalRecommendDta)
                }
                mSearchAppAdapter.addData(bean)
                loadMoreEnd()
            } else {
                mSearchAppAdapter.addData(bean)
                mSearchAppAdapter.loadMoreModule.loadMoreComplete()
            }
        } else {
            // An empty page also ends loading; any vertical recommendations are still added,
            // joined to the list's last card.
            if (viewModel.longitudinalRecommendDta.isNotEmpty()) {
                viewModel.lastItemData?.cardType = CardType.MIDDLE
                mSearchAppAdapter.notifyItemChanged(
                    mSearchAppAdapter.data.size - 1,
                    mSearchAppAdapter.data
                )
                formatLongitudeData(viewModel.longitudinalRecommendDta)
                bean.addAll(viewModel.longitudinalRecommendDta)
            }
            mSearchAppAdapter.addData(bean)
            loadMoreEnd()
        }
        // The view model records the last item of this batch so the next page can join cards with
        // it.
        viewModel.saveLastSingleItem(bean)
        val loadEndTime = System.currentTimeMillis()
        val costTime = loadEndTime - SearchReportHelper.searchResultLoadStartTime
        // The load time is reported only when a start time was recorded. Resetting it to 0 makes
        // the report and the draw callback happen once per load.
        if (loadEndTime > 0 && SearchReportHelper.searchResultLoadStartTime > 0) {
            SearchReportHelper.reportSearchResultReqLoadTime(
                action_id = 4,
                duration = costTime.toString(),
                is_load_more = "1"
            )
            SearchReportHelper.searchResultLoadStartTime = 0L
            registerMainContentDrawCallback(
                binding.recyclerView as AssListRecyclerView,
                "search",
                6,
                (mPageId ?: 0).toString(),
                System.currentTimeMillis()
            )
        }
    }

    /**
     * Builds the first page. In order, it clears the list, adds the hits and any vertical
     * recommendations, applies the preview big card, inserts the word-suggestion card and any
     * extra assemblies, finds the welfare item, rebinds everything, and sets up related searches
     * and the background colour.
     */
    private fun onSearchAppResp(bean: List<SearchAssemblyInfoBean>) {
        //页面不可见时不刷新列表
        if (!isVisible) {
            return
        }
        // The play detector is refreshed so video items in the new list can start playing.
        mSearchAppAdapter.setIsLoadData(true)
        //刷新播放状态
        pagePlayDetector?.onVisible()
        mReportId = "8810072702"
        viewModel.intoResultPage()
        // Cleared and rebound right away so no old rows stay on screen while the new list is
        // built.
        mSearchAppAdapter.data.clear()
        mSearchAppAdapter.isShowFocusGallery = false
        mSearchAppAdapter.notifyDataSetChanged()
        SearchReportHelper.clearResultMap()
        // The hits are added to adapter data before setPreviewData, so changes that method makes
        // to the first bean show up in the list.
        mSearchAppAdapter.data.addAll(bean)
        viewModel.saveLastSingleItem(bean)
        if (bean.isNotEmpty()) {
            if (viewModel.searchResultHasNextPage == null && bean.size < 16 ||
                viewModel.searchResultHasNextPage == false
            ) {
                if (viewModel.longitudinalRecommendDta.isNotEmpty()) {
                    formatLongitudeData(viewModel.longitudinalRecommendDta)
                    mSearchAppAdapter.data.addAll(viewModel.longitudinalRecommendDta)
                }
                loadMoreEnd()
            }
            //预览大卡
            setPreviewData(bean)
            //WORD_SUGGESTION 插在第10项之后，不足10项时放在末尾
            if (mSearchAppAdapter.data.size > 10) {
                mSearchAppAdapter.data[9].cardType = CardType.BOTTOM
                mSearchAppAdapter.data[10].cardType =
                    if (mSearchAppAdapter.data.size == 11) CardType.SINGLE else CardType.TOP
                mSearchAppAdapter.data.add(
                    10,
                    SearchAssemblyInfoBean().apply { itemViewType = 4006 })
                addWordSuggestion(10)
            } else {
                // When the only item is already a 4006 card, loading is ended; otherwise the
                // placeholder and any suggestion card are added at the end.
                if (mSearchAppAdapter.data.size == 1 && mSearchAppAdapter.data[0].itemViewType == 4006) {
                    loadMoreEnd()
                } else {
                    mSearchAppAdapter.data.add(
                        SearchAssemblyInfoBean().apply { itemViewType = 4006 })
                    addWordSuggestion(mSearchAppAdapter.data.size - 1)
                }
            }

            // Extra assemblies are inserted at the positions the view model supplies, clamped to
            // the hit count; each call changes the neighbours' card types and moves
            // mWordSuggestionPos by one.
            viewModel.mTransverseRecommendListDta?.let { itemData ->
                addAssembly(bean, itemData, viewModel.mYouLike)
            }
            viewModel.mZoomBannerData?.let { zoomData ->
                addAssembly(bean, zoomData, zoomData.displaySort)
            }
            viewModel.mFocusData?.let { focusData ->
                addAssembly(bean, focusData, 0)
            }
            // Runs after all inserts so the welfare index matches the final adapter positions used
            // in onScrolled.
            getFirstWelfareShowIndex()
            //处理福利组件数据
            mSearchAppAdapter.notifyDataSetChanged()
            mSearchAppAdapter.reservationButtonStyle = viewModel.mReservationButtonStyle
            mSearchAppAdapter.loadMoreModule.loadMoreComplete()
            showContentView()
            //处理相关搜索
            setRelatedSearches()
            // A new search always starts from the top, which also lets the at-top check in
            // onScrolled reset the fade.
            with(RecyclerViewHelper) { binding.recyclerView.smoothScrollItemToTop(0) }
            // The colour source is the first hit's app info, used only when getImmersiveColor
            // takes the icon colour.
            getImmersiveColor(bean.getOrNull(0)?.appInfo)
        } else {
            showEmptyView()
            XToast.showLongToast(R.string.zy_search_no_result)
            loadMoreEnd()
        }
        SearchReportHelper.initReportExposure(
            binding.recyclerView,
            mIsPageVisible,
            3,
            mReportId,
            reportFragmentParamBean
        )
        val loadEndTime = System.currentTimeMillis()
        val costTime = loadEndTime - SearchReportHelper.searchResultLoadStartTime
        if (loadEndTime > 0 && SearchReportHelper.searchResultLoadStartTime > 0) {
            SearchReportHelper.reportSearchResultReqLoadTime(
                action_id = 4,
                duration = costTime.toString(),
                is_load_more = "0"
            )
            SearchReportHelper.searchResultLoadStartTime = 0L
            registerMainContentDrawCallback(
                binding.recyclerView as AssListRecyclerView,
                "search",
                6,
                (mPageId ?: 0).toString(),
                System.currentTimeMillis()
            )
        }
    }

    /**
     * Inserts an assembly card and sets the card types of the new card and its neighbours,
     * treating 4006 and 99 cards as group breaks. The index is clamped to 0..bean.size of the
     * page's hits, not the adapter size: with 5 hits, a request for 8 becomes 5.
     */
    private fun addAssembly(
        bean: List<SearchAssemblyInfoBean>,
        item: SearchAssemblyInfoBean,
        insertPosition: Int = 0,
    ) {
        var index = insertPosition
        if (index > (bean.size - 1)) index = bean.size
        if (index < 0) index = 0
        mSearchAppAdapter.data.add(index, item)
        val viewType = item.itemViewType
        mWordSuggestionPos += 1
        val preData = mSearchAppAdapter.data.getOrNull(index - 1)
        val nextData = mSearchAppAdapter.data.getOrNull(index + 1)
        val currentData = mSearchAppAdapter.data.getOrNull(index)
        // A type 109 card always stands alone, so the item after it starts a new group: SINGLE if
        // a break follows it, otherwise TOP.
        if (viewType == 109) {
            currentData?.cardType = CardType.SINGLE
            if (!isWordSuggestionOrWishlist(nextData)) {
                if (isWordSuggestionOrWishlist(mSearchAppAdapter.data.getOrNull(index + 2))) {
                    nextData?.cardType = CardType.SINGLE
                } else {
                    nextData?.cardType = CardType.TOP
                }
            }
        } else {
            // At the head of the list the card opens a group unless a break follows it; the next
            // card becomes BOTTOM or MIDDLE depending on whether a break comes right after it.
            if (preData == null) {
                if (isWordSuggestionOrWishlist(nextData)) {
                    currentData?.cardType = CardType.SINGLE
                } else {
                    currentData?.cardType = CardType.TOP
                    if (isWordSuggestionOrWishlist(mSearchAppAdapter.data.getOrNull(index + 2))) {
                        nextData?.cardType = CardType.BOTTOM
                    } else {
                        nextData?.cardType = CardType.MIDDLE
                    }
                }
            } else {
                // Before a break the card closes the group, and the card above is extended so it
                // no longer closes the group itself (SINGLE becomes TOP, BOTTOM becomes MIDDLE).
                if (isWordSuggestionOrWishlist(nextData)) {
                    currentData?.cardType = CardType.BOTTOM
                    if (preData.cardType == CardType.SINGLE) {
                        preData.cardType = CardType.TOP
                    } else if (preData.cardType == CardType.BOTTOM) {
                        preData.cardType = CardType.MIDDLE
                    }
                } else {
                    currentData?.cardType = CardType.MIDDLE
                }
            }
        }
    }

    /**
     * Inserts the view model's word-suggestion card at the given index and records that index. It
     * does nothing when there is no suggestion data or the list has at most one item.
     */
    private fun addWordSuggestion(maxShowAddWishLocation: Int) {
        val wordSuggestionAssemblyInfoBean = viewModel.mWordSuggestionData
        if (wordSuggestionAssemblyInfoBean != null && mSearchAppAdapter.data.size > 1) {
            mWordSuggestionPos = maxShowAddWishLocation
            mSearchAppAdapter.data.add(
                maxShowAddWishLocation, wordSuggestionAssemblyInfoBean
            )
        }
    }

    private fun isWordSuggestionOrWishlist(item: SearchAssemblyInfoBean?): Boolean {
        return item?.itemViewType == 4006 || item?.itemViewType == 99
    }

    /**
     * isEnableLoadMore = false here is set back to true by resetSearchList before a new search.
     */
    private fun loadMoreEnd() {
        // loadMoreEnd(false) shows the end state, and load-more is also switched off so no further
        // page is requested; overscroll is disabled on the list as well.
        mSearchAppAdapter.loadMoreModule.loadMoreEnd(false)
        mSearchAppAdapter.loadMoreModule.isEnableLoadMore = false
        binding.recyclerView.disableOverScroll()
    }

    /**
     * When the activity carries an external big card, the first hit is turned into a view type 100
     * welfare card whose big card is marked as a preview.
     */
    private fun setPreviewData(
        bean: List<SearchAssemblyInfoBean>,
    ) {
        //处理预览态大卡数据
        val externalBigCard = (activity as SearchAppActivity).mExternalBigCard
        externalBigCard?.let {
            val previewWelfare = WelfareSearchShowBean().apply {
                bigCardInfoBean = it
                isBigCardPreview = true
            }
            bean.getOrNull(0)?.itemViewType = 100
            bean.getOrNull(0)?.appInfo?.welfareSearchShowBean = previewWelfare
        }
    }

    /**
     * The play detector is keyed by the configured page id, or by this fragment's hash code when
     * no page config exists.
     */
    private fun initPagePlayDetector() {
        initPagePlayDetector(
            BaseConfigMonitor.getSearchResultPageExist()?.pageId ?: this.hashCode(), false
        )
    }

    /**
     * The big card is hidden when filterInstalled is 0 and the app is already reserved, or
     * installed without a pending update. It is shown when a big card exists. Only these two
     * outcomes are cached; otherwise false is returned and the check runs again next time.
     */
    internal fun isShowBigCard(): Boolean {
        if (mIsShowBigCard != null) {
            return mIsShowBigCard!!
        }
        mFirstWelfareShowAppInfo?.also {
            val isReserve = it.isReserveType() && it.isReserved()
            val downloadState = it.downloadState
            val isInstalled =
                PackageHelper.checkApkIsInstalledWithPkg(it.packageName)
            if (it.welfareSearchShowBean?.filterInstalled == 0 &&
                (isReserve || (isInstalled && it.downloadState != DownloadStatus.UPDATE.status))
            ) {
                mIsShowBigCard = false
                return false
            }
            if (it.welfareSearchShowBean?.bigCardInfoBean != null) {
                mIsShowBigCard = true
                return true
            }
        }
        return false
    }

    /**
     * Adds search-specific handling for download and word-suggestion taps, then always returns
     * what the base handler returns.
     */
    override fun dispatchItemChildClick(
        item: SearchAssemblyInfoBean?, view: View, position: Int, childPos: Int
    ): Boolean {
        // A download tap first lets the view model record the distribution. For view types 5 and
        // 100 it also asks for a download recommendation, passing the button's current status;
        // runCatching drops any failure there.
        if (view.id == R.id.btn_download || view.id == R.id.view_point_download) {
            viewModel.searchDistribution()
            if (item?.itemViewType == 5 || item?.itemViewType == 100) {
                //处理软件包下载操作
                runCatching {
                    viewModel.getSearchDownloadRecommend(
                        item,
                        position,
                        (mSearchAppAdapter.getViewByPosition(position, R.id.btn_download) as? XProgressButton)?.btnCurrentStatus,
                        mSearchAppAdapter.data
                    )
                }
            }
        }
        if (view.id == R.id.view_point_item) {
            //点击搜索建议词
            item?.takeIf {
                it.itemViewType == 99
            }?.let {
                runCatching {
                    it.wordSuggestionList?.getOrNull(childPos)
                }.onSuccess { word ->
                    if (word != null) {
                        ReportArgsHelper.entrance = ReportClickType.WORD_SUGGESTION.code
                        // Starts a new search through the same LiveData as a history tap, after
                        // setting the word-suggestion entrance for the reports.
                        viewModel.searchHistoryClickLiveData.value =
                            SearchWordBean(
                                7, word
                            )
                        SearchReportHelper.reportResultWordClick(
                            childPos,
                            item.assId.toString(),
                            item.itemViewType,
                            word,
                            mWordSuggestionPos,
                            reportPageParamBean = reportFragmentParams()
                        )
                    }
                }.onFailure {
                    GCLog.e(TAG, "$TAG dispatchItemChildClick() click wordSuggestion item failed by ${it.message}")
                }
            }
        }
        return super.dispatchItemChildClick(item, view, position, childPos)
    }

    /**
     * Quick games with gameType 1 open through their deep link when it is a quick-game link,
     * report the click and stop. Other items report the click, then either open the external-jump
     * dialog (view type 40) or go to the detail page with ass id "F27".
     */
    override fun onItemClickCallBack(
        item: SearchAssemblyInfoBean?,
        view: View,
        position: Int,
    ) {
        item?.appInfo?.let {
            if (it.gameType == 1) {
                item.appInfo?.quickGameInfo?.deeplink?.let { deeplink ->
                    if (QuickGameUtils.isQuickGameDeepLink(deeplink)) {
                        QuickGameUtils.intentToQuickGame(
                            deeplink, position, item.appInfo,
                            item.appInfo?.channelInfo, item.appInfo?.extraChannelInfo
                        )
                    }
                }
                //处理快游戏上报
                item.appInfo?.let { appInfo ->
                    XDownloadReportHelper.reportDownloadClick(appInfo)
                }
                return
            }
        }
        SearchReportHelper.reportSearchResultItemClick(
            item?.position, item, reportFragmentParamBean = reportFragmentParamBean
        )
        if (item?.itemViewType == 40) {
            showInterveneDialog(item, ReportClickType.ITEM)
        } else {
            XReportParams.AssParams.ass_id = "F27"
            // The from-page id is set only when a search page config exists.
            BaseConfigMonitor.getSearchResultPageExist()?.pageId?.let {
                ReportArgsHelper.from_page_id = it
            }
            ReportArgsHelper.item_pos = item?.position ?: 0
            AssemblyHelper.jumpDetailPage(
                item, -1, false, reportPageParamBean = reportFragmentParams(), intentAssId = "F27"
            )
        }
    }

    /**
     * Routes child taps by view id. After the when block the base handler is always called too,
     * except in the zoom branch's fallback, which calls it itself and returns early.
     */
    override fun onItemChildClickCallBack(
        view: View,
        position: Int,
        childPos: Int,
        item: SearchAssemblyInfoBean?,
    ) {
        when (view.id) {
            // A big-card image or button opens its activity URL in the in-app web view and reports
            // a big-card click; with no activity info nothing happens.
            R.id.iv_image_cover, R.id.btn_go -> {
                //大卡点击
                item?.appInfo?.welfareSearchShowBean?.bigCardInfoBean?.activityInfoBean?.let { data ->
                    val arg = GoRouterHelper.build("/bu_h5/WebViewCommonActivity")
                    arg.putString("key_web_url", data.url)
                    arg.putString("key_web_title", data.title)
                    arg.putBoolean("key_is_inside", true)
                    with(GoRouterHelper) { arg.safeGo() }
                    SearchReportHelper.reportSearchResultItemClick(
                        item.position,
                        item,
                        ReportClickType.BIG_CARD_CLICK.code,
                        reportFragmentParamBean
                    )
                }
            }

            R.id.cl_activities -> {
                //活动点击
                item?.appInfo?.welfareSearchShowBean?.activityInfoBean?.let { data ->
                    val arg = GoRouterHelper.build("/bu_h5/WebViewCommonActivity")
                    arg.putString("key_web_url", data.url)
                    arg.putString("key_web_title", data.title)
                    arg.putBoolean("key_is_inside", true)
                    with(GoRouterHelper) { arg.safeGo() }
                    SearchReportHelper.reportSearchResultItemClick(
                        item.position,
                        item,
                        ReportClickType.ACTIVITY_CLICK.code,
                        reportFragmentParamBean
                    )
                }
            }

            // A zoom banner tap needs a non-empty linkId. Link type 2 opens the web view, 16 opens
            // a topic page, and 13 goes through the H5-or-deeplink helper. Other types defer to
            // the base handler without the zoom report.
            R.id.zoom_go, R.id.cl_zone_item -> {
                item?.imageAssInfoBean?.let {
                    if (!TextUtils.isEmpty(it.linkId)) {
                        val linkType = it.linkType
                        val linkId = it.link
                        when (it.linkType) {

                            2 -> {
                                //web
                                val arg =
                                    GoRouterHelper.build("/bu_h5/WebViewCommonActivity")
                                arg.putString(
                                    "key_web_url", it.linkId
                                )
                                arg.putInt(
                                    it.linkType, "key_web_link_type"
                                )
                                arg.putBoolean("key_is_inside", true)
                                with(GoRouterHelper) { arg.safeGo() }
                            }

                            16 -> {
                                //专题页面
                                val arg =
                                    GoRouterHelper.build("/gameCenter/PageAssemblyActivity")
                                arg.putInt(
                                    ReportHomePageType.PAGE_TYPE_GC_TOPIC.code,
                                    "key_page_type"
                                )
                                arg.putString(
                                    "key_from_page_code", ReportPageCode.SearchResult.code
                                )
                                arg.putString(
                                    "key_page_id", ReportArgsHelper.current_page_id.toString()
                                )
                                arg.putString(
                                    "key_external_data", it.linkId
                                )
                                with(GoRouterHelper) { arg.safeGo() }
                            }

                            13 -> {
                                //H5或deeplink
                                DeepLinkUtils.jumpH5orDeeplink(
                                    it.linkId, it.linkType
                                )
                            }

                            else -> {
                                super.onItemChildClickCallBack(view, position, childPos, item)
                                return
                            }
                        }
                        // The report uses ass id "F11" and empty item and position values unless a
                        // search page config exists; then the item's own ass id, view type and
                        // display sort are used.
                        var coverClickAssId = "F11"
                        var zoomBannerItem = ""
                        var zoomBannerPos = 0
                        if (BaseConfigMonitor.getSearchResultPageExist() != null) {
                            coverClickAssId = item.assId.toString()
                            zoomBannerItem = item.itemViewType.toString()
                            zoomBannerPos = item.displaySort
                        }
                        SearchReportHelper.reportResultZoomClick(
                            coverClickAssId,
                            zoomBannerItem,
                            zoomBannerPos.toString(),
                            linkType,
                            linkId,
                            it.identifyId,
                            reportPageParamBean = reportFragmentParams().apply {
                                this?.intentAssId = coverClickAssId
                            }
                        )
                    }
                }
            }

            // Adding to the wish list needs a login; the current search word is passed on so it
            // can be filled in.
            R.id.view_point_add_wishlist -> {
                if (GcAccountManager.isUserLogin()) {
                    //处理添加心愿单
                    val arg = GoRouterHelper.build("/bu_mine/AddMyWishListActivity")
                    arg.putString("keyWord", viewModel.curSearchWordBean.searchWord)
                    with(GoRouterHelper) { arg.safeGo() }
                } else {
                    GcAccountManager.startLogin()
                }
            }

            // A gift receive tap is always reported, and a login is required before anything else.
            // Non-reserve apps get the gift if installed, or download when not installed. Reserve
            // apps go through the reservation flow, flagged as started from the gift button.
            R.id.ll_receive -> {
                item?.appInfo?.let { appInfo ->
                    //福利卡点击领取
                    SearchReportHelper.reportSearchResultItemClick(
                        item.position,
                        item,
                        ReportClickType.GIFT_RECEIVE_CLICK.code,
                        reportFragmentParamBean
                    )
                    if (GcAccountManager.isUserLogin()) {
                        if (!appInfo.isReserveType()) {
                            if (PackageHelper.checkApkIsInstalledWithPkg(appInfo.packageName)) {
                                appInfo.welfareSearchShowBean?.giftInfoBean?.let {
                                    viewModel.getReceiveGiftInfo(it, item.position)
                                }
                            } else {
                                // Only when the row's download button shows the install label does
                                // it start a network download. Otherwise a toast says the app is
                                // installing. Both paths tag the tapped view "click" and rebind
                                // the item.
                                binding.recyclerView.findViewHolderForAdapterPosition(position)
                                    ?.let { viewHolder ->
                                        val btDownload =
                                            viewHolder.itemView.findViewById<XProgressButton>(R.id.btn_download)
                                        if (btDownload.text == AppContext.appContext.resources.getString(
                                                R.string.zy_app_install
                                            )
                                        ) {
                                            XDownloadReportHelper.reportDownloadClick(appInfo)
                                            XDownloadInstallHelper.startDownloadByNet(
                                                appInfo.packageName,
                                                channelInfo = appInfo.channelInfo,
                                                downloadInWifi = false,
                                                startListener = {
                                                    getAppScope().launch(Dispatchers.Main) {
                                                        view.tag = CLICK_TAG
                                                        mSearchAppAdapter.notifyItemChanged(item.position)
                                                    }
                                                },
                                                enableReport = true
                                            )
                                        } else {
                                            XToast.showShortToast(R.string.search_result_welfare_gift_installing_toast)
                                            view.tag = CLICK_TAG
                                            mSearchAppAdapter.notifyItemChanged(item.position)
                                        }
                                    }
                            }
                        } else {
                            appInfo.isClickGiftReceiveBt = true
                            appInfo.clickBtnType = ReportClickType.RESERVE_TYPE.code
                            ReserveHelper.handleReserveOperation(appInfo)
                        }
                    } else {
                        GcAccountManager.startLogin()
                    }
                }
            }

            R.id.htv_leave_for -> {
                item?.also {
                    showInterveneDialog(it, ReportClickType.OutButton)
                }
            }

            // Opens the gift detail dialog activity without animation. It is skipped on a fast
            // double tap or while the service agreement dialog must still be shown, and the app
            // icon is copied into the gift data first.
            R.id.gift_content -> {
                activity?.let {
                    val appInfo = item?.appInfo
                    appInfo?.welfareSearchShowBean?.giftInfoBean?.let { giftInfoBean ->
                        //跳转福利详情页
                        if (ViewClickUtil.isFastDoubleClick()) {
                            GCLog.d(TAG, "isFastDoubleClick")
                            return
                        }
                        // 是否处于服务协议弹窗中
                        if (BootController.shouldShowAgreementSignDialog()) {
                            GCLog.i(
                                TAG,
                                "jump to SearchResultGiftDetailDialogActivity, isBasicServiceWork return"
                            )
                            return
                        }
                        appInfo.imgUrl?.let {
                            giftInfoBean.appIcon = it
                        }
                        val argument =
                            GoRouterHelper.build("/bu_search/SearchResultGiftDetailDialogActivity")
                        argument.putSerializable("giftInfoBean", giftInfoBean)
                        argument.putBoolean("isReverse", appInfo.isReserveType())
                        argument.disableAnimation()
                        with(GoRouterHelper) { argument.safeGo(activity) }
                        SearchReportHelper.reportSearchResultItemClick(
                            item.position,
                            item,
                            ReportClickType.GIFT_ITEM_CLICK.code,
                            reportFragmentParamBean,
                        )
                    }
                }
            }
        }
        super.onItemChildClickCallBack(view, position, childPos, item)
    }

    /**
     * Returns the adapter's own list, so changes made by callers show up in the adapter.
     */
    fun getCurPageList(): MutableList<SearchAssemblyInfoBean> {
        return mSearchAppAdapter.data
    }

    fun getSearchAppAdapter(): SearchAppProviderMultiAdapter {
        return mSearchAppAdapter
    }

    /**
     * Numbers the vertical recommendations right after the search results. With 12 results the
     * first recommendation gets position 12 (11 + 0 + 1); with no results they start at 1.
     */
    private fun formatLongitudeData(longitudeData: List<SearchAssemblyInfoBean>) {
        val firstLongitudeIndex = if (viewModel.mSearchResultAppList.isNotEmpty()) {
            viewModel.mSearchResultAppList.size - 1
        } else 0
        longitudeData.forEachIndexed { index, bean ->
            bean.position = index + firstLongitudeIndex + 1
        }
    }

    override fun itemDownloadEventId(): String {
        return "8810072704"
    }

    /**
     * Adds the entrance and search word to visit reports; a missing word is sent as an empty
     * string.
     */
    override fun addSpecialReportVisitParam(): LinkedHashMap<String, String> {
        return LinkedHashMap<String, String>().apply {
            put("entrance", ReportArgsHelper.entrance.toString())
            put("in_word", ReportArgsHelper.in_word ?: "")
        }
    }

    /**
     * Refills the related-search adapter from the view model and tags the list with the source
     * bean; with no data the bar's list ends up empty.
     */
    private fun setRelatedSearches() {
        context ?: return
        mRelatedSearchAdapter.data.clear()
        mRelatedSearchAdapter.notifyDataSetChanged()
        viewModel.mRelatedSearchesData?.let {
            it.searchWordList?.let { words ->
                mRelatedSearchAdapter.data.addAll(words)
                binding.rvRelatedSearches.tag = it
            }
        }
        mRelatedSearchAdapter.notifyDataSetChanged()
    }

    /**
     * Shows the bar with its slide-in animation, reports the words' exposure, and adds an empty
     * footer while the bar is shown.
     */
    private fun showRelatedSearches(relatedSearches: SearchAssemblyInfoBean) {
        binding.clRelatedSearches.visibility = View.VISIBLE
        binding.clRelatedSearches.startAnimation(mInUp)
        SearchReportHelper.reportRelatedSearchExposure(
            binding.rvRelatedSearches,
            relatedSearches,
            "88100719802",
            reportFragmentParamBean
        )
        setFooterView(true)
    }

    /**
     * The animation starts before the bar is set to GONE, and the empty footer is removed.
     */
    private fun hideRelatedSearches() {
        binding.clRelatedSearches.startAnimation(mOutUp)
        binding.clRelatedSearches.visibility = View.GONE
        setFooterView(false)
    }

    /**
     * A new footer view is inflated on every call and all footers are removed first, so at most
     * one is ever attached.
     */
    private fun setFooterView(isShow: Boolean) {
        val footView = LayoutInflater
            .from(AppContext.appContext)
            .inflate(
                R.layout.search_result_recycler_footer_empty_view, binding.recyclerView.parent as ViewGroup, false
            )
        mSearchAppAdapter.removeAllFooterView()
        if (isShow) {
            mSearchAppAdapter.addFooterView(footView)
        }
    }

    /**
     * Clears the list and state from the previous search: load-more is switched back on, and the
     * welfare and big-card state and the scroll height are reset. Once the page has been shown
     * before, it also hides the related-search bar and footer, clears the tint, restarts the play
     * detector and hides the loading view.
     */
    fun resetSearchList() {
        mSearchAppAdapter.data.clear()
        mSearchAppAdapter.notifyDataSetChanged()
        mSearchAppAdapter.loadMoreModule.isEnableLoadMore = true
        mFirstWelfareShowAppInfo = null
        mScrollHeight = 0f
        mIsShowBigCard = null
        mFirstWelfareItemHeight = null
        if (!mIsFirstLoad) {
            binding.clRelatedSearches.visibility = View.GONE
            setFooterView(false)
            setImmersiveBg(null)
            pagePlayDetector?.onInvisible()
            initPagePlayDetector()
            hideLoadingView()
        }
    }

    /**
     * Looks at most at the first three items and stops at the first one with app info. That item
     * is recorded only if it has welfare data, so a plain app at index 0 means no welfare item is
     * recorded.
     */
    private fun getFirstWelfareShowIndex() {
        mSearchAppAdapter.data.let {
            it.forEachIndexed { index, item ->
                if (index >= 3) {
                    return
                }
                item.appInfo?.also { appInfo ->
                    if (appInfo.welfareSearchShowBean != null) {
                        mFirstWelfareShowIndex = index
                        mFirstWelfareShowAppInfo = item.appInfo
                    }
                    return
                }
            }
        }
    }

    /**
     * Reports the jump click and shows a confirm dialog before leaving for an external browser.
     * The dialog is built only when none exists, so its buttons use the item it was first built
     * for until it is dismissed.
     */
    private fun showInterveneDialog(itemDta: SearchAssemblyInfoBean, clickType: ReportClickType) {
        //外跳上报点击
        SearchReportHelper.reportSearchResultInterveneClick(
            itemDta.interveneAppBean?.jumpUrl,
            clickType.code,
            reportFragmentParamBean?.first_page_id,
            reportFragmentParamBean?.current_page_id,
            reportFragmentParamBean?.first_page_code,
            reportFragmentParamBean?.current_page_code,
            reportFragmentParams()
        )
        XSearchReportManager.reportSearchResultTransverseClick(
            itemDta.interveneAppBean?.jumpUrl, clickType.code
        )
        context?.let { ctx ->
            if (mInterveneDialogFragment == null) {
                mInterveneDialogFragment =
                    DialogCustomFragment.Builder().setDialogType(DialogCustomFragment.DIALOG_DEFAULT_TYPE_GRAY)
                        .setTitle(
                            ctx.resources.getString(
                                R.string.leave_game_center_soon
                            )
                        )
                        .setContent(ctx.resources.getString(R.string.leave_game_center_tips))
                        .setNegative(
                            LanguageHelper.lowercaseWithFirstCaps(
                                ctx.resources.getString(R.string.zy_cancel)
                            )
                        )
                        .setPositive(
                            LanguageHelper.lowercaseWithFirstCaps(
                                ctx.resources.getString(R.string.redirect)
                            )
                        ).setOnClickNegativeListener { dialog ->
                            SearchReportHelper.reportSearchResultInterveneDialogClick(
                                itemDta.interveneAppBean?.jumpUrl,
                                ReportClickType.DIALOG_CLICK_CANCEL.code,
                                reportFragmentParamBean?.first_page_id,
                                reportFragmentParamBean?.current_page_id,
                                reportFragmentParamBean?.first_page_code,
                                reportFragmentParamBean?.current_page_code,
                                reportFragmentParams()
                            )
                            XSearchReportManager.reportSearchResultInterveneDialogClick(
                                itemDta.interveneAppBean?.jumpUrl,
                                ReportClickType.DIALOG_CLICK_CANCEL.code
                            )
                            dialog.dismiss()
                        }.setOnClickPositiveListener { dialog ->
                            SearchReportHelper.reportSearchResultInterveneDialogClick(
                                itemDta.interveneAppBean?.jumpUrl,
                                ReportClickType.DIALOG_CLICK_JUMP.code,
                                reportFragmentParamBean?.first_page_id,
                                reportFragmentParamBean?.current_page_id,
                                reportFragmentParamBean?.first_page_code,
                                reportFragmentParamBean?.current_page_code,
                                reportFragmentParams()
                            )
                            XSearchReportManager.reportSearchResultInterveneDialogClick(
                                itemDta.interveneAppBean?.jumpUrl,
                                ReportClickType.DIALOG_CLICK_JUMP.code
                            )
                            // Confirming opens the item's jump URL in the external browser; both
                            // buttons report their click to both report systems before dismissing.
                            IntentHelper.startExternalBrowser(activity, itemDta.interveneAppBean?.jumpUrl)
                            dialog.dismiss()
                        }.setOnDismissListener {
                            // Clearing the reference on dismiss lets the next tap build a new
                            // dialog for its own item.
                            mInterveneDialogFragment = null
                        }.build()
            }
            // The dialog exposure is reported each time it is shown, and the intervene data is
            // kept so onVisible can report it again while the dialog stays open.
            mInterveneDialogFragment?.show(activity)
            SearchReportHelper.reportSearchResultInterveneDialogVisit(
                itemDta.interveneAppBean?.jumpUrl,
                reportFragmentParamBean?.first_page_id,
                reportFragmentParamBean?.current_page_id,
                reportFragmentParamBean?.first_page_code,
                reportFragmentParamBean?.current_page_code,
                reportFragmentParams()
            )
            XSearchReportManager.reportSearchResultInterveneDialogExposure(
                itemDta.interveneAppBean?.jumpUrl
            )
            mInterveneAppBean = itemDta.interveneAppBean
        }
    }

}
