/*
 * Shows one category tab of a forum's posts as a paged list backed by a view model shared with the
 * host activity and its other tabs. initView reads the tab id and gets that view model, initData
 * either shows topics already loaded with the forum detail or requests the first page, and results
 * come back through postListDataMap to onPostListResult, which feeds ComListPageHelper, picks the
 * empty view and may start the first video. Shared LiveData events and activity results either
 * patch one item in place or request the list again. Visibility changes drive the adapter's play
 * detector and the exposure reports. initLiveDataObserve looks up this tab's LiveData by
 * mCategoryTabId, so it finds the right entry only if initView has already run.
 */
package com.hihonor.bu_community.forum.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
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
import com.hihonor.bu_community.forum.viewmodel.ForumDetailMainDataViewModel
import com.hihonor.bu_community.util.PostListHelper
import com.hihonor.gamecenter.base_net.bean.PostBean
import com.hihonor.gamecenter.base_net.response.PostListResp
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageCallback
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageHelper
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.report.RecyclerViewReportUtils
import com.hihonor.gamecenter.bu_base.widget.ComListVideoPlayerView
import com.hihonor.gamecenter.bu_base.widget.SearchLoadingLayout
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.hwswiperefreshlayout.widget.HwSwipeRefreshLayout
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class ForumCategoryTabFragment : BaseCommunityFragment<ForumDetailMainDataViewModel, FragmentForumCategoryTabBinding>(),
    ComListPageCallback<PostBean, CommunityPostAdapter> {
    companion object {
        private const val TAG = "ForumCategoryTabFragment"
        /**
         * Delay in milliseconds between onVisible and the first exposure report, posted on the
         * recycler view.
         */
        private const val POST_VISIBLE_EXPOSURE_DELAY = 300L
    }

    // 帖子列表分页helper
    private lateinit var mListPageHelper: ComListPageHelper<PostBean, CommunityPostAdapter>

    // 适配器
    private lateinit var mAdapter: CommunityPostAdapter

    // recycleview状态显示控件
    private var mEmptyViewLoading: View? = null
    /**
     * Both empty views are inflated once on first use and then reused; before each reuse they are
     * detached from their previous parent.
     */
    private var mEmptyViewNoData: View? = null

    // 分类标签
    private var mCategoryTabId: String = ""

    // 曝光上报滚动监听
    private var mScrollListener: RecyclerView.OnScrollListener? = null

    override fun onItemChildClick(bean: PostBean, view: View, position: Int) {
        super.onItemChildClick(bean, view, position)
    }

    override fun onItemClick(bean: PostBean, position: Int) {
        super.onItemClick(bean, position)
    }

    /** 获取适配器*/
    override fun getAdapter(): CommunityPostAdapter {
        // Builds a new adapter on each call and keeps it in mAdapter; every other method reads the
        // lateinit mAdapter, so this must run before any of them.
        CommunityPostAdapter(this, binding.forumRecyclerView, this.hashCode()).also { adapter ->
            adapter.setFromAssId(this.previousAssId)
            adapter.setReportData(viewModel.getCommReportBean("8810243603"))
            adapter.playDetector?.playArea = SizeF(0.1f, 0.9f)
            this.mAdapter = adapter
        }
        return mAdapter
    }

    // 第一次打开自动播放
    private fun firstStartVideoPlay(postList: List<PostBean>?) {
        // Auto-play is tried only on the all-posts tab and only when the page has posts.
        if (postList.isNullOrEmpty() || viewModel.allTabId != mCategoryTabId) {
            return
        }
        // 视图绘制之后执行，才能获取到recycleview的宽高度
        binding.forumRecyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Global layout fires many times, so the listener removes itself first to run
                // once.
                binding.forumRecyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val itemVideoUrl = postList[0].videoPath
                if (itemVideoUrl.isNullOrEmpty()) {
                    return
                }
                // The visible bottom edge is the screen height minus the bottom system-bar inset,
                // e.g. 2400 - 120 = 2280; a player whose visible rect ends at 2000 is played, one
                // ending at 2300 is not.
                var height = 0
                var navigationHeight = 0
                val windowManager =
                    AppContext.appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                // From API 30, window metrics and system-bar insets ignoring visibility are used;
                // older versions read the real display metrics and the visible navigation bar
                // height.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val windowMetrics = windowManager.currentWindowMetrics
                    height = windowMetrics.bounds.height()
                    val windowInsetsCompat =
                        windowManager.currentWindowMetrics.windowInsets.getInsetsIgnoringVisibility(
                            WindowInsets.Type.systemBars())
                    navigationHeight = windowInsetsCompat.bottom
                } else {
                    val dm = DisplayMetrics()
                    windowManager.defaultDisplay.getRealMetrics(dm)
                    navigationHeight = SizeHelper.visibleNavigationBarHeight(getActivity())
                    height = dm.heightPixels
                }
                // Only the first topic's video URL gates this, but the player checked is the first
                // gc_player_view that findViewById finds in the fragment's view tree.
                view?.findViewById<ComListVideoPlayerView>(R.id.gc_player_view)?.let {
                    val location = Rect()
                    it.getGlobalVisibleRect(location)
                    val y = height - navigationHeight
                    GCLog.d(TAG, "bottom =${location.bottom}  y=$y")
                    if (location.bottom < y) {
                        mAdapter.playDetector?.firstManualOperationPlay()
                    }
                }
            }
        })
    }

    override fun getLayoutId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): Int {
        return R.layout.fragment_forum_category_tab
    }

    override fun getSwipeRefreshLayout(): HwSwipeRefreshLayout? {
        return super<ComListPageCallback>.getSwipeRefreshLayout()
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return PostListHelper.getLayoutManager(binding.forumRecyclerView,
            0f,
            12f)
    }

    override fun getRecyclerView(): HwRecyclerView? {
        // Both flags are reset on every call, before the view is returned.
        binding.forumRecyclerView.apply {
            enableOverScroll(false)
            enablePhysicalFling(false)
        }
        return binding.forumRecyclerView
    }

    override fun initData() {
        // An empty tab id means the tab shows the topics already held in forumDetailData and sends
        // no request; any other id shows the loading view and asks for the first page.
        if (mCategoryTabId.isNullOrEmpty()) {
            val postList = viewModel.forumDetailData.value?.forumPostList?.topics
            if (postList.isNullOrEmpty()) {
                // setList(null) clears old rows, so the no-data view replaces them.
                mAdapter.setList(null)
                setRecyclerViewEmptyViewNoData()
            } else {
                binding.forumRecyclerView.scrollToPosition(0)
                mAdapter.setList(postList)
            }
        } else {
            setRecyclerViewEmptyViewLoading()
            viewModel.getForumPostList(mCategoryTabId, BaseDataViewModel.GetListDataType.PULL_REFRESH)
        }
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        // If the map has no entry for this tab id, no observer is added and list results never
        // reach onPostListResult.
        viewModel.postListDataMap.get(mCategoryTabId)?.observe(this) { resp ->
            onPostListResult(resp)
        }
        viewModel.stopPlayLiveData.observe(this) {
            mAdapter.stopPlay()
        }
        viewModel.refreshListLiveData.observe(this) {
            onUpdatePostBean(it)
        }
        viewModel.updatePostLiveData.observe(this) {
            onUpdatePostItem(it)
        }
    }

    override fun initView() {
        arguments?.let {
            // A missing argument leaves the id empty, which selects the forum-detail path in
            // initData.
            mCategoryTabId = it.getString("category_tab_id", "")
        }
        // Scoped to the activity, so every tab and the host read and post the same LiveData
        // instances.
        viewModel = ViewModelProvider(requireActivity()).get(ForumDetailMainDataViewModel::class.java)
        mListPageHelper = ComListPageHelper(viewModel, this, this, false, false)
        // 设置分割线
        PostListHelper.setItemDecoration(binding.forumRecyclerView)
    }

    override fun isEnableRegionCompat(): Boolean {
        return super<ComListPageCallback>.isEnableRegionCompat()
    }

    /**
     * Pull-to-refresh and load-and-retry are both turned off here; refreshes come from the view
     * model events instead.
     */
    override fun isEnabledSwipeRefresh(): Boolean {
        return false
    }

    /**
     * Left empty; loading starts in initData.
     */
    override fun lazyLoad() {
    }

    /** 编辑页返回刷新*/
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only request code 3 with RESULT_OK and a non-null Intent; any exception inside
        // is caught and logged.
        if (3 == requestCode && resultCode == Activity.RESULT_OK && data != null) {
            runCatching {
                val isReplay = data.getBooleanExtra("is_replay", false)
                // A reply made while this tab's sort state is "1" goes out as an event-bus post;
                // every other case goes to updatePostLiveData, which onUpdatePostItem observes.
                if (isReplay && viewModel.tabSortStateMap
                        .get(mCategoryTabId) == "1") {
                    // 回复后刷新数据
                    mAdapter.loadMoreModule.loadMoreComplete()
                    val intent = UpdatePostBean()
                    intent.postIntent = data
                    intent.isReplay = true
                    XEventBus.post("forum_publish_post_change", intent)
                } else {
                    // 页面更新
                    val updatePostLiveData =
                        viewModel.updatePostLiveData
                    val intent = UpdatePostBean()
                    intent.postIntent = data
                    intent.postRequestCode = requestCode
                    intent.postResultCode = resultCode
                    // Setting value dispatches at once to active observers, which include every
                    // tab sharing this view model.
                    updatePostLiveData.value = intent
                }
            }.onFailure {
                GCLog.e(TAG, "onActivityResult: error=${it.message}")
            }
        }
    }

    /**
     * 横竖屏切换
     * */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Lets the adapter redo its layout after a rotation.
        mAdapter.onConfigurationChanged()
    }

    override fun onDestroy() {
        // Playback is stopped before the adapter is cleaned.
        mAdapter.stopPlay()
        mAdapter.clean()
        super.onDestroy()
    }

    /** 页面不可见*/
    override fun onInvisible() {
        super.onInvisible()
        // Pauses video and drops gathered exposure data, so reporting starts again on the next
        // onVisible.
        mAdapter.playDetector?.onInvisible()
        // 清除曝光上报数据
        viewModel.clearReportPostExposure()
    }

    override fun onLoadMore() {
        super.onLoadMore()
        // Requests the next page of this tab's list.
        viewModel.getForumPostList(mCategoryTabId,
            BaseDataViewModel.GetListDataType.LOAD_MORE)
    }

    override fun onRefresh() {
        // Stops playback, then reloads the whole forum detail rather than only this tab's list.
        super.onRefresh()
        mAdapter.stopPlay()
        // 下拉刷新论坛内容
        viewModel.getForumDetailData( BaseDataViewModel.GetListDataType.PULL_REFRESH)
    }

    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        viewModel.getForumDetailData( BaseDataViewModel.GetListDataType.PULL_REFRESH)
    }

    override fun onVisible() {
        super.onVisible()
        mAdapter.playDetector?.onVisible()

        // The first report waits POST_VISIBLE_EXPOSURE_DELAY ms after the page becomes visible.
        binding.forumRecyclerView.postDelayed(Runnable {
            reportExposure()
        }, POST_VISIBLE_EXPOSURE_DELAY)

        // The old listener is removed before a new one is added, so repeated onVisible calls don't
        // stack scroll listeners; each new listener takes mIsPageVisible as it is at this moment.
        mScrollListener?.let { binding.forumRecyclerView.removeOnScrollListener(it) }
        mScrollListener = object :
            RecyclerViewReportUtils.RecyclerScrollListener(mIsPageVisible) {
            override fun reportRv(rv: RecyclerView, isOnScrolled: Boolean) {
                viewModel.reportPostExposure(binding.forumRecyclerView, mAdapter.data)
            }
        }.also { binding.forumRecyclerView.addOnScrollListener(it) }
        // 刷新数据
        mAdapter.notifyDataSetChanged()
    }

    override fun supportLoadAndRetry(): Boolean {
        return false
    }

    private fun reportExposure() {
        viewModel.reportPostExposure(binding.forumRecyclerView, mAdapter.data)
    }

    private fun onPostListResult(resp: PostListResp) {
        // A result with no data shows the no-data view only while the adapter holds no rows.
        if (resp.isNoData() && mAdapter.data.isNullOrEmpty()) {
            setRecyclerViewEmptyViewNoData()
        }
        // toString on a missing sort state gives the text "null".
        mAdapter.sortType =
            viewModel.tabSortStateMap.get(
                mCategoryTabId).toString()
        // The helper gets both the topics and the request type, so it decides whether the page
        // replaces or extends the list.
        mListPageHelper.setListData(resp.topics, resp.getListDataType)
        // After a pull or page refresh, an empty page shows the no-data view; otherwise the list
        // jumps to the top and auto-play is tried.
        if (viewModel.isPullOrPageRefresh(resp.getListDataType)) {
            if (resp.topics.isNullOrEmpty()) {
                setRecyclerViewEmptyViewNoData()
            } else {
                binding.forumRecyclerView.scrollToPosition(0)
                // 首次自动播放
                firstStartVideoPlay(resp.topics)
            }
        }
    }

    /** 按排序方式刷新列表，回复且排序为"2"时不刷新*/
    private fun refreshListRequest(isReplay: Boolean) {
        // A reply leaves the list alone when the sort is "2"; any other sort state, or a
        // non-reply, requests the first page again.
        val sortType = viewModel.tabSortStateMap.get(mCategoryTabId)
        GCLog.i(TAG, "refreshListRequest is sortType=$sortType isReplay=$isReplay ")
        if (isReplay && sortType == "2") {
            return
        }
        viewModel.getForumPostList(mCategoryTabId, BaseDataViewModel.GetListDataType.PULL_REFRESH)
    }

    /** 发表话题，回复，编辑回调处理*/
    private fun onUpdatePostItem(bean: UpdatePostBean){
        // 请求发表成功后返回的话题id
        val postId: String = bean.postIntent?.getStringExtra("key_post_id") ?: ""
        // A missing post id or an empty list ends here with nothing changed.
        if (postId.isEmpty() || mAdapter.data.isNullOrEmpty()) {
            return
        }
        // 遍历所有item,找到主贴在列表中的位置
        for (index in mAdapter.data.indices) {
            val postBean = mAdapter.data[index]
            // Stops at the first row whose topicId matches; its index goes into the Intent as
            // itemPosition.
            if (postBean.topicId == postId) {
                // 给Intent添加itemPosition
                bean.postIntent?.putExtra("itemPosition", index)
                // PostListHelper returns the row to redraw, or -1 when nothing changed.
                val updateIndex = PostListHelper.onActivityResult(bean.postRequestCode,
                    bean.postResultCode, bean.postIntent, mAdapter.data)
                if (updateIndex > -1) {
                    mAdapter.notifyItemChanged(updateIndex)
                }
                break
            }
        }
    }

    /** 发表话题，回复，编辑回调处理*/
    private fun onUpdatePostBean(bean: UpdatePostBean){
        // 登录状态变化，重新加载数据
        if(bean.isLoginChange){
            // A login change reloads the tab through initData, with the same empty-id and
            // non-empty-id split.
            initData()
        }else{
            if (bean.isReplay) {
                // 请求发表成功后返回的话题id
                val postId: String =
                    bean.postIntent?.getStringExtra("key_post_id") ?: ""
                // A reply refreshes this tab only when the replied post is one of its rows.
                if (postId.isEmpty() || mAdapter.data.isNullOrEmpty()) {
                    return
                }
                // 遍历所有item,找到主贴在列表中的位置
                for (index in mAdapter.data.indices) {
                    val postBean = mAdapter.data[index]
                    // Only the first match matters, so the loop breaks after one refresh request.
                    if (postBean.topicId == postId) {
                        refreshListRequest(bean.isReplay)
                        break
                    }
                }
            } else {
                // 当前分类或全部分类时刷新列表
                if (mCategoryTabId == bean.categoryId || mCategoryTabId == viewModel.allTabId) {
                    // A non-reply change refreshes the tab whose id matches the event's category,
                    // and the all-posts tab as well.
                    refreshListRequest(bean.isReplay)
                }
            }
        }
    }

    private fun setRecyclerViewEmptyViewLoading() {
        // Inflated once against the adapter's empty layout without attaching; the loading widget
        // gets 300dp of bottom padding.
        if (mEmptyViewLoading == null) {
            mEmptyViewLoading =
                LayoutInflater.from(context).inflate(R.layout.progress_bar_intern,
                    mAdapter.emptyLayout, false)
            mEmptyViewLoading?.findViewById<SearchLoadingLayout>(R.id.view_loading)?.
            setPadding(0, 0, 0, SizeHelper.dp2px(300F))
        }
        // removeAllViews empties the whole previous parent, not just this view, before the view is
        // set as the adapter's empty view again.
        mEmptyViewLoading?.let {
            (it.parent as? ViewGroup)?.removeAllViews()
            it.visibility = View.VISIBLE
            mAdapter.setEmptyView(it)
        }
    }

    private fun setRecyclerViewEmptyViewNoData() {
        // Inflated once against the adapter's empty layout without attaching; the refresh button
        // gets 300dp of bottom padding.
        if (mEmptyViewNoData == null) {
            mEmptyViewNoData =
                LayoutInflater.from(context).inflate(R.layout.page_retry_empty_view,
                    mAdapter.emptyLayout, false)
            mEmptyViewNoData?.findViewById<View>(R.id.empty_refresh_btn)?.
            setPadding(0, 0, 0, SizeHelper.dp2px(300F))
            // Tapping the no-data view swaps in the loading view and asks for the first page
            // again.
            mEmptyViewNoData?.setOnClickListener {
                setRecyclerViewEmptyViewLoading()
                viewModel.getForumPostList(mCategoryTabId, BaseDataViewModel.GetListDataType.PULL_REFRESH)
            }
        }
        mEmptyViewNoData?.let {
            (it.parent as? ViewGroup)?.removeAllViews()
            mAdapter.setEmptyView(it)
        }
    }
}
