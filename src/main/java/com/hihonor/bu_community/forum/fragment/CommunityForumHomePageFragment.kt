/*
 * Shows the community forum home page as a grid list, with the data coming from
 * CommunityHomePageDataViewModel through a ComListPageHelper. Home data is requested in lazyLoad,
 * and the homeData observer replaces the adapter's list with each non-null result. Clicks on
 * top-level rows and on nested child lists (forums, speed gates) send reports, then open other
 * screens. A span lookup and an item decoration lay hot posts out in UIColumnHelper.commCount
 * columns. The visibility callbacks pause and resume the banner carousel, swap the exposure scroll
 * listener and fill report parameters. On return they refresh hot posts, either after the hot-post
 * list page was opened or once a minute has passed.
 */
package com.hihonor.bu_community.forum.fragment

import android.content.res.Configuration
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.R
import com.hihonor.bu_community.adapter.home.CommunityHomeAdapter
import com.hihonor.bu_community.adapter.home.HomeChildForumAdapter
import com.hihonor.bu_community.adapter.home.HomeChildSpeedGateAdapter
import com.hihonor.bu_community.base.BaseCommunityFragment
import com.hihonor.bu_community.forum.activity.HotPostActivity
import com.hihonor.bu_community.forum.activity.PostDetailActivity
import com.hihonor.bu_community.forum.repository.PreLoadCommunityData
import com.hihonor.bu_community.forum.viewmodel.CommunityHomePageDataViewModel
import com.hihonor.bu_community.report.CommReportBean
import com.hihonor.bu_community.report.CommReportManager
import com.hihonor.bu_community.report.XCommReportManager
import com.hihonor.bu_community.util.AppJump
import com.hihonor.bu_community.util.CommunityPageHelper
import com.hihonor.gamecenter.base_net.bean.ClubHomePageBean
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.constant.ReportHomePageType
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportManager
import com.hihonor.gamecenter.bu_base.constant.GcConstant
import com.hihonor.gamecenter.bu_base.databinding.ComNoRefreshListLayoutBinding
import com.hihonor.gamecenter.bu_base.ext.OnScrollStateChangedListener
import com.hihonor.gamecenter.bu_base.ext.getNavigationBarAndBottomMenuHeight
import com.hihonor.gamecenter.bu_base.ext.initScrollListenerWithSearchAnimation
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageCallback
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageHelper
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.report.RecyclerViewReportUtils
import com.hihonor.gamecenter.bu_base.report.XTimeReportManager
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.router.nav.CommunityNavHelper
import com.hihonor.gamecenter.bu_base.router.nav.SearchNavHelper
import com.hihonor.gamecenter.bu_base.uitls.DeepLinkUtils
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.com_utils.image.ContextUtils
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.com_utils.utils.SafeIdHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.gamecenter.compat.SplitModeUtil
import com.hihonor.secure.android.common.intent.IntentUtils
import com.hihonor.uikit.hwswiperefreshlayout.widget.HwSwipeRefreshLayout
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import java.util.concurrent.ConcurrentHashMap

/**
 * Acts as the item click listener for the top-level adapter and for the nested child adapters. It
 * is also the ComListPageCallback that gives ComListPageHelper its adapter, layout manager and
 * recycler view.
 */
class CommunityForumHomePageFragment :
    BaseCommunityFragment<CommunityHomePageDataViewModel, ComNoRefreshListLayoutBinding>(),
    OnItemClickListener, ComListPageCallback<ClubHomePageBean, CommunityHomeAdapter> {
    companion object {
        /**
         * Argument key. When the value is true, refreshParentPadding adds top and bottom padding
         * for the circle container.
         */
        val KEY_IS_FROM_CIRCLE = "is_from_circle"

        /** 从其他页面返回时自动刷新时间间隔  1min  */
        const val AUTO_REFRESH_INTERVAL = 60 * 1000L

        /**
         * A null pageId is stored as -1, which matches mPageId's default, so initParam sees -1
         * either way.
         */
        fun getInstance(
            pageId: Int?,
            isFromCircle: Boolean = false,
            reportPageParamBean: ReportPageParamBean? = null,
        ) =
            CommunityForumHomePageFragment().apply {
                arguments = Bundle().apply {
                    putInt("key_page_id", pageId ?: -1)
                    putBoolean(KEY_IS_FROM_CIRCLE, isFromCircle)
                    putSerializable("report_page_param_bean", reportPageParamBean)
                }
            }
    }

    /**
     * Both mDPPageId and mBrowseTask are read from the deep link URI in onVisible and checked by
     * extReportParamHashMap before extended report params are built.
     */
    private var mDPPageId: String? = null
    private var mBrowseTask: String? = null
    /**
     * The qualified super call selects ComListPageCallback's implementation of this member.
     */
    override fun isEnableRegionCompat(): Boolean {
        return super<ComListPageCallback>.isEnableRegionCompat()
    }

    private var mPageId = -1
    private lateinit var mAdapter: CommunityHomeAdapter
    /**
     * Set to true on the first homeData emission. After that, onVisible stops the helper's refresh
     * indicator each time the page becomes visible.
     */
    var isRefreshPage = false
    /**
     * Re-derives the hot-post view types for the new column count, lets the adapter react, then
     * recomputes the circle padding.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        onChangeData()
        mAdapter.onConfigurationChanged()
        refreshParentPadding()
    }

    override fun initView() {
        // mAdapter is taken from the helper on the next line. That assignment must come before the
        // listener set-up below and before any callback that reads mAdapter.
        mListPageHelper = ComListPageHelper(this.viewModel, this, this, false, false, false)
        mAdapter = mListPageHelper.mAdapter
        mAdapter.mGcReportPageParamBean = reportFragmentParamBean
        viewModel.reportFragmentParamBean = reportFragmentParamBean
        mAdapter.onHomeClickListener = object : CommunityHomeAdapter.OnHomeClickListener {
            // Does nothing unless the activity is still valid and the banner list is non-empty.
            // getOrNull also ignores a position outside that list.
            override fun onBannerClick(position: Int) {
                val homeData = viewModel.originalData
                if (ContextUtils.assertValidRequest(activity) && homeData != null && homeData.homeBannerList?.isNotEmpty() == true) {
                    homeData.homeBannerList?.getOrNull(position)?.let {
                        viewModel.reportBannerClick(position, it.id.orEmpty())
                        XReportParams.AssParams.ass_id = "F02"
                        AppJump.jumpTo(activity, it, ReportPageCode.CommunityForum)
                    }
                }
            }
        }

        binding.recyclerView.initScrollListenerWithSearchAnimation (
            mainShareViewModel = mainShareViewModel,
            onScrollStateChangedListener = object : OnScrollStateChangedListener {
                // Reads the banner's y position in the window. When y is 0 it returns without
                // changing the carousel. When the bottom edge is above the window top it pauses,
                // otherwise it resumes. Example: height 300 at y = -350 gives -50, so the carousel
                // pauses; at y = -200 it gives 100, so it resumes.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    val bannerView = mAdapter.bannerView
                    if (bannerView != null) {
                        val location = IntArray(2)
                        bannerView.getLocationInWindow(location)
                        val y = location[1]
                        if (y == 0) {
                            return
                        }
                        // banner 完全滑出屏幕时暂停轮播
                        if (bannerView.height + y < 0) {
                            mAdapter.bannerAdapter?.onPause()
                        } else {
                            mAdapter.bannerAdapter?.onResume()
                        }
                    }
                }
            }
        )
        // Applies the circle padding once the views exist. onConfigurationChanged repeats this
        // step.
        refreshParentPadding()
    }
    /**
     * Dispatches on the id of the clicked child view inside a top-level row. The parent class's
     * handling runs first.
     */
    override fun onItemChildClick(
        data: ClubHomePageBean,
        view: View,
        position: Int,
    ) {
        super.onItemChildClick(data, view, position)
        when (view.id) {
                R.id.tv_more -> {
                // Takes the row's position within the hot-post block and adds one. The avatar
                // branch below reports the same value without the +1.
                val assId = mAdapter.getAssPos(CommunityHomeAdapter.ITEM_TYPE_HOT_POST, position) + 1
                viewModel.reportHotPostClick(assId, -1, "", CommReportBean.ClubHomeClick.MORE)
                // 跳转到热帖榜单二级页面
                isJumpHotPostListPage = true
                HotPostActivity.startActivity(
                    requireActivity(),
                    ReportPageCode.CommunityForum.code,
                    "F33",
                    "F33",
                    reportFragmentParamBean?.current_page_id ?: ReportArgsHelper.current_page_id.toString(),
                )
            }
            R.id.tv_more_forum,R.id.view_point_child_more -> {
                // Rows whose categoryIndex is -1, or a missing forum list or category, end the
                // click without a report or navigation.
                if (data.categoryIndex == -1) {
                    return
                }
                val homeData = viewModel.originalData
                if (homeData?.homeForumList.isNullOrEmpty()) {
                    return
                }
                val homeCategory = data.homeCategory ?: return

                GCReportManager.reportForumListClick(
                    reportFragmentParamBean?.first_page_code ?: ReportPageCode.CommunityForum.code,
                    reportFragmentParamBean?.current_page_code ?: ReportArgsHelper.current_page_code,
                    reportFragmentParamBean?.first_page_id ?: ReportArgsHelper.first_page_id.toString(),
                    reportFragmentParamBean?.current_page_id ?: ReportArgsHelper.current_page_id.toString(),
                    ReportArgsHelper.first_page_code,
                    ReportArgsHelper.from_ass_id,
                    homeCategory.categoryId ?: "",
                    "",
                    ReportClickType.MORE.code,
                )
                XCommReportManager.reportForumListClick(homeCategory.categoryId ?: "", "", ReportClickType.MORE.code)
                // A missing category id or name is passed on as an empty string.
                CommunityNavHelper.toForumListActivity(homeCategory.categoryId ?: "", homeCategory.categoryName ?: "", ReportPageCode.CommunityForum.code, "", "")

            }
            R.id.more_view -> {
                val homeData = viewModel.originalData
                // Toggles the inline expansion of one forum category. The flag flips and the
                // clicked row is redrawn before the extra rows are added or removed.
                if (data.categoryIndex == -1 || homeData == null || homeData.homeForumList.isNullOrEmpty()) {
                    return
                }
                data.isExpanded = !data.isExpanded
                mAdapter.notifyItemChanged(position)
                val forumList = homeData.homeForumList!![data.categoryIndex].forumList ?: return
                if (data.isExpanded) {
                    // Builds one row for each forum from forumVisibleCount to the end of the list
                    // and flags each with isSureFold. The rows are inserted at position, which
                    // pushes the clicked row down. Example: forumVisibleCount 4 and 10 forums give
                    // 6 rows (indices 4–9), and the clicked row moves from p to p+6.
                    val list = mutableListOf<ClubHomePageBean>()
                    (viewModel.forumVisibleCount until forumList.size).forEach { index ->
                        ClubHomePageBean().apply {
                            this.itemViewType = CommunityHomeAdapter.ITEM_TYPE_FORUM
                            this.homeForum = forumList[index]
                            this.isSureFold = true
                            this.originalIndex = index
                            list.add(this)
                        }
                    }
                    mAdapter.addData(position, list)
                    // Rebinds every row from the insertion point onward, not only the inserted
                    // range.
                    mAdapter.notifyItemRangeChanged(position, mAdapter.itemCount)
                } else {
                    (position - 1 downTo position - forumList.size).forEach { index ->
                        if (mAdapter.getItem(index).isSureFold) {
                            mAdapter.removeAt(index)
                        }
                    }
                }
            }
            R.id.search_view -> {
                // getTransitionOption may return null, in which case the search screen opens
                // without the shared-element animation.
                SearchNavHelper.toCommunitySearchActivity(
                    getTransitionOption(activity, view),
                    activity,
                )
            }
            // Tapping a hot post's avatar or user area needs a logged-in user. Without one, login
            // is started and nothing is reported.
            R.id.img_group, R.id.user_layout -> {
                data.hotPost?.let { hotPost ->
                    if (!GcAccountManager.isUserLogin()) {
                        GcAccountManager.startLogin()
                        return
                    }
                    val assId = mAdapter.getAssPos(CommunityHomeAdapter.ITEM_TYPE_HOT_POST, position)
                    val listOrderId = viewModel.getHotPostIndex(hotPost)
                    viewModel.reportHotPostClick(assId,  listOrderId, hotPost.topicId ?: "",
                        CommReportBean.ClubHomeClick.USR_INFO)

                    // The user page opens only when the post's creator has a userId.
                    hotPost.createUser?.userId?.let {
                        with(GoRouterHelper) {
                            build("/community/UserInfoActivity")
                                .withString("userId", it)
                                .withString("key_previous_page_code", ReportArgsHelper.first_page_code)
                                .safeGo()
                        }
                    }
                }
            }
        }
    }

    /**
     * The nested child adapters share this listener. Each branch reports the click, navigates, and
     * returns before the top-level lookup. Rapid repeat taps are dropped.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (ViewClickUtil.isFastDoubleClick()) {
            return
        }
        // 子列表所在的首页位置保存在其 RecyclerView 的 tag 中
        if (adapter is HomeChildForumAdapter) {
            val forum = adapter.getItemOrNull(position) ?: return
            // A tag that is missing or not an Int falls back to position 0.
            val assPos = mAdapter.getAssPos(CommunityHomeAdapter.ITEM_TYPE_FORUM, adapter.recyclerView.tag as? Int ?: 0)
            viewModel.reportColumnClick(assPos, position, forum, adapter.category)
            CommunityNavHelper.toForumDetailActivity(
                forum.forumId,
                forum.forumName,
                ReportPageCode.CommunityForum.code,
                "F34",
                "F34",
            )
            return
        }
        if (adapter is HomeChildSpeedGateAdapter) {
            val banner = adapter.getItemOrNull(position) ?: return
            val assPos = mAdapter.getAssPos(CommunityHomeAdapter.ITEM_TYPE_SPEED_GATE, adapter.recyclerView.tag as? Int ?: 0)
            viewModel.reportSpeedGateClick(assPos, position, banner.id ?: "")
            XReportParams.AssParams.ass_id = "F09"
            AppJump.jumpTo(activity, banner, ReportPageCode.CommunityForum)
            return
        }
        // In the top-level list, only rows of the hot-post type respond. Other rows are ignored.
        val item = mAdapter.getItemOrNull(position) ?: return
        if (mAdapter.getItem(position).itemType == CommunityHomeAdapter.ITEM_TYPE_HOT_POST) {
            item.hotPost?.let { hotPost ->
                val assId = mAdapter.getAssPos(CommunityHomeAdapter.ITEM_TYPE_HOT_POST, position)
                viewModel.reportHotPostClick(assId, viewModel.getHotPostIndex(hotPost), hotPost.topicId ?: "",
                    CommReportBean.ClubHomeClick.POST)
                PostDetailActivity.startPage(
                    requireActivity(),
                    hotPost.topicId,
                    ReportPageCode.CommunityForum.code,
                    "F33",
                    "F33",
                    false,
                    hotPost,
                )
            }
        }
    }


    /**
     * Returns null when no activity is found or when the activity is in split mode. Otherwise it
     * builds a scene transition that shares the clicked view under the search transition name.
     */
    private fun getTransitionOption(fragmentActivity: FragmentActivity?, view: View): ActivityOptionsCompat? {
        val activity = ActivityManagerHelper.findActivity(fragmentActivity) ?: return null
        if (SplitModeUtil.isSplitMode(activity)) {
            return null
        }
        return ActivityOptionsCompat.makeSceneTransitionAnimation(
            activity, view, AppContext.getString(R.string.transition_name_search)
        )
    }

    /** 屏幕大小改变，更改帖子图片占用列数  */
    private fun onChangeData() {
        // Only rows carrying a hot post change. With a single column, posts with itemIndex 3 or
        // higher fall back to ITEM_TYPE_DEFAULT and the first three keep their type. With more
        // columns, all of them return to ITEM_TYPE_HOT_POST. Example: commCount 1 with itemIndex
        // 0..5 turns 3, 4 and 5 into default rows. No notify is issued here.
        mAdapter.data.forEachIndexed { _, data ->
            data.hotPost?.let {
                if (UIColumnHelper.commCount == 1) {
                    if (it.itemIndex >= 3) {
                        data.itemViewType = CommunityHomeAdapter.ITEM_TYPE_DEFAULT
                    }
                } else {
                    data.itemViewType = CommunityHomeAdapter.ITEM_TYPE_HOT_POST
                }
            }
        }
    }

    /**
     * Creates the adapter that ComListPageHelper uses, with this fragment as its item click
     * listener.
     */
    override fun getAdapter(): CommunityHomeAdapter {
        return CommunityHomeAdapter().apply {
            this.setOnItemClickListener(this@CommunityForumHomePageFragment)
        }
    }

    /**
     * Reads the arguments before super.initParam runs. The safe UD id is cached for the extended
     * browse report params.
     */
    override fun initParam() {
        arguments?.apply {
            mPageId = getInt("key_page_id", mPageId)
            viewModel.isFromCircle = getBoolean(KEY_IS_FROM_CIRCLE, false)
        }
        super.initParam()
        mSafeUdId = SafeIdHelper.getSafeUdId()
    }

    /**
     * Every item type fills the full forumSpanSize except type 3, which gets forumSpanSize /
     * commCount so that commCount posts share a row. Example: 12 spans with 3 columns gives each
     * post 4. Querying a type-3 row also stores commCount in hotPostSpanCount, which the
     * decoration reads.
     */
    private val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return when(mAdapter.getItem(position).itemType) {
                -1 -> viewModel.forumSpanSize
                0, 1, 2, 4, 5, 6 -> viewModel.forumSpanSize
                3 -> {
                    viewModel.hotPostSpanCount = UIColumnHelper.commCount
                    viewModel.forumSpanSize / UIColumnHelper.commCount
                }
                else -> viewModel.forumSpanSize
            }
        }
    }

    /**
     * The grid width is forumSpanSize, and spanSizeLookup divides it per row.
     */
    override fun getLayoutManager(): RecyclerView.LayoutManager =
        GridLayoutManager(activity, viewModel.forumSpanSize).apply {
            setSpanSizeLookup(this@CommunityForumHomePageFragment.spanSizeLookup)
        }

    private val itemDecoration = object: RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            // Positions outside the adapter data, such as footer views, get the default offsets.
            val childLayoutPos = parent.getChildLayoutPosition(view)
            if (childLayoutPos >= mAdapter.data.size) {
                super.getItemOffsets(outRect, view, parent, state)
                return
            }
            val smallPadding = SizeHelper.dp2px(4f)
            val bigPadding = SizeHelper.dp2px(12f)
            val smallPaddingBig = SizeHelper.dp2px(24f)
            val isRtl = LayoutHelper.isRtl(context)
            val data = mAdapter.getItem(childLayoutPos)
            when(data.itemViewType) {
                3 ->  {
                    // The column of a type-3 row is its originalIndex modulo hotPostSpanCount. On
                    // phone columns both sides get 12dp. Otherwise the first column gets 12dp on
                    // the outer edge and 4dp inner, the last column is mirrored, and middle
                    // columns get 4dp on both sides; RTL swaps the outer edge. Example: 3 columns
                    // with originalIndex 4 give column 1, so 4dp each side.
                    val index = data.originalIndex % viewModel.hotPostSpanCount
                    if (UIColumnHelper.isPhoneColumn()) {
                        outRect.left = bigPadding
                        outRect.right = bigPadding
                    } else {
                        if (index == 0) {
                            outRect.left = if (isRtl) smallPadding else bigPadding
                            outRect.right = if (isRtl) bigPadding else smallPadding
                        } else {
                            if (index == viewModel.hotPostSpanCount - 1) {
                                outRect.left = if (isRtl) bigPadding else smallPadding
                                outRect.right = if (isRtl) smallPadding else bigPadding
                            } else {
                                outRect.left = smallPadding
                                outRect.right = smallPadding
                            }
                        }
                    }

                    // Gives a 12dp top gap only when this row is not in the first grid row and
                    // each of the preceding hotPostSpanCount items has the same view type.
                    // Example: 2 columns at position 5 with items 3 and 4 also type 3 gives 12dp;
                    // otherwise 0. The bottom offset is always 0.
                    val twoLine = childLayoutPos >= viewModel.hotPostSpanCount
                    // 判断前面一行的项是否都与当前项是同一类型的帖子
                    var twoStyle = true
                    for (i in  1..viewModel.hotPostSpanCount) {
                        if (childLayoutPos - i < 0 || data.itemViewType != mAdapter.getItem(childLayoutPos - i).itemViewType) {
                            twoStyle = false
                            break
                        }
                    }

                    outRect.top = if (twoLine && twoStyle) bigPadding else 0
                    outRect.bottom = 0
                }
                else -> {
                    super.getItemOffsets(outRect, view, parent, state)
                }
            }
        }
    }

    override fun getRecyclerView(): HwRecyclerView {
        // Attaches the decoration and the vertical item padding before the view is handed to the
        // helper.
        binding.recyclerView.addItemDecoration(itemDecoration)
        setRecyclerItemDecorationPadding(
            binding.recyclerView,
            R.dimen.magic_dimens_element_vertical_middle_2,
            R.dimen.magic_dimens_element_vertical_middle_2,
        )
        return binding.recyclerView
    }

    override fun getSwipeRefreshLayout(): HwSwipeRefreshLayout? {
        return super<ComListPageCallback>.getSwipeRefreshLayout()
    }

    /**
     * Nothing is loaded here. The first request happens in lazyLoad.
     */
    override fun initData() {
    }
    /**
     * Assigned in initView. The homeData observer and onVisible call stopRefresh on it.
     */
    private lateinit var mListPageHelper: ComListPageHelper<ClubHomePageBean, CommunityHomeAdapter>
    /**
     * When PreLoadCommunityData reports a preload, the page refresh passes false as the extra
     * argument; otherwise it uses the default call.
     */
    override fun lazyLoad() {
        mHasPreload = PreLoadCommunityData.hasPreload()
        GCLog.i(TAG,"lazyLoad:PreLoadCommunityData.hasPreload()=${mHasPreload}")
        if (mHasPreload) {
            viewModel.getHomeData(BaseDataViewModel.GetListDataType.PAGE_REFRESH, false)
        } else {
            viewModel.getHomeData(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
        }
    }

    private var mHasPreload: Boolean = false

    /** 是否跳转过热帖榜单页，返回时据此触发自动刷新  */
    private var isJumpHotPostListPage = false
    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        // Every emission, including null, marks the page as refreshed and stops the refresh
        // indicator. A null value leaves the current list untouched, and any other value replaces
        // the adapter data.
        viewModel.homeData.observe(this) {

                isRefreshPage = true
                mListPageHelper.stopRefresh()
                if (it == null) return@observe
                mAdapter.setList(it)
            }
    }

    val TAG = "CommunityHomePageFragment"

    /** 第一个页面埋点类型  */
    private var mFirstPageType = ""

    /** 第一个页面id  */
    private var mFirstPageId = ""

    /** 当前页面埋点类型  */
    private var mCurrentPageType = ""

    /** 当前页面id  */
    private var mCurrentPageId = ""

    /** 来源页面埋点类型  */
    private var mFromPageType = ""

    /** 来源页面id  */
    private var mFromPageId = ""
    /**
     * Builds the extended params for the leave event before super runs. It then reports the stay
     * time with the page fields captured in onVisible, pauses the banner and calls the adapter's
     * exposure-list clear.
     */
    override fun onInvisible() {
        extReportParamHashMap("8810000000045")
        super.onInvisible()
        mAdapter.onInvisible()
        CommReportManager.report(CommReportBean("8810200045",  ReportPageCode.CommunityForum.code, visibleTime))
        XTimeReportManager.reportPageStayTime(
            visibleTime,
            mFirstPageType,
            mFirstPageId,
            mCurrentPageType,
            mCurrentPageId,
            mFromPageType,
            mFromPageId
        )
        mAdapter.bannerAdapter?.onPause()
        mAdapter.alreadyReportListClear()
    }

    /**
     * Parsed from the activity intent's deep link extra in onVisible. If there is no activity, the
     * previous value stays.
     */
    private var mUri: Uri? = null
    private var mSafeUdId: String? = null
    /**
     * Kept so that onVisible can remove the previous exposure listener before adding a new one,
     * which keeps one attached at a time.
     */
    private var mExposureScrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Extended params are produced only when the deep link page id equals the community circle
     * page id and both the browse task and the URI are non-empty. The map is created once,
     * cleared, and refilled for the given event id. In every other case the map is cleared.
     */
    private fun extReportParamHashMap(eventId: String) {
        if (TextUtils.equals(mDPPageId, GcConstant.EPageId.COMMUNITY_CIRCLE.pageId) && !TextUtils.isEmpty(
                mBrowseTask
            ) && !TextUtils.isEmpty(mUri?.toString())
        ) {
            if (mExtFragmentReportParamMap == null) {
                mExtFragmentReportParamMap = ConcurrentHashMap<String, String>()
            }
            mExtFragmentReportParamMap?.clear()
            fragmentBrowseExtReportParamMap(
                mBrowseTask, mUri?.toString(), mSafeUdId, mExtFragmentReportParamMap, eventId
            )
        } else {
            clearExtReportParamMap()
        }
    }

    /**
     * Order matters here. Global report args are set first, the deep link is parsed before
     * extReportParamHashMap uses it, and the visit report goes out before exposure tracking
     * starts. The hot-post auto refresh is checked last.
     */
    override fun onVisible() {
        super.onVisible()
        mAdapter.onVisible()
        ReportArgsHelper.first_page_id = StringUtil.str2Int(reportFragmentParamBean?.first_page_id ?: "")
        ReportArgsHelper.current_page_id = StringUtil.str2Int(reportFragmentParamBean?.current_page_id ?: mPageId.toString())
        XReportParams.PagesParams.current_page_id = StringUtil.run { ReportArgsHelper.current_page_id.safeToString("") }
        XReportParams.PagesParams.current_page_type = "F20"
        if (isRefreshPage) {
            mListPageHelper.stopRefresh()
        }
        mAdapter.bannerAdapter?.onResume()

        // These captured values are the ones onInvisible later sends with the stay time.
        mFirstPageType = XReportParams.PagesParams.first_page_type
        mFirstPageId = XReportParams.PagesParams.first_page_id
        mCurrentPageType = ReportHomePageType.PAGE_TYPE_COMMUNITY_HOME.code.toString()
        mCurrentPageId = mPageId.toString()
        GCLog.i(TAG, "onVisible  current_page_id gameCircleIndex currentPageId = $mPageId" )
        mFromPageType = XReportParams.PagesParams.from_page_type
        mFromPageId = XReportParams.PagesParams.from_page_id

        ReportArgsHelper.current_page_code = ReportPageCode.CommunityForum.code
        // Each report field prefers the fragment's ReportPageParamBean and falls back to the
        // global ReportArgsHelper values.
        val first_page_id = reportFragmentParamBean?.first_page_id ?: ReportArgsHelper.first_page_id.toString()
        val current_page_id = reportFragmentParamBean?.current_page_id ?: ReportArgsHelper.current_page_id.toString()
        val current_page_code = reportFragmentParamBean?.current_page_code ?: ReportPageCode.CommunityForum.code
        val first_page_code = reportFragmentParamBean?.first_page_code ?: ReportArgsHelper.first_page_code
        activity?.intent?.also {
            mUri = DeepLinkUtils.uriStrToUri(IntentUtils.safeGetStringExtra(it, "deep_link_uri"))
        }

        mBrowseTask = DeepLinkUtils.getUriValue(mUri, "browse_task")
        mDPPageId = DeepLinkUtils.getUriValue(mUri, "pageid")
        extReportParamHashMap("8810010001")

        val reportBean = CommReportBean("8810200001", ReportArgsHelper.first_page_code)
        reportBean.first_page_id = first_page_id
        reportBean.current_page_id = current_page_id
        reportBean.current_page_code = current_page_code
        reportBean.first_page_code = first_page_code
        CommReportManager.report(reportBean)
        // Reports exposure for the rows already on screen. The new scroll listener then covers
        // rows that scroll into view.
        mAdapter.reportAssListExposureList(binding.recyclerView)
        mExposureScrollListener?.let { binding.recyclerView.removeOnScrollListener(it) }
        mExposureScrollListener = object : RecyclerViewReportUtils.RecyclerScrollListener(mIsPageVisible) {
            override fun reportRv(recyclerView: RecyclerView, isOnScrolled: Boolean) {
                mAdapter.reportAssListExposureList(recyclerView)
            }
        }.also { binding.recyclerView.addOnScrollListener(it) }
        refreshHotPostRedDot()
        MainAssReportManager.reportHomePageVisitExceptCommonSub(
                activity?.javaClass?.simpleName,
                first_page_id,
                current_page_id,
                first_page_code,
                current_page_code,
                null,
                mExtFragmentReportParamMap,
        )

        // isJumpHotPostListPage is read before being reset, so a visit to the hot-post list forces
        // exactly one refresh on return.
        if (canAutoRefresh()) {
            viewModel.refreshHotPost()
        }
        isJumpHotPostListPage = false

    }

    /**
     * Finds the first row with titleType 3 whose red-dot flag differs from CommunityPageHelper's
     * value, updates it, redraws only that row and stops. Rows that already match are skipped.
     */
    private fun refreshHotPostRedDot() {
        val showRedDot = CommunityPageHelper.isForYouTabShowRedDot
        mAdapter.data.forEachIndexed { index, clubHomePageBean ->
            if (clubHomePageBean.titleType == 3 && clubHomePageBean.isShowRedDot != showRedDot) {
                clubHomePageBean.isShowRedDot = showRedDot
                mAdapter.notifyItemChanged(index)
                GCLog.i(TAG, "refreshHotPostRedDot() isForYouTabShowRedDot:$showRedDot")
                return
            }
        }
    }

    /**
     * Returns true right after the hot-post list page was opened. Otherwise it needs more than
     * 60,000 ms since lastAutoRefreshTime. Example: 90 s elapsed gives true; 30 s gives false.
     */
    private fun canAutoRefresh(): Boolean {
        if (isJumpHotPostListPage) {
            return true
        }
        return (System.currentTimeMillis() - viewModel.lastAutoRefreshTime > AUTO_REFRESH_INTERVAL)
    }

    /**
     * Adds nothing to the parent's load-more handling.
     */
    override fun onLoadMore() {
        super.onLoadMore()
    }

    /**
     * A pull refresh reloads the whole home data with the PULL_REFRESH type.
     */
    override fun onRefresh() {
        super.onRefresh()
        viewModel.getHomeData(BaseDataViewModel.GetListDataType.PULL_REFRESH)
    }
    override fun supportLoadAndRetry(): Boolean = true

    /**
     * A retry reloads the page with the same PAGE_REFRESH type that lazyLoad uses.
     */
    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        viewModel.getHomeData(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
    }

    /**
     * Pauses the carousel whenever the fragment stops, in addition to the scroll and visibility
     * pauses.
     */
    override fun onStop() {
        super.onStop()
        mAdapter.bannerAdapter?.onPause()
    }

    override fun onDestroyView() {
        // Removes every scroll listener, both exposure and search-animation, while the binding is
        // still reachable, then pauses the banner.
        binding.recyclerView.clearOnScrollListeners()
        super.onDestroyView()
        mAdapter.bannerAdapter?.onPause()
    }

    override fun isAutoBindBlur(): Boolean {
        return false
    }

    /**
     * Swipe refresh is turned off for this page, and blur binding is turned off above.
     */
    override fun isEnabledSwipeRefresh(): Boolean {
        return false
    }

    /**
     * Applies only when the page is hosted in the circle. The top padding equals the circle list's
     * top container height. The bottom padding is kept at first, then replaced once the navigation
     * bar and bottom menu height is delivered to the callback.
     */
    private fun refreshParentPadding() {
        if (!viewModel.isFromCircle) {
            return
        }
        val topContainerHeight = CommunityCircleListFragment.getTopContainerHeight(activity)
        binding.paddingParent.setPadding(
            0, topContainerHeight, 0, binding.paddingParent.paddingBottom
        )
        activity?.getNavigationBarAndBottomMenuHeight {
            binding.paddingParent.setPadding(
                0, topContainerHeight, 0, it
            )
        }
    }

    /**
     * Inflates the shared no-refresh list layout, which provides recyclerView and paddingParent.
     */
    override fun getLayoutId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): Int = R.layout.com_no_refresh_list_layout


}
