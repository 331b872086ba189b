/*
 * Shows a "more" list for one community strategy collection, choosing between hero tag tiles, post
 * cards and a paged mixed list. initParam fills resourcePositionBean and the view model from the
 * intent, and that bean then picks the layout manager, label strip and loading path. initData
 * starts the first load. Observers feed the results into the shared adapter, either through
 * ComListPageHelper or by direct setList calls. The selected label is kept in
 * resourcePositionBean.labelIndex and read by the hero list builder, the tag-id rebuild and
 * exposure reporting. Report source values are captured before super.onCreate and written back on
 * every onResume.
 */
package com.hihonor.bu_community.forum.assmore

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.gamecenter.base_net.base.BaseCommunityAssBean
import com.hihonor.gamecenter.base_net.bean.PostBean
import com.hihonor.gamecenter.base_net.bean.ResourcePositionBean
import com.hihonor.gamecenter.base_net.bean.ThreeTagRespBean
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.base_ui.layoutManager.WrapGridLayoutManager
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.CommunityAssReportHelper
import com.hihonor.gamecenter.bu_base.community.adapter.CommunityAssemblyMoreProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.community.help.CommunityStrategyCardDataHolder
import com.hihonor.gamecenter.bu_base.community.itemdecoration.CommunityCardItemDecoration
import com.hihonor.gamecenter.bu_base.community.itemdecoration.CommunityLabelItemDecoration
import com.hihonor.gamecenter.bu_base.community.itemprovider.child.CommunityStrategyLabelAdapter
import com.hihonor.gamecenter.bu_base.databinding.ActivityCommunityAssemblyMoreListLayoutBinding
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageCallback
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageHelper
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel.GetListDataType
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.bu_base.widget.SearchLoadingLayout
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ColorUtils
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.immersionbar.ImmersionBar
import com.hihonor.uikit.hwprogressbar.widget.HwProgressBar
import com.hihonor.uikit.hwswiperefreshlayout.widget.HwSwipeRefreshLayout
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.dalrarix.router.annotation.Param
import unnamed.LogRegistryHelper

/**
 *  社区攻略合集更多列表
 */
class CommunityAssemblyMoreListActivity :
    BaseUIActivity<CommunityMoreListDataViewModel,
        ActivityCommunityAssemblyMoreListLayoutBinding>(), ComListPageCallback<BaseCommunityAssBean,
        CommunityAssemblyMoreProviderMultiAdapter> {
    /**
     * Set from the "is_hero_card" extra. When true, data come from doHeroData and
     * resourcePositionResp instead of paging, pull-to-refresh does nothing, and onResume leaves
     * the page codes alone.
     */
    private var isHeroCardMore = false//是否是英雄卡片
    /**
     * Set from the "is_single_hero" extra. When true, the label strip is hidden and the tag ids,
     * three-tag id and name come straight from the intent.
     */
    private var isSingleHero = false//是否是单个英雄
    /**
     * Cached empty-state views. They are inflated on first use, reused after that, and dropped in
     * initView so the next request inflates them again.
     */
    private var emptyViewNoData: View? = null
    private var emptyViewLoading: View? = null
    /**
     * Replaced in initParam by the holder's bean, and the same object is given to the view model.
     * Its resourceType picks the layout and loading path, and its labelIndex records the selected
     * label.
     */
    var resourcePositionBean: ResourcePositionBean = ResourcePositionBean()
    /**
     * Lazy, so bgColor has been injected before the adapter reads whether the immersive colours
     * apply.
     */
    val labelAdapter by lazy {
        CommunityStrategyLabelAdapter(!bgColor.isNullOrEmpty())
    }
    var mAdapter: CommunityAssemblyMoreProviderMultiAdapter? = null
    var listPageHelper:
        ComListPageHelper<BaseCommunityAssBean, CommunityAssemblyMoreProviderMultiAdapter>? = null
    /**
     * Mirrors the selected label index so that a tap on the label that is already selected is
     * ignored.
     */
    private var lastClickedPosition = -1
    /**
     * From-page report values, read in saveFromParam before super.onCreate and written back into
     * the report params in onResume.
     */
    private var fromPageId: String? = null
    private var fromPageType: String? = null
    private var fromPageCode: String? = null
    private var fromAssId: String? = null
    private var isFromAppDetail = false

    /**
     * Filled by router parameter injection, including again in onNewIntentParams. A non-empty
     * value turns on the immersive colours for the adapters, empty views and window.
     */
    @Param(name = "key_bg_color")
    @JvmField
    var bgColor: String? = null

    /**
     * 计算可跨列类型所占的列数
     */
    private fun getGridSpanSize(type: Int): Int {
        // Spans out of GRID_SPAN_COUNT (24) for item types 5 and 61. With 3 columns, type 5 takes
        // 8 spans (3 per row) and type 61 takes 3 (8 per row). With 2 columns, type 5 takes 12 (2
        // per row) and type 61 takes 3. Otherwise type 5 takes all 24 and type 61 takes 6 (4 per
        // row).
        return when (UIColumnHelper.getCommCount()) {
            3 -> {
                if (type == 5) {
                    PAD_LAYOUT_LAND_COUNT
                } else {
                    PAD_LAYOUT_HERO_LAND_COUNT
                }
            }

            2 -> {
                if (type == 5) {
                    PAD_LAYOUT_PORT_COUNT
                } else {
                    PAD_LAYOUT_HERO_LAND_COUNT
                }
            }

            else -> {
                if (type == 5) {
                    // 独占一行
                    GRID_SPAN_COUNT
                } else {
                    PHONE_LAYOUT_HERO_COUNT
                }
            }
        }
    }

    override fun getAdapter(): CommunityAssemblyMoreProviderMultiAdapter {
        // The adapter gets 3 when a background colour was passed and 0 otherwise. The instance is
        // also kept in mAdapter for later list updates.
        return CommunityAssemblyMoreProviderMultiAdapter(
            if (!bgColor.isNullOrEmpty()) {
                3
            } else {
                0
            }
        ).also { mAdapter = it }
    }

    override fun getRecyclerView(): HwRecyclerView {
        return binding.recyclerView
    }

    override fun getRollView(): View {
        return binding.recyclerView
    }

    override fun getSwipeRefreshLayout(): HwSwipeRefreshLayout? {
        return super.getSwipeRefreshLayout()
    }

    override fun isEnabledSwipeRefresh(): Boolean {
        return super.isEnabledSwipeRefresh()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onLoadMore() {
        super.onLoadMore()
        // Asks for the next page. The result comes back through topicListResp with the LOAD_MORE
        // type.
        viewModel.getDataList(GetListDataType.LOAD_MORE)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onRefresh() {
        // Hero lists are built locally with load-more turned off, so a refresh does not ask the
        // view model for data.
        if (!isHeroCardMore) {
            super.onRefresh()
            viewModel.getDataList(GetListDataType.PAGE_REFRESH)
        }
    }

    override fun onItemClick(data: BaseCommunityAssBean, position: Int) {
        super.onItemClick(data, position)
    }

    override fun onItemChildClick(data: BaseCommunityAssBean, view: View, position: Int) {
        super.onItemChildClick(data, view, position)
    }

    override fun getTopBlurViewId(): Int {
        return R.id.top_container
    }

    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    @Suppress("UNCHECKED_CAST")
    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        // A retry always reloads the whole page, whatever data were shown before.
        viewModel.getDataList(
            GetListDataType.PAGE_REFRESH
        )
    }

    override fun supportBlurTopAndBottomBar(): Boolean {
        return false
    }

    override fun isEnableRegionCompat(): Boolean {
        return super.isEnableRegionCompat()
    }

    override fun getLayoutId() =
        R.layout.activity_community_assembly_more_list_layout

    /**
     * Only types 5 and 61 span part of a row. Every other type, and any position the adapter does
     * not hold, fills the full 24-span row.
     */
    private val mComSpanSizeLookup: GridLayoutManager.SpanSizeLookup =
        object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return mAdapter?.data?.getOrNull(position)?.let {
                    if (it.itemType == 5
                        || it.itemType == 61
                    ) {
                        getGridSpanSize(it.itemType)
                    } else {
                        GRID_SPAN_COUNT
                    }
                } ?: GRID_SPAN_COUNT
            }
        }

    /**
     * The post-card grid uses 2 columns on column type 0 and 4 otherwise. onConfigurationChanged
     * recomputes this count because the value here is fixed when the manager is created.
     */
    private val mGridCardLayoutManager: WrapGridLayoutManager = object : WrapGridLayoutManager(
        this,
        if (UIColumnHelper.getColumnType() == 0) PHONE_CARD_2 else IPAD_CARD_4
    ) {
        override fun canScrollVertically(): Boolean {
            return true
        }

        override fun canScrollHorizontally(): Boolean {
            return false
        }
    }

    /*创建一个GridLayoutManager 24列*/
    private val mGridLayoutManager: WrapGridLayoutManager = object : WrapGridLayoutManager(
        this,
        GRID_SPAN_COUNT,
        RecyclerView.VERTICAL,
        false
    ) {
        override fun canScrollVertically(): Boolean {
            return true
        }

        override fun canScrollHorizontally(): Boolean {
            return false
        }
    }

    /**
     * Reads resourcePositionBean, which initParam replaces, so the choice depends on initParam
     * having run first. Type 6 gets the card grid, and all other types get the 24-span grid with
     * the span lookup attached.
     */
    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return if (resourcePositionBean.resourceType == 6) {
            mGridCardLayoutManager
        } else {
            mGridLayoutManager.apply {
                spanSizeLookup = mComSpanSizeLookup
            }
        }
    }

    /**
     * Three start paths: hero cards are built from the bean, type 6 loads only when tag ids exist,
     * and other types page-refresh.
     */
    override fun initData() {
        if (isHeroCardMore) {
            viewModel.doHeroData(resourcePositionBean)
        } else {
            if (resourcePositionBean.resourceType == 6) {
                val list = viewModel.tagIdList
                // Without tag ids no request is made and the no-data view is shown at once.
                if (list.isNullOrEmpty().not()) {
                    setRecyclerViewEmptyViewLoading()
                    viewModel.getDataList(
                        GetListDataType.PULL_REFRESH
                    )
                } else {
                    setRecyclerViewEmptyViewNoData()
                }
            } else {
                viewModel.getDataList(
                    GetListDataType.PAGE_REFRESH
                )
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        viewModel.topicListResp.observe(
            this
        ) {
            // On load-more, the adapter is redrawn before the new page is handed over.
            if (it.getListDataType == GetListDataType.LOAD_MORE.type) {
                mAdapter?.notifyDataSetChanged()
            }
            // Type 6 responses carry posts in dataList. All other responses use messageList, which
            // goes to the page helper unchanged.
            if (viewModel.resourcePositionBean?.resourceType == 6) {
                initCard(it.dataList, it.getListDataType)
            } else {
                listPageHelper?.setListData(
                    it.messageList?.toMutableList(), it.getListDataType
                )
            }
        }
        // Only the first resource position in the response is used, and only when it is a
        // ResourcePositionBean.
        viewModel.resourcePositionResp.observe(
            this
        ) {
            (it.resourcePositionList?.getOrNull(0) as? ResourcePositionBean)?.let { bean ->
                heroChildAdapterSetList(bean)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun initParam(): Boolean {
        // Reads the plain intent extras first. The bean from the holder then decides how the
        // tag-id extras are used.
        val userIds = intent.getStringExtra("user_ids")
        val tagIds = intent.getStringExtra("tag_ids")
        val title = intent.getStringExtra("title")
        val threeTagId = intent.getStringExtra("three_tag_id")
        val threeTagName = intent.getStringExtra("three_tag_name")
        viewModel.assId = intent.getStringExtra("key_previous_ass_id")
        viewModel.assPos = intent.getStringExtra("hero_ass_pos")
        isHeroCardMore =
            intent.getBooleanExtra("is_hero_card", false)
        isSingleHero =
            intent.getBooleanExtra("is_single_hero", false)

        // If the holder has no bean, a new empty one is used, so later code never sees null.
        resourcePositionBean = CommunityStrategyCardDataHolder.getResourcePositionBean()
            ?: ResourcePositionBean()
        if (userIds?.isNotEmpty() == true) {
            // A comma list such as "a,b" becomes ["a","b"]. Empty pieces are kept.
            viewModel.userIdList =
                userIds.split(",").toMutableList()
        }
        isFromAppDetail = CommunityAssReportHelper.isAppDetailPage()
        viewModel.resourcePositionBean = resourcePositionBean
        resourcePositionBean.resourcePositionItem?.takeIf {
            it.isNullOrEmpty() == false
        }?.let {
            // Runs only when the bean has label items. Type 6 builds tag ids from the bean, while
            // other types take them from the "tag_ids" extra.
            if (resourcePositionBean.resourceType == 6) {
                viewModel.initCardtagIdList(resourcePositionBean)
            } else {
                if (!tagIds.isNullOrEmpty()) {
                    viewModel.tagIdList =
                        tagIds.split(",").toMutableList()
                }
            }
        }

        // For a single hero, the "tag_ids" extra replaces any tag-id list set above.
        if (isSingleHero) {
            viewModel.isSingleHero = true
            if (threeTagId != null) {
                viewModel.threeTagId = threeTagId
            }
            if (threeTagName != null) {
                viewModel.threeTagName = threeTagName
            }
            if (!tagIds.isNullOrEmpty()) {
                viewModel.tagIdList =
                    tagIds.split(",").toMutableList()
            }
        }
        // The title becomes both the screen title and the collection name in the view model.
        if (!title.isNullOrEmpty()) {
            setActivityTitle(title)
            viewModel.assName = title
        }
        return super.initParam()
    }

    @Suppress("UNCHECKED_CAST")
    override fun initView() {
        // Detaches and drops the cached empty views, so the next empty or loading request inflates
        // new ones instead of reusing old views.
        emptyViewNoData?.parent?.let {
            (it as? ViewGroup)?.removeAllViews()
        }
        emptyViewLoading?.parent?.let {
            (it as? ViewGroup)?.removeAllViews()
        }
        mAdapter?.removeEmptyView()
        emptyViewNoData = null
        emptyViewLoading = null
        val color = if (!bgColor.isNullOrEmpty()) {
            AppContext.getColor(R.color.color_white_p_14)
        } else {
            null
        }
        // The page helper gets the white overlay colour only when a background colour was given,
        // and null otherwise.
        listPageHelper = ComListPageHelper(
            viewModel,
            this, this,
            false,
            false, false, color
        )
        initLabel()

        // Hero grids get 8 dp side padding and a bottom padding taken from a dimension resource.
        // This runs after initLabel.
        if (isHeroCardMore) {
            binding.recyclerView.setPaddingRelative(
                SizeHelper.dp2px(8f), 0,
                SizeHelper.dp2px(8f),
                AppContext.appContext.resources.getDimensionPixelOffset(
                    R.dimen.compat_width_height_36dp
                )
            )
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // RecyclerView reports a scroll of (0, 0) after a layout pass, so exposure is also
                // reported when items first appear without any scroll.
                if (dx == 0 && dy == 0) {
                    CommunityAssReportHelper.reportCommunityAssemblyMoreListExposure(
                        binding.recyclerView, mAdapter?.data, getTagId(), true
                    )
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Exposure is reported once scrolling stops, not on every scrolled frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    CommunityAssReportHelper.reportCommunityAssemblyMoreListExposure(
                        binding.recyclerView, mAdapter?.data, getTagId(), true
                    )
                }
            }
        })
        initImmersiveStyle()
    }

    /*初始化英雄卡*/
    private fun heroChildAdapterSetList(item: BaseCommunityAssBean) {
        // Flattens the selected label's tags, then their second-level tags, then their three-tag
        // lists into one list. Each entry is marked as type 61 and stamped with report fields. For
        // example, second tags holding 3 and 2 entries give 5 tiles. A missing label or empty
        // lists give an empty adapter.
        if (item !is ResourcePositionBean) return
        val list: ArrayList<ThreeTagRespBean> = arrayListOf()
        val findbean = item
        //未选中标签时默认选中第一个
        if (findbean.labelIndex == -1) {
            findbean.labelIndex = 0
        }
        findbean.resourcePositionItem?.getOrNull(findbean.labelIndex)
            ?.tagsResp?.let { tagsRespBeans ->
                val positionId =
                    findbean.resourcePositionItem?.getOrNull(findbean.labelIndex)?.id
                val tabs = findbean.resourcePositionItem?.getOrNull(findbean.labelIndex)?.tabs
                for (tagsRespBean in findbean.resourcePositionItem?.getOrNull(findbean.labelIndex)
                    ?.tagsResp!!) {
                    // A tag without second-level tags is skipped, not treated as an error.
                    for (secondTagRespBean in tagsRespBean.secondTagResp ?: continue) {
                        secondTagRespBean.threeTagResp?.let { data ->
                            if (data.isNotEmpty()) {
                                secondTagRespBean.threeTagResp?.forEach {
                                    it.itemType = 61
                                    it.bgColor = bgColor
                                    it.assId =
                                        CommunityAssReportHelper.getAssId(item)
                                    it.assName = findbean.resourceName
                                    it.rankId = positionId
                                    it.rankName = tabs
                                    it.assPos = viewModel.assPos
                                    it.isMore = "1"
                                }
                                list.addAll(secondTagRespBean.threeTagResp!!)
                            }
                        }

                    }
                }
            }

        // Replaces all adapter data and turns off load-more, because the whole hero list is built
        // locally.
        mAdapter?.setList(list)
        mAdapter?.loadMoreModule?.isEnableLoadMore = false
        mAdapter?.notifyDataSetChanged()
    }

    /*初始化帖子卡片*/
    private fun initCard(data: List<PostBean>?, getDataType: Int) {
        // Every post is marked as type 6 before being handed over. An empty or null list shows the
        // no-data view and is still passed to the helper with its load type.
        data?.forEach {
            it.itemType = 6
        }
        if (data.isNullOrEmpty()) {
            setRecyclerViewEmptyViewNoData()
        }

        listPageHelper?.setListData(
            data?.toMutableList(), getDataType
        )
    }

    /**
     * Sets up the horizontal label strip for types 61 and 6. Single-hero pages and all other types
     * hide the strip and reset the list's top spacing.
     */
    private fun initLabel(): Unit =
        with(binding.labelTypeList) {
            if (isSingleHero) {
                visibility = View.GONE
                resetRecyclerViewPadding()
                return
            }
            if (resourcePositionBean.resourceType == 61 || resourcePositionBean.resourceType == 6
            ) {
                layoutManager = LinearLayoutManager(
                    this@CommunityAssemblyMoreListActivity,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                isNestedScrollingEnabled = true
                addItemDecoration(CommunityLabelItemDecoration())
                enableOverScroll(false)
                enablePhysicalFling(false)
                adapter = labelAdapter
                // Marks the starting label as selected and syncs lastClickedPosition, so the click
                // guard treats it as already chosen.
                resourcePositionBean.resourcePositionItem?.getOrNull(resourcePositionBean.labelIndex)
                    ?.isSelected = true
                lastClickedPosition = resourcePositionBean.labelIndex
                labelAdapter.setList(resourcePositionBean.resourcePositionItem)
                if (isHeroCardMore) {
                    binding.recyclerView.setPaddingRelative(0, 0, 0, 0)
                } else {
                    binding.recyclerView.addItemDecoration(
                        CommunityCardItemDecoration(
                            false
                        )
                    )
                }
                binding.recyclerView.enableOverScroll(false)
                binding.recyclerView.enablePhysicalFling(false)
                // Scrolls the selected label into view after DELAY_TIME (1000 ms) on the strip's
                // message queue.
                postDelayed({
                    scrollLabelIntoView()
                }, DELAY_TIME)
                binding.recyclerView.visibility = View.VISIBLE
                // Ignores fast repeat taps and taps on the current label. Otherwise it moves the
                // selection flag and labelIndex to the tapped label and reloads the content for
                // it.
                labelAdapter.setOnItemClickListener { _, _, position ->
                    if (ViewClickUtil.isFastDoubleClick()) {
                        return@setOnItemClickListener
                    }
                    if (lastClickedPosition == position) {
                        return@setOnItemClickListener
                    }
                    lastClickedPosition = position
                    labelAdapter.data.forEach {
                        it.isSelected = false
                    }
                    // labelIndex is stored on the shared bean, where heroChildAdapterSetList and
                    // initCardtagIdList read it.
                    resourcePositionBean.labelIndex = position
                    labelAdapter.data.get(position).isSelected = true
                    labelAdapter.notifyDataSetChanged()

                    RecyclerViewHelper.recyclerViewItemCenter(binding.labelTypeList, position)
                    if (isHeroCardMore) {
                        heroChildAdapterSetList(resourcePositionBean)
                    } else {
                        // Rebuilds the tag ids for the new label. If none are found, the old cards
                        // are cleared at once.
                        viewModel.initCardtagIdList(resourcePositionBean)
                        val list = viewModel.tagIdList
                        if (list.isNullOrEmpty()) {
                            mAdapter?.data?.clear()
                            mAdapter?.notifyDataSetChanged()
                        }

                        val list2 = viewModel.tagIdList
                        // With tag ids, the loading view is shown over an emptied list until
                        // PULL_REFRESH returns. Otherwise the no-data view is shown.
                        if (list2.isNullOrEmpty().not()) {
                            setRecyclerViewEmptyViewLoading()
                            mAdapter?.setList(null)
                            viewModel.getDataList(
                                GetListDataType.PULL_REFRESH
                            )
                        } else {
                            setRecyclerViewEmptyViewNoData()
                            mAdapter?.setList(null)
                        }
                    }
                    // Clears the earlier exposure record and reports what is visible under the new
                    // label.
                    CommunityAssReportHelper.clearCard()
                    CommunityAssReportHelper.reportCommunityAssemblyMoreListExposure(
                        binding.recyclerView, mAdapter?.data, getTagId(), true
                    )
                }
            } else {
                visibility = View.GONE
                resetRecyclerViewPadding()
            }
        }

    override fun onResume() {
        super.onResume()
        // Page codes depend on the entry: app-detail entries use F08, other non-hero entries use
        // F87, and hero lists leave them as they are.
        if (isFromAppDetail) {
            LogRegistryHelper.setPageCodes(ReportPageCode.AppDetails, ReportArgsHelper)
            XReportParams.PagesParams.apply {
                first_page_type = "F08"
                current_page_type = "F08"
            }
        } else if (!isHeroCardMore) {
            LogRegistryHelper.setPageCodes(ReportPageCode.COMMUNITY_STRATEGY, ReportArgsHelper)
            XReportParams.PagesParams.apply {
                first_page_type = "F87"
                current_page_type = "F87"
            }
        }
        // Writes back the source values saved before onCreate. Missing values become empty
        // strings.
        XReportParams.PagesParams.apply {
            from_page_id = fromPageId ?: ""
            from_page_type = fromPageType ?: ""
        }
        XReportParams.AssParams.apply {
            from_ass_id = fromAssId ?: ""
        }
        ReportArgsHelper.from_page_code = fromPageCode ?: ""

        CommunityAssReportHelper.reportCommunityAssemblyMoreListExposure(
            binding.recyclerView, mAdapter?.data, getTagId(), true
        )
    }

    override fun onPause() {
        super.onPause()
        // Clears the exposure record when leaving, so onResume reports the visible cards again.
        CommunityAssReportHelper.clearCard()
    }

    /**
     * Recomputes the card grid's column count, rebuilds the hero list so its span sizes use the
     * new column count, and redraws the adapter.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (resourcePositionBean.resourceType == 6) {
            mGridCardLayoutManager.spanCount =
                if (UIColumnHelper.getColumnType() == 0) PHONE_CARD_2 else IPAD_CARD_4
        }
        if (isHeroCardMore) {
            listPageHelper?.initView()
            heroChildAdapterSetList(resourcePositionBean)
        }
        mAdapter?.notifyDataSetChanged()
    }

    override fun onNewIntentParams(bundle: Bundle?) {
        super.onNewIntentParams(bundle)
        // Injects the router parameters from the new bundle again, which can change bgColor.
        `CommunityAssemblyMoreListActivity$$Param`.inject(this, bundle)
    }

    private fun scrollLabelIntoView() {
        RecyclerViewHelper.recyclerViewItemShow(
            binding.labelTypeList, resourcePositionBean.labelIndex
        )
    }

    /**
     * Returns the id of the first label item marked selected, or null when there are no items or
     * none is selected.
     */
    private fun getTagId(): String? {
        resourcePositionBean.resourcePositionItem?.forEach {
            if (it.isSelected) {
                return it.id
            }
        }
        return null
    }

    @Suppress("UNCHECKED_CAST")
    private fun setRecyclerViewEmptyViewNoData() {
        if (emptyViewNoData == null) {
            val rootView =
                LayoutInflater.from(this).inflate(
                    com.hihonor.bu_community.R.layout.page_retry_empty_view, mAdapter?.emptyLayout, false
                )
            emptyViewNoData = rootView
            /*点击重试*/
            rootView.findViewById<View>(R.id.empty_refresh_btn)
                .setPadding(
                    0,
                    0,
                    0,
                    SizeHelper.dp2px(300F)
                )
            emptyViewNoData?.setOnClickListener {
                val list = viewModel.tagIdList
                if (list.isNullOrEmpty().not()) {
                    setRecyclerViewEmptyViewLoading()
                    viewModel.getDataList(
                        GetListDataType.PULL_REFRESH
                    )
                } else {
                    setRecyclerViewEmptyViewNoData()
                }
            }
            if (!bgColor.isNullOrEmpty()) {
                setEmptyViewImmersiveStyle()
            }
        }
        // A view that still has a parent cannot be given to another parent, so it is detached
        // first. removeAllViews also removes any other children of that parent.
        if (emptyViewNoData?.parent is ViewGroup) {
            (emptyViewNoData?.parent as ViewGroup).removeAllViews()
        }
        emptyViewNoData?.let {
            mAdapter?.setEmptyView(it)
        }
    }

    private fun setRecyclerViewEmptyViewLoading() {
        // Inflates the loading view once and gives it the same 300 dp bottom padding as the
        // no-data view. It is made visible again on each reuse.
        if (emptyViewLoading == null) {
            emptyViewLoading =
                LayoutInflater.from(this).inflate(
                    R.layout.progress_bar_intern,
                    mAdapter?.emptyLayout, false
                )
            emptyViewLoading!!.findViewById<SearchLoadingLayout>(R.id.view_loading)
                .setPadding(0, 0, 0, SizeHelper.dp2px(300F))
            if (!bgColor.isNullOrEmpty()) {
                setEmptyViewImmersiveStyle()
            }
        }
        if (emptyViewLoading?.parent is ViewGroup) {
            (emptyViewLoading?.parent as ViewGroup).removeAllViews()
        }
        emptyViewLoading?.let {
            it.visibility = View.VISIBLE
            mAdapter?.setEmptyView(it)
        }
    }

    /**
     * Only runs when a background colour was given. The string is parsed with the card background
     * colour as fallback, and the result colours the window, title mask, status bar and navigation
     * bar.
     */
    private fun initImmersiveStyle() {
        if (bgColor.isNullOrEmpty()) return
        val color = ColorUtils.getColorFormStringColor(
            bgColor,
            AppContext.getColor(R.color.magic_color_bg_cardview)
        )
        setLoadAndRetryImmersiveStyle()
        window.decorView.setBackgroundColor(color)
        getTitleShow()?.maskView?.setBackgroundColor(color)
        setTitleTextColor(AppContext.getColor(R.color.color_white_p_14))
        // The immersive back button is set through post on the toolbar layout, so it runs from
        // that view's message queue and not right away.
        getTitleShow()?.getToolBarLayout()?.post {
            showImmersiveBackNav(R.color.color_white_p_14)
        }
        ImmersionBar.with(this)
            .statusBarColorInt(color)
            .navigationBarColorInt(color)
            .statusBarDarkFont(false)
            .navigationBarDarkIcon(false)
            .init()

    }

    override fun onBackNavBtnClick() {
        super.onBackNavBtnClick()
        // Clears the shared holder data only when the back button in the title bar is used.
        CommunityStrategyCardDataHolder.clearData()
    }

    /**
     * Restyles whichever empty views exist now. It is called whenever one of them is first
     * created, so the other view may be restyled again.
     */
    private fun setEmptyViewImmersiveStyle() {
        val primaryInverse =
            AppContext.appContext.getColor(R.color.magic_primary_inverse)
        val textSecondaryInverse =
            AppContext.appContext.getColor(R.color.magic_text_secondary_inverse)
        emptyViewNoData?.setBackgroundResource(R.color.transparent)
        emptyViewNoData?.findViewById<ImageView>(R.id.iv_no_data)
            ?.setImageResource(R.drawable.ic_main_empty_immersive)
        emptyViewNoData?.findViewById<TextView>(R.id.zy_no_data_tv)
            ?.setTextColor(textSecondaryInverse)
        emptyViewNoData?.findViewById<TextView>(R.id.common_error_msg_imitate)
            ?.setTextColor(
                ContextCompat.getColor(AppContext.appContext, R.color.magic_text_secondary_inverse)
            )
        emptyViewLoading?.findViewById<TextView>(R.id.loading_tips_text)
            ?.setTextColor(textSecondaryInverse)
        emptyViewLoading?.findViewById<HwProgressBar>(R.id.loading_progress_bar_text)
            ?.setIndeterminateColor(primaryInverse)
    }

    private fun showImmersiveBackNav(
        color: Int
    ) {
        super.showBackNavBtn(true, R.drawable.title_icsvg_public_toolbar_previous, color)

    }

    /**
     * Removes the list's top margin and sets its top padding from a dimension resource. The
     * current bottom padding is kept.
     */
    private fun resetRecyclerViewPadding() {
        ((binding.recyclerView.layoutParams as? ViewGroup.MarginLayoutParams)
            as? ViewGroup.MarginLayoutParams)?.also {
            it.topMargin = 0
            binding.recyclerView.layoutParams = it
        }
        binding.recyclerView.setPaddingRelative(
            0,
            AppContext.appContext.resources.getDimensionPixelOffset(
                R.dimen.magic_dimens_element_vertical_middle_2
            ),
            0,
            binding.recyclerView.paddingBottom
        )
    }

    /**
     * Captures the from-page report values before super.onCreate. The page code is captured only
     * for non-hero lists.
     */
    private fun saveFromParam() {
        XReportParams.PagesParams.apply {
            fromPageId = from_page_id
            fromPageType = from_page_type
        }
        fromAssId = XReportParams.AssParams.from_ass_id
        if (!isHeroCardMore) {
            fromPageCode = ReportArgsHelper.from_page_code
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // saveFromParam must run before super.onCreate, which comes before the values are restored
        // in onResume.
        saveFromParam()
        super.onCreate(savedInstanceState)
    }


    companion object {
        /*时延时的时间（ms）*/
        private const val DELAY_TIME = 1000L
        /**
         * The counts below GRID_SPAN_COUNT are span widths out of 24, used by getGridSpanSize.
         * PHONE_CARD_2 and IPAD_CARD_4 are column counts for the card grid.
         */
        private const val PHONE_CARD_2 = 2 // 手机一张卡两个个子卡的方式展示
        private const val IPAD_CARD_4 = 4 // 平板一行四张卡
        private const val PAD_LAYOUT_LAND_COUNT = 8 // ipad 横向三列
        private const val PAD_LAYOUT_PORT_COUNT = 12 // ipad 纵向两列
        private const val GRID_SPAN_COUNT = 24 // 手机
        private const val PHONE_LAYOUT_HERO_COUNT = 6
        private const val PAD_LAYOUT_HERO_LAND_COUNT = 3
    }
}
