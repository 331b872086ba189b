/*
 * Drives one circle or single-forum detail page: a collapsing header with a banner image, shadow
 * colours, title counts, follow and download buttons, an assembly view of resources, and a view
 * pager of category tabs with a per-tab sort spinner. initParam copies the getInstance arguments
 * into the view model, and initView and the observers then branch on isSingleForum. loadData,
 * lazyLoad and retry request the detail; the circleDetailLiveData observer fills the header,
 * builds the tabs once, binds the assembly view and triggers exposure. Follow, publish, login and
 * logout updates arrive through view-model live data and XEventBus keys. Visibility callbacks
 * write the shared ReportArgsHelper fields, report exposures and replay a post update that arrived
 * while the page was hidden.
 */
package com.hihonor.bu_community.forum.fragment

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Size
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.ViewTreeObserver
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.R
import com.hihonor.bu_community.annotation.NeedLogin
import com.flyjingfish.android_aop_annotation.utils.wovenJoinPoint
import com.hihonor.bu_community.base.BaseCommunityFragment
import com.hihonor.bu_community.bean.CircleDetailsAllBean
import com.hihonor.bu_community.bean.UpdatePostBean
import com.hihonor.bu_community.databinding.FragmentCircleDetailsBinding
import com.hihonor.bu_community.forum.activity.CommunityCircleDetailContainerActivity
import com.hihonor.bu_community.forum.viewmodel.CommunityCircleDetailsViewModel
import com.hihonor.bu_community.report.CommReportBean
import com.hihonor.bu_community.widget.listener.AppBarStateChangeListener
import com.hihonor.gamecenter.base_net.bean.Banner
import com.hihonor.gamecenter.base_net.bean.Forum
import com.hihonor.gamecenter.base_net.bean.ResourcePositionBean
import com.hihonor.gamecenter.base_net.bean.SubForums
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.response.AllForumResp
import com.hihonor.gamecenter.base_net.response.ForumDetailResp
import com.hihonor.gamecenter.base_net.response.GameCircleDetailResp
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.aop.annotation.ReportId
import com.hihonor.gamecenter.base_report.aop.annotation.ReportParam
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.boot.export.event.AccountInfoFinishEvent
import com.hihonor.gamecenter.boot.export.event.AccountLogoutEvent
import com.hihonor.gamecenter.bu_base.adapter.HwSubTabFragmentHwPagerAdapter
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.CommunityAssReportHelper
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportManager
import com.hihonor.gamecenter.bu_base.assembly.AssemblyRefreshBean
import com.hihonor.gamecenter.bu_base.bean.FollowChangeBean
import com.hihonor.gamecenter.bu_base.budownloadinstall.BuDownloadManager
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadInstallDataConvertHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.IBuDownloaderCallback
import com.hihonor.gamecenter.bu_base.community.help.CommunityAssHelper
import com.hihonor.gamecenter.bu_base.constant.GcConstant
import com.hihonor.gamecenter.bu_base.listener.onColorListener
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.uitls.CalendarScheduleHelper
import com.hihonor.gamecenter.bu_base.uitls.DeepLinkUtils
import com.hihonor.gamecenter.bu_base.uitls.DeviceCompatUtils
import com.hihonor.gamecenter.bu_base.uitls.DiffLanguageMatchNumUtils
import com.hihonor.gamecenter.bu_base.uitls.PaletteForHeaderImageHelper
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.widget.GlowingCardView
import com.hihonor.gamecenter.bu_base.widget.dialog.NotifyDialogHelper
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.image.ContextUtils
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ColorUtils
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.SafeIdHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer
import com.hihonor.gamecenter.gcdownloadinstallservice.listener.IDownloader
import com.hihonor.secure.android.common.intent.IntentUtils
import com.hihonor.uikit.hnblurswitch.widget.HnBlurSwitch
import com.hihonor.uikit.hwsubtab.widget.HwSubTab
import com.hihonor.uikit.hwviewpager.widget.HwViewPager
import com.hihonor.uikit.phone.hwfloatingbutton.widget.HwFloatingButton
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import jp.wasabeef.glide.transformations.CropTransformation
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CommunityCircleDetailsFragment :
    BaseCommunityFragment<CommunityCircleDetailsViewModel, FragmentCircleDetailsBinding>(),
    IDownloader.Callback, IBuDownloaderCallback {

    /**
     * Built in initView only when the fragment has an activity. It handles the download button's
     * clicks and its progress refresh, and it receives the download callbacks this fragment
     * implements.
     */
    private var mBuDownloadLifecycleProxy: BuDownloadManager? = null

    /**
     * 背景色
     */
    var mBgColor = 0

    /**
     * Read from "key_page_id" in initParam; getInstance stores -1 there when no page id is given.
     * Used as the current report page id and as the key for setCircleContentStyle.
     */
    var pageId: Int = 0


    /**
     * Holds a publish event that arrived while the page was hidden, so onVisible can apply it
     * later. It is cleared whenever a new detail arrives, because the reloaded data replaces it.
     */
    private var updatePostBean: UpdatePostBean? = null

    /**
     * Fixed value passed as the last argument of showNotifyDialogOnFolRes after a follow click.
     */
    private val mType = 2


    /**
     * Only has an effect when the parent fragment is CommunityCircleListFragment; the red dot is
     * cleared for this page's forumId.
     */
    private fun contentCleanRedDot() {
        val parent = this.parentFragment
        if (parent is CommunityCircleListFragment) {
            parent.contentCleanRedDot(viewModel.forumId)
        }
    }

    /**
     * 内容曝光
     */
    private fun contentExposure() {
        // mIsContentExposure is never reset in this class, so the scan below runs at most once per
        // fragment instance. It needs the page to be visible and the detail to carry resources.
        if (mIsFragmentVisibleToUser && !mIsContentExposure) {
            val data: CircleDetailsAllBean? = viewModel.circleDetailLiveData.value
            val forumDetail = data?.forumDetail
            // Returns before the flag is set, so a later call from onVisible or from the next
            // detail emission can still report.
            val resources = forumDetail?.resources ?: return
            val resourceAreaBean = forumDetail.adResourcesList
            val stringBuilder = StringBuilder()
            var fromResource = false
            GCLog.i(TAG, "contentExposure() , name:" + viewModel.forumBean?.forumName)
            mIsContentExposure = true
            // Noticed items of resources whose type is not 2 add their id to the list. A noticed
            // item under a type-2 resource only sets fromResource. Example: item 11 noticed under
            // type 1 and item 12 noticed under type 2 give "11," and fromResource true.
            resources.forEach { it ->
                it.resourcePositionItem?.forEach { item ->
                    if (item.isShowNotice()) {
                        if (it.resourceType != 2) {
                            stringBuilder.append(item.id.toString()).append(",")
                        } else {
                            fromResource = true
                        }
                    }
                }
            }
            // The ad resources get the same scan, so their ids join the same comma-separated list.
            resourceAreaBean?.forEach { it ->
                it.resourcePositionItem?.forEach { item ->
                    if (item.isShowNotice()) {
                        if (it.resourceType != 2) {
                            stringBuilder.append(item.id.toString()).append(",")
                        } else {
                            fromResource = true
                        }
                    }
                }
            }
            if (stringBuilder.isNotEmpty()) {
                // Drops the trailing comma, so "11,15," is sent as "11,15". An empty builder sends
                // nothing.
                stringBuilder.deleteCharAt(stringBuilder.length - 1)
                viewModel.updateGameCircleDetailDotGone(stringBuilder.toString())
            }
            // The parent's red dot is kept whenever a noticed type-2 item was seen; kvAssRead
            // clears it later, once all of them are read.
            if (!fromResource) {
                contentCleanRedDot()
            }
        }
    }

    /**
     * Swallows the first onItemSelected callback, which the spinner delivers for its initial
     * selection rather than for a user choice.
     */
    private var mIsFirstSelected = true

    fun disableChildAutoLoad(disabled: Boolean) {
        // Only a category tab page can have child auto-load toggled. Re-enabling also runs the
        // shown page's lazyLoad right away so the skipped load happens; a page not shown yet (its
        // tabs just built from the detail) loads itself when it shows, as lazyLoad runs only then.
        val viewPager: HwViewPager? = binding.rtlViewPager
        // A missing pager falls back to index 0; a missing adapter yields no fragment, so the type
        // check below returns.
        val currentIndex = viewPager?.currentItem ?: 0
        val adapter = mPagerAdapter
        val fragment: Fragment? = adapter?.getItem(currentIndex)
        if (fragment !is CircleCategoryTabFragment) {
            return
        }
        if (disabled) {
            fragment.setDisableChildAutoLoad(true)
        } else {
            fragment.setDisableChildAutoLoad(false)
            if (fragment.isVisibleToUser()) {
                fragment.lazyLoad()
            }
        }
    }

    /**
     * Places the loading skeleton's title at the same top margin that initLayoutTopMargin gives
     * the real title. Example: a 80 px top container, single-forum mode, 8 dp at 3 px per dp gives
     * a margin of 80 + 24 = 104 px.
     */
    override fun onLoadingViewCreated(loadingView: View) {
        super.onLoadingViewCreated(loadingView)
        val layTitleView = loadingView.findViewById<View>(R.id.title_layout)
        val shadowHeight = CommunityCircleListFragment.getTopContainerHeight(activity)
        val spaceTop: Float = if (viewModel.isSingleForum) FORUM_TOP_SPACE else CIRCLE_TOP_SPACE
        val margin = shadowHeight + SizeHelper.dp2px(spaceTop)
        val layoutTitleParams = layTitleView.layoutParams
        if (layoutTitleParams is ConstraintLayout.LayoutParams) {
            layoutTitleParams.topMargin = margin
            layTitleView.layoutParams = layoutTitleParams
        }
        if (!viewModel.isSingleForum) {
            // Circle mode shows no forum icon, matching initView, which hides forumIconImage in
            // that mode.
            loadingView.findViewById<View>(R.id.forum_icon_image)?.visibility = View.GONE
        }
    }

    /**
     * The two session calls bracket the resume work. The from-page type and id are captured again
     * on each resume and are the values onPause sends with the visible time.
     */
    override fun onResume() {
        NBSFragmentSession.fragmentResumeBegin(this)
        super.onResume()
        mFromPageType = XReportParams.PagesParams.from_page_type
        mFromPageId = ReportArgsHelper.from_page_id.toString()
        ReportArgsHelper.current_page_code = viewModel.getCurrentPageCode()
        NBSFragmentSession.fragmentResumeEnd(this)
    }

    override fun onPause() {
        super.onPause()
        // Visible-time reporting is sent only in single-forum mode.
        if (viewModel.isSingleForum) {
            viewModel.reportTime(
                visibleTime,
                "F24",
                "",
                "F24",
                "",
                mFromPageType,
                mFromPageId
            )
        }
    }

    /**
     * The follow-change observer is removed here, on destroy, whereas the account and tab-click
     * observers are removed in onDestroyView.
     */
    override fun onDestroy() {
        super.onDestroy()
        XEventBus.removeObserve("forum_follow_change", this)
    }

    /**
     * Detaches the app bar and page listeners added in initView and initViewPager so they do not
     * outlive this view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.appBarLayout.removeOnOffsetChangedListener(appBarStateChangeListener)
        binding.rtlViewPager.clearOnPageChangeListeners()
        XEventBus.removeObserve("AccountInfoFinishEvent", this)
        XEventBus.removeObserve("AccountLogoutEvent", this)
        XEventBus.removeObserve("circle_top_click_community_tab", this)
        // The binding may never have been set up, so the assembly view is torn down only when it
        // exists.
        if (bindingIsInitialized()) {
            binding.assView.onDestroy()
        }
    }


    /**
     * Tells the base class that this page shows loading and retry views.
     */
    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    /**
     * A retry always asks for a full page refresh of the detail.
     */
    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        viewModel.getCircleDetailData(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
    }

    override fun getLayoutId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_circle_details
    }

    /**
     * Title and menu stay hidden until showContentView makes them visible once content is ready.
     */
    override fun initData() {
        loadData()
        binding.titleLayout.visibility = View.INVISIBLE
        binding.menuLayout.visibility = View.INVISIBLE
    }

    /**
     * isLoaded blocks repeat requests through this path. If the view model is not ready yet, the
     * flag stays false so a later call can still load. lazyLoad requests without this guard.
     */
    fun loadData() {
        if (!isLoaded && viewModelIsInitialized()) {
            viewModel.getCircleDetailData(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
            isLoaded = true
        }
    }

    /**
     * Maps a pager position to the id of its tab. Position 0 is always the all tab. Other
     * positions index the same subForums list into which setCategoryTab inserted the all tab.
     * Example: [A, B] becomes [All, A, B], so position 2 yields B's id.
     */
    private fun getTabSubForumsId(position: Int): String? {
        if (position == 0) {
            return viewModel.allTabId
        }
        // An empty list or an out-of-range position gives null, and callers then skip the sort
        // refresh.
        val categoryTabList = viewModel.circleDetailLiveData.value?.forumTagCategory?.subForums
        if (!categoryTabList.isNullOrEmpty()) {
            val tabBeans = categoryTabList.getOrNull(position)
            return tabBeans?.subForumsId
        }
        return null
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        // Each detail emission redraws the header, advert, app info and assembly view.
        // setCategoryTab returns early once tabs exist, so tabs are built only from the first
        // detail.
        viewModel.circleDetailLiveData.observe(this) { data ->
            updatePostBean = null
            // The banner height depends on whether the new detail has resources, and the live
            // value is already the new data when this runs.
            refreshBannerWidth()
            setHeadData(data)
            setCategoryTab(data.forumTagCategory)
            setHeadAdvertise(data.forumDetail.adResourcesList)
            setAppInfo(data.forumDetail.appInfoPo, data.reqId)
            binding.assView.packageName = data.forumDetail.packageName
            binding.assView.forumId = viewModel.forumId
            binding.assView.setData(data.forumDetail.resources?.toMutableList())
            showBubblePop()
            contentExposure()
        }
        // A top-click on the community tab re-expands the header; appBarExpanded itself ignores
        // the request while the page is hidden.
        XEventBus.observe(this, "circle_top_click_community_tab", false) { _: Boolean ->
            if (bindingIsInitialized()) {
                appBarExpanded(true, true)
            }
        }

        // The follow button was disabled in followForumOriginal and is enabled again on any
        // result, including one that changed nothing.
        viewModel.followResult.observe(this) { state ->
            binding.tvFollow.isEnabled = true
            val forumBean = viewModel.forumBean
            if (forumBean != null) {
                val followStatus = if (state) 1 else 0
                // Example: a result of true maps to 1; if forumBean already holds 1, nothing is
                // redrawn or posted.
                if (followStatus == forumBean.followStatus) {
                    return@observe
                }
                forumBean.followStatus = followStatus
                binding.forumBean = forumBean
                setTitleData(forumBean)
                // The fragment's hashCode travels with the event so that this page's own
                // follow-change observer ignores it and only other pages refresh.
                val changeBean = FollowChangeBean(viewModel.forumId, followStatus.toString(), hashCode())
                XEventBus.post("forum_follow_change", changeBean)
            }
        }
        // Stores the refreshed forum info in the current detail and redraws the title from the
        // first forum of the first category, if present.
        viewModel.refreshForumLiveData.observe(this) { resp: ForumDetailResp ->
            viewModel.circleDetailLiveData.value?.forumDetail?.forumInfo = resp
            resp.categoryList?.getOrNull(0)?.forumList?.getOrNull(0)?.let {
                setTitleData(it)
            }
        }

        /**
         * 发帖刷新列表
         */
        XEventBus.observe(this, "forum_publish_post_change", false) { bean: UpdatePostBean ->
            if (!isAdded) {
                // Events for other forums, or arriving while detached, are ignored.
                return@observe
            }
            if (viewModel.forumId != bean.forumId) {
                return@observe
            }
            // While hidden, only the latest event is kept; two posts in a row leave just the
            // second one for onVisible.
            if (!mIsFragmentVisibleToUser) {
                updatePostBean = bean
                return@observe
            }
            updatePostBean = null
            updatePost(bean)
        }

        /**
         * 关注状态改变后刷新圈子信息
         */
        XEventBus.observe(this, "forum_follow_change", false) { bean: FollowChangeBean ->
            GCLog.i(TAG, "initLiveDataObserve(), EventBusKey: FORUM_FOLLOW_CHANGE")
            // A change posted by another page triggers refreshForum, whose answer lands in the
            // refreshForumLiveData observer above.
            if (bean.pageHashCode != hashCode()) {
                viewModel.refreshForum()
            }
        }
        /**
         * 刷新关注状态
         */
        viewModel.refreshFollowStateLiveData.observe(this) { resp: GameCircleDetailResp? ->
            viewModel.forumBean?.let { forumBean ->
                forumBean.followStatus =
                    resp?.forumInfo?.categoryList?.getOrNull(0)?.forumList?.getOrNull(0)?.followStatus ?: 0
                // A null response or a missing forum path sets followStatus to 0 before the
                // binding is updated.
                binding.forumBean = forumBean
            }
        }
        // After account info loads, the follow state is fetched again, and the result arrives
        // through refreshFollowStateLiveData.
        XEventBus.observe(this, "AccountInfoFinishEvent", false) { _: AccountInfoFinishEvent ->
            viewModel.refreshCircleFollowStatus()
        }

        // Logging out resets the follow state locally, without any request.
        XEventBus.observe(this, "AccountLogoutEvent", false) { _: AccountLogoutEvent ->
            viewModel.forumBean?.let { forumBean ->
                forumBean.followStatus = 0
                binding.forumBean = forumBean
            }
        }
    }

    /**
     * Copies the creation arguments into the view model; initView and later code read
     * isSingleForum and forumId from there.
     */
    override fun initParam() {
        super.initParam()
        arguments?.run {
            viewModel.pageIndex = getInt("key_page_index", 0)
            viewModel.forumId = getString(FORUM_ID, "")
            viewModel.isSingleForum = getBoolean(IS_SINGLE_FORUM, false)
            viewModel.isFromAppDetail = getBoolean("key_is_from_app_detail", false)
            // The source assembly id is taken from the global report args only in single-forum
            // mode; circle mode sends an empty value.
            viewModel.from_ass_id = if(viewModel.isSingleForum)  ReportArgsHelper.ass_id  else ""
            pageId = getInt("key_page_id", 0)
            mFromPageId = ReportArgsHelper.from_page_id.toString()
            mSafeUdId = SafeIdHelper.getSafeUdId()
        }
    }

    /**
     * The base initView runs only in single-forum mode; the assembly view, app bar listener, pager
     * and sort menu are set up in both modes.
     */
    override fun initView() {
        if (viewModel.isSingleForum) {
            super.initView()
        }
        binding.assView.reportPageParamBean = getReportFragmentParamBean()
        binding.assView.initView()
        binding.assView.mAssRecyclerView?.setTag(R.id.tag_rv_target_report_page_info,getReportFragmentParamBean())
        binding.fragment = this
        binding.appBarLayout.addOnOffsetChangedListener(appBarStateChangeListener)
        // Without an activity the proxy stays null, and the safe calls below, in the click handler
        // and in the progress callbacks, do nothing.
        mBuDownloadLifecycleProxy = activity?.let {
            BuDownloadManager(this, this, null, this)
        }
        mBuDownloadLifecycleProxy?.registerLifecycleProgressObserve()
        // The toolbar starts transparent; appBarStateChangeListener raises its alpha as the header
        // collapses.
        binding.toolbar.alpha = 0f
        initLayoutTopMargin()
        initViewPager()
        initMenuPostSort()
        binding.assView.bindPageLifecycle(this)
        // Marking a key visual as read goes through kvAssRead, which may clear the parent's red
        // dot.
        binding.assView.setOnKvRedGoneListener{
            parentPos, childPos, _ ->
            kvAssRead(parentPos, childPos)
        }
        // Single-forum mode shows the floating button and the blurred follow button. Circle mode
        // hides follow and icon, shows the download button and restyles the title.
        if (viewModel.isSingleForum) {
            binding.fabLayout.visibility = View.VISIBLE
            binding.btnDownload.visibility = View.GONE
            initBlurFollowBtn()
        } else {
            binding.tvFollow.visibility = View.GONE
            binding.forumIconImage.visibility = View.GONE
            binding.btnDownload.visibility = View.VISIBLE
            val followTextWeight =
                AppContext.appContext.resources.getInteger(
                    R.integer.font_weight_demibold
                )
            binding.titleText.typeface =
                Typeface.create(Typeface.defaultFromStyle(Typeface.NORMAL), followTextWeight, false)
            binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX,SizeHelper.getPxFromDp(R.dimen.magic_text_size_headline8).toFloat())
            val layoutParams = binding.titleText.layoutParams
            // The title is anchored from the parent start to the download button. startToEnd is
            // unset so the start edge no longer depends on another view.
            if (layoutParams is ConstraintLayout.LayoutParams) {
                layoutParams.endToStart = binding.btnDownload.id
                layoutParams.startToStart =  ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.startToEnd =  ConstraintLayout.LayoutParams.UNSET
                binding.titleText.layoutParams = layoutParams
            }
            binding.btnDownload.setOnClickListener {
                val appInfoPo = viewModel.circleDetailLiveData.value?.forumDetail?.appInfoPo
                // Report position is one-based: pageIndex 0 is sent as item_pos 1. The global
                // report args are set before the click is handled so the download report can read
                // them.
                ReportArgsHelper.item_pos = viewModel.pageIndex + 1
                ReportArgsHelper.forum_id = viewModel.forumId
                ReportArgsHelper.app_id = appInfoPo?.refId?.toLong() ?: 0L
                mBuDownloadLifecycleProxy?.dealDownloadClick(appInfoPo, "88107516604")
            }
        }
        // Default toolbar colour until setShadowColor or setDefaultBannerImage replaces it with
        // the banner colour.
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(AppContext.appContext, R.color.color_00265F))
    }

    /**
     * Ties header collapse to toolbar fade, the container activity's title and scroll exposure
     * reporting.
     */
    private val appBarStateChangeListener: AppBarStateChangeListener = object :
        AppBarStateChangeListener() {
        override fun onOffsetChanged(state: State, compactRatio: Float, verticalOffset: Int) {
            // The alpha rises five times faster than the collapse ratio and is capped at 1.
            // Example: a ratio of 0.1 gives 0.5, and 0.2 or more gives a fully opaque toolbar.
            val offset = (5 * compactRatio).coerceAtMost(1f)
            if (binding.toolbar.alpha != compactRatio ) {
                binding.toolbar.alpha = offset
            }
            val activity = activity
            // The container activity gets the banner height and offset so it can update its own
            // title bar.
            if (activity is CommunityCircleDetailContainerActivity) {
                activity.onTitleOffsetChanged(
                    binding.topImageView.height, state, compactRatio, verticalOffset
                )
            }
            //列表滑动曝光处理
            if (abs(verticalOffset) <= binding.appBarLayout.totalScrollRange) {
                // getLocalVisibleRect returns true when any part of the assembly view is on
                // screen; only then is scroll exposure reported for its list.
                val localVisibleRect = Rect()
                if (binding.assView.getLocalVisibleRect(localVisibleRect)) {
                    val recyclerView = binding.assView.mAssRecyclerView
                    recyclerView?.run {
                        CommunityAssReportHelper.reportScrollAssemblyExposure(recyclerView)
                    }
                }
            }

        }

        override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
            // At the two end states the alpha and the activity's title are set to exact values (0
            // or 1), so they do not rest on the last ratio seen during the drag. Other states are
            // ignored.
            when (state) {
                State.EXPANDED -> {
                    binding.toolbar.alpha = 0f
                    val activity = activity
                    if (activity is CommunityCircleDetailContainerActivity) {
                        activity.onTitleOffsetChanged(
                            binding.topImageView.height, state, 0f, 0
                        )
                    }
                }

                State.COLLAPSED -> {
                    binding.toolbar.alpha = 1f
                    val activity = activity
                    if (activity is CommunityCircleDetailContainerActivity) {
                        activity.onTitleOffsetChanged(
                            binding.topImageView.height,
                            state,
                            1f,
                            appBarLayout.totalScrollRange
                        )
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Single-forum pages and details without an app hide the download button and report head
     * exposure at once.
     */
    private fun setAppInfo(appInfo: AppInfoBean?, reqId:String?) {
        if (viewModel.isSingleForum || appInfo==null) {
            binding.btnDownload.visibility = View.GONE
            reportHeadExposure()
            return
        }
        // App info is synced on the IO dispatcher with the request id. The button is shown and
        // head exposure reported back on the main thread, so the button appears only after the
        // sync.
        viewModel.viewModelScope.launch(Dispatchers.IO){
            DownloadInstallDataConvertHelper.syncItemAppInfo(
                appInfo,
                reqId = reqId,
                localAssId = "F166"
            )
            withContext(Dispatchers.Main) {
                binding.btnDownload.visibility = View.VISIBLE
                reportHeadExposure()
            }
        }
    }
    /**
     * Returns an empty event id for item downloads from this page.
     */
    override fun itemDownloadEventId(): String = ""

    /**
     * The title's top margin is the top container height plus 8 dp in single-forum mode or 36 dp
     * in circle mode. The toolbar is exactly as tall as the top container. It runs again on every
     * configuration change.
     */
    private fun initLayoutTopMargin() {
        val shadowHeight = CommunityCircleListFragment.getTopContainerHeight(activity)
        val spaceTop: Float = if (viewModel.isSingleForum) FORUM_TOP_SPACE else CIRCLE_TOP_SPACE
        val margin = shadowHeight + SizeHelper.dp2px(spaceTop)
        val layoutTitleParams = binding.titleLayout.layoutParams
        if (layoutTitleParams is ConstraintLayout.LayoutParams) {
            layoutTitleParams.topMargin = margin
            binding.titleLayout.layoutParams = layoutTitleParams
        }
        val layoutToolbarParams = binding.toolbar.layoutParams
        // Only applied when the toolbar sits in a FrameLayout; other parents keep their height.
        if (layoutToolbarParams is FrameLayout.LayoutParams) {
            layoutToolbarParams.height = shadowHeight
            binding.toolbar.layoutParams = layoutToolbarParams
        }
        DeviceCompatUtils.regionCompat(binding.titleLayout)
    }

    /**
     * Applies the follow button's visibility and, on devices with blur support, a blurred pill
     * background.
     */
    private fun initBlurFollowBtn() {
        // When the argument is missing, the follow button is shown.
        val isShowFollowBtn = arguments?.getBoolean("key_is_show_follow_btn", true) ?: true
        binding.tvFollow.visibility = if (isShowFollowBtn) View.VISIBLE else View.GONE
        val ctx = activity ?: return
        // Without device blur support the button keeps its layout background and only its
        // visibility changes.
        if (!HnBlurSwitch.isDeviceBlurAbilityOn(ctx)) {
            return
        }
        // The opaque background is cleared so the blur behind the button shows through.
        binding.tvFollow.background = ColorDrawable(Color.TRANSPARENT)
        val mBlurSwitch = HnBlurSwitch(ctx, binding.tvFollow, 103)
        //控制开启模糊
        mBlurSwitch.setViewBlurEnable(true)

        //相对View圆角
        binding.tvFollow.clipToOutline = true
        // The outline reads the size at outline time, and the radius is half the height, giving a
        // pill. Example: a 32 px tall button gets 16 px corners.
        binding.tvFollow.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(
                    0,
                    0,
                    binding.tvFollow.width,
                    binding.tvFollow.height,
                    binding.tvFollow.height / 2f
                )
            }
        }
    }

    private fun initViewPager() {
        // Keeps one page on each side alive, the same window that onConfigurationChanged leaves
        // visible.
        binding.rtlViewPager.offscreenPageLimit = 1
        mPagerAdapter =
            HwSubTabFragmentHwPagerAdapter(
                childFragmentManager,
                binding.rtlViewPager,
                binding.indicatorContainer,
                false,
                true
            )
        binding.rtlViewPager.addOnPageChangeListener(object :
            HwViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // The spinner follows the sort stored for the newly selected tab: "2" picks latest
            // post, and anything else, including a tab with no stored sort, picks latest reply.
            override fun onPageSelected(position: Int) {
                if (getSubFormSortType(position) == "2") {
                    binding.forumMenuSpinner.setSelection(MENU_LATEST_POST)
                } else {
                    binding.forumMenuSpinner.setSelection(MENU_LATEST_REPLY)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}

        })
    }

    /**
     * Skips setup when not attached or without a context, leaving the spinner without adapter or
     * listener.
     */
    private fun initMenuPostSort() {
        if (!isAdded) {
            return
        }
        val validContext = context ?: return
        // 帖子排序菜单
        val menus = AppContext.appContext.resources.getTextArray(R.array.forum_sort_menu_list)
        val sortSpinnerSubadapter =
            ArrayAdapter(validContext, R.layout.gc_spinner_item, 0, arrayOf(menus[1], menus[0]))
        sortSpinnerSubadapter.setDropDownViewResource(R.layout.hwspinner_dropdown_item)
        binding.forumMenuSpinner.adapter = sortSpinnerSubadapter
        binding.forumMenuSpinner.gravity = Gravity.END
        binding.forumMenuSpinner.setDropdownBlurEnabled(true)
        // The listener holds the fragment through a weak reference, so the spinner does not keep
        // the fragment alive.
        binding.forumMenuSpinner.onItemSelectedListener =
            MyOnItemSelectedListener(this@CommunityCircleDetailsFragment)
    }

    /**
     * Marks one key visual item as read and clears the parent's red dot once no type-2 resource
     * still has a noticed item.
     */
    private fun kvAssRead(parentPos: Int, childPos: Int) {
        GCLog.i(TAG, "kvAssRead(), parentPos=$parentPos childPos=$childPos")
        val resources = viewModel.circleDetailLiveData.value?.forumDetail?.resources ?: return
        // Out-of-range positions are ignored. Gift items also have their remaining count zeroed.
        resources.getOrNull(parentPos)?.resourcePositionItem?.getOrNull(childPos)?.let { item ->
            item.showNotice = 0
            if (item.isGiftResource()) {
                item.giftRemainCount = 0
            }
        }
        // 仍有未读提醒的资源时不清除红点
        for (resource in resources) {
            // Only type-2 resources count here. Example: two type-2 resources with one noticed
            // item each; reading the first returns below, and reading the second clears the dot.
            if (resource.resourceType != 2) {
                continue
            }
            resource.resourcePositionItem?.forEach { item ->
                if (item.isShowNotice()) {
                    return
                }
            }
        }
        contentCleanRedDot()
    }

    /**
     * Builds the tabs once. subForums is changed in place, which keeps getTabSubForumsId's
     * positions in line with the pager's.
     */
    private fun setCategoryTab(forumTagCategory: AllForumResp) {
        if (mPagerAdapter != null && mPagerAdapter!!.count > 0) { // 已经初始化过了
            return
        }
        // A detail without subForums builds no tabs, and the pager stays empty.
        val categoryList: ArrayList<SubForums> = forumTagCategory.subForums ?: return
        // An all tab is added at the front when the list is empty or has none. Its id is
        // viewModel.allTabId, the same id getTabSubForumsId returns for position 0.
        if (categoryList.isEmpty() || !categoryList.any { it.isAllTab }) {
            val subForums = SubForums().also {
                it.name = getString(R.string.all)
                it.subForumsId = viewModel.allTabId
                it.isSelected = true
                it.isAllTab = true
            }
            categoryList.add(0, subForums)
        }
        // Each category gets a new CircleCategoryTabFragment created with its index. The bundle
        // carries the forum id, the tab id and the report bean, and only index 0 is passed true.
        categoryList.forEachIndexed { index, categoryTabBean: SubForums ->
            val tab: HwSubTab = binding.indicatorContainer.newSubTab(categoryTabBean.name)
            val bundle = Bundle()
            bundle.putString("forumId",viewModel.forumId)
            bundle.putString("category_tab_id",categoryTabBean.subForumsId)
            bundle.putSerializable("report_page_param_bean",getReportFragmentParamBean())
            mPagerAdapter?.addSubTab(
                tab,
                CircleCategoryTabFragment.getInstance(index,getReportFragmentParamBean()),
                bundle,
                index == 0
            )
        }
        // 限制字体过长的时候 tab居中时 全选tab显示不全问题
        val activeTabSub = binding.indicatorContainer.subTabContentView
        activeTabSub.viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself first, so the shift below is applied at most
                    // once.
                    activeTabSub.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (!isAdded) {
                        return
                    }
                    val translationGravityValue = AppContext.appContext.resources.getDimensionPixelSize(R.dimen.magic_dimens_element_vertical_middle)
                    val activeTabWidth = activeTabSub.measuredWidth
                    val screenWidth: Int = AppContext.appContext.resources.displayMetrics.widthPixels
                    // Only a strip wider than the screen is shifted, by the
                    // magic_dimens_element_vertical_middle dimension.
                    if (activeTabWidth > screenWidth) {
                        activeTabSub.translationX = -(translationGravityValue.toFloat())
                    }
                }
            })
        // Under right-to-left layout the pager is set back to item 0 explicitly.
        if (LayoutHelper.isRtl()) {
            binding.rtlViewPager.currentItem = 0
        }
    }

    override val currentPageCode: String
        get() {
            return viewModel.getCurrentPageCode()
        }

    override val fromPageId: String
        get() {
            return mFromPageId
        }

    /**
     * Null until a detail with app info has arrived.
     */
    fun getCircleDetailsPkgName(): String? {
        return viewModel.circleDetailLiveData.value?.forumDetail?.appInfoPo?.packageName
    }

    /**
     * Only a page currently visible pushes its header style to the shared view model and the
     * title-colour event; both banner colour paths pass true.
     */
    private fun setMainTabColor(isDark: Boolean) {
        if (mIsPageVisible) {
            mainShareViewModel?.setCircleContentStyle(isDark, pageId)
            XEventBus.post("circle_title_color_event", isDark)
        }
    }

    override val categoryId: String
        get() {
            return viewModel.categoryId
        }

    override val forumId: String
        get() {
            return viewModel.forumId
        }

    /**
     * Only the first banner is used, and an empty banner list falls back to the default image.
     */
    private fun setHeadData(data: CircleDetailsAllBean) {
        val banners = data.forumBanner.banners
        loadBannerImage(banners?.getOrNull(0))
        // The category id becomes empty when the detail has no category.
        viewModel.categoryId =
            data.forumDetail.forumInfo?.categoryList?.getOrNull(0)?.categoryId ?: ""
        data.forumDetail.forumInfo?.categoryList?.getOrNull(0)?.forumList?.getOrNull(0)?.let {
            setTitleData(it)
        }
    }

    private fun setHeadAdvertise(adResourcesList: ArrayList<ResourcePositionBean>) {
        // Cleared first so a detail without an advert does not keep reporting the previous one's
        // id.
        viewModel.headAdvertiseIds = null
        val itemBean = adResourcesList.getOrNull(0)?.resourcePositionItem?.getOrNull(0)
        binding.advertiseText.visibility = if (itemBean == null) View.GONE else View.VISIBLE
        binding.advertiseArrowImage.visibility = if (itemBean == null) View.GONE else View.VISIBLE
        if (itemBean != null) {
            binding.advertiseText.text = itemBean.title ?: ""
            val jsonArray = JsonArray()
            val jsonObject = JsonObject()
            jsonObject.addProperty("item_pos", "1")
            jsonObject.addProperty("res_id", itemBean.id.toString())
            jsonArray.add(jsonObject)
            // Example: item id 123 is stored as [{"item_pos":"1","res_id":"123"}], which
            // reportHeadExposure sends.
            viewModel.headAdvertiseIds = jsonArray.toString()
            binding.advertiseText.setOnClickListener {
                viewModel.reportHeadClick(
                    "0",
                    ReportClickType.CIRCLE_DETAIL_CLICK_RESOURCE.code.toString(),
                    itemBean.id.toString()
                )
                CommunityAssHelper.communityItemJump(itemBean.linkUrl, itemBean.topicIdBase)
            }
        }
    }

    private fun setTitleData(forum: Forum) {
        // In single-forum mode the parent tab's icon and the activity title follow the forum too.
        if (viewModel.isSingleForum) {
            (parentFragment as? CommunityCircleListFragment)?.refreshTabIcon(forum.imageUrl, viewModel.pageIndex)
            (activity as? CommunityCircleDetailContainerActivity)?.setActivityTitle(forum.forumName ?: "")
        }
        binding.forumBean = forum
        viewModel.forumBean = forum
        // The post count is parsed from a string; the displayed counts are shortened by
        // formatNumberToWan.
        val totalPost = StringUtil.parseInt(forum.totalPost)
        val followers = forum.followers ?: 0
        binding.tvFollows.text = DiffLanguageMatchNumUtils.formatNumberToWan(followers.toLong())
        binding.tvPost.text = DiffLanguageMatchNumUtils.formatNumberToWan(totalPost.toLong())
        if (viewModel.isSingleForum) {
            GlideHelper.loadImage(
                AppContext.appContext,
                binding.forumIconImage,
                forum.imageUrl,
                12,
                R.drawable.shape_icon_stroke_mediums
            )
        }
        // The plural form is chosen by the parsed count, while the raw string, or "0" when absent,
        // is what appears in the text.
        val postInfo = resources.getQuantityString(
            R.plurals.forum_info_1,
            totalPost,
            forum.totalPost ?: "0"
        )
        val followInfo = resources.getQuantityString(
            R.plurals.forum_info_2,
            forum.followers ?: 0,
            forum.followers ?: 0
        )
        val description = getString(R.string.forum_info, postInfo, followInfo)
        binding.followingsView.contentDescription = description
    }

    /**
     * With resources, the banner is as tall as the 4:3 scale of the width. Without them it only
     * covers the title area, so it depends on the title and banner margins already set.
     */
    private fun getBannerImageHeight(screenWidth: Int): Int {
        var imageHeight = if (!viewModel.circleDetailLiveData.value?.forumDetail?.resources.isNullOrEmpty()) {
            SizeHelper.getScaleHeight(screenWidth, IMAGE_SIZE)
        } else {
            // Example at 3 px per dp: 44 dp title 132, title margin 104, 24 dp bottom 72, banner
            // margin 84 and, with an advert, 20 dp 60, giving 452 px.
            var titleLayoutHeight = SizeHelper.dp2px(TITLE_HEIGHT)
            val margin = (binding.titleLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
            titleLayoutHeight += margin
            titleLayoutHeight += SizeHelper.dp2px(TITLE_BOTTOM)
            titleLayoutHeight += abs((binding.topImageView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
            viewModel.circleDetailLiveData.value?.forumDetail?.adResourcesList?.getOrNull(0)?.resourcePositionItem?.getOrNull(
                0
            )?.let {
                titleLayoutHeight += SizeHelper.dp2px(SUB_TITLE_HEIGHT)
            }
            titleLayoutHeight
        }
        return imageHeight
    }

    private fun loadBannerImage(bannerBean: Banner?) {
        val url = bannerBean?.bannerImg ?: ""
        // A missing or empty URL shows the default image and colours instead of loading.
        if (url.isEmpty()) {
            setDefaultBannerImage()
            GCLog.e(TAG, "loadBannerImage() url isEmpty,return")
            return
        }
        val targetWidth: Int
        val targetHeight: Int
        val cropType: CropTransformation.CropType
        // The phone column spans the screen width and crops from the top. Wider layouts use a
        // fixed dp height with a 4:3 width and crop centred.
        if (UIColumnHelper.isPhoneColumn()) {
            targetWidth = SizeHelper.getScreenWidth(activity)
            targetHeight = getBannerImageHeight(targetWidth)
            cropType = CropTransformation.CropType.TOP
        } else {
            // Single-forum banners are 210 dp tall and circle banners 260 dp.
            val topImageHeight =
                if (viewModel.isSingleForum) COLUMN_8_FORUM_TOP_IMAGE_HEIGHT else COLUMN_8_CIRCLE_TOP_IMAGE_HEIGHT
            targetHeight = SizeHelper.dp2px(topImageHeight)
            targetWidth = SizeHelper.getScaleWidth(targetHeight, IMAGE_SIZE)
            cropType = CropTransformation.CropType.CENTER
        }
        GCLog.d(TAG, "width=" + targetWidth + ",height=" + targetHeight + ",cropType=" + cropType)
        GlideHelper.loadCropImage(this, binding.topImageView,
            url, targetWidth, targetHeight, 0, cropType
        )
        // A loaded image is pulled up by 28 dp; the width refresh follows inside.
        refreshBannerTopMargin(true)
        val color = ColorUtils.getColorFormStringColor(bannerBean?.backgroundRGB)
        // A non-empty backgroundRGB that parses to a non-zero colour is used directly; otherwise
        // the colour is extracted from the image.
        if (!bannerBean?.backgroundRGB.isNullOrEmpty() && color != 0) {
            GCLog.d(TAG, "has backgroundRGB:" + bannerBean?.backgroundRGB)
            setShadowColor(color)
        } else {
            PaletteForHeaderImageHelper.onPageTopBgByFromUrl(
                this,
                url,
                object : onColorListener {
                    override fun onBgColor(bgColor: Int, bgDrawable: GradientDrawable?) {
                        GCLog.d(TAG, "onBgColor:$bgColor")
                        setShadowColor(bgColor)
                    }

                    override fun onError(msg: String) {
                        // On extraction failure the default colours are applied, but the loaded
                        // image is kept.
                        setDefaultBannerImage(false)
                        GCLog.e(TAG, "loadBannerImage() ".plus("onPageTopBgByFromUrl  onError ").plus(msg))
                    }

                },
                PaletteForHeaderImageHelper.HsvType.IMAGE_TOP_SHADOW,
                PaletteForHeaderImageHelper.ColorType.MAIN)
        }
    }

    private fun setShadowColor(bgColor: Int) {
        // A non-zero mBgColor makes onVisible choose the dark header style.
        mBgColor = bgColor
        binding.toolbar.setBackgroundColor(bgColor)
        GlideHelper.setGradientDrawableRound(binding.viewImageShadowBottom, bgColor)
        GlideHelper.setGradientDrawableLeftToRight(binding.viewImageShadowLeft, bgColor)
        binding.appBarLayout.setBackgroundColor(bgColor)
        // The left fade is only shown when the banner does not fill the width.
        if (UIColumnHelper.isPhoneColumn()) {
            binding.viewImageShadowLeft.visibility = View.GONE
        } else {
            binding.viewImageShadowLeft.visibility = View.VISIBLE
        }
        binding.viewImageShadowBottom.visibility = View.VISIBLE
        setMainTabColor(true)
    }

    private fun setDefaultBannerImage(needLoadDefaultImage: Boolean = true, defaultColor:Int? = null) {
        // Without an explicit colour the default is the same colour initView gives the toolbar.
        val defaultImageBg = defaultColor ?: ContextCompat.getColor(AppContext.appContext, R.color.color_00265F)
        mBgColor = defaultImageBg
        GlideHelper.setGradientDrawableRound(binding.viewImageShadowBottom, defaultImageBg)
        GlideHelper.setGradientDrawableLeftToRight(binding.viewImageShadowLeft, defaultImageBg)
        binding.appBarLayout.setBackgroundColor(defaultImageBg)
        binding.toolbar.setBackgroundColor(defaultImageBg)
        setMainTabColor(true)
        // Palette errors pass false here, so the already loaded image and its margin stay.
        if (needLoadDefaultImage) {
            binding.topImageView.setImageResource(R.drawable.ic_circle_banner_default)
            refreshBannerTopMargin(false)
        }
    }


    private fun refreshBannerTopMargin(isLoadImage: Boolean) {
        val layoutParams = binding.topImageView.layoutParams
        if (layoutParams is ConstraintLayout.LayoutParams) {
            // Example: a loaded image gets minus 28 dp, such as -84 px at 3 px per dp, and the
            // default drawable gets 0. The width refresh runs after the margin is set because the
            // banner height reads that margin.
            layoutParams.topMargin =
                if (isLoadImage) -SizeHelper.getPxFromDp(R.dimen.compat_margin_padding_28dp) else 0
            binding.topImageView.layoutParams = layoutParams
            refreshBannerWidth()
        }
    }

    /**
     * Rotation and resizing recompute the margins and banner size, then move the parent's floating
     * button after a 200 ms delay.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        initLayoutTopMargin()
        refreshBannerWidth()
        getFabBtn()?.let { fab ->
            fab.postDelayed({ changePosition(fab) }, mDelaySeconds)
        }
        // Pages are looked up by the pager's fragment tag. Only the current page and its
        // neighbours stay visible: with item 2 current, pages 1 to 3 are shown and 0 and 4 are
        // hidden.
        val total = mPagerAdapter?.count ?: 0
        for (index in 0 until total) {
            val fragment = childFragmentManager.findFragmentByTag(makeFragmentName(index))
            val currentItem: Int = binding.rtlViewPager.currentItem
            val visible = index == currentItem || index + 1 == currentItem || index - 1 == currentItem
            fragment?.view?.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Null unless the parent fragment is CommunityCircleListFragment.
     */
    private fun getFabBtn(): HwFloatingButton? {
        return (parentFragment as? CommunityCircleListFragment)?.getFabBtn()
    }

    /**
     * Sizes the banner view with the same rules loadBannerImage uses for its crop target, so the
     * view and the image share one size.
     */
    private fun refreshBannerWidth() {
        if (UIColumnHelper.isPhoneColumn()) {
            val width = SizeHelper.getScreenWidth(activity)
            binding.topImageView.layoutParams?.run {
                this.width = ViewGroup.LayoutParams.MATCH_PARENT
                this.height = getBannerImageHeight(width)
                binding.topImageView.layoutParams = this
            }
            binding.viewImageShadowLeft.visibility = View.GONE
        } else {
            // Wider layouts keep the 4:3 box at 210 or 260 dp and show the left fade.
            binding.topImageView.layoutParams?.run {
                val topImageHeight =
                    if (viewModel.isSingleForum) COLUMN_8_FORUM_TOP_IMAGE_HEIGHT else COLUMN_8_CIRCLE_TOP_IMAGE_HEIGHT
                this.height = SizeHelper.dp2px(topImageHeight)
                this.width = SizeHelper.getScaleWidth(this.height, IMAGE_SIZE)
                binding.topImageView.layoutParams = this
            }
            binding.viewImageShadowLeft.visibility = View.VISIBLE
        }
    }

    /**
     * Requests the detail each time without the isLoaded guard that loadData uses.
     */
    override fun lazyLoad() {
        viewModel.getCircleDetailData(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
    }

    /**
     * 更新内容
     */
    private fun updatePost(bean: UpdatePostBean) {
        // Shows one more than the forum's known total; the stored total is not changed. Example:
        // "120" is shown as 121.
        val totalPost = StringUtil.parseInt(viewModel.forumBean?.totalPost)
        binding.tvPost.text = DiffLanguageMatchNumUtils.formatNumberToWan(totalPost+ 1L)
        // postValue hands the new post to the list observers on the main thread.
        viewModel.refreshListLiveData.postValue(bean)
    }


    override fun onInvisible() {
        // Extra report params are built with this event id before the base onInvisible runs.
        extReportParamHashMap("8810000000045")
        super.onInvisible()
        CommunityAssReportHelper.clear()
        if (bindingIsInitialized()) {
           binding.assView.onInvisible()
        }
    }

    override fun onVisible() {
        super.onVisible()
        // App-level report fields are reset before the forum and page fields are set for this
        // page.
        ReportArgsHelper.app_package = ""
        ReportArgsHelper.app_version = 0
        ReportArgsHelper.app_id = 0
        ReportArgsHelper.forum_id = viewModel.forumId
        ReportArgsHelper.current_page_id = pageId
        ReportArgsHelper.first_page_code = getReportFragmentParamBean()?.first_page_code ?: ""
        ReportArgsHelper.first_page_id = StringUtil.str2Int(getReportFragmentParamBean()?.first_page_id ?: "")
        ReportArgsHelper.current_page_code = ReportPageCode.COMM_CIRCLE_DETAIL.code

        XReportParams.PagesParams.current_page_id = pageId.toString()
        XReportParams.PagesParams.current_page_type = "F75"
        GCLog.d("CommunityCircleDetailsFragment", "gameCircleIndex   current_page_id = " + pageId + "  current_page_code = " + ReportArgsHelper.current_page_code)

        // The deep link URI comes from the activity intent; without an intent the previous mUri is
        // kept.
        val intent = activity?.intent
        if (intent != null) {
            val uriString = IntentUtils.safeGetStringExtra(intent, "deep_link_uri")
            mUri = DeepLinkUtils.uriStrToUri(uriString)
        }
        mBrowseTask = DeepLinkUtils.getUriValue(mUri, "browse_task")
        mDPPageId = DeepLinkUtils.getUriValue(mUri, "pageid")
        // A coloured banner (mBgColor non-zero) always selects the dark style. Otherwise the
        // system dark mode decides.
        val style = if (mBgColor != 0) true else ImmersionBarHelper.isDarkMode(AppContext.appContext)
        mainShareViewModel?.setCircleContentStyle(style, pageId)
        showBubblePop()
        contentExposure()

        // In circle mode the send-post exposure is reported only while the parent's floating
        // button is visible.
        if (!viewModel.isSingleForum) {
            getFabBtn()?.run {
                if (visibility == View.VISIBLE) {
                    viewModel.reportSendPostExposure()
                }
            }
        }
        extReportParamHashMap("8810010001")
        viewModel.reportVisit()
        reportHeadExposure()
        if (bindingIsInitialized()) {
            binding.assView.onVisible()
        }

        MainAssReportManager.reportHomePageVisitExceptCommonSub(
            activitySimpleName = activity?.javaClass?.simpleName,
            first_page_id = this.getReportFragmentParamBean()?.first_page_id ?: ReportArgsHelper.first_page_id.toString(),
            current_page_id = this.getReportFragmentParamBean()?.current_page_id ?: ReportArgsHelper.current_page_id.toString(),
            first_page_code = this.getReportFragmentParamBean()?.first_page_code ?: ReportArgsHelper.first_page_code.toString(),
            current_page_code = this.getReportFragmentParamBean()?.current_page_code ?: ReportArgsHelper.current_page_code.toString(),
            extReportParamMap = mExtFragmentReportParamMap)
        // A publish event stored while hidden is applied once, then cleared.
        updatePostBean?.let {
            updatePost(it)
            updatePostBean = null
        }
    }

    private fun extReportParamHashMap(eventId: String) {
        // Extra params are kept only when the deep link targets the community circle page and both
        // browse_task and the URI are non-empty; otherwise they are cleared.
        if (TextUtils.equals(mDPPageId, GcConstant.EPageId.COMMUNITY_CIRCLE.pageId) && mBrowseTask?.isNotEmpty() == true &&
            mUri?.toString()?.isNotEmpty() == true
        ) {
            if (mExtFragmentReportParamMap == null) {
                mExtFragmentReportParamMap = ConcurrentHashMap()
            }
            // The same map is reused and cleared so no entry from an earlier call remains.
            mExtFragmentReportParamMap?.clear()
            fragmentBrowseExtReportParamMap(
                mBrowseTask,
                mUri?.toString(),
                mSafeUdId,
                mExtFragmentReportParamMap,
                eventId
            )
        } else {
            clearExtReportParamMap()
        }
    }

    /**
     * Builds a tag in the "android:switcher:<pager id>:<position>" form, used to find each page's
     * fragment.
     */
    private fun makeFragmentName(position: Int): String {
        return "android:switcher:" + binding.rtlViewPager.id + ":" + position
    }

    /**
     * 发帖按钮点击上报
     */
    @AopKeep
    @GCVarReportPoint
    fun reportCircleDetailsPostClick(
        @ReportId evenId: String?,
        @ReportParam first_page_code: String?,
        @ReportParam current_page_code: String?,
        @ReportParam first_page_id: String?,
        @ReportParam current_page_id: String?,
        @ReportParam first_page_type: String?,
        @ReportParam current_page_type: String?,
        @ReportParam from_page_code: String?,
        @ReportParam from_ass_id: String?
    ) {

    }
    /**
     * The event id depends on the mode, and page codes fall back to the global report args or the
     * circle detail code.
     */
    fun reportSendPostClick(){
        reportCircleDetailsPostClick(
            if (viewModel.isSingleForum) "8810243703" else "8810753703",
            getReportFragmentParamBean()?.first_page_code ?: ReportArgsHelper.first_page_code,
            getReportFragmentParamBean()?.current_page_code
                ?: ReportPageCode.COMM_CIRCLE_DETAIL.code,
            getReportFragmentParamBean()?.first_page_id,
            getReportFragmentParamBean()?.current_page_id,
            getReportFragmentParamBean()?.first_page_type,
            getReportFragmentParamBean()?.current_page_type,
            ReportArgsHelper.from_page_code,
            "F37"
        )
    }

    /**
     * Reports the send-post click, then passes the click to the floating button's edit handler.
     */
    fun getReadGalleryPermission() {
        reportSendPostClick()
        binding.fabBtn.let {
            it.dealEditClick()
        }
    }
    /**
     * Does nothing while the page is hidden or before the binding exists.
     */
    fun appBarExpanded(isExpanded: Boolean, animate: Boolean = true) {
        if (bindingIsInitialized() && mIsFragmentVisibleToUser) {
            binding.appBarLayout.setExpanded(isExpanded, animate)
        }
    }

    override fun customLoadingLayoutId(): Int {
        return R.layout.circle_frame_layout
    }

    /**
     * Reveals the title and menu hidden in initData before the base class shows the content.
     */
    override fun showContentView() {
        binding.titleLayout.visibility = View.VISIBLE
        binding.menuLayout.visibility = View.VISIBLE
        super.showContentView()
    }

    override fun showLoadingView() {
        super.showLoadingView()
        // The glowing card sits in the parent of the fragment's view, so it is looked up there.
        val parent = this.view?.parent as? ViewGroup
        val glowingCardView : GlowingCardView? = parent?.findViewById(R.id.glowing_card_view )
        glowingCardView?.startGlowing()
    }


    /**
     * The call goes through the join point named by these strings, with FollowForumInvoke as the
     * invoker; the follow work itself is followForumOriginal.
     */
    @AopKeep
    @NeedLogin
    fun followForum() {
        wovenJoinPoint("followForum", this, "followForumOriginal", CommunityCircleDetailsFragment::class.java)
            .apply { setArgs(arrayOf<Any?>(), FollowForumInvoke()) }.execute()
    }

    /**
     * Without a network it only shows a toast, and the follow button stays enabled.
     */
    fun followForumOriginal() {
        if(!NetworkHelper.isNetworkAvailable()){
            showToast(R.string.upsdk_no_available_network_prompt_toast)
            return
        }
        // The button stays disabled until followResult arrives. Both callbacks send the same
        // toggle, so the request goes out either way.
        viewModel.forumBean?.let { forum ->
            binding.tvFollow.isEnabled = false
            activity?.let {
                CalendarScheduleHelper.permissionCheck(it, { _ ->
                    viewModel.followForum(!forum.isFollowing)
                }, {
                    viewModel.followForum(!forum.isFollowing)
                }, false)
            }

            viewModel.reportHeadClick(
                "0",
                ReportClickType.CIRCLE_DETAIL_CLICK_FOCUS.code.toString(),
                "",
            )
        }

        // The notify dialog is offered whenever an activity exists, even when no forum is loaded.
        activity?.let {
            NotifyDialogHelper.showNotifyDialogOnFolRes(
                3000L,
                it, ReportArgsHelper, mType
            )
        }
    }

    /**
     * Forwards spinner selections to the fragment while it is still reachable.
     */
    private class MyOnItemSelectedListener constructor(communityCircleDetailsFragment: CommunityCircleDetailsFragment) :
        AdapterView.OnItemSelectedListener {
        private val weakFragment = WeakReference(communityCircleDetailsFragment)

        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            weakFragment.get()?.onItemSelected(position)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }

    }

    /**
     * Turns a user's sort choice into a report and a pull refresh of the current tab.
     */
    private fun onItemSelected(index: Int) {
        // Consumes the one callback caused by the offline revert below, so that revert does not
        // refresh.
        if (isSelected) {
            isSelected = false
            return
        }
        if (mIsFirstSelected) {
            mIsFirstSelected = false
            return
        }
        // Index 0 is latest reply and index 1 latest post, following the reversed menu order.
        val rearSortType = if (index == 0) {
            CommReportBean.PostClick.LATEST_REPLY.type.toString()
        } else {
            CommReportBean.PostClick.LATEST_POST.type.toString()
        }
        viewModel.reportCircleDetailsItemClick(
            getReportFragmentParamBean()?.first_page_code ?: ReportArgsHelper.first_page_code,
            getReportFragmentParamBean()?.current_page_code
                ?: viewModel.getCurrentPageCode(),
            getReportFragmentParamBean()?.first_page_id,
            getReportFragmentParamBean()?.current_page_id,
            ReportArgsHelper.from_page_code,
            null,
            binding.rtlViewPager.currentItem.toString(),
            viewModel.forumId,
            ReportArgsHelper.from_ass_id,
            null,
            rearSortType
        )

        if (!NetworkHelper.isNetworkAvailable()) {
            showToast(com.hihonor.bu_community.R.string.upsdk_no_available_network_prompt_toast)
            // Example offline: choosing index 1 schedules a reset to index 0 after 500 ms, and
            // that reset's callback is swallowed by isSelected.
            isSelected = true
            // 重置选中状态为上一次的状态
            binding.forumMenuSpinner.postDelayed(
                { binding.forumMenuSpinner.setSelection(if (index == 1) 0 else 1) },
                BUBBLE_DELAYED_TIME
            )
            return
        }
        //刷新当前tab  重置id
        val categoryBeanId = getTabSubForumsId(binding.rtlViewPager.currentItem)
        if (categoryBeanId != null) {
            // The choice is stored per tab id as "1" or "2", so onPageSelected restores it when
            // the tab is shown again.
            viewModel.tabSortStateMap[categoryBeanId] = if (index == 0) "1" else "2"
            viewModel.getForumPostList(categoryBeanId ,BaseDataViewModel.GetListDataType.PULL_REFRESH, true)
        }
    }

    /**
     * A tab never sorted returns null from the map, while a position without an id returns "1";
     * onPageSelected treats both as latest reply.
     */
    private fun getSubFormSortType(position: Int): String? {
        val categoryBeanId = getTabSubForumsId(position)
        if (categoryBeanId != null) {
            return viewModel.tabSortStateMap[categoryBeanId]
        }
        return "1"
    }

    private fun showBubblePop() {
        val assemblyInfoBean = viewModel.circleDetailLiveData.value?.forumDetail?.resources ?: return
        // The bubble shows 500 ms later, with the resources captured now, and only if the page is
        // still attached and visible.
        binding.assView.postDelayed({
            if (isAdded && ContextUtils.assertValidRequest(this) && mIsFragmentVisibleToUser) {
                binding.assView.showBubblePop(assemblyInfoBean.toMutableList())
            }
        }, BUBBLE_DELAYED_TIME)

    }

    fun reportHeadExposure() {
        if (!mIsFragmentVisibleToUser) {
            return
        }
        val appInfoPo = viewModel.circleDetailLiveData.value?.forumDetail?.appInfoPo
        // Nothing is sent when there is neither an advert id nor app info.
        if (viewModel.headAdvertiseIds.isNullOrEmpty() && appInfoPo == null
        ) return
        viewModel.reportHeadExposure(viewModel.headAdvertiseIds)
    }

    override suspend fun onDownloadProgress(downloadInfoTransfer: DownloadInfoTransfer) {
        mBuDownloadLifecycleProxy?.onDownloadProgress(downloadInfoTransfer)
    }

    override suspend fun refreshItem(refreshBean: AssemblyRefreshBean) {
        // Progress updates are skipped while the download button is hidden.
        if (binding.btnDownload.visibility != View.VISIBLE) return
        val appInfo = viewModel.circleDetailLiveData.value?.forumDetail?.appInfoPo
        mBuDownloadLifecycleProxy?.refreshXBtnProgress(binding.btnDownload, appInfo, refreshBean)
    }

    /**
     * Set only by the offline revert in onItemSelected.
     */
    private var isSelected = false
    private var mBrowseTask: String? = null
    private var mUri: Uri? = null
    /**
     * Set once by contentExposure and never reset here.
     */
    private var mIsContentExposure = false
    /**
     * Created in initViewPager; a count above zero tells setCategoryTab the tabs are built.
     */
    private var mPagerAdapter: HwSubTabFragmentHwPagerAdapter?=null
    private var mSafeUdId: String? = null
    private var mDPPageId: String? = null
    // 记录从哪个页面过来
    private var mFromPageType:String = ""
    private var mFromPageId:String = ""
    /**
     * Delay in milliseconds before moving the floating button after a configuration change.
     */
    private val mDelaySeconds = 200L




    companion object {
        private const val TAG = "CommunityCircleDetailsFragment"

        /**
         * 最近回复
         */
        const val MENU_LATEST_REPLY = 0

        /**
         * 最近发帖
         */
        const val MENU_LATEST_POST = 1

        /**
         * 二级界面
         */
        private const val IS_SINGLE_FORUM = "is_single_forum"

        /**
         * 标题栏高度，单位dp
         */
        private const val TITLE_HEIGHT = 44f
        /**
         * Banner height pieces in dp: the space below the title and, when an advert exists, one
         * subtitle line.
         */
        private const val TITLE_BOTTOM = 24f
        private const val SUB_TITLE_HEIGHT = 20f
        const val CIRCLE_TOP_SPACE = 36.0f
        const val FORUM_TOP_SPACE = 8.0f

        /**
         * C8二级界面Banner图
         */
        private val IMAGE_SIZE = Size(4, 3)
        /**
         * Fixed banner heights in dp for wide layouts: circle mode and single-forum mode.
         */
        private val COLUMN_8_CIRCLE_TOP_IMAGE_HEIGHT = 260.0f
        private val COLUMN_8_FORUM_TOP_IMAGE_HEIGHT = 210.0f

        /**
         * Delay in milliseconds for the bubble pop and for the offline spinner revert.
         */
        private const val BUBBLE_DELAYED_TIME = 500L

        /**
         * 帖子板块ID
         */
        const val FORUM_ID = "forumId"
        /**
         * Packs the page settings into arguments that initParam and initBlurFollowBtn read back
         * later.
         */
        fun getInstance(
            pageIndex: Int,
            forumId: String,
            pageId: Int?,
            isSingleForum: Boolean = false,
            isShowFollowBtn: Boolean = true,
            isFromAppDetail: Boolean = false,
            reportPageParamBean: ReportPageParamBean? = null,
        ): CommunityCircleDetailsFragment {
            return CommunityCircleDetailsFragment().apply {
                arguments = Bundle().apply {
                    // A null page id is stored as -1.
                    putInt("key_page_id", pageId?:-1)
                    putInt("key_page_index", pageIndex)
                    putString(FORUM_ID, forumId)
                    putBoolean(IS_SINGLE_FORUM, isSingleForum)
                    putBoolean("key_is_show_follow_btn", isShowFollowBtn)
                    putBoolean("key_is_from_app_detail", isFromAppDetail)
                    putSerializable("report_page_param_bean", reportPageParamBean)
                }
            }
        }
    }
}
