/*
 * Shows the posts of one category tab inside a parent circle-details fragment, sharing that
 * parent's CommunityCircleDetailsViewModel with sibling tabs. When there is no category id,
 * lazyLoad fills the list once from the circle-detail topics; otherwise it requests a pull
 * refresh, and the tab's LiveData in postListDataMap feeds ComListPageHelper, which fills the
 * CommunityPostAdapter. Event-bus messages, refreshListLiveData and updatePostLiveData cause
 * either a full reload or an in-place update of one post; onActivityResult feeds edits back into
 * them. Becoming visible or invisible drives video auto-play detection and post exposure
 * reporting. initLiveDataObserve depends on initView having already set mViewModel and
 * mCategoryTabId.
 */
package com.hihonor.bu_community.forum.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.DeadSystemException
import android.util.DisplayMetrics
import android.util.SizeF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowInsets
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.R
import com.hihonor.bu_community.adapter.CommunityPostAdapter
import com.hihonor.bu_community.base.BaseCommunityFragment
import com.hihonor.bu_community.bean.UpdatePostBean
import com.hihonor.bu_community.databinding.FragmentForumCategoryTabBinding
import com.hihonor.bu_community.forum.viewmodel.CommunityCircleDetailsViewModel
import com.hihonor.bu_community.report.CommReportBean
import com.hihonor.bu_community.util.PostListHelper
import com.hihonor.gamecenter.base_net.bean.PostBean
import com.hihonor.gamecenter.base_net.response.PostListResp
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.bu_base.ext.getNavigationBarAndBottomMenuHeight
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageCallback
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageHelper
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.EmptyViewModel
import com.hihonor.gamecenter.bu_base.report.RecyclerViewReportUtils
import com.hihonor.gamecenter.bu_base.widget.ComListVideoPlayerView
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import unnamed.LogRegistryHelper

class CircleCategoryTabFragment : BaseCommunityFragment<EmptyViewModel, FragmentForumCategoryTabBinding>(),
    ComListPageCallback<PostBean, CommunityPostAdapter> {
    companion object {

        private const val TAG = "CircleCategoryTabFragment"
        /**
         * Milliseconds to wait after the tab becomes visible before reporting post exposure, so
         * the list has time to lay out.
         */
        private const val POST_VISIBLE_EXPOSURE_DELAY = 300L

        /**
         * A null pageIndex is stored as -1. initView reads category_tab_id and forumId from these
         * same arguments, but this factory does not put them there; without them the tab id stays
         * empty and the tab acts as the circle-detail topic list.
         */
        fun getInstance(
            pageIndex: Int?,
            reportPageParamBean: ReportPageParamBean? = null,
        ): CircleCategoryTabFragment {
            val fragment = CircleCategoryTabFragment()
            val bundle = Bundle()
            bundle.putInt("key_page_index", pageIndex ?: -1)
            bundle.putSerializable("report_page_param_bean", reportPageParamBean)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Key into the view model's per-tab maps. When it is empty, lazyLoad uses the circle-detail
     * topics instead of requesting data.
     */
    private var mCategoryTabId: String = ""
    private var mViewModel: CommunityCircleDetailsViewModel? = null
    private var mListPageHelper: ComListPageHelper<PostBean, CommunityPostAdapter>? = null
    private var mAdapter: CommunityPostAdapter? = null
    /**
     * Makes sure the empty-id tab copies the circle-detail topics only once.
     */
    private var mIsTopicLoaded = false
    /**
     * Set through setDisableChildAutoLoad; while true, lazyLoad does nothing.
     */
    private var mDisableTopicRefresh = false

    /**
     * Passed to exposure reports and to the report bean's page_pos; -1 when no index was given.
     */
    private var mPageIndex = 0
    private var mForumId: String? = null

    /**
     * Empty-state views are inflated on first use and then reused, being moved between parents as
     * needed.
     */
    private var mEmptyViewLoading: View? = null
    private var mEmptyViewNoData: View? = null
    /**
     * Kept so onVisible can remove the previous listener before adding a new one; otherwise each
     * show would add another reporter.
     */
    private var mScrollListener: RecyclerView.OnScrollListener? = null

    override fun onConfigurationChanged(newConfig: Configuration){
        super.onConfigurationChanged(newConfig)
        mAdapter?.onConfigurationChanged()
    }

    override fun getLayoutId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): Int {
        return R.layout.fragment_forum_category_tab
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        // The layout manager comes from PostListHelper, using 0f and 12f for this list.
        return PostListHelper.getLayoutManager(binding.forumRecyclerView, 0f, 12f)
    }

    override fun getRecyclerView(): HwRecyclerView? {
        // Overscroll and physical fling are switched off every time the helper asks for the list.
        binding.forumRecyclerView.enableOverScroll(false)
        binding.forumRecyclerView.enablePhysicalFling(false)
        return binding.forumRecyclerView
    }

    /**
     * Left empty, so the login-change branch of refreshListLiveData has no effect in this tab.
     */
    override fun initData() {
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        // A top-click event scrolls to the first post only while this tab is visible to the user
        // and its binding exists.
        XEventBus.observe(this, "circle_top_click_community_tab", false) { _: Boolean ->
            if (bindingIsInitialized() && mIsFragmentVisibleToUser) {
                binding.forumRecyclerView.scrollToPosition(0)
            }
        }
        // If no LiveData is registered for this tab id, nothing is observed for the fragment's
        // lifetime and only an error is logged.
        val postListLiveData = mViewModel?.postListDataMap?.getOrDefault(mCategoryTabId, null)
        if (postListLiveData == null) {
            GCLog.e(TAG, "initLiveDataObserve postListLiveData = null")
        }
        postListLiveData?.observe(this) { resp: PostListResp ->
            if (resp.isNoData()) {
                val datas = mAdapter?.data
                if (datas.isNullOrEmpty()) {
                    setRecyclerViewEmptyViewNoData()
                }
            }
            // The sort type is copied onto the adapter before the list is set; an unknown tab gets
            // "".
            mAdapter?.sortType = mViewModel?.tabSortStateMap?.getOrDefault(mCategoryTabId, "") ?: ""
            mListPageHelper?.setListData(resp.topics, resp.getListDataType)
            // Only pull or page refreshes reset the scroll position and try auto-play; an empty
            // refresh shows the no-data view instead.
            if (mViewModel?.isPullOrPageRefresh(resp.getListDataType) == true) {
                if (!resp.topics.isNullOrEmpty()) {
                    binding.forumRecyclerView.scrollToPosition(0)
                    firstStartVideoPlay(resp.topics)
                } else {
                    setRecyclerViewEmptyViewNoData()
                }
            }
        }
        // Login change calls initData. A reply reloads only tabs whose list holds the post; for
        // example, a reply on post "A" reloads just the tabs showing topicId "A". Other changes
        // reload the tab whose id matches categoryId, and always reload the all tab.
        mViewModel?.refreshListLiveData?.observe(this) { bean: UpdatePostBean ->
            if (bean.isLoginChange) {
                initData()
            } else if (bean.isReplay) {
                val postId = bean.postIntent?.getStringExtra("key_post_id")
                if (postId.isNullOrEmpty()) {
                    return@observe
                }
                if (mAdapter?.data.isNullOrEmpty()) {
                    return@observe
                }
                if (mAdapter?.data?.any { it.topicId == postId } == true) {
                    refreshListRequest(bean.isReplay)
                }
            } else if (mCategoryTabId == bean.categoryId) {
                refreshListRequest(bean.isReplay)
            } else if (mCategoryTabId == mViewModel?.allTabId) {
                refreshListRequest(bean.isReplay)
            }
        }
        // Updates one post in place instead of reloading. The post's index is stored in the
        // intent, PostListHelper works out which row changed, and a result of -1 means no row is
        // redrawn.
        mViewModel?.updatePostLiveData?.observe(this) { resp: UpdatePostBean ->
            val topicId = resp.postIntent?.getStringExtra("key_post_id")
            if (mAdapter == null) {
                return@observe
            }
            if (topicId.isNullOrEmpty()) {
                return@observe
            }
            val posts = mAdapter?.data
            if (!posts.isNullOrEmpty()) {
                for ((index, postBean) in posts.withIndex()) {
                    if (postBean.topicId == topicId) {
                        // postIntent cannot be null here, because topicId was read from it and is
                        // not empty.
                        resp.postIntent!!.putExtra("itemPosition", index)
                        //找到重新刷新的下标
                        val updatePosition = PostListHelper.onActivityResult(
                            resp.postRequestCode,
                            resp.postResultCode, resp.postIntent, mAdapter?.data
                        )
                        if (updatePosition > -1) {
                            mAdapter?.notifyItemChanged(updatePosition)
                        }
                        // Stops at the first matching post, so a duplicate topicId further down is
                        // not updated.
                        break
                    }
                }
            }
        }
    }

    override fun initParam() {
        super.initParam()
        mPageIndex = arguments?.getInt("key_page_index", -1) ?: -1
    }

    override fun initView() {
        arguments?.let {
            // A missing key gives "", which routes lazyLoad to the circle-detail topic path.
            mCategoryTabId = it.getString("category_tab_id", "")
            mForumId = it.getString("forumId", "")
        }
        parentFragment?.let {
            // The view model is scoped to the parent fragment, so all sibling tabs share it. With
            // no parent fragment, both mViewModel and mListPageHelper stay null and every call on
            // them does nothing.
            mViewModel = ViewModelProvider(it)[CommunityCircleDetailsViewModel::class.java]
            mListPageHelper = ComListPageHelper(mViewModel!!, this, this, false, false)
        }
        PostListHelper.setItemDecoration(binding.forumRecyclerView)
    }

    override fun isAutoBindBlur(): Boolean {
        return false
    }

    override fun lazyLoad() {
        if (mDisableTopicRefresh) {
            return
        }
        // The empty-id tab shows the topics already loaded with the circle details, once; if there
        // are none, it clears the adapter and shows the no-data view.
        if (mCategoryTabId.isNullOrEmpty()) {
            if (!mIsTopicLoaded) {
                val all = mViewModel?.circleDetailLiveData?.value
                val list = all?.forumPostList?.topics
                if (!list.isNullOrEmpty()) {
                    binding.forumRecyclerView.scrollToPosition(0)
                    mAdapter?.setList(list)
                } else {
                    mAdapter?.setList(null)
                    setRecyclerViewEmptyViewNoData()
                }
                mIsTopicLoaded = true
            }
        } else {
            // A tab with an id shows the loading view and requests a fresh first page each time
            // lazyLoad runs.
            setRecyclerViewEmptyViewLoading()
            mViewModel?.getForumPostList(mCategoryTabId, BaseDataViewModel.GetListDataType.PULL_REFRESH)
        }

        // Pads the list bottom by the navigation bar and bottom menu height so the last posts are
        // not covered.
        activity?.let {
            it.getNavigationBarAndBottomMenuHeight { barHeight ->
                binding.forumRecyclerView.setPaddingRelative(
                    binding.forumRecyclerView.paddingStart,
                    binding.forumRecyclerView.paddingTop,
                    binding.forumRecyclerView.paddingEnd,
                    barHeight
                )
            }
        }
    }

    override fun isEnabledSwipeRefresh(): Boolean {
        return false
    }

    override fun isNeedReportPageStayDuration(): Boolean {
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 3 with RESULT_OK and a non-null intent is handled; everything else
        // returns right away.
        if (!(3 == requestCode && resultCode == Activity.RESULT_OK && data != null)) {
            return
        }
        runCatching {
            var isReplay = false
            val replyFlag = data.getBooleanExtra("is_replay", false)
            // A reply while the tab's sort type is "1" ends any pending load-more and broadcasts
            // forum_publish_post_change with isReplay set. Every other case is pushed into
            // updatePostLiveData for an in-place update.
            if (replyFlag) {
                val sortType = mViewModel?.tabSortStateMap?.getOrDefault(mCategoryTabId, "")
                if (sortType == "1") {
                    isReplay = true
                    mAdapter?.loadMoreModule?.loadMoreComplete()
                    XEventBus.post("forum_publish_post_change", UpdatePostBean().apply {
                        this.forumId = mForumId
                        this.postIntent = data
                        this.isReplay = true
                    })
                }
            }
            if (!isReplay) {
                mViewModel?.updatePostLiveData?.value = UpdatePostBean().apply {
                    this.postIntent = data
                    this.postRequestCode = requestCode
                    this.postResultCode = resultCode
                }
            }
        }.onFailure {
            // Any exception thrown while handling the result is logged rather than rethrown.
            LogRegistryHelper.logError("onActivityResult: error=", it.message, TAG)
        }
    }

    override fun onDestroy() {
        // Playback is stopped and adapter resources are released before the base class tears the
        // fragment down.
        mAdapter?.stopPlay()
        mAdapter?.clean()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The top-click observer is removed together with the view, matching its registration in
        // initLiveDataObserve.
        XEventBus.removeObserve("circle_top_click_community_tab", this)
    }

    override fun onInvisible() {
        super.onInvisible()
        // Pauses play detection and clears the exposure state the view model holds for this list.
        mAdapter?.playDetector?.onInvisible()
        mViewModel?.clearReportPostExposure()
    }

    override fun onLoadMore() {
        super<ComListPageCallback>.onLoadMore()
        // Requests the next page for the current tab; the result arrives through the same
        // postListDataMap LiveData.
        mViewModel?.getForumPostList(mCategoryTabId, BaseDataViewModel.GetListDataType.LOAD_MORE)
    }

    override fun onRefresh() {
        // Only delegates; swipe refresh is disabled for this tab by isEnabledSwipeRefresh.
        super<ComListPageCallback>.onRefresh()
    }

    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        // A retry reloads the first page of this tab.
        mViewModel?.getForumPostList(mCategoryTabId, BaseDataViewModel.GetListDataType.PULL_REFRESH)
    }

    override fun onVisible() {
        super.onVisible()
        mAdapter?.playDetector?.onVisible()
        // Reports the posts seen so far once the delay has passed, then again on scroll through
        // the listener below.
        binding.forumRecyclerView.postDelayed(
            {
                val list = mAdapter?.data
                mViewModel?.reportPostExposure(binding.forumRecyclerView, list, mPageIndex, reportFragmentParamBean)
            },
            POST_VISIBLE_EXPOSURE_DELAY
        )
        mScrollListener?.let { binding.forumRecyclerView.removeOnScrollListener(it) }
        binding.forumRecyclerView.addOnScrollListener(object :
            RecyclerViewReportUtils.RecyclerScrollListener(mIsPageVisible) {
            override fun reportRv(rv: RecyclerView, isOnScrolled: Boolean) {
                val postList = mAdapter?.data
                mViewModel?.reportPostExposure(binding.forumRecyclerView, postList, mPageIndex, reportFragmentParamBean)
            }
        }.also { mScrollListener = it })
    }

    override fun getAdapter(): CommunityPostAdapter {
        val postAdapter = CommunityPostAdapter(this, binding.forumRecyclerView, hashCode()).apply {
            // The page code is chosen by whether the view model marks the circle as a single
            // forum.
            val pageCode = if (mViewModel?.isSingleForum == true) "8810243603" else "8810753603"
            val param = CommReportBean(pageCode, ReportArgsHelper.first_page_code).apply {
                current_page_code = mViewModel?.getCurrentPageCode()
                page_pos = mPageIndex
                forum_id = ReportArgsHelper.forum_id
            }
            setFromAssId(XReportParams.AssParams.from_ass_id)
            setReportData(param)
        }.also {
            // mAdapter is set only here; until getAdapter runs, every mAdapter call in the other
            // callbacks does nothing.
            mAdapter = it
        }
        // Restricts auto-play detection to the vertical band from 0.15 to 0.90 of the play area.
        postAdapter.playDetector?.playArea = SizeF(0.15f,0.90f)
        return postAdapter
    }

    private fun firstStartVideoPlay(postList: List<PostBean>?) {
        // Auto-play is tried only on the all tab and only with posts present.
        if (!postList.isNullOrEmpty() && mViewModel?.allTabId == mCategoryTabId) {
            binding.forumRecyclerView.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removes itself on the first layout pass, so the check runs once per refresh.
                    binding.forumRecyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    try {
                        // Only a first post with a video path can start playback.
                        if (!postList[0].videoPath.isNullOrEmpty()) {
                            val windowManager =
                                AppContext.appContext
                                    .getSystemService(Context.WINDOW_SERVICE) as WindowManager
                            val height: Int
                            val navigationBarHeight: Int
                            // On API 30 and above, height and bottom system-bar inset come from
                            // window metrics; on older versions they come from real display
                            // metrics and SizeHelper.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                val windowMetrics = windowManager.currentWindowMetrics
                                height = windowMetrics.bounds.height()
                                val windowInsets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(
                                    WindowInsets.Type.systemBars()
                                )
                                navigationBarHeight = windowInsets.bottom
                            } else {
                                val metrics = DisplayMetrics()
                                windowManager.defaultDisplay.getRealMetrics(metrics)
                                navigationBarHeight =
                                    SizeHelper.visibleNavigationBarHeight(activity)
                                height = metrics.heightPixels
                            }
                            // Finds the first gc_player_view in this fragment's view tree, which
                            // belongs to the topmost video post laid out.
                            view?.findViewById<ComListVideoPlayerView>(R.id.gc_player_view)?.let { view ->
                                val rect = Rect()
                                view.getGlobalVisibleRect(rect)
                                // For example, height 2400 and navigation bar 120 give y = 2280; a
                                // player ending at 2000 starts playing, while one ending at 2300
                                // does not.
                                val y = height - navigationBarHeight
                                GCLog.d(TAG, "bottom =" + rect.bottom + "  y=" + y)
                                if (rect.bottom < y) {
                                    mAdapter?.playDetector?.firstManualOperationPlay()
                                }
                            }
                        }
                    } catch (e: DeadSystemException) {
                        LogRegistryHelper.logError(
                            "firstManualOperationPlay() Exception ",
                            e.message,
                            TAG
                        )
                    }
                }
            })
        }
    }

    private fun refreshListRequest(isReplay: Boolean) {
        val model: CommunityCircleDetailsViewModel = mViewModel ?: return
        // A missing entry gives null, which never equals "2", so such a tab always reloads.
        val sortState = model.tabSortStateMap[mCategoryTabId]
        GCLog.i(TAG, "refreshListRequest is sortType=$sortState isReplay=$isReplay ")
        // A reply does not reload a tab whose sort state is "2".
        if (isReplay && sortState == "2") {
            return
        }
        model.getForumPostList(mCategoryTabId, BaseDataViewModel.GetListDataType.PULL_REFRESH)
    }

    private fun setRecyclerViewEmptyViewLoading() {
        // Inflated against the adapter's empty layout for layout params but not attached, so it
        // can be handed to setEmptyView.
        if (mEmptyViewLoading == null && context != null) {
            mEmptyViewLoading = LayoutInflater.from(context)
                .inflate(R.layout.progress_bar_intern, mAdapter?.emptyLayout, false)
        }
        if (mEmptyViewLoading != null) {
            val parent = mEmptyViewLoading!!.parent
            if (parent is ViewGroup) {
                // A view can have only one parent, so it is detached from its previous one before
                // being set again; this removes every child of that parent.
                parent.removeAllViews() //清空原父布局
            }
            mEmptyViewLoading!!.visibility = View.VISIBLE
            mAdapter?.setEmptyView(mEmptyViewLoading!!)
        }
    }

    private fun setRecyclerViewEmptyViewNoData() {
        if (mEmptyViewNoData == null && context != null) {
            mEmptyViewNoData = LayoutInflater.from(context)
                .inflate(R.layout.page_retry_empty_view, mAdapter?.emptyLayout, false)
            // Tapping the no-data view shows the loading view and requests the first page again.
            mEmptyViewNoData?.setOnClickListener {
                setRecyclerViewEmptyViewLoading()
                mViewModel?.getForumPostList(mCategoryTabId, BaseDataViewModel.GetListDataType.PULL_REFRESH)
            }
        }
        if (mEmptyViewNoData != null) {
            val parent = mEmptyViewNoData!!.parent
            if (parent is ViewGroup) {
                parent.removeAllViews() //清空原父布局
            }
            mAdapter?.setEmptyView(mEmptyViewNoData!!)
        }
    }

    override fun supportLoadAndRetry(): Boolean {
        return false
    }

    /**
     * Lets the owner stop this tab from loading by itself when lazyLoad runs.
     */
    fun setDisableChildAutoLoad(disabled: Boolean) {
        mDisableTopicRefresh = disabled
    }
}
